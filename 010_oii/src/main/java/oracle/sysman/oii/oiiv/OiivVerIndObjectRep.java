package oracle.sysman.oii.oiiv;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The version-independent form of an object: its class name and its values by
 * name. The object is rebuilt by its class's constructor taking this form, so
 * that a form written by another version of the class still reads, and the
 * values this version does not know are kept when it is written back.
 */
public class OiivVerIndObjectRep implements Serializable {
  static final long serialVersionUID = 1L;

  private String m_className;
  private Hashtable m_values = new Hashtable();

  /** Null values are stored under this marker, as a Hashtable holds no null. */
  private static final String NULL_VALUE = "\u0000null";

  public void setClassName(String className) {
    m_className = className;
  }

  public String getClassName() {
    return m_className;
  }

  public void addNVPair(String name, Object value) {
    setNVPair(name, value);
  }

  public void setNVPair(String name, Object value) {
    m_values.put(name, (value == null) ? NULL_VALUE : value);
  }

  /** The value of the name, or null. */
  public Object getObjectForName(String name) {
    Object value = m_values.get(name);
    return (value == NULL_VALUE || NULL_VALUE.equals(value)) ? null : value;
  }

  /** The object rebuilt through its class's (OiivVerIndObjectRep) constructor. */
  public Object getVerDepVersion() {
    try {
      Class cls = Class.forName(m_className);
      Constructor ctor = cls.getConstructor(new Class[] { OiivVerIndObjectRep.class });
      return ctor.newInstance(new Object[] { this });
    } catch (Exception e) {
      throw new IllegalStateException(m_className + ": " + e, e);
    }
  }

  /** The vector with each OiivVerIndCapable element replaced by its stored form. */
  public static Vector getVerIndepFormOfVect(Vector verDep) {
    if (verDep == null)
      return null;
    Vector ret = new Vector(verDep.size());
    for (int i = 0; i < verDep.size(); i++) {
      Object obj = verDep.elementAt(i);
      ret.addElement((obj instanceof OiivVerIndCapable) ? ((OiivVerIndCapable)obj).getVerIndRep()
                                                        : obj);
    }
    return ret;
  }

  /** The vector with each stored form replaced by the object rebuilt from it. */
  public static Vector getVerDepFormOfVect(Vector verInd) {
    if (verInd == null)
      return null;
    Vector ret = new Vector(verInd.size());
    for (int i = 0; i < verInd.size(); i++) {
      Object obj = verInd.elementAt(i);
      ret.addElement((obj instanceof OiivVerIndObjectRep) ? ((OiivVerIndObjectRep)obj).getVerDepVersion()
                                                          : obj);
    }
    return ret;
  }

  public static void mergeVDVectIntoVIVect(Vector verDep, Vector verInd, String key) {
    mergeVDVectIntoVIVect(verDep, verInd, new String[] { key });
  }

  /**
   * Makes verInd the stored form of verDep: an object read from a stored form
   * that has the same key values merges its values into that form (when it is
   * OiivVerIndMergeCapable) and the others are stored anew. Forms of objects no
   * longer in verDep are dropped.
   */
  public static void mergeVDVectIntoVIVect(Vector verDep, Vector verInd, String[] keys) {
    Vector merged = new Vector();
    for (int i = 0; verDep != null && i < verDep.size(); i++) {
      Object obj = verDep.elementAt(i);
      if (!(obj instanceof OiivVerIndCapable)) {
        merged.addElement(obj);
        continue;
      }
      OiivVerIndCapable cap = (OiivVerIndCapable)obj;
      OiivVerIndObjectRep stored = null;
      if (!cap.wasCreatedInThisSession() && verInd != null)
        stored = findRep(verInd, cap, keys);
      if (stored != null && cap instanceof OiivVerIndMergeCapable)
        merged.addElement(((OiivVerIndMergeCapable)cap).mergeVerIndRep(stored));
      else
        merged.addElement(cap.getVerIndRep());
    }
    if (verInd != null) {
      verInd.removeAllElements();
      verInd.addAll(merged);
    }
  }

  private static OiivVerIndObjectRep findRep(Vector verInd, OiivVerIndCapable cap, String[] keys) {
    for (int i = 0; i < verInd.size(); i++) {
      Object obj = verInd.elementAt(i);
      if (!(obj instanceof OiivVerIndObjectRep))
        continue;
      OiivVerIndObjectRep rep = (OiivVerIndObjectRep)obj;
      boolean bMatch = true;
      for (int k = 0; bMatch && k < keys.length; k++)
        bMatch = cap.compareKeyValue(keys[k], rep.getObjectForName(keys[k]));
      if (bMatch)
        return rep;
    }
    return null;
  }
}
