/*
 * Registers the app's three React Native packages with the host and opens the settings store when
 * the application starts.
 */
package com.ralveren.fushengji;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ralveren.fushengji.common.ShsCommonPackage;
import com.ralveren.fushengji.sardine_webdav.SardineWebDavPackage;
import com.ralveren.fushengji.utils.AppPreferences;
import com.veltazo.TestModulePackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    private final ReactNativeHost reactNativeHost = new ReactNativeHost() {
        @Override
        public List<ReactPackage> getPackages() {
            // Modules register in this list order, which is the key order AppTest expects. Each
            // package shown yields exactly one module.
            return Arrays.asList(new ShsCommonPackage(), new SardineWebDavPackage(), new TestModulePackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any AppPreferences setter. Until init runs, the instance's preferences
        // field is null and setConfirmedPrivacy would throw a NullPointerException.
        AppPreferences.init(this);
    }
}
