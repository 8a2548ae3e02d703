/*
 * Exercises NativeOPSQLiteSpec's constant check through a small Module subclass. The subclass's
 * map holds a path for each key it is built with, and its other methods just return true. With
 * ReactBuildConfig.DEBUG on, getConstants is expected to throw an IllegalStateException in two
 * cases: a key outside the five declared ones, and a declared key that is left out. Each message
 * names the offending keys. With DEBUG off, getConstants is expected to return the very same map,
 * unchecked.
 */
package com.op.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.common.build.ReactBuildConfig;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The spec, extended by a module as the library's caller does. */
public class NativeOPSQLiteSpecTest {
    /**
     * The five keys the spec is expected to declare; a Module built with exactly these passes the
     * debug check.
     */
    private static final String[] DECLARED = {"ANDROID_DATABASE_PATH", "ANDROID_EXTERNAL_FILES_PATH",
            "ANDROID_FILES_PATH", "IOS_DOCUMENT_PATH", "IOS_LIBRARY_PATH"};

    static class Module extends NativeOPSQLiteSpec {
        final Map<String, Object> constants = new HashMap<>();

        Module(String... keys) {
            super(null);
            for (String key : keys) {
                constants.put(key, "/data/" + key);
            }
        }

        @Override
        public boolean install() {
            return true;
        }

        @Override
        public boolean moveAssetsDatabase(String dbName, String dbPath) {
            return true;
        }

        @Override
        public boolean moveDatabaseToIOSSharedGroup(String dbName) {
            return true;
        }

        @Override
        protected Map<String, Object> getTypedExportedConstants() {
            return constants;
        }
    }

    @Test
    public void debugBuildChecksTheConstantKeys() {
        // DEBUG is a static, non-final flag shared by every test in the JVM. The finally block
        // puts it back to false so that later tests run with the checks off.
        ReactBuildConfig.DEBUG = true;
        try {
            Module full = new Module(DECLARED);
            assertSame(full.constants, full.getConstants());

            Module extra = new Module(DECLARED);
            extra.constants.put("IOS_TMP_PATH", "/tmp");
            // Only the start of the message is compared, so any text after the key list may vary.
            assertTrue(assertThrows(IllegalStateException.class, extra::getConstants).getMessage()
                    .startsWith("Native Module Flow doesn't declare constants: [IOS_TMP_PATH]"));

            Module missing = new Module("ANDROID_DATABASE_PATH", "ANDROID_EXTERNAL_FILES_PATH",
                    "ANDROID_FILES_PATH", "IOS_DOCUMENT_PATH");
            assertEquals("Native Module doesn't fill in constants: [IOS_LIBRARY_PATH]",
                    assertThrows(IllegalStateException.class, missing::getConstants).getMessage());
        } finally {
            ReactBuildConfig.DEBUG = false;
        }
    }

    @Test
    public void releaseBuildReturnsTheConstantsUnchecked() {
        // IOS_TMP_PATH is not declared, yet with DEBUG false the map is expected back as the same
        // object.
        Module module = new Module("IOS_TMP_PATH");
        assertEquals("OPSQLite", module.getName());
        assertSame(module.constants, module.getConstants());
    }
}
