/*
 * React Native module registered as "TestModule" whose one method multiplies two numbers
 * asynchronously and resolves the caller's promise with the product.
 */
package com.veltazo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = TestModuleModule.NAME)
public class TestModuleModule extends ReactContextBaseJavaModule {
  public static final String NAME = "TestModule";

  public TestModuleModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * The product goes back through the promise rather than a return value; 3 and 4 resolve to 12.0.
   */
  @ReactMethod
  public void multiply(double a, double b, Promise promise) {
    promise.resolve(a * b);
  }
}
