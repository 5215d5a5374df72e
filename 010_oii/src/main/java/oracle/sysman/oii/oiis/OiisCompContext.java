package oracle.sysman.oii.oiis;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicCloneSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiStagePatchInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionContinue;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionFailure;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixRetryException;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiisCompContext implements OiifbWizOperation, OiisVariableOwner {

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 2097152;

    protected Vector m_wceArray;

    /**
     * Iterator to iterate through the wizard chain
     */
    private transient OiifbCondIterator m_iter;

    /**
     * Installation ID of the component for which we are capturing context
     */
    private OiiiCompInstallID m_compID;

    /**
     * Hashtable to hold Variables
     * key - variable name
     * object - Variable object
     */
    protected Hashtable m_varTable;

    /**
     * Vector that holds variables in the sequence
     */
    protected Vector m_varOrderTable;

    /**
     * Read-only variables
     * key - variable name
     * object - Variable object
     */
    private Hashtable m_roVars;

    /**
     * List of response file <code>OiiozResponseFile</code> entries
     */
    private Vector m_responseFileList;

    /**
     * response file name and values will be obtained from this class
     */
    private OiiozResponseFileManager m_responseFile;

    /**
     * Pull session for this installation.
     */
    protected OiicPullSession m_pullSession;

    private OiisVariableOwner m_parContext = null;

    private OiixProgressListener m_progressListener;

    private boolean m_bContextFailed;

    // Action count data

    private int m_iActionsIP1 = 0;
    private int m_iActionsIP2 = 0;
    private int m_iActionsLKP = 0;

    // externals

    private transient String m_compInsJarLoc;

    // a list of component constants
    private OiisCompConstants m_compConst;

    // Pre-defined readonly variable names
    public static final String PROD_HOME_VARNAME = "PROD_HOME";

    public static final String PRE_REQUISITE_VARNAME = "PRE_REQUISITE";

    public static final String DEPENDEES_VARNAME = "DEPENDENCY_LIST";

    public static final String OPTCONFIGTOOLS_VARNAME = "OPTIONAL_CONFIG_TOOLS";

    /**
     * The three parallel arrays below are indexed together. They must keep the same length and
     * order.
     */
    private static final String s_roVarList[] = {PROD_HOME_VARNAME, PRE_REQUISITE_VARNAME, DEPENDEES_VARNAME,
            OPTCONFIGTOOLS_VARNAME};

    private static final int s_roVarTypes[] = {OiisVariable.STRING, OiisVariable.BOOL, OiisVariable.STRINGLIST,
            OiisVariable.STRINGLIST};

    private static final boolean s_roVarPublic[] = {true, false, true, true};

    private static final String UNCAUGHT_RUNTIME_EX_NAME = "UNCAUGHT_RUNTIME";

    /**
     * Constructor.
     */
    public OiisCompContext() {
        m_varOrderTable = new Vector();
        m_varTable = new Hashtable();

        // Instantiate read-only vars
        m_roVars = new Hashtable();
        for (int i = 0; i < s_roVarList.length; i++) {
            OiisVariable v = new OiisVariable(this, s_roVarList[i]);
            v.setType(s_roVarTypes[i]);
            v.setExported(s_roVarPublic[i]);
            m_roVars.put(s_roVarList[i], v);
        }

        m_wceArray = new Vector();

        m_compConst = new OiisCompConstants();
    }

    /**
     * Constructor. This could be needed when we want to specify the initial capacity of the
     * hash table.
     */
    public OiisCompContext(int initCapacity) {
        m_varOrderTable = new Vector(initCapacity);
        m_varTable = new Hashtable(initCapacity);

        // Instantiate read-only vars
        m_roVars = new Hashtable();
        for (int i = 0; i < s_roVarList.length; i++) {
            OiisVariable v = new OiisVariable(this, s_roVarList[i]);
            v.setType(s_roVarTypes[i]);
            v.setExported(s_roVarPublic[i]);
            m_roVars.put(s_roVarList[i], v);
        }

        m_wceArray = new Vector();

        m_compConst = new OiisCompConstants();

    }

    /**
     * Constructor
     * 
     * This could be needed when we want to specify the initial capacity of the hash table.
     */
    public OiisCompContext(int initVarCapacity, int initWceCapacity, int initConstCapacity) {
        m_varOrderTable = new Vector(initVarCapacity);
        m_varTable = new Hashtable(initVarCapacity);

        // Instantiate read-only vars
        m_roVars = new Hashtable();
        for (int i = 0; i < s_roVarList.length; i++) {
            OiisVariable v = new OiisVariable(this, s_roVarList[i]);
            v.setType(s_roVarTypes[i]);
            v.setExported(s_roVarPublic[i]);
            m_roVars.put(s_roVarList[i], v);
        }

        m_wceArray = new Vector(initWceCapacity);

        m_compConst = new OiisCompConstants(initConstCapacity);
    }

    /**
     * Sets the IP-1 action count.
     * 
     * @param iCount
     *            The IP-1 action count.
     */
    public void setIP1FlowCount(int iCount) {
        m_iActionsIP1 = iCount;
    }

    /**
     * Indicates the IP-1 action count.
     * 
     * @return The IP-1 action count.
     */
    public int getIP1FlowCount() {
        return m_iActionsIP1;
    }

    /**
     * Sets the IP-2 action count.
     * 
     * @param iCount
     *            The IP-2 action count.
     */
    public void setIP2FlowCount(int iCount) {
        m_iActionsIP2 = iCount;
    }

    /**
     * Indicates the IP-2 action count.
     * 
     * @return The IP-2 action count.
     */
    public int getIP2FlowCount() {
        return m_iActionsIP2;
    }

    /**
     * Sets the LKP action count.
     * 
     * @param iCount
     *            The LKP action count.
     */
    public void setLKPFlowCount(int iCount) {
        m_iActionsLKP = iCount;
    }

    /**
     * Indicates the LKP action count.
     * 
     * @return The LKP action count, or 0 on platforms outside the platform group -1.
     */
    public int getLKPFlowCount() {
        // The stored count is reported only on platform group -1. Every other group sees 0.
        return (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) ? m_iActionsLKP
                : 0;
    }

    /**
     * @return Number of variables captured
     */
    public int getVariablesCount() {
        return m_varTable.size();
    }

    /**
     * @return Number of constants captured
     */
    public int getConstantsCount() {
        return (m_compConst == null) ? 0 : m_compConst.size();
    }

    /**
     * Creates variable.
     * 
     * @param context
     *            the containing component's context.
     * @param strName
     *            the variable's name.
     * @param strDescID
     *            the variable's description identifier.
     * @param iType
     *            the variable type.
     * @param bPublic
     *            whether or not the variable is exported.
     * @param bSecure
     *            whether or not the variable is secure.
     * @param sChildVarElems
     *            the child variable element specification.
     * @param loader
     *            the jar class loader.
     * @param bCalcMethodPresent
     *            true if a calculation method is present, false if not.
     * @param bValidationMethodPresent
     *            true if a validation method is present, false if not.
     */
    public OiisVariable createVariable(OiisCompContext context, String strName, String strDescID, int iType,
            boolean bPublic, boolean bSecure, String sChildVarElems, OiixJarClassLoader loader,
            boolean bCalcMethodPresent, boolean bValidationMethodPresent) {
        // Create the new variable and set variable data members
        OiisVariable variable = new OiisVariable(context, strName);
        variable.setType(iType);
        variable.setExported(bPublic);
        variable.setSecure(bSecure);
        if (sChildVarElems != null) {
            variable.setChildVarElems(sChildVarElems, loader);
        }
        if (strDescID != null && strDescID.trim().length() != 0) {
            variable.setDescriptionID(strDescID);
        }
        variable.setCalcMethodPresent(bCalcMethodPresent);
        variable.setValidationMethodPresent(bValidationMethodPresent);

        // return the variable
        return variable;
    }

    /**
     * Creates the variable.
     *
     * @param strName
     *            the variable's name.
     * @param strDescID
     *            the variable's description identifier.
     * @param iType
     *            the variable's type.
     * @param bPublic
     *            whether or not the variable is exported.
     * @param bSecure
     *            whether or not the variable is secure.
     */
    public OiisVariable createVariable(OiisCompContext context, String strName, String strDescID, int iType,
            boolean bPublic, boolean bSecure, boolean bCalcMethodPresent, boolean bValidationMethodPresent) {
        return createVariable(context, strName, strDescID, iType, bPublic, bSecure, null, null, bCalcMethodPresent,
                bValidationMethodPresent);
    }

    /**
     * This is called when a variable allowing human (not human) input is present and its value
     * should be calculated at runtime. Users of this method may override
     * getCalculatedValueObject(String) instead, to support the installer framework with the
     * description, constraints and validation methods.
     * 
     * @param strVarName
     *            variable's name.
     */
    public OiisAdvisedValue getCalculatedValue(String strVarName) throws OiifbCancelException,
            OiisVarSettingException, OiixRetryException {
        // This is be overriden and a value should be set
        return new OiisAdvisedValue(getCalculatedValueObject(strVarName), false);
    }

    /**
     * This is called when a variable allowing human (not human) input is present and its value
     * should be calculated at runtime. Users of this method may override getCalculatedValueObject
     * instead, to support the installer framework with the description, constraints and validation
     * methods. If getCalculatedValue(String) is overriden directly, the value will be wrapped as an
     * OiisAdvisedValue object with no advice.
     * 
     * @param strVarName
     *            full variable name.
     */
    public Object getCalculatedValueObject(String strVarName) throws OiifbCancelException, OiisVarSettingException,
            OiixRetryException {
        // This is be overriden and a value should be set
        return null;
    }

    /**
     * Sets the <code>OiisCompConstants</code> object in the component context object.
     * 
     * @param compConst
     *            <code>OiisCompConstants</code> to set. Normally not null object.
     */
    public void setConstants(OiisCompConstants compConst) {
        // set the constants instantiated in the action
        m_compConst = compConst;
    }

    /**
     * @return the stored comp constants object in the component context
     */
    public OiisCompConstants getCompConstants() {
        return m_compConst;
    }

    /**
     * @return A list of fixed session constants information objects captured during the session.
     */
    public Enumeration getConstants() {
        return ((m_compConst != null) ? m_compConst.getAllConstants() : new Vector().elements());
    }

    public void dispose() {
        m_iter.dispose();
    }

    public void disposeVars() {
        m_varOrderTable.removeAllElements();
        m_varTable.clear();
        m_roVars.clear();

        if (m_compConst != null) {
            m_compConst.dispose();
        }
    }

    public void disposeWizardElems() {
        if (m_wceArray != null) {
            m_wceArray.removeAllElements();
        }
    }

    /**
     * Initialize any installation state here. If we ever want to restore the state, this is where
     * it happens.
     */
    public void initialize() {

        // Add relevant std log strings
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(OiixResourceBundle.getString("S_LOG_ENTERING_COMP"));
        strBuf.append(m_compID.getName());
        strBuf.append(OiixResourceBundle.getString("S_LOG_INSTALLATION"));
        OiiolTextLogger.appendText(strBuf.toString(), OiiolTextLogger.LOG_BASIC);
    }

    /**
     * Sets the resource bundle for the context information object.
     * 
     * @param rb
     *            the resource bundle for the component's installation variables.
     */
    public void setResourceBundle(OiixJarResourceBundle rb) {
        int iCount = m_varOrderTable.size();

        for (int i = 0; i < iCount; i++) {
            OiisVariable variable = (OiisVariable) m_varOrderTable.elementAt(i);
            variable.setResourceBundle(rb);
        }
    }

    /**
     * Sets the <code>OiisCompContext</code> object's prod home.
     * 
     * @param pvProdHome
     *            the prod home variable.
     */
    public void setProdHome(OiisProdHomeVar pvProdHome) {
        m_roVars.put(PROD_HOME_VARNAME, pvProdHome);
    }

    /**
     * Sets the product home field in the <code>OiisCompContext</code>.
     * 
     * @param strValue
     *            String value of the product home field.
     * 
     * @throws OiisVarSettingException
     *             if a problem occurs with the variable.
     */
    public void setProdHome(String strValue) throws OiisVarSettingException {
        OiisVariable prodHomeVar = (OiisVariable) m_roVars.get(PROD_HOME_VARNAME);

        try {
            prodHomeVar.setValue(strValue, true);
        }

        catch (OiifbCancelException ce) {
            ce.printStackTrace();
        }
    }

    /**
     * Sets the <code>OiisCompContext</code> object's prerequisite.
     * 
     * @param pvPreRequisite
     *            the prerequisite variable.
     */
    public void setPreRequisite(OiisPreRequisiteVar pvPreRequisite) {
        m_roVars.put(PRE_REQUISITE_VARNAME, pvPreRequisite);
    }

    /**
     * Gets the component product home.
     * 
     * @return the component product home.
     */
    public String getProdHome() {
        return (String) ((OiisVariable) m_roVars.get(PROD_HOME_VARNAME)).getValue();
    }

    /**
     * An unset prerequisite value counts as satisfied.
     */
    public boolean isPreRequisiteFine() {
        Boolean bObj = (Boolean) ((OiisVariable) (m_roVars.get(PRE_REQUISITE_VARNAME))).getValue();

        if (bObj == null) {
            return true;
        }

        return bObj.booleanValue();
    }

    /**
     * Any failure while computing the tool list returns null rather than throwing.
     */
    public String[] getOptionalConfigTools() {
        OiisVariable optConfigToolsVar = (OiisVariable) m_roVars.get(OPTCONFIGTOOLS_VARNAME);
        String[] optConfigToolsArray = null;

        try {
            optConfigToolsVar.setVariable(getCompInstallID());
            optConfigToolsArray = (String[]) optConfigToolsVar.getValue();
        } catch (Exception e) {
            return null;
        }

        return optConfigToolsArray;
    }

    /**
     * Gets the session for which this context information object was created.
     * 
     * @return the <code>OiicPullSession</code> object.
     */
    public OiicPullSession getSession() {
        return m_pullSession;
    }

    /**
     * Sets the parent context.
     * 
     * @param parContext
     *            a <code>OiisVariableOwner</code> that is the parent of the current variable
     *            owner.
     */
    public void setParContext(OiisVariableOwner parContext) {
        m_parContext = parContext;
    }

    /**
     * Gets the variable owner's parent.
     * 
     * @return a <code>OiisVariableOwner</code> object that is the parent of this component
     *         context.
     */
    public OiisVariableOwner getParContext() {
        return m_parContext;
    }

    /**
     * Initialize the state of the component installation. Add wizard chain elements and other
     * initialization tasks.
     * 
     * @param compID
     *            <code>OiiiCompInstallID</code> for the associated component installation
     */
    public void init(OiiiCompInstallID compID, OiicPullSession pullSession) {
        if (pullSession != null) {
            m_pullSession = pullSession;
            m_compID = compID;

            // Clear the chain every time init is called
            m_wceArray.removeAllElements();

            // add all the wizard chain elements to the chain
            initChainElements();

            // finally instantiate the iterator
            m_iter = new OiifbCondIterator(m_wceArray, false);
        }
    }

    /**
     * Place holder method. Should be overridden in classes extending <code>OiisCompContext</code>
     */
    public void initChainElements() {
    }

    public Vector getWizChainElems() {
        return m_wceArray;
    }

    /**
     * Iterate over the wizard chain, updating the variables as we move.
     */
    public final int doOperation(boolean bReverse) throws OiifbEndIterateException {
        int nextElem;
        OiicSessionPlan pullSessionPlan = m_pullSession.getSessionPlan();

        // This component was already cancelled earlier
        if (m_bContextFailed) {
            // Once m_bContextFailed is set, later calls return a fixed result without touching the
            // chain or the variables.
            return (bReverse) ? 1 : 0;
        }

        try {
            if (!bReverse) {
                // Update progress bar
                // We assume that each context is 1 byte.
                // Using the component name since user is more
                // interested in the component and not the number
                if (m_progressListener != null) {
                    String[] errStr = new String[1];
                    errStr[0] = m_pullSession.getStgCompDisplayName(getCompInstallID());
                    String progMsg = MessageFormat.format(OiixResourceBundle.getString("S_INTERVIEW_PROG_MSG"), errStr);
                    m_progressListener.setStatus(progMsg);
                    // Progress counts one unit per component context. Forward moves add it and
                    // backward moves remove it.
                    m_progressListener.addBytes(1);
                }

                boolean bLegacyStageCompInv = false;
                OiisCompContext testInsContext = null;
                // In clone mode both compute-at-clone lists are applied, and then the values
                // recorded for the installed component are loaded as a reference context for
                // setVariable.
                if (m_pullSession.isCloneMode()) {
                    // The true list is applied before the false list, so a variable named in both
                    // ends with computeAtClone false.
                    updateComputeAtCloneVars(true);
                    updateComputeAtCloneVars(false);

                    OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
                    OiiiInstallInventory installInv = installAreaControl.getInstallInventory();
                    int iHomeIndex = m_pullSession.getHomeIndex(m_compID);
                    OiiiInstallCompInvEntry installCompEntry = installInv.getInstallCompInvEntry(m_compID, iHomeIndex);

                    OiiiStageInventory stgInv = m_pullSession.getCompInstall(m_compID)
                            .getContext().getSession().getSourceAccess().getStageInventory();
                    OiiiStageCompInvEntry scie = stgInv.getStageCompInvEntry(m_compID, new Vector());
                    // Stage inventories older than version 2.3 are flagged as legacy and passed to
                    // each variable's setVariable call.
                    if ((new OiiiVersion("2.3")).laterThan(scie.getStageVersion())) {
                        bLegacyStageCompInv = true;
                    }

                    if (installCompEntry != null) {
                        testInsContext = createContextFromInstallInv(installCompEntry, iHomeIndex);
                        // An installed entry whose saved XML context cannot be read stops
                        // iteration with an end-iterate exception.
                        if (null == testInsContext) {
                            String args[] = {getCompInstallID().toString()};
                            String strMsg = MessageFormat.format(OiixResourceBundle.getString("S_NO_INSTALL_CONTEXT"),
                                    args);
                            throw new OiifbEndIterateException(strMsg);
                        }

                        // Update selected languages
                        OiisVariable var = getVariable(OiicSessionContext.SELECTED_LANGUAGES);
                        try {
                            var.setValue(OiixLanguage.getStringArray(installCompEntry.getLanguages()));
                        } catch (OiisVarSettingException vse) {
                            vse.printStackTrace();
                        }
                    }
                }

                // Loop through variables, and stack vars seen from previous interviews
                for (Enumeration varElems = getAllVariables(); varElems.hasMoreElements();) {
                    OiisVariable var = (OiisVariable) varElems.nextElement();

                    try {
                        var.setVariable(m_compID, testInsContext, bLegacyStageCompInv);
                    }

                    // If the var was not initialized correctly from the response file, present an
                    // option to quit install
                    catch (OiisVarSettingException vse) {
                        String[] errStr = new String[2];
                        errStr[0] = vse.getMessage();
                        errStr[1] = m_pullSession.getStgCompDisplayName(getCompInstallID());
                        String strMsg = MessageFormat.format(OiixResourceBundle.getString("S_INSTALL_CANT_CONTINUE"),
                                errStr);
                        OiicSessionInterfaceManager oiim = OiicSessionInterfaceManager.getInterfaceManager();
                        // A variable that cannot be set offers a cancel dialog. Choices 1 and 2
                        // cancel; any other choice skips that variable and keeps going.
                        switch (oiim.getInstallCancelHandler(0 | 1 | 2, strMsg, 1).doCancelOperation()) {
                        case 1:
                            throw new OiifbCancelException(vse.getMessage(), true);
                        case 2:
                            throw new OiifbCancelException(vse.getMessage(), false);
                        }
                    }
                }
                // The reference context is dropped after the variables are set, so it is not held
                // past this step.
                testInsContext = null;
            }
            // Move backwards
            else {
                // Update progress bar
                // We assume that each context is 1 byte.
                if (m_progressListener != null) {
                    m_progressListener.removeBytes(1);
                }

                // Unset visited children of this component context
                for (Enumeration varElems = getAllVariables(); varElems.hasMoreElements();) {
                    ((OiisVariable) varElems.nextElement()).unsetChildVariables();
                }
            }

            try {
                // Iterate over the wizard chain elements
                nextElem = m_iter.iterate(bReverse);
            } catch (OiifbEndIterateException e) {
                Exception ex = e.getException();

                // A cancel wrapped inside the end-iterate exception is rethrown as a cancel, so
                // the handler below can mark this component failed instead of ending the walk.
                if (ex != null && (ex instanceof OiifbCancelException)) {
                    throw (OiifbCancelException) ex;
                } else {
                    throw e;
                }
            }

            // Child variables are set only when the iterator does not return 1.
            if (nextElem != 1) {
                // Set children of this component context
                for (Enumeration varElems = getAllVariables(); varElems.hasMoreElements();) {
                    ((OiisVariable) varElems.nextElement()).setChildVariables();
                }
            }

            // sets the installation phase accordingly
            int installPhase = 0;

            // A result of 0 records phase 10 for this component. Any other result records phase 5.
            if (nextElem == 0) {
                installPhase = 10;
            } else {
                installPhase = 5;
            }

            pullSessionPlan.setAdditionPhase(m_compID, installPhase);
        }

        catch (OiifbCancelException ce) {
            // A session-wide cancel ends iteration for every component. A component-only cancel
            // just marks this context failed.
            if (ce.isCancelSession()) {
                throw new OiifbEndIterateException(ce);
            }

            // Partial operation completed.
            nextElem = 0;
            m_bContextFailed = true;

            // set the installation plan accordingly in case this is a cancel
            pullSessionPlan.setAdditionPhase(m_compID, 5);

            // If no component remains in phase 10 after this cancel, the whole session is ended as
            // cancelled.
            if (pullSessionPlan.getSuccessfulAdditions(10).size() == 0) {
                throw new OiifbEndIterateException(new OiifbCancelException(ce.getMessage(), true));
            }
        }

        return nextElem;
    }

    /**
     * Sets the compute-at-clone flag to the given value on every variable the clone session lists
     * for this component. Names that are not found are skipped. This is only valid when the pull
     * session is a clone session, because of the cast.
     */
    private void updateComputeAtCloneVars(boolean computeAtClone) {
        OiicCloneSession cloneSession = (OiicCloneSession) m_pullSession;
        Iterator cacVarList = cloneSession.getComputeAtCloneVarsList().getComputeAtCloneVariables(m_compID,
                computeAtClone);
        if (cacVarList != null) {
            while (cacVarList.hasNext()) {
                OiisVariable var = getVariable((String) cacVarList.next());
                if (var != null) {
                    var.setComputeAtClone(computeAtClone);
                }
            }
        }
    }

    /**
     * Gets the response file manager.
     * 
     * @return the response file manager.
     */
    public OiiozResponseFileManager getResponseFileManager() {
        if (m_parContext != null) {
            setResponseFileManager(m_parContext.getResponseFileManager());
        }

        return m_responseFile;
    }

    /**
     * Sets the response file manager.
     * 
     * @param respFileManager
     *            response file manager.
     */
    public void setResponseFileManager(OiiozResponseFileManager respFileManager) {
        m_responseFile = respFileManager;
    }

    // Basic OiiiCompInstallID methods

    public final int hashCode() {
        return m_compID.hashCode();
    }

    public final boolean equals(Object other) {
        if ((other == null) || !(other instanceof OiisCompContext)) {
            return false;
        }

        OiisCompContext ctxt = (OiisCompContext) other;

        return ctxt.getCompInstallID().equals(m_compID);
    }

    public OiiiCompInstallID getCompInstallID() {
        return m_compID;
    }

    /**
     * Get the specified variable from the install component.
     * 
     * @param strVariableName
     *            the variable's name.
     * 
     * @return the <code>OiisVariable</code> object.
     */
    public OiisVariable getVariable(String strVariableName) {
        OiisVariable variable = null;
        strVariableName = strVariableName.toUpperCase();

        // Readonly
        if (isROVarName(strVariableName)) {
            variable = (OiisVariable) m_roVars.get(strVariableName);
        } else {
            variable = (OiisVariable) m_varTable.get(strVariableName);
        }

        // Not in this context. See if we need to ask ancestor
        if (variable == null && m_parContext != null) {
            // ask up in the hierarchy
            variable = m_parContext.getVariable(strVariableName);
        }

        return variable;
    }

    /**
     * Return a list of instantiable variables available during an interview. This is used at the
     * Error advice step.
     */
    public Vector getInstantiableVariables() {
        Vector retVector = new Vector();

        Enumeration enumeration = getAllVariables();

        while (enumeration.hasMoreElements()) {
            retVector.addElement(enumeration.nextElement());
        }

        enumeration = getROVariables();

        while (enumeration.hasMoreElements()) {
            retVector.addElement(enumeration.nextElement());
        }

        if (m_parContext != null) {
            enumeration = m_parContext.getAllVariables();

            while (enumeration.hasMoreElements()) {
                retVector.addElement(enumeration.nextElement());
            }

            return retVector;

        } else {
            return retVector;
        }
    }

    /**
     * Adds variable to this variable owner's internal structures.
     * 
     * @param variable
     *            the variable to add.
     */
    public void addVariable(OiisVariable variable) {
        String strVarName = variable.getName();
        strVarName = strVarName.toUpperCase();

        Object oValue = m_varTable.put(strVarName, variable);

        if (oValue != null) {
            m_varOrderTable.removeElement(oValue);
        }

        m_varOrderTable.addElement(variable);
    }

    /**
     * Adds constant to this component's list of constants.
     * 
     * @param gc
     *            the constant.
     */
    public void addConstant(OiisGenericConstant gc) {
        m_compConst.addConstant(gc);
    }

    /**
     * Write out the context state to a file. This does not write out the sequence of the wizard
     * chain, so when reading the captured state it is important to make sure the layout of the
     * wizard chain has not changed.
     */
    public void writeContext(String fileName) throws IOException {
        FileOutputStream fileOStream = new FileOutputStream(fileName);
        ObjectOutputStream objectOStream = new ObjectOutputStream(fileOStream);

        // Write variables
        Vector varVect = getAllVarsVect();
        int iVarCount = varVect.size();

        objectOStream.writeInt(iVarCount);

        for (int iVarIndex = 0; iVarIndex < iVarCount; iVarIndex++) {
            OiisVariable variable = (OiisVariable) varVect.elementAt(iVarIndex);

            objectOStream.writeUTF(variable.getName().toUpperCase());
            objectOStream.writeBoolean(variable.getAdvice());
            objectOStream.writeObject(variable.getValue());
        }

        // Write constants
        Enumeration constsElems = getConstants();
        // Constants are counted in a first pass because the count must be written before the
        // entries.
        int iConstCount = 0;
        while (constsElems.hasMoreElements()) {
            constsElems.nextElement();
            ++iConstCount;
        }

        objectOStream.writeInt(iConstCount);

        constsElems = getConstants();
        for (int iConstIndex = 0; iConstIndex < iConstCount; iConstIndex++) {
            OiisGenericConstant constant = (OiisGenericConstant) constsElems.nextElement();

            objectOStream.writeUTF(constant.getName().toUpperCase());
            objectOStream.writeInt(constant.getType());
            objectOStream.writeObject(constant.getValue());
        }

        // Close streams
        objectOStream.flush();
        objectOStream.close();
        fileOStream.close();
    }

    /**
     * Write out the context information to an XML file.
     */
    public void writeXMLContext(String fileName) throws IOException {
        File compCtxtFile = new File(fileName);
        File compDir = new File(compCtxtFile.getParent());

        OiixFileOps.mkdirs(compDir);

        FileWriter fileWriter = new FileWriter(fileName);
        BufferedWriter bufWriter = new BufferedWriter(fileWriter);
        PrintWriter printWriter = new PrintWriter(bufWriter);

        printWriter.println(OixsXMLOps.createXMLDirective(true));
        printWriter.println(OixsXMLOps.getStandardHeader());

        XMLNode root = (XMLNode) buildDOMTree();

        root.print(printWriter);
        printWriter.close();

        bufWriter.close();
        fileWriter.close();
    }

    /**
     * Construct the XML tree that captures the context.
     */
    private XMLElement buildDOMTree() {
        XMLElement compContext = new XMLElement("COMP_CONTEXT");

        XMLElement varList = new XMLElement("VAR_LIST");
        // SIZE counts only the ordered variables. PROD_HOME, appended below, is written as a VAR
        // element but not counted.
        varList.setAttribute("SIZE", new Integer(m_varOrderTable.size()).toString());

        Vector varVect = getAllVarsVect();
        // getAllVarsVect returns m_varOrderTable itself unless it is overridden, so this
        // addElement adds PROD_HOME to the live variable list.
        varVect.addElement(getVariable(PROD_HOME_VARNAME));
        Enumeration elems = varVect.elements();
        while (elems.hasMoreElements()) {
            // New child variable element
            XMLElement varElem = new XMLElement("VAR");

            OiisVariable variable = (OiisVariable) elems.nextElement();

            // Set elem name and type
            varElem.setAttribute("NAME", variable.getName());
            String typeStr = OiisVariable.getTypeString(variable.getType());
            varElem.setAttribute("TYPE", typeStr);
            varElem.setAttribute("DESC_RES_ID", variable.getDescriptionID());

            // Set variable value
            if (!variable.isSecure()) {
                varElem.setAttribute("SECURE", "F");
                varElem.setAttribute("VAL", OiisDataTypes.getStringValue(variable.getValue(), typeStr));
                varElem.setAttribute("ADV", "F");
            } else {
                varElem.setAttribute("SECURE", "T");
                if (variable.getAdvice()) {
                    varElem.setAttribute("ADV", "T");
                } else {
                    varElem.setAttribute("ADV", "F");
                }
            }

            if (variable.isComputeAtClone()) {
                varElem.setAttribute("CLONABLE", "T");
            } else {
                varElem.setAttribute("CLONABLE", "F");
            }

            // And the user input value type
            varElem.setAttribute("USER_INPUT", variable.getValueTypeString());

            // Record in DOM Tree
            varList.appendChild(varElem);
        }

        compContext.appendChild(varList);

        // Constants

        XMLElement constsList = new XMLElement("CONST_LIST");
        constsList.setAttribute("SIZE", new Integer(getCompConstants().size()).toString());

        Enumeration cElems = getConstants();
        while (cElems.hasMoreElements()) {
            XMLElement constElem = new XMLElement("CONST");
            OiisGenericConstant gc = (OiisGenericConstant) cElems.nextElement();

            // Set elem name and type
            constElem.setAttribute("NAME", gc.getName());
            if (gc instanceof OiisPlatformSpecificConstant) {
                gc = (OiisPlatformSpecificConstant) gc;
                constElem.setAttribute("PLAT_SP", "T");
            } else {
                constElem.setAttribute("PLAT_SP", "F");
            }
            String constTypeStr = OiisVariable.getTypeString(gc.getType());
            constElem.setAttribute("TYPE", constTypeStr);

            // Set variable value
            if (gc.isTranslatable()) {
                constElem.setAttribute("TRANS", "T");
                constElem.setAttribute("VAL", gc.getID());
            } else {
                constElem.setAttribute("TRANS", "F");
                constElem.setAttribute("VAL", OiisDataTypes.getStringValue(gc.getValue(), constTypeStr));
            }

            // Record in DOM Tree
            constsList.appendChild(constElem);
        }

        compContext.appendChild(constsList);

        return compContext;
    }

    // Can be overridden by classes extending this one
    protected Vector getAllVarsVect() {
        return m_varOrderTable;
    }

    /**
     * This is a factory method that generates OiisCompContext object from an xml based file and the
     * session variables collected from a previous pull session
     * 
     * @param compInvEnt:
     *            component inventory entry that contains all information about a component.
     * @param homeIndex:
     *            the home index this component installed to.
     * @return This method returns a full context object derived from the context file that was
     *         created in a previous pull session plus all remaining session variable related to
     *         this component.
     */
    public static OiisCompContext createContextFromInstallInv(OiiiInstallCompInvEntry compInvEnt, int homeIndex) {
        OiisCompContext oldContext = null;
        OiiiInstallAreaControl instAreaCtrl = OiiiInstallAreaControl.getInstallAreaControl();
        String priorContextLoc = instAreaCtrl.getXMLContextLoc(homeIndex, compInvEnt.getLocationInXMLInventory());

        oldContext = readXMLContext(priorContextLoc);

        OiixJarResourceBundle rb = new OiixJarResourceBundle(instAreaCtrl.getResourceBundle(compInvEnt));

        if (oldContext != null) {
            oldContext.setResourceBundle(rb);
            oldContext.getCompConstants().setResourceBundle(rb, true);
            addSessionVariablesToCompContext(oldContext, compInvEnt, homeIndex);
        }

        return oldContext;
    }

    /**
     * This is a utility method used by the factory method createContextFromInstallInv(). It adds
     * the session variables to the old component context: the inventory location and the home
     * variables specific to the home the component is installed to.
     */
    private static void addSessionVariablesToCompContext(OiisCompContext oldContext,
            OiiiInstallCompInvEntry compInvEnt, int homeIndex) {
        OiiiInstallAreaControl instAreaCtrl = OiiiInstallAreaControl.getInstallAreaControl();
        OiisVariable var = null;

        // for all components we need to add the inventory location session variable
        var = new OiisVariable(oldContext, OiicSessionContext.INVENTORY_LOCATION);
        var.setValueWithoutValidation(instAreaCtrl.getAreaRoot());

        oldContext.addVariable(var);

        // for components installed to different home type, we need to
        // append different session variables
        String homeLoc = null;
        String homeName = null;
        int homeType = compInvEnt.getCompInstallID().getHomeType();
        OiiiOracleHomeInfo homeInfo = instAreaCtrl.getInstallInventory().getHomeInfo(homeIndex);

        // Home types 1 and 2 receive the Oracle home variables, and type 3 receives the APPLTOP
        // variables. Any other type gets only the inventory location.
        switch (homeType) {
        // for components installed to ORACLE_HOME
        case 1:
        case 2:
            homeLoc = homeInfo.getLocation();
            homeName = homeInfo.getName();

            var = new OiisVariable(oldContext, OiicSessionContext.ORACLE_HOME_VAR_NAME);
            var.setValueWithoutValidation(homeLoc);

            oldContext.addVariable(var);

            var = new OiisVariable(oldContext, OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
            var.setValueWithoutValidation(homeName);

            oldContext.addVariable(var);

            // On windows we also need to store the program folder info
            if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3) {
                try {
                    var = new OiisVariable(oldContext, OiicSessionContext.ORACLE_HOME_FOLDER_VAR_NAME);
                    var.setValueWithoutValidation(OiipgOracleHomes.getHomeGroupName(homeName));

                    oldContext.addVariable(var);

                    var = new OiisVariable(oldContext, OiicSessionContext.ORACLE_HOME_SERVICE_VAR_NAME);
                    var.setValueWithoutValidation(homeName);

                    oldContext.addVariable(var);

                    var = new OiisVariable(oldContext, OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME);
                    var.setValueWithoutValidation(OiipgOracleHomes.getHomeKey(homeName));

                    oldContext.addVariable(var);
                } catch (OiilNativeException e) {
                    e.printStackTrace();
                }
            }

            break;

        // for components installed to APPLTOP
        case 3:
            homeLoc = homeInfo.getLocation();
            homeName = homeInfo.getName();

            var = new OiisVariable(oldContext, OiicSessionContext.APPLTOP_VAR_NAME);
            var.setValueWithoutValidation(homeLoc);

            oldContext.addVariable(var);

            var = new OiisVariable(oldContext, OiicSessionContext.APPLTOP_NAME_VAR_NAME);
            var.setValueWithoutValidation(homeName);

            oldContext.addVariable(var);

            break;
        }
    }

    /**
     * Reads the layout written by writeContext. Each variable is added through addVariable, so a
     * name already present is replaced. A file that ends after the variables is accepted as having
     * no constants.
     */
    public void readContext(String fileName) throws IOException, OiisVarSettingException, ClassNotFoundException {
        FileInputStream fileIStream = new FileInputStream(fileName);
        ObjectInputStream objectIStream = new ObjectInputStream(fileIStream);

        // Get the variables
        int iVarCount = objectIStream.readInt();
        for (int iVarIndex = 0; iVarIndex < iVarCount; iVarIndex++) {
            String strVarName = objectIStream.readUTF();
            boolean bAdvice = objectIStream.readBoolean();
            Object value = objectIStream.readObject();

            // Create a new variable and set value
            OiisVariable variable = new OiisVariable(this, strVarName);
            try {
                variable.setValue(new OiisAdvisedValue(value, bAdvice), true);
            } catch (OiifbCancelException oce) {
                oce.printStackTrace();
            }

            // Add variable to state
            addVariable(variable);
        }

        // Get the constants
        try {
            int iConstCount = objectIStream.readInt();

            // Constants are appended to any existing constants object. A new object is created
            // only when none is set.
            if (iConstCount > 0) {
                // Add to the existing comp constants object
                OiisCompConstants oiiic = getCompConstants();
                if (oiiic == null) {
                    oiiic = new OiisCompConstants(iConstCount);
                    setConstants(oiiic);
                }

                for (int iConstIndex = 0; iConstIndex < iConstCount; iConstIndex++) {
                    String name = objectIStream.readUTF();
                    int type = objectIStream.readInt();
                    Object value = objectIStream.readObject();

                    OiisGenericConstant gc = new OiisGenericConstant(name, type);

                    try {
                        gc.setValue(value);
                    } catch (OiisConstantException oce) {
                    }

                    oiiic.addConstant(gc);
                }
            }
        } catch (EOFException e) {
            // There were no constants
        }

        // Close streams
        objectIStream.close();
        fileIStream.close();
    }

    /**
     * Create a component context from an XML file
     */
    public static OiisCompContext readXMLContext(String contextFile) {
        OiisCompContext compContext = null;

        try {
            Parser saxParser = OixsXMLOps.createSAXParser();

            OiisCompContextHandler docHandler = new OiisCompContextHandler();

            FileReader fileReader = new FileReader(contextFile);
            BufferedReader bufReader = new BufferedReader(fileReader);

            // Set the document handler. This is the object that will be
            // called by the parser when it finds each tag
            saxParser.setDocumentHandler(docHandler);

            // Set the error handler. This is the object that will be
            // called by the parser when it finds a parsing error
            saxParser.setErrorHandler(docHandler);

            // Now, parse the file...
            saxParser.parse(new InputSource(bufReader));

            bufReader.close();
            fileReader.close();

            compContext = docHandler.getCompContext();

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException ieo) {
            ieo.printStackTrace();
        }

        return compContext;
    }

    public int getWCEIndex(String strElementName) {
        int size = m_wceArray.size();
        for (int index = 0; index < size; index++) {
            // Look for a name match
            if (((OiifbCondWizOperation) m_wceArray.elementAt(index)).getName().equals(strElementName)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * @return An enumeration of all variables captured in the interview
     */
    public Enumeration getAllVariables() {
        return m_varOrderTable.elements();
    }

    /**
     * @return An enumeration of all readonly variables captured in the interview
     */
    public Enumeration getROVariables() {
        return m_roVars.elements();
    }

    /**
     * The capacity leaves ten spare slots for the session variables added before the ordered list.
     * Entries can be null when a name is not found.
     */
    public Vector getVariablesForDeinstallLogs() {
        Vector retVector = new Vector((m_varOrderTable.size() + 10));

        retVector.addElement(getVariable(PROD_HOME_VARNAME));

        retVector.addElement(getVariable(OiicSessionContext.INVENTORY_LOCATION));

        // Oracle home or appl top
        switch (m_compID.getHomeType()) {
        case 1:
        case 2:
            retVector.addElement(getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME));
            retVector.addElement(getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME));

            // On windows we also need to store the program folder info
            if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3) {
                retVector.addElement(getVariable(OiicSessionContext.ORACLE_HOME_SERVICE_VAR_NAME));
                retVector.addElement(getVariable(OiicSessionContext.ORACLE_HOME_FOLDER_VAR_NAME));
                retVector.addElement(getVariable(OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME));
            }
            break;

        case 3:
            retVector.addElement(getVariable(OiicSessionContext.APPLTOP_VAR_NAME));
            retVector.addElement(getVariable(OiicSessionContext.APPLTOP_NAME_VAR_NAME));
            break;
        }

        retVector.addAll(m_varOrderTable);

        return retVector;
    }

    public void setCompInsJarLoc(String jarLoc) {
        m_compInsJarLoc = jarLoc;
    }

    public String getCompInsJarLoc() {
        return m_compInsJarLoc;
    }

    /**
     * Gets the list of "display" read-only varibles for this component. The "display" list
     * <b>INCLUDE </b> the prod home variable;
     */
    public static Vector getDisplayROVarNames() {
        // PROD_HOME is appended to the returned Vector. If the session returns a Vector it keeps,
        // that Vector grows on each call.
        Vector retVector = OiicSessionContext.getDisplayROVarNames();

        if (retVector == null) {
            retVector = new Vector();
        }

        retVector.addElement(PROD_HOME_VARNAME);

        return retVector;
    }

    public static boolean isROVarName(String varName) {
        for (int i = 0; i < s_roVarList.length; i++) {
            if (varName.equalsIgnoreCase(s_roVarList[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Show Error dialog. Normally calls the retry handler
     */
    private boolean showErrorDlg(String strText) throws OiifbCancelException {
        // Make sure we pop up the retry dialog here.
        OiicSessionInterfaceManager oiim = OiicSessionInterfaceManager.getInterfaceManager();

        int result = oiim.getRetryHandler(strText, 2, 0).doModal();

        // Yield to the GUI thread
        Thread.yield();

        switch (result) {
        case 2:
            return true;
        case 16:
            throw new OiifbCancelException(strText, true);
        case 32:
            throw new OiifbCancelException(strText, false);
        }

        return false;
    }

    /**
     * This method will place a call to the query library specified
     * 
     * @param iLibID
     *            the library ID for the query
     * @param strActionName
     *            the action to be performed
     */
    public Object doQuery(OiiiLibraryID iLibID, String strActionName, Vector vInput) throws OiifbCancelException {
        return doQuery(iLibID, strActionName, vInput, null, null);
    }

    /**
     * Log some info about the query being performed
     */
    private void toLog(OiiiLibraryID iLibID, String strActionName, Vector vInput) {
        StringBuffer strBuf = new StringBuffer();

        strBuf.append(OiixResourceBundle.getString("S_CALLING"));
        strBuf.append(OiixResourceBundle.getString("S_QUERY"));
        strBuf.append(iLibID.getName() + iLibID.getVersion() + "  ");
        strBuf.append(strActionName);

        // Append the parameters
        int iSize = vInput.size();
        Object valObj = null;

        for (int iCount = 0; iCount < iSize; iCount++) {
            OiilActionInputElement inElem = (OiilActionInputElement) vInput.elementAt(iCount);

            if (inElem.isImplicit()) {
                continue;
            }

            strBuf.append(OiiolTextLogger.NEW_LINE);
            strBuf.append(OiiolTextLogger.getLogLevelStr(OiiolTextLogger.LOG_BASIC));
            strBuf.append(inElem.getParamName());
            strBuf.append(" = ");

            valObj = inElem.getObject();

            if (valObj instanceof OiisVariable) {
                valObj = ((OiisVariable) valObj).getLogValue();
            }

            if (valObj instanceof String[]) {
                valObj = OiiolTextLogger.StringArrayToStringBuf((String[]) valObj);
            }

            // if the value is protected, then be sure not to write it out
            if (inElem.isSecure() && !OiicPullSession.isDebugMode()) {
                valObj = OiixResourceBundle.getString("S_LOG_PROTECTED_VALUE");
            }

            strBuf.append(valObj);
        }

        // Write out the string
        OiiolTextLogger.appendText(strBuf.toString());
    }

    /**
     * This method will place a call to the query library specified
     * 
     * @param iLibID
     *            the library ID for the query
     * @param strActionName
     *            the action to be performed
     * @param vInput
     *            an array of input arguments
     * @param oDefault
     *            default object to be returned
     * @param handlers
     *            an array of exception handlers
     */
    public Object doQuery(OiiiLibraryID iLibID, String strActionName, Vector vInput, Object oDefault,
            OiilExceptionHandler[] handlers) throws OiifbCancelException {
        return doQuery(iLibID, strActionName, vInput, oDefault, handlers, true);
    }

    /**
     * Runs a query action from the library and returns its result, or oDefault when the library or
     * action does not apply to the current platform, when the query returns null, or when a
     * handler or the user chooses to continue. Loading failures and query exceptions are turned
     * into dialogs, and every cancel choice leaves as an OiifbCancelException. Its boolean flag
     * selects whether the cancel ends the whole session.
     */
    public Object doQuery(OiiiLibraryID iLibID, String strActionName, Vector vInput, Object oDefault,
            OiilExceptionHandler[] handlers, boolean bLogValue) throws OiifbCancelException {

        // Don't do anything for different platform.
        if (iLibID.getPlatforms().size() != 0 && !iLibID.forPlatform(OiixPlatform.getCurrentPlatform())) {
            return oDefault;
        }

        int iCount = 0;
        boolean bErrorCont = false;
        Object oResult = oDefault;

        OiilQuery query = null;
        StringBuffer strlog = new StringBuffer();
        OiisCompInstallation ci = m_pullSession.getCompInstall(m_compID);

        // Add implicit and install arguments
        vInput = OiilActionInputElement.addImplicitArg(vInput, m_pullSession, "installSession");
        vInput = OiilActionInputElement.addImplicitArg(vInput, ci, "compInstallation");

        try {
            OiisQueryLibLoader queryLoader = null;

            try {
                int locStringType = m_pullSession.getHomeIndex(m_compID);
                queryLoader = m_pullSession.getQueryLibLoader(iLibID, locStringType);

                // loader could be null.
                if (queryLoader == null) {
                    throw new IOException(OiixResourceBundle.getString("S_LOADER_NOT_FOUND"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new OiisQueryLoadingException(e.getMessage());
            }

            toLog(queryLoader.getLibraryID(), strActionName, vInput);

            if (!queryLoader.isActionAvailable(strActionName, OiixPlatform.getCurrentPlatform())) {
                return oDefault;
            }

            // Loading is retried for as long as the retry dialog returns true. A cancel choice
            // throws out of the loop, and any other choice leaves query as it was, which can be
            // null.
            do {
                bErrorCont = false;

                try {
                    query = queryLoader.getQuery(strActionName, OiixPlatform.getCurrentPlatform());

                    if (query == null) {
                        throw new IOException(OiixResourceBundle.getString("S_QUERY_UNAVAILABLE"));
                    }

                }

                catch (IOException ioe) {
                    // A query that cannot be loaded is reported with the scratch path from the
                    // "oracle.installer.scratchPath" system property as the message argument.
                    String strTempDir = ((System.getProperties()).getProperty("oracle.installer.scratchPath"));
                    String strErrorText = OiixResourceBundle.getString("S_NO_TEMP_SPACE");
                    String[] args = new String[1];

                    args[0] = strTempDir;

                    // Try again
                    bErrorCont = showErrorDlg(MessageFormat.format(strErrorText, args));
                }

                catch (Exception e) {
                    e.printStackTrace();
                    throw new OiisQueryLoadingException(e.getMessage());
                }
            } while (bErrorCont);
        }

        catch (OiisQueryLoadingException oqle) {
            // A loading failure offers a cancel dialog. Choice 1 and choice 2 both throw,
            // differing only in the session flag. Any other choice falls through to the query loop
            // with query still unset.
            int iTypes = 0 | 1 | 2;
            String[] args = new String[1];

            args[0] = iLibID.getName();

            String strCopyCompErrMsgText = OiixResourceBundle.getString("S_ERROR_LOADING");
            String strCompErrMsg = MessageFormat.format(strCopyCompErrMsgText, args);

            switch (OiicSessionInterfaceManager.getInterfaceManager()
                    .getInstallCancelHandler(iTypes, strCompErrMsg, 1).doCancelOperation()) {
            case 1:
                throw new OiifbCancelException(oqle.getMessage(), true);
            case 2:
                throw new OiifbCancelException(oqle.getMessage(), false);
            }
        }

        // Each pass runs the query once. bErrorCont is set again only by a retry choice, so the
        // loop ends on success, on a continue choice, or when an exception escapes.
        do {
            bErrorCont = false;
            try {
                try {
                    oResult = query.performQuery(vInput);
                    strlog.append(OiixResourceBundle.getString("S_LOG_QUERY_RETURNED"));
                }

                catch (RuntimeException e) {
                    // Use the exception message if there is one
                    e.printStackTrace();
                    String strError = e.getMessage();

                    if (strError == null) {
                        strError = OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_QUERY");
                    }

                    throw new OiilQueryException(UNCAUGHT_RUNTIME_EX_NAME, strError);
                }
            }

            catch (OiilQueryException oqe) {
                String strExcepName = oqe.getExceptionName();

                strlog.append(OiiolTextLogger.NEW_LINE + OiixResourceBundle.getString("S_LOG_QUERY_EXCEPTION")
                        + strExcepName);
                strlog.append(OiiolTextLogger.NEW_LINE + OiixResourceBundle.getString("S_LOG_QUERY_EXECPTION_CLASS")
                        + oqe.getClass());

                // flush to the log file the beginning of the entry
                OiiolTextLogger.appendText(strlog.toString());
                strlog = new StringBuffer();

                // Find the right exception handler
                iCount = -1;
                if (handlers != null) {
                    for (iCount = 0; iCount < handlers.length; iCount++) {
                        // Handlers are matched on their internal name against the exception name.
                        // The first match wins.
                        if (strExcepName.equals(handlers[iCount].getHandlerIntlName())) {

                            // Is this a fail action or dialog exception handler
                            if (handlers[iCount] instanceof OiilExceptionFailure) {
                                // A failure handler only offers cancel choices. If the dialog
                                // returns anything else, the loop ends and the earlier oResult,
                                // initially oDefault, is kept.
                                int option = 0 | 1 | 2;
                                int userOpt;
                                String defaultMessage = oqe.getMessage();
                                String message = ((OiilExceptionFailure) handlers[iCount]).getFailMsg();

                                // if fail message is missing
                                if (message == null || message.equals("") || message.equals("null")) {
                                    message = defaultMessage;
                                }

                                userOpt = OiicSessionInterfaceManager.getInterfaceManager().getInstallCancelHandler(
                                        option, message, 0).doCancelOperation();

                                switch (userOpt) {
                                case 1:
                                    throw new OiifbCancelException(oqe.getMessage(), true);
                                case 2:
                                    throw new OiifbCancelException(oqe.getMessage(), false);
                                }

                            }

                            else if (handlers[iCount] instanceof OiilExceptionContinue) {
                                oResult = oDefault;
                                // This break leaves the handler loop with iCount inside range, so
                                // the default dialog is skipped.
                                break;
                            }

                            // Dialog exception handler
                            else if (handlers[iCount] instanceof OiilExceptionDlg) {
                                int option = 0;
                                int userOpt;

                                // Determine options
                                if (((OiilExceptionDlg) handlers[iCount]).getRetry()) {
                                    option |= 2;
                                }

                                if (((OiilExceptionDlg) handlers[iCount]).getContinue()) {
                                    option |= 4;
                                }

                                // if both options are off, then hard code
                                // the retry and continue options to be true
                                if (option == 0) {
                                    option = 2 | 4;
                                }

                                // Prefer the handler's message over the exception's
                                String defaultMessage = oqe.getMessage();
                                String message = ((OiilExceptionDlg) handlers[iCount]).getErrMsg();
                                if (message == null || message.equals("") || message.equals("null")) {
                                    message = defaultMessage;
                                }

                                OiicSessionInterfaceManager oiim = OiicSessionInterfaceManager.getInterfaceManager();
                                userOpt = oiim.getRetryHandler(message, option, 1).doModal();

                                // Thread.yield to allow GUI to paint
                                Thread.yield();

                                // Choice 2 retries the query, choice 4 keeps oDefault, and choices
                                // 16 and 32 cancel with and without the session flag.
                                switch (userOpt) {
                                case 2:
                                    bErrorCont = true;
                                    break;
                                case 4:
                                    oResult = oDefault;
                                    break;

                                case 16:
                                    throw new OiifbCancelException(oqe.getMessage(), true);

                                case 32:
                                    throw new OiifbCancelException(oqe.getMessage(), false);
                                }
                            }

                            // Reached after any matching handler. It stops the search so iCount
                            // stays below handlers.length.
                            break;
                        }
                    }
                }

                // No matching handler: show the default retry dialog
                if ((iCount == -1) || (iCount >= handlers.length)) {
                    int option = 0 | 2 | 4;

                    OiicSessionInterfaceManager oiim = OiicSessionInterfaceManager.getInterfaceManager();

                    int userOpt = oiim.getRetryHandler(oqe.getMessage(), option, 1).doModal();

                    // Thread.yield to allow GUI to paint
                    Thread.yield();

                    switch (userOpt) {
                    case 2:
                        bErrorCont = true;
                        break;

                    case 4:
                        oResult = oDefault;
                        break;

                    case 16:
                        throw new OiifbCancelException(oqe.getMessage(), true);
                    case 32:
                        throw new OiifbCancelException(oqe.getMessage(), false);
                    }
                }
            }
        } while (bErrorCont);

        // When bLogValue is false the result is replaced by a protected marker in the log. The
        // returned value is not affected.
        if (bLogValue) // only write log if not a password
        {
            if (oResult == null) {
                strlog.append(OiixResourceBundle.getString("S_LOG_NULL") + OiiolTextLogger.NEW_LINE);
                strlog.append(OiixResourceBundle.getString("S_LOG_USING_DEFAULT_QUERY"));
            }
        } else {
            strlog.append(OiixResourceBundle.getString("S_LOG_PROTECTED_VALUE"));
        }

        // A null result from the query is replaced by oDefault, even after a successful run.
        if (oResult == null) {
            oResult = oDefault;
        }
        if (bLogValue) // only write log if not a password
        {
            if (oResult instanceof String[]) {
                strlog.append(OiiolTextLogger.StringArrayToStringBuf((String[]) oResult));
            } else {
                strlog.append(oResult);
            }
        }

        OiiolTextLogger.appendText(strlog.toString());

        return oResult;
    }

    /**
     * Sets the progress listener.
     */
    public void setProgressListener(OiixProgressListener pListener) {
        m_progressListener = pListener;
    }

    /**
     * @return Progress Listener
     */
    public OiixProgressListener getProgressListener() {
        return m_progressListener;
    }

    /**
     * Builds the read-only variables shown for a component. PROD_HOME is built only for NOH
     * components. DEPENDENCY_LIST is built when dependencies are found, and OPTIONAL_CONFIG_TOOLS
     * only when at least one tool is optional.
     */
    public static Vector getROVariablesList(OiiiStageInventory stageInventory, OiisCompInstallation comp) {
        OiixJarResourceBundle rb = new OiixJarResourceBundle(OiixResourceBundle.getBundle());

        Vector varList = new Vector();

        // any newline for these help strings will be done by '{n}' strings which are replaced by
        // a call in OiidlQueryTextArea class
        String newLine = System.getProperty("line.separator");

        OiisCompContext compContext = comp.getContext();

        // only nonHomes will have this variable added.
        if (comp.getCompInstallID().isNOHComp()) {
            OiisVariable prodHomeVar = new OiisVariable(compContext, PROD_HOME_VARNAME);
            prodHomeVar.setType(OiisVariable.STRING);
            prodHomeVar.setExported(true);
            prodHomeVar.setDescription("S_PROD_HOME_VARNAME_DESC");
            prodHomeVar.setResourceBundle(rb);
            prodHomeVar.setCalcMethodPresent(true);

            String strPHCompFormat = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
            String[] schemaErrStrs = new String[] {PROD_HOME_VARNAME, "\"C:\\ProductName\""};

            String strPHCompStrFormat = MessageFormat.format(strPHCompFormat, schemaErrStrs);

            prodHomeVar.setAllValueList(strPHCompStrFormat);

            // add it to the vector list.
            varList.addElement(prodHomeVar);
        }

        // generate the calc method results and help strings for deps variable
        // in both pull and clone mode
        generateDepsVar(stageInventory, comp, rb, varList);

        Vector m_toolDet = comp.getProperties().getConfigToolDetails();
        int count = m_toolDet.size();

        if (count > 0) {
            String tempStr = "";
            String firstStrList = "";
            int reqCount = 0;
            OiisVariable cToolsVar = new OiisVariable(compContext, OPTCONFIGTOOLS_VARNAME);
            cToolsVar.setType(OiisVariable.STRINGLIST);
            cToolsVar.setExported(true);
            cToolsVar.setDescription("S_OPTCONFIGTOOLS_VARNAME_DESC");
            cToolsVar.setResourceBundle(rb);

            for (int i = 0; i < count; i++) {
                OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) m_toolDet.elementAt(i);
                // Check if config tool is optional or mandatory.
                String strCompInsJarLoc = null;
                OiisCompJarLoader cloader = comp.getCompJarLoader();

                OiisPostInstallTool configTool = null;

                try {
                    strCompInsJarLoc = toolDetails.getToolClassName();
                    if (strCompInsJarLoc != null) {
                        configTool = cloader.loadConfigTool(strCompInsJarLoc);
                        configTool.initToolProperties();
                    }
                }

                catch (ClassNotFoundException cne) {
                    cne.printStackTrace();
                }

                catch (InstantiationException ie) {
                    ie.printStackTrace();
                }

                catch (IllegalAccessException iae) {
                    iae.printStackTrace();
                }

                // Tools that failed to load are skipped. Only tools that are not required appear
                // in the help text, and the first one supplies the example line.
                if (configTool != null) {
                    configTool.setCompContext(compContext);

                    /** If Tool isn't mandatory then build up help text **/
                    if (!configTool.isRequired()) {
                        reqCount++;

                        // add the tool id and external name to the result list
                        String strNextIDExternalFormat = OiixResourceBundle.getString("S_ALL_VALUE_COMPS_FROMAT");
                        String[] args = new String[3];

                        args[0] = toolDetails.getConfigToolID().getInternalName();
                        args[1] = " "; // no version.
                        args[2] = toolDetails.getExternalName();
                        String tempNameStr = MessageFormat.format(strNextIDExternalFormat, args);

                        tempStr = tempStr + newLine + tempNameStr;

                        // save the first value if not already saved.
                        if (firstStrList.equals("")) {
                            String strListFormat = OiixResourceBundle.getString("S_STRLIST_FROMAT");
                            String[] desArgs = new String[1];

                            desArgs[0] = toolDetails.getConfigToolID().getInternalName();
                            firstStrList = MessageFormat.format(strListFormat, desArgs);
                        }

                    }
                }
            }

            // now create the whole text.
            if (reqCount > 0) {
                String strExampleFormat = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
                String[] args = new String[2];

                args[0] = OPTCONFIGTOOLS_VARNAME;
                args[1] = firstStrList;
                String exampleLine = MessageFormat.format(strExampleFormat, args);

                // the whole output text is the described above then included the example string on
                // the last line.
                tempStr = tempStr + newLine + exampleLine;

                // choices -string preceeds the setting list
                String strChoicesFormat = OiixResourceBundle.getString("S_CHOICES1_FORMAT") + newLine;

                strChoicesFormat = strChoicesFormat + OiixResourceBundle.getString("S_CHOICES3_FORMAT");
                tempStr = strChoicesFormat + tempStr;

                // set the description in the variable
                cToolsVar.setAllValueList(tempStr);
                cToolsVar.setCalcMethodPresent(true);

                // finally add to the final variable list
                varList.addElement(cToolsVar);
            } // finish processing and adding variable if optional config tools found.
        } // finish optional configuration tool work.

        return varList;
    }

    private static void generateDepsVar(OiiiStageInventory stageInventory, OiisCompInstallation comp,
            OiixJarResourceBundle rb, Vector varList) {
        // Add deps var
        OiiiStageCompInvEntry stgCompEntry = null;

        // any newline for these help strings will be done by '{n}' strings which are replaced by
        // a call in OiidlQueryTextArea class
        String newLine = System.getProperty("line.separator");

        OiiiCompInstallID compInsID = comp.getCompInstallID();
        Vector vDeps = null; // save this vector since used later.
        OiisDeps deps = null;

        // Deps var
        OiisCompContext compContext = comp.getContext();
        stgCompEntry = stageInventory.getStageCompInvEntry(compInsID, new Vector());
        vDeps = new Vector();

        // Component type 1 uses dependency rules, skipping rules of type 3. Type 2 uses patch
        // dependency objects, keeping only upgraded ones.
        if (compInsID.getCompType() == 1) {
            deps = stgCompEntry.getDeps();
            // When the stage entry has no dependencies, the component's own dependency info is
            // used.
            if (deps == null) {
                deps = comp.getDepInfo().getDeps();
            }

            // fill up vDeps with the compID's that need to be installed.
            Vector ruleVec = deps.getDepRules();

            for (int i = 0, len = ruleVec.size(); i < len; i++) {
                OiisDepRule rule = (OiisDepRule) ruleVec.elementAt(i);

                int ruleGenType = rule.getType();

                // ignore inconsequential rules
                if (ruleGenType == 3) {
                    continue;
                }

                OiixVectorOps.unionInPlace(vDeps, rule.getDepCompIds());
            }
        } else if (compInsID.getCompType() == 2) {
            // add the dep ids.
            Vector vDepObjs = ((OiiiStagePatchInvEntry) stgCompEntry).getPatchDeps().getDepObjs();

            for (int i = 0, iSize = vDepObjs.size(); i < iSize; i++) {
                OiisPatchDepObj oiipo = (OiisPatchDepObj) vDepObjs.elementAt(i);

                if (oiipo.isVerUpgraded()) {
                    vDeps.addElement(oiipo.getCurDepId()); // only need the latest version one.
                }
            }
        }

        // finally save the new variable if has dependencies.
        if (vDeps.size() > 0) {
            String strPrevIDExternalFormat = "";
            String tempDepStr = "";
            String firstDepList = "";
            String strListFormat = "";

            OiisVariable depVar = new OiisVariable(compContext, DEPENDEES_VARNAME);
            depVar.setType(OiisVariable.STRINGLIST);
            depVar.setExported(true);
            depVar.setDescription("S_DEPENDEES_VARNAME_DESC");
            depVar.setResourceBundle(rb);

            for (int i = 0, iSize = vDeps.size(); i < iSize; i++) {
                OiiiCompInstallID compID = (OiiiCompInstallID) vDeps.elementAt(i);
                OiiiStageCompInvEntry nextStgEntry = (OiiiStageCompInvEntry) stageInventory.getCompatCompEntry(compID,
                        0, 0);

                if (nextStgEntry != null) {
                    // add the component id and display name to the result list
                    strPrevIDExternalFormat = OiixResourceBundle.getString("S_ALL_VALUE_COMPS_FROMAT");
                    String[] args = new String[3];

                    args[0] = compID.getName();
                    args[1] = compID.getVersion().toString();
                    args[2] = nextStgEntry.getFullDisplayName();
                    String tempNameStr = MessageFormat.format(strPrevIDExternalFormat, args);

                    tempDepStr = tempDepStr + newLine + tempNameStr;

                    // save the first value if not already saved.
                    if (firstDepList.equals("")) {
                        strListFormat = OiixResourceBundle.getString("S_DEPENDENCY_COMP_FORMAT");

                        String[] desArgs = new String[] {compID.getName(), compID.getVersion().toString()};

                        firstDepList = MessageFormat.format(strListFormat, desArgs);
                    }
                }
            } // finished filling up descriptions

            // If no dependency is found in the stage inventory, the variable is not added.
            if (tempDepStr.equals("")) {
                tempDepStr = null; // since all the entries are not found in the inventory.
            }

            if (tempDepStr != null) {
                String strExampleFormat = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
                String[] args = new String[2];

                args[0] = DEPENDEES_VARNAME;
                args[1] = firstDepList;
                String exampleLine = MessageFormat.format(strExampleFormat, args);

                // the whole output text is the described above then included the example string on
                // the last line.
                tempDepStr = tempDepStr + newLine + exampleLine;

                // choices -string preceeds the setting list
                String strChoicesFormat = OiixResourceBundle.getString("S_CHOICES2_FORMAT") + newLine;

                strChoicesFormat = strChoicesFormat + OiixResourceBundle.getString("S_CHOICES_TOPLEVEL_FORMAT");
                tempDepStr = strChoicesFormat + tempDepStr;

                // set the description in the variable
                depVar.setAllValueList(tempDepStr);
                depVar.setCalcMethodPresent(true);

                // finally add to the final variable list
                varList.addElement(depVar);
            }
        } // finished processing and adding variable.
    }

    /**
     * This is a utility method which validates the given input with registered validation methods
     * for the given variable. This is only called when a variable allowing human (not human) input
     * is present and information about its validation methods to support this installer framework
     * is needed (Validations should be already defined in the schema and resource bundle). This
     * method should be overriden to allow validation to occur.
     * 
     * @param strName
     *            the name of the variable to validate.
     * @param value
     *            the value of the variable.
     */
    public void validate(String strName, Object value) throws OiisVarSettingException, OiifbCancelException,
            OiixRetryException {
        // The base check rejects only null values. Subclasses add real validation.
        if (value == null) {
            throw new OiisVarSettingException(this, getVariable(strName), "Null value for variable");
        }
    }

    /**
     * Gets the next index to jump on the chain condition sort.
     * 
     * This function is normally overridden only if the user is doing a jump.
     * 
     * @return the next chain condition sort index, or -1 to continue linearly.
     */
    public int getWCCNext(String strName) {
        return -1;
    }

    /**
     * Perform a level 1 calculations and populate the session state.
     * 
     * @param strName
     *            the name of the condition in the schema.
     * 
     */
    // Can be overriden
    public void doCalculation(String strName) throws OiifbCancelException, OiisVarSettingException {

        // ...Implemented to provide a default implementation...
    }

    /**
     * Gets the next DialogNumber on the dialog conditional chain.
     * 
     * This function is normally overridden only if the user is doing a jump from a manual
     * interview.
     * 
     * @return the next dialog number, or -1 to continue linearly.
     */
    // Can be overriden
    public int getNextDialog(String strName) {
        return -1;
    }

    /**
     * Initialize the dialog.
     * 
     * This can be overridden to do some initialization of a dialog prior to its being displayed.
     * Overriding methods should configure the dialog and update its state as appropriate.
     * 
     * @param iOwnerID
     * 
     * @exception OiifbCancelException
     *                thrown if a dialog initiates a cancel of a component/installation.
     * @exception OiisDialogLoadingException
     *                thrown if an error occurs while creating the dialog.
     */
    // Can be overriden.
    public void initializeDialog(String iOwnerID) throws OiifbCancelException, OiisDialogLoadingException {

        // ...Implemented to provide a default implementation...
    }

    /**
     * Add the specified wizard element to the wizard chain.
     */
    protected void addChainElement(OiifbCondWizOperation wizChElem) {
        m_wceArray.addElement(wizChElem);
    }

    public OiifbCondWizOperation getChainElementAt(int iIndex) {
        // An index that is too large returns null after printing a message. A negative index is
        // not checked here.
        if (iIndex < m_wceArray.size()) {
            return (OiifbCondWizOperation) m_wceArray.elementAt(iIndex);
        } else {
            System.err.println("Incorrect access into the wizard chain.");
            return null;
        }
    }
}
