/*
 * Routes prop updates for a markdown text input decorator view to the manager's setters by prop
 * name. All other names go to BaseViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class MarkdownTextInputDecoratorViewManagerDelegate<
    T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & MarkdownTextInputDecoratorViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public MarkdownTextInputDecoratorViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "markdownStyle":
        // No null check is needed, because casting null succeeds and the setter receives null.
        mViewManager.setMarkdownStyle(view, (ReadableMap) value);
        break;
      case "parserId":
        // Null becomes 0; otherwise the Double is truncated toward zero, so 3.9 gives 3.
        mViewManager.setParserId(view, value == null ? 0 : (int) ((double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
