/*
 * Shared names for settings: the properties file name, each property key paired with its fallback
 * value, and the log extension. Implementing classes use them unqualified, and PropertiesManager
 * returns the fallback whenever a key is unset or empty.
 */
package oracle.sysman.oic.common;

public interface IOUICAConstants
{
    /**
     * Name of the property file.
     */
    public static final String PROPERTIES_FILE_NAME = "ouica.properties";
    public static final String LOG_NAME = "Log_Name";
    public static final String DEFAULT_LOG_NAME = "installActions";
    public static final String LOG_DIR = "Log_Dir";
    public static final String DEFAULT_LOG = "logs";
    public static final String CONFIG_DIR = "Config_Dir";
    public static final String DEFAULT_CONFIG = "cfgtoollogs";
    public static final String INVENTORY_DIR = "Inventory_Dir";
    public static final String DEFAULT_INVENTORY = "inventory";
    public static final String LOG_EXT = ".log";

}
