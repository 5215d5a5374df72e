/*
 * Static holder for settings read from ouica.properties in a given home, with getters that fall
 * back to IOUICAConstants defaults. Until initialize runs, every getter returns its default, and
 * getProperty returns null. An unset value and an empty value count the same.
 */
package oracle.sysman.oic.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * A class that manages all the user specified properties. It
 * reads information from the home/ouica.properties.
 * 
 * 
 */
public class PropertiesManager implements IOUICAConstants
{
    private static Properties _properties;

    /**
     * Each call replaces the whole property set. A missing file leaves it empty without error,
     * while other read errors are printed and rethrown, keeping whatever had loaded.
     */
    public static synchronized void initialize(String home)
        throws IOException, SecurityException
    {
        _properties = new Properties();

        // load ouica.properties
        String propFile = new StringBuffer().append(home).append(
            File.separator).append(PROPERTIES_FILE_NAME).toString();

        try
        {
            FileInputStream iStream = new FileInputStream(propFile);
            _properties.load(iStream);
        }
        catch(FileNotFoundException ex)
        {
            // ignore - use defaults
        }
        catch(IOException ex)
        {
            System.err.println(ResourceBundleManager
                .getString("ERROR_READING_PROPERTIES"));
            throw ex;
        }
    }

    public static String getProperty(String key)
    {
        if(_properties != null)
        {
            return _properties.getProperty(key);
        }
        else
        {
            return null;
        }
    }

    public static String getInventoryDir()
    {
        String default_inventory = DEFAULT_INVENTORY;

        if(_properties != null)
        {
            String invStr = _properties.getProperty(INVENTORY_DIR);
            if(invStr != null && invStr.length() != 0)
            {
                default_inventory = invStr;
            }
        }
        return default_inventory;
    }

    /**
     * Builds a path relative to the inventory dir. With defaults and "/" as the separator it gives
     * "inventory/logs"; with Inventory_Dir=/opt/inv and no Log_Dir it gives "/opt/inv/logs".
     */
    public static String getLogDir()
    {
        String default_log = DEFAULT_LOG;
        if(_properties != null)
        {
            String logStr = _properties.getProperty(LOG_DIR);
            if(logStr != null && logStr.length() != 0)
            {
                default_log = logStr;
            }
        }

        String logPath = new StringBuffer().append(getInventoryDir()).append(
            File.separator).append(default_log).toString();
        return logPath;
    }

    /**
     * Returns a bare directory name, "cfgtoollogs" by default, that ConfigReader joins onto the
     * oracle home.
     */
    public static String getConfigDir()
    {
        String default_config = DEFAULT_CONFIG;
        if(_properties != null)
        {
            String configStr = _properties.getProperty(CONFIG_DIR);
            if(configStr != null && configStr.length() != 0)
            {
                default_config = configStr;
            }
        }
        return default_config;
    }

    /**
     * Only the file name prefix; Logger appends a session timestamp and ".log" to it.
     */
    public static String getLogName()
    {
        String default_log_name = DEFAULT_LOG_NAME;
        if(_properties != null)
        {
            String logNameStr = _properties.getProperty(LOG_NAME);
            if((logNameStr != null) && (logNameStr.length() != 0))
            {
                default_log_name = logNameStr;
            }
        }
        return default_log_name;
    }
}
