package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * Tells for which platforms the files of a staged component are kept in archives (jars)
 * rather than expanded. Stored in the stage inventory as a version independent rep whose
 * "archivePlatforms" value is a Vector of Integer platform ids.
 */
public class OiiiStageArchiveInfo
{
    private final static String ARCHIVEPLATFORMS = "archivePlatforms";

    private OiivVerIndObjectRep m_rep;

    public OiiiStageArchiveInfo(OiivVerIndObjectRep rep)
    {
        m_rep = rep;
    }

    public OiivVerIndObjectRep getVerIndRep()
    {
        return m_rep;
    }

    public boolean isArchiveForPlat(int plat)
    {
        // A rep without the archivePlatforms value means no platform is kept in archives.
        Vector plats = (Vector) m_rep.getObjectForName(ARCHIVEPLATFORMS);
        // Integer.equals compares values, so a new Integer matches the stored platform ids.
        return (plats != null) && plats.contains(new Integer(plat));
    }

    public boolean isArchiveForPlat(Integer plat)
    {
        // A null plat throws NullPointerException here.
        return isArchiveForPlat(plat.intValue());
    }
}
