/*
 * Stands in for the React Native runtime in tests. modules builds every package's modules on one
 * shared ReactApplicationContext, initializes each, and keys it by getName. A later module with
 * the same name therefore replaces an earlier one. call finds a public @ReactMethod by name and
 * fills its parameters from the given arguments. It then puts a Settled promise in the last slot,
 * invokes the method, and blocks until that promise settles or 30 seconds pass.
 */
package com.ralveren.fushengji;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays React Native's part for the tests and the example: creates the app's modules from its
 * packages as the host does, and calls their methods as JavaScript would, with a promise last.
 */
final class JsBridge {
    private JsBridge() {
    }

    static Map<String, NativeModule> modules(Application application) {
        ReactApplicationContext context = new ReactApplicationContext(application);
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        // The cast needs the test application to be a ReactApplication, such as MainApplication;
        // any other application throws ClassCastException.
        for (ReactPackage reactPackage : ((ReactApplication) application).getReactNativeHost().getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // Initialized before being handed out, as the host does before any JavaScript
                // call.
                module.initialize();
                modules.put(module.getName(), module);
            }
        }
        return modules;
    }

    /** Calls the module's @ReactMethod of that name and waits for its promise to settle. */
    static Settled call(NativeModule module, String name, Object... args) throws Exception {
        // getMethods lists only public methods, inherited ones included. Overloads are not told
        // apart: whichever match reflection lists first is used.
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                // Arguments fill parameters from the first one onward. Missing ones stay null,
                // which invoke rejects for primitive parameters. An argument that lands in the
                // promise's slot is overwritten next.
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], types[i]);
                }
                Settled promise = new Settled();
                // The promise takes the last parameter, where React Native puts it for
                // promise-based methods.
                values[types.length - 1] = promise;
                method.invoke(module, values);
                // The latch lets a method settle from another thread. If nothing settles within 30
                // seconds, the call fails instead of hanging the test.
                if (!promise.done.await(30, TimeUnit.SECONDS)) {
                    throw new IllegalStateException(name + " never settled its promise");
                }
                return promise;
            }
        }
        throw new NoSuchMethodException(module.getName() + "." + name);
    }

    /**
     * Narrows numbers to the parameter's primitive, so 2.9 for an int gives 2 through intValue,
     * and a null for either primitive throws NullPointerException. Lists become bridge arrays, and
     * any other value passes through unchanged.
     */
    private static Object convert(Object value, Class<?> type) {
        if (type == double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == int.class) {
            return ((Number) value).intValue();
        }
        return value instanceof List ? Arguments.fromList((List<?>) value) : value;
    }

    /**
     * Its toString is what the tests compare, for example "resolve true" or "reject IO_ERROR ...".
     * A null code selects the resolve form.
     */
    static final class Settled implements Promise {
        final CountDownLatch done = new CountDownLatch(1);
        Object value;
        String code;
        String message;

        @Override
        public void resolve(Object value) {
            // Fields are written before countDown. The latch's happens-before edge makes them
            // visible to the thread that awaited it, without volatile.
            this.value = value;
            done.countDown();
        }

        @Override
        public void reject(String code, String message) {
            this.code = code;
            this.message = message;
            done.countDown();
        }

        @Override
        public String toString() {
            return code == null ? "resolve " + value : "reject " + code + " " + message;
        }
    }
}
