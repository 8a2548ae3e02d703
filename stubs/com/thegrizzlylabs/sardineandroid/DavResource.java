// Replacement for sardine-android (served only by JitPack, not here): one entry of a PROPFIND
// answer.
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;
import java.util.Date;

public class DavResource {
  private final URI href;
  private final boolean directory;
  private final Date creation;
  private final Date modified;

  public DavResource(URI href, boolean directory, Date creation, Date modified) {
    this.href = href;
    this.directory = directory;
    this.creation = creation;
    this.modified = modified;
  }

  public URI getHref() {
    return href;
  }

  public boolean isDirectory() {
    return directory;
  }

  public Date getCreation() {
    return creation;
  }

  public Date getModified() {
    return modified;
  }
}
