package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixObjectPool;
import oracle.sysman.oii.oiix.OiixSet;

/**
 * Pool of shared OiiiLibraryID instances, used to reduce the memory usage
 * when many inventory objects are read into memory.
 */
public class OiiiLibraryIDPool extends OiixObjectPool
{
    /**
     * Single shared pool, created lazily by the first getInstance call.
     */
    private static OiiiLibraryIDPool m_pool = null;

    private OiixSet m_libIDSet = null;

    private static final String s_sLibraryIDClassName = "oracle.sysman.oii.oiii.OiiiLibraryID";

    private OiiiLibraryIDPool()
    {
        // Construct the set
        try
        {
            // If the set cannot be built it is left null, and get and clearPool cannot be used on
            // this pool.
            m_libIDSet = new OiixSet(s_sLibraryIDClassName);
        }
        catch (OiixInvalidDataException invd)
        {
            m_libIDSet = null;
            invd.printStackTrace();
        }
    }

    /**
     * Static method to get the instance of the pool
     */
    public static OiiiLibraryIDPool getInstance()
    {
        if (m_pool == null)
            m_pool = new OiiiLibraryIDPool();
        return m_pool;
    }

    /**
     * @see oracle.sysman.oii.oiix.OiixObjectPool#get(java.lang.Object)
     */
    public Object get(Object objLibID)
    {
        // Rejects anything that is not a library id. A null argument fails while building the
        // message, because getClass is called on it.
        if (!(objLibID instanceof OiiiLibraryID))
            throw new IllegalArgumentException("Illegal object type: "
                    + objLibID.getClass().getName());
        return get((OiiiLibraryID) objLibID);
    }

    /**
     * Returns the library id from the pool
     * 
     * @param libID
     */
    public OiiiLibraryID get(OiiiLibraryID libID)
    {

        // The platform list is optimized before pooling so that ids that differ only in list form
        // match the same pooled entry. This mutates the argument.
        libID.optimizePlatList();
        try
        {
            // Callers must use the returned instance in place of the argument so that equal ids
            // are shared.
            return (OiiiLibraryID) m_libIDSet.addElement(libID);
        }
        catch (OiixInvalidDataException invd)
        {
            throw new IllegalArgumentException("Illegal object type: "
                    + libID.getClass().getName());
        }

    }

    /*
     * @see oracle.sysman.oii.oiix.OiixObjectPool#clearPool()
     */
    public void clearPool()
    {
        m_libIDSet.removeAllElements();
    }
}
