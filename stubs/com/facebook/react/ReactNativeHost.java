// Stand-in for React Native's host class: lists the packages whose modules the host creates.
package com.facebook.react;

import java.util.List;

public abstract class ReactNativeHost {
  public abstract List<ReactPackage> getPackages();
}
