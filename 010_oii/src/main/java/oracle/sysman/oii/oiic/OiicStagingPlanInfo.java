package oracle.sysman.oii.oiic;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * One entry of a staging plan: a stage inventory entry and the platforms to stage or remove.
 */
public class OiicStagingPlanInfo implements Serializable
{
    private OiiiStageCompInvEntry m_invEntry;
    private Vector m_platforms;
    /**
     * Stays -1 until setEntryNum is called.
     */
    private int m_entryNum = -1;

    public OiicStagingPlanInfo(OiiiStageCompInvEntry invEntry)
    {
        m_invEntry = invEntry;
        m_platforms = new Vector();
    }

    public OiiiStageCompInvEntry getInvEntry()
    {
        return m_invEntry;
    }

    public Vector getPlatforms()
    {
        return m_platforms;
    }

    public void setPlatforms(Vector platforms)
    {
        // The vector is stored as given, so later changes to it show here.
        m_platforms = platforms;
    }

    /**
     * @return true when the plan takes every platform the entry holds
     */
    public boolean isRemovingAllPlats()
    {
        // The entry's platforms that are not in the plan are the ones that would remain. With
        // entry {A,B}, a plan of {A,B} leaves nothing and gives true; a plan of {A} leaves {B} and
        // gives false.
        return OiixVectorOps.subtract(m_invEntry.getPlatforms(), m_platforms).isEmpty();
    }

    /**
     * @return true when the entry is to stay in the stage inventory though all its platforms
     * go; a plan made here never asks for that
     */
    public boolean shouldPreserveEntry()
    {
        return false;
    }

    public void setEntryNum(int entryNum)
    {
        m_entryNum = entryNum;
    }

    public String toString()
    {
        return m_invEntry + " " + m_platforms;
    }
}
