/*
 * Builds the app's modules as the host would, through JsBridge, and checks their registration
 * order and two calls end to end. The privacy test reads back the very SharedPreferences file that
 * AppPreferences opens.
 */
package com.ralveren.fushengji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * A field initializer, so each test instance gets fresh modules on a new context.
     */
    private final Map<String, NativeModule> modules = JsBridge.modules(application);

    @Test
    public void packagesGiveTheModulesJavaScriptCalls() {
        // JsBridge keys modules in a LinkedHashMap, so this order follows MainApplication's
        // package list.
        assertEquals(Arrays.asList("ShsCommonModule", "SardineWebDav", "TestModule"),
                Arrays.asList(modules.keySet().toArray()));
    }

    @Test
    public void multiplyResolvesTheProduct() throws Exception {
        // The ints 2 and 3 go through JsBridge's conversion; "6.0" shows that the product comes
        // back as a double.
        assertEquals("resolve 6.0", JsBridge.call(modules.get("TestModule"), "multiply", 2, 3).toString());
    }

    @Test
    public void setConfirmedPrivacyStoresTheConsent() throws Exception {
        // The promise is the only argument; the consent call is expected to resolve with the
        // number 1.
        assertEquals("resolve 1", JsBridge.call(modules.get("ShsCommonModule"), "setConfirmedPrivacy").toString());
        assertTrue(application.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getBoolean("confirmedPrivacy", false));
    }
}
