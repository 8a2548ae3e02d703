// Stand-in for React Native's host interface: an array from or for JavaScript.
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);

  ReadableMap getMap(int index);
}
