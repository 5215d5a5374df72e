/*
 * Holds a patch set's contents as a Vector of component install IDs and converts it to and from a
 * version-independent representation stored under the name "patchsetContents". In that
 * representation each element is a child object carrying its class name, a "cid" pair and a
 * "cidMoreInfo" pair. The rep-reading constructor rebuilds IDs from those same names, so the
 * writer and reader must stay in step. The constructor used also decides whether the object counts
 * as created in this session.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompIDCreator;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class represents the contents of a patch set as a n-tuple of comp
 * install IDs.
 */
public class OiisPatchSetContents implements Serializable,
 OiivVerIndMergeCapable {
	static final long serialVersionUID = -7815872986403179684L;
	/**
	 * Only the rep-reading constructor sets this to true. Because it is transient, Java
	 * deserialization resets it to false, so wasCreatedInThisSession then returns true.
	 */
	private transient boolean m_storedInInv = false;

	private Vector m_containedPatches;

	public OiisPatchSetContents(Vector vectPatches) {
		super();
		setContainedPatches(vectPatches);
	}

	public OiisPatchSetContents(OiivVerIndObjectRep vis) {
		super();
		m_storedInInv = true;

		// If the rep has no such pair or its value is null, m_containedPatches stays null rather
		// than becoming empty.
		Vector vectRep = (Vector) vis.getObjectForName("patchsetContents");

		if (vectRep != null) {
			int nSize = vectRep.size();
			m_containedPatches = new Vector(nSize);

			Object oRep;
			OiiiCompInstallID ciid;

			for (int cpNdx = 0; cpNdx < nSize; cpNdx++) {
				oRep = vectRep.elementAt(cpNdx);

				// Each element must be an OiivVerIndObjectRep built with the "cid" and
				// "cidMoreInfo" names that getVerIndRep and mergeVerIndRep write.
				ciid = OiiiCompIDCreator.getInstallID(
						(OiivVerIndObjectRep) oRep, "cid", "cidMoreInfo");

				m_containedPatches.addElement(ciid);
			}
		}
	}

	public OiivVerIndObjectRep getVerIndRep() {
		Object oRep = null;
		Vector vectRep = null;

		if (m_containedPatches != null) {
			int nSize = m_containedPatches.size();
			vectRep = new Vector(nSize);
			OiiiCompInstallID ciid;

			for (int cpNdx = 0; cpNdx < nSize; cpNdx++) {
				ciid = (OiiiCompInstallID) m_containedPatches
						.elementAt(cpNdx);

				oRep = new OiivVerIndObjectRep();
				((OiivVerIndObjectRep) oRep).setClassName(ciid.getClass()
						.getName());
				((OiivVerIndObjectRep) oRep).addNVPair("cid", ciid
						.getIDAsCompID());
				((OiivVerIndObjectRep) oRep).addNVPair("cidMoreInfo",
						OiivVerIndObjectRep.getVerIndepFormOfVect(ciid
								.getAdditionalInfo()));

				vectRep.addElement(oRep);
			}
		}

		// When the list is null, the pair is still added with a null value, which the rep-reading
		// constructor reads back as a null list.
		oRep = new OiivVerIndObjectRep();
		((OiivVerIndObjectRep) oRep).setClassName(getClass().getName());

		((OiivVerIndObjectRep) oRep).addNVPair("patchsetContents",
				vectRep);

		return ((OiivVerIndObjectRep) oRep);
	}

	public boolean compareKeyValue(String key, Object value) {
		boolean bRetVal = false;

		if (key.equals("patchsetContents")) {
			// Vector.equals compares elements in order, so the same IDs in a different order do
			// not match. Any other key gives false.
			bRetVal = (m_containedPatches == null) ? value == null
					: m_containedPatches.equals(value);
		}
		return bRetVal;
	}

	/**
	 * Encodes elements just as getVerIndRep does, but writes the pair into the passed rep with
	 * setNVPair and returns that same object instead of a new one.
	 */
	public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep vis) {
		OiivVerIndObjectRep oRet = vis;
		Vector vectRep = null;

		if (m_containedPatches != null) {
			int nSize = m_containedPatches.size();
			vectRep = new Vector(nSize);
			OiiiCompInstallID ciid;
			OiivVerIndObjectRep oRep;

			for (int cpNdx = 0; cpNdx < nSize; cpNdx++) {
				ciid = (OiiiCompInstallID) m_containedPatches
						.elementAt(cpNdx);

				oRep = new OiivVerIndObjectRep();
				(oRep).setClassName(ciid.getClass().getName());
				(oRep).addNVPair("cid", ciid.getIDAsCompID());
				(oRep).addNVPair("cidMoreInfo",
						OiivVerIndObjectRep.getVerIndepFormOfVect(ciid
								.getAdditionalInfo()));

				vectRep.addElement(oRep);
			}
		}

		(oRet).setNVPair("patchsetContents", vectRep);

		return oRet;
	}

	public boolean wasCreatedInThisSession() {
		return !m_storedInInv;
	}

	public Vector getContainedPatches() {
		return m_containedPatches;
	}

	public void setContainedPatches(Vector vector) {
		m_containedPatches = vector;
	}

	/**
	 * Adds a patch to the list. NOTE : It does not update the info.
	 * 
	 * @param patch
	 */
	public void addPatch(OiiiPatchInstallID patch) {
		if (m_containedPatches == null) {
			m_containedPatches = new Vector();
		}

		// Add the patch only if it does not exist. Only then will a new
		// element be added
		if (OiixVectorOps.vectIndexOf(m_containedPatches, patch) == -1) {
			m_containedPatches.addElement(patch);
		}

	}

	public void removePatch(OiiiPatchInstallID patch) {
		int vNDX = -1;
		if (m_containedPatches != null) {
			vNDX = OiixVectorOps.vectIndexOf(m_containedPatches, patch);
		}

		// Only the first matching element is removed. A list passed in through setContainedPatches
		// could still hold another copy.
		if (vNDX != -1) {
			m_containedPatches.removeElementAt(vNDX);
		}

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return new StringBuffer().append("[Patches :").append(
				OiixVectorOps.objToString(m_containedPatches)).append("]")
				.toString();
	}

}
