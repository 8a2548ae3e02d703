/*
 * Gives the host one SardineWebDavModule on the app's context per request; the tests find that
 * module registered under the name SardineWebDav.
 */
package com.ralveren.fushengji.sardine_webdav;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class SardineWebDavPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new SardineWebDavModule(reactContext));
    }
}
