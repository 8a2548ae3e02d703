/*
 * Runs the SardineWebDav module against an embedded Tomcat. The server serves a temporary folder
 * over WebDAV with Basic authentication, on a free loopback port. Each test gets its own server,
 * folders and module. startServer builds them in order, and stopServer destroys the module before
 * stopping and destroying Tomcat. Tests drive the module through JsBridge and compare the settled
 * promise's text. Results therefore read as "resolve value" or "reject CODE message".
 */
package com.ralveren.fushengji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.authenticator.BasicAuthenticator;
import org.apache.catalina.servlets.WebdavServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.TomcatURLStreamHandlerFactory;
import org.apache.tomcat.util.descriptor.web.LoginConfig;
import org.apache.tomcat.util.descriptor.web.SecurityCollection;
import org.apache.tomcat.util.descriptor.web.SecurityConstraint;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeMap;

/** The SardineWebDav module as the app creates it, against Tomcat's WebDAV servlet on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SardineWebDavTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Tomcat tomcat;
    private String url;
    private NativeModule dav;

    @Before
    public void startServer() throws Exception {
        // URL.setURLStreamHandlerFactory may be called only once per JVM, so Tomcat is told not to
        // register its factory there.
        TomcatURLStreamHandlerFactory.disable();
        tomcat = new Tomcat();
        tomcat.setBaseDir(folder.newFolder("tomcat").getPath());
        // Port 0 lets the OS pick a free port; the actual port is read back once the server has
        // started.
        tomcat.setPort(0);
        tomcat.getConnector().setProperty("address", "127.0.0.1");
        // The single account, in role dav; the constraint below admits only that role on every
        // path.
        tomcat.addUser("alice", "secret");
        tomcat.addRole("alice", "dav");
        Context context = tomcat.addContext("", folder.newFolder("dav").getPath());
        Wrapper servlet = Tomcat.addServlet(context, "webdav", new WebdavServlet());
        // Tomcat's WebdavServlet is read-only by default; false allows the writes the tests make,
        // such as creating folders, uploading and deleting.
        servlet.addInitParameter("readonly", "false");
        servlet.addInitParameter("listings", "true");
        // Every path maps to the WebDAV servlet, so the whole context is the served tree.
        context.addServletMappingDecoded("/*", "webdav");
        LoginConfig login = new LoginConfig();
        login.setAuthMethod("BASIC");
        context.setLoginConfig(login);
        // The valve performs the Basic check that the login config names.
        context.getPipeline().addValve(new BasicAuthenticator());
        SecurityCollection everything = new SecurityCollection();
        everything.addPattern("/*");
        SecurityConstraint constraint = new SecurityConstraint();
        constraint.addAuthRole("dav");
        constraint.addCollection(everything);
        context.addConstraint(constraint);
        tomcat.start();
        // Read after start, when the connector holds the port the OS chose.
        url = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort();
        dav = JsBridge.modules(RuntimeEnvironment.getApplication()).get("SardineWebDav");
    }

    @After
    public void stopServer() throws Exception {
        dav.onCatalystInstanceDestroy();
        tomcat.stop();
        tomcat.destroy();
    }

    private String call(String method, Object... args) throws Exception {
        return JsBridge.call(dav, method, args).toString();
    }

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding Random with the size makes contents repeatable: a given size always gives the
        // same bytes.
        new Random(size).nextBytes(bytes);
        // Local files sit in the folder root, apart from the dav folder the server serves.
        return Files.write(folder.getRoot().toPath().resolve(name), bytes).toFile();
    }

    @Test
    public void filesGoUpAreListedAndComeBack() throws Exception {
        File first = file("first.bin", 1000);
        File second = file("second.bin", 20);
        // Set before any request, since the server refuses unauthenticated ones.
        assertEquals("resolve true", call("setCredentials", "alice", "secret"));
        assertEquals("resolve true", call("createDirectory", url + "/backup"));
        assertEquals("resolve true", call("createDirectoryIfNotExists", url + "/backup/old"));
        // Repeated on purpose: with old already present, the call is still expected to resolve
        // true.
        assertEquals("resolve true", call("createDirectoryIfNotExists", url + "/backup/old"));
        assertEquals("resolve true", call("putFile", url + "/backup/a.bin", first.getPath(), "application/octet-stream"));
        assertEquals("resolve true", call("putFile", url + "/backup/b c.bin", second.getPath(), "application/octet-stream"));
        // The "%25" escape in this URL is expected to decode once on the server. That gives a file
        // the listing reports as "d+e%41.bin", while "b c.bin" and the "+" come back as written.
        assertEquals("resolve true", call("putFile", url + "/backup/d+e%2541.bin", second.getPath(), "application/octet-stream"));
        assertEquals("resolve true", call("exists", url + "/backup/a.bin"));

        // .value takes the resolved array directly rather than its text.
        ReadableArray listed = (ReadableArray) JsBridge.call(dav, "list", url + "/backup/", 1).value;
        TreeMap<String, Boolean> entries = new TreeMap<>();
        for (int i = 0; i < listed.size(); i++) {
            ReadableMap entry = listed.getMap(i);
            // A TreeMap keyed by filePath makes the assertion independent of the server's listing
            // order.
            entries.put(entry.getString("filePath"), entry.getBoolean("isDirectory"));
            assertTrue(entry.getDouble("modified") > 0);
        }
        // Paths are expected relative to the listed folder. The folder itself appears as "/", and
        // old appears as a directory with no trailing slash.
        assertEquals("{/=true, /a.bin=false, /b c.bin=false, /d+e%41.bin=false, /old=true}", entries.toString());

        // restore/nested does not exist yet, so getFile is expected to create the missing parent
        // folders.
        File copy = new File(folder.getRoot(), "restore/nested/a.bin");
        assertEquals("resolve true", call("getFile", url + "/backup/a.bin", copy.getPath()));
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("resolve true", call("delete", url + "/backup/a.bin"));
        // A missing path is expected to resolve false, not to reject.
        assertEquals("resolve false", call("exists", url + "/backup/a.bin"));
    }

    @Test
    public void wrongPasswordAndMissingLocalFileReject() throws Exception {
        call("setCredentials", "alice", "wrong");
        // The server answers a wrong password with a 401, and the module is expected to reject
        // with IO_ERROR.
        assertTrue(call("exists", url + "/backup").startsWith("reject IO_ERROR"));
        // Even with the wrong password still set, the missing local file is expected to give
        // FILE_NOT_FOUND rather than IO_ERROR.
        assertTrue(call("putFile", url + "/a.bin", folder.getRoot() + "/missing.bin", "text/plain")
                .startsWith("reject FILE_NOT_FOUND"));
    }

    @Test
    public void splitFileAndMergeChunkFilesRoundTrip() throws Exception {
        File source = file("source.bin", 20000);
        // Chunks are expected at this prefix plus an index: part0, part1 and part2.
        String part = folder.getRoot() + "/chunks/part";
        ReadableArray chunks = (ReadableArray) JsBridge.call(dav, "splitFile", source.getPath(), part, 8192).value;
        assertEquals(3, chunks.size());
        double[] sizes = {chunks.getMap(0).getDouble("fileSize"), chunks.getMap(1).getDouble("fileSize"),
                chunks.getMap(2).getDouble("fileSize")};
        // Splitting 20000 bytes into 8192-byte chunks uses 8192 + 8192 = 16384 bytes for the first
        // two and leaves 3616 for the last.
        assertArrayEquals(new double[] {8192, 8192, 3616}, sizes, 0);

        File merged = new File(folder.getRoot(), "merged/source.bin");
        // JsBridge.convert turns this Java list into a bridge array.
        assertEquals("resolve true", call("mergeChunkFiles",
                Arrays.asList(part + 0, part + 1, part + 2), merged.getPath()));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(merged.toPath()));

        // A chunk size of 0 is expected to reject with ERROR.
        assertTrue(call("splitFile", source.getPath(), part, 0).startsWith("reject ERROR"));
        // part9 was never written, so merging it is expected to reject with IO_ERROR.
        assertTrue(call("mergeChunkFiles", Arrays.asList(part + 9), merged.getPath()).startsWith("reject IO_ERROR"));
    }
}
