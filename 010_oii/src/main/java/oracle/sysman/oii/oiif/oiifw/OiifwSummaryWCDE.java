/*
 * Writes an install summary into the log through the session interface manager. It also records
 * the session's inputs once, when the wizard is in record mode. doOperation caches the interface
 * manager and the installed and staged inventories, runs the superclass step, and records unless
 * that step returns 1. logDialog then writes a delimited report in four parts: global settings,
 * languages, disk space per volume (and per remote cluster node), and the products grouped by kind
 * of change. The logging path reads fields that only doOperation assigns, so it depends on
 * doOperation having run first.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifwSummaryWCDE extends OiifbWizChainDlgElem {

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 1024;

  /**
   * Cast from the variable owner's session in the constructor; the plan, dependency engine,
   * session context and inventory access used by every section are all reached through it.
   */
  OiicInstallSession m_instSession;
  /**
   * Guards record() so the session is recorded at most once per instance. It is set only after
   * m_instSession.record() returns, so a call that throws leaves it false and a later call tries
   * again.
   */
  boolean m_bRecord = false;
  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpSummaryPanel";

  /**
   * Assigned in doOperation; logMessage sends every summary line through it.
   */
  private OiicSessionInterfaceManager m_interfaceManager;
  /**
   * Assigned in doOperation; getCompDisplayName uses it for components already on the machine or
   * being removed.
   */
  private OiiiInstallInventory m_inventory;
  /**
   * Assigned in doOperation; getCompDisplayName uses it for components coming from the source
   * being installed.
   */
  private OiiiStageInventory m_stageInventory;
  
  /**
   * Indent placed before volume lines, language names and every component name returned by
   * getCompDisplayName.
   */
  private static final String s_sSpace = "   ";
  private static final String s_sDelim = "-----------------------------------------------------------------------------";


  /**
   * Configures the element: display is controlled by the SHOW_SUMMARY session variable, with its
   * own help key, the summary panel class and page ID 101. The cast throws ClassCastException if
   * the owner's session is not an OiicInstallSession.
   */
  public OiifwSummaryWCDE(OiisVariableOwner varOwner) {
    super(varOwner);
    m_instSession = (OiicInstallSession)varOwner.getSession();
    setDisplayControlVariable(OiicSessionContext.SHOW_SUMMARY);

    setHelpKey("OiifwSummaryWCDE");

    setWizPanelClassName(OiifwSummaryWCDE.s_panelClass);
    m_wizardPageID = 101;
  }

  public void dispose() {
    super.dispose();
  }

  public void setWizPanel() {
  }


  public int getNext() {
    return -1;
  }


  public int doOperation(boolean back) throws OiifbEndIterateException {

    // These three fields are reread on every call, so a later logDialog sees the inventories
    // current at the last step rather than those from construction.
    m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();  

    m_inventory = m_instSession.getInstallAreaControl().getInstallInventory();  
    m_stageInventory = m_instSession.getSourceAccess().getStageInventory();
    
    int result = super.doOperation(back);
    
    // record unless the user went back
    if (result != 1) {
      record();
    }  

    return result;
  }
  
  public String getDisplayName() {
    return OiixResourceBundle.getString("S_SUMMARY");
  }


 /*
  * Record the inputs provided during this session 
  *
  * Inputs:
  *  none
  * Returns:
  *  none
  *
  */

  public void record() {
    // Only acts in record mode. Any exception from recording is caught and dropped, so a failed
    // record never stops the wizard step.
    if ( OiicPullSession.isRecordMode() ) {
      try {
        if ( !m_bRecord ) {
          m_instSession.record();
          
          m_bRecord = true;
        }
      } catch (Exception e) {
        // Do not throw exception for this one
      }
    }
  }


/**
 * Adds the summary after whatever the superclass logs for the dialog.
 */
protected void logDialog() {
	
	super.logDialog();
	
	writeSummaryInformation(OiicPullSession.isSilentMode());
}

/**
 * This method writes information about summary to log file.
 *
 */

private void writeSummaryInformation(boolean bdo) {

	// Sections are written in a fixed order between two delimiter lines: global settings,
	// languages, space, then products.
	logMessage(s_sDelim); 
	logMessage(OiixResourceBundle.getString("S_SUMMARY"));
	
    // writes summary category global settings information
    writeGlobalSettingsInfo();
    //writes summary category product language information
    writeProductLanguageInfo();
    //writes summary category space information
    writeSpaceInfo();
    //writes summary category product information
    writeProductInfo(); 
    
    logMessage(s_sDelim);
	
 
}

/**
 * This method writes summary product information to log file.
 */

private void writeProductInfo() {
	
	// Localized headings for each product group; each is followed by the S_PRODUCTS text formatted
	// with that group's count.
	String sUninstall = OiixResourceBundle.getString("S_DEINSTALL");
	String sReinstall = OiixResourceBundle.getString("S_REINSTALL");
	String sDowngrades = OiixResourceBundle.getString("S_DOWNGRADES");
	String sUpgrades= OiixResourceBundle.getString("S_UPGRADES");
	String sNewInstalls = OiixResourceBundle.getString("S_NEW_INSTALL");
	String sInstalledinMachine = OiixResourceBundle.getString("S_INMACHINE");
	
    int iReinstallCount = 0;
    int iDowngradeCount = 0;
    int iUpgradeCount = 0;
    int iNewInstallCount = 0;
    int iPatchCount = 0;
    int iBundledCount = 0;
	int iCompCount;
	
    // Components the session plan reports as successfully added; they decide which non-patch
    // candidates are listed.
    Vector vSuccessfulComps = m_instSession.getSessionPlan()
	                  .getSuccessfulAdditions(10);

    // Pairs of component ID and home that the dependency engine will install; each carries an
    // install type used for grouping below.
    Vector vCompsToInstallAsOh = m_instSession.getDepEngine().getCompsToInstallAsOhVector();

    Vector vSelectedPS = m_instSession.getDepEngine().getSelectedPatchSetsAsOhVector();

    Vector vNewInstallComps = new Vector(10, 10);

    Vector vReinstallComps = new Vector(5, 1);
    
    Vector vUpgradesTo = new Vector(5, 1);

    Vector vDowngradesTo = new Vector(5, 1); 

	iCompCount = vCompsToInstallAsOh.size();

	// A candidate is listed if its type is 4, or if its ID appears in the successful additions. It
	// is then filed by install type: 0 new, 1 upgrade, 2 reinstall, 3 downgrade. Any other value
	// is skipped.
	for (int i = 0; i < iCompCount; i++) { 

      OiiiCompIdOhPair CmpandOh = (OiiiCompIdOhPair)vCompsToInstallAsOh.elementAt(i);
      OiiiCompInstallID CmpInstallID = CmpandOh.getCompID(); 
      boolean bAppend = false;

		// if just a patch, only print accepted comp im summary
		// which is handled via vSelectedPS
		// else
		// must be part of vSuccessfulComps

		if ((CmpInstallID.getCompType() == 4)  
				|| (OiixVectorOps.vectIndexOf(vSuccessfulComps, CmpInstallID) != -1))  {

			bAppend = true;
		}
		
		if (bAppend) {
			      
                // Names of components being installed come from the stage inventory, since they
                // may not yet be in the installed one.
                String componentName = getCompDisplayName(CmpInstallID, true);

                switch (CmpandOh.getCompInstallType()) {

					case 0:
						vNewInstallComps.addElement(componentName);
						iNewInstallCount++;
		                break;

					case 1:
						vUpgradesTo.addElement(componentName);
						iUpgradeCount++;
		               break;

					case 2:
						vReinstallComps.addElement(componentName);
						iReinstallCount++;
						break;

					case 3:
						vDowngradesTo.addElement(componentName);
						iDowngradeCount++;

					default:
						break;
				}
		}
	}

    Object oSection = null;

    // Groups print in the order new, reinstall, upgrade, downgrade, and empty groups print
    // nothing. For example, three new installs give the new-install heading with S_PRODUCTS
    // formatted with 3, then three indented names.
    if (iNewInstallCount != 0 ) {
    	Integer iCount = new Integer(iNewInstallCount);
    	String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        logMessage(sNewInstalls+ desc );
        for (int i = 0, iSize = vNewInstallComps.size(); i < iSize; i++) {
          logMessage((String)vNewInstallComps.elementAt(i));
        }
    }

    if (iReinstallCount != 0 ) {
    	Integer iCount = new Integer(iReinstallCount);
    	String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        logMessage(sReinstall+ desc );
        for (int i = 0, iSize = vReinstallComps.size(); i < iSize; i++) {
          logMessage((String)vReinstallComps.elementAt(i));
        }
    }
    
    if (iUpgradeCount != 0) {
    	Integer iCount = new Integer(iUpgradeCount);
    	String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        logMessage(sUpgrades+ desc );
        for (int i = 0, iSize = vUpgradesTo.size(); i < iSize; i++) {
          logMessage((String)vUpgradesTo.elementAt(i));
        }
    }

    if (iDowngradeCount != 0) {
    	Integer iCount = new Integer(iDowngradeCount);
    	String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        logMessage(sDowngrades + desc );
        for (int i = 0, iSize = vDowngradesTo.size(); i < iSize; i++) {
          logMessage((String)vDowngradesTo.elementAt(i));
        }
       }

     // Already-installed components are named from the installed inventory (flag false), using the
     // home index the session holds for each ID.
     Vector vAlreadyInstalledComps = m_instSession.getDepEngine().getAlreadyIntalledCompsAsOhVector();

     iCompCount = vAlreadyInstalledComps.size();

     if (iCompCount != 0) {
    	Integer iCount = new Integer(iCompCount);
    	String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        String change = sInstalledinMachine + desc;
        logMessage(change);
        for (int i = 0; i < iCompCount; i++) {
          String componentName = getCompDisplayName(((OiiiCompIdOhPair)vAlreadyInstalledComps.elementAt(i))
		                                             .getCompID(),
		  false);
          logMessage(componentName);
        }
      }

      // Components to remove are named the same way, from the installed inventory, under the
      // deinstall heading.
      Vector vCompsToDeinstall = m_instSession.getDepEngine().getCompsToRemove();

      iCompCount = vCompsToDeinstall.size();

      if (iCompCount != 0) {
        Integer iCount = new Integer(iCompCount);
        String desc = OiixResourceBundle.getString("S_PRODUCTS", new Object[]{iCount});
        String change = sUninstall + desc;
        logMessage(change);
        for (int i = 0; i < iCompCount; i++) {
          String componentName = getCompDisplayName(((OiiiCompIdOhPair)vCompsToDeinstall.elementAt(i))
		                                             .getCompID(),
		  false);
          logMessage(componentName);
        }
      }

  }


  

  
/**
 * This method writes summary category space information to log file.
 */

private void writeSpaceInfo() {
    
	// writes space category header
	logMessage(OiixResourceBundle.getString("S_SUMMARY_TREE_SPACE"));

	// Each trace line in this method is written only when the log level is at or above trace, so
	// the checks cost nothing at normal levels.
	if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
		OiiolTextLogger.writeLogWithTimeAndTrace("Before getDepEngine", OiiolTextLogger.STR_LOG_TRACE);
	}
	OiiodDepEngine oiiodDepEngine = m_instSession.getDepEngine();
	
	if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
		OiiolTextLogger.writeLogWithTimeAndTrace("Before getRequiredSpace", OiiolTextLogger.STR_LOG_TRACE);
	}
	// Returns four parallel vectors indexed by volume: volume paths, required space, temporary
	// space and NLS space. Entry i of each refers to the same volume.
	Vector[] space = oiiodDepEngine.getRequiredSpace(false);
	
	if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
		OiiolTextLogger.writeLogWithTimeAndTrace("Before variable initialization", OiiolTextLogger.STR_LOG_TRACE);
	}
	Vector vDiskVolumes = space[0];
	Vector vOiiodDepEngineSpace = space[1];
	Vector vOiiodDepEngineTempSpace =space[2];
	Vector vOiiodDepEngineNLS = space [3];
	
	int iVolumeCount = vDiskVolumes.size();
	
	long lSpace;
	long lTempSpace;
	long lNLSSpace;
	String sSpacetobeused;
	String sSpaceVolumeFree = "";

	OiipgFileSystem fileSystem = new OiipgFileSystem(); 
		
	// More than one node name marks a cluster install and enables the per-node section below. A
	// null or single-entry array means local volumes only.
	String vaOhNodes[] = (String [])m_instSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
	
	boolean isGrid = false;
	boolean bIsVolShared = false;
	ClusterCmd clsCmd = new ClusterCmd();
	
	if (vaOhNodes != null && vaOhNodes.length > 1) {
		isGrid = true;
	}
	
    if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
        OiiolTextLogger.writeLogWithTimeAndTrace("Before loop", OiiolTextLogger.STR_LOG_TRACE);
    }	        
	for (int i = 0; i < iVolumeCount; i++) {

		String sVolume = (String)vDiskVolumes.elementAt(i);
		//make sure the volume ends with a separator
		if(!sVolume.endsWith(File.separator)) {
			sVolume += File.separatorChar;
		}
		lSpace = ((Long)vOiiodDepEngineSpace.elementAt(i)).longValue();
		lTempSpace = ((Long)vOiiodDepEngineTempSpace.elementAt(i)).longValue();
		lNLSSpace = ((Long)vOiiodDepEngineNLS.elementAt(i)).longValue();
		// The total shown is required plus temporary plus NLS. For example, 100 + 20 + 5 bytes
		// gives 125, and that total is what gets compared with free space.
		lSpace += lTempSpace + lNLSSpace;
		
		// The second argument selects the display format; the total uses format 1 and the
		// temporary amount format 2.
		sSpacetobeused = OiixPathOps.getDiskSpaceString(lSpace, 
                1);
	    
        String sSpacetobeusedTemp =  OiixPathOps.getDiskSpaceString(lTempSpace, 
                2);
		
		if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
            OiiolTextLogger.writeLogWithTimeAndTrace("Before getVolumeFreeSpace", OiiolTextLogger.STR_LOG_TRACE);
        }	        
		long lfreeSpaceonVolume = fileSystem.getVolumeFreeSpace(sVolume);
        
		if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
            OiiolTextLogger.writeLogWithTimeAndTrace("after getVolumeFreeSpace:" + sVolume + ":" + lfreeSpaceonVolume, OiiolTextLogger.STR_LOG_TRACE);
        }	        
		sSpaceVolumeFree = OiixPathOps.getDiskSpaceString(lfreeSpaceonVolume, 
                1); 
		
		//if required space > volume free space use the other display format
		if (lSpace > lfreeSpaceonVolume)
		{
		    sSpaceVolumeFree = OiixPathOps.getDiskSpaceString(lfreeSpaceonVolume, 
                2); 
		}
			
		//	Format the string
		String sFinalString2;
		
		// With temporary space, four parameters are used. If the total exceeds the temporary
		// amount, S_SUMMARY_INFO_SPACE2 shows both values. Otherwise S_SUMMARY_INFO_SPACE3 shows
		// the temporary string in slot 1: for example, required 0, temp 50, NLS 0 gives a total of
		// 50, which is not greater than 50. Without temporary space, S_SUMMARY_INFO_SPACE takes
		// three parameters.
		if (lTempSpace > 0) {
			String aParams[] = new String[4];
			aParams[0] = sVolume;
			aParams[1] = sSpacetobeused;
			aParams[2] = sSpacetobeusedTemp;
			aParams[3] = sSpaceVolumeFree;
			
			if (lSpace > lTempSpace) {
				sFinalString2 = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE2"), aParams);
			}
			else {
				aParams[1] = sSpacetobeusedTemp;
				sFinalString2 = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE3"), aParams);
			}
		}
		else {
			String aParams[] = new String[3];
			aParams[0] = sVolume;
			aParams[1] = sSpacetobeused;
			aParams[2] = sSpaceVolumeFree;
			
			sFinalString2 = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE"), aParams);
		}
		
		//don't print summary space info if needed space is 0
		if(lSpace > 0){
			logMessage(s_sSpace + sFinalString2); 
		}
        
	}
	
	//format and print volume information of the remote nodes when more than one node is present
	
	if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
        OiiolTextLogger.writeLogWithTimeAndTrace("before cluster info", OiiolTextLogger.STR_LOG_TRACE);
    }	        
	// The second pass over the same volumes runs only for clusters. The required amount here is
	// the plain required space from space[1], without the temporary or NLS parts.
	if (isGrid) {
		if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
            OiiolTextLogger.writeLogWithTimeAndTrace("before cluster volume loop", OiiolTextLogger.STR_LOG_TRACE);
        }	        
		for (int i = 0; i < iVolumeCount; i++) {
		
			String sVolume = (String)vDiskVolumes.elementAt(i);
			//make sure the volume ends with a separator
			if(!sVolume.endsWith(File.separator)) {
				sVolume += File.separatorChar;
			}
			lSpace = ((Long)vOiiodDepEngineSpace.elementAt(i)).longValue();
			sSpacetobeused = OiixPathOps.getDiskSpaceString(lSpace, 
				                1);
			
			try {
				OiipgDetectCluster detect = OiipgDetectCluster.getDetectCluster();
				
				if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
	                OiiolTextLogger.writeLogWithTimeAndTrace("before isShared():" + sVolume, OiiolTextLogger.STR_LOG_TRACE);
	            }	        				
				
				// Asks whether the volume is shared across the listed nodes, as seen from the
				// local node. If the check throws, the stack trace is printed and the flag keeps
				// its prior value.
				if(Cluster.isShared( sVolume, vaOhNodes, detect.getLocalNodeName() ))
				{
					bIsVolShared = true;
				}

				if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
                      OiiolTextLogger.writeLogWithTimeAndTrace("after isShared():" + sVolume + ":" + bIsVolShared, OiiolTextLogger.STR_LOG_TRACE);
                }	               	
					
			} catch (SharedDeviceException e) {
				e.printStackTrace();
			}

			// For an unshared volume, the free space of each remote node is listed under the
			// S_REMOTE_NODES heading.
			if (!bIsVolShared) {

				if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
                      OiiolTextLogger.writeLogWithTimeAndTrace("before get space for cluter volume", OiiolTextLogger.STR_LOG_TRACE);
                }	               				
				
				String remoteNodes = OiixResourceBundle.getString("S_REMOTE_NODES");
				logMessage("        " + remoteNodes);

				long lfreeSpaceinNode = 0;
				String sRetvalue = null;

				// Starts at index 1, so the first entry of the node list is never queried here.
				for (int iNode = 1; iNode < vaOhNodes.length; iNode++)
				{
					String nodeline = vaOhNodes[iNode];			    
					logMessage("            "+nodeline);
					try {
						
						if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
                            OiiolTextLogger.writeLogWithTimeAndTrace("before clsCmd.getFreeSpace:" + vaOhNodes[iNode] + ":" + sVolume, OiiolTextLogger.STR_LOG_TRACE);
                        }	        					
						//GetFreeSpace will return a long value
						lfreeSpaceinNode = clsCmd.getFreeSpace(vaOhNodes[iNode], sVolume);

						if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
                            OiiolTextLogger.writeLogWithTimeAndTrace("before clsCmd.getFreeSpace:" + vaOhNodes[iNode] + ":" + sVolume + ":" + lfreeSpaceinNode, OiiolTextLogger.STR_LOG_TRACE);
                        }		        				
						
					} catch (ClusterException e) {
						e.printStackTrace();
					}
					
					// For example, a node reporting 2048 is shown as 2,048,000 bytes.
					sSpaceVolumeFree = OiixPathOps.getDiskSpaceString(( lfreeSpaceinNode * 1000 ), //convert KB to Bytes
							1);  
					
					if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
                          OiiolTextLogger.writeLogWithTimeAndTrace("after getDiskSpaceString:" + vaOhNodes[iNode] + ":" + sVolume, OiiolTextLogger.STR_LOG_TRACE);
                    }	                   						
					
					//	Format the string
					String aParams[] = new String[3];
					aParams[0] = sVolume;
					aParams[1] = sSpacetobeused;
					aParams[2] = sSpaceVolumeFree;

					String sFinalString2 = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_SUMMARY_INFO_SPACE"), aParams);
					logMessage("                "+sFinalString2);
				}
			}
		}

	}
	if (OiiolTextLogger.getLogLevel() >= (OiiolTextLogger.LOG_TRACE)) {
        OiiolTextLogger.writeLogWithTimeAndTrace("returning from writeSpaceInfo", OiiolTextLogger.STR_LOG_TRACE);
    }	        
}	

/**
 * Patch installs (type 4) list the union of languages from the patchset's components. Other
 * installs list the SELECTED_LANGUAGES codes converted to locales. Each locale is printed under
 * its installer display name, or under the JDK language name when that name is null.
 */
private void writeProductLanguageInfo(){
	//writes summary category language info
	logMessage(OiixResourceBundle.getString("S_SUMMARY_TREE_LANG"));
	OiicSessionContext oiicSessionContext = m_instSession.getSessionContext();
	OiisVariable oiisVariable = null;
	Vector languages;

	//Initialize Component id
	OiiiCompInstallID compInstallId = m_instSession.getSelTopLevelCompID();
			
	//get language if component is not a patch
	// if patch, then all languages available
	
	if (compInstallId.getCompType() != 4) {

		oiisVariable = oiicSessionContext.getVariable(OiicSessionContext.SELECTED_LANGUAGES);
		String[] langcodes = (String [])oiisVariable.getValue();

		languages = OiixLanguage.getLangsVector(langcodes);
	}
	else {
		languages = getPatchsetLangs();
	}
	
	//get language Name and write them to the summary category
	for (int i = 0; i < languages.size(); i++) {
		
		Locale lang_locale = ((Locale)languages.elementAt(i));
		String language = OiixLanguage.getDisplayName(lang_locale);

		if (language == null) {
			//fall back to the locale's own language name
			language = lang_locale.getDisplayLanguage();
		} // end of if

		logMessage(s_sSpace + language);
    }//end of for loop
}
     
   /**
	 * This method returns a vector of locales corresponding to
	 * the patchset languages.
	 * 
	 * @return Vector 
	 */
	public Vector getPatchsetLangs() {
		// Collects the distinct locales of every successfully added component of type 2, using the
		// Hashtable as a set so a locale shared by several components appears once. The result
		// follows the table's key order, not input order, and is empty when no such component
		// exists.
		OiiiCompInvEntry pCompInv;
		 Vector vSuccessfulComps = m_instSession.getSessionPlan()
		       .getSuccessfulAdditions(10);
		
		Hashtable langVector = new Hashtable(5);
	
		
		Locale l;
		int iCount = vSuccessfulComps.size();
	
		for (int i = 0; i < iCount; i++) {
			pCompInv = (OiiiCompInvEntry)vSuccessfulComps.elementAt(i);
			if (pCompInv.getCompInstallID().getCompType() == 2) {
				Vector langs = pCompInv.getLanguages();
				
				for (int j = 0, ijCount = langs.size(); j < ijCount; j++) {
					l = (Locale)langs.elementAt(j);
					if (langVector.get(l) == null)
						langVector.put(l, l);
				}	
			}
		}
		Vector vlangs = new Vector(langVector.size());
		
		for (Enumeration e = langVector.keys(); e.hasMoreElements();)
			vlangs.addElement(e.nextElement());
		
		return vlangs;
	}

	/**
	 * Logs the source location, the home path with its name, and one line per cluster node when
	 * node names are set. When the first selected top-level component has type 1, it also logs the
	 * name of the install type whose ID is held in INSTALL_TYPE_ID, looked up in that component's
	 * staged dependency info.
	 */
	private void writeGlobalSettingsInfo(){
		//write summary category global setting info
		logMessage(OiixResourceBundle.getString("S_SUMMARY_TREE_GS"));
		OiicSessionContext oiicSessionContext = m_instSession.getSessionContext();
		OiisVariable oiisVariable = null;
		//writes the global setting info
		oiisVariable = oiicSessionContext.getVariable(OiicSessionContext.FROM_LOCATION);
		String sFromLocation = (String)oiisVariable.getValue();
		
		String aParams[] = new String[1];
		aParams[0] = sFromLocation;
		String sFinalString = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_STAGE"), aParams);
		
		logMessage("    " + sFinalString);
		
		OiisVariable OracleHomeVariable = oiicSessionContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
		OiisVariable OracleHomeNameVariable = oiicSessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
		aParams = new String[2];
		aParams[0] = (String)OracleHomeVariable.getValue();
		aParams[1] = (String)OracleHomeNameVariable.getValue();
		sFinalString = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_OH"), aParams);
	
		logMessage("    " + sFinalString);

		String[] OhNodes =
		  (String[])oiicSessionContext.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES)
		                                    .getValue();
	
		if (OhNodes != null)
		{
			aParams = new String[1];
			
			for (int index = 0; index < OhNodes.length; index++)
			{
				aParams[0] = OhNodes[index];
				sFinalString = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_NODES_INFO"), aParams);
				logMessage("    " + sFinalString);	
			}
		}
	
		// Only the first selected top-level component decides whether the install type line is
		// written.
		OiiiCompInstallID compInstallId = m_instSession.getSelTopLevelCompIDs()[0];
		if(compInstallId.getCompType() == 1){
			OiiiStageCompInvEntry pStageInvEntry = m_instSession.getSourceAccess().getStageInventory().getStageCompInvEntry(compInstallId);
			oiisVariable = oiicSessionContext.getVariable(OiicSessionContext.INSTALL_TYPE_ID);
			String installTypeId = (String)oiisVariable.getValue();
			OiisDepMode pDepMode = pStageInvEntry.getDepInfo().getDepMode(installTypeId );
			String installType = pDepMode.getName();
			aParams = new String[1];
			aParams[0] = installType;
			sFinalString = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_IT"), aParams);
			logMessage("    " + sFinalString);	
		}	
	
	}
	
	//wrapper for logging to the ui and the log file
	
	private void logMessage(String s) {
		// Throws NullPointerException if called before doOperation has set m_interfaceManager.
		m_interfaceManager.logMessage(s);
	}	

	/**
	 * Looks the ID up in the stage inventory when the flag is true, or in the installed inventory
	 * under the session's home index when it is false, and returns the full display name with the
	 * s_sSpace indent.
	 */
	private String getCompDisplayName(OiiiCompInstallID oiiiCompInstallID,
			boolean bFromStageInventory) {

		OiiiCompInvEntry compEntry = null;
		if (bFromStageInventory)
			compEntry = m_stageInventory
					.getStageCompInvEntry(oiiiCompInstallID);
		else
			compEntry = m_inventory.getCompInvEntry(oiiiCompInstallID, m_instSession.getHomeIndex(oiiiCompInstallID));

		return s_sSpace + compEntry.getFullDisplayName();
	}
}
