/*
 * Builds absolute key paths as dotted strings by plain concatenation of the shared literals and
 * caller-supplied names. Every per-database path starts from getDBKey, and every per-instance path
 * starts from getDBInstanceNameKey. Because these calls are virtual, a subclass that overrides
 * either method changes every path derived from it. For example, getDBOHomeKey("orcl") yields
 * "DATABASE.DATABASES.orcl.ORACLE_HOME".
 */
package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.cluster.Constants;

/*
    This class encapsulates the OCR Tree definition. Each method 
    returns the absolute key path.
*/
public class OCRTreeDefinition implements Constants, OCRKeyLiterals
{

    public String getDBRootKey()
    {
        return SRVM_ROOT_KEY + KEY_SEPARATOR + DATABASES;
    }
    
    /**
     * The name is inserted exactly as given, with its case kept and no validation. Java string
     * concatenation turns a null name into the text "null" rather than throwing.
     */
    public String getDBKey(String dbName)
    {
        return getDBRootKey() + KEY_SEPARATOR + dbName;
    }

    public String getDBVersionKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + CONFIG_VERSION;
    }

    public String getDBOHomeKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + ORACLE_HOME;
    }

    public String getDBDomainKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + DOMAIN;
    }

    public String getDBSPFileKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + SPFILE;
    }

    public String getDBEnabledKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + ENABLED;
    }

    public String getDBEnvKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + ENVIRONMENT;
    }

    public String getDBInstanceKey(String dbName)
    {
        return getDBKey(dbName) + KEY_SEPARATOR + INSTANCE;
    }

    /**
     * This method is the base for the instance node, environment and enabled keys, so overriding
     * it changes all three.
     */
    public String getDBInstanceNameKey(String dbName, String instName)
    {
        return getDBInstanceKey(dbName) + KEY_SEPARATOR + instName;
    }
    
    public String getInstanceNodeKey(String dbName, String instName)
    {
        return getDBInstanceNameKey(dbName, instName) + KEY_SEPARATOR + NODE;
    }

    public String getInstanceEnvKey(String dbName, String instName)
    {
        return getDBInstanceNameKey(dbName, instName) + KEY_SEPARATOR +
               ENVIRONMENT;
    }

    public String getInstanceEnabledKey(String dbName, String instName)
    {
        return getDBInstanceNameKey(dbName, instName) + KEY_SEPARATOR +
               ENABLED;
    }
 
    /**
     * This path is a fixed literal rather than one built from the constants. Its first segment
     * matches SRVM_ROOT_KEY, but changing that constant will not update this value.
     */
    public String getMigrationKey()
    {
        return "DATABASE.migration.91to92"; 
    }

} // End class OCRTreeDefinition
