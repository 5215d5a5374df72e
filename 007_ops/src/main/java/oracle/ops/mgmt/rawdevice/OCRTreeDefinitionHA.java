/*
 * Extends the base key builder by lower-casing the database, instance, service and node names
 * before they enter a path. It also adds subtrees for services, the DB_CLU_ALIAS address,
 * NODEAPPS, VIP_RANGE, LOG and the SYSTEM local-only key. Inherited methods such as getDBOHomeKey
 * or getInstanceNodeKey call the overridden getDBKey and getDBInstanceNameKey, so they are also
 * lower-cased when called on this class. Calling toLowerCase on a null name throws
 * NullPointerException here, unlike in the base class.
 */
package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.cluster.Constants;

/*
    This is an extension of OCRTreeDefinition class.
*/
public class OCRTreeDefinitionHA extends OCRTreeDefinition 
    implements Constants, OCRKeyLiterals
{

    /**
     * For example, "ORCL" and "orcl" map to the same key, "DATABASE.DATABASES.orcl". Two names
     * differing only in case therefore share one entry.
     */
    public String getDBKey(String dbName)
    {
        return getDBRootKey() + KEY_SEPARATOR + dbName.toLowerCase();
    }

    public String getDBNameKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + DB_NAME;
    }

    public String getDBRoleKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + DB_ROLE;
    }

    public String getDBStartOptKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + START_OPTIONS;
    }

    /**
     * This private helper is the common parent for the IP, NETMASK and INTERFACES keys, so the
     * alias node itself is reached only through those three methods.
     */
    private String getDBCluaKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + DB_CLU_ALIAS;
    }

    public String getDBCluaIPKey(String dbName)
    {
        return getDBCluaKey(dbName) + KEY_SEPARATOR + IP;
    }

    public String getDBCluaNetMaskKey(String dbName)
    {
        return getDBCluaKey(dbName) + KEY_SEPARATOR + NETMASK;
    }

    public String getDBCluaInterfacesKey(String dbName)
    {
        return getDBCluaKey(dbName) + KEY_SEPARATOR + INTERFACES;
    }

    /**
     * The INSTANCE segment stays upper case while the instance name is lowered. For example,
     * getInstanceNodeKey("DB", "Inst1") yields "DATABASE.DATABASES.db.INSTANCE.inst1.NODE".
     */
    public String getDBInstanceNameKey(String dbName, String instName)
    {
        return getDBInstanceKey(dbName) + KEY_SEPARATOR + 
                                          instName.toLowerCase();
    }
    
    public String getDBServiceKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + SERVICE;
    }

    public String getDBServiceNameKey(String dbName, String servName)
    {
        return getDBServiceKey(dbName) + KEY_SEPARATOR + 
                                         servName.toLowerCase();
    }

    public String getDBServiceInstancesKey(String dbName, String servName)
    {
        return getDBServiceNameKey(dbName, servName) + KEY_SEPARATOR +
               INSTANCES;
    }

    /**
     * All three levels are lower-cased. For example, ("DB", "Sales", "I1") gives
     * "DATABASE.DATABASES.db.SERVICE.sales.INSTANCES.i1".
     */
    public String getDBServiceInstNameKey(String dbName, String servName, 
                                          String instName)
    {
        return getDBServiceInstancesKey(dbName, servName) + KEY_SEPARATOR +
                                        instName.toLowerCase();
    }

    public String getDBServiceInstEnabledKey(String dbName, String servName, 
                                             String instName)
    {
        return getDBServiceInstNameKey(dbName, servName, instName) +
                                       KEY_SEPARATOR + ENABLED;
    }

    public String getDBServiceInstTypeKey(String dbName, String servName, 
                                          String instName)
    {
        return getDBServiceInstNameKey(dbName, servName, instName) +
                                       KEY_SEPARATOR + TYPE;
    }

    public String getDBServiceEnvKey(String dbName, String servName)
    {
        return getDBServiceNameKey(dbName, servName) + KEY_SEPARATOR +
               ENVIRONMENT;
    }

    public String getDBServiceTAFKey(String dbName, String servName)
    {
        return getDBServiceNameKey(dbName, servName) + KEY_SEPARATOR +
               TAFPOLICY;
    }

    public String getDBServiceEnabledKey(String dbName, String servName)
    {
        return getDBServiceNameKey(dbName, servName) + KEY_SEPARATOR +
               ENABLED;
    }

    /**
     * Node keys live under "DATABASE.NODEAPPS", a sibling of the DATABASES subtree, so node names
     * never collide with database names.
     */
    public String getNodeRootKey()
    {
        return SRVM_ROOT_KEY + KEY_SEPARATOR + NODEAPPS;
    }

    public String getNodeKey(String nodeName)
    {
        return getNodeRootKey() + KEY_SEPARATOR + nodeName.toLowerCase();
    }

    public String getNodeOHomeKey(String nodeName)
    {
        return getNodeKey(nodeName) + KEY_SEPARATOR + ORACLE_HOME;
    }

    public String getNodeEnvKey(String nodeName)
    {
        return getNodeKey(nodeName) + KEY_SEPARATOR + ENVIRONMENT;
    }

    public String getNodeVIPKey(String nodeName)
    {
        return getNodeKey(nodeName) + KEY_SEPARATOR + VIP;
    }

    public String getNodeVIPIPKey(String nodeName)
    {
        return getNodeVIPKey(nodeName) + KEY_SEPARATOR + IP;
    }

    public String getNodeVIPNetMaskKey(String nodeName)
    {
        return getNodeVIPKey(nodeName) + KEY_SEPARATOR + NETMASK;
    }

    public String getNodeVIPInterfacesKey(String nodeName)
    {
        return getNodeVIPKey(nodeName) + KEY_SEPARATOR + INTERFACES;
    }

    public String getVRangeRootKey()
    {
        return SRVM_ROOT_KEY + KEY_SEPARATOR + VIP_RANGE;
    }

    public String getVRangeNetMaskKey (String netmask)
    {
        return getVRangeRootKey() + KEY_SEPARATOR + netmask;
    }

    public String getVRangeIPKey (String netmask, String ip)
    {
        return getVRangeNetMaskKey(netmask) + KEY_SEPARATOR + ip;
    }

    /**
     * The LOG subtree reuses the NODEAPPS and VIP_RANGE segment names, so "DATABASE.LOG.NODEAPPS"
     * and "DATABASE.NODEAPPS" are different keys.
     */
    public String getLogRootKey()
    {
        return SRVM_ROOT_KEY + KEY_SEPARATOR + LOG;
    }

    public String getLogNodeAppsCompKey ()
    {
        return getLogRootKey() + KEY_SEPARATOR + NODEAPPS;
    }

    public String getLogVRangeCompKey ()
    {
        return getLogRootKey() + KEY_SEPARATOR + VIP_RANGE;
    }

    /**
     * This is the only path here that does not start with SRVM_ROOT_KEY.
     */
    public String getLocalOnlyKey ()
    {
        return SYSTEM + KEY_SEPARATOR + LOCAL_ONLY;
    }

} // End class OCRTreeDefinitionHA
