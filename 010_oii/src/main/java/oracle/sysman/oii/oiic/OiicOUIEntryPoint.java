/*
 * Parses the installer's arguments into process-wide state: processCommandLine fills static fields
 * and system properties that the other methods read later, so it runs first. Flag options always
 * end up as "true" or "false" properties. Value options copy the following argument into a
 * property. NAME=value pairs land in the command line table, and any leftovers collect as invalid
 * arguments.
 */
package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * Reads the installer's command line: options become oracle.installer.* system properties,
 * [session:|comp:[ver:]]NAME=value pairs go into the command line table, and anything else is
 * kept as an invalid argument for init to report.
 */
public class OiicOUIEntryPoint
{
    private static final String PROP_PREFIX = "oracle.installer.";

    /** Flag options and the property each one sets to "true" (else "false"). */
    private static final String[][] FLAG_OPTIONS =
    {
        { "-silent",            PROP_PREFIX + "silent" },
        { "-record",            PROP_PREFIX + "record" },
        { "-deinstall",         PROP_PREFIX + "deinstall" },
        { "-clone",             PROP_PREFIX + "clone" },
        { "-ignoreSysPrereqs",  PROP_PREFIX + "ignorePreReq" },
        { "-executeSysPrereqs", PROP_PREFIX + "executeSysPrereqs" },
        { "-debug",             PROP_PREFIX + "debug" },
        { "-force",             PROP_PREFIX + "force" },
        { "-formCluster",       PROP_PREFIX + "formCluster" },
        { "-forceClone",        PROP_PREFIX + "forceClone" },
    };

    /** Options followed by a value, and the property the value goes to. */
    private static final String[][] VALUE_OPTIONS =
    {
        { "-responseFile",      PROP_PREFIX + "responseFile" },
        { "-destinationFile",   PROP_PREFIX + "destinationFile" },
        { "-paramFile",         PROP_PREFIX + "paramFile" },
        { "-remoteShell",       "oracle.srvm.remoteShell" },
        { "-remoteCopy",        "oracle.srvm.remoteCopy" },
        { "-exit_config_loc",   PROP_PREFIX + "exit_config_loc" },
        { "-sourceLoc",         PROP_PREFIX + "sourceLoc" },
    };

    /**
     * Resource keys that displayHelp prints in this order, one line each.
     */
    private static final String[] HELP_LINES =
    {
        "S_HELP_OPTIONS_TITLE",
        "S_HELP_OPTION_HELP",
        "S_HELP_OPTION_SILENT",
        "S_HELP_OPTION_RESPONSEFILE",
        "S_HELP_OPTION_FORM_CLUSTER",
        "S_HELP_OPTION_REMOTESHELL",
        "S_HELP_OPTION_REMOTECOPY",
        "S_HELP_OPTION_RECORDMODE",
        "S_HELP_OPTION_DEINSTALL",
        "S_HELP_OPTION_CLONE",
        "S_HELP_OPTION_IGNORE_PREREQ",
        "S_HELP_OPTION_EXECUTE_PREREQ",
        "S_HELP_OPTION_PARAM_FILE",
        "S_HELP_OPTION_DEBUG",
        "S_HELP_OPTION_FORCE",
        "S_HELP_VARIABLE_DEFINITION",
        "S_HELP_SESSION_VARIABLE_TITLE",
        "S_HELP_SESSION_VARIABLE_LOOKUP",
        "S_HELP_SESSION_EX1",
        "S_HELP_SESSION_EX2",
        "S_HELP_COMPONENT_VARIABLE_TITLE",
        "S_HELP_COMPONENT_VARIABLE_LOOKUP",
        "S_HELP_COMPONENT_EX1",
        "S_HELP_COMPONENT_EX2",
        "S_HELP_COMPONENT_EX3",
    };

    /**
     * Keys are kept exactly as typed before the first '=', prefixes included, e.g. session:FOO or
     * comp:ver:NAME. processCommandLine never clears this table; only resetCommandLineArgsTable
     * does.
     */
    private static Hashtable s_cmdLineArgs = new Hashtable();
    private static Vector    s_invalidArgs = new Vector();
    private static boolean   s_bHelp = false;
    /**
     * Set when any NAME=value pair is seen; it lets a silent run go ahead without a response file.
     */
    private static boolean   s_bVarsSpecified = false;

    public OiicOUIEntryPoint()
    {
    }

    public static void processCommandLine(String[] args)
    {
        s_invalidArgs.removeAllElements();
        s_bHelp = false;
        s_bVarsSpecified = false;

        // flags[i] matches FLAG_OPTIONS[i], and any entry left unset becomes "false".
        boolean[] flags = new boolean[FLAG_OPTIONS.length];

        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            int opt;

            // Options match case-insensitively, so -HELP and -Silent count too.
            if (arg.equalsIgnoreCase("-help"))
            {
                s_bHelp = true;
            }
            else if ((opt = findOption(FLAG_OPTIONS, arg)) >= 0)
            {
                flags[opt] = true;
            }
            else if ((opt = findOption(VALUE_OPTIONS, arg)) >= 0)
            {
                // A value option at the end of args has nothing to take and is recorded as
                // invalid. Otherwise ++i consumes the value so that it is not parsed as an option.
                // Example: -responseFile /tmp/r.rsp sets oracle.installer.responseFile to
                // /tmp/r.rsp.
                if (i + 1 < args.length)
                    System.setProperty(VALUE_OPTIONS[opt][1], args[++i]);
                else
                    s_invalidArgs.addElement(arg);
            }
            else if (!arg.startsWith("-") && arg.indexOf('=') > 0)
            {
                // Splits at the first '=': comp:X=a=b gives the key comp:X and the value a=b. The
                // indexOf > 0 test above rejects a leading '=', as in =x.
                int eq = arg.indexOf('=');
                s_cmdLineArgs.put(arg.substring(0, eq), arg.substring(eq + 1));
                s_bVarsSpecified = true;
            }
            else
            {
                // Unknown dash options and bare words both end up here.
                s_invalidArgs.addElement(arg);
            }
        }

        // These are read with equals, so each one always holds a value.
        for (int i = 0; i < FLAG_OPTIONS.length; i++)
            System.setProperty(FLAG_OPTIONS[i][1], String.valueOf(flags[i]));

        // setDefault keeps any value already given, e.g. through -D, and fills only absent
        // properties.
        setDefault(PROP_PREFIX + "config", "true");
        setDefault(PROP_PREFIX + "splash", "true");
        setDefault(PROP_PREFIX + "timestamp", OiixUtilityOps.getSessionTimeStamp());

        // When no scratch path is set, the bootstrap initializes one from the session's output
        // stream file name. A failure is printed to stderr, and parsing still ends normally.
        String scratch = System.getProperty(PROP_PREFIX + "scratchPath");
        if (scratch == null || scratch.length() == 0)
        {
            try
            {
                OiipgBootstrap.initScratchLoc(OiicPullSession.getOutStreamFileName());
            }
            catch (IOException e)
            {
                System.err.println(e.getMessage());
            }
        }
    }

    /**
     * Scans column 0 in order, ignoring case, and returns -1 when nothing matches.
     */
    private static int findOption(String[][] options, String arg)
    {
        for (int i = 0; i < options.length; i++)
            if (options[i][0].equalsIgnoreCase(arg))
                return i;
        return -1;
    }

    private static void setDefault(String prop, String value)
    {
        if (System.getProperty(prop) == null)
            System.setProperty(prop, value);
    }

    public static void displayBanner()
    {
        System.out.println(OiixResourceBundle.getString("S_OUI_NAME") + " "
                           + OiicInstVersion.getVersionString());
        System.out.println(OiixResourceBundle.getString("S_BANNER_COPYRIGHT"));
        System.out.println();
    }

    public static boolean isHelpOptionSpecified()
    {
        return s_bHelp;
    }

    public static void displayHelp()
    {
        System.out.println(OiixResourceBundle.getString("S_HELP_TITLE")
                           + getInstallerExecutableName() + " "
                           + OiixResourceBundle.getString("S_HELP_COMPLETE_OPTIONS"));
        System.out.println();
        for (int i = 0; i < HELP_LINES.length; i++)
            System.out.println(OiixResourceBundle.getString(HELP_LINES[i]));
        // Asking for help counts as a successful run.
        OiicExitCode.setExitCode(0);
    }

    /**
     * A silent session needs a response file unless its values come on the command line.
     */
    public static boolean isResponseFileRequired()
    {
        // Throws NullPointerException if processCommandLine has not yet set the silent property.
        return System.getProperty(PROP_PREFIX + "silent").equals("true") && !s_bVarsSpecified;
    }

    public static boolean isResponseFileSpecified()
    {
        // A response file counts as given only when its name is non-empty and differs from the
        // session context's unset marker name.
        String rsp = System.getProperty(PROP_PREFIX + "responseFile");
        return rsp != null && rsp.length() != 0
            && !rsp.equals(OiicSessionContext.S_UNSET_RSPFILENAME);
    }

    public static Hashtable getCommandLineArgsTable()
    {
        // Hands out the live table itself, so changes a caller makes show up here.
        return s_cmdLineArgs;
    }

    public static void resetCommandLineArgsTable()
    {
        s_cmdLineArgs.clear();
    }

    public static boolean isCommandLineArgsInvalid()
    {
        return !s_invalidArgs.isEmpty();
    }

    public static String getInvalidCommandLineArgsList()
    {
        // Joins the invalid arguments with single spaces, e.g. "-foo bar", and returns an empty
        // string when there are none.
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < s_invalidArgs.size(); i++)
        {
            if (i > 0)
                list.append(' ');
            list.append(s_invalidArgs.elementAt(i));
        }
        return list.toString();
    }

    public static String getInstallerExecutableName()
    {
        // Chooses the Windows or Unix help key through the platform group test on the current
        // platform, and trims the resource text.
        String key = OiixPlatform.isPlatInGroup(-3, OiixPlatform.getCurrentPlatform())
                     ? "S_HELP_WINDOWS_EXECUTABLE" : "S_HELP_UNIX_EXECUTABLE";
        return OiixResourceBundle.getString(key).trim();
    }
}
