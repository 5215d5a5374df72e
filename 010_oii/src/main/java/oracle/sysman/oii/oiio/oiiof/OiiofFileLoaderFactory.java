package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import oracle.sysman.oii.oiix.OiixPathOps;

/** Makes the file loader that suits a source: on a web server or on a file system. */
public class OiiofFileLoaderFactory {

  public static OiiofFileLoader createFileLoader(String sourceRoot, String tempDir) {
    return createFileLoader(sourceRoot, tempDir, false);
  }

  /**
   * The loader of the source. bCopyLocally asks that files of a local source be
   * read from copies in the temporary directory (getLocalCopyToDest does this).
   */
  public static OiiofFileLoader createFileLoader(String sourceRoot, String tempDir,
                                                 boolean bCopyLocally) {
    // A web location gets the downloading loader; anything else is read in place.
    if (isNetworkSource(sourceRoot))
      return new OiiofHTTPFileLoader(sourceRoot, tempDir);
    return new OiiofFileLoader(sourceRoot, tempDir);
  }

  /** True for a source on a web server. */
  public static boolean isNetworkSource(String path) {
    return OiixPathOps.isHttpLocation(path);
  }

  /** True for a local directory (or the directory of a file) that can be written. */
  public static boolean isWriteableSource(String path) {
    if (path == null || isNetworkSource(path))
      return false;
    File file = new File(path);
    // For a file, its parent directory is checked; a path that does not exist is treated as a
    // file.
    if (!file.isDirectory())
      file = file.getAbsoluteFile().getParentFile();
    // A path with no parent directory counts as not writable.
    return file != null && file.canWrite();
  }

  /** True when the file exists at the location (answered by the server for a web location). */
  public static boolean pathExists(String path) {
    if (path == null)
      return false;
    if (!isNetworkSource(path))
      return new File(path).exists();
    try {
      HttpURLConnection conn = (HttpURLConnection)new URL(path).openConnection();
      // HEAD asks for the status only, not the body.
      conn.setRequestMethod("HEAD");
      // Only 200 counts; any other status, e.g. 204 or 404, reads as missing.
      return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
    } catch (IOException e) {
      // An unreachable server or a malformed URL reads as missing.
      return false;
    }
  }
}
