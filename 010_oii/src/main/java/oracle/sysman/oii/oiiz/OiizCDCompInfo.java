package oracle.sysman.oii.oiiz;

import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;

/**
 * component specific information for each component that is in the install
 * unit( series of CDs) OUI is operating on.
 */
public class OiizCDCompInfo
{
// debug flag
    private static boolean s_debug = false;
    private OiiiStageCompInvEntry m_oStageInvEntry;
    private int m_nOldDiskPos;
    private int m_nNewDiskPos;
    // Size this component's data occupies in the STAGE
    private long m_nSize;

    /**
     * Records one component's move from its old disk to its new disk, together with the data size
     * that was charged against the new disk. Instances are created by allotSpace and consumed by
     * rearrangeComps.
     */
    public OiizCDCompInfo(OiiiStageCompInvEntry oInvEntry, int nOldDiskPos, int nNewDiskPos, long nSize)
    {
        // The entry is held by reference. allotSpace sets the new disk number on this same entry,
        // so getInvEntry().getDiskNumber() matches getNewDiskNumber().
        m_oStageInvEntry = oInvEntry;
        m_nOldDiskPos = nOldDiskPos;
        m_nNewDiskPos = nNewDiskPos;
        m_nSize = nSize;
    }
    public OiiiStageCompInvEntry getInvEntry()
    {
        return m_oStageInvEntry;
    }
    public int getOldDiskNumber()
    {
        return m_nOldDiskPos;
    }
    public int getNewDiskNumber()
    {
        return m_nNewDiskPos;
    }
    public long getSize()
    {
        return m_nSize;
    }
}
