/*
 * Runs an installer session that clones an Oracle home already present on disk into the inventory,
 * built on the pull session. The constructor finds the inventory location and opens the install
 * area. initSession then points the source location at the home's own
 * inventory/Scripts/products.jar and loads computeAtCloneVars.txt from the same directory.
 * getIterElements orders the wizard steps. The inner clone-mode step attaches the home, refuses
 * non-clonable components unless forced, and applies the oraparam PRECLONE_CHECK paths for
 * libraries, templates and scripts. saveInventoryWithUpdate links patches to their base components
 * before the inventory is written.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbUIManager;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwCloneDepCalcWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwHostNameWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwInvLocWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwValidateHomeVarsWCCE;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageInvEntryNotFoundException;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCompLoadingException;
import oracle.sysman.oii.oiis.OiisComputeAtCloneVars;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class implements the logic to drive a clone session.
 */
public class OiicCloneSession extends OiicPullSession
{
	/**
	 * Wizard step placed third by getIterElements. All of its work is done in initialize. It uses
	 * the session's shared m_installInv and stores the home index through setOHIndex, which the
	 * later steps and saveInventoryWithUpdate read back with getOHIndex.
	 */
	private class OiifwCloneModeInvSetupWCCE implements OiifbCondWizOperation
	{
		private OiisVariableOwner m_vo;
		/**
		 * Returned unchanged by getNext; getIterElements sets it to the position of the step that
		 * follows this one.
		 */
		private int m_nextInd;

		/**
		 * Section and key names read from the oraparam profile. Each key's value is a path, and an
		 * empty default means that update is skipped.
		 */
		private final static String S_PRECLONE_CHECK = "PRECLONE_CHECK";
		private final static String S_LIBRARIES = "LIBRARIES";
		private final static String S_SCRIPTS = "SCRIPTS";


		private final static String S_TEMPLATES = "TEMPLATES";
		public OiifwCloneModeInvSetupWCCE(OiisVariableOwner varOwner, int nextIndex)
		{
			m_vo = varOwner;
			m_nextInd = nextIndex;
		}

		/**
		 * The order matters. The home is attached before getHomeWithLocation looks it up, and
		 * setOHIndex runs before updateLibraries, saveTemplates and saveScripts, which all read
		 * getOHIndex.
		 */
		public void initialize() throws OiifbEndIterateException
		{
			// Attach the ORACLE_HOME to the inventory and prepare it for cloning.

			OiisVariable o_oracleHome = (OiisVariable) m_vo.
			                            getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
			String oracleHomeStr = (String) o_oracleHome.getValue();

			    OiisVariable o_oracleName = (OiisVariable) m_vo.
			                           getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
			  try
                        { 
                          OiisVariable cn = (OiisVariable)m_vo.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
                          // The cluster node list is set to an empty array before the home is
                          // attached; any failure here ends the wizard iteration.
                          String[] nodes = new String[0];
                          cn.setValue(nodes);
                        }
                        catch(Throwable th)
                        {
                         th.printStackTrace();
                         throw new OiifbEndIterateException(""+th);
                         
                        }
                        
                         try
                         {
                          m_installInv.attachHome((String)o_oracleName.getValue(),  (String)o_oracleHome.getValue(),
                                                          0, 
                                                          new int[] {0});
                         }
                         catch(Throwable th)
                         {
                          th.printStackTrace();
                          // The exception message is used as a MessageFormat pattern whose {0}
                          // argument is the home type string, so the user sees it with that
                          // placeholder filled in.
                          String insName = th.getMessage();
                          
                          //Insert the home type string
                          Object[] oroot = {OiiiOracleHomeInfo.getHomeTypeString(0)};
                          OiifmAlert.displayError( MessageFormat.format(
                                                                          insName, oroot));

                          throw new OiifbEndIterateException(""+th);

                         }
			try
			{
				OiisVariable o_log = (OiisVariable)m_vo.
				                     getVariable(OiicSessionContext.LOG_LOCATION);
				// Configuration logs go to <home>/cfgtoollogs; a failure here is only printed and
				// the clone carries on.
				o_log.setValue(OiixPathOps.concatPath(oracleHomeStr, "cfgtoollogs"),
					       true);
				OiiolTextLogger.setConfigLogLoc(oracleHomeStr);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			OiiiOracleHomeInfo homeInfo = m_installInv.
			                              getHomeWithLocation((String) (
			                                                    o_oracleHome.
			                                                    getValue()));
			// The index found here is the one every getOHIndex call in this session returns from
			// now on.
			setOHIndex(homeInfo.getIndex());

			// get the non-clonable components
			Vector nonClonableComps = getNonClonableComps(homeInfo.getIndex());
			// The warning lists each non-clonable component's display name on its own tab-indented
			// line.
			if ( (nonClonableComps != null) && !nonClonableComps.isEmpty())
			{
				// log a warning
				OiiolTextLogger.appendText(OiixResourceBundle.getString(
					"S_COMPS_NOT_CLONABLE"));
				Enumeration enum1 = nonClonableComps.elements();
				while (enum1.hasMoreElements())
				{
					OiiiInstallCompInvEntry nonCloneEntry = (
						OiiiInstallCompInvEntry) enum1.nextElement();
					OiiolTextLogger.appendText("\t" +
					    nonCloneEntry.getFullDisplayName());
				}
				String nonCloneErrStr = OiixResourceBundle.getString(
					"S_ERR_HOME_NOT_CLONABLE", new Object[]
					{oracleHomeStr});
				// Without the forceClone system property the step stops; with it, the error is
				// logged and cloning goes on.
				if (!isForceClone())
				{
					throw new OiifbEndIterateException(nonCloneErrStr);
				}
				else
				{
					OiiolTextLogger.appendText(nonCloneErrStr);
					OiiolTextLogger.appendText(OiixResourceBundle.
						getString("S_FORCE_CLONE_HOME_NOT_CLONABLE"));
				}
			}
			// Libraries, then templates, then scripts. Every checked failure from these is wrapped
			// in OiifbEndIterateException, which ends the iteration.
			try
			{
				updateLibraries();
			}
			catch (IOException ioEx)
			{
				throw new OiifbEndIterateException(ioEx);
			}
		
                        try
			{
				saveTemplates();
			}
			catch (IOException ioEx)
			{
				throw new OiifbEndIterateException(ioEx);
			}
			try
			{
				saveScripts();
			}
			catch (IOException ioEx)
			{
				throw new OiifbEndIterateException(ioEx);
			}
			catch (OiifbCancelException cancelEx)
			{
				throw new OiifbEndIterateException(cancelEx);
			}
			catch (OiitTargetLockNotAvailableException locksEx)
			{
				throw new OiifbEndIterateException(locksEx);
			}
		        catch (OiixJarModifyException jarEx)
			{
				throw new OiifbEndIterateException(jarEx);
			}
			catch (OiiiStageInvEntryNotFoundException stgInvEx)
			{
				throw new OiifbEndIterateException(stgInvEx);
			}
		}

		// Add the configured libraries to the home; fails if any could not be added
		private void updateLibraries() throws IOException
		{
			String propVal = OiixOraparam.getOraparamProfileString(
				S_PRECLONE_CHECK, S_LIBRARIES, "");
			if (propVal.length() > 0)
			{
				OiiolTextLogger.appendText(OiixResourceBundle.getString(
					"S_CLONE_UPDATE_LIBRARIES", new Object[]
					{OiixPathOps.getNativeCanonicalPath(propVal)}));
				int oHIndex = getOHIndex();
				// Returns the library names that could not be added, and an empty list when all of
				// them succeed.
				ArrayList notAddedLibraryList = m_installInv.addLibrariesToHome(
					propVal, oHIndex, true);
				int cnt = notAddedLibraryList.size();
				if (cnt > 0)
				{
					StringBuffer listOfLibraries = new StringBuffer("");
					for (int i = 0; i < cnt; i++)
					{
						listOfLibraries.append( (String)notAddedLibraryList.
							get(i));
						// The separator is only added between entries, so ["a","b"] becomes
						// "a,\nb" with nothing after the last name.
						if ( (i + 1) < cnt)
						{
							listOfLibraries.append(",\n");
						}
					}
					OiiiOracleHomeInfo oiiiHomeInfo = m_installInv.
						getHomeInfo(oHIndex);
					Object[] args =
						{
						propVal, oiiiHomeInfo.getLocation(), listOfLibraries.
						toString()};
					// The message arguments are the configured value, the home location and the
					// joined list of names.
					throw new IOException(OiixResourceBundle.getString(
						"S_LIBRARIES_NOT_ADDED", args));
				}
			}
		}

		private void saveScripts() throws IOException,
			OiifbCancelException, OiixJarModifyException,
			OiiiStageInvEntryNotFoundException,
			OiitTargetLockNotAvailableException
		{
			String propVal = OiixOraparam.getOraparamProfileString(
				S_PRECLONE_CHECK, S_SCRIPTS, "");
			if (propVal.length() > 0)
			{
				// Skip if the configured location does not exist
				File f  = new File(propVal);
				// A configured scripts directory that does not exist is skipped silently, with no
				// log line. Unlike the other two updates, this does not fail.
				if(!f.exists())
					return ;
								
				OiiolTextLogger.appendText(OiixResourceBundle.getString(
					"S_CLONE_UPDATE_SCRIPTS", new Object[]
					{OiixPathOps.getNativeCanonicalPath(propVal)}));
				// The standard form is used for building the products.jar path and as the save
				// target. The native canonical form above is only used in the log text.
				propVal = OiixPathOps.getStandardForm(propVal);
				int oHIndex = getOHIndex();
				OiiiInstallAreaControl installAreaControl =
					getInstallAreaControl();
				String sourceLoc = OiixPathOps.concatPath(propVal,
					"products.jar");
				OiiiSourceAccess sAccess = new OiiiSourceAccess(sourceLoc, null);
				// The stage inventory is read from <scripts dir>/products.jar and saved as the
				// home's stage inventory.
				OiiiStageInventory stageInv = sAccess.getStageInventory();
				try
				{
					
					m_installInv.saveHomeStageInventory(oHIndex, stageInv,
						propVal, true);
				}
				finally
				{
					// Releases the source access even when the save throws.
					sAccess.dispose();
				}
			}
		}

		private void saveTemplates() throws IOException
		{
			String propVal = OiixOraparam.getOraparamProfileString(S_PRECLONE_CHECK,
				S_TEMPLATES, "");
			if (propVal.length() > 0)
			{
				OiiolTextLogger.appendText( OiixResourceBundle.getString("S_CLONE_UPDATE_TEMPLATES",new Object[] {OiixPathOps.getNativeCanonicalPath(propVal)}) );
				OiiiInstallAreaControl installAreaControl = getInstallAreaControl();
				// The configured directory is copied into the install area's templates location
				// for this home. There is no existence check, so an unusable path surfaces as an
				// IOException from the copy.
				File srcFile = new File(propVal);
				int oHIndex = getOHIndex();
				String templatesLoc = installAreaControl.getTemplatesLoc(oHIndex);
				File targetFile = new File(templatesLoc);
				OiixFileOps.copyDir(srcFile, targetFile, true);
			}
		}

		private boolean isForceClone()
		{
			// Boolean.valueOf accepts "true" in any letter case; any other value, or a missing
			// property, gives false.
			return Boolean.valueOf(System.
				getProperty("oracle.installer.forceClone", "false")).
				booleanValue();
		}

		// Perform any action with the user input.
		public int doOperation(boolean ruFlag) throws OiifbEndIterateException
		{
			// This step takes no user input, so there is nothing to act on here.
			return 0;
		}

		public void dispose()
		{
			// This clears the enclosing session's field, so getComputeAtCloneVarsList returns null
			// once this step is disposed.
			m_oComputeAtCloneVars = null;
		}

		public void finalize()
		{
			dispose();
		}

		// Return the name of this operation.
		public String getName()
		{
			// For this inner class the runtime name is the binary name
			// OiicCloneSession$OiifwCloneModeInvSetupWCCE.
			String name = this.getClass().getName();
			return name;
		}

		// Return the next operation index in the loop.
		public int getNext()
		{
			return m_nextInd;
		}

		private Vector getNonClonableComps(int homeIndex)
		{
			// The inventory is taken from the install area control here rather than from
			// m_installInv. The result is never null and is empty when every component can be
			// cloned.
			OiiiInstallInventory installInv = getInstallAreaControl().
				getInstallInventory();
			Enumeration enum1 = installInv.getAllComps(homeIndex);
			Vector nonClonableComps = new Vector();
			while (enum1.hasMoreElements())
			{
				OiiiInstallCompInvEntry compEntry = (OiiiInstallCompInvEntry)
					enum1.nextElement();
				if (!compEntry.isClonable())
				{
					nonClonableComps.addElement(compEntry);
				}
			}
			return nonClonableComps;
		}
	}

	/**
	 * @param installerInstance	instance of the Installer class that is driving
	 * this session.
	 */
	public OiicCloneSession(OiicInstaller installerInstance,
		boolean fake) throws OiifbEndIterateException
	{
		super(installerInstance, fake);
		// The session context is created before setAreaControls. Passing null makes the inventory
		// location come from the property loader, unless one is already set, in which case the
		// call returns at once.
		m_sessionContext = new OiicSessionContext(this);
		/* set up area controls */
		setAreaControls(null);
	}

	public OiicCloneSession(OiicInstaller installerInstance) throws
		OiifbEndIterateException
	{
		// Same as the two-argument constructor with the fake flag false.
		this(installerInstance, false);
	}

	/**
	 * This method instantiates all the objects required to drive the
	 * clone mode. If there are any errors, this method will throw an
	 * exception.
	 */
	public void setupAccessObjects() throws IOException,
		ClassNotFoundException, OiisCompLoadingException,
		OiitTargetLockNotAvailableException
	{

		// Tell the OiifbUIManager about this session
		OiifbUIManager.setSession(this);
		// The UI manager learns of the session and the actions phase is initialized before the
		// base pull-session setup runs.
		getPgActionsPhase().initialize();
		super.setupAccessObjects();
		// the home's stage (its Scripts/products.jar) is saved again with the cloned home, as an install's is
		getInstallAreaControl().setSourceStageProvider(getSourceAccess());
		/* perform initial optimization steps */
		OiixPlatform.optimize();
	}

	// Return an iterable list of the steps or elements that drive
	// the wizard navigation.
	public java.util.Vector getIterElements()
	{
		Vector iterationVect = new Vector();
		// Each step gets ++i, which is the vector position of the step after it. OiifwInvLocWCCE
		// at position 0 gets 1, which points to OiicInvSetupWCCE, and the clone-mode step at
		// position 2 gets 3, which points to the home-variable validation. The engines added later
		// take the session and no index.
		int i = 0;

		/* edit the inventory location */
		iterationVect.addElement(new OiifwInvLocWCCE(
			m_sessionContext, ++i));

		/* initialize access to the inventory */
		iterationVect.addElement(new OiicInvSetupWCCE(m_sessionContext,
			++i));

		/* get any clone variables */
		iterationVect.addElement(new OiifwCloneModeInvSetupWCCE(
			m_sessionContext, ++i));

		// validate some variables
		iterationVect.addElement(new OiifwValidateHomeVarsWCCE(
			m_sessionContext, ++i));  

		/* access the installed componets */
		iterationVect.addElement(new OiicInstAccessSetupWCCE(
			m_sessionContext, ++i));

		/* optionally clone dependencies */
		iterationVect.addElement(new OiifwCloneDepCalcWCCE(m_sessionContext, ++i));

		/* set the local host name */
		iterationVect.addElement(new
			OiifwHostNameWCDE(m_sessionContext, ++i));

		/* setup component selections, attached homes, etc. */
		iterationVect.addElement(new OiicCompsWizEngine(this));

		/* run any user actions */
		OiifwActionsPhaseWCDE actionsEngine = new OiifwActionsPhaseWCDE(this);
		// The actions engine is registered with the session as well as added to the step list.
		setActionsPhaseWCDE(actionsEngine);
		iterationVect.addElement(actionsEngine);

		/* perform post install actions */
		iterationVect.addElement(new OiicInstPostActionsPhase(this));

		return iterationVect;
	}

	/**
	 * This method initializes all the session variables. The variables
	 * include setting up different owners to the variables.
	 * Then it loads the pull inventory.
	 */
	public void initSession() throws OiifbEndIterateException
	{
		// A fresh namespace table is created, keyed by the session context with an empty table,
		// before setVariables fills in the variables read below.
		namespaceTable = new Hashtable();
		namespaceTable.put(m_sessionContext, new Hashtable());
		m_sessionContext.setVariables();
		setSessionMode("Clone");
		String unixGroup = new OiipgPropertyLoader().getUnixGroup();
		// The group is applied only when it is non-blank; any failure to set it or mark it as
		// advice is ignored.
		if ( (unixGroup != null) && (unixGroup.trim().length() > 0))
		{
			OiisVariable groupVar = m_sessionContext.getVariable(OiicSessionContext.
				UNIX_GROUP_NAME);
			try
			{
				groupVar.setValue(unixGroup, false); 
				groupVar.setAdvice(true);
			}
			catch (Exception ex)
			{
			}
		}
		// Uses the location that setAreaControls chose, which is null if no inventory could be
		// opened.
		setInventoryLocation(getInvLoc());
		try
		{
			OiisVariable o_oracleHome = (OiisVariable)m_sessionContext.
				getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
			OiisVariable o_fromLoc = (OiisVariable)m_sessionContext.getVariable(
				OiicSessionContext.FROM_LOCATION);
			String oracleHome = (String)o_oracleHome.getValue();
			// For a home H, the source becomes H/inventory/Scripts/products.jar and the clone
			// variables come from H/inventory/Scripts/computeAtCloneVars.txt.
			String oracleHomeInv = OiixPathOps.concatPath(oracleHome,
				"inventory");
			String scriptsDir = OiixPathOps.concatPath(oracleHomeInv,
				"Scripts");
			String productsJar = OiixPathOps.concatPath(scriptsDir,
				"products.jar");
			o_fromLoc.setValue(productsJar);
			o_fromLoc.setAdvice(true);
			String computeAtCloneVarsFile = OiixPathOps.concatPath(scriptsDir,
				"computeAtCloneVars.txt");
			m_oComputeAtCloneVars = new
				OiisComputeAtCloneVars(computeAtCloneVarsFile);
		}
		catch (Throwable th)
		{
			// Any failure is only printed, and m_oComputeAtCloneVars keeps its earlier value,
			// which is null unless it was set before.
			th.printStackTrace();
		}
		// The dependency engine is created last, after the variables and source location are in
		// place.
		setDepEngine(new OiiodDepEngine(this));
	}

	public OiisComputeAtCloneVars getComputeAtCloneVarsList()
	{
		// Can be null if initSession could not load the file, or after the clone-mode step is
		// disposed.
		return m_oComputeAtCloneVars;
	}

	/**
	 * sets up the area controls for each of the sub-pieces of the
	 * pull inventory. Any errors result in a OiifbEndIterateException
	 * being thrown.
	 * 
	 * @param oracInvLocation	the location where the inventory resides.
	 */
	public void setAreaControls(String oracInvLocation) throws
		OiifbEndIterateException
	{
		OiipgPropertyLoader propLoader = null;
		String invLoc = getInvLoc();
		// Once a location is set, later calls do nothing, even if they pass a different argument.
		if (invLoc != null)
		{
			// We already have the area initialized
			return;
		}
		try
		{
			// oraInstPropertyLoader
			propLoader = new OiipgPropertyLoader();
			// An explicit argument wins; otherwise the location comes from the property loader's
			// location file.
			invLoc = oracInvLocation;
			// If the location is not specified, get it from property file
			if (invLoc == null)
			{
				invLoc = propLoader.getLocationFileLoc();
			}
			if (invLoc != null)
			{
				// the following method throws OiipgPathException if the
				// location is invalid.
				OiipgFileSystem.checkWritablePath(invLoc);
				OiiiInstallAreaControl.initAreaControl(invLoc);
				OiiiInstallAreaControl installAreaControl =
					OiiiInstallAreaControl.getInstallAreaControl();
				m_installInv = installAreaControl.getInstallInventory();
				// An area that yields no inventory leaves the location null, and that null is
				// stored below.
				if (m_installInv == null)
				{
					// we didn't get any inventory
					invLoc = null;
				}
				else
				{
					setTargetAreaControl(installAreaControl);
					// Actions are logged under the inventory's logs directory with the
					// cloneActions name. The installer version header is written first, and then
					// the clone variables are set up.
					OiiolTextLogger.setLogLoc(installAreaControl.genFileSysLoc(
						"logs"), "cloneActions");

				OiiolTextLogger.appendText(OiixResourceBundle.getString (
				                                    "S_TL_INSTVER") +
							OiicInstaller.getInstallerVersion().
							         toString() +
                                                                        System.getProperty("line.separator"));
		
	

					initSessionCloneVars();
				}
			}
			setInvLoc(invLoc);
		}
		catch (IOException ioEx)
		{
			// An I/O failure leaves the location unset without throwing, so a later call can try
			// again.
			setInvLoc(null);
		}
		catch (OiipgPathException pathEx)
		{
			// Only an invalid-path failure deletes the file at invLoc; every path failure then
			// ends iteration with a localized message naming the location.
			if (pathEx.getLevel() == OiipgPathException.INVALID_PATH)
			{
				// clean up the invLoc
				( (new File(invLoc))).delete();
			}
			// Get the internationalized message here
			String errMsg = OiixResourceBundle.getString(
				"S_INV_START_SETUP_ERR", new Object[]
				{invLoc});
			throw new OiifbEndIterateException(errMsg);
		}
	}

	public void saveInventoryWithUpdate() throws IOException, OiifbCancelException
	{
		OiiolTextLogger.appendText(OiixResourceBundle.getString("S_INIT_SAV_INV"), OiiolTextLogger.LOG_BASIC);
		OiiiInstallAreaControl installAreaControl = getInstallAreaControl();
		OiiiInstallInventory installInv = installAreaControl.getInstallInventory();
		// Both passes walk the same vector for the current home and platform. The second pass
		// reads the product home that the first pass stored on base components, so the two passes
		// cannot be swapped.
		Vector allComps = installInv.getAllCompsVect(getOHIndex(), OiixPlatform.getCurrentPlatform());
		int allComsNum = allComps.size();

		// Looking for components and set prodHomeLoc field
		for (int i = 0; i < allComsNum; i++)
		{
			OiiiInstallCompInvEntry curComp = (OiiiInstallCompInvEntry) allComps.elementAt(i);
			// Entries of type 1 take their product home from their loaded installation's context,
			// if one exists.
			if (curComp.getCompInstallID().getCompType() == 1)
			{
				OiiiCompInstallID cID =  curComp.getCompInstallID();
				getHomeIndex(cID);
				
				OiisCompInstallation curCompInstall = getCompInstall(cID);
				if (curCompInstall != null)
				{
					String prodHomeLoc = curCompInstall.getContext().getProdHome();
					curComp.setProdHomeLoc(prodHomeLoc);
				}
			}
		}

		// Looking for patches and join them with components
		for (int i = 0; i < allComsNum; i++)
		{
			OiiiCompInvEntry curPatch = (OiiiInstallCompInvEntry) allComps.elementAt(i);
			// Entries of type 2 are cast to patch entries and linked both ways with their base
			// component. The patch then copies the base's product home; a patch whose base is not
			// in the inventory is left unlinked.
			if (curPatch.getCompInstallID().getCompType() == 2)
			{
				OiiiInstallPatchInvEntry curInstallPatch = (OiiiInstallPatchInvEntry) curPatch;
				
				OiiiCompInstallID cID = curInstallPatch.getBaseID();
				OiiiInstallCompInvEntry  baseComp = installInv.getInstallCompInvEntry(cID, getHomeIndex(cID));
				
				if (baseComp != null)
				{
					curInstallPatch.setBaseInvEntry(baseComp);
					baseComp.setPatchInvEntry(curInstallPatch);
					String prodLocHome = baseComp.getProdHomeLoc();
					curInstallPatch.setProdHomeLoc(prodLocHome);
				}
			}
		}

		// Written only after both passes so that the links and product homes are saved.
		installAreaControl.saveInstallInventory();
	}

	protected static String getOutStreamFileName()
	{
		// Base name of this session's output stream file.
		return ("oraClone");
	}

	public void dispose()
	{
		super.dispose();
		// Locks are released after the base session has been disposed.
		releaseLocks();
	}

	// ---------------------------------------------------------------
	// DATA MEMBERS
	// ---------------------------------------------------------------
	/* used to store some clone data read from a local file */
	private OiisComputeAtCloneVars m_oComputeAtCloneVars;
}
