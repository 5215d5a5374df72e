/*
 * Models an inventory entry for a patchset: a component entry plus a list of patch IDs held in
 * m_patches. The list either comes from a stored version-independent rep, where getPatchInfo turns
 * [ID, extra info] records back into typed IDs, or starts empty when the entry is built from a
 * patchset ID and install date. getVerIndPatches writes the list back out in that same record
 * shape for getVerIndRep and mergeVerIndRep. buildDOMTree emits the list as PS_PATCH children of a
 * PATCHSET element.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNSNode;

public class OiiiInstallPatchSetInvEntry extends OiiiInstallCompInvEntry
		implements OiivVerIndMergeCapable
{
	/**
	 * Slots of each stored two-element patch record: the component ID first, then its extra info.
	 */
	private final static int ID_POS = 0;
	private final static int MORE_INFO_POS = 1;
	private final static int TOTAL_FIELDS = 2;
	
	/**
	 * addPatch keeps this list free of duplicates through vectIndexOf, but setPatches and the rep
	 * constructor store whatever vector they are given.
	 */
	private Vector m_patches;
	
	protected XMLElement createXMLElement()
	{
		// A previously read PATCHSET element is deep-cloned so attributes and children this class
		// does not write are kept; otherwise a fresh element is made.
		final XMLElement unkRoot = getUnknownXMLElement("PATCHSET");
		XMLElement root = null;
		
		if (unkRoot == null)
			root = new XMLElement("PATCHSET");
		else
			root = (XMLElement)unkRoot.cloneNode(true);
		
		return root;
	}

	/**
	 * A patchset entry offers no oneoff list, so callers get null rather than an empty vector.
	 */
	public Vector getOneoffsVect()
	{
		return null;
	}
	
	protected XMLElement buildDOMTree()
	{
		final XMLElement root = super.buildDOMTree();
		
		// The parent tree carries these three attributes, and a patchset element drops them.
		root.removeAttribute("LANGS");
		root.removeAttribute("REP_VER");
		root.removeAttribute("INST_LOC");

		for (int i = 0; i < m_patches.size(); i++)
			{
				final OiiiPatchInstallID pid = 
						(OiiiPatchInstallID) m_patches.elementAt(i);
				// Uses the same cloning rule as the root: an earlier PS_PATCH element is copied so
				// its extra content survives, and NAME, VER and BASE_VER then overwrite their
				// values.
				final XMLElement unkPatch = pid.getUnknownXMLElement();
				XMLElement curPatch = null;

				if (unkPatch == null)
					curPatch = new XMLElement("PS_PATCH");
				else
					curPatch = (XMLElement) unkPatch.cloneNode(true);

				curPatch.setAttribute("NAME", pid.getName());
				curPatch.setAttribute("VER", pid.getVersion()
						.getVerString());

				curPatch.setAttribute("BASE_VER", pid
						.getBaseVersion().getVerString());
				
				// NOH="T" is set only for home type 0; otherwise this code does not add the
				// attribute, though a cloned element may already carry it.
				if (pid.getHomeType() == 0)
					curPatch.setAttribute("NOH", "T");

				((XMLNSNode) root).appendChild(curPatch);
			}

		return root;
	}
	
	/**
	 * Converts stored patch records into typed IDs. Elements are checked in order, and at the
	 * first one that is already an OiiiCompInstallID the input vector itself is returned and the
	 * partly built result is dropped.
	 */
	@SuppressWarnings("unchecked")
	private Vector getPatchInfo(Vector update)
	{
		final int len = update.size();
		final Vector res = new Vector(len);
		
		for (int i = 0; i < len; i++)
			{
				/*
				 * If All the information is here, then just return what we
				 * were passed.
				 */
				if (update.elementAt(i) instanceof OiiiCompInstallID)
					return update;
	
				/*
				 * Get the information about this patch out.
				 */
				final Vector curInfo = (Vector) update.elementAt(i);
				OiiiCompInstallID innerID = 
						(OiiiCompInstallID) curInfo.elementAt(ID_POS);
				final Vector moreInfo = 
						OiivVerIndObjectRep.getVerIndepFormOfVect(
								(Vector) curInfo.elementAt(MORE_INFO_POS));
		
				// Type 4 records are rebuilt as patchset IDs and type 2 records as patch IDs; any
				// other type is added as read.
				switch (innerID.getCompType())
					{
					case 4:
						innerID = OiiiPatchSetInstallID.createInstallID(innerID, moreInfo);
					break;
		
					case 2:
						innerID = OiiiPatchInstallID.createInstallID(innerID, moreInfo);
					break;
				}
						
				res.addElement(innerID);
			}
	
		return res;
	}

	public OiiiInstallPatchSetInvEntry(OiivVerIndObjectRep self)
	{
		super(self);

		// The stored patches entry is normalised through getPatchInfo, so m_patches holds IDs
		// rather than raw records.
		m_patches = getPatchInfo((Vector) self
				.getObjectForName("patches"));
	}
	
	public OiiiInstallPatchSetInvEntry(OiiiPatchSetInstallID sID, String iDate)
	{
		/*
		 * Set the platform to the current platform.
		 */
		super(sID, iDate, new Vector(), new Vector(), null);  
		// The new entry is tied to exactly one platform, the current one.
		Integer crPlat = new Integer(OiixPlatform.getCurrentPlatform());
		Vector crPlatform = new Vector(1);
		
		crPlatform.addElement(crPlat);
		setPlatforms(crPlatform);
		
		m_patches = new Vector();
	}

	@SuppressWarnings("unchecked")
	public OiivVerIndObjectRep getVerIndRep()
	{
		final OiivVerIndObjectRep res = super.getVerIndRep();

		// The rep is labelled with the parent component-entry class name, not this class, and the
		// patches go in as records from getVerIndPatches.
		res.setClassName(OiiiInstallCompInvEntry.class.getName());
		res.addNVPair("patches", getVerIndPatches());

		return res;
	}

	public boolean compareKeyValue(String key, Object value)
	{
		if (key.equals("patches"))
			return OiixVectorOps.vectorsEqual(m_patches, getPatchInfo((Vector) value));

		return super.compareKeyValue(key, value);
	}

	public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep rep)
	{
		final OiivVerIndObjectRep res = super.mergeVerIndRep(rep);

		res.setNVPair("patches", getVerIndPatches());
		return res;
	}

	public Vector getVerIndPatches()
	{
		final int len = m_patches.size();
		final Vector patches = new Vector(len);

		for (int i = 0; i < len; i++)
			{
				final OiiiPatchInstallID curID = 
					(OiiiPatchInstallID) m_patches.elementAt(i);
				// Each patch is split into its base component ID and its extra info, the pair
				// getPatchInfo expects to rebuild it from.
				final OiiiCompInstallID baseID = curID.getIDAsCompID();
				final Vector otherInfo = OiivVerIndObjectRep
						.getVerIndepFormOfVect(curID.getAdditionalInfo());
				final Vector curP = new Vector(TOTAL_FIELDS);

				// setSize fills both slots with null first; setElementAt throws for an index at or
				// past the size, so the two sets would fail without it.
				curP.setSize(TOTAL_FIELDS);
				curP.setElementAt(baseID, ID_POS);
				curP.setElementAt(otherInfo, MORE_INFO_POS);

				patches.addElement(curP);
			}

		return patches;
	}

	public Vector getPatches()
	{
		// Returns the live list, not a copy, so changes made by the caller alter this entry.
		return m_patches;
	}

	public void setPatches(Vector patches)
	{
		m_patches = patches;
	}

	public void removePatch(OiiiPatchInstallID pID)
	{
		final int idx = OiixVectorOps.vectIndexOf(m_patches, pID);

		// Only the first match is removed, and a patch that is not present is ignored.
		if (idx != -1)
			m_patches.removeElementAt(idx);
	}

	public void addPatch(OiiiPatchInstallID pID)
	{
		int idx = OiixVectorOps.vectIndexOf(m_patches, pID);

		if(idx == -1)
			m_patches.addElement(pID);
	}

	public boolean hasNoPatches()
	{
		return m_patches.isEmpty();
	}

}
