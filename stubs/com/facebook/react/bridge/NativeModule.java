// Stand-in for React Native's host interface: what the host calls on every native module.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  void initialize();

  void onCatalystInstanceDestroy();
}
