// Stand-in for React Native's marker interface of TurboModules.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {
}
