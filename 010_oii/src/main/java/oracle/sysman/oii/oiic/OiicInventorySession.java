package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiCompIDPool;
import oracle.sysman.oii.oiii.OiiiLibraryIDPool;

/**
 * Holds an application name and version for an inventory session.
 */
public class OiicInventorySession
{
    /**
     * AppID
     */
    private String m_sAppID;

    /**
     * AppVer
     */
    private String m_sAppVer;

    /**
     * Constructs an inventory session with the given application name
     * and version.
     *
     * @param sAppName the application name.
     * @param sApplVer the application version.
     */
    public OiicInventorySession(String sAppName, String sApplVer)
    {
        m_sAppID = sAppName;
        m_sAppVer = sApplVer;
    }

    /**
     * @return the application name.
     */
    public String getAppID()
    {
        // Returns the name given to the constructor, which may be null.
        return (m_sAppID);
    }

    /**
     * @return the application version.
     */
    public String getAppVer()
    {
        // dispose clears the component ID and library ID pools, which are shared instances, so any
        // other holder of those pools also loses their contents.
        return (m_sAppVer);
    }

    /**
     * Clears the component ID and library ID pools.
     */
    protected void dispose()
    {
        (OiiiCompIDPool.getInstance()).clearPool();
        (OiiiLibraryIDPool.getInstance()).clearPool();
    }
}
