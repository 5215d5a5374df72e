/*
 * Represents a one-off inventory entry in the dependency tree, linked to the base component nodes
 * it applies to. It is a leaf: both child lists are new and empty, listener calls do nothing, and
 * it reports itself as not selected for install, not enforced, not participating and not
 * deselectable. Its selection works inversely on its base nodes, so selecting it deselects every
 * base node and deselecting it selects them.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;

public class OiiodOneoffNode implements OiiodIDepBaseObject, OiiodISelector {
	private Vector m_baseNodes;
	private OiiiInstallOneoffInvEntry m_oneoffInvEntry;

	OiiodOneoffNode(OiiiInstallOneoffInvEntry entry) {
		m_oneoffInvEntry = entry;
		m_baseNodes = new Vector();
	}

	/**
	 * this(entry) first creates an empty list, which is then replaced by the caller's vector, so
	 * the caller's vector is shared, not copied.
	 */
	OiiodOneoffNode(OiiiInstallOneoffInvEntry entry, Vector baseNodes) {
		this(entry);
		m_baseNodes = baseNodes;
	}

	/**
	 * Skips a base node already linked, as judged by equals through contains.
	 */
	public void addBaseNode(OiiodDepNode baseNode) {
		if (!m_baseNodes.contains(baseNode))
			m_baseNodes.addElement(baseNode);
	}

	public Vector getBaseNodes() {
		return m_baseNodes;
	}

	OiiiInstallOneoffInvEntry getInstallOneoffInvEntry() {
		return m_oneoffInvEntry;
	}

	public Vector getVisibleChildren() {
		return new Vector();
	}

	public Vector getAllChildren() {
		return new Vector();
	}

	public void callListeners(int eventToRaise) {
	}

	public void addUIListener(OiiodIDepEngCmpListener aListener) {
	}

	public String toString() {
		return m_oneoffInvEntry.getDisplayString();
	}

	public String getDescription() {
		return m_oneoffInvEntry.getDescription();
	}

	public boolean isExpandedByDefault() {
		return false;
	}

	public OiiiCompInstallID getCompInstallID() {
		return null;
	}

	public boolean isSelectedForInstall() {
		return false;
	}

	public boolean isEnforced() {
        return false;
    }

    /**
     * Inverts the request for each base node: true calls deselect and false calls select.
     */
    public void setSelected(boolean b) {
    	int baseNodesCount = m_baseNodes.size();
		for(int i=0; i<baseNodesCount; i++) {
			OiiodDepNode baseNode = (OiiodDepNode)m_baseNodes.elementAt(i);
			if (b)
				baseNode.deselect();
			else
				baseNode.select();
		}
    }

    public boolean canParticipate() {
    	return false;
    }
	
    public boolean canDeselect(OiiodDepErrorDetails errorInfo) {
        return false;
    }
}
