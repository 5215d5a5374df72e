/*
 * Extends the stage component entry with patch dependency data that travels through the
 * version-independent rep under "patchDeps". That value is compared against either a rep or an
 * object form, and it is the only primary key part.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiis.OiisPatchDeps;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

//Stage inventory entry for a patch, carrying its patch dependency information.
public class OiiiStagePatchInvEntry extends OiiiStageCompInvEntry 
{
	private OiisPatchDeps m_patchDeps;
	
	public OiiiStagePatchInvEntry(
        OiiiPatchInstallID oID, String installDefnLoc, String oJarName, Vector oTags, Vector oPlats, 
        String oCompLoc, OiiiStageArchiveInfo oArchiveInfo)
	{
        super(oID, installDefnLoc, oJarName, oTags, oPlats, oCompLoc, oArchiveInfo);
		
		// New entries start with a freshly constructed dependency object.
		m_patchDeps = new OiisPatchDeps(); 
	}
	
    public OiiiStagePatchInvEntry(OiivVerIndObjectRep verIndRep)
    {
        super(verIndRep);
        
        // The stored value may be a rep, which is rebuilt, or an OiisPatchDeps object, which is
        // cast directly.
        Object patchDepsObj = verIndRep.getObjectForName("patchDeps");
        
        if (patchDepsObj instanceof OiivVerIndObjectRep) {
            OiivVerIndObjectRep rep = (OiivVerIndObjectRep)verIndRep.getObjectForName("patchDeps");
            m_patchDeps =  new OiisPatchDeps(rep);
        }   
        else {
            m_patchDeps = (OiisPatchDeps)patchDepsObj;
        }
    }

    /**
     * @see OiivVerDepObject.getVerIndRep
     */
    public OiivVerIndObjectRep getVerIndRep()
    {
        OiivVerIndObjectRep rep = super.getVerIndRep();

		// Records the parent class name in the rep rather than this class's.
		rep.setClassName("oracle.sysman.oii.oiii.OiiiStageCompInvEntry");		
        
		rep.addNVPair("patchDeps", m_patchDeps.getVerIndRep());
		
        return rep;
    }

	 /**
     * @see OiiiStageCompInvEntry.compareKeyValue
     */
    public boolean compareKeyValue(String key, Object value)
    {
        // Rep values are converted to OiisPatchDeps before comparison; other keys go to the
        // superclass.
        if (key.equals("patchDeps"))
        {   
		    OiivVerIndObjectRep vValueRep;
            if (value instanceof OiivVerIndObjectRep) {
				vValueRep = (OiivVerIndObjectRep)value;
				OiisPatchDeps oValuePatches;
                oValuePatches = new OiisPatchDeps(vValueRep);
                return (oValuePatches.equals(m_patchDeps));
            }
			else
            {
				return m_patchDeps.equals(value);
			}
        }

        return super.compareKeyValue(key, value);
	}

    public String [] getPrimaryKeyParts()
    {
		String keys[] = {"patchDeps"};
        
		return keys;
	}
                    
    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep oOldRep)
    {
        OiivVerIndObjectRep oRep = super.mergeVerIndRep(oOldRep);
        
        // Replaces any patch dependencies held in the old rep.
        oRep.setNVPair("patchDeps", m_patchDeps.getVerIndRep());

        return oRep;
    }

	public void setPatchDeps(OiisPatchDeps oPatchDeps)
    {
		m_patchDeps = oPatchDeps;
	}
	
	public OiisPatchDeps getPatchDeps()
    {
		return m_patchDeps;
	}	
}
