/*
 * Constants shared by the key-building classes: string segments that are joined into dotted key
 * paths, a few value words, and integer operation codes. A class that implements this interface
 * can use every constant unqualified, which is how the tree-definition classes build their paths.
 */
package oracle.ops.mgmt.rawdevice;

/*
    A list of literals common to all keys.
*/
public interface OCRKeyLiterals
{
    /**
     * Every path segment is joined with this separator, so SRVM_ROOT_KEY + KEY_SEPARATOR +
     * DATABASES gives "DATABASE.DATABASES". Any caller that splits a path must split on the same
     * character.
     */
    public static final String KEY_SEPARATOR = ".";
    /**
     * SYSTEM and LOCAL_ONLY form a root outside the DATABASE tree; they are joined only in
     * getLocalOnlyKey, giving "SYSTEM.local_only".
     */
    public static final String SYSTEM = "SYSTEM";
    public static final String LOCAL_ONLY = "local_only";
    /**
     * The value "DATABASE" is the first segment of every path built here except the local-only
     * key.
     */
    public static final String SRVM_ROOT_KEY = "DATABASE";
    public static final String ORACLE_HOME = "ORACLE_HOME";
    public static final String VERSION = "VERSION";
    public static final String DATABASES = "DATABASES";
    public static final String ENVIRONMENT = "ENVIRONMENT";
    
    /**
     * These are leaf or child segment names appended beneath a database, instance, service, node
     * or VIP-range key, and they are used exactly as spelled, in upper case.
     */
    public static final String DOMAIN = "DOMAIN";
    public static final String SPFILE = "SPFILE";
    public static final String DB_NAME = "DB_NAME";
    public static final String DB_ROLE = "ROLE";
    public static final String START_OPTIONS = "START_OPTIONS";
    public static final String VIP = "VIP";
    public static final String NAME = "NAME";
    public static final String IP = "IP";
    public static final String NETMASK = "NETMASK";
    public static final String INTERFACES = "INTERFACES";
    public static final String ENABLED = "ENABLED";
    public static final String INSTANCE = "INSTANCE";
    public static final String NODE = "NODE";
    public static final String NODEAPPS = "NODEAPPS";
    public static final String SERVICE_PROVIDER = "SERVICE_PROVIDER";
    public static final String SERVICE = "SERVICE";
    public static final String INSTANCES = "INSTANCES";
    public static final String TYPE = "TYPE";
    public static final String PREFERRED_INSTANCE = "PREFERRED_INSTANCE";
    public static final String AVAILABLE_INSTANCE = "AVAILABLE_INSTANCE";
    public static final String TAFPOLICY = "TAFPOLICY";
    public static final String MEMBER = "MEMBER";
    public static final String SERVICE_ATTRACTOR = "SERVICE_ATTRACTOR";
    public static final String CLUSTER = "CLUSTER";
    public static final String VIP_RANGE = "VIP_RANGE";
    public static final String IP_RANGE = "IP_RANGE";
    public static final String IP_AVAIL_FLAG = "IP_AVAIL_FLAG";
    public static final String DB_CLU_ALIAS = "DB_CLU_ALIAS";
    public static final String LOG = "LOG";

    /**
     * These hold short field names such as "KEY_NAME" and "DATA", which differ from their constant
     * names; use the string values when matching stored data.
     */
    public static final String LOG_KEY_NAME = "KEY_NAME";
    public static final String LOG_KEY_DATA = "DATA";
    public static final String LOG_IS_VALID = "VALID";
    public static final String LOG_OPERATION_TYPE = "OP_TYPE";
    /**
     * These values ("PREFERRED", "AVAILABLE") are different strings from PREFERRED_INSTANCE and
     * AVAILABLE_INSTANCE, so the two pairs are not interchangeable.
     */
    public static final String INST_TYPE_PREF = "PREFERRED";
    public static final String INST_TYPE_AVAIL = "AVAILABLE";
    public static final String CONFIG_VERSION = "CONFIG_VERSION";

    /**
     * The operation codes are not contiguous: 5 and 9 are unused. Code must compare exact values
     * and must not treat them as a dense range.
     */
    public static final int OP_GET_VALUE                   =   1;
    public static final int OP_GET_SECURITY                =   2;
    public static final int OP_OPEN                        =   3;
    public static final int OP_ENUM_SUBKEY                 =   4;
    public static final int OP_DELETE_VALUE                =   6;
    public static final int OP_DELETE_KEY_RECURSE          =   7;
    public static final int OP_DELETE_KEY                  =   8;
    public static final int OP_SET_SECURITY                =  10;
    public static final int OP_SET_VALUE                   =  11;
    public static final int OP_CREATE_KEY                  =  12;
    public static final int OP_CREATE_N_SET_KEY            =  13;
}
