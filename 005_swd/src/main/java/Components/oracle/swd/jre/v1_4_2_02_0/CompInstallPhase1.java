/*
 * Runs a fixed sequence of installer actions for one component, all driven from
 * stateChangeActions. Each action method builds a Vector of named inputs and an array of exception
 * handlers, sets the shared libID field to the action library it needs, and passes all of them to
 * CompActions.doAction. The sequence is one finalClusterSetup action with the selected node list,
 * then six copyGroup actions (bin, lib, doc, plugin, man, jws), then four changePermissions
 * actions on directories under PROD_HOME. The constructor must resolve PROD_HOME and
 * s_OPSSelectedNodes from the component context before any action runs, because the action methods
 * read those variables' values when they are called.
 */
package Components.oracle.swd.jre.v1_4_2_02_0;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * Holds the component context and the action executor handed in by the caller, and turns each
 * install step into one doAction call on that executor; its action methods are package-private and
 * stateChangeActions is the public entry that runs them in order.
 */
public class CompInstallPhase1
{
    // private class members
    private OiisCompContext	m_oCompContext       = null;
    /**
     * Receives every doAction call made by this class; the same instance passed to the constructor
     * serves all eleven steps.
     */
    private CompActions	    m_oCompActions       = null;

    /**
     * Shared scratch field, not per-action state: each action method overwrites it immediately
     * before its own doAction call, so its value between calls is simply whatever the last action
     * set.
     */
    private OiiiLibraryID libID = null;

    // Component variables
    private OiisVariable PROD_HOME = null;
    /**
     * Resolved once in initVariables; getValue is called only inside finalClusterSetup0, at action
     * time, and the result is cast to String, so a value of any other non-null type would raise
     * ClassCastException there. PROD_HOME above is handled the same way by the four
     * changePermissions methods.
     */
    private OiisVariable s_OPSSelectedNodes = null;

    // Component Constructor
    public CompInstallPhase1(OiisCompContext oCompContextIn, CompActions oCompActionsIn)
    {
        m_oCompContext = oCompContextIn;
        m_oCompActions = oCompActionsIn;
        // Must come after the two assignments above, because initVariables reads m_oCompContext;
        // if it ran first, the lookup would be made on a null reference and throw
        // NullPointerException.
        initVariables();
        // Currently a no-op, since initConstants has an empty body; it is kept in the constructor
        // sequence after initVariables.
        initConstants();
    }

    /**
     * Sets permissions "775" on PROD_HOME/lib/i386/native_threads through the generalActions
     * library, and is the last step run by stateChangeActions, after its parent directories lib
     * and lib/i386 have been handled by changePermissions8 and changePermissions9.
     */
    void doActionP1changePermissions10()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        // Single-element vector holding the Integer 46, passed as the third argument of
        // OiiiLibraryID below; every action method in this class builds the same vector.
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs17 = new Vector(2);
        // The path is built by plain string concatenation before pathify is applied. With
        // PROD_HOME set to "/opt/jre", the string passed to pathify is
        // "/opt/jre/lib/i386/native_threads"; if the variable's value were null, Java
        // concatenation would give "null/lib/i386/native_threads" instead of failing here.
        actionInputs17.addElement(new OiilActionInputElement("source", OiixFunctionOps.pathify((String) PROD_HOME.getValue() + "/lib/i386/native_threads")));
        // The permission mode is passed as the text "775", not as a number, matching the string
        // form used by the copyGroup inputs.
        actionInputs17.addElement(new OiilActionInputElement("permissions", "775"));
        // Three handlers, one per exception name this action can report. Each is an
        // OiilExceptionDlg with both retry and continue enabled, and the array length must match
        // the number of slots filled or a null entry would be passed along.
        OiilExceptionHandler[] actionExceptionHandlers18 = new OiilExceptionHandler[3];
        actionExceptionHandlers18[0] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers18[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers18[0]).setContinue(true);
        actionExceptionHandlers18[1] = new OiilExceptionDlg("ChangePermissionsException", null);
        ((OiilExceptionDlg)actionExceptionHandlers18[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers18[1]).setContinue(true);
        actionExceptionHandlers18[2] = new OiilExceptionDlg("InvalidInputException", null);
        ((OiilExceptionDlg)actionExceptionHandlers18[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers18[2]).setContinue(true);
        // Uses the generalActions library at version 2.3.0.8.0, whereas the copyGroup and
        // finalClusterSetup actions use fileActions at 2.3.0.10.0; libID is replaced here rather
        // than reused, so the earlier fileActions identifier does not leak into this call.
        libID = new OiiiLibraryID("generalActions", new OiiiVersion("2.3.0.8.0"), actionVersion0, new OiiiVersion("0.0"));
        // All three boolean flags are true for every changePermissions and copyGroup call; only
        // finalClusterSetup0 passes false, true, false.
        m_oCompActions.doAction(libID, "changePermissions", actionInputs17, actionExceptionHandlers18, true, true, true);
    }

    /**
     * Sets "775" on PROD_HOME/bin with the same library, inputs layout and three
     * retry-and-continue handlers as changePermissions10; it is the first of the four permission
     * steps and runs after all six copyGroup steps.
     */
    void doActionP1changePermissions7()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs14 = new Vector(2);
        // With PROD_HOME set to "/opt/jre", the string given to pathify is "/opt/jre/bin".
        actionInputs14.addElement(new OiilActionInputElement("source", OiixFunctionOps.pathify((String) PROD_HOME.getValue() + "/bin")));
        actionInputs14.addElement(new OiilActionInputElement("permissions", "775"));
        OiilExceptionHandler[] actionExceptionHandlers15 = new OiilExceptionHandler[3];
        actionExceptionHandlers15[0] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers15[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers15[0]).setContinue(true);
        actionExceptionHandlers15[1] = new OiilExceptionDlg("ChangePermissionsException", null);
        ((OiilExceptionDlg)actionExceptionHandlers15[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers15[1]).setContinue(true);
        actionExceptionHandlers15[2] = new OiilExceptionDlg("InvalidInputException", null);
        ((OiilExceptionDlg)actionExceptionHandlers15[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers15[2]).setContinue(true);
        libID = new OiiiLibraryID("generalActions", new OiiiVersion("2.3.0.8.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "changePermissions", actionInputs14, actionExceptionHandlers15, true, true, true);
    }

    /**
     * Sets "775" on PROD_HOME/lib; it runs before changePermissions9 and changePermissions10,
     * which target subdirectories of the same path.
     */
    void doActionP1changePermissions8()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs15 = new Vector(2);
        // Same concatenation as the other permission steps, here ending in "/lib".
        actionInputs15.addElement(new OiilActionInputElement("source", OiixFunctionOps.pathify((String) PROD_HOME.getValue() + "/lib")));
        actionInputs15.addElement(new OiilActionInputElement("permissions", "775"));
        OiilExceptionHandler[] actionExceptionHandlers16 = new OiilExceptionHandler[3];
        actionExceptionHandlers16[0] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers16[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers16[0]).setContinue(true);
        actionExceptionHandlers16[1] = new OiilExceptionDlg("ChangePermissionsException", null);
        ((OiilExceptionDlg)actionExceptionHandlers16[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers16[1]).setContinue(true);
        actionExceptionHandlers16[2] = new OiilExceptionDlg("InvalidInputException", null);
        ((OiilExceptionDlg)actionExceptionHandlers16[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers16[2]).setContinue(true);
        libID = new OiiiLibraryID("generalActions", new OiiiVersion("2.3.0.8.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "changePermissions", actionInputs15, actionExceptionHandlers16, true, true, true);
    }

    /**
     * Sets "775" on PROD_HOME/lib/i386, between the lib step and the native_threads step in
     * stateChangeActions.
     */
    void doActionP1changePermissions9()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs16 = new Vector(2);
        actionInputs16.addElement(new OiilActionInputElement("source", OiixFunctionOps.pathify((String) PROD_HOME.getValue() + "/lib/i386")));
        actionInputs16.addElement(new OiilActionInputElement("permissions", "775"));
        OiilExceptionHandler[] actionExceptionHandlers17 = new OiilExceptionHandler[3];
        actionExceptionHandlers17[0] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers17[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers17[0]).setContinue(true);
        actionExceptionHandlers17[1] = new OiilExceptionDlg("ChangePermissionsException", null);
        ((OiilExceptionDlg)actionExceptionHandlers17[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers17[1]).setContinue(true);
        actionExceptionHandlers17[2] = new OiilExceptionDlg("InvalidInputException", null);
        ((OiilExceptionDlg)actionExceptionHandlers17[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers17[2]).setContinue(true);
        libID = new OiiiLibraryID("generalActions", new OiiiVersion("2.3.0.8.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "changePermissions", actionInputs16, actionExceptionHandlers17, true, true, true);
    }

    /**
     * Runs fileActions.copyGroup for the group named "bin" with permissions "775", the only copy
     * step that uses that mode; the lib, doc and plugin groups use "664", and man and jws pass
     * null.
     */
    void doActionP1copyGroup1()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        // Capacity 6 matches the six named inputs added below; selectedNodes, owner, group and
        // copyAsText are passed with null values in every copyGroup step.
        Vector actionInputs8 = new Vector(6);
        // Unlike finalClusterSetup0, which passes the value of s_OPSSelectedNodes, every copyGroup
        // step passes null for selectedNodes.
        actionInputs8.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs8.addElement(new OiilActionInputElement("copyGroup", "bin"));
        actionInputs8.addElement(new OiilActionInputElement("permissions", "775"));
        actionInputs8.addElement(new OiilActionInputElement("owner", null));
        actionInputs8.addElement(new OiilActionInputElement("group", null));
        actionInputs8.addElement(new OiilActionInputElement("copyAsText", null));
        // Eight handlers, each an OiilExceptionDlg with retry and continue enabled; the same eight
        // exception names appear in the same order in all six copyGroup methods.
        OiilExceptionHandler[] actionExceptionHandlers9 = new OiilExceptionHandler[8];
        actionExceptionHandlers9[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[0]).setContinue(true);
        actionExceptionHandlers9[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[1]).setContinue(true);
        actionExceptionHandlers9[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[2]).setContinue(true);
        actionExceptionHandlers9[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[3]).setContinue(true);
        actionExceptionHandlers9[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[4]).setContinue(true);
        actionExceptionHandlers9[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[5]).setContinue(true);
        actionExceptionHandlers9[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[6]).setContinue(true);
        actionExceptionHandlers9[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers9[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers9[7]).setContinue(true);
        // Sets libID to the fileActions library, version 2.3.0.10.0, which is the identifier
        // shared by every copyGroup step and by finalClusterSetup0.
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        // The input Vector and the handler array are built fresh on each call, so nothing from a
        // previous action's inputs carries over.
        m_oCompActions.doAction(libID, "copyGroup", actionInputs8, actionExceptionHandlers9, true, true, true);
    }

    /**
     * Copies the "lib" group with permissions "664"; everything else matches copyGroup1, including
     * the eight retry-and-continue handlers and the null owner, group and copyAsText inputs.
     */
    void doActionP1copyGroup2()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs9 = new Vector(6);
        actionInputs9.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs9.addElement(new OiilActionInputElement("copyGroup", "lib"));
        // "664" here versus "775" for the bin group is the only input that distinguishes this
        // step's settings from copyGroup1 apart from the group name.
        actionInputs9.addElement(new OiilActionInputElement("permissions", "664"));
        actionInputs9.addElement(new OiilActionInputElement("owner", null));
        actionInputs9.addElement(new OiilActionInputElement("group", null));
        actionInputs9.addElement(new OiilActionInputElement("copyAsText", null));
        OiilExceptionHandler[] actionExceptionHandlers10 = new OiilExceptionHandler[8];
        actionExceptionHandlers10[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[0]).setContinue(true);
        actionExceptionHandlers10[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[1]).setContinue(true);
        actionExceptionHandlers10[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[2]).setContinue(true);
        actionExceptionHandlers10[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[3]).setContinue(true);
        actionExceptionHandlers10[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[4]).setContinue(true);
        actionExceptionHandlers10[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[5]).setContinue(true);
        actionExceptionHandlers10[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[6]).setContinue(true);
        actionExceptionHandlers10[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers10[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers10[7]).setContinue(true);
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "copyGroup", actionInputs9, actionExceptionHandlers10, true, true, true);
    }

    /**
     * Copies the "doc" group with permissions "664", using the same inputs layout, handlers and
     * library as the other copyGroup steps.
     */
    void doActionP1copyGroup3()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs10 = new Vector(6);
        actionInputs10.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs10.addElement(new OiilActionInputElement("copyGroup", "doc"));
        actionInputs10.addElement(new OiilActionInputElement("permissions", "664"));
        actionInputs10.addElement(new OiilActionInputElement("owner", null));
        actionInputs10.addElement(new OiilActionInputElement("group", null));
        actionInputs10.addElement(new OiilActionInputElement("copyAsText", null));
        OiilExceptionHandler[] actionExceptionHandlers11 = new OiilExceptionHandler[8];
        actionExceptionHandlers11[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[0]).setContinue(true);
        actionExceptionHandlers11[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[1]).setContinue(true);
        actionExceptionHandlers11[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[2]).setContinue(true);
        actionExceptionHandlers11[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[3]).setContinue(true);
        actionExceptionHandlers11[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[4]).setContinue(true);
        actionExceptionHandlers11[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[5]).setContinue(true);
        actionExceptionHandlers11[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[6]).setContinue(true);
        actionExceptionHandlers11[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers11[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers11[7]).setContinue(true);
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "copyGroup", actionInputs10, actionExceptionHandlers11, true, true, true);
    }

    /**
     * Copies the "plugin" group with permissions "664", and is the last of the three copy steps
     * that use that mode.
     */
    void doActionP1copyGroup4()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs11 = new Vector(6);
        actionInputs11.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs11.addElement(new OiilActionInputElement("copyGroup", "plugin"));
        actionInputs11.addElement(new OiilActionInputElement("permissions", "664"));
        actionInputs11.addElement(new OiilActionInputElement("owner", null));
        actionInputs11.addElement(new OiilActionInputElement("group", null));
        actionInputs11.addElement(new OiilActionInputElement("copyAsText", null));
        OiilExceptionHandler[] actionExceptionHandlers12 = new OiilExceptionHandler[8];
        actionExceptionHandlers12[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[0]).setContinue(true);
        actionExceptionHandlers12[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[1]).setContinue(true);
        actionExceptionHandlers12[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[2]).setContinue(true);
        actionExceptionHandlers12[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[3]).setContinue(true);
        actionExceptionHandlers12[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[4]).setContinue(true);
        actionExceptionHandlers12[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[5]).setContinue(true);
        actionExceptionHandlers12[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[6]).setContinue(true);
        actionExceptionHandlers12[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers12[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers12[7]).setContinue(true);
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "copyGroup", actionInputs11, actionExceptionHandlers12, true, true, true);
    }

    /**
     * Copies the "man" group; permissions is passed as null here rather than a mode string, as it
     * is for the jws group.
     */
    void doActionP1copyGroup5()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs12 = new Vector(6);
        actionInputs12.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs12.addElement(new OiilActionInputElement("copyGroup", "man"));
        // A null permissions value is one of only two such cases among the copy steps; the bin,
        // lib, doc and plugin groups all pass an explicit mode.
        actionInputs12.addElement(new OiilActionInputElement("permissions", null));
        actionInputs12.addElement(new OiilActionInputElement("owner", null));
        actionInputs12.addElement(new OiilActionInputElement("group", null));
        actionInputs12.addElement(new OiilActionInputElement("copyAsText", null));
        OiilExceptionHandler[] actionExceptionHandlers13 = new OiilExceptionHandler[8];
        actionExceptionHandlers13[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[0]).setContinue(true);
        actionExceptionHandlers13[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[1]).setContinue(true);
        actionExceptionHandlers13[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[2]).setContinue(true);
        actionExceptionHandlers13[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[3]).setContinue(true);
        actionExceptionHandlers13[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[4]).setContinue(true);
        actionExceptionHandlers13[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[5]).setContinue(true);
        actionExceptionHandlers13[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[6]).setContinue(true);
        actionExceptionHandlers13[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers13[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers13[7]).setContinue(true);
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "copyGroup", actionInputs12, actionExceptionHandlers13, true, true, true);
    }

    /**
     * Copies the "jws" group with a null permissions value, and is the last copy step, run just
     * before changePermissions7.
     */
    void doActionP1copyGroup6()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs13 = new Vector(6);
        actionInputs13.addElement(new OiilActionInputElement("selectedNodes", null));
        actionInputs13.addElement(new OiilActionInputElement("copyGroup", "jws"));
        actionInputs13.addElement(new OiilActionInputElement("permissions", null));
        actionInputs13.addElement(new OiilActionInputElement("owner", null));
        actionInputs13.addElement(new OiilActionInputElement("group", null));
        actionInputs13.addElement(new OiilActionInputElement("copyAsText", null));
        OiilExceptionHandler[] actionExceptionHandlers14 = new OiilExceptionHandler[8];
        actionExceptionHandlers14[0] = new OiilExceptionDlg("FileDeleteException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[0]).setContinue(true);
        actionExceptionHandlers14[1] = new OiilExceptionDlg("IOException2", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[1]).setContinue(true);
        actionExceptionHandlers14[2] = new OiilExceptionDlg("IOException3", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[2]).setContinue(true);
        actionExceptionHandlers14[3] = new OiilExceptionDlg("FileNotFoundException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[3]).setContinue(true);
        actionExceptionHandlers14[4] = new OiilExceptionDlg("SetFilePermissionException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[4]).setContinue(true);
        actionExceptionHandlers14[5] = new OiilExceptionDlg("ChangeOwnerGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[5]).setContinue(true);
        actionExceptionHandlers14[6] = new OiilExceptionDlg("ChangeOwnerException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[6]).setContinue(true);
        actionExceptionHandlers14[7] = new OiilExceptionDlg("ChangeGroupException", null);
        ((OiilExceptionDlg)actionExceptionHandlers14[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptionHandlers14[7]).setContinue(true);
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        m_oCompActions.doAction(libID, "copyGroup", actionInputs13, actionExceptionHandlers14, true, true, true);
    }

    /**
     * Runs fileActions.finalClusterSetup with the selected node list read from s_OPSSelectedNodes
     * plus three Integer settings; stateChangeActions calls it first, before any copy or
     * permission step.
     */
    void doActionP1finalClusterSetup0()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        Vector actionVersion0 = new Vector(1);
        actionVersion0.addElement(new Integer(46));

        Vector actionInputs7 = new Vector(4);
        // The variable's value is read here at call time and cast to String; a null value passes
        // through as null, while a non-String value would throw ClassCastException before doAction
        // is reached.
        actionInputs7.addElement(new OiilActionInputElement("selectedNodes", (String) s_OPSSelectedNodes.getValue()));
        // Fixed numeric inputs: threadsActive 2, vectorInitialSize 50 and vectorFactorSize 25,
        // each boxed as an Integer in the same way as the version vector.
        actionInputs7.addElement(new OiilActionInputElement("threadsActive", new Integer(2)));
        actionInputs7.addElement(new OiilActionInputElement("vectorInitialSize", new Integer(50)));
        actionInputs7.addElement(new OiilActionInputElement("vectorFactorSize", new Integer(25)));
        // Zero-length handler array, so unlike every other step no retry-or-continue dialogs are
        // configured for this action.
        OiilExceptionHandler[] actionExceptionHandlers8 = new OiilExceptionHandler[0];
        libID = new OiiiLibraryID("fileActions", new OiiiVersion("2.3.0.10.0"), actionVersion0, new OiiiVersion("0.0"));
        // The only call whose boolean flags are false, true, false instead of all true.
        m_oCompActions.doAction(libID, "finalClusterSetup", actionInputs7, actionExceptionHandlers8, false, true, false);
    }

    /**
     * Called by the constructor after initVariables; it has an empty body, so it sets nothing.
     */
    public void initConstants()
    {
    }

    /**
     * Looks up both component variables by name in the context supplied to the constructor. The
     * action methods later call getValue on these results, so a lookup that returned null would
     * surface as NullPointerException in the first step that reads that variable, not here.
     */
    public void initVariables()
    {
        PROD_HOME = m_oCompContext.getVariable("PROD_HOME");
        s_OPSSelectedNodes = m_oCompContext.getVariable("s_OPSSelectedNodes");
    }

    /**
     * Runs the eleven steps in a fixed order with no try/catch, so any OiifbCancelException,
     * OiilActionException or OiisVarSettingException from a step propagates to the caller and the
     * remaining steps are skipped.
     */
    public void stateChangeActions()
        throws OiifbCancelException, OiilActionException, OiisVarSettingException
    {
        // First step: it is the only one that reads s_OPSSelectedNodes, so a failure reading that
        // variable stops every copy and permission step.
        doActionP1finalClusterSetup0();
        // Copy steps run in the order bin, lib, doc, plugin, man, jws.
        doActionP1copyGroup1();
        doActionP1copyGroup2();
        doActionP1copyGroup3();
        doActionP1copyGroup4();
        doActionP1copyGroup5();
        doActionP1copyGroup6();
        // Permission steps come only after all copies have completed, in the order bin, lib,
        // lib/i386, lib/i386/native_threads, each directory after its parent.
        doActionP1changePermissions7();
        doActionP1changePermissions8();
        doActionP1changePermissions9();
        doActionP1changePermissions10();
    }
}
