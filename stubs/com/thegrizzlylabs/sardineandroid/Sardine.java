// Replacement for sardine-android (served only by JitPack, not here): the WebDAV client's calls
// that the app makes. Every call throws an IOException for a status it does not expect.
package com.thegrizzlylabs.sardineandroid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface Sardine {
  void setCredentials(String username, String password);

  void put(String url, File localFile, String contentType) throws IOException;

  InputStream get(String url) throws IOException;

  boolean exists(String url) throws IOException;

  void createDirectory(String url) throws IOException;

  void delete(String url) throws IOException;

  List<DavResource> list(String url, int depth) throws IOException;
}
