// Stand-in for React Native's host class: the base of native modules that hold the app's context.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    reactApplicationContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    return reactApplicationContext;
  }

  @Override
  public void initialize() {
  }

  @Override
  public void onCatalystInstanceDestroy() {
  }

  public @Nullable Map<String, Object> getConstants() {
    return null;
  }
}
