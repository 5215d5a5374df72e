/*
 * Loads classes and resources from a single jar, which it opens as a JarFile. A static table keyed
 * by jar location shares loaders: createLoader returns the kept loader, and forgetLoader or
 * clearLoaderList close its jar and drop it. After closeJarFile, getJarFile reopens the jar on the
 * next lookup. A local-load-only loader runs findClass before parent delegation; any other loader
 * asks the parent first.
 */
package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Loads classes and resources from one jar (a component's, a library's, the
 * stage's), and extracts its entries. Loaders are kept per jar location until
 * forgotten. A local-load-only loader looks in its jar before asking its parent.
 */
public class OiixJarClassLoader extends ClassLoader {
  /**
   * Keyed by the location string exactly as passed, so two spellings of one path give two loaders.
   */
  private static Hashtable s_loaders = new Hashtable();

  private String m_jarLoc;
  private JarFile m_jarFile;
  private boolean m_bLocalLoadOnly;

  public OiixJarClassLoader(String jarLoc) throws IOException {
    this(jarLoc, false);
  }

  private OiixJarClassLoader(String jarLoc, boolean bLocalLoadOnly) throws IOException {
    super(OiixJarClassLoader.class.getClassLoader());
    m_jarLoc = jarLoc;
    m_bLocalLoadOnly = bLocalLoadOnly;
    // Opening the jar here makes a bad location fail with IOException when the loader is created.
    m_jarFile = new JarFile(jarLoc);
  }

  public static OiixJarClassLoader createLoader(String jarLoc) throws IOException {
    return createLoader(jarLoc, true, false);
  }

  public static OiixJarClassLoader createLoader(String jarLoc, boolean bShare) throws IOException {
    return createLoader(jarLoc, bShare, false);
  }

  /** The loader of the jar; a shared one is kept and handed out again until forgotten. */
  public static synchronized OiixJarClassLoader createLoader(String jarLoc, boolean bShare,
                                                           boolean bLocalLoadOnly)
    throws IOException {
    // bLocalLoadOnly only takes effect when a loader is made: after createLoader(x, true, false),
    // createLoader(x, true, true) returns the same parent-first loader.
    OiixJarClassLoader loader = bShare ? (OiixJarClassLoader)s_loaders.get(jarLoc) : null;
    if (loader == null) {
      loader = new OiixJarClassLoader(jarLoc, bLocalLoadOnly);
      if (bShare)
        s_loaders.put(jarLoc, loader);
    }
    return loader;
  }

  public static synchronized void forgetLoader(String jarLoc) {
    OiixJarClassLoader loader = (OiixJarClassLoader)s_loaders.remove(jarLoc);
    if (loader != null)
      loader.closeJarFile();
  }

  public static synchronized void clearLoaderList() {
    for (Enumeration e = s_loaders.elements(); e.hasMoreElements();)
      ((OiixJarClassLoader)e.nextElement()).closeJarFile();
    s_loaders.clear();
  }

  /** A stream of an entry of the jar, or null. */
  public static Object getLocalResource(String jarLoc, String name) {
    try {
      // Goes through the shared table, so it creates and keeps a loader for the jar if none
      // exists.
      return createLoader(jarLoc).getLocalResourceAsStream(name);
    } catch (IOException e) {
      return null;
    }
  }

  private synchronized JarFile getJarFile() throws IOException {
    // Null after closeJarFile, so the jar is reopened here on demand.
    if (m_jarFile == null)
      m_jarFile = new JarFile(m_jarLoc);
    return m_jarFile;
  }

  protected Class findClass(String name) throws ClassNotFoundException {
    // For example, "a.b.C" becomes the entry "a/b/C.class".
    String entryName = name.replace('.', '/') + ".class";
    try {
      JarFile jar = getJarFile();
      JarEntry entry = jar.getJarEntry(entryName);
      if (entry != null) {
        InputStream is = jar.getInputStream(entry);
        byte[] bytes = is.readAllBytes();
        is.close();
        return defineClass(name, bytes, 0, bytes.length);
      }
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
    // No such entry; in local-load-only mode loadClass catches this and falls back to the parent.
    throw new ClassNotFoundException(name);
  }

  protected synchronized Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException {
    // Checked first because defining the same class twice in one loader throws LinkageError.
    Class c = findLoadedClass(name);
    if (c == null && m_bLocalLoadOnly) {
      try {
        c = findClass(name);
      } catch (ClassNotFoundException e) {
        // not in the jar: ask the parent
      }
    }
    // The standard delegation asks the parent, then this loader's findClass, so a non-local loader
    // uses its jar only for classes the parent lacks.
    if (c == null)
      return super.loadClass(name, resolve);
    if (resolve)
      resolveClass(c);
    return c;
  }

  protected URL findResource(String name) {
    if (!entryExists(name))
      return null;
    try {
      // Builds a URL of the form jar:file:/dir/x.jar!/name, and only for entries the jar holds.
      return new URL("jar:" + new File(m_jarLoc).toURI().toURL() + "!/" + name);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /** A stream of an entry of this jar, or null. */
  public InputStream getLocalResourceAsStream(String name) {
    try {
      JarFile jar = getJarFile();
      JarEntry entry = jar.getJarEntry(name);
      return (entry == null) ? null : jar.getInputStream(entry);
    } catch (IOException e) {
      return null;
    }
  }

  public boolean entryExists(String name) {
    try {
      return getJarFile().getJarEntry(name) != null;
    } catch (IOException e) {
      return false;
    }
  }

  /** True when the jar holds entries below the directory. */
  public boolean directoryExists(String dir) {
    // The trailing slash stops "lib" from matching "library/a"; "lib" and "lib/" both test the
    // prefix "lib/".
    String prefix = dir.endsWith("/") ? dir : dir + "/";
    try {
      for (Enumeration e = getJarFile().entries(); e.hasMoreElements();)
        if (((JarEntry)e.nextElement()).getName().startsWith(prefix))
          return true;
    } catch (IOException e) {
      // no jar, no directory
    }
    return false;
  }

  public void extractFile(String entryName, String dest) throws IOException {
    extractFile(entryName, dest, true);
  }

  /** Writes the entry to dest (creating its directory); an existing dest is kept unless bOverwrite. */
  public void extractFile(String entryName, String dest, boolean bOverwrite) throws IOException {
    File destFile = new File(dest);
    // An existing file is kept without error when overwriting is off.
    if (destFile.exists() && !bOverwrite)
      return;
    InputStream is = getLocalResourceAsStream(entryName);
    if (is == null)
      throw new IOException(OiixResourceBundle.getString("S_FNF_IN_JAR",
                                                         new Object[] { entryName, m_jarLoc }));
    copy(is, destFile);
  }

  private static void copy(InputStream is, File destFile) throws IOException {
    File parent = destFile.getParentFile();
    if (parent != null)
      parent.mkdirs();
    OutputStream os = new FileOutputStream(destFile);
    try {
      is.transferTo(os);
    } finally {
      // Both streams are closed even when the copy fails; is is closed here, so callers must not
      // reuse it.
      os.close();
      is.close();
    }
  }

  /** Extracts every entry of the jar below the directory. */
  public void extractJar(String destDir) throws IOException {
    JarFile jar = getJarFile();
    for (Enumeration e = jar.entries(); e.hasMoreElements();) {
      JarEntry entry = (JarEntry)e.nextElement();
      File dest = new File(destDir, entry.getName());
      String base = new File(destDir).getCanonicalPath() + File.separator;
      // Appending the separator to both sides means an entry such as "../x", or one resolving to a
      // sibling like "/d/abc" for base "/d/ab", falls outside and stops extraction with the entry
      // name as message.
      if (!(dest.getCanonicalPath() + File.separator).startsWith(base))
        throw new IOException(entry.getName());
      // Entries are handled in jar order; copy creates parent directories, so a file listed before
      // its directory entry still extracts.
      if (entry.isDirectory())
        dest.mkdirs();
      else
        copy(jar.getInputStream(entry), dest);
    }
  }

  public synchronized void closeJarFile() {
    if (m_jarFile != null) {
      try {
        m_jarFile.close();
      } catch (IOException e) {
        // already closed
      }
      // Cleared so later lookups reopen the jar instead of using the closed handle.
      m_jarFile = null;
    }
  }
}
