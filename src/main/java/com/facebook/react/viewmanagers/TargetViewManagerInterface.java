/*
 * Setter the target delegate calls with the id prop, which may be null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface TargetViewManagerInterface<T extends View> {
  void setId(T view, @Nullable String id);
}
