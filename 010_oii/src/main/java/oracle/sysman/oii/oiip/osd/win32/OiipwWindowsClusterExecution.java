/*
 * Runs the logged cluster actions of the session's deinstalled and installed components against
 * remote Windows nodes. executeClusterActions takes the node names from its arguments and reads
 * the two component lists from static fields of OiifwActionsPhaseWCDE. It handles deinstalls
 * before installs: getInstallInvEntries turns each list into inventory entries, then
 * doComponentActions replays every entry's install logs. For each logged action,
 * doComponentActions loads its cluster implementation and calls clusterInstallAction or
 * clusterDeinstallAction. A failed action is logged and skipped, while the checked exceptions that
 * reach executeClusterActions are logged there and end the run without reaching the caller.
 */
package oracle.sysman.oii.oiip.osd.win32;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallLogManipulator;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiil.OiilActionClusterOps;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolLogManipulator;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterExecution;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompActions;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *	Class that handles the cluster execution of Actions on the Windows Node.
 */

public class OiipwWindowsClusterExecution extends OiipgClusterExecution
{
	///////////////////////////////////
	// Constructor
   public OiipwWindowsClusterExecution(OiicInstallTimeSession instSession,
										 OiifrProgressActionListener list)
	{
		// The session supplies the ORACLE_HOME variable, the cluster node names and the action
		// library loaders used in doComponentActions.
		m_instSession = instSession;
		m_list = list;
	}

	/**
	 * The first argument is skipped and the rest are node names, so {"x","n1","n2"} gives
	 * {"n1","n2"}; a null array or one with fewer than two elements returns at once.
	 */
	public void executeClusterActions(String args[])
	{
      //Get the list of Remote Node names
		String[] clusterNodes = null;
		if (args == null || args.length <= 1) return;

		clusterNodes = new String[args.length - 1];
		for (int i = 1; i < args.length; i++)
			clusterNodes[i-1] = args[i];

		Vector installList = null;
		Vector deInstallList = null;

      // Both lists come from static fields, so their contents at call time decide what runs; a
      // null or empty list is simply passed over.
      installList = OiifwActionsPhaseWCDE.s_installList;
		deInstallList = OiifwActionsPhaseWCDE.s_vDeinstallCompList;

      try {

			Object params[] = { clusterNodes };

			String enterMsg = null;
			OiiolTextLogger.appendText(enterMsg, OiiolTextLogger.LOG_BASIC);

			// Deinstalls are processed before installs.
			if (deInstallList != null && deInstallList.size() > 0)
			{
				//Do the log deinstalls
            OiiiInstallCompInvEntry[] invEntries = getInstallInvEntries(deInstallList, false);
				OiixResourceBundle.getString("S_BEGIN_CLUSTER_DEINSTALL", params);
				doComponentActions(deInstallList, invEntries, false, clusterNodes);
			}

			if (installList != null && installList.size() > 0)
			{
				OiiiInstallCompInvEntry[] invEntries = getInstallInvEntries(installList, true);
				OiixResourceBundle.getString("S_BEGIN_CLUSTER_INSTALL", params);
				doComponentActions(installList, invEntries, true, clusterNodes);
			}
		}
		catch (IOException ioEx)
		{
			// Any of these exceptions stops the whole run after one log line, so components not
			// yet reached get no cluster actions.
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_IOEXCEPTION_DURING_CLUSTER_OPERATION"),
								OiiolTextLogger.LOG_BASIC);
		}
		catch (OiifbCancelException cancelEx)
		{
         OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CANCELEXCEPTION_DURING_CLUSTER_OPERATION"),
								OiiolTextLogger.LOG_BASIC);
		}
		catch (ClassNotFoundException cnfEx)
		{
         OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CNFEXCEPTION_DURING_CLUSTER_OPERATION"),
								OiiolTextLogger.LOG_BASIC);
		}
		catch (InstantiationException ie)
		{
         OiiolTextLogger.appendText(OiixResourceBundle.getString("S_INSTANTIATEEXCEPTION_DURING_CLUSTER_OPERATION"),
								OiiolTextLogger.LOG_BASIC);
		}
		catch (IllegalAccessException ila)
		{
         OiiolTextLogger.appendText(OiixResourceBundle.getString("S_ILLEGALACCESSEXCEPTION_DURING_CLUSTER_OPERATION"),
								OiiolTextLogger.LOG_BASIC);
		}
	}

	// Compile the inventory entries to install or deinstall.
    private OiiiInstallCompInvEntry[] getInstallInvEntries(Vector list, boolean forInstall) throws IOException
	{
		// The result has one slot per list element, filled in the same position order as the loop
		// index.
		OiiiInstallCompInvEntry[] invEntries = new OiiiInstallCompInvEntry[list.size()];
		int size = list.size();
		OiiiInstallInventory invForInstall = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
		if (forInstall == false)
			for (int i = 0; i < size; i++)
			{
				// In the deinstall list each element is an OiiiCompIdOhPair, resolved through the
				// install inventory by component ID and home index.
				OiiiCompIdOhPair pair = (OiiiCompIdOhPair) list.elementAt(i);
				invEntries[i] = invForInstall.getInstallCompInvEntry(pair.getCompID(), pair.getOHIndex());
			}
		else
		{
			// The install list already holds inventory entries, which are copied in reverse; a
			// list [A,B,C] gives [C,B,A], and i and k reach their limits together.
			for (int i = 0, k = size - 1; k >= 0 && i < size; k--, i++)
				invEntries[i] = (OiiiInstallCompInvEntry) list.elementAt(k);
		}

		return invEntries;
	}

    private void doComponentActions(Vector list, OiiiInstallCompInvEntry[] invEntries,
									boolean installFlag, String[] clusterNodes) throws IOException, OiifbCancelException, ClassNotFoundException,
									InstantiationException, IllegalAccessException
	{
		// Only the list's size is used here, so invEntries must have at least that many elements.
		int size = list.size();
		OiiiInstallAreaControl control = OiiiInstallAreaControl.getInstallAreaControl();
		OiiiInstallInventory invForInstall = control.getInstallInventory();

		invForInstall.getHomes().size();

		for (int i = 0; i < size; i++)
		{
         // Before each component the file change monitor is checked; if files changed on disk an
         // alert is shown, and a return of 1 throws a cancel exception that abandons all remaining
         // components.
         Vector modifiedFiles =
					control.getFileChangeMonitor().getModifiedFiles();
			if (modifiedFiles != null && modifiedFiles.isEmpty() != true)
			{
				String pattern = OiixResourceBundle.getString("S_ERR_FILES_MODIFIED");
				String objToStr = OiixVectorOps.objToString(modifiedFiles);
            String stringParams[] = {objToStr};
				String format = MessageFormat.format(pattern, stringParams);
				int alertret = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"), format,
							50, 3, 20);
				if (alertret == 1)
				{
					throw new OiifbCancelException("File(s) modified on disk: " + objToStr, true);
				}
			}

			OiiiInstallCompInvEntry invEntry = invEntries[i];
			// The home is taken from the session's ORACLE_HOME variable on every pass, so icop
			// pairs each component's install ID with that one home's index.
			OiiiOracleHomeInfo ohInfo = invForInstall.getHomeWithLocation((String)m_instSession.getSessionContext().
						getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue());
			OiiiCompIdOhPair icop = new OiiiCompIdOhPair(invEntry.getCompInstallID(), ohInfo.getIndex());
         OiisCompContext context = OiisCompContext.createContextFromInstallInv(invEntry, icop.getOHIndex());

			// A null result means the component has no usable install log; the else branch only
			// logs this and moves on to the next component.
			Vector logManipulators = new OiiiInstallLogManipulator(invEntry, icop, installFlag).getInstallLogManipulators();
			if (logManipulators != null)
			{
				int numLogs = logManipulators.size();
				Enumeration logEntries = null;
				int currentPlatform = OiixPlatform.getCurrentPlatform();
				for (int j = 0; j < numLogs; j++)
				{
					OiiolLogManipulator logManipulator = (OiiolLogManipulator) logManipulators.elementAt(j);
					logEntries = null;
					// Installs replay the entries in their normal order via getEntries, deinstalls
					// use getEntriesForDeinstall.
					if (installFlag)
						logEntries = logManipulator.getEntries();
					else
						logEntries = logManipulator.getEntriesForDeinstall();

					while (logEntries.hasMoreElements())
					{
						String actionName = null;
						OiiolActionLogEntry entry = null;
						boolean logForInstall = false;
						boolean logForDeinstall = false;

						entry = (OiiolActionLogEntry) logEntries.nextElement();

                  // get the library id and load the action library.
						OiisActionLibLoader libLoader = null;
						libLoader =
								m_instSession.getActionLibLoader(
										entry.getLibraryID(),
											icop.getOHIndex());

						// get the action name, create an object of that action and execute the action.
						actionName = entry.getActionName();
						logForInstall = entry.getInstallFlag();
						logForDeinstall = entry.getDeinstallFlag();

						// The action is looked up by name and current platform in the library
						// named by the log entry; entries with no cluster implementation are
						// skipped.
						OiilActionClusterOps clusterAction = libLoader.getClusterAction(actionName, currentPlatform);

						if (clusterAction == null)
						{
							// We could not get an instance of this action.
							// So, skip it.
							continue;
						}

						try
						{
							// The entry's inputs are evaluated against the component context, then
							// the component/home pair is appended as an implicit argument.
							Vector inputs = entry.getInputsForDeinstall(context);
                     OiilActionInputElement inputElem = new OiilActionInputElement("compIdOhPair", icop);
							inputElem.setImplicit(true);
							inputs.addElement(inputElem);

							String remoteNodes[] = (String[])m_instSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
							String remNodes[] = null;

							// Remote nodes contain the name of the Local node. We have to remove this entry
							if (remoteNodes != null && remoteNodes.length > 1)
							{
								remNodes = new String[remoteNodes.length - 1];
								for (int p = 0; p < remoteNodes.length - 1; p++)
									remNodes[p] = remoteNodes[p+1];
								inputs = OiilActionInputElement.addImplicitArg(inputs, remNodes, "remoteNodes");
							}

							Vector logObjects = entry.getLogObjects(context);
							// The inputs are logged before the call, whether or not the action
							// then runs.
							OiisCompActions.toLog(entry.getLibraryID(), actionName, inputs);
							// The action runs only when the log entry's flag for the current
							// direction is set.
							if (installFlag && logForInstall)
								clusterAction.clusterInstallAction(inputs, logObjects);
							else if (installFlag == false && logForDeinstall)
								clusterAction.clusterDeinstallAction(inputs, logObjects);
						}
						catch (OiilActionException actEx)
						{
							// The failure report holds the action name, exception name, text and
							// severity; the loop then continues with the next log entry.
							StringBuffer logBuffer = new StringBuffer();

							logBuffer.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_ACTION") + actionName);
                     logBuffer.append(OiiolTextLogger.NEW_LINE);

							logBuffer.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_NAME") + actEx.getExceptionName());
                     logBuffer.append(OiiolTextLogger.NEW_LINE);

							logBuffer.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_STRING") + actEx.getExceptionString());
                     logBuffer.append(OiiolTextLogger.NEW_LINE);

							logBuffer.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_SEVERITY") + actEx.getExceptionSeverity());

                     OiiolTextLogger.appendText(logBuffer.toString());
						}
						catch (Exception ex)
						{
							// Other exceptions and throwables are printed and also ignored, so one
							// failing action never stops the remaining ones.
							ex.printStackTrace();
						}
						catch (Throwable th)
						{
                     System.err.println("Ignoring Throwable during de-install" + th);
							th.printStackTrace();
						}
					}
				}
			}
			else
			{
				// log the info that the component name is not a valid install-log.
				// we dont exit though.
            OiiolTextLogger.appendText(OiixResourceBundle.getString("") + " " + invEntry.getFullDisplayName()
								+ OiixResourceBundle.getString("S_LOG_INVALID_INSTALL_LOG"),
								OiiolTextLogger.LOG_BASIC);
			}
		}
	}
}
