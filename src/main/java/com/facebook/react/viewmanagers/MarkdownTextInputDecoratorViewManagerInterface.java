/*
 * Setters the markdown decorator delegate calls; the parser id arrives as an int that is 0 when
 * unset.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;

public interface MarkdownTextInputDecoratorViewManagerInterface<T extends View> {
  void setMarkdownStyle(T view, @Nullable ReadableMap value);
  void setParserId(T view, int value);
}
