package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Gives local copies of the files of a source (a stage, a disk, a response file's
 * directory) given by their paths relative to the source root. A source on the
 * local file system is read in place; a copy asked for at a destination is made
 * there, and copies made in the temporary directory are deleted on dispose.
 */
public class OiiofFileLoader {
  protected String m_sourceRoot;
  protected String m_tempDir;
  protected boolean m_bRetainPermission = true;
  protected Vector m_tempFiles = new Vector();

  /**
   * Package-private, so loaders are made through OiiofFileLoaderFactory.
   */
  OiiofFileLoader(String sourceRoot, String tempDir) {
    m_sourceRoot = sourceRoot;
    m_tempDir = tempDir;
  }

  /** Whether copies keep the permissions of the source file. */
  public void setRetainPermission(boolean bRetain) {
    m_bRetainPermission = bRetain;
  }

  /** A local path of the file: the source file itself. */
  public String getLocalCopy(String relPath) throws IOException, OiifbCancelException {
    File src = new File(OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_sourceRoot, relPath)));
    // A missing source file raises an IOException that carries its path.
    if (!src.exists())
      throw new IOException(src.getPath());
    // No copy is made; the path points into the source itself.
    return src.getPath();
  }

  /** Copies the file (or directory) to dest and returns dest; with no dest, as getLocalCopy. */
  public String getLocalCopyToDest(String relPath, String dest)
    throws IOException, OiifbCancelException {
    String local = getLocalCopy(relPath);
    if (dest == null)
      return local;
    // Existing files at dest are replaced.
    copy(new File(local), new File(dest));
    return dest;
  }

  /** Copies a directory of the source (an expanded file group) to dest. */
  public String fetchDllFile(String relDir, String dest) throws IOException, OiifbCancelException {
    return getLocalCopyToDest(relDir, dest);
  }

  protected void copy(File src, File dest) throws IOException {
    if (src.isDirectory()) {
      // Directories are copied recursively, each level created first; files already in dest that
      // the source lacks are kept.
      dest.mkdirs();
      String[] names = src.list();
      // list returns null on an I/O error, and then nothing is copied.
      for (int i = 0; names != null && i < names.length; i++)
        copy(new File(src, names[i]), new File(dest, names[i]));
      return;
    }
    // A bare relative name has no parent directory to create.
    if (dest.getParentFile() != null)
      dest.getParentFile().mkdirs();
    // COPY_ATTRIBUTES carries the timestamps and, where the file system allows, the permissions.
    if (m_bRetainPermission)
      Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING,
                 StandardCopyOption.COPY_ATTRIBUTES);
    else
      Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    // Only copies that land in the temporary directory are recorded for deletion.
    noteTempFile(dest.getPath());
  }

  /** Writes the stream to dest. */
  protected void copy(InputStream is, File dest) throws IOException {
    if (dest.getParentFile() != null)
      dest.getParentFile().mkdirs();
    OutputStream os = new FileOutputStream(dest);
    try {
      is.transferTo(os);
    } finally {
      // Both streams are closed even when the transfer fails.
      os.close();
      is.close();
    }
    noteTempFile(dest.getPath());
  }

  private void noteTempFile(String path) {
    // A path counts as temporary by its prefix; each path is recorded once.
    if (m_tempDir != null && path.startsWith(m_tempDir) && !m_tempFiles.contains(path))
      m_tempFiles.addElement(path);
  }

  /** Deletes a copy made in the temporary directory. */
  public void releaseTempFile(String path) {
    // Paths that were never recorded stay on disk.
    if (m_tempFiles.removeElement(path))
      new File(path).delete();
  }

  /** Deletes every copy made in the temporary directory. */
  public void dispose() {
    // Only files are recorded, so directories created for copies stay behind.
    while (!m_tempFiles.isEmpty())
      releaseTempFile((String)m_tempFiles.elementAt(0));
  }
}
