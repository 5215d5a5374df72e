/*
 * Runs the final cluster setup through clusterRegister.finalCluster at both install and deinstall,
 * and skips it when the node list is null or empty. Install takes the list from OiClusterList,
 * else from the input vector, and always stores it in the output vector as "selectedNodes".
 * Deinstall reads it from the input vector, then from that output vector. Install forwards the
 * progress listener found in the input vector, while deinstall passes null. Its retItem returns
 * plain objects because the entries hold strings, integers or a listener.
 */
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class finalClusterSetup implements OiilAction {

	/**
	 * When no cluster list exists, an empty string fills %1% in the finalClusterSetup_desc text.
	 */
	public String getDescription(Vector id) {
		String[] keys = new String[1];
		String[] values = new String[1];

		keys[0] = new String("%1%");
		if (OiClusterList.getClusterList() != null)
			values[0] = OiClusterList.getClusterList();
		else
			values[0] = "";


		return(OiixInstantiateString.processString(OiActionFileRes.getString("finalClusterSetup_desc"), keys, values));
	} // end getDescription

	public void installAction(Vector id, Vector od) throws OiilActionException {
		String selectedNodes = null;
		selectedNodes = OiClusterList.getClusterList();

                // Record the selected nodes in the output data
                if (selectedNodes == null)
                   selectedNodes = (String) retItem(id, "selectedNodes");
                // Recorded even when null so that deinstall reads back exactly what install saw.
                od.addElement(new OiilActionInputElement("selectedNodes",selectedNodes));

                // An empty string counts the same as no list, so finalCluster runs only for a
                // non-empty node list.
                if ((selectedNodes != null)  && (selectedNodes.length() > 0))
                {
                      Integer threadsActive = (Integer) retItem(id, "threadsActive");
                      Integer vectorInitialSize = (Integer) retItem(id, "vectorInitialSize");
                      Integer vectorFactorSize = (Integer) retItem(id, "vectorFactorSize");
                      // The "ProgressListener" entry must be absent or hold an
                      // OiifrProgressActionListener; any other type makes this cast throw
                      // ClassCastException.
                      OiifrProgressActionListener progListener = (OiifrProgressActionListener) retItem(id, "ProgressListener");

                      // Fixed values are passed; the looked-up ones are not used
                      clusterRegister.finalCluster(selectedNodes,4, 100,100, progListener);

                } // End selectedNodes
	} // end installAction

	public void deinstallAction(Vector id, Vector od) throws OiilDeinstallException {
		String selectedNodes = null;

                // The list comes from the input vector first, then from the output vector written
                // at install time; OiClusterList is not consulted here.
                selectedNodes = (String) retItem(id, "selectedNodes");
                if (selectedNodes == null)
                   selectedNodes = (String) retItem(od, "selectedNodes");

                // Same emptiness rule as in installAction; nothing runs for a null or empty list.
                if ((selectedNodes != null)  && (selectedNodes.length() > 0))
                {
                      Integer threadsActive = (Integer) retItem(id, "threadsActive");
                      Integer vectorInitialSize = (Integer) retItem(id, "vectorInitialSize");
                      Integer vectorFactorSize = (Integer) retItem(id, "vectorFactorSize");

                      // Fixed values are passed; the looked-up ones are not used
                      clusterRegister.finalCluster(selectedNodes,4, 100,100,null);

                } // End selectedNodes

	} // end deinstallAction!!!

	// These methods do nothing.
	public void saveAndInstallAction(Vector id, Vector od, Vector alldevices) throws OiilActionException {
	} // end saveAndInstallAction!!!

	public void saveAndDeinstallAction(Vector id, Vector od, Vector alldevices, Vector allupdevices) throws OiilDeinstallException {
	} // end saveAndDeinstallAction!!!

	public void undoInstallAction(Vector id, Vector od, Vector alldevices) throws OiilUndoException {
	} // end undoInstallAction!!!

	public void undoDeinstallAction(Vector id, Vector od, Vector alldevices, Vector allupdevices) throws OiilUndoException {
	} // undoDeinstallAction

	public void commitInstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilCommitException {
	} // end commitInstallAction!!!

	public void commitDeinstallAction(Vector id, Vector od, Vector ad) throws OiilCommitException {
	} // end commitDeinstallAction!!!

    /**
     * Returns the raw stored object, or null when vectIndexOf gives -1; callers cast to the type
     * they expect.
     */
    Object retItem(Vector id, String elem) {
        int index = -1;
        if ((index = OiixVectorOps.vectIndexOf(id, elem)) == -1)
            return null;

        return ((OiilActionInputElement)id.elementAt(index)).getObject();
    } // End retItem



} // end finalClusterSetup
