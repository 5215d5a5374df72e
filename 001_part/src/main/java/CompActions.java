/*
 * Runs a fixed list of installer steps for one component when its state changes. First it binds
 * its fields to constants and variables from the component context. It then runs a cluster setup
 * step and copies the bin and lib file groups to the selected nodes. Next it points three entries
 * under PROD_HOME/bin at the .java_wrapper file and sets mode 775 on nine paths under PROD_HOME.
 * Each of the fifteen step methods builds a Vector of named inputs, an array of exception handlers
 * and a library ID, then passes them to the inherited doAction. Within this class only
 * stateChangeActions calls the steps, and it must call initData first because the steps read
 * fields that initData sets.
 */
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompActions;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * Relies on two inherited members: m_myCompInstall, which supplies the context, and doAction,
 * which runs each step. Of the three public stateChange methods, only stateChangeActions has a
 * body with work in it.
 */
public class CompActions extends OiisCompActions
{
	// Component Specific Actions
	// Constants
	private OiisGenericConstant COMPONENT_DESC;
	/**
	 * Each constant field is filled by initConstants from the context's constant table, under a
	 * key spelled the same as the field name. All of them stay null until initData has run.
	 */
	private OiisGenericConstant COMPONENT_NAME;
	private OiisGenericConstant Custom;
	private OiisGenericConstant Custom_DESC;
	private OiisGenericConstant JRE_KEY_DESC;
	private OiisGenericConstant JRE_MAJVER_DESC;
	private OiisGenericConstant JRE_MINVER_DESC;
	private OiisGenericConstant OSP_PRE_REQUISITE_ERROR;
	private OiisGenericConstant s_OPSSelectedNodes_DESC;
	// Variables
	private OiisVariable ORACLE_HOME_FOLDER;
	/**
	 * Every link and permission step reads this as its base path. The value is cast to String, so
	 * a value of another type makes those steps throw ClassCastException. A null value becomes the
	 * text "null" through String.valueOf, which gives paths such as null/bin/jre.
	 */
	private OiisVariable PROD_HOME;
	private OiisVariable JRE_KEY;
	private OiisVariable JRE_MAJVER;
	private OiisVariable ORACLE_HOME_KEY;
	private OiisVariable JRE_MINVER;
	/**
	 * Passed as the selectedNodes input to the cluster setup step and to both copy steps. The
	 * String cast leaves a null value as null rather than turning it into text.
	 */
	private OiisVariable s_OPSSelectedNodes;
	private OiisVariable ORACLE_HOME_NAME;
	private OiisVariable ORACLE_HOME_SERVICE;
	private OiisVariable PRE_REQUISITE;

	/**
	 * Set by initData from the inherited installer and shared by initConstants and initVariables.
	 * It stays null until initData runs, so calling either of those methods first throws
	 * NullPointerException.
	 */
	private OiisCompContext m_oCompContext;

	// Initialization data
	public void initData() 
	{
		// Load the component context
		m_oCompContext=super.m_myCompInstall.getContext();

		// The context assignment above must come before these two calls, because both dereference
		// m_oCompContext. Constants are loaded before variables, although neither call reads
		// anything the other sets.
		initConstants();
		
		initVariables();
	}

	// Initialize component constants
	public void initConstants() 
	{
		// Fetches the constant table once and looks up each constant by its literal key. Calling
		// this again reassigns every field with whatever the table returns at that time.
		OiisCompConstants ct=m_oCompContext.getCompConstants();
		COMPONENT_DESC = ct.getConstant("COMPONENT_DESC");
		COMPONENT_NAME = ct.getConstant("COMPONENT_NAME");
		Custom = ct.getConstant("Custom");
		Custom_DESC = ct.getConstant("Custom_DESC");
		JRE_KEY_DESC = ct.getConstant("JRE_KEY_DESC");
		JRE_MAJVER_DESC = ct.getConstant("JRE_MAJVER_DESC");
		JRE_MINVER_DESC = ct.getConstant("JRE_MINVER_DESC");
		OSP_PRE_REQUISITE_ERROR = ct.getConstant("OSP_PRE_REQUISITE_ERROR");
		s_OPSSelectedNodes_DESC = ct.getConstant("s_OPSSelectedNodes_DESC");

	}

	// Initialize component variables
	public void initVariables() 
	{
		// Binds each variable field to the context entry whose key matches the field name. Of
		// these, only PROD_HOME and s_OPSSelectedNodes are read by the action steps.
		ORACLE_HOME_FOLDER = m_oCompContext.getVariable("ORACLE_HOME_FOLDER");
		PROD_HOME = m_oCompContext.getVariable("PROD_HOME");
		JRE_KEY = m_oCompContext.getVariable("JRE_KEY");
		JRE_MAJVER = m_oCompContext.getVariable("JRE_MAJVER");
		ORACLE_HOME_KEY = m_oCompContext.getVariable("ORACLE_HOME_KEY");
		JRE_MINVER = m_oCompContext.getVariable("JRE_MINVER");
		s_OPSSelectedNodes = m_oCompContext.getVariable("s_OPSSelectedNodes");
		ORACLE_HOME_NAME = m_oCompContext.getVariable("ORACLE_HOME_NAME");
		ORACLE_HOME_SERVICE = m_oCompContext.getVariable("ORACLE_HOME_SERVICE");
		PRE_REQUISITE = m_oCompContext.getVariable("PRE_REQUISITE");
	}

	
	/**
	 * Runs all fifteen steps one after another in source order. There is no try block, so an
	 * exception from any step propagates out at once and the later steps do not run.
	 */
	public void stateChangeActions() 
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		// Must run before any step. Without it PROD_HOME and s_OPSSelectedNodes are null fields,
		// and the first getValue call throws NullPointerException. Because it is called here, the
		// context is re-read on every state change.
		initData();
		doActionP1finalClusterSetup0();
		// Both copy steps run before the link and permission steps, and the bin group is copied
		// before the lib group.
		doActionP1copyGroup1();
		doActionP1copyGroup2();
		// The three link steps all use the same source, .java_wrapper under PROD_HOME/bin, and
		// differ only in their destination.
		doActionP1createLink3();
		doActionP1createLink4();
		doActionP1createLink5();
		// The permission steps go from each parent path to its subpaths: bin, bin/i686 and its two
		// thread folders, then lib, lib/security, lib/i686 and its two thread folders.
		doActionP1changePermissions6();
		doActionP1changePermissions7();
		doActionP1changePermissions8();
		doActionP1changePermissions9();
		doActionP1changePermissions10();
		doActionP1changePermissions11();
		doActionP1changePermissions12();
		doActionP1changePermissions13();
		doActionP1changePermissions14();
	}

	/**
	 * Runs finalClusterSetup from the fileActions library with the selected nodes and three
	 * integer inputs. It is the only step with no exception handlers and the only one that sets
	 * skipAll to false.
	 */
	void doActionP1finalClusterSetup0()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 // The five integers go to OiiiLibraryID unchanged. The fileActions steps share this list,
		 // while the unixActions steps pass a two-element list holding only its last two values.
		 Vector libVers = new Vector();libVers.addElement(new Integer(912));libVers.addElement(new Integer(615));libVers.addElement(new Integer(50));libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 // getValue is called here, when the step runs, not earlier in initData.
		 actionInputs.addElement(new OiilActionInputElement("selectedNodes",(String) s_OPSSelectedNodes.getValue()));
		 // threadsActive 2, vectorInitialSize 50 and vectorFactorSize 25 are fixed Integer inputs.
		 // Nothing in this class derives or checks them.
		 actionInputs.addElement(new OiilActionInputElement("threadsActive",new Integer(2)));
		 actionInputs.addElement(new OiilActionInputElement("vectorInitialSize",new Integer(50)));
		 actionInputs.addElement(new OiilActionInputElement("vectorFactorSize",new Integer(25)));
		 // A zero-length array rather than null, so code that reads its length gets zero.
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[0];
		 // The cluster step and both copy steps build an identical ID: fileActions at 1.7.1.7.0,
		 // the five-integer list, and 0.0 as the last version argument. A change to it must be
		 // repeated in all three.
		 OiiiLibraryID libID = new OiiiLibraryID("fileActions", new OiiiVersion("1.7.1.7.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = false;
		 // The last two arguments here are false for skipAll and true. Every other step passes
		 // true for both.
		 doAction(libID, "finalClusterSetup", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Copies the file group named bin with mode 775 to the selected nodes. Owner, group and
	 * copyAsText are passed as inputs with null values rather than left out, so the action always
	 * receives all six named inputs.
	 */
	void doActionP1copyGroup1()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(912));libVers.addElement(new Integer(615));libVers.addElement(new Integer(50));libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("selectedNodes",(String) s_OPSSelectedNodes.getValue()));
		 // The group name and the mode are the only inputs that differ from doActionP1copyGroup2,
		 // which copies lib with 664.
		 actionInputs.addElement(new OiilActionInputElement("copyGroup","bin"));
		 // As a Unix mode string, 775 gives read, write and execute to owner and group, and read
		 // and execute to others.
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 actionInputs.addElement(new OiilActionInputElement("owner",null));
		 actionInputs.addElement(new OiilActionInputElement("group",null));
		 actionInputs.addElement(new OiilActionInputElement("copyAsText",null));
		 // Eight handlers, one per named exception. Each is created with a null second argument
		 // and has retry set to true and continue set to false. The link and permission steps
		 // instead set continue to true.
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[8];
		 // The handlers are stored by array index. Each one is built as an OiilExceptionDlg and
		 // then cast back to that type to set its flags, because the array's element type is
		 // OiilExceptionHandler.
		 exceptionHandlers[0] = new OiilExceptionDlg("FileDeleteException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(false);
		 exceptionHandlers[1] = new OiilExceptionDlg("IOException2", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(false);
		 exceptionHandlers[2] = new OiilExceptionDlg("IOException3", null);((OiilExceptionDlg) exceptionHandlers[2]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[2]).setContinue(false);
		 exceptionHandlers[3] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[3]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[3]).setContinue(false);
		 exceptionHandlers[4] = new OiilExceptionDlg("SetFilePermissionException", null);((OiilExceptionDlg) exceptionHandlers[4]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[4]).setContinue(false);
		 exceptionHandlers[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);((OiilExceptionDlg) exceptionHandlers[5]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[5]).setContinue(false);
		 exceptionHandlers[6] = new OiilExceptionDlg("ChangeOwnerException", null);((OiilExceptionDlg) exceptionHandlers[6]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[6]).setContinue(false);
		 exceptionHandlers[7] = new OiilExceptionDlg("ChangeGroupException", null);((OiilExceptionDlg) exceptionHandlers[7]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[7]).setContinue(false);
		 OiiiLibraryID libID = new OiiiLibraryID("fileActions", new OiiiVersion("1.7.1.7.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "copyGroup", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Same as doActionP1copyGroup1, except that it copies the lib group with mode 664. That mode
	 * gives read and write to owner and group and read only to others, with no execute bits.
	 */
	void doActionP1copyGroup2()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(912));libVers.addElement(new Integer(615));libVers.addElement(new Integer(50));libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("selectedNodes",(String) s_OPSSelectedNodes.getValue()));
		 actionInputs.addElement(new OiilActionInputElement("copyGroup","lib"));
		 actionInputs.addElement(new OiilActionInputElement("permissions","664"));
		 actionInputs.addElement(new OiilActionInputElement("owner",null));
		 actionInputs.addElement(new OiilActionInputElement("group",null));
		 actionInputs.addElement(new OiilActionInputElement("copyAsText",null));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[8];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileDeleteException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(false);
		 exceptionHandlers[1] = new OiilExceptionDlg("IOException2", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(false);
		 exceptionHandlers[2] = new OiilExceptionDlg("IOException3", null);((OiilExceptionDlg) exceptionHandlers[2]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[2]).setContinue(false);
		 exceptionHandlers[3] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[3]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[3]).setContinue(false);
		 exceptionHandlers[4] = new OiilExceptionDlg("SetFilePermissionException", null);((OiilExceptionDlg) exceptionHandlers[4]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[4]).setContinue(false);
		 exceptionHandlers[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);((OiilExceptionDlg) exceptionHandlers[5]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[5]).setContinue(false);
		 exceptionHandlers[6] = new OiilExceptionDlg("ChangeOwnerException", null);((OiilExceptionDlg) exceptionHandlers[6]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[6]).setContinue(false);
		 exceptionHandlers[7] = new OiilExceptionDlg("ChangeGroupException", null);((OiilExceptionDlg) exceptionHandlers[7]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[7]).setContinue(false);
		 OiiiLibraryID libID = new OiiiLibraryID("fileActions", new OiiiVersion("1.7.1.7.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "copyGroup", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Links PROD_HOME/bin/jre to the .java_wrapper source in the same folder.
	 * overwriteExistingLink is true, so any existing link at the destination is overwritten.
	 */
	void doActionP1createLink3()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 // All twelve unixActions steps build an identical library ID from this two-integer list
		 // and version 1.7.1.5.0, so a change to it must be repeated in each step.
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 // Worked example: with PROD_HOME set to /u01/app, the source string before pathify is
		 // /u01/app/bin/.java_wrapper, and the destination on the next line is /u01/app/bin/jre.
		 // PROD_HOME.getValue is called separately for each of the two inputs.
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/.java_wrapper").toString())));
		 actionInputs.addElement(new OiilActionInputElement("destination",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/jre").toString())));
		 // This flag is passed as a Boolean object, whereas the permissions inputs in other steps
		 // are passed as strings.
		 actionInputs.addElement(new OiilActionInputElement("overwriteExistingLink",new Boolean(true)));
		 // Four handlers keyed by exception name, each with retry and continue both true. All
		 // three link steps build the same handler set.
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[4];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("FileDeleteException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 exceptionHandlers[2] = new OiilExceptionDlg("LinkException", null);((OiilExceptionDlg) exceptionHandlers[2]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[2]).setContinue(true);
		 exceptionHandlers[3] = new OiilExceptionDlg("LinkExistsException", null);((OiilExceptionDlg) exceptionHandlers[3]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[3]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "createLink", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Same as doActionP1createLink3, except that the destination is PROD_HOME/bin/javakey.
	 */
	void doActionP1createLink4()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/.java_wrapper").toString())));
		 actionInputs.addElement(new OiilActionInputElement("destination",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/javakey").toString())));
		 actionInputs.addElement(new OiilActionInputElement("overwriteExistingLink",new Boolean(true)));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[4];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("FileDeleteException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 exceptionHandlers[2] = new OiilExceptionDlg("LinkException", null);((OiilExceptionDlg) exceptionHandlers[2]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[2]).setContinue(true);
		 exceptionHandlers[3] = new OiilExceptionDlg("LinkExistsException", null);((OiilExceptionDlg) exceptionHandlers[3]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[3]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "createLink", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Same as doActionP1createLink3, except that the destination is PROD_HOME/bin/rmiregistry.
	 */
	void doActionP1createLink5()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/.java_wrapper").toString())));
		 actionInputs.addElement(new OiilActionInputElement("destination",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/rmiregistry").toString())));
		 actionInputs.addElement(new OiilActionInputElement("overwriteExistingLink",new Boolean(true)));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[4];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("FileDeleteException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 exceptionHandlers[2] = new OiilExceptionDlg("LinkException", null);((OiilExceptionDlg) exceptionHandlers[2]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[2]).setContinue(true);
		 exceptionHandlers[3] = new OiilExceptionDlg("LinkExistsException", null);((OiilExceptionDlg) exceptionHandlers[3]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[3]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "createLink", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/bin through the unixActions changePermissions action. The nine
	 * permission steps differ only in the suffix appended to PROD_HOME.
	 */
	void doActionP1changePermissions6()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 // The suffix starts with a slash. With /u01/app the string is /u01/app/bin, while a
		 // PROD_HOME of /u01/app/ gives /u01/app//bin before it reaches pathify.
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 // Two handlers, for FileNotFoundException and ChangePermissionsException, both with retry
		 // and continue true. The eight permission steps that follow repeat this array exactly.
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/bin/i686, after the previous step has set its parent bin path.
	 */
	void doActionP1changePermissions7()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/i686").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/bin/i686/native_threads.
	 */
	void doActionP1changePermissions8()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/i686/native_threads").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/bin/i686/green_threads, the last of the bin paths.
	 */
	void doActionP1changePermissions9()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/bin/i686/green_threads").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/lib. The lib paths follow the same parent-first order as the bin
	 * paths.
	 */
	void doActionP1changePermissions10()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/lib").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/lib/security, which has no matching path under bin.
	 */
	void doActionP1changePermissions11()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/lib/security").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/lib/i686, before its two thread subpaths.
	 */
	void doActionP1changePermissions12()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/lib/i686").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/lib/i686/native_threads.
	 */
	void doActionP1changePermissions13()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/lib/i686/native_threads").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * Sets mode 775 on PROD_HOME/lib/i686/green_threads. This is the last step called by
	 * stateChangeActions.
	 */
	void doActionP1changePermissions14()
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
		 Vector libVers = new Vector();libVers.addElement(new Integer(453));libVers.addElement(new Integer(46));
		 Vector actionInputs = new Vector();
		 actionInputs.addElement(new OiilActionInputElement("source",OiixFunctionOps.pathify(new StringBuffer(String.valueOf(((String) PROD_HOME.getValue()))).append("/lib/i686/green_threads").toString())));
		 actionInputs.addElement(new OiilActionInputElement("permissions","775"));
		 OiilExceptionHandler[] exceptionHandlers = new OiilExceptionHandler[2];
		 exceptionHandlers[0] = new OiilExceptionDlg("FileNotFoundException", null);((OiilExceptionDlg) exceptionHandlers[0]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[0]).setContinue(true);
		 exceptionHandlers[1] = new OiilExceptionDlg("ChangePermissionsException", null);((OiilExceptionDlg) exceptionHandlers[1]).setRetry(true);((OiilExceptionDlg) exceptionHandlers[1]).setContinue(true);
		 OiiiLibraryID libID = new OiiiLibraryID("unixActions", new OiiiVersion("1.7.1.5.0"), libVers, new OiiiVersion("0.0"));
		 boolean skipAll = true;
		 doAction(libID, "changePermissions", actionInputs, exceptionHandlers, skipAll, true);
	}

	/**
	 * The body is empty, so this phase runs no actions for the component. It still declares the
	 * same three checked exceptions as stateChangeActions.
	 */
	public void stateChangePhaseLinkActions() 
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
	}

	/**
	 * Also empty, which leaves every action of this class in stateChangeActions.
	 */
	public void stateChangePhase2Actions() 
	     throws OiifbCancelException, OiilActionException, OiisVarSettingException 
	{
	}
}
