package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixPathOps;

/** A source on a web server: each file is downloaded into the temporary directory. */
public class OiiofHTTPFileLoader extends OiiofFileLoader {

  OiiofHTTPFileLoader(String sourceRoot, String tempDir) {
    super(sourceRoot, tempDir);
  }

  public String getSourceRoot() {
    return m_sourceRoot;
  }

  /** Downloads the file into the temporary directory; returns the local path. */
  public String getLocalCopy(String relPath) throws IOException, OiifbCancelException {
    // The relative path is mirrored under the temporary directory, where dispose finds the copy.
    File dest = new File(OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_tempDir, relPath)));
    // Downloads on every call and overwrites any earlier copy.
    download(relPath, dest);
    return dest.getPath();
  }

  public String getLocalCopyToDest(String relPath, String dest)
    throws IOException, OiifbCancelException {
    if (dest == null)
      return getLocalCopy(relPath);
    download(relPath, new File(dest));
    return dest;
  }

  private void download(String relPath, File dest) throws IOException {
    // The relative path goes in standard form because it is joined onto a URL.
    String url = OiixPathOps.concatPath(m_sourceRoot, OiixPathOps.getStandardForm(relPath));
    // copy closes the connection's stream when done.
    copy(new URL(url).openStream(), dest);
  }
}
