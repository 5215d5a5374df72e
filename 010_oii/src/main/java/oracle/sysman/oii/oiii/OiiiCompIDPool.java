package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixObjectPool;
import oracle.sysman.oii.oiix.OiixSet;

/**
 * Pool of shared OiiiCompInstallID instances, used to reduce the memory usage
 * when many inventory objects are read into memory.
 */
public class OiiiCompIDPool extends OiixObjectPool
{
    private static OiiiCompIDPool m_pool = null;

    private OiixSet m_compIDSet = null;

    private static final String s_sCompIDClassName = "oracle.sysman.oii.oiii.OiiiCompInstallID";

    private OiiiCompIDPool()
    {
        try
        {
            m_compIDSet = new OiixSet(s_sCompIDClassName);
        }
        catch (OiixInvalidDataException invd)
        {
            // On failure the set stays null, and get and clearPool then throw
            // NullPointerException.
            m_compIDSet = null;
            invd.printStackTrace();
        }
    }

    /**
     * Static method to get the instance of the pool
     */
    public static OiiiCompIDPool getInstance()
    {
        if (m_pool == null)
            m_pool = new OiiiCompIDPool();
        return m_pool;
    }

    /**
     * @see oracle.sysman.oii.oiix.OiixObjectPool#get(java.lang.Object)
     */
    public Object get(Object objCompID)
    {
        // A null argument throws NullPointerException at getClass instead.
        if (!(objCompID instanceof OiiiCompInstallID))
            throw new IllegalArgumentException("Illegal object type: "
                    + objCompID.getClass().getName());
        return get((OiiiCompInstallID) objCompID);
    }

    /**
     * Returns the pooled instance equal to the given component id (the given one when the pool
     * had none).
     */
    public OiiiCompInstallID get(OiiiCompInstallID compID)
    {
        // The platform list is trimmed before the lookup, so the argument is changed even when an
        // equal id is already pooled.
        compID.optimizePlatList();
        try
        {
            return (OiiiCompInstallID) m_compIDSet.addElement(compID);
        }
        catch (OiixInvalidDataException invd)
        {
            throw new IllegalArgumentException("Illegal object type: "
                    + compID.getClass().getName());
        }
    }

    public Object getElement(Object objCompID)
    {
        return get(objCompID);
    }

    public void clearPool()
    {
        // Ids handed out before clearing stay usable but are no longer shared with ids pooled
        // afterwards.
        m_compIDSet.removeAllElements();
    }
}
