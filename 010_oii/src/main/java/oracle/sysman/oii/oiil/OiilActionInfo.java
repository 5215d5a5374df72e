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

  public String getDescKey() { return m_descKey; }

  public void setPlatforms(int[] platforms) { m_platforms = (int[])platforms.clone(); }

  public int[] getPlatforms() { return m_platforms; }

  void setClassName(String className) { m_className = className; }

  void setPlatSpecific(int plat, String className, String[] libs, String[] classes) {
    Integer key = new Integer(plat);
    m_platClassNames.put(key, className);
    if (libs != null)
      m_platLibs.put(key, libs.clone());
    if (classes != null)
      m_platLibClasses.put(key, classes.clone());
  }

  /** The class implementing the action on the platform, or null when it does not run there. */
  public String getActionClassName(int plat) {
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
    return (libs == null) ? new String[0] : libs;
  }

  /** The classes that load those native libraries. */
  public String[] getNativeLibClasses(int plat) {
    String[] classes = (String[])m_platLibClasses.get(new Integer(plat));
    return (classes == null) ? new String[0] : classes;
  }

  /** Names of the arguments, in the order they were added. */
  public String[] getArgNames() {
    String[] names = new String[m_args.size()];
    for (int i = 0; i < names.length; i++)
      names[i] = (String)((Object[])m_args.elementAt(i))[0];
    return names;
  }

  /** Names of the exceptions the action throws. */
  public String[] getExceptionNames() {
    String[] names = new String[m_exceptions.size()];
    for (int i = 0; i < names.length; i++)
      names[i] = ((String[])m_exceptions.elementAt(i))[2];
    return names;
  }
}
