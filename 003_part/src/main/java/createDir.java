/*
 * Creates one directory at install time and removes it at deinstall time, as an installer action
 * implementing OiilAction. Both directions read the "destination" entry through retItem and turn
 * forward slashes into the platform separator. When a node list is known, they also write the step
 * to the cluster log. Install stores that node list in the output vector under "selectedNodes", so
 * deinstall can fall back to it when its input vector has none. The save, undo and commit hooks
 * have empty bodies.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class createDir implements OiilAction {

	public createDir() {
	}

	/**
	 * Substitutes the destination for the %1% placeholder in the createDir_desc resource text. For
	 * example, a destination of "a/b" yields that text with "%1%" replaced by "a/b".
	 */
	public String getDescription(Vector id) {
		String[] keys = new String[1];
		String[] values = new String[1];

		keys[0] = new String("%1%");
		values[0] = new String(retItem(id, "destination"));

		return (OiixInstantiateString.processString(OiActionFileRes
				.getString("createDir_desc"), keys, values));
	} // end getDescription

	public void installAction(Vector id, Vector od) throws OiilActionException {
		File destfile = null;
		String destination = null;
		String selectedNodes = null;

                // Record the selected nodes in the output data
                selectedNodes = OiClusterList.getClusterList();
                // The list from OiClusterList takes precedence over the input entry. Whatever
                // results, including null, is still recorded so deinstall sees the same value.
                if (selectedNodes == null)
                   selectedNodes = retItem(id, "selectedNodes");
                od.addElement(new OiilActionInputElement("selectedNodes",selectedNodes));

		destination = retItem(id, "destination");
		// For example, "u01/app/x" becomes "u01\app\x" where the separator is '\' and is unchanged
		// where it is '/'.
		destination = destination.replace('/', File.separatorChar);

                // The cluster log is written only when a node list exists.
                if (selectedNodes != null)
                    clusterRegister.writeClusterLog("createDir|" + destination);
		destfile = new File(destination);
		// A path that already exists is accepted without a check that it is a directory. mkdir
		// creates only the last path element, so a missing parent makes it return false and raises
		// IOException5 naming the destination.
		if (!destfile.exists()) {
			if (!destfile.mkdir()) {
				String[] keywords = new String[1];
				String[] values = new String[1];

				keywords[0] = new String("%1%");
				values[0] = new String(destination);

				throw new OiilActionException("IOException5", OiixInstantiateString.processString(OiActionFileRes.getString("IOException5_desc"), keywords, values), 2);
			}
		}
	} // end installAction

	public void deinstallAction(Vector id, Vector od) throws OiilDeinstallException {
		File destfile = null;
		String destination = null;
		String selectedNodes = null;

                // The input vector is checked first, then the output vector that installAction
                // filled.
                selectedNodes = retItem(id, "selectedNodes");
                if (selectedNodes == null)
                    selectedNodes = retItem(od, "selectedNodes");

		destination = retItem(id, "destination");
		destination = destination.replace('/', File.separatorChar);
		destfile = new File(destination);

                 if (selectedNodes != null)
                    clusterRegister.writeClusterLog("removeDir|" + destination);

		// The boolean from delete is not checked, so deinstall completes whether or not the
		// directory went away; File.delete removes a directory only when it is empty.
		destfile.delete();
	} // end deinstallAction

	// These methods do nothing.
	public void saveAndInstallAction(Vector id, Vector od, Vector alld) throws OiilActionException {
	} // end saveAndInstallAction

	public void saveAndDeinstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilDeinstallException {
	} // end saveAndDeinstallAction

	public void undoInstallAction(Vector id, Vector od, Vector ad) throws OiilUndoException {
	} // end undoInstallAction

	public void undoDeinstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilUndoException {
	} // undoDeinstallAction

	public void commitInstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilCommitException {
	} // end commitInstallAction

	public void commitDeinstallAction(Vector id, Vector od, Vector ad) throws OiilCommitException {
	} // end commitDeinstallAction

    /**
     * Returns the value stored under elem, cast to String, or null when vectIndexOf reports -1 for
     * no match.
     */
    String retItem(Vector id, String elem) {
        int index = -1;
        if ((index = OiixVectorOps.vectIndexOf(id, elem)) == -1)
            return null;

        return (String) ((OiilActionInputElement)id.elementAt(index)).getObject();
    } // End retItem
} // end createDir
