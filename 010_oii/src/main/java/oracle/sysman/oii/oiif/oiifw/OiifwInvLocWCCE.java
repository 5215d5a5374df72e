package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard step that settles the inventory location, first moving an inventory that sits directly in
 * a home's "inventory" directory to a free "central_inventory" name beside it.
 */
public class OiifwInvLocWCCE
  implements OiifbCondWizOperation
{
  private final static boolean     s_debug         = false;
  private int                      m_nextInd;
  private OiisVariableOwner        m_vo;
  boolean                          m_bInvLocSet;
  boolean                          m_bErrorOccured;
  boolean                          m_bNewInventory = false;
                                                    
  // ---------------------------------------------------------------------------
  public OiifwInvLocWCCE (final OiisVariableOwner vo, final int nextInd)
  {
    m_vo = vo;
    m_nextInd = nextInd;
  }

  // -------------------------------------------------------------------------

  public void initialize ()
  {
    this.m_bErrorOccured = false;
    this.m_bInvLocSet = false;

    // get current inventory location
    OiisVariable invLocVar = this.m_vo
        .getVariable (OiicSessionContext.INVENTORY_LOCATION);
    String invLoc = (String) invLocVar.getValue ();
    this.m_bInvLocSet = invLocVar.getAdvice ();
    
    //try to move the current inventory out of an Oracle home if possible
    try
    {
      // The move is tried only when a location is already advised and the machine is not clean;
      // any failure inside is printed and the step goes on to normal setup.
      if (invLoc != null && this.m_bInvLocSet
          && !OiiiInstallAreaControl.isCleanMachine ())
      {
        File invDir = null;
        try
        {
          // If canonicalisation fails invDir stays null and the isParentDirOf check below receives
          // null.
          invDir = new File (invLoc).getCanonicalFile ();
        }
        catch (IOException e)
        {
          e.printStackTrace ();
        }
        // Starts empty so a native failure listing homes simply skips the loop.
        String[] homes = new String[0];
        try
        {
          homes = OiipgOracleHomes.getAllHomes ();
        }
        catch (OiilNativeException e)
        {
        }
        for (int i = 0; i < homes.length; i++)
        {
          String home = homes[i];      
          File homeDir = null;
          try
          {
            homeDir = new File (home).getCanonicalFile ();
          }
          catch (IOException e)
          {
            e.printStackTrace ();
          }
          // Only the first home that contains the inventory is examined; the loop breaks whether
          // or not a move happened.
          if (OiipgFileSystem.isParentDirOf (homeDir, invDir))
          {
            String invLocCandidate = OiixPathOps.concatPath (homeDir.getAbsolutePath (), "inventory");
            File invDirCandidate =  new File (invLocCandidate);
            // Only the exact "<home>/inventory" directory is moved; an inventory deeper inside the
            // home is left where it is.
            if (invDir.equals (invDirCandidate))
            {
              //invLoc is the "inventory" directory of this home
              String newInvLoc = getAvailableName (home, "central_inventory");
              OiiolTextLogger.appendText (OiixResourceBundle.getString
                ("S_INV_LOC_MOVE", new Object []{newInvLoc}));
              // Streams and the log are closed before the rename so no open handle sits inside the
              // directory being renamed.
              closeStreams ();
              OiiolTextLogger.closeLog();
              // The variable and the session move to newInvLoc only if the rename succeeds;
              // otherwise the session stays at the current location.
              String sessionInvLoc = invLoc;
              if (invDir.renameTo (new File (newInvLoc)))
              {
                invLocVar.setValue (newInvLoc, true);
                sessionInvLoc = newInvLoc;
              }
              // set the new inventory location for the session
              OiicInstallSession session = (OiicInstallSession)m_vo.getSession ();
              session.setAreaControls (sessionInvLoc);
              session.setupDuplicateStreams ();
            }
            break;
          }
        }
      }
    }
    catch (Exception e1)
    {
      e1.printStackTrace ();
    }
    
    // set up inventory location (may ask user for it)
    try
    {
      // A false result marks the error and drops the response file so later steps stop relying on
      // it.
      if (!setupInventoryLocation ()) 
      {
        // we have a problem
        this.m_bErrorOccured = true;
        if (m_vo instanceof OiicSessionContext)
        {
          OiicSessionContext sc = (OiicSessionContext) m_vo;
          sc.unsetResponseFile ();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
  }
  
  // ---------------------------------------------------------------------------

  public int doOperation (boolean back)
      throws OiifbEndIterateException
  {
    // Going back always goes on back; a freshly defaulted location loses its advice so the dialog
    // can show it again.
    if (back)
    {
      if (m_bNewInventory)
      {
        m_vo.getVariable (
              OiicSessionContext.INVENTORY_LOCATION).setAdvice (false);
      }
      return 1;
    }
    else
    {
      // Going forward, 1 (back) is returned only after a setup error.
      return this.m_bErrorOccured?1:0;
    }
  }
  
  // ---------------------------------------------------------------------------

  public void dispose ()
  {
  }
  
  // ---------------------------------------------------------------------------

  public int getNext ()
  {
    return m_nextInd;
  }
  
  // ---------------------------------------------------------------------------

  public String getName ()
  {
    return OiixResourceBundle.getString ("S_INVENTORY_LOC");
  }
  
  // ---------------------------------------------------------------------------

  /*
   * returns true if a valid inventory location was obtained, otherwise false 
   */
  private boolean setupInventoryLocation () throws OiifbCancelException
  {
    String invLoc = null;
    OiisVariable invLocVar = this.m_vo
        .getVariable (OiicSessionContext.INVENTORY_LOCATION);

    /*
     * If the machine already has an inventory and the current location is a
     * valid inventory, use it. Else, go through the regular flow.
     */
    if (!OiiiInstallAreaControl.isCleanMachine ())
    {
      invLoc = (String) invLocVar.getValue ();
      if (isValidInventory (invLoc))
      {
        writeInventoryPlatformFile (invLoc);
        this.m_bInvLocSet = true;
        return true;
      }
    }

    /*
     * If the inventory location is not set yet, use the default
     * inventory loc. If already set, continue to validate
     */
    if (!this.m_bInvLocSet)
    {
      setInvLocVar (invLocVar);
      this.m_bNewInventory = true;
    }

    invLoc = (String) invLocVar.getValue ();

    // When the user chooses retry, the location counts as unset again; the check is not repeated
    // and validation continues.
    if (!this.hasWritePermissions (invLoc))
    {
      if (!this.askUserToSetPermissions (invLoc))
      {
        return false;
      }
      this.m_bInvLocSet = false;
    }

    // Even with a valid inventory the bootstrap may still ask for the dialog, whose answer then
    // wins.
    if (this.isValidInventory (invLoc))
    {
      // see if we want to bring up UI
      OiicPullSession pullSession = this.m_vo.getSession ();
      if (new OiipgBootstrap ().showInventoryLocationDialog (pullSession))
      {
        return setInvLocFromUser (invLocVar);
      }
      this.writeInventoryPlatformFile (invLoc);
      this.m_bInvLocSet = true;
      return true;
    }

    // validation failed, ask user to set inventory
    return setInvLocFromUser (invLocVar);
  }

  /*
   * sets the inventory location var to the default location
   */
  private void setInvLocVar (OiisVariable invLocVar)
      throws OiifbCancelException
  {
    OiipgBootstrap bootstrap = new OiipgBootstrap ();
    String invLoc = "";
    // Starts from the bootstrap default; if canonicalisation fails the raw default is kept.
    invLoc = bootstrap.getDefaultLocationFileLoc ();
    try
    {
      invLoc = OiixPathOps.getUnexpandedCanonicalPath (invLoc);
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    try
    {
      invLocVar.setValue (invLoc, true);
      invLocVar.setAdvice (true);
    }
    catch (OiisVarSettingException e)
    {
      e.printStackTrace ();
    }
  }

  /*
   * asks user to set permissions for directory 
   */
  private boolean askUserToSetPermissions (String invLoc)
  {
    String errMsgA[] = new String[1];
    errMsgA[0] = invLoc;
    String errMsg = MessageFormat.format (
        OiixResourceBundle.getString ("S_INV_LOC_RECOV_ERR"), errMsgA);

    int answer = OiifmAlert.displayAlert (
        OiixResourceBundle.getString ("S_ERROR"),
        errMsg, 50, 
        5, 
        4,
        20);
    // Only answer 1 means retry; any other answer ends setup with failure.
    if (answer == 1)
    {
      // user wants to retry
      return true;
    }
    return false;
  }

  // ---------------------------------------------------------------------------

  /*
   * handles invalid inv locs entered by the user
   */
  private boolean setInvLocFromUser (OiisVariable invLocVar)
      throws OiifbCancelException
  {
    String errMsg = null;

    // show dialog
    OiicSessionInterfaceManager im = OiicSessionInterfaceManager
        .getInterfaceManager ();
    String invLoc = (String) im.getInventoryLocForSetup ((String) invLocVar
        .getValue ());
    // A null from the dialog means the user cancelled.
    if (invLoc == null)
    {
      this.m_bInvLocSet = false;
      return false; // cancel all operations
    }
    else
    {
      try
      {
        // The location is stored and marked set before validation, so a rejected entry stays in
        // the variable.
        invLocVar.setValue (invLoc, true);
        this.m_bInvLocSet = true;

        // write permission check
        if (!this.hasWritePermissions (invLoc))
        {
          errMsg = OiixResourceBundle.getString ("S_INV_LOC_RECOV_ERR",
              new Object[] {invLoc});
        }
        else if (!this.isValidInventory (invLoc))
        {
          errMsg = OiixResourceBundle.getString ("S_INV_LOC_PLATFORM_ERR");
        }
        else
        {
          writeInventoryPlatformFile (invLoc);
          return true;
        }
      }
      catch (Exception e)
      {
        errMsg = OiixResourceBundle.getString ("S_INV_SETUP_ERR");
      }

    }
    if (errMsg == null)
    {
      return true;
    }
    OiifmAlert.displayError (errMsg, OiixResourceBundle
        .getString ("S_INVENTORY_LOC"));
    return false;
  }
  
  //---------------------------------------------------------------------------

  private String getAvailableName(String parentDir, String oldName)
  {
    // Appends 0, 1, 2, ... until a name does not exist, e.g. central_inventory taken gives
    // central_inventory0.
    String newName = OiixPathOps.getNativeForm (OiixPathOps.concatPath (parentDir, oldName));
    File newInvDir = new File(newName);
    String currentName = newName;
    if (newInvDir.exists())
    {
      int i = 0;
      boolean available = false;
      while (!available)
      {
        currentName = newName + i;
        newInvDir = new File (currentName);
        if (!newInvDir.exists())
        {
          available = true;
        }
        else
        {
          i++;
        }
      }
    }
    return currentName;
  }

  //---------------------------------------------------------------------------

  private void closeStreams()
  {
    ((OiicInstallSession)m_vo.getSession ()).resetStreams ();
  }

  /*
   * checks for write permission on path 
   */
  private boolean hasWritePermissions (String path)
  {
    
    try
    {
      OiipgFileSystem.checkWritablePath (path);
    }
    catch (Exception io)
    {
      return false;
    }
    
    return true;
  }

  // ---------------------------------------------------------------------------

  /*
   * returns true if the platform file of this inventory can be read.
   */
  private boolean isValidInventory (String invLoc)
  {
    // An exception while reading counts as an invalid inventory.
    boolean valid = false;

    try
    {
      valid = OiiiInstallAreaControl.readPlatformFile (invLoc);
    }
    catch (Exception e)
    {
      valid = false;
    }
    return valid;
  }

  // ---------------------------------------------------------------------------

  /*
   * creates the inventory directory and writes its platform file 
   */
  private boolean writeInventoryPlatformFile (String invLoc)
  {
    File f = new File (invLoc);
    // The directory is created first so the platform file has somewhere to go.
    OiixFileOps.mkdirs (f);
    return OiiiInstallAreaControl.writePlatformFile (invLoc);
  }
  // ---------------------------------------------------------------------------
}
