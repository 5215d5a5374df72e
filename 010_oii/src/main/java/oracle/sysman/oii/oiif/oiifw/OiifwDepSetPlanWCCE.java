package oracle.sysman.oii.oiif.oiifw;

import java.io.IOException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiic.OiicInstallPlan;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDiskLocator;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisProdHomeVar;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSet;

/**
 * Wizard step that turns the dependency engine's results into the session plan: removals, one-off
 * removals, patch sets, then additions, and finally the selected top-level components. Failures
 * are recorded in m_bError and m_ie and only surface when doOperation is called.
 */
public class OiifwDepSetPlanWCCE implements OiifbWizOperation
{

	// Debug
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 33555456;



	/**
	 * The session from the variable owner must be an OiicInstallSession, otherwise the cast
	 * throws. In silent mode a set of required disk numbers is created here, because calPatchSets,
	 * calcAdditions and initialize read it only in that mode.
	 */
	public OiifwDepSetPlanWCCE(OiisVariableOwner vo )
	{
		m_vo = vo;
		m_bError = false;
		m_instSession = (OiicInstallSession) m_vo.getSession();
		m_depEngine = m_instSession.getDepEngine();
		m_ie = null;

		// Create a Set to contain the (integer) disk numbers required
		// to install all necessary components
		// Only required in silent mode
		if (OiicPullSession.isSilentMode() )
		{
			try
			{
				// If the set cannot be created the exception is swallowed, and m_oDisksNeeded
				// stays null; silent-mode code then dereferences it.
				m_oDisksNeeded = new OiixSet("java.lang.Integer");
			}
			catch (OiixInvalidDataException ido){}
		}
	}


	public void dispose()
	{
		m_instSession = null;
		m_vo = null;
		m_depEngine = null;
	}

	public String getName()
	{
		return "";
	}

	/**
	 * Recomputes the whole plan each time it runs. Flags are reset first so an earlier failure
	 * does not leak into this pass. Dependency errors are shown as an alert, while cancel and
	 * end-iterate are kept in m_ie for doOperation to rethrow.
	 */
	public void initialize ()
	{
		try
		{
			m_bError = false;
			m_ie = null;
			// calcAdditions runs before calPatchSets and calcRemoves, and it is the call that asks
			// the engine to compute what to install. The later calls read engine state and fill
			// the disk set as well.
			Vector compToInstall = calcAdditions(m_depEngine);
			Vector patchSetsToInstall = calPatchSets(m_depEngine);
			Vector compToRemove = calcRemoves(m_depEngine);
			Vector oneoffsToRemove = calcOneoffRemoves(m_depEngine);

			OiicSessionPlan iPlan = (OiicInstallPlan)(m_vo.getSession().getSessionPlan());

			m_instSession.getInstallAreaControl().getInstallInventory();
            // Before we write our inventory, we need to check that all necessary disks
			// are available
			// We only need to perform this operation in silent mode
			if (OiicPullSession.isSilentMode())
			{
				// The check stops at the first disk that cannot be reached. Disk 1 is never in the
				// set, because only numbers other than 1 are added.
				boolean bCancel = false;
				Enumeration disks = m_oDisksNeeded.elements();

				OiisDiskLocator diskLocator = new OiisDiskLocator(m_instSession.getSessionContext());
				String sDiskLabel = m_instSession.getDiskLabel();

				while ((disks.hasMoreElements())&&(!bCancel))
				{
					int nDiskNumber = ((Integer)disks.nextElement()).intValue();
					if (!diskLocator.isDiskAccessible(nDiskNumber, sDiskLabel))
					{
						bCancel = true;

						String sMessage = OiixResourceBundle.getString("S_DISK_NOT_FOUND",new Object[]{new Integer(nDiskNumber)});
						OiiolTextLogger.writeMessageToConsole("");
						OiiolTextLogger.writeMessageToConsole(sMessage);

						// This is turned into an OiifbEndIterateException in the catch below, so
						// the wizard ends instead of showing an alert.
						throw new OiifbCancelException(sMessage,true);
					}
				}
			}

			// The plan is cleared only after the disk check passes, so a cancelled run leaves the
			// previous plan untouched.
			iPlan.clearPlan();
			//process component removals
			Enumeration deRemoveEnu = compToRemove.elements();
			while (deRemoveEnu.hasMoreElements())
			{
				OiiiCompIdOhPair removeInfo = (OiiiCompIdOhPair)deRemoveEnu.nextElement();
				iPlan.addRemoval(removeInfo);
			}


			//process oneoffs to remove
			Enumeration deOneoffEnu = oneoffsToRemove.elements();
			while (deOneoffEnu.hasMoreElements())
			{
				OiiiOneoffIdOhPair oneoffRemoveInfo = (OiiiOneoffIdOhPair) deOneoffEnu.nextElement();
				iPlan.addRemoval(oneoffRemoveInfo.getOneoffID(),oneoffRemoveInfo);
			}


			//process installed patch sets to install
			Enumeration patchSetEnu = patchSetsToInstall.elements();
			while (patchSetEnu.hasMoreElements())
			{
				OiiiInstallPatchSetInvEntry patchSetInfo = (OiiiInstallPatchSetInvEntry)patchSetEnu.nextElement();
				iPlan.addPatchSet((OiiiPatchSetInstallID)patchSetInfo.getCompInstallID(), patchSetInfo);
			}

			//process installed components to install
			Enumeration additionalEnu = compToInstall.elements();
			while (additionalEnu.hasMoreElements())
			{
				OiiiInstallCompInvEntry additionInfo = (OiiiInstallCompInvEntry)additionalEnu.nextElement();
				OiiiCompInstallID addId = (OiiiCompInstallID)additionInfo.getCompInstallID();
				iPlan.addAddition(addId, additionInfo);
				// Every addition is put in phase 5.
				iPlan.setAdditionPhase(addId, 5);
			}


			// Check if we have been reinstalling the top level components
			// in this case we will have no components to install.  If this
			// is the case then set up the necessary error so that any further
			// steps in the wizard are skipped and display this error now
			OiiiCompInstallID[] currentTuids =  m_instSession.getDepEngine().getCurrentTLIDs();
			// If the single top-level selection is of type 4 and nothing is left to add, the run
			// is treated as reinstalling only a patch set, which is rejected. elementAt(0) assumes
			// at least one patch set was selected, and throws otherwise.
			if ((currentTuids.length == 1) && (currentTuids[0].getCompType() == 4) )
			{
				if (compToInstall.size() == 0)
				{
					// We are reinstalling a top level patchset
					OiiiInstallPatchSetInvEntry patchInfo = (OiiiInstallPatchSetInvEntry) patchSetsToInstall.elementAt(0);
					String sMessage = MessageFormat.format(
										OiixResourceBundle.getString("S_ERROR_PATCHSET_NOCMOPS"),
										new String[]{	patchInfo.getFullDisplayName() }
										);
					// If there were no additional components to be installed
					// we must inform the user that this is not allowed
					throw new OiiodDepException(2,sMessage);
				}
			}


			iPlan.setSelectedComps(currentTuids);

		}
		catch (IOException io)
		{
			io.printStackTrace();
			m_bError = true;
		}
		catch (OiiodDepException oide)
		{
			String sCaption = OiixResourceBundle.getString("S_ERROR");
			OiifmAlert.displayError(oide.getMessage(),sCaption);
			m_bError = true;
		}
		catch (OiifbEndIterateException oieie)
		{
			m_ie = oieie;
			m_bError = true;
		}
		catch (OiifbCancelException oice)
		{
			m_ie = new OiifbEndIterateException(oice.getMessage());
			m_bError = true;
		}

	}

	/**
	 * Going forward after a failed initialize rethrows the stored end-iterate exception if there is
	 * one. With no stored exception, it ends the wizard in silent mode, for a suppressed source,
	 * or when no panel is visible, and otherwise returns 1 so the dialog stays. In every other
	 * case it returns 1 going back and 0 going forward.
	 */
	public final int doOperation(boolean back) throws OiifbEndIterateException
	{
		if (!back && m_bError) // we get an error finding dep
		{
			if (m_ie != null)
				throw m_ie;
			else if (OiicPullSession.isSilentMode() || m_instSession.isSuppressedSource() || !m_instSession.getWizardDialog().isAnyPanelVisible())
				throw new OiifbEndIterateException("");
			else
				return 1;
		}

		return back ? 1 : 0;

	}

	/**
	  * We are getting the removes from calculated dependency.
	  * we use OiiiCompIdOhPair class to represent the removes.
	  *
	  * @param depEngine dependency engine
	  * @return A vector of OiiiCompIdOhPair objects which represent the removes in calculated dependency.
 	*/
	private Vector calcRemoves(OiiodDepEngine depEngine)
	{
		return depEngine.getCompsToRemove();
	}


	/**
	  * We are getting the oneoffs to remove from calculated dependency.
	  *
	  * @param depEngine the a reference to the dependency engine
	  * @return vector which represents the oneoffs to be removed.
 	*/
	private Vector calcOneoffRemoves(OiiodDepEngine depEngine)
	{
		return(Vector) depEngine.getOneoffIdOhsToDeinstall();
	}



	/**
	  * This method is to get the patch sets from the requested dependnecy.
	  *
	  * @param depEngine the OiiodEngine which is used to get the patch set for installation.
	  * @return A vector of OiiiInstallPatchSetInvEntry objects which represents the patchsets.
 	*/
	private Vector calPatchSets(OiiodDepEngine depEngine) throws IOException
	{
		Vector ret;
		Vector patchToInst;

		patchToInst = depEngine.getSelectedPatchSets();

		int totalPatchSets = patchToInst.size();
		ret = new Vector();

		OiiiSourceAccess sourceAccess = m_instSession.getSourceAccess();
		for (int i = 0; i < totalPatchSets; i++)
		{
			OiiiPatchSetInstallID patchSet = (OiiiPatchSetInstallID)( patchToInst.elementAt(i));
			OiiiStageCompInvEntry stageCompInvEtry = sourceAccess.getStageInventory().getStageCompInvEntry(patchSet);
			String patchSetLocation =
				m_instSession.getInstallAreaControl().genCompInstallLocation(patchSet, new Vector(), false);
			int homeIndex = m_instSession.getHomeIndex(patchSet);

			String strCompLoc = m_instSession.getInstallAreaControl().getXMLCompRelativeLoc(patchSet, homeIndex);

			// Store the disk number of any required disks in the disks
			// needed set
			// Only required in silent mode
			if (OiicPullSession.isSilentMode())
			{
				int nDiskNumber = stageCompInvEtry.getDiskNumber();
				if (nDiskNumber != 1)
				{
					// This disk is required - add it to the set
					try
					{
						m_oDisksNeeded.addElement(new Integer(nDiskNumber));
					}
					catch (OiixInvalidDataException e){}
				}
			}

			OiiiInstallPatchSetInvEntry patchSetInvEntry =
				new OiiiInstallPatchSetInvEntry(patchSet, patchSetLocation);
			patchSetInvEntry.setName(stageCompInvEtry.getName());
			patchSetInvEntry.setDescResourceId(stageCompInvEtry.getDescResourceId());
			patchSetInvEntry.setLocationInXMLInventory(strCompLoc);
			patchSetInvEntry.setInstallerVersion(OiicInstVersion.getInstallerVersion());
			patchSetInvEntry.setDeinstallVersion(OiicInstVersion.getInstallerVersionForDeInstall());

			ret.addElement(patchSetInvEntry);
			patchSetInvEntry.setPatches(depEngine.getContainedPatches(patchSet));
			patchSetInvEntry.setResourceBundle(stageCompInvEtry.getResourceBundle());

		}// end of for loop
		return ret;
	}


	/**
	  * We get the list of the components to be installed from the dependency here.
	  * we use OiiiCompInstallID class to represent the additions.
	  *
	  * @param depEngine the a reference to the dependency engine
	  * @return vector of OiiiCompInvEntry objects which represents the additions in the new dependency
 	*/
	private Vector calcAdditions(OiiodDepEngine depEngine) throws IOException, OiiodDepException, OiifbEndIterateException, OiifbCancelException
	{
		long begin = 0;

		//get the ids to install
		Vector compToInstall = depEngine.calcCompsToInstall();
		depEngine.validateForMOH();

		Vector ret = new Vector();

		int totalComponents = compToInstall.size();

		if (OiixDebug.PRINT_TIME)
		{
			begin = System.currentTimeMillis();
		}

		OiixProgressListener progListener = m_instSession.getProgressListener();
		// Take care of progress messages only if we are in interactive mode
		if (!OiicPullSession.isSilentMode())
		{
			// The total is 6 units per component, and half is filled in at once. Each component
			// then adds 1, so with 10 components the bar reaches 40 of 60. setStatus and addBytes
			// in the loop still run in silent mode.
			progListener.setTotalBytes(totalComponents * 6);
			progListener.setTitle(OiixResourceBundle.getString("S_DEP_PROG_MSG"));
			progListener.addBytes(totalComponents * 3);
		}

		/* prepare the message format for the progress meter */
		String sMsg = OiixResourceBundle.getString("S_COMP_LOAD_PROG_MSG");

		Format mFormat = (Format) new MessageFormat(sMsg);


		for (int i = 0; i < totalComponents; i++)
		{
			OiiiCompInstallID additionID = (OiiiCompInstallID) compToInstall.elementAt(i);
			String compLocation =
				m_instSession.getInstallAreaControl().genCompInstallLocation(additionID, new Vector(), false);
			int homeIndex = m_instSession.getHomeIndex(additionID);

			String strCompLoc = m_instSession.getInstallAreaControl().getXMLCompRelativeLoc(additionID, homeIndex);

			OiiiStageCompInvEntry stageCompInvEtry = m_instSession.getSourceAccess().getStageInventory().getStageCompInvEntry(additionID);

			String compName = stageCompInvEtry.getName();
			progListener.setStatus(mFormat.format(new String[] { compName }));
			progListener.addBytes(1);
			String prodHomeLoc = "";

			/** In case of Re-install, get the Prod Home from previous Inventory */
			if (additionID.isNOHComp() && (m_depEngine.isReinstall(additionID) || m_depEngine.isUpgrade(additionID)))
			{
				OiiiAreaInventory invObj =
					m_instSession.getInstallAreaControl().getInstallInventory();
				//we have to use getReplaceCompEntry because we will not know the compid to be replaced at this point
				OiiiInstallCompInvEntry prevInvEntry = (OiiiInstallCompInvEntry)invObj.getReplaceCompEntry(additionID, m_instSession.getHomeIndex(additionID));
				if (prevInvEntry == null) {//If prev entry is null then it is possible that comp may be upgraded
					OiiiCompInstallID prevCompId = new OiiiCompInstallID(additionID.getName(), additionID.getVersion(),
						additionID.getPlatforms(), additionID.getReplaceVersion(), additionID.getCompType(), 2, true,
						additionID.getReleaseLevel(), false);
					prevInvEntry = (OiiiInstallCompInvEntry)invObj.getReplaceCompEntry(prevCompId, m_instSession.getOHIndex());
					if (prevInvEntry == null) {	//If prev entry is null then it is possible that comp may be upgraded
						prevCompId.setOracleHomeType(3);
						prevInvEntry = (OiiiInstallCompInvEntry)invObj.getReplaceCompEntry(prevCompId, m_instSession.getAppltopIndex());
					}
				}
				// This throws NullPointerException if none of the three lookups found an entry.
				prodHomeLoc = prevInvEntry.getProdHomeLoc();
				OiisProdHomeVar homeVar = new OiisProdHomeVar();
				homeVar.init((OiisVariableOwner) (m_instSession.getSessionContext()), additionID, (OiicPullSession) m_instSession);
				try
				{
					// A value that is rejected is ignored, and prodHomeLoc is still used for the
					// inventory entry.
					homeVar.setValue(prodHomeLoc, false);
					homeVar.setAdvice(true);
					OiisCompInstallation compInstall =
						m_instSession.getCompInstall(stageCompInvEtry, true);
					compInstall.getContext(true);
					compInstall.setProdHome(homeVar);
				}
				catch (OiisVarSettingException ove)
				{ /*Alright...no message whatsoever*/
					}
			}
			else
			{
				prodHomeLoc =
					m_instSession
						.getCompInstall(stageCompInvEtry, true)
						.getContext(true)
						.getProdHome();

			}


			// Store the disk number of any required disks in the disks
			// needed set
			// Only required in silent mode
			if (OiicPullSession.isSilentMode())
			{
				int nDiskNumber = stageCompInvEtry.getDiskNumber();
				// Disk 1 is never recorded, so only the other disks are checked before installing.
				if (nDiskNumber != 1)
				{
					// This disk is required - add it to the set
					try
					{
						m_oDisksNeeded.addElement(new Integer(nDiskNumber));
					}
					catch (OiixInvalidDataException e){}
				}
			}

			OiiiInstallCompInvEntry compInvInfo = null;
			Vector depSet = null;

			if (additionID.getCompType() == 2)
			{
				depSet = new Vector();
				compInvInfo = new OiiiInstallPatchInvEntry((OiiiPatchInstallID)additionID,compLocation,null,depSet,prodHomeLoc);
				((OiiiInstallPatchInvEntry)compInvInfo).setBaseID(((OiiiPatchInstallID)additionID).getCompInstallID());
			}
			else
			{
				depSet = depEngine.getDependeeInfo(additionID, ((OiicInstallSession)m_vo.getSession()).getHomeIndex(additionID));
				compInvInfo = new OiiiInstallCompInvEntry(additionID,compLocation,null,depSet,prodHomeLoc);
			}
			compInvInfo.setName(stageCompInvEtry.getName());
			compInvInfo.setDescResourceId(stageCompInvEtry.getDescResourceId());
			compInvInfo.setInstallerVersion(OiicInstVersion.getInstallerVersion());
			compInvInfo.setDeinstallVersion(OiicInstVersion.getInstallerVersionForDeInstall());
			compInvInfo.setResourceBundle(stageCompInvEtry.getResourceBundle());
			compInvInfo.setClonable(stageCompInvEtry.isClonable());

			// File sizes are limited to the selected languages and to the current platform only.
			Vector selectedLangs = OiixLanguage.getLangsVector((String[])m_instSession.getSessionContext().getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue());
			Vector selectedPlatforms = new Vector(1);
			selectedPlatforms.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
			OiisFileSizeInfo fileSizeInfo = (stageCompInvEtry.getFileSizeInfoEx()).getFileSizeInfoForInstall(selectedLangs,selectedPlatforms);
			compInvInfo.setFileSizeInfoEx(fileSizeInfo);
			compInvInfo.setPlatIndexMapping(fileSizeInfo.getPlatIndexMapping());
			compInvInfo.setLangIndexMapping(fileSizeInfo.getLangIndexMapping());
			compInvInfo.setDestIndexMapping(fileSizeInfo.getDestIndexMapping());
			compInvInfo.setUpdateSiteLoc(stageCompInvEtry.getUpdateSiteLoc());

			compInvInfo.setLocationInXMLInventory(strCompLoc);
			ret.addElement(compInvInfo);

		}

		if (OiixDebug.PRINT_TIME)
		{
			OiixDebug.printTimeMsg("OiifwDepSetPlanWCCE, Loading components.jar for prod home ", System.currentTimeMillis() - begin);
		}
		return ret;

	}

	/**
	 * Returns the default product home for a component. Any error while setting it is swallowed,
	 * and whatever value the variable holds is returned.
	 */
	private String getDefaultProdHomeValue(OiiiCompInstallID compInstallID)
	{
		OiisProdHomeVar pVar = new OiisProdHomeVar();
		pVar.init(
			(OiisVariableOwner) (m_instSession.getSessionContext()),
			compInstallID, (OiicPullSession) m_instSession);
		try
		{
			pVar.setVariable(compInstallID);
		}
		catch (Exception e)
		{
		}
		return (String) pVar.getValue();
	}


	// data members
	private OiiodDepEngine m_depEngine;
	private OiicInstallSession m_instSession;
	private boolean    m_bError;
	private OiisVariableOwner m_vo;
	private OiifbEndIterateException m_ie;

	// A set of Integer data type - listing the disk numbers that are required
	// to perform the installation from.  Only required in silent mode.
	private OiixSet    m_oDisksNeeded = null;

}
