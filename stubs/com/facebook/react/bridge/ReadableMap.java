// Stand-in for React Native's host interface: a map from or for JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
  String getString(String name);

  double getDouble(String name);

  boolean getBoolean(String name);
}
