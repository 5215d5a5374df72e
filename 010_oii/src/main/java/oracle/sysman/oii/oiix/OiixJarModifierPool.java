package oracle.sysman.oii.oiix;

import java.util.Enumeration;
import java.util.Hashtable;

/** The OiixJarModifiers open on the install jars, one per jar. */
public class OiixJarModifierPool {
  /**
   * One pool per process, created on first use.
   */
  private static OiixJarModifierPool s_pool = null;

  private Hashtable m_modifiers = new Hashtable();

  private OiixJarModifierPool() {
  }

  public static synchronized OiixJarModifierPool getJarModifierPool() {
    if (s_pool == null)
      s_pool = new OiixJarModifierPool();
    return s_pool;
  }

  /** The modifier of the jar, opened on first request. */
  public synchronized OiixJarModifier get(String jarLoc) {
    // Keyed by the exact location string. Modifiers are never removed, so each stays open for the
    // life of the pool.
    OiixJarModifier modifier = (OiixJarModifier)m_modifiers.get(jarLoc);
    if (modifier == null) {
      modifier = new OiixJarModifier(jarLoc);
      m_modifiers.put(jarLoc, modifier);
    }
    return modifier;
  }

  public synchronized boolean containsJar(String jarLoc) {
    return m_modifiers.containsKey(jarLoc);
  }

  public synchronized Enumeration getJarModifiers() {
    return m_modifiers.elements();
  }
}
