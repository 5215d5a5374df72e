/*
 * Builds a library id from the NAME, VER, REP_VER and MIN_INST_VER attributes when its element
 * starts. The platform vector comes from the current platform, not from the document. getLibID
 * returns the id of the latest element, or null before any.
 */
package oracle.sysman.oii.oiio.oiiol;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;

class OiiolLibElemHandler extends OixsElementHandler
{
  public OiiolLibElemHandler(String strElemName)
  {
    super(strElemName);
  }

  public void onStart(String elemName, AttributeList attrs)
  {
    String strName = attrs.getValue("NAME");
    OiiiVersion ver    = new OiiiVersion(attrs.getValue("VER"));
    OiiiVersion repver = new OiiiVersion(attrs.getValue("REP_VER"));
    OiiiVersion instver = new OiiiVersion(attrs.getValue("MIN_INST_VER"));
    m_libID =
      new OiiiLibraryID(strName,ver, OiixPlatform.getCurrentPlatformVector(),repver);
    m_libID.setInstVer(instver);
  }
  public OiiiLibraryID getLibID()
  {
    return m_libID;
  }

  private OiiiLibraryID m_libID;
}
