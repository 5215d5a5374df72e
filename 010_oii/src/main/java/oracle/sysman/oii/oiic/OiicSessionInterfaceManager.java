/*
 * Abstract base for the installer's user-interaction layer. getInterfaceManager lazily creates one
 * shared instance, a silent manager when the oracle.installer.silent system property is true and a
 * graphic one otherwise. Subclasses supply the dialogs: alerts, retries, license, errors,
 * warnings, progress and configuration tools. The base gives fixed default returns plus shared
 * logic. That logic covers inventory-location checking and setup, restart and next-session flags
 * read from the session context, and hostname checks driven by the oraparam show-hostname value.
 * Methods that call getSession need setSession to have been called first.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public abstract class OiicSessionInterfaceManager
{
    /**
     * Mode keys for s_interfaceTable; createInterfaceManager picks between them.
     */
    private static final int GRAPHIC_MODE = 1;
    private static final int SILENT_MODE = 2;

    /**
     * Navigation direction values for subclasses.
     */
    protected static final int NEXT = 0;
    protected static final int BACK = 1;

    private OiicInstallTimeSession m_oSession;

    /**
     * Maps each mode key to the fully qualified name of its manager class; it is filled once in
     * the static block.
     */
    private static Hashtable s_interfaceTable = new Hashtable(5, 5.0F);
    /**
     * Shared instance; it is created on the first getInterfaceManager call and never replaced
     * here.
     */
    private static OiicSessionInterfaceManager s_oSessionInterfaceManager;
    /**
     * Held for subclasses; the base getProgressListener returns null regardless of this field.
     */
    protected OiixProgressListener m_progressListener;

    static
    {
        s_interfaceTable.put(new Integer(GRAPHIC_MODE), "oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager");
        s_interfaceTable.put(new Integer(SILENT_MODE), "oracle.sysman.oii.oiic.OiicSilentInterfaceManager");
    }

    public OiicInstallTimeSession getSession()
    {
        return m_oSession;
    }

    public void setSession(OiicInstallTimeSession session)
    {
        m_oSession = session;
    }

    // Picks the silent manager when the silent system property is set,
    // otherwise the graphic one.
    private static void createInterfaceManager()
    {
        int mode = GRAPHIC_MODE;
        if (Boolean.getBoolean("oracle.installer.silent"))
        {
            mode = SILENT_MODE;
        }
        if (mode == GRAPHIC_MODE)
        {
            s_oSessionInterfaceManager = new OiifmGraphicInterfaceManager();
        }
        else if (mode == SILENT_MODE)
        {
            s_oSessionInterfaceManager = new OiicSilentInterfaceManager();
        }
    }

    /**
     * The first call fixes the mode, so later changes to the silent property have no effect on the
     * returned instance.
     */
    public static OiicSessionInterfaceManager getInterfaceManager()
    {
        if (s_oSessionInterfaceManager == null)
        {
            createInterfaceManager();
        }
        return s_oSessionInterfaceManager;
    }
    
    
    /**
     * The default performs no page operation and reports 0.
     */
    public int doWizardPageOperation(OiifbWizChainDlgElem currentElem, boolean setFront)  throws
                                      OiifbEndIterateException
    {
    	return 0;
    }

    /**
     * The default shows nothing and reports 1; subclasses that display alerts override it.
     */
    public int displayAlert(String title, String message, int erroSev, int rVal, int inDefVal, int theTimeOut, boolean bModal)
    {
        return  1;
    }
    
    public int displayAlert(String title, String message, int erroSev, int rVal, int inDefVal, int theTimeOut)
    {
        return  1;
    }
    
    
    public void initialize()
    {
    }

    public OiixProgressListener getProgressListener()
    {
        return null;
    }

    public abstract void setProgressListener(OiixProgressListener progListener);

    public void dispose()
    {
    }

    public void disposePreStateChangeElements()
    {
    }

    public abstract OiicInstallCancelHandler getInstallCancelHandler(int type,
            String message, int flags);

    public abstract OiifbIRetry getRetryHandler(String title,
            int numRetriesLeft,
            int severity);

    public abstract OiifbIRetry getRetryHandler(String title, String message,
            int numRetriesLeft,
            int severity,
            boolean passwordType);

    public abstract boolean processLicenceDialog() throws
            OiifbEndIterateException;

    /**
     * Returns null when the startup_location property is unset, LICENSE_LOCATION is missing or
     * empty, or the joined path does not exist. The last case is logged. Otherwise it returns the
     * path, for example startup location S and relative location L joined by concatPath.
     */
    protected String getLicenceFileName()
    {
        String lLocation = null;
        String oracleInstaller = System.getProperty("oracle.installer.startup_location");
        if(oracleInstaller == null)
        {
            return lLocation;    
        }
        String lLicenceRelLocation = OiixOraparam.getOraparamProfileString( "LICENSE_LOCATION", null );
        if( (lLicenceRelLocation == null) || (lLicenceRelLocation.length() == 0))
        {
           return null;
        }
        lLocation = OiixPathOps.concatPath( oracleInstaller, lLicenceRelLocation);
        if (!(new File(lLocation).exists()))
        {
            OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_LICENSE_NOT_FOUND") + lLocation);
            return null;
        }
        return lLocation;
    }

    public abstract String getRootSHMessage(Object[] args, boolean interim);

    public abstract void logMessage(String message);

    public abstract String getDiskLocation(String refCompName, String refCompVersion, int location_type) throws
            OiiiDiskNotFoundException;



    /**
     * Records the new inventory location through the bootstrap, then sets the session's area
     * controls and takes the locks, in that order. The session must be an OiicPullSession; any
     * failure, including a failed cast, shows an alert and returns 1, and success returns 0.
     */
    public int doInvSetupOperations( String inventoryLocation, String operation) throws OiifbEndIterateException
    {
         OiipgBootstrap bootstrap = new OiipgBootstrap();
         try
         {	 
            OiicPullSession session  = (OiicPullSession) getSession();  
            bootstrap.updateInventoryLoc( this , inventoryLocation, operation );
            // Sets location and platform and grabs locks.
            session.setAreaControls(inventoryLocation);
            session.grabLocks();           
                      
         }         
         catch(Exception e)
         {
            String errorMsg = e.getMessage();
            // A null or empty exception message is replaced by the generic inventory-setup error
            // so the alert always has text.
            if (errorMsg == null)
               errorMsg = OiixResourceBundle.getString("S_INV_SETUP_ERR");
               
            if (errorMsg.length() == 0)
                errorMsg = OiixResourceBundle.getString("S_INV_SETUP_ERR");   
               
            displayAlert( OiixResourceBundle.getString("S_INVENTORY_LOC"), 
                          errorMsg, 50, 1 , 
                          1, 20);
            return 1;
         }
         return 0;
    }
    
    public abstract boolean performInvSetupRootOperations(String[] args) throws IOException;
    
    public abstract String getInventoryLocForSetup(String nameKey);

    /**
     * Method used to validate the inventory location.
     *
     * @param inventoryLocation Inventory Location to be checked.
     *
     * @return true if the inventory location is valid else false.
     */
    public boolean validateInvLocForSetup( String inventoryLocation )
    {
        // When the bootstrap says to ignore location checks, the write probe is skipped and a
        // SecurityException no longer fails validation.
        boolean ignoreLocations = false;
        OiipgBootstrap bootstrap = new OiipgBootstrap();
        ignoreLocations = bootstrap.ignoreLocChecks();

        // Validate inventry location.
        if (inventoryLocation == null)
        {
            // Display an error message.
            showMessage(OiixResourceBundle.getString("S_INV_LOC_NULL_ERR"));
            return false;
        }

        // Later checks use the trimmed value, so "  " is rejected like null.
        inventoryLocation = inventoryLocation.trim();
        if (inventoryLocation.length() == 0)
        {
            // Display an error message.
            showMessage(OiixResourceBundle.getString("S_INV_LOC_NULL_ERR"));
            return false;
        }

        File inventoryFile = new File(inventoryLocation);
        try
        {
            if( inventoryFile.exists() )
            {
                if( inventoryFile.isDirectory() )
                {
                    // Check for the existing Platform.
                    if( !OiiiInstallAreaControl.readPlatformFile(inventoryLocation) )
                    {
                        // Display an error message.
                        showMessage(OiixResourceBundle.getString("S_INV_LOC_PLATFORM_ERR",
                                                new Object[]{inventoryLocation}));
                        return false;
                    }
                    
                   if (!ignoreLocations)
                   {
                        boolean bOp = true;
                        // A trailing separator is added so "inv" becomes "inv" plus separator
                        // before install.inventory is appended.
                        if (!inventoryLocation.endsWith(File.separator))
                        {
                           inventoryLocation = inventoryLocation + File.separator;
                        }
                        File invFile = new File(inventoryLocation + "install.inventory");
                        boolean invFileNotExists = !(invFile.exists());            
                        
                        FileOutputStream fos = null;
                        try
                        {
                           // Opening in append mode creates install.inventory if needed without
                           // truncating an existing one. Writing the platform file is the second
                           // part of the probe, and that file is left in place.
                           fos = new FileOutputStream(inventoryLocation + "install.inventory",true);
                           OiiiInstallAreaControl.writePlatformFile(inventoryLocation);
                        } 
                        catch (IOException e) 
                        {
                           bOp = false;
                        }
                        finally
                        {
                           try 
                           {
                                if (fos != null) 
                                {
                                   fos.close(); 
                                }
                           }
                           catch(IOException e) 
                           {
                             bOp = false;
                           }                 
                        }
                           // remove the probe file if it did not exist before
                           if (invFileNotExists)
                           {
                                invFile.delete();              
                           }
                           // Failing to open, write or close during the probe is reported as a
                           // permission problem.
                           if( !bOp )
                           {
                              // Display an error message if there is a File I/O error.
                              showMessage(OiixResourceBundle.getString("S_INV_LOC_PERM_ERR"));
                              return false;
                           }
                        }    
                }
                else
                {
                    // Display a message specifying the location is not a directory.
                    showMessage(OiixResourceBundle.getString("S_INV_LOC_INVALID_ERR"));
                    return false;
                }
            }
            else
            {
                // When inventory directory does not exist. 'mkdirs' will also create the parents of inventory,
                // if they doesn't exists.
                if( !OiixFileOps.mkdirs(inventoryFile) )
                {
                    // Display a message specifying the directory could not be created.
                    showMessage(OiixResourceBundle.getString("S_INV_LOC_CREATE_ERR"));
                    return false;
                }
            }
        }
        catch(SecurityException e)
        {
            // With checks ignored, a SecurityException falls through and the location is accepted.
            if (!ignoreLocations)
            {
                e.printStackTrace();
                // Display a message specifying the permission error.
                showMessage(OiixResourceBundle.getString("S_INV_LOC_PERM_ERR"));
                return false;
            }
        }

        return true;
    }


    /**
     * Method displays an error message.
     *
     * @param msg Error Message
     */
    protected void showMessage(String msg)
    {
        displayAlert(OiixResourceBundle.getString("S_INVENTORY_LOC"), msg, 50, 1 , 1, 20 );
    }
    
    
    public abstract int processConfigTools(OiifwAutoConfigWCDE wcde, boolean expandHomes, OiicInstPostActionsPhase mode, Vector componentsWithSuccessfulConfigs, Vector componentsWithFailedConfigs) throws OiifbEndIterateException;
    
    /**
     * The default reports 1 without any reboot handling.
     */
    public int doRebootOperations()
    {
      return 1;
    }
    
    /**
     * Returns only the advice flag of RESTART_SYSTEM, not its value, so the variable must exist in
     * the session context.
     */
    protected boolean isRestartVariableSet()
    {
       OiisVariable restartVar = 
                  getSession().getSessionContext().
                  getVariable("RESTART_SYSTEM");
       return restartVar.getAdvice();
    }
    
    protected boolean getRestartVarValue()
    {
      OiisVariable restartVar = 
                  getSession().
                  getSessionContext().
                  getVariable("RESTART_SYSTEM");
         
      // The variable's value must be a Boolean, or the cast fails.
      return ((Boolean)restartVar.getValue()).
              booleanValue();
    }
    
	// Sets the progress bar ranges, intital value, and label.
	public abstract void setupInstallProgress(OiifwActionsPhaseWCDE phase, int totalOperations);
	
	/**
	 * True only when NEXT_SESSION has advice and is true while SHOW_ENDSESSION has advice and is
	 * false. For example, NEXT_SESSION true with SHOW_ENDSESSION true gives false.
	 */
	public boolean isNextSessionSet()
   {
      OiicInstallTimeSession session = getSession();
      
      OiisVariable nextSession = session.getSessionContext().
                                       getVariable(OiicSessionContext.NEXT_SESSION);
      OiisVariable showEndSessionWCDE = session.getSessionContext().
                                        getVariable(OiicSessionContext.SHOW_ENDSESSION);
       boolean retVal = false;
       if (nextSession.getAdvice() && (Boolean)nextSession.getValue() &&
            showEndSessionWCDE.getAdvice() && !(Boolean)showEndSessionWCDE.getValue())
       {
          retVal = true;
       }
      return retVal;
   }
   
   /**
    * Returns false after showError for the first failing check. Without an FQID, it fails on
    * multiple network interfaces or a showable hostname. With an FQID, it fails when the name is
    * empty, invalid or cannot be pinged. An FQID that is not fully qualified returns the warning
    * dialog's answer, and everything else returns true.
    */
   public boolean validateHostName(String sIpr, boolean isFQID)  throws OiifbEndIterateException
   {                     
      boolean bMultipleNIC;
      boolean bCanShowHostNameInUI = false;

      bMultipleNIC = OiinNetOps.getNetOps().hasMultipleNICs();
      
      int showHostNameValue = OiixOraparam.getShowHostNameValue();
      // A value of 1 gives true either way; other values defer to the conditional rules.
      if(showHostNameValue != 1)
      {
        bCanShowHostNameInUI = canShowHostNameConditionally(sIpr);
      }
      else
      {
        bCanShowHostNameInUI = true;
      }  

      
      //if no hostname is required and there are multiple NICs or the hostname can be shown in the UI, display an error message
      try
      {
         if (!isFQID && (bMultipleNIC || bCanShowHostNameInUI) )
            throw new Exception(OiixResourceBundle.getString("S_HOSTNAME_ERROR_MULTIPLE_NIC")); 
         
         if(isFQID && (sIpr == null || sIpr.trim().equals("")))
            throw new Exception(OiixResourceBundle.getString("S_HOSTNAME_ERROR_EMPTY"));
         
         // If a hostname is required, it has to be a valid one.
         if ( isFQID && (!OiinNetOps.isValidHostName(sIpr)) )
            throw new Exception(OiixResourceBundle.getString("S_HOSTNAME_ERROR_INVALID"));
            
         // The ping runs whenever the earlier checks pass, but a null result fails only when an
         // FQID is required.
         String ret = OiinNetOps.getNetOps().ping(sIpr);
         if(isFQID && ret == null)
            throw new Exception(OiixResourceBundle.getString("S_HOSTNAME_ERROR_CANNOT_LOOKUP"));
      } 
      //catch the error thrown
      catch(Exception e)
      {
         showError(e.getMessage());
         return false;
      }
      
      String warningMessage = null;

      // Check to see if the hostname is an FQID, if we require it
      if ( isFQID && !OiinNetOps.isFQDN(sIpr))
         warningMessage = OiixResourceBundle.getString("S_HOSTNAME_WARNING_NON_FQDN");

      // If we have a warning to display, display it with its dialog
      if ( warningMessage != null)
         return showHostNameWarning(sIpr, warningMessage);

      return true;
   }
   
   public abstract void showError(String sMsg) throws OiifbEndIterateException;
   
   public abstract boolean showWarning(String sIpr);
   
   // Show a warning dialog for hostname problems
   public boolean showHostNameWarning(String sIpr, String warningMessage) 
   {
      return showWarning(warningMessage);
   }
   
   /**
    *   Return whether the host name should be shown in the UI (based on OraParam) in Cases 1 and 2:
    *   Case 1: Always ON - show hostname to UI as default value
    *   Case 2: Dependent ON : on multiHomed boxes or with a non fully qualified hostname show hostname
    */
   public boolean canShowHostNameConditionally(String sIpr)
   {
     // With value 2, a single interface and a fully qualified name such as host.domain give false,
     // while a short name such as host gives true.
     int showHostNameValue = OiixOraparam.getShowHostNameValue();
     if (showHostNameValue == 1)
     {
       return true;
     }
     else if (showHostNameValue == 2)
     { 
       // support for Control 2
       boolean bMultipleNIC = OiinNetOps.getNetOps().hasMultipleNICs();
       if(bMultipleNIC || !OiinNetOps.isFQDN(sIpr))
       {
         return true;
       }
       else
       {
        return false;
       }
     }
     else
     {
       // Control  0 is default: hide HostName
        return false;
     }
     
   }
	
}
