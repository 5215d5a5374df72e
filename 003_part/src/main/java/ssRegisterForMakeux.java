import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiis.OiisRelinkActions;
import oracle.sysman.oii.oiis.OiisRelinkInfo;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <code>ssRegisterForMakeux</code> registers a make invocation to be run
 * later as a relink action.
 * 
 */

public class ssRegisterForMakeux implements OiilAction
{
	/**
	 * Phase values that are compared with the session's current actions phase. These numbers must
	 * match what getCurrentPhase returns for the first phase and the link phase.
	 */
	public static final int PHASE_1 = 0;

	public static final int PHASE_LINK = 1;

	/**
	 * <code>getDescription</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @return a <code>String</code> value
	 */
	public String getDescription(Vector inputs)
	{
		// The description is fixed text and does not depend on the inputs.
		return OiActionUnixRes.getString("registerForMake_desc");
	}

	/**
	 * <code>installAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @exception OiilActionException
	 *                if an error occurs
	 */
	public void installAction(Vector inputs, Vector outputs) throws OiilActionException
	{
		// If no session input is given, the phase check is skipped and the make call is still
		// registered.
		OiicInstallSession session = (OiicInstallSession) retItem(inputs, "installSession");

		if (session != null)
			{
				// The make call is only registered in the first phase or the link phase. Any other
				// phase raises WrongPhaseException before anything is added.
				int currentPhase = session.getActionsPhase().getCurrentPhase();
				// if phase is !PHASE_1 and !PHASE_LINK, throw exception
				if (currentPhase != PHASE_1 && currentPhase != PHASE_LINK)
				{
					// throw wrong phase exception
					String name = OiActionUnixRes.getString("WrongPhaseException_name");
					String desc = OiActionUnixRes.getString("WrongPhaseException_desc");
					throw new OiilActionException(name, desc);
				}
			}

		String installMakePath = (String) retItem(inputs, "installMakePath");

		String installMakeFileName = (String) retItem(inputs, "installMakeFileName");

		String installTarget = (String) retItem(inputs, "installTarget");

		// The input must be a String[] when present. Any other type makes this cast throw
		// ClassCastException.
		String[] installArguments = (String[]) retItem(inputs, "installArguments");

		// If the Argument is null, then initialize with an empty string
		// array.
		if (installArguments == null)
			installArguments = new String[0];

		String logFile = (String) retItem(inputs, "logFile");

		// If logFile is null, then the logFileName is set to ""
		if (logFile == null)
			logFile = "";

		// Nothing runs make here. The call is queued in OiisRelinkActions to run later, so
		// failures in make are not reported by this method.
		OiisRelinkInfo relinkInfo = new OiisRelinkInfo();

		relinkInfo.setMakePath(installMakePath);
		relinkInfo.setMakeFileName(installMakeFileName);
		relinkInfo.setTarget(installTarget);
		relinkInfo.setArguments(installArguments);
		relinkInfo.setLogFileName(logFile);

		OiisRelinkActions.add(relinkInfo);

	}

	/**
	 * <code>saveAndInstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @exception OiilActionException
	 *                if an error occurs
	 */
	public void saveAndInstallAction(Vector inputs, Vector outputs, Vector saveData)
			throws OiilActionException
	{
		// No Implementation
	}

	/**
	 * <code>deinstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @exception OiilDeinstallException
	 *                if an error occurs
	 */
	public void deinstallAction(Vector inputs, Vector outputs) throws OiilDeinstallException
	{

		// Uninstall reuses the install make path, because there is no separate undo input for it.
		String undo_MakePath = (String) retItem(inputs, "installMakePath");

		// When undoMakeFileName is missing, the install makefile is used instead. A missing
		// undoTarget stays null and is passed on unchanged.
		String undo_MakeFileName = (String) retItem(inputs, "undoMakeFileName");

		// If undo_MakeFileName is null, then get the installMakeFileName
		// parameter for that
		if (undo_MakeFileName == null)
		{
			undo_MakeFileName = (String) retItem(inputs, "installMakeFileName");
		}

		String undo_Target = (String) retItem(inputs, "undoTarget");

		String[] undo_Arguments = (String[]) retItem(inputs, "undoArguments");

		// If the Argument is null, then initialize with an empty string
		// array.
		if (undo_Arguments == null)
			undo_Arguments = new String[0];

		String logFile = (String) retItem(inputs, "logFile");

		// If logFile is null, then the logFileName is set to ""
		if (logFile == null)
			logFile = "";

		OiisRelinkInfo relinkInfo = new OiisRelinkInfo();

		relinkInfo.setMakePath(undo_MakePath);
		relinkInfo.setMakeFileName(undo_MakeFileName);
		relinkInfo.setTarget(undo_Target);
		relinkInfo.setArguments(undo_Arguments);
		relinkInfo.setLogFileName(logFile);

		// mark this relink as using a backup make file
		relinkInfo.setBackUpMakeFile(true);

		// The undo call is queued in the same relink list as the install calls. It differs only in
		// the backup-makefile flag set above.
		OiisRelinkActions.add(relinkInfo);

	}

	/**
	 * <code>saveAndDeinstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @param saveOutputs
	 *            a <code>Vector</code> value
	 * @exception OiilDeinstallException
	 *                if an error occurs
	 */
	public void saveAndDeinstallAction(Vector inputs, Vector outputs, Vector saveData,
			Vector saveOutputs) throws OiilDeinstallException
	{
		// No Implementation
	}

	/**
	 * <code>undoInstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @exception OiilUndoException
	 *                if an error occurs
	 */
	public void undoInstallAction(Vector inputs, Vector outputs, Vector saveData)
			throws OiilUndoException
	{
		// No Implementation
	}

	/**
	 * <code>undoDeinstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @param saveOutputs
	 *            a <code>Vector</code> value
	 * @exception OiilUndoException
	 *                if an error occurs
	 */
	public void undoDeinstallAction(Vector inputs, Vector outputs, Vector saveData,
			Vector saveOutputs) throws OiilUndoException
	{
		// No Implementation
	}

	/**
	 * <code>commitInstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @param saveOutputs
	 *            a <code>Vector</code> value
	 * @exception OiilCommitException
	 *                if an error occurs
	 */
	public void commitInstallAction(Vector inputs, Vector outputs, Vector saveData,
			Vector saveOutputs) throws OiilCommitException
	{
		// No Implementation
	}

	/**
	 * <code>commitDeinstallAction</code>
	 * 
	 * @param inputs
	 *            a <code>Vector</code> value
	 * @param outputs
	 *            a <code>Vector</code> value
	 * @param saveData
	 *            a <code>Vector</code> value
	 * @exception OiilCommitException
	 *                if an error occurs
	 */
	public void commitDeinstallAction(Vector inputs, Vector outputs, Vector saveData)
			throws OiilCommitException
	{
		// No Implementation
	}

	private Object retItem(Vector inputVector, String itemName)
	{
		// Looks up the input element by name and returns its object, or null when no element has
		// that name. Callers treat a null result as a missing optional input.
		int elementIndex = OiixVectorOps.vectIndexOf(inputVector, itemName);

		if (elementIndex == -1)
		{
			return null;
		}

		return ((OiilActionInputElement) inputVector.elementAt(elementIndex)).getObject();
	}

}
