// Stand-in for React Native's host class: sets the props that every view has, such as "opacity"
// (the view's alpha); generated delegates hand it the names they don't list.
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.Nullable;

public class BaseViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode>> {
  protected final U mViewManager;

  public BaseViewManagerDelegate(U viewManager) {
    mViewManager = viewManager;
  }

  public void setProperty(T view, String propName, @Nullable Object value) {
    if ("opacity".equals(propName)) {
      view.setAlpha(value == null ? 1f : (float) (double) value);
    }
  }
}
