// Stand-in for React Native's build flags: false, as in the release build that the BuildConfig
// files show. Not final, so a test can switch the debug checks on.
package com.facebook.react.common.build;

public class ReactBuildConfig {
  public static boolean DEBUG = false;
  public static boolean IS_INTERNAL_BUILD = false;
}
