// Stand-in for React Native's host class: makes the bridge's arrays and maps.
package com.facebook.react.bridge;

import java.util.List;

public class Arguments {
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  public static WritableArray createArray() {
    return new JavaOnlyArray();
  }

  public static WritableArray fromList(List<?> values) {
    JavaOnlyArray array = new JavaOnlyArray();
    array.values.addAll(values);
    return array;
  }
}
