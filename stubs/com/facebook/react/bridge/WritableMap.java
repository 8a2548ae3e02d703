// Stand-in for React Native's host interface: a map for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putDouble(String key, double value);

  void putBoolean(String key, boolean value);

  void putNull(String key);
}
