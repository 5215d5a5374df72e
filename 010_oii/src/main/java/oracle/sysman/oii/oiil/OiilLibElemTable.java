package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.sysman.oii.oiii.OiiiLibraryID;

/**
 * The table of the elements (actions, queries or dialogs) of one library, as
 * serialized into the library's library.map.
 */
public class OiilLibElemTable implements Serializable {
  /**
   * Library types, passed to the constructor and returned by getLibType.
   */
  public static final int ACTION_LIB = 0;
  public static final int QUERY_LIB = 1;
  public static final int DIALOG_LIB = 2;

  protected OiiiLibraryID m_libID;
  protected int m_libType;
  protected String m_instVer;
  /**
   * Elements keyed by name; a later element with the same name replaces the earlier one.
   */
  protected Hashtable m_elems = new Hashtable();

  protected OiilLibElemTable(OiiiLibraryID libID, int libType) {
    m_libID = libID;
    m_libType = libType;
  }

  /** The lowest installer version that can read this library. */
  public void setInstVer(String instVer) { m_instVer = instVer; }

  public int getLibType() { return m_libType; }

  public OiiiLibraryID getLibraryID() { return m_libID; }
}
