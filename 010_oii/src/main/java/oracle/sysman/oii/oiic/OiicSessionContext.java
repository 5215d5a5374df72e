/*
 * Holds the named variables of one installation or deinstallation session in a table keyed by
 * upper-case name, and supplies the template variables that describe them. The constructor creates
 * an entry for every name in varNames, copying type and description key from the session and
 * top-level templates. setVariables then applies system-property overrides, resets each entry,
 * gives it its type from varTypes, sets the boolean page defaults and marks the clone-computed
 * names. A response file manager kept in a static field is shared by every context and by the
 * static isDlgToBeShown check. writeContext and readContext save and restore each variable's
 * advice flag and value through a serialized file, matched back by name; static builders produce
 * the exported variable lists, with examples and choices, for the session and for one top-level
 * component.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * The SessionContext contains the information that is specific for an installation
 * session.  All the variables that have been set are kept in this object.
 */

public class OiicSessionContext implements OiisVariableOwner {

    private final static boolean s_debug         = false;
    private static final int     s_debugCategory = 4;

    // The component id that uniquely identifies this object:
    private OiiiCompInstallID m_compID;
    // A table of variables that belong to this session context.  It maps the
    // variable name to a variable object.
    private Hashtable                 m_varTable;
    /**
     * Only one of m_pullSession and m_deinstallSession is set, depending on which constructor ran,
     * and the other stays null; setStringVar checks m_pullSession before binding, while
     * setDiskVariables, getSession and genSessionContextLoc read it directly.
     */
    private OiicPullSession           m_pullSession;
    private OiicDeinstallSession      m_deinstallSession;
    /**
     * Static, so one response file manager is shared by every session context and by the static
     * methods; calling setResponseFileManager on any instance replaces it for all of them.
     */
    private static OiiozResponseFileManager m_responseMgr;
    /**
     * Marker value for the oracle.installer.responseFile system property:
     * createResponseFileManager and isResponseFileUsed treat it as no response file, and
     * unsetResponseFile writes it after a failed load.
     */
    public static final String S_UNSET_RSPFILENAME = "NONE";

    // Collect the name of all constants here.
    public static String INVENTORY_LOCATION           = "INVENTORY_LOCATION";
    /**
     * These names become table keys after upper-casing; they are mutable statics, so the arrays
     * below hold whatever values they had when those arrays were initialized.
     */
    public static String APPLTOP_VAR_NAME             = "APPLTOP";
    public static String APPLTOP_NAME_VAR_NAME        = "APPLTOP_NAME";
    public static String ORACLE_HOME_VAR_NAME         = "ORACLE_HOME";
    public static String ORACLE_HOME_NAME_VAR_NAME    = "ORACLE_HOME_NAME";
    public static String ORACLE_HOME_KEY_VAR_NAME     = "ORACLE_HOME_KEY";
    public static String ORACLE_HOME_FOLDER_VAR_NAME  = "ORACLE_HOME_FOLDER";
    public static String ORACLE_HOME_SERVICE_VAR_NAME = "ORACLE_HOME_SERVICE";
    public static String ANONYMOUS_LOGIN              = "ANONYMOUS_LOGIN";
    public static String LOGIN_NAME                   = "LOGIN_NAME";
    public static String PASSWORD                     = "PASSWORD";
    public static String LOGIN_CATEGORY               = "LOGIN_CATEGORY";
    public static String UNIX_GROUP_NAME              = "UNIX_GROUP_NAME";
    public static String FROM_LOCATION                = "FROM_LOCATION";
    public static String FROM_LOCATION_CD_LABEL       = "FROM_LOCATION_CD_LABEL";
    public static String STAGE_TO_LOCATION            = "STAGE_TO_LOCATION";
    public static String COMPONENT_LANGUAGES          = "COMPONENT_LANGUAGES";
    public static String SELECTED_LANGUAGES           = "SELECTED_LANGUAGES";
    public static String SELECTED_PLATFORMS           = "SELECTED_PLATFORMS";

    public static String TOPLEVEL_COMPONENT    = "TOPLEVEL_COMPONENT";
    public static String TOPLEVEL_COMPONENT_ID = "ToplevelComp";

    public static String TOPLEVEL_COMPONENT_IDS = "ToplevelComps";
    public static String INSTALL_TYPE           = "INSTALL_TYPE";
    public static String INSTALL_TYPE_ID_OLD    = "DepMode";
    public static String INSTALL_TYPE_ID        = "DEP_MODE";
    public static String INSTALL_TYPE_IDS       = "TLDepModes";
    public static String SHOW_SPLASH            = "SHOW_SPLASH_SCREEN";
    public static String SHOW_WELCOME           = "SHOW_WELCOME_PAGE";
    public static String SHOW_ROOTCONFIRM       = "SHOW_ROOTSH_CONFIRMATION";
    public static String SHOW_EXITCONFIRM       = "SHOW_EXIT_CONFIRMATION";
    public static String SHOW_CUSTOM_TREE       = "SHOW_CUSTOM_TREE_PAGE";
    public static String SHOW_COMP_LOC          = "SHOW_COMPONENT_LOCATIONS_PAGE";
    public static String SHOW_SUMMARY           = "SHOW_SUMMARY_PAGE";
    public static String SHOW_INSTALL           = "SHOW_INSTALL_PROGRESS_PAGE";
    public static String SHOW_REQCONFIGTOOL     = "SHOW_REQUIRED_CONFIG_TOOL_PAGE";
    public static String SHOW_CONFIGTOOL        = "SHOW_CONFIG_TOOL_PAGE";
    public static String SHOW_RELEASENOTES      = "SHOW_RELEASE_NOTES";
    public static String SHOW_ENDSESSION        = "SHOW_END_SESSION_PAGE";
    public static String NEXT_SESSION           = "NEXT_SESSION";
    public static String NEXT_SESSION_ON_FAIL   = "NEXT_SESSION_ON_FAIL";
    public static String NEXT_SESSION_RESPONSE  = "NEXT_SESSION_RESPONSE";
    public static String DISK_LOCATION          = "LOCATION_FOR_DISK";
    // Used only in deinstall
    public static String DEINSTALL_LIST         = "DEINSTALL_LIST";
    public static String DEINSTALL_CONFIRMATION = "SHOW_DEINSTALL_CONFIRMATION";
    public static String DEINSTALL_PROGRESS     = "SHOW_DEINSTALL_PROGRESS";
    public static final String REMOVE_HOMES                  = "REMOVE_HOMES";
	//we store the cluster node names as a string list
	public static String CLUSTER_NODE_NAMES = "CLUSTER_NODES";
	public static String ACCEPT_LICENSE_AGREEMENT = "ACCEPT_LICENSE_AGREEMENT";
	public static String REGISTRATION_KEYWORD = "REGISTRATION_KEYWORD";

	public static String RESTART_SYSTEM = "RESTART_SYSTEM";
        public static String SESSION_MODE_VAR_NAME = "SESSION_MODE";
        public static String LOG_LOCATION = "LOG_LOCATION";
        public static String IGNORE_PREREQ = "IGNORE_PREREQ";
	public static String OUI_HOSTNAME = "OUI_HOSTNAME";


    /**
     * Names returned, in this order, by getDisplayROVarNames; each of them is also listed in
     * varNames and so has a table entry.
     */
    public static String[] s_roVarNames = {APPLTOP_NAME_VAR_NAME,
                                                APPLTOP_VAR_NAME,
                                                ORACLE_HOME_NAME_VAR_NAME,
                                                ORACLE_HOME_VAR_NAME,
                                                ORACLE_HOME_KEY_VAR_NAME,
                                                ORACLE_HOME_FOLDER_VAR_NAME,
                                               ORACLE_HOME_SERVICE_VAR_NAME,
                                                SESSION_MODE_VAR_NAME,
                                                LOG_LOCATION,
                                               IGNORE_PREREQ};


    /**
     * Every name here gets a table entry at construction, and setVariables gives it the type at
     * the same index of varTypes, so both arrays must keep the same length and order; a name added
     * here without a matching type would make setVariables read past the end of varTypes.
     */
    private String[] varNames = {
        INVENTORY_LOCATION,
        UNIX_GROUP_NAME,
        FROM_LOCATION,
        FROM_LOCATION_CD_LABEL,
        STAGE_TO_LOCATION,
        APPLTOP_NAME_VAR_NAME,
        APPLTOP_VAR_NAME,
        ORACLE_HOME_NAME_VAR_NAME,
        ORACLE_HOME_VAR_NAME,
        ORACLE_HOME_KEY_VAR_NAME,
        ORACLE_HOME_FOLDER_VAR_NAME,
        ORACLE_HOME_SERVICE_VAR_NAME,
        ANONYMOUS_LOGIN,
        LOGIN_NAME,
        PASSWORD,
        LOGIN_CATEGORY,
        COMPONENT_LANGUAGES,
        SELECTED_LANGUAGES,
        SELECTED_PLATFORMS,
        TOPLEVEL_COMPONENT,
        TOPLEVEL_COMPONENT_ID,
        TOPLEVEL_COMPONENT_IDS,
        INSTALL_TYPE,
        INSTALL_TYPE_ID,
        INSTALL_TYPE_ID_OLD,
        INSTALL_TYPE_IDS,
        SHOW_SPLASH,
        SHOW_WELCOME,
        SHOW_CUSTOM_TREE,
        SHOW_COMP_LOC,
        SHOW_SUMMARY,
        SHOW_INSTALL,
        SHOW_REQCONFIGTOOL,
        SHOW_CONFIGTOOL,
        SHOW_RELEASENOTES,
        SHOW_ROOTCONFIRM,
        SHOW_ENDSESSION,
        SHOW_EXITCONFIRM,
        NEXT_SESSION,
        NEXT_SESSION_ON_FAIL,
        NEXT_SESSION_RESPONSE,
        DEINSTALL_LIST,
        DEINSTALL_CONFIRMATION,
        DEINSTALL_PROGRESS,
        CLUSTER_NODE_NAMES,
	REGISTRATION_KEYWORD,
	ACCEPT_LICENSE_AGREEMENT,
	SESSION_MODE_VAR_NAME,
	RESTART_SYSTEM,
        LOG_LOCATION,
        IGNORE_PREREQ,
	OUI_HOSTNAME,
	REMOVE_HOMES,
	};

    /**
     * Types by position for varNames; the three -1 entries line up with TOPLEVEL_COMPONENT_ID,
     * TOPLEVEL_COMPONENT_IDS and INSTALL_TYPE_ID_OLD, which therefore receive -1 from
     * setVariables.
     */
    private int[] varTypes = {
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRINGLIST,
        OiisVariable.STRINGLIST,
        OiisVariable.STRINGLIST,
        OiisVariable.STRINGLIST,
        -1,
        -1,
        OiisVariable.STRING,
        OiisVariable.STRING,
        -1,
        OiisVariable.STRINGLIST,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.STRINGLIST,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
	// nodes list for cluster install is string list
      OiisVariable.STRINGLIST,
        OiisVariable.STRING,
        // Accept the Licence Agreement
        OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.BOOL,
        //oui_hostname
        OiisVariable.STRING,
		// remove the Oracle Homes
       OiisVariable.STRINGLIST

    };

    /**
     * Template names for the session variables; constructVariablesVector reads s_sessionVarsType
     * and s_sessionVarsDescID at the same index, so the three arrays must stay the same length and
     * in the same order.
     */
    private static String[] s_sessionVars = {
        UNIX_GROUP_NAME,
        FROM_LOCATION,
        FROM_LOCATION_CD_LABEL,
        STAGE_TO_LOCATION,
        APPLTOP_NAME_VAR_NAME,
        APPLTOP_VAR_NAME,
        ORACLE_HOME_VAR_NAME,
        ORACLE_HOME_NAME_VAR_NAME,
        ANONYMOUS_LOGIN,
        LOGIN_NAME,
        PASSWORD,
        LOGIN_CATEGORY,
        SELECTED_PLATFORMS,
        TOPLEVEL_COMPONENT,
        SHOW_SPLASH,
        SHOW_WELCOME,
        SHOW_CUSTOM_TREE,
        SHOW_COMP_LOC,
        SHOW_SUMMARY,
        SHOW_INSTALL,
        SHOW_REQCONFIGTOOL,
        SHOW_CONFIGTOOL,
        SHOW_RELEASENOTES,
        SHOW_ROOTCONFIRM,
        SHOW_ENDSESSION,
        SHOW_EXITCONFIRM,
        NEXT_SESSION,
        NEXT_SESSION_ON_FAIL,
        NEXT_SESSION_RESPONSE,
        DEINSTALL_LIST,
        DEINSTALL_CONFIRMATION,
        DEINSTALL_PROGRESS,
	CLUSTER_NODE_NAMES,
        REGISTRATION_KEYWORD,
	ACCEPT_LICENSE_AGREEMENT,
        SESSION_MODE_VAR_NAME,
	RESTART_SYSTEM,
        LOG_LOCATION,
        IGNORE_PREREQ,
	OUI_HOSTNAME,
	REMOVE_HOMES,
	};

    /**
     * Resource keys for each session variable's description, by position in s_sessionVars;
     * setupSessionContext copies them onto the matching table entries.
     */
    private static String[] s_sessionVarsDescID   = {
        "S_UNIX_GROUP_NAME_DESC",
        "S_FROM_LOCATION_DESC",
        "S_FROM_LOCATION_CD_LABEL_DESC",
        "S_STAGE_TO_LOCATION_DESC",
        "S_APPLTOP_NAME_VAR_NAME_DESC",
        "S_APPLTOP_VAR_NAME_DESC",
        "S_ORACLE_HOME_VAR_NAME_DESC",
        "S_ORACLE_HOME_NAME_VAR_NAME_DESC",
        "S_ANONYMOUS_LOGIN_DESC",
        "S_LOGIN_NAME_DESC",
        "S_PASSWORD_DESC",
        "S_LOGIN_CATEGORY_DESC",
        "S_SELECTED_PLATFORMS_DESC",
        "S_TOPLEVEL_COMPONENT_DESC",
        "S_SHOW_SPLASH_DESC",
        "S_SHOW_WELCOME_DESC",
        "S_SHOW_CUSTOM_TREE_DESC",
        "S_SHOW_COMP_LOC_DESC",
        "S_SHOW_SUMMARY_DESC",
        "S_SHOW_INSTALL_DESC",
        "S_SHOW_REQCONFIGTOOL_DESC",
        "S_SHOW_CONFIGTOOL_DESC",
        "S_SHOW_RELEASENOTES_DESC",
        "S_SHOW_ROOTCONFIRM_DESC",
        "S_SHOW_ENDSESSION_DESC",
        "S_SHOW_EXITCONFIRM_DESC",
        "S_NEXT_SESSION_DESC",
        "S_NEXT_SESSION_ON_FAIL_DESC",
        "S_NEXT_SESSION_RESPONSE_DESC",
        "S_DEINSTALL_LIST_DESC",
        "S_SHOW_DEINSTALL_CONFIRMATION_DESC",
        "S_SHOW_DEINSTALL_PROGRESS_DESC",
	"S_CLUSTER_NODE_NAMES",
        "S_REGISTRATION_KEYWORD_DESC",
        "S_ACCEPT_LICENSE_AGREEMENT_DESC",
	"S_SESSION_MODE_VAR_NAME_DESC",
	"S_RESTART_SYSTEM_DESC",
        "LOG_LOCATION_DESC",
        "S_IGNORE_PREREQ_DESC",
        "S_OUI_HOSTNAME_DESC",
	"S_REMOVE_HOMES_DESC",
	};

    /**
     * Types by position in s_sessionVars; setupSessionContext copies them onto the table entries,
     * but setVariables later overwrites them with varTypes, so the varTypes value is the one that
     * stays.
     */
    private static int[] s_sessionVarsType  = {
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRING,
        OiisVariable.STRINGLIST,
        OiisVariable.STRINGLIST,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.STRINGLIST,
        OiisVariable.BOOL,
        OiisVariable.BOOL,
        OiisVariable.STRINGLIST,
        OiisVariable.STRING,
	OiisVariable.BOOL,
        OiisVariable.STRING,
        OiisVariable.BOOL,
	OiisVariable.STRING,
	OiisVariable.BOOL,
        OiisVariable.STRING,
       OiisVariable.STRINGLIST,

    };

    /**
     * Names that setVariables flags with setComputeAtClone(true); each must be in varNames, since
     * getVariable returns null for a name with no table entry.
     */
    private String[] computeAtCloneVariables = {
        ORACLE_HOME_NAME_VAR_NAME,
        ORACLE_HOME_VAR_NAME,
        OUI_HOSTNAME,
        CLUSTER_NODE_NAMES,
    };

    // The following variables are component-specific.
    // They describe information specific to the component for this installation session.
    private static String[] s_toplevelVars = {
        COMPONENT_LANGUAGES,
        INSTALL_TYPE
    };

    /**
     * Types, and in the next array description keys, for s_toplevelVars by position;
     * getToplevelVariables pairs them up as templates.
     */
    private static int[] s_toplevelVarsType = {
        OiisVariable.STRINGLIST,
        OiisVariable.STRING
    };

    private static String[] s_toplevelVarsDescID = {
        "S_COMPONENT_LANGUAGES_DESC",
        "S_INSTALL_TYPE_DESC"
    };

    /**
     * Builds the whole variable table at once, so getVariable finds every name in varNames
     * straight after construction, but final types and values are only assigned once setVariables
     * runs.
     */
    protected OiicSessionContext(OiicPullSession pullSession) {
        m_pullSession = pullSession;

        setupSessionContext();
    }

    /**
     * Deinstall form: m_pullSession stays null, so setStringVar binds nothing and the methods that
     * read the pull session directly need a context built with the other constructor.
     */
    protected OiicSessionContext(OiicDeinstallSession session) {
        m_deinstallSession = session;

        setupSessionContext();
    }

    private void setupSessionContext() {
        // A fresh table per instance; addVariable stores keys upper-cased, and m_compID next takes
        // the current static id from OiicPullSession, which hashCode depends on.
        m_varTable = new Hashtable();

        // Get the SessionContext id:
        m_compID = OiicPullSession.sessionContextID;

        // Union the built in variables vector from the session variables
        // with the top level variables:
        Vector varsVector = OiixVectorOps.union(getSessionVariables(), getToplevelVariables());
        // Create the variables list.
        OiixJarResourceBundle resBundle = new OiixJarResourceBundle(OiixResourceBundle.getBundle());
        // Each name in varNames gets a new variable owned by this context; when the union of
        // session and top-level templates holds a match, its type and description key are copied
        // on and one shared resource bundle is attached. Names without a template, such as
        // INVENTORY_LOCATION or ORACLE_HOME_KEY, are added with neither until setVariables types
        // them.
        for (int i = 0; i < varNames.length; i++) {
            OiisVariable currVar = new OiisVariable(this, varNames[i]);

            int elementIndex = OiixVectorOps.vectIndexOf(varsVector, currVar);
            if (elementIndex != -1) {
                OiisVariable tmpVar = (OiisVariable)varsVector.elementAt(elementIndex);
                currVar.setType(tmpVar.getType());
                currVar.setDescription(tmpVar.getDescriptionID());
                currVar.setResourceBundle(resBundle);
            }

            // Added whether or not a template matched, so every name in varNames is present
            // afterwards; a later addVariable under the same name replaces this entry.
            addVariable(currVar);
        }
    }

    /**
     * Returns the static array itself, not a copy, so writing into it changes the names used by
     * every later getSessionVariables call.
     */
    public static String[] getSessionVariablesArray() {
        return s_sessionVars;
    }
    // Initializes a boolean variable.
    // defaultValue -- value used when the variable is not set yet
    // booleanValueForTrue -- advice given to the variable when its value is TRUE
    // advice -- when true and in silent mode, the variable is forced to FALSE
    private void setBoolVar(String varName, boolean defaultValue, boolean booleanValueForTrue, boolean advice) {
        // The value is read once before any change, and the cases are tried in order: silent mode
        // with advice forces false whatever was there; otherwise an unset value gets defaultValue;
        // otherwise a true value only has its advice flag set to booleanValueForTrue, and a false
        // value is left as is. For example SHOW_SUMMARY in silent mode ends false, while
        // NEXT_SESSION, passed advice false, keeps its value or defaults to false.
        OiisVariable currVar = getVariable(varName);
        Boolean value = (Boolean) currVar.getValue();

        try {
            // Silent Mode turns these variables off regardless of earlier settings.
            if (OiicPullSession.isSilentMode()
                && advice) {
                // The forced false is marked as advised, while the default in the next branch is
                // stored as not advised.
                currVar.setValue(new OiisAdvisedValue(new Boolean(false), true), false);
            } else if (currVar.getValue() == null) {
                currVar.setValue(new OiisAdvisedValue(new Boolean(defaultValue), false), false);
            } else {
                // Set "advice" only when the value is true.
                if (value != null && value.booleanValue())
                    currVar.setAdvice(booleanValueForTrue);
            }
        } catch (Exception olex) {
            // A failure is printed and ignored, so one bad variable does not stop setVariables
            // from initializing the rest.
            olex.printStackTrace();
        }


    }

    /**
     * Reads the system property propName and does nothing when it is absent. With absolute set,
     * the path is first turned into absolute form by OiiiSourceAccess; the value is then bound
     * through the pull session as an advised value carrying the given advice flag.
     */
    private void setStringVar(String propName, String varName, boolean advice, boolean absolute) throws OiisVarSettingException {
        String propVal = System.getProperty(propName);

        if (propVal != null) {
            if (absolute)
                propVal = OiiiSourceAccess.getAbsoluteForm(propVal);

            // A context built for deinstallation has no pull session, so the property is read but
            // never bound.
            if (m_pullSession != null) {
                m_pullSession.bindSessionVariable(varName, new OiisAdvisedValue(propVal, advice));
            }
        }
    }

    /**
     * Set the predefined session variables from the system properties and
     * initialize the types and default values of all session variables.
     */
    public void setVariables() throws OiifbEndIterateException {
        // Both flags are fixed true so that !advice and !absoluteDirectory in the calls below read
        // as false.
        boolean advice = true;
        boolean absoluteDirectory = true;

        try {
            // See which system properties have been provided
            // that should affect the session context.
            createResponseFileManager();
            // Only the source location is converted to absolute form, and every property here is
            // bound with advice off; the response file manager is created first, before any of
            // these bindings.
            setStringVar("oracle.installer.sourceLoc",  FROM_LOCATION, !advice,
                         absoluteDirectory);
            setStringVar("oracle.installer.ORACLE_HOME", ORACLE_HOME_VAR_NAME,
                         !advice, !absoluteDirectory);
            setStringVar("oracle.installer.ORACLE_HOME_NAME", ORACLE_HOME_NAME_VAR_NAME,
                         !advice, !absoluteDirectory);
            setStringVar("oracle.installer.APPLTOP", APPLTOP_VAR_NAME,
                         !advice, !absoluteDirectory);
            setStringVar("oracle.installer.APPLTOP_NAME", APPLTOP_NAME_VAR_NAME,
                         !advice, !absoluteDirectory);
        } catch (IOException ioex) {
            // An unreadable response file ends the session: its message goes to the console and
            // OiifbEndIterateException stops the iteration, skipping the remaining property
            // overrides and all initialization below. Any other exception is printed and
            // initialization carries on.
            OiiolTextLogger.writeMessageToConsole(ioex.getMessage());
            // End the session so it won't continue and yet throw an error.
            throw new OiifbEndIterateException(ioex.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Resets every variable named in varNames and gives it the type at the same index of
        // varTypes, replacing the type copied from the templates at construction; failures are
        // printed per variable so the loop always reaches the end.
        for (int i = 0; i < varNames.length; i++) {
            OiisVariable currVar = getVariable(varNames[i]);
            try {
                currVar.setVariable(null);
                currVar.setType(varTypes[i]);
            } catch(OiifbCancelException ex) {
                ex.printStackTrace();
            } catch(OiisVarSettingException var) {
                var.printStackTrace();
            }
        }

        // Initialize SHOW_ related variables.
        setBoolVar(SHOW_COMP_LOC,        true, false,  advice);
        // The SHOW_ page variables and the two deinstall pages pass advice true, so in silent mode
        // they are forced to false; otherwise an unset one defaults to true.
        setBoolVar(SHOW_CUSTOM_TREE,     true, false,  advice);
        setBoolVar(SHOW_SUMMARY,         true, false,  advice);
        setBoolVar(SHOW_INSTALL,         true, false,  advice);
        setBoolVar(SHOW_REQCONFIGTOOL,   true, false,  advice);
        setBoolVar(SHOW_CONFIGTOOL,      true, false,  advice);
        setBoolVar(SHOW_RELEASENOTES,    true, false,  advice);
        setBoolVar(SHOW_ENDSESSION,      true, false,  advice);
        setBoolVar(SHOW_SPLASH,          true, false,  advice);
        setBoolVar(SHOW_WELCOME,         true, false,  advice);
        setBoolVar(SHOW_ROOTCONFIRM,     true, false,  advice);
        setBoolVar(SHOW_EXITCONFIRM,     true, false,  advice);
        // These four pass advice false, so silent mode leaves them alone; when unset they default
        // to false, except NEXT_SESSION_ON_FAIL, which defaults to true.
        setBoolVar(NEXT_SESSION,         false, false, !advice);
        setBoolVar(NEXT_SESSION_ON_FAIL, true, false,  !advice);
        setBoolVar(DEINSTALL_CONFIRMATION, true, false,  advice);
        setBoolVar(DEINSTALL_PROGRESS, true, false,  advice);
        setBoolVar(ACCEPT_LICENSE_AGREEMENT, false, false,  !advice);
        setBoolVar(RESTART_SYSTEM, false, false,  !advice);

		  // Runs last, after the reset loop; each name in computeAtCloneVariables is in varNames,
		  // so getVariable finds it.
		  for (int i=0; i<computeAtCloneVariables.length; i++) {
			  OiisVariable currVar = getVariable(computeAtCloneVariables[i]);
			  currVar.setComputeAtClone(true);
		  }
    }

    /**
     * Adds one STRING variable per extra disk, starting at 2, so a stage of three disks adds
     * LOCATION_FOR_DISK2 and LOCATION_FOR_DISK3, and a stage of one disk or none adds nothing. The
     * disk count comes from the stage inventory reached through m_pullSession, so this needs a
     * context built with a pull session.
     */
    public void setDiskVariables() {
        int totalDisk = OiiiTargetAreaControl.getTotalDisks(m_pullSession.getSourceAccess().getStageInventory());
        if (totalDisk > 1) {
            // Add the dynamic variables for the additional disks.
            for (int k = 2; k <= totalDisk; k++) {
                OiisVariable currVar = new OiisVariable(this, DISK_LOCATION+k);
                currVar.setType(OiisVariable.STRING);
                addVariable(currVar);
                try {
                    // The variable is added to the table before it is reset, so it stays there
                    // even if setVariable fails; the failure is only printed and the next disk is
                    // still handled.
                    currVar.setVariable(null);
                } catch(Exception orex) {
                    orex.printStackTrace();
                }
            }
        }
    }

    public OiiozResponseFileManager getResponseFileManager() {
        return m_responseMgr;
    }

    /**
     * Replaces the static manager, so the change is seen by every context and by isDlgToBeShown.
     */
    public void setResponseFileManager(OiiozResponseFileManager responseMgr) {
        m_responseMgr = responseMgr;
    }

    // This method uses "oracle.installer.responseFile"
    // to construct a response file manager.
    public static void createResponseFileManager() throws IOException {
        // If the response file is not set to "NONE"
        String responseFileName =
            System.getProperty("oracle.installer.responseFile");

        // A missing property or the NONE marker leaves the current manager untouched. Otherwise a
        // new manager replaces the static one and loads the named file; on an IOException the
        // property is set to NONE and the manager cleared before rethrowing, so a later call
        // returns without trying the same file.
        if (responseFileName != null
            && !responseFileName.equals(S_UNSET_RSPFILENAME)) {
            try {
                // Use Response File Manager to handle
                m_responseMgr = new OiiozResponseFileManager();
                m_responseMgr.addResponseFile(responseFileName);
            }  catch (IOException ioex) {
                // unset so that the error will not be thrown again and again if the application don't quit.
                unsetResponseFile();
                throw ioex;
            }
        }
    }

    /**
     * Writes the NONE marker instead of removing the key, so isResponseFileUsed returns false and
     * createResponseFileManager skips loading from then on; the shared manager is dropped too.
     */
    public static void unsetResponseFile() {
        Properties props = System.getProperties();
        // Update value to "NONE"
        props.put("oracle.installer.responseFile", S_UNSET_RSPFILENAME);
        // Set property back to System
        System.setProperties(props);

        // Unset the file
        m_responseMgr = null;
    }

    /**
     * Looks only at the system property, not at whether a manager was loaded: null, empty or NONE
     * count as no response file, so after a failed load this returns false.
     */
    public static boolean isResponseFileUsed() {
        String responseFileName =
            System.getProperty("oracle.installer.responseFile");
        if (responseFileName == null
            || responseFileName.length() == 0
            || responseFileName.equals(S_UNSET_RSPFILENAME))
            return false;
        else
            return true;
    }

    /**
     * Returns an OiisVariable object matching the given variable name, if the
     * variable is defined.
     */
    public OiisVariable getVariable(String varName) {
        // Lookup ignores case because names are upper-cased both here and in addVariable; an
        // unknown name returns null, and a null name throws NullPointerException from toUpperCase.
        return (OiisVariable) m_varTable.get(varName.toUpperCase());
    }

    /**
     * Add an OiisVariable to the Hashtable containing the variables defined in
     * this object.
     */
    public void addVariable(OiisVariable var) {
        // Any variable already stored under the same name, in any case, is replaced.
        m_varTable.put(var.getName().toUpperCase(), var);
    }

    /**
     * Returns null for a context built with a deinstall session.
     */
    public OiicPullSession getSession() {
        return m_pullSession;
    }

    /**
     * writeContext and readContext both derive their path here from the fixed name
     * sessionContext.ser, placed by the pull session's target area control.
     */
    private String genSessionContextLoc() {
        return m_pullSession.getTargetAreaControl().genFileSysLoc("sessionContext.ser");
    }

    /**
     * Record format: an int count, then for each table variable its upper-cased name as UTF, its
     * advice flag and its value as a serialized object; readContext reads the same fields in the
     * same order. Variables come in Hashtable enumeration order, which is fine because reading
     * matches by name, and every value must be serializable or writeObject throws.
     */
    public void writeContext() throws IOException {
        String fileLoc = genSessionContextLoc();
        FileOutputStream fileOut = new FileOutputStream(fileLoc);
        ObjectOutputStream out = new ObjectOutputStream(fileOut);

        // First, store the number of variables.
        out.writeInt(m_varTable.size());
        Enumeration varEnum = m_varTable.elements();
        while (varEnum.hasMoreElements()) {
            OiisVariable var = (OiisVariable)varEnum.nextElement();
            // Upper-cased so the name matches the table key when readContext looks it up directly
            // without converting case.
            out.writeUTF(var.getName().toUpperCase());
            // Save the advice because we may need to distinguish between advised values.
            out.writeBoolean(var.getAdvice());
            // Always put out the "value".
            out.writeObject(var.getValue());
        }

        out.flush();
        // Done with this object.
        out.close();
        fileOut.close();
    }

    /**
     * Each saved name is looked up directly in the current table, and value and advice are set
     * together as one OiisAdvisedValue. The table must already hold every saved name, including
     * any disk variables added by setDiskVariables, before this runs.
     */
    public void readContext() throws IOException, OiisVarSettingException,
        ClassNotFoundException {
        String fileLoc = genSessionContextLoc();
        FileInputStream fileIn = new FileInputStream(fileLoc);
        ObjectInputStream in = new ObjectInputStream(fileIn);

        int numVariables = in.readInt();
        for (int i = 0; i < numVariables; i++) {
            // Find the matching variable in the varTable with the given name and copy
            // the values.
            String varName = in.readUTF();
            boolean isLocalAdvice = in.readBoolean();
            Object value = in.readObject();
            OiisVariable var = (OiisVariable)m_varTable.get(varName);
            // To set the value AND advice at the same time
            try {
                var.setValue(new OiisAdvisedValue(value, isLocalAdvice), false);
            } catch (OiifbCancelException ex) {
                // A cancel is printed, while a value the variable rejects is skipped silently;
                // either way reading continues with the next record.
                ex.printStackTrace();
            } catch (OiisVarSettingException var1) {
                // OK to go.
            }
        }

        in.close();
        fileIn.close();
    }

    /**
     * Hashes on the session-context id taken from OiicPullSession at construction, so contexts
     * built while that id is unchanged share one hash code.
     */
    public int hashCode() {
        return m_compID.hashCode();
    }

    /**
     * Enumerates the table's variables in Hashtable order, including any added after construction
     * such as disk locations.
     */
    public Enumeration getAllVariables() {
        return m_varTable.elements();
    }

    /**
     * A session context has no constants, so callers get null rather than an empty enumeration;
     * getCompConstants below does the same.
     */
    public Enumeration getConstants() {
        return null;
    }

    public OiisCompConstants getCompConstants() {
        return null;
    }

    /**
     * Builds a new Vector on each call, so callers may change it without touching s_roVarNames.
     */
    public static Vector getDisplayROVarNames() {
        Vector varNameVec = new Vector();
        for (int i = 0; i < s_roVarNames.length; i++) {
            varNameVec.addElement(s_roVarNames[i]);
        }

        return varNameVec;
    }

    /**
     * A Boolean on the command line decides outright, true or false. Otherwise the response file
     * is consulted, created on demand, and only a Boolean false there hides the dialog; no value,
     * a non-Boolean value or a failed load all leave the default true. Example: nothing on the
     * command line and SHOW_SUMMARY false in the response file gives false.
     */
    public static boolean isDlgToBeShown(String varName) {
    	boolean ret = true;

      // See if we can get this value out from Command Line override
      OiisAdvisedValue validValue =
        OiisVariable.getValueFromCommandLine(null, varName);

      if (validValue != null) {
        if (validValue.getValue() instanceof Boolean) {
        	Boolean showValue = (Boolean)validValue.getValue();
        	if (showValue != null && !showValue.booleanValue())
        		return false;
        	else if (showValue != null && showValue.booleanValue())
        		return true;
      	}
      }

          // Now see if we can get it out of response file manager.
          if (m_responseMgr == null) {
              // A load failure is printed; createResponseFileManager has already set the property
              // to NONE, so later calls skip the load and fall back to true.
              try {
                  OiicSessionContext.createResponseFileManager();
              } catch (IOException ioex) {
                  ioex.printStackTrace();
              }
          }
          if (m_responseMgr != null) {
        	  OiisAdvisedValue advisedValue =
                  m_responseMgr.getValue(varName, null, true);
          	  if (advisedValue != null) {
          		  if (advisedValue.getValue() instanceof Boolean) {
          			Boolean showValue = (Boolean)advisedValue.getValue();
          			if (showValue != null && !showValue.booleanValue())
          				ret = false;
          	  	  }
          	  }
          }
          return ret;
    }

    /**
     * Builds fresh template variables with no owner on each call, pairing the three parallel
     * session arrays by index.
     */
    public static Vector getSessionVariables() {
      return constructVariablesVector(s_sessionVars, s_sessionVarsType, s_sessionVarsDescID);
    }

    public static Vector getToplevelVariables() {
        return constructVariablesVector(s_toplevelVars, s_toplevelVarsType, s_toplevelVarsDescID);
    }

    /**
     * Same as the overload below but without description keys; the two arrays must be the same
     * length, since each index is read from both.
     */
    private static Vector constructVariablesVector(String[] vars, int[] varsType) {
      Vector varsVector = new Vector();
        for (int i = 0; i < vars.length; i++) {
            OiisVariable currVar = new OiisVariable(null, vars[i]);
            currVar.setType(varsType[i]);
            // Don't set owner
            varsVector.addElement(currVar);
        }

        return varsVector;
    }

    private static Vector constructVariablesVector(String[] vars, int[] varsType, String[] varsDescID) {
      Vector varsVector = new Vector();
        for (int i = 0; i < vars.length; i++) {
            OiisVariable currVar = new OiisVariable(null, vars[i]);
            currVar.setType(varsType[i]);
            currVar.setDescriptionID(varsDescID[i]);
            // Don't set owner

            varsVector.addElement(currVar);
        }

        return varsVector;
    }

    /**
     * Builds an exported template variable with no owner. An empty defaultVal leaves the initial
     * value unset; any other default becomes a non-advised initial value. The all-values text is
     * the S_EXAMPLE_FORMAT pattern filled with the name and the example, which callers may extend
     * afterwards.
     */
    private static OiisVariable createVariable(String varName, String varDesc,
                                           String example, String defaultVal,
                                           int type, boolean calcMethodPresent,
                                           OiixJarResourceBundle resBundle) {
        String varDescCopy = varDesc;
        OiisVariable currVar = new OiisVariable(null, varName);
        currVar.setType(type);
        currVar.setDescription(varDesc);
        currVar.setExported(true);
        currVar.setCalcMethodPresent(!calcMethodPresent);
              currVar.setResourceBundle(resBundle);

          // Add in the "default" value from the value list
          if (!defaultVal.equals(""))
              currVar.setInitialValue(new OiisAdvisedValue(defaultVal, false));

          // Come up with a good "example" for a user to known how to set this
          // valid for a dialog setting.
          String formatString = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
          String[] args = new String[2];
          args[0] = varName;
          args[1] = example;
          // MessageFormat treats single quotes and braces in the pattern as syntax, so the
          // resource string must follow those rules for both arguments to appear.
          String alldDispVals = MessageFormat.format(formatString, args);
          currVar.setAllValueList(alldDispVals);

          return currVar;
    }

    /**
     * Produces the exported descriptions of the session variables in the order they are added,
     * each with a description key, an example and often a default. Disk entries appear only for a
     * stage of more than one disk, and TOPLEVEL_COMPONENT and DEINSTALL_LIST list every top-level
     * component of the stage inventory as their choices; nothing is stored in any context.
     */
    public static Vector getSessionVariablesList(OiiiStageInventory stageInv) {
        Vector varsVector = new Vector();
        String exampleVal;
        String defaultVal;

        String lineSeparator = System.getProperty("line.separator");
        // Add description of variable:
        OiixJarResourceBundle resBundle = new OiixJarResourceBundle(OiixResourceBundle.getBundle());

        varsVector.addElement(createVariable(UNIX_GROUP_NAME, "S_UNIX_GROUP_NAME_DESC",
                                          "\"install\"",
                                          "", OiisVariable.STRING, false,
                                          resBundle));


        // With / as the separator the example and default become "../stage/products.jar", the
        // double quotes included.
        exampleVal = "\"..";
        exampleVal +=
                  File.separator + "stage" + File.separator + "products.jar" + "\"";
        varsVector.addElement(createVariable(FROM_LOCATION, "S_FROM_LOCATION_DESC",
                                          exampleVal, exampleVal,
                                          OiisVariable.STRING, false,
                                          resBundle));
        varsVector.addElement(createVariable(FROM_LOCATION_CD_LABEL, "S_FROM_LOCATION_CD_LABEL_DESC",
                                          "\"CD Label\"",
                                          "", OiisVariable.STRING, false,
                                          resBundle));
        varsVector.addElement(createVariable(NEXT_SESSION_RESPONSE, "S_NEXT_SESSION_RESPONSE_DESC",
                                          "\"nextinstall.rsp\"",
                                          "", OiisVariable.STRING, false,
                                          resBundle));

        // Describe the dynamic disk location.
        int totalDisk = OiiiTargetAreaControl.getTotalDisks(stageInv);
        if (totalDisk > 1) {
            for (int k = 2; k <= totalDisk; k++) {
                // For k = 2 with / as the separator this gives "../../Disk2", used as both example
                // and default of LOCATION_FOR_DISK2.
                exampleVal = "\"..";
                exampleVal += File.separator + ".." + File.separator + "Disk" + k + "\"";
                varsVector.addElement(createVariable(DISK_LOCATION+k, "S_DISK_LOCATION_DESC",
                                                  exampleVal, exampleVal,
                                                  OiisVariable.STRING, false,
                                                  resBundle));
            }
        }

        // ORACLE_HOME and APPLTOP pass true for calcMethodPresent and have no default, while their
        // name variables get the quoted defaults OHOME1 and APPLTOP1.
        varsVector.addElement(createVariable(ORACLE_HOME_VAR_NAME, "S_ORACLE_HOME_VAR_NAME_DESC",
                                          "\"C:\\OHOME1\"",
                                          "", OiisVariable.STRING, true,
                                          resBundle));
        varsVector.addElement(createVariable(ORACLE_HOME_NAME_VAR_NAME, "S_ORACLE_HOME_NAME_VAR_NAME_DESC",
                                          "\"OHOME1\"", "\"OHOME1\"",
                                          OiisVariable.STRING, false,
                                          resBundle));

         varsVector.addElement(createVariable(APPLTOP_VAR_NAME, "S_APPLTOP_VAR_NAME_DESC",
                                           "\"C:\\APPLTOP1\"",
                                           "", OiisVariable.STRING, true,
                                           resBundle));
         varsVector.addElement(createVariable(APPLTOP_NAME_VAR_NAME, "S_APPLTOP_NAME_VAR_NAME_DESC",
                                           "\"APPLTOP1\"", "\"APPLTOP1\"",
                                           OiisVariable.STRING, false,
                                           resBundle));

        // Special handling for looking at registered version of the top level components.
        Vector topLevelComps = stageInv.getTopLevelComps(0);
        // With no top-level components the loop never runs, so defaultVal and compAllVals stay
        // empty: no initial value is set and no choices header is added below.
        int numComps = topLevelComps.size();
        String compAllVals = "";

        defaultVal = "";
        String[] args = new String[2];
        for (int i = 0; i < numComps; i++) {
            OiiiCompInstallID compInstallID = (OiiiCompInstallID) topLevelComps.elementAt(i);
            OiiiCompInvEntry compEntry = stageInv.getStageCompInvEntry(compInstallID, new Vector());
            String formatString = OiixResourceBundle.getString("S_ALL_VALUE_COMPS_FROMAT");
            // Only the first component supplies the default, formatted from its name and version
            // with S_TOPLEVEL_COMP_FORMAT; later components only add choice lines.
            if (i == 0) {
                // Use the default value.
                String topLevelFormat = OiixResourceBundle.getString("S_TOPLEVEL_COMP_FORMAT");
                // The first (which should be the only one?)
                // top level component is the default
                // component id and version.
                args[0] = compInstallID.getName();
                args[1] = compInstallID.getVersion().toString();
                // Set up the example
                defaultVal = MessageFormat.format(topLevelFormat, args);
            }

            String[] args1 = new String[3];
            args1[0] = compInstallID.getName();
            args1[1] = compInstallID.getVersion().toString();
            args1[2] = compEntry.getFullDisplayName();
            // Each component adds one line of name, version and full display name, preceded by the
            // line separator, so with two components compAllVals starts with a separator and holds
            // two lines.
            String outString1 = MessageFormat.format(formatString, args1);
            // linefeed makes it automatic multiline in the help system.
            compAllVals = compAllVals + lineSeparator + outString1;
        }

        OiisVariable topLevel = createVariable(TOPLEVEL_COMPONENT, "S_TOPLEVEL_COMPONENT_DESC",
                                            defaultVal,
                                            defaultVal, OiisVariable.STRINGLIST,
                                            false, resBundle);
        // Add the "choices" header for the "TOPLEVEL_COMPONENT" variable only.
        // Output values separated by line feeed.
        String allDispVals = compAllVals + lineSeparator + topLevel.getAllValueList();
        String choicesStr = null;
        // choicesStr is built only when there are components and is used for DEINSTALL_LIST under
        // the same test. The final text is the choices header and S_CHOICES_TOPLEVEL_FORMAT line,
        // the component lines, then the example line from createVariable.
        if (!compAllVals.equals("")) {
            String header = OiixResourceBundle.getString("S_CHOICES1_FORMAT");
            header += lineSeparator;
            String tryOutLaterStr = OiixResourceBundle.getString("S_CHOICES_TOPLEVEL_FORMAT");
            choicesStr = header + tryOutLaterStr;
            allDispVals =  choicesStr + allDispVals;
        }
        topLevel.setAllValueList(allDispVals);
        varsVector.addElement(topLevel);

        // Variable deinstall list.  Generate the same way as "TOPLEVEL_COMPONENT"
        OiisVariable deinstallList = createVariable(DEINSTALL_LIST, "S_DEINSTALL_LIST_DESC", defaultVal, defaultVal,
                                                 OiisVariable.STRINGLIST, false, resBundle);
        // DEINSTALL_LIST reuses defaultVal, compAllVals and choicesStr from TOPLEVEL_COMPONENT, so
        // both offer the same choices and the same default.
        allDispVals = compAllVals + lineSeparator + deinstallList.getAllValueList();
        if (!compAllVals.equals("")) {
            allDispVals =  choicesStr + allDispVals;
        }
        deinstallList.setAllValueList(allDispVals);
        varsVector.addElement(deinstallList);


        // Initialize SHOW_ related variables.
        varsVector.addElement(createVariable(SHOW_SPLASH,        "S_SHOW_SPLASH_DESC",      "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        // Each boolean entry uses the same literal as example and default, except RESTART_SYSTEM,
        // whose empty default leaves it with no initial value.
        varsVector.addElement(createVariable(SHOW_WELCOME,       "S_SHOW_WELCOME_DESC",     "false", "false",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_COMP_LOC,      "S_SHOW_COMP_LOC_DESC",    "false", "false",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_CUSTOM_TREE,   "S_SHOW_CUSTOM_TREE_DESC", "false", "false",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_SUMMARY,       "S_SHOW_SUMMARY_DESC",     "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_INSTALL,       "S_SHOW_INSTALL_DESC",     "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_REQCONFIGTOOL, "S_SHOW_REQCONFIGTOOL_DESC","true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_CONFIGTOOL,    "S_SHOW_CONFIGTOOL_DESC",  "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_RELEASENOTES,  "S_SHOW_RELEASENOTES_DESC",  "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_ROOTCONFIRM,   "S_SHOW_ROOTCONFIRM_DESC", "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_ENDSESSION,    "S_SHOW_ENDSESSION_DESC",  "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(SHOW_EXITCONFIRM,   "S_SHOW_EXITCONFIRM_DESC","true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(NEXT_SESSION,       "S_NEXT_SESSION_DESC",     "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(NEXT_SESSION_ON_FAIL, "S_NEXT_SESSION_ON_FAIL_DESC", "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(DEINSTALL_CONFIRMATION, "S_SHOW_DEINSTALL_CONFIRMATION_DESC",  "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(DEINSTALL_PROGRESS,     "S_SHOW_DEINSTALL_PROGRESS_DESC", "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(ACCEPT_LICENSE_AGREEMENT, "S_ACCEPT_LICENSE_AGREEMENT_DESC", "true", "true",
                                           OiisVariable.BOOL, false, resBundle));
        varsVector.addElement(createVariable(RESTART_SYSTEM, "S_RESTART_SYSTEM_DESC", "false", "",
                                           OiisVariable.BOOL, false, resBundle));

		  // Cluster Node names
		  String strTypeVal = OiixResourceBundle.getString("S_STRLIST_FROMAT", new Object[] {"node1"});
        // The example is the S_STRLIST_FROMAT pattern applied to node1, and the empty default
        // leaves no initial value.
        varsVector.addElement(createVariable(CLUSTER_NODE_NAMES, "S_CLUSTER_NODE_NAMES", strTypeVal,"",
                                              OiisVariable.STRINGLIST, false, resBundle));

        // With an empty default, OUI_HOSTNAME gets no initial value; only the S_EXAMPLE_FORMAT
        // text is set.
        varsVector.addElement(createVariable(OUI_HOSTNAME, "S_OUI_HOSTNAME_DESC", "","",
                                              OiisVariable.STRING, false, resBundle));

        return varsVector;
    }

    // Get the start-up variables for a TopLevelComponent
    public static Vector getToplevelCompVarsList(OiiiStageCompInvEntry compInvEntry,
                                                   boolean isAdministrative) {
        // Builds descriptions for the variables of one top-level component. COMPONENT_LANGUAGES is
        // added only for more than one language and INSTALL_TYPE only for more than one dep mode,
        // so the returned Vector may be empty; each added entry gets an advised initial value, a
        // choices header, one line per option and a final example.
        OiixJarResourceBundle resBundle = new OiixJarResourceBundle(OiixResourceBundle.getBundle());

        Vector varsVector = new Vector();
        String outString;
        OiisVariable currVar = null;

        String lineSeparator = System.getProperty("line.separator");

        // First, see if there is more than one language installed here.
        Vector languages = compInvEntry.getLanguages();

        int numLang = languages.size();
        if (numLang > 1) {
            currVar = new OiisVariable(null, COMPONENT_LANGUAGES);
            currVar.setType(OiisVariable.STRINGLIST);
            currVar.setDescription("S_COMPONENT_LANGUAGES_DESC");
            currVar.setResourceBundle(resBundle);

            String allValues = "";
            // Use the default language.  If the default language is not part of the list,
            // we just use the first language in the list as the default value.
            Locale defaultLang = Locale.getDefault();
            // The default is the JVM's default locale when it is among the component's languages,
            // otherwise the first one listed; Locale.equals needs language, country and variant to
            // match, so a default of en_US does not match en, and with [fr, en] the default
            // becomes fr.
            boolean found = false;
            for (int l = 0; l < numLang; l++) {
                Locale currLang = (Locale)languages.elementAt(l);
                if (currLang.equals(defaultLang))
                    found = true;

                String formatString = OiixResourceBundle.getString("S_ALL_VALUE_COMPS_FROMAT");
                String[] args = new String[3];
                // Each option line shows the locale code, a blank and the language's display name
                // from OiixLanguage.
                args[0] = currLang.toString();
                // Blank
                args[1] = " ";
                args[2] = OiixLanguage.getDisplayName(currLang);

                outString = MessageFormat.format(formatString, args);
                // linefeed makes it automatic multiline in the help system.
                allValues = allValues + lineSeparator + outString;
            }

            if (!found)
                defaultLang = (Locale)languages.elementAt(0);

            // This is our final defaultValue.
            String formatString1 = OiixResourceBundle.getString("S_STRLIST_FROMAT");
            String[] args1 = new String[1];
            args1[0] = defaultLang.toString();
            // The chosen locale code is wrapped by S_STRLIST_FROMAT, and that string serves as
            // both the advised initial value and the example.
            String defaultValue = MessageFormat.format(formatString1, args1);

            // Add a final example.
            currVar.setInitialValue(new OiisAdvisedValue(defaultValue, true));
            String formatString2 = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
            // Example string is so that user can see.
            currVar.setCalcMethodPresent(true);
            String[] args2 = new String[2];
            args2[0] = COMPONENT_LANGUAGES;
            args2[1] = defaultValue;
            String example = MessageFormat.format(formatString2, args2);

            // linefeed makes it automatic multiline in the help system.
            allValues = allValues + lineSeparator + example;

            String header = OiixResourceBundle.getString("S_CHOICES1_FORMAT");
            header += lineSeparator;
            String tryOutLaterStr = OiixResourceBundle.getString("S_CHOICES3_FORMAT");
            String headerString = header + tryOutLaterStr;
            // Final text: the S_CHOICES1_FORMAT header and S_CHOICES3_FORMAT line, then the option
            // lines, then the example, joined by line separators.
            allValues = headerString + allValues;
            currVar.setAllValueList(allValues);
            varsVector.addElement(currVar);
        }

        // Next, look at the deps to see if there is more than one install type.
        OiisDeps deps = compInvEntry.getDeps();
        if (deps != null) {
            Vector depModes = deps.getDepModes();
            int numModes = depModes.size();
            // A single mode, or none, adds no INSTALL_TYPE entry, since there is nothing to
            // choose.
            if (numModes > 1) {
                currVar = new OiisVariable(null, INSTALL_TYPE);
                currVar.setType(OiisVariable.STRING);
                currVar.setDescription("S_INSTALL_TYPE_DESC");
                currVar.setResourceBundle(resBundle);

                currVar.setCalcMethodPresent(true);
                String allValues = "";
                for (int l = 0; l < numModes; l++) {
                    // Create the "mode" name/value pair.
                    OiisDepMode currMode = (OiisDepMode)depModes.elementAt(l);

                    // Output the "value", name format.
                    String formatString = OiixResourceBundle.getString("S_ALL_VALUE_COMPS_FROMAT");
                    String[] args = new String[3];
                    // Each option line shows the mode's internal name, a blank and its display
                    // name.
                    args[0] = currMode.getInternalName();
                    // Blank
                    args[1] = " ";
                    args[2] = currMode.getName();
                    outString = MessageFormat.format(formatString, args);
                    // linefeed makes it automatic multiline in the help system.
                    allValues = allValues + lineSeparator + outString;
                }

                // This is our final defaultValue.
                OiisDepMode defaultMode = (OiisDepMode)depModes.elementAt(0);
                // The first mode is the default, wrapped in double quotes; with a first internal
                // name of Typical, both the advised initial value and the example become
                // "Typical".
                String defaultValue = "\"" + defaultMode.getInternalName() + "\"";
                currVar.setInitialValue(new OiisAdvisedValue(defaultValue, true));

                // Add a final example.
                String formatString = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
                // Example string is so that user can see.
                String[] args2 = new String[2];
                args2[0] = INSTALL_TYPE;
                args2[1] = "\"" + defaultMode.getInternalName() + "\"";
                String example = MessageFormat.format(formatString, args2);

                // linefeed makes it automatic multiline in the help system.
                allValues = allValues + lineSeparator + example;

                // The choices text is assembled exactly as for COMPONENT_LANGUAGES: header,
                // S_CHOICES3_FORMAT line, option lines, then the example.
                String header = OiixResourceBundle.getString("S_CHOICES1_FORMAT");
                header += lineSeparator;
                String tryOutLaterStr = OiixResourceBundle.getString("S_CHOICES3_FORMAT");
                String headerString = header + tryOutLaterStr;
                allValues = headerString + allValues;
                currVar.setAllValueList(allValues);
                varsVector.addElement(currVar);
            }
        } else {
	    currVar = new OiisVariable(null, INSTALL_TYPE);
            currVar.setType(OiisVariable.STRING);
            currVar.setDescription("S_INSTALL_TYPE_DESC");
            currVar.setResourceBundle(resBundle);

            currVar.setCalcMethodPresent(true);
        }

        return varsVector;
    }

}
