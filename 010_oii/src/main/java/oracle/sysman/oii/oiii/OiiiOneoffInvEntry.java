/*
 * Holds one inventory record for a one-off patch: its ID, description, rollback flag, the bugs it
 * fixes and the component/home pairs it was applied to. The base-component list starts empty and
 * grows through addBaseComp, which skips pairs already present, or is replaced whole by
 * setBaseComps. Queries check whether a component is patched, reduce the component list to entries
 * that no other entry can replace, and compare the bug list with another list to find overlap and
 * conflicts.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiiiOneoffInvEntry implements Cloneable
{
	private OiiiOneoffInstallID m_oId;
	private String m_sDescription;
	private Vector m_vBaseComps;
	private Vector m_vBugList;
	private boolean m_bRollback;
	
	/**
	 * The bug vector is kept by reference, not copied; the base-component list starts empty with
	 * room for two pairs.
	 */
	public OiiiOneoffInvEntry(String sInId, Vector vOneoffBugs, boolean bRollbackable, String sDescription) throws OiiiOneoffException
	{
		m_oId = new OiiiOneoffInstallID(sInId);
		m_vBugList = vOneoffBugs;
		m_bRollback = bRollbackable;
		m_vBaseComps = new Vector(2);
		m_sDescription = sDescription;
	}

	public Vector getBaseComps() 
	{
		return m_vBaseComps;
	}

	/** Get the list of base-components, leaving out those that another
		component in the list can replace. */
	public Vector getCompatBaseComps()
	{
		return getCompatCompOhVect(m_vBaseComps);
	}

	/**
	 * Works on a shallow copy so the nulls that mark absorbed entries never reach the caller's
	 * vector; null input gives null and an empty vector gives an empty result.
	 */
	protected Vector getCompatCompOhVect(Vector v)
	{
		if (v == null) 
		{
			return null;
		}
		
		Vector vCompatComps = (Vector)v.clone();
		int nSize = v.size();
		Vector vResult = new Vector(nSize);
		OiiiCompIdOhPair oCurrentComp = null;
		OiiiCompIdOhPair oComparedComp = null;
		OiiiCompInstallID oCompID = null;
		OiiiCompInstallID oComparedCompID = null;
		for (int nIdx = 0; nIdx< nSize; nIdx++)
		{
			oCurrentComp = (OiiiCompIdOhPair)vCompatComps.elementAt(nIdx);
			// Null slots, whether nulled by an earlier pass or null in the input, are skipped.
			if (null == oCurrentComp)
				continue;

			oCompID = oCurrentComp.getCompID();
			for (int nInIdx= nIdx+1; nInIdx< nSize; nInIdx++)
			{
				oComparedComp = (OiiiCompIdOhPair)vCompatComps.elementAt(nInIdx);
				if (null == oComparedComp)
					continue;

				oComparedCompID = oComparedComp.getCompID();
				// If a later entry can replace the current one, the later entry goes into the
				// result instead. Later comparisons then use the replacing entry's ID. For [A1,
				// A2] where A2 can replace A1, the result is [A2].
				if ( oComparedCompID.canReplace(oCompID))
				{
					// current component ID can be replaced by the
					// compared one.
					vCompatComps.setElementAt(null,nInIdx);
					oCurrentComp = oComparedComp;
					oCompID = oComparedCompID;
				}
				else if (oCompID.canReplace(oComparedCompID))
				{
					// compared component ID can be replaced by the
					// current one.
					vCompatComps.setElementAt(null,nInIdx);
				}
			}
			// Each kept entry is added once, after comparison with every later entry; for [A1, B,
			// A2] where A1 can replace A2, A2 is nulled on the first pass and the result is [A1,
			// B].
			vResult.addElement(oCurrentComp);
		}
		return vResult;
	}
	
	public Vector getBugs()
	{
		return m_vBugList;
	}

	public String getDescription() 
	{
		return m_sDescription;
	}
	
	public OiiiOneoffInstallID getID() 
	{
		return m_oId;
	}

	public boolean isRollbackable() 
	{
		return m_bRollback;
	}
	
	public boolean isComponentPatched(OiiiCompInstallID oCompID)
	{
		// A null or empty base list, or a null ID, counts as not patched.
		if (m_vBaseComps == null || m_vBaseComps.size() == 0 || oCompID == null)
			return false;
		
		int nSize = m_vBaseComps.size();
		boolean bExists = false;
		for (int i=0; i< nSize;i++)
		{
			bExists = (((OiiiCompIdOhPair)m_vBaseComps.elementAt(i)).getCompID().equals(oCompID, true));
			if (bExists)
			{
				break;
			}
		}
		
		return bExists;
	}


	public boolean isComponentPatched(String sCompName, String sCompVer)
	{
		if (m_vBaseComps == null || m_vBaseComps.size() == 0)
			return false;
		
		int nSize = m_vBaseComps.size();
		boolean bExists = false;
		OiiiCompInstallID oCompID;
		
		for (int i=0; i< nSize;i++)
		{
			oCompID = ((OiiiCompIdOhPair)m_vBaseComps.elementAt(i)).getCompID();
			String name = oCompID.getName();
			String ver = oCompID.getVersion().toString();

			// Name and version match case-sensitively, with the version compared as its toString
			// text, so sCompVer must use that exact format.
			bExists = name.equals(sCompName) && ver.equals(sCompVer);
			if (bExists)
			{
				break;
			}
		}
		
		return bExists;
	}
	
	public boolean anyBugsPatched(Vector vBugList)
	{
		// A null or empty own bug list, or a null argument, means no bug is patched.
		if (m_vBugList == null || m_vBugList.size() == 0 || vBugList == null)
			return false;
		
		return OiixVectorOps.checkIntersection(m_vBugList, vBugList);
	} 

	public boolean isBugsSuperset(Vector vAvailBugs)
	{
		// An entry listing no bugs returns true here, so bugsHaveConflicts never reports it.
		if (m_vBugList == null || m_vBugList.size() == 0)
			return true;
		
		if (vAvailBugs == null || vAvailBugs.size() == 0 )
			return false;

		// Only a strictly smaller own list can pass, so equal sizes give false before vectorSubset
		// runs; own [1,2] against available [1,2] is false.
		if(m_vBugList.size()>= vAvailBugs.size()){
		  return false;
		 }
		
		return OiixVectorOps.vectorSubset(m_vBugList, vAvailBugs);	
	} 

	public boolean bugsHaveConflicts(Vector vAvailBugs)
	{
		boolean bRet = false;
		
		// A conflict needs overlap and a failed superset test; own [1,2] with available [2,3]
		// overlaps, the size check fails, so the result is true, and identical lists [1,2] also
		// give true.
		if (anyBugsPatched(vAvailBugs))
		{
			if (!isBugsSuperset(vAvailBugs))
			{
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	public void setDescription(String sDescription) 
	{
		m_sDescription = sDescription;
	}
	public void setBaseComps(Vector vBaseCompPairs)
	{
		m_vBaseComps = vBaseCompPairs;
	}

	public void addBaseComp(OiiiCompIdOhPair oCompPair)
	{
		// The pair is added only when vectIndexOf does not find it, so repeated adds keep one
		// copy.
		if (OiixVectorOps.vectIndexOf(m_vBaseComps, oCompPair) == -1)
		{
			m_vBaseComps.addElement(oCompPair);
		}
	}

	void setBugList(Vector vBugList) 
	{
		m_vBugList = vBugList;
	}

	private void setOneoffID(OiiiOneoffInstallID oId) 
	{
		m_oId = oId;
	}
	private void setRollbackable(boolean bRollback) 
	{
		m_bRollback = bRollback;
	}
	
	public Object clone()
	{
		OiiiOneoffInvEntry oRet = null;
		try
		{
			oRet = (OiiiOneoffInvEntry)super.clone();
		}
		catch (CloneNotSupportedException e) { /* just ignore it. */}

		// The ID is deep-copied while both vectors are shallow copies, so the clone can add or
		// remove elements on its own but shares the element objects.
		oRet.setOneoffID((OiiiOneoffInstallID)m_oId.clone());

		oRet.setBaseComps((Vector)m_vBaseComps.clone());
		oRet.setBugList((Vector)m_vBugList.clone());
		oRet.setDescription(getDescription());
		oRet.setRollbackable(isRollbackable());		

		return oRet;
	}

	public boolean equals(OiiiOneoffInvEntry oOneoff)
	{
		// Identity returns true at once; otherwise ID, base components and bug list must all
		// match, and description and rollback flag are not compared.
		if (super.equals(oOneoff))
		{
			return true;
		}

		if (!m_oId.equals(oOneoff.getID()))
		{
			return false;
		}

		if (!OiixVectorOps.vectorsEqual(m_vBaseComps,oOneoff.getBaseComps()))
		{
			return false;
		}

		if (!OiixVectorOps.vectorsEqual(m_vBugList,oOneoff.getBugs()))
		{
			return false;
		}

		return true;
	}

}
