/*
 * Command-line entry point that loads settings, opens the log, reads config tool descriptions and
 * then applies each tool's copy steps. The constructor fills shared static state in a fixed order.
 * Properties load first, because the log file name, the minimum log level and the config directory
 * all come from them. The logger opens next, because ConfigReader logs as soon as it is built. run
 * then walks the tools in the order the reader collected them.
 */
package oracle.sysman.oic;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oic.common.Logger;
import oracle.sysman.oic.common.PropertiesManager;
import oracle.sysman.oic.common.ResourceBundleManager;

/**
 * Wrapper for Standalone OUI ConfigurationAssistant utility.
 */
public class ConfigAssistant
{
    private String _oracleHome;

    private ConfigReader _configReader;

    /**
     * Creates the ConfigAssistant with given arguments.
     * 
     * @param oracleHome location of the oracle installer
     * @param home location of the ouica home (can be null)
     * @param logLoc location of the log file.
     */
    public ConfigAssistant(String oracleHome, String home, String logLoc)
    {
        _oracleHome = oracleHome;
        initialize(logLoc, home);
    }

    private void initialize(String logLoc, String home)
    {
        // initialize properties manager
        try
        {
            // With no OUICA home given, the properties home defaults to the oracle home plus
            // "oui". For example, "/u01/app" with "/" as the separator gives "/u01/app/oui", read
            // as "/u01/app/oui/ouica.properties".
            if(home == null)
            {
                home = new StringBuffer().append(_oracleHome)
                    .append(File.separator).append("oui")
                    .toString();
            }

            PropertiesManager.initialize(home);
        }
        catch(Exception e)
        {
            // A failure is only reported and setup continues; the PropertiesManager getters then
            // return their built-in defaults for keys that were not loaded.
            System.err.println(ResourceBundleManager
                .getString("ERROR_INIT_PROPERTIES"));
            e.printStackTrace();
        }

        // initialize logging
        try
        {
            Logger.initialize(logLoc);
        }
        catch(IOException e)
        {
            // If the log file cannot be opened, the writer stays unset, and Logger.log silently
            // drops every later message.
            System.err.println(ResourceBundleManager
                .getString("ERROR_INIT_LOGGER"));
            e.printStackTrace();
        }

        // set up and load
        Logger.info("-----------------------------------------------------------------------------");
        Logger.info(ResourceBundleManager.getString("BEGIN_OUICA"));
        Logger.info(ResourceBundleManager.getString("ORACLE_HOME_SET",
            new Object[]
            { _oracleHome }));

        // Must come after Logger.initialize, since the ConfigReader constructor logs the resolved
        // config directory.
        _configReader = new ConfigReader(_oracleHome);
        _configReader.loadConfigs();
    }

    public void run()
    {
        List configTools = _configReader.getConfigTools();

        // For each tool, copies run before propagates; an empty tool list means run logs nothing
        // and does nothing.
        Iterator iter = configTools.iterator();
        while(iter.hasNext())
        {
            ConfigTool cTool = (ConfigTool)iter.next();

            Logger.info(
                ResourceBundleManager.getString("INIT_CONFIGTOOL_PROCESS",
                    new Object[]
                    { cTool.getName() }), true);

            cTool.processCopies();

            cTool.processPropagates();

            Logger.info(
                ResourceBundleManager.getString("END_CONFIGTOOL_PROCESS",
                    new Object[]
                    { cTool.getName() }), true);
        }
    }

    private static void printUsage()
    {
        System.out
            .println("Usage: oracle.sysman.oic.ConfigAssistant OracleHome LogDir [OUICAHome]");
    }

    public static void main(String[] args)
    {
        // Fewer than two arguments prints usage and still exits with status 0.
        if(args.length < 2)
        {
            printUsage();
            System.exit(0);
        }

        // The command line order is oracle home, log dir, then optional OUICA home, while the
        // constructor takes the home before the log location.
        ConfigAssistant assist = new ConfigAssistant(args[0],
            args.length > 2 ? args[2] : null, args[1]);

        assist.run();

        System.exit(0);
    }
}
