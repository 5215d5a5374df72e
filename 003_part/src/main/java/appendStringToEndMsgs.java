/*
 * An installer action that, on install, finds the session and the string to append among its named
 * inputs and adds the string to the session's end messages. Every other phase does nothing, so
 * deinstall, undo and commit leave the end messages unchanged.
 */
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <code>appendStringToEndMsgs</code> adds the input "stringToAppend" to the messages the
 * install session shows on its end page (generalActions; the same class on every platform).
 */
public class appendStringToEndMsgs implements OiilAction {

    public String getDescription(Vector inputVector) {
	// The description text comes from the general actions bundle under a fixed key.
	return OiActionGeneralRes.getString("appendStringToEndMsgs_desc");
    }

    public void installAction(Vector inputVector, Vector outputVector)
	throws OiilActionException {
	OiicPullSession iSession
	    = (OiicPullSession) retItem(inputVector, "installSession");
	// Without a session there is no end page to add to.
	if (iSession == null)
	    return;
	// If the stringToAppend input is absent, retItem returns null, and that null is added to the
	// end messages.
	iSession.getEndMsgs().addElement(retItem(inputVector, "stringToAppend"));
    }

    public void deinstallAction(Vector inputVector, Vector outputVector)
	throws OiilDeinstallException {
    }

    public void saveAndInstallAction(Vector inputVector, Vector outputVector, Vector savedVector)
	throws OiilActionException {
    }

    public void saveAndDeinstallAction(Vector inputVector, Vector outputVector, Vector savedVector, Vector newVector)
	throws OiilDeinstallException {
    }

    public void undoInstallAction(Vector inputVector, Vector outputVector, Vector savedVector)
	throws OiilUndoException {
    }

    public void undoDeinstallAction(Vector inputVector, Vector outputVector, Vector savedVector, Vector newVector)
	throws OiilUndoException {
    }

    public void commitInstallAction(Vector inputVector, Vector outputVector, Vector savedVector, Vector newVector)
	throws OiilCommitException {
    }

    public void commitDeinstallAction(Vector inputVector, Vector outputVector, Vector savedVector)
	throws OiilCommitException {
    }

    Object retItem(Vector inputVector, String key) {
	// Inputs are found by key, and -1 means the key is absent. A found element is unwrapped to the
	// object it carries.
	int index = OiixVectorOps.vectIndexOf(inputVector, key);
	if (index == -1)
	    return null;
	return ((OiilActionInputElement) inputVector.elementAt(index)).getObject();
    }
}
