// Stand-in for React Native's host class: the bridge map, backed by a plain map.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
  /**
   * Keeps put order in toString, unlike React Native's JavaOnlyMap, whose HashMap has no set
   * order.
   */
  private final Map<String, Object> values = new LinkedHashMap<>();

  @Override
  public String getString(String name) {
    return (String) values.get(name);
  }

  @Override
  public double getDouble(String name) {
    return (Double) values.get(name);
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  @Override
  public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Override
  public void putNull(String key) {
    values.put(key, null);
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
