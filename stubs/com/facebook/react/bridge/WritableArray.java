// Stand-in for React Native's host interface: an array for JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushMap(ReadableMap map);
}
