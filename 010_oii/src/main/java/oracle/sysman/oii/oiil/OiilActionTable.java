package oracle.sysman.oii.oiil;

import oracle.sysman.oii.oiii.OiiiLibraryID;

/** The actions of an action library, as written into library.map (see 003_part Write). */
public class OiilActionTable extends OiilLibElemTable {

  public OiilActionTable(OiiiLibraryID libID) {
    super(libID, ACTION_LIB);
  }

  public OiilActionInfo createNewActionInfo(String name, String descKey) {
    return new OiilActionInfo(name, descKey);
  }

  /** The class implementing the action on every platform the action names. */
  public void setPlatSpecificActionName(OiilActionInfo ai, String className) {
    // Used when getActionClassName finds no platform-specific class for a platform named in
    // setPlatforms.
    ai.setClassName(className);
  }

  /** The class implementing the action on one platform, with the native libraries it needs. */
  public void setPlatSpecificActionName(OiilActionInfo ai, String className, int plat,
                                        String[] libs, String[] classes) {
    ai.setPlatSpecific(plat, className, libs, classes);
  }

  public void addArgument(OiilActionInfo ai, String name, Class type, String nameKey,
                          String descKey) {
    // No default; the argument is required.
    addArgument(ai, name, type, nameKey, descKey, null, false);
  }

  public void addArgument(OiilActionInfo ai, String name, Class type, String nameKey,
                          String descKey, boolean bOptional) {
    addArgument(ai, name, type, nameKey, descKey, null, bOptional);
  }

  public void addArgument(OiilActionInfo ai, String name, Class type, String nameKey,
                          String descKey, String dflt, boolean bOptional) {
    // Each argument is stored as {name, type, nameKey, descKey, default, optional}, in that order.
    ai.m_args.addElement(new Object[] { name, type, nameKey, descKey, dflt,
                                        Boolean.valueOf(bOptional) });
  }

  public void addException(OiilActionInfo ai, String nameKey, String descKey, String exName) {
    // Stored as {nameKey, descKey, exName}, in that order.
    ai.m_exceptions.addElement(new String[] { nameKey, descKey, exName });
  }

  public void addActionInfoToTable(OiilActionInfo ai) {
    // A later action of the same name replaces the earlier one.
    m_elems.put(ai.getName(), ai);
  }

  /** The action of that name, or null. */
  public OiilActionInfo getActionInfo(String name) {
    return (OiilActionInfo)m_elems.get(name);
  }
}
