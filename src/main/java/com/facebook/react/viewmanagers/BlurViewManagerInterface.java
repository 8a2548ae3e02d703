/*
 * Typed setters the blur delegate calls; an unset radius arrives as NaN, and strings may be null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface BlurViewManagerInterface<T extends View> {
  void setBlurRadius(T view, float blurRadius);
  void setOverlayColor(T view, @Nullable String value);
  void setTargetId(T view, @Nullable String targetId);
}
