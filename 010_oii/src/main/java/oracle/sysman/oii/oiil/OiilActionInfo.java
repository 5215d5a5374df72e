package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What library.map says of one action: its name and description key, the
 * platforms it runs on, per platform the class that implements it and the
 * native libraries (with the classes loading them) it needs, its arguments and
 * the exceptions it throws.
 */
public class OiilActionInfo implements Serializable {
  private String m_name;
  private String m_descKey;
  private int[] m_platforms = new int[0];
  private String m_className;
  private Hashtable m_platClassNames = new Hashtable();
  private Hashtable m_platLibs = new Hashtable();
  private Hashtable m_platLibClasses = new Hashtable();
  Vector m_args = new Vector();
  Vector m_exceptions = new Vector();

  OiilActionInfo(String name, String descKey) {
    m_name = name;
    m_descKey = descKey;
  }

  public String getName() { return m_name; }

  /**
   * Cloned, so later changes to the caller's array do not alter the platforms.
   */
  public void setPlatforms(int[] platforms) { m_platforms = (int[])platforms.clone(); }

  void setClassName(String className) { m_className = className; }

  void setPlatSpecific(int plat, String className, String[] libs, String[] classes) {
    Integer key = new Integer(plat);
    m_platClassNames.put(key, className);
    // Null libs or classes are not stored; getNativeLibs then gives an empty array.
    if (libs != null)
      m_platLibs.put(key, libs.clone());
    if (classes != null)
      m_platLibClasses.put(key, classes.clone());
  }

  /** The class implementing the action on the platform, or null when it does not run there. */
  public String getActionClassName(int plat) {
    // A platform-specific class wins over the common one, even for a platform not named in
    // setPlatforms.
    String cls = (String)m_platClassNames.get(new Integer(plat));
    if (cls != null)
      return cls;
    for (int i = 0; i < m_platforms.length; i++)
      if (m_platforms[i] == plat)
        return m_className;
    return null;
  }

  /** Paths (in the library jar) of the native libraries the action needs on the platform. */
  public String[] getNativeLibs(int plat) {
    String[] libs = (String[])m_platLibs.get(new Integer(plat));
    // Never null. The stored array itself is returned, so changes to it show in later calls.
    return (libs == null) ? new String[0] : libs;
  }
}
