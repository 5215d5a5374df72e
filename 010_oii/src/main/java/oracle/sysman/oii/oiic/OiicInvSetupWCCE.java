package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard operation that sets up the inventory, writes its properties file and copies the resulting
 * locations into the system properties.
 */
class OiicInvSetupWCCE implements OiifbWizOperation
{

  /** set to true for debugging */
  private static final boolean s_debug         = false;
  /** the debug category */
  private static final int     s_debugCategory = 4;
  /**Filled with all Variables*/
    private OiisVariableOwner m_vo;
  /**To hold whether there is an error in this operation or not*/
    private boolean m_errorOcc = false;
    /**To move to the required operations*/
    private int m_nextInd;
  /**
   * Creates the operation with the variable owner and the index
   * of the next operation.
   */
    public OiicInvSetupWCCE(OiisVariableOwner vo, int nextInd)
    {
    	m_vo = vo;
        m_nextInd = nextInd;
    }

  /**
   * Nothing to dispose.
   */
	public void dispose()
	{
	}

  /**
   * Logs the start of the inventory setup.
   */

	public void initialize()
	{
      OiiolTextLogger.appendText(OiixResourceBundle.getString("S_TL_INIT_SAV_SETUP"));
	}

  /**
   * Runs the inventory setup operations for the chosen inventory
   * location and UNIX group.
   * @param back whether the wizard is going back through this step.
   * @return 1 going back, otherwise the status of the inventory
   * setup operations, where 1 means an error.
   */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_TL_DOOP_INVSETUP"));

        // Going back returns 1 and touches nothing.
        if (back)
            return 1;

        OiipgBootstrap bootstrap = new OiipgBootstrap();

        OiisVariable invloc = m_vo.getVariable(OiicSessionContext.INVENTORY_LOCATION);
        String invLoc = (String)invloc.getValue();
        OiisVariable unixgn = m_vo.getVariable(OiicSessionContext.UNIX_GROUP_NAME);
        String uxname = (String)unixgn.getValue();

        int status = OiicSessionInterfaceManager.getInterfaceManager().doInvSetupOperations(invLoc, uxname);

        // On status 1, the input to revisit is flagged: the UNIX group if one is needed, otherwise
        // the inventory location.
        if(status == 1)
        {
            if(bootstrap.isUnixGroupNeeded())
                unixgn.setAdvice(false);
            else invloc.setAdvice(false);
        }
		else
        {
            if (status != 1)
            {
                // The properties file is written first because setSystemProperties loads it back
                // from the inventory location.
                saveInvProperties(invLoc, uxname);

                setSystemProperties(invLoc);
            }
        }
        return status;

    }



     /**
      * The scratch and native extract paths come from the scratch path property, while the log and
      * library locations are the inventory location. This always returns false.
      */
     private boolean saveInvProperties(String sInvLoc, String sUXName)
	 {
	   new OiipgBootstrap();
       Properties properties = null;
       String sHomeLoc = System.getProperty("oracle.installer.scratchPath");

       properties = new Properties();

       OiipgPropertyLoader.setPropertiesScratchPath(properties, sHomeLoc);

       OiipgPropertyLoader.setPropertiesNativeExtractDir(properties, sHomeLoc);

       OiipgPropertyLoader.setPropertiesLogLoc(properties, sInvLoc);
       OiipgPropertyLoader.setPropertiesLibLoc(properties, sInvLoc);

       writeLocationFile(properties, sInvLoc);
	   return(false);
	}

    private void setSystemProperties(String sInvLoc)
    {
		OiipgPropertyLoader prLoader = new OiipgPropertyLoader();
	    try
        {
	        Properties properties = prLoader.loadInstallerProperties(sInvLoc);
	        Properties sysProperties = System.getProperties();

	        // An existing scratch path is kept. Only a missing one is filled from the file.
	        if (sysProperties.get("oracle.installer.scratchPath") == null)
	        {
	            sysProperties.put("oracle.installer.scratchPath", OiipgPropertyLoader.getPropertiesScratchPath(properties));
	        }

	        sysProperties.put("oracle.installer.log_loc" , OiipgPropertyLoader.getPropertiesLogLoc(properties));
	        sysProperties.put("oracle.installer.lib_loc" , OiipgPropertyLoader.getPropertiesLibLoc(properties));
	        // The native library directory is the library location; the action libraries append
	        // file names to it, so it ends with a separator.
	        sysProperties.put("oracle.installer.NatLibDir",OiixPathOps.directorify(OiipgPropertyLoader.getPropertiesLibLoc(properties)));
	        System.setProperties(sysProperties);
	    }
	    catch (IOException ioe)
        {
	        //Produce error
			exitWithErrMsg(OiixResourceBundle.getString("S_ERROR_LOAD_PROP"));
	    }
	}

    // Inner function that prints an error message and exits
    private void exitWithErrMsg(String errMsg)
    {
       OiifmAlert.displayError(errMsg);
       System.exit(OiicExitCode.S_EXIT_FAILURE);

    }

    public int getNext()
    {
        return m_nextInd;
    }

 /**
   * write the location file <b>oraInstaller.properties</b>
   * @param properties -  Properties to write
   * @param locName    -  Location name
  */
    public static void writeLocationFile(Properties properties, String locName)
    {
        FileOutputStream fileOut = null;
        // Example: an inventory location /u01/inv gives /u01/inv/oraInstaller.properties on UNIX.
        String fileName = locName + File.separatorChar + "oraInstaller.properties";

       // A null argument writes a file that holds only the header comment.
       if (properties == null)
           properties = new Properties();

         try
         {
            fileOut = new FileOutputStream(fileName);
            properties.save(fileOut, "Oracle Installer Properties -FallBack");
            fileOut.close();
         }

         catch(IOException io)
         {
            //There is nothing that we can do if the IO fails while writing,
            //so print the stack trace and get out.

            io.printStackTrace();
         }

    }

    /**
     * Deletes the inventory working directories and files, then
     * removes the emptied parent directories.
     */
    private void cleanInvDir(String sTopInvLoc)
    {
        String sTopInvLocN = OiixPathOps.getNativeForm(sTopInvLoc);
        String [] workDirs = {"Components", "Queries", "Dialogs", "locks"};
        String [] workFiles = {"oraInstaller.properties", "installActions.log", "installActionsBackUp.log"};

        File f = null;
        String pth = "";

        for(int i = 0; i < workDirs.length; i++)
        {
            f = new File(sTopInvLocN, workDirs[i]);
            OiixFileOps.recdelete(f);
        }

        for(int i = 0; i < workFiles.length;i++)
        {
           f = new File(sTopInvLocN, workFiles[i]);
           f.delete();
        }

        // Starting from the parent of the last deleted file, each ancestor directory is deleted
        // until a delete fails. That stops at the first directory that is not empty or cannot be
        // removed.
        do
        {

          pth = f.getParent();
          f = new File(pth);

        }while(f.delete());
    }
}
