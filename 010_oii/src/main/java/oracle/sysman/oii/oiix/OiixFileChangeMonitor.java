package oracle.sysman.oii.oiix;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Watches the inventory files the installer has written, so that a change made
 * by another process meanwhile can be told to the user. Run as a daemon thread,
 * it checks the files every few seconds; getModifiedFilesNow checks at once.
 */
public class OiixFileChangeMonitor implements Runnable {
  /**
   * Five seconds, in milliseconds.
   */
  private static final long CHECK_INTERVAL = 5000;

  /** file path -> its last-modified time when registered */
  private Hashtable m_files = new Hashtable();
  private Vector m_modified = new Vector();

  public synchronized void registerFile(String file, long lastModified) {
    m_files.put(file, new Long(lastModified));
    // Registering again clears the changed mark and takes the new time as the base.
    m_modified.removeElement(file);
  }

  public synchronized void unregisterFile(String file) {
    m_files.remove(file);
    m_modified.removeElement(file);
  }

  public synchronized void unregisterAllFiles() {
    m_files.clear();
    m_modified.removeAllElements();
  }

  /** The registered files found changed by the last check. */
  public synchronized Vector getModifiedFiles() {
    // A copy, so callers can change it without touching the monitor's state.
    return (Vector)m_modified.clone();
  }

  /** Checks the registered files now and returns the changed ones. */
  public synchronized Vector getModifiedFilesNow() {
    check();
    return getModifiedFiles();
  }

  private synchronized void check() {
    for (Enumeration e = m_files.keys(); e.hasMoreElements();) {
      String file = (String)e.nextElement();
      long registered = ((Long)m_files.get(file)).longValue();
      // Any difference, earlier or later, counts. A deleted file reads 0, so it counts as changed.
      // A marked file stays marked until registered again.
      if (new File(file).lastModified() != registered && !m_modified.contains(file))
        m_modified.addElement(file);
    }
  }

  public void run() {
    while (true) {
      check();
      try {
        Thread.sleep(CHECK_INTERVAL);
      } catch (InterruptedException e) {
        // Interrupting the thread is the only way this loop ends.
        return;
      }
    }
  }
}
