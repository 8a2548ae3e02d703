/*
 * Routes the single id prop to the manager's setId, passing null through unchanged. Every other
 * prop name goes to BaseViewManagerDelegate, so standard view props still apply.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class TargetViewManagerDelegate<
    T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & TargetViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public TargetViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "id":
        // A value that is not a String throws ClassCastException here rather than being converted.
        mViewManager.setId(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
