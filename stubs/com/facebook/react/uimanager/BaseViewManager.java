// Stand-in for React Native's host class: the base of view managers.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class BaseViewManager<T extends View, C extends LayoutShadowNode> {
}
