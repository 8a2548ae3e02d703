/*
 * Abstract React Native module base that exposes three blocking synchronous methods to JavaScript
 * under the name "OPSQLite" and leaves their implementation to subclasses. Constants come from the
 * subclass through getTypedExportedConstants, and getConstants checks their keys against five
 * declared path names before handing them to React Native.
 */
package com.op.sqlite;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeOPSQLiteSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "OPSQLite";
  public NativeOPSQLiteSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
      @Nonnull
      public String getName() {
              return NAME;
      }


  /**
   * Blocking synchronous methods return their boolean straight to the JavaScript caller, which
   * waits until the method finishes.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean install();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean moveAssetsDatabase(String dbName, String dbPath);
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean moveDatabaseToIOSSharedGroup(String dbName);

  @Override
  @Nullable
  public final Map<String, Object> getConstants() {
    final Map<String, Object> constants = getTypedExportedConstants();
    // The key checks run only in debug or internal builds; other builds return the subclass map
    // unchecked.
    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      final Set<String> obligatoryFlowConstants = new HashSet<>(Arrays.asList(
        "ANDROID_DATABASE_PATH",
          "ANDROID_EXTERNAL_FILES_PATH",
          "ANDROID_FILES_PATH",
          "IOS_DOCUMENT_PATH",
          "IOS_LIBRARY_PATH"
      ));
      final Set<String> optionalFlowConstants = new HashSet<>();
      // Keys left after removing both sets are undeclared, so a map holding an extra key "X"
      // throws naming [X].
      final Set<String> undeclaredConstants = new HashSet<>(constants.keySet());
      undeclaredConstants.removeAll(obligatoryFlowConstants);
      undeclaredConstants.removeAll(optionalFlowConstants);
      if (!undeclaredConstants.isEmpty()) {
        throw new IllegalStateException(String.format("Native Module Flow doesn't declare constants: %s", undeclaredConstants));
      }
      // Obligatory names still present after this removal are missing from the map, so an empty
      // map throws listing all five.
      obligatoryFlowConstants.removeAll(constants.keySet());
      if (!obligatoryFlowConstants.isEmpty()) {
        throw new IllegalStateException(String.format("Native Module doesn't fill in constants: %s", obligatoryFlowConstants));
      }
    }
    return constants;
  }

  /**
   * Checked builds accept the map only if its keys are exactly the five obligatory names.
   */
  protected abstract Map<String, Object> getTypedExportedConstants();
}
