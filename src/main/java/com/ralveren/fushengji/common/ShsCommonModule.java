/*
 * React Native module that lets JavaScript record, through AppPreferences, that the privacy terms
 * were confirmed, then resolves the caller's promise with 1.
 */
package com.ralveren.fushengji.common;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ralveren.fushengji.utils.AppPreferences;

public class ShsCommonModule extends ReactContextBaseJavaModule {

    ShsCommonModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public String getName() {
        return "ShsCommonModule";
    }

    @ReactMethod
    public void setConfirmedPrivacy(Promise promise){
        // The flag is always written as true; nothing here clears it again.
        AppPreferences.getInstance().setConfirmedPrivacy(true);
        promise.resolve(1);
    }

}
