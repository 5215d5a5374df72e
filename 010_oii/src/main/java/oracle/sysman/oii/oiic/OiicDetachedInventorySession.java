/*
 * Configures an inventory session that keeps the text logger switched off between initSession and
 * endSession, so callers need to call the two in that order, and builds install inventories for a
 * chosen platform number rather than always the running one.
 */
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OiicDetachedInventorySession extends OiicInventorySession
{
  private int m_nPlatform;
  
  public OiicDetachedInventorySession (
    String sOraInvPathLoc, 
    String sOraInvXMLSchemaLoc)
  {
    // Defaults the platform to the one the process is running on.
    this(sOraInvPathLoc, sOraInvXMLSchemaLoc, OiixPlatform.getCurrentPlatform());
  }
  
  public OiicDetachedInventorySession (
    String sOraInvPathLoc, 
    String sOraInvXMLSchemaLoc,
    int nPlatform)
  {
    super(sOraInvPathLoc, sOraInvXMLSchemaLoc);
    m_nPlatform = nPlatform;
  }
  
  public void initSession()
  {
    // logging stays disabled for the duration of the session
    OiiolTextLogger.setEnabled(false);
  }
  
  public OiiiInstallInventory createInstallInventory()
  {
    return new OiiiInstallInventory(false, m_nPlatform);
  }
  
  public void endSession()
  {
    // now re-enable logging
    OiiolTextLogger.setEnabled(true);
  }
}
