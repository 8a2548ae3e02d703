/*
 * Replays a script of JavaScript-style calls against the app's modules, prints each outcome, and
 * then destroys every module. Each non-blank line is split at its first run of whitespace into
 * "Module.method" and an optional JSON array of arguments. JSON nulls become Java nulls and nested
 * arrays become lists, which JsBridge in turn makes into bridge arrays.
 */
package com.ralveren.fushengji;

import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's start with JavaScript played from a file: one call a line, "Module.method [JSON
 * arguments]". Run: mvn -q test -Dtest=Example -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Map<String, NativeModule> modules = JsBridge.modules(RuntimeEnvironment.getApplication());
        // The path comes from the calls system property and defaults to calls.txt in the working
        // directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            String[] call = line.trim().split("\\s+", 2);
            // A blank line trims to "", and split then returns a single empty element, so the line
            // is skipped.
            if (call[0].isEmpty()) {
                continue;
            }
            // A name with no dot leaves name[1] missing, which throws
            // ArrayIndexOutOfBoundsException.
            String[] name = call[0].split("\\.", 2);
            List<Object> args = toList(new JSONArray(call.length > 1 ? call[1] : "[]"));
            // For example, "TestModule.multiply [2,3]" prints "TestModule.multiply [2,3] ->
            // resolve 6.0".
            System.out.println(line.trim() + " -> " + JsBridge.call(modules.get(name[0]), name[1], args.toArray()));
        }
        for (NativeModule module : modules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }

    private static List<Object> toList(JSONArray array) throws Exception {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            // Numbers stay as whatever Number type the JSON parser produced, and JSON objects pass
            // through as JSONObject; JsBridge converts values only for double, int and list cases.
            values.add(value == JSONObject.NULL ? null : value instanceof JSONArray ? toList((JSONArray) value) : value);
        }
        return values;
    }
}
