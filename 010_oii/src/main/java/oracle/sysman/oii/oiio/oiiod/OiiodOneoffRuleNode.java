/*
 * Groups the one-off nodes under a parent component node and labels the group with the
 * S_ONEOFF_LABEL text. addOneoffNode keeps one node per inventory entry, merging base nodes into
 * the node already present. Both child accessors return the live list, and setSelected forwards to
 * each one-off node, which in turn flips its base nodes. The install ID comes from the parent
 * node, while selection, enforcement and participation queries report false.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiiodOneoffRuleNode implements OiiodIDepBaseObject, OiiodISelector {
	private Vector m_oneoffNodes;
	private OiiodDepNode m_parentNode;

	public OiiodOneoffRuleNode(OiiodDepNode parentNode) {
		m_parentNode = parentNode;
		m_oneoffNodes = new Vector();
	}

	Vector getChildren() {
		return m_oneoffNodes;
	}

	boolean hasOneoffs() {
		return (m_oneoffNodes.size() > 0);
	}

	/**
	 * Example: adding node A for entry E with base N1, then node B for E with base N2, keeps A
	 * with N1 and N2; B is dropped, and only baseNode is merged, not B's other base nodes.
	 */
	public void addOneoffNode(OiiodOneoffNode oneoffNode, OiiodDepNode baseNode) {
		OiiodOneoffNode existingOneoffNode = getOneoffDepNode(oneoffNode
				.getInstallOneoffInvEntry());
		if (existingOneoffNode != null) {
			existingOneoffNode.addBaseNode(baseNode);
		} else
			m_oneoffNodes.addElement(oneoffNode);
	}

	/**
	 * Linear search comparing entries with equals; returns the first match, or null if no node
	 * holds that entry.
	 */
	public OiiodOneoffNode getOneoffDepNode(
			OiiiInstallOneoffInvEntry oneoffEntry) {
		int oneoffNodesCount = m_oneoffNodes.size();
		OiiodOneoffNode oneoffNode = null;
		for (int i = 0; i < oneoffNodesCount; i++) {
			OiiodOneoffNode oneoffDepNode = (OiiodOneoffNode) m_oneoffNodes
					.elementAt(i);
			if (oneoffDepNode.getInstallOneoffInvEntry().equals(oneoffEntry)) {
				oneoffNode = oneoffDepNode;
				break;
			}
		}
		return oneoffNode;
	}

	public Vector getVisibleChildren() {
		return m_oneoffNodes;
	}

	public Vector getAllChildren() {
		return m_oneoffNodes;
	}

	public void callListeners(int eventToRaise) {
	}

	public void addUIListener(OiiodIDepEngCmpListener aListener) {
	}

	public String toString() {
		return OiixResourceBundle.getString("S_ONEOFF_LABEL");
	}

	public String getDescription() {
		return OiixResourceBundle.getString("S_ONEOFF_LABEL");
	}

	public boolean isExpandedByDefault() {
		return false;
	}

	public OiiiCompInstallID getCompInstallID() {
		return m_parentNode.getCompInstallID();
	}

	public boolean isSelectedForInstall() {
		return false;
	}

	public boolean isEnforced() {
        return false;
    }

	public boolean canParticipate() {
    	return false;
	}

    /**
     * Each one-off node applies the inverse to its base nodes, so true deselects them.
     */
    public void setSelected(boolean b) {
    	int oneoffNodesCount = m_oneoffNodes.size();
    	for(int i=0; i<oneoffNodesCount; i++) {
    		OiiodISelector oneoffNode = (OiiodISelector)m_oneoffNodes.elementAt(i);
    		oneoffNode.setSelected(b);
    	}
    }

    public boolean canDeselect(OiiodDepErrorDetails errorInfo) {
        return false;
    }
}
