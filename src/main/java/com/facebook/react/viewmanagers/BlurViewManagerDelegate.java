/*
 * Routes prop updates for a blur view to the manager's typed setters, converting each untyped
 * value by prop name. The manager must be a BaseViewManager that also implements
 * BlurViewManagerInterface. Any name not matched here goes to BaseViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class BlurViewManagerDelegate<
    T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & BlurViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public BlurViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "blurRadius":
        // Numbers arrive boxed as Double, so the value is unboxed and then narrowed: 12.0 becomes
        // 12.0f, and null becomes NaN.
        mViewManager.setBlurRadius(view, value == null ? Float.NaN : (float) ((double) value));
        break;
      case "overlayColor":
        mViewManager.setOverlayColor(view, value == null ? null : (String) value);
        break;
      case "targetId":
        mViewManager.setTargetId(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
