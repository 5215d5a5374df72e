/*
 * Wraps the OCRNative key and value calls in one shared object that loads the native library and
 * initializes the store once, at the level given to init. Callers take that object from init and
 * then create, read, write, list, link, copy and delete dot-separated keys. Each call fills a new
 * OCRResult and turns a failed status into OCRException. Write paths first run validateParams,
 * find an owning user from an optional home name and open the key's first dot component, so at
 * most one key opened through openKey is held, tracked in m_openedKeyName. destroy ends the native
 * session, and the next init then builds a new object.
 */
package oracle.ops.mgmt.rawdevice;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.OCRNative;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class OCR
        implements
            RawDeviceConstants,
            OCRKeyLiterals
{

    ///////////////////////////////////////////////////////////////////////////
    // Constant Declarations 
    ///////////////////////////////////////////////////////////////////////////

    // OCR initialization levels
    public static final int OCRJ_PROCR_INSTALL_LEVEL = 0;
    public static final int OCRJ_PROCR_CACHING_LEVEL = 1;
    public static final int OCRJ_PROCR_REBOOT_LEVEL = 2;
    public static final int OCRJ_PROCR_DEFAULT_LEVEL = 3;
    public static final int OCRJ_PROCR_FORMAT_LEVEL = 4;
    public static final int OCRJ_PROCR_UPGRADE_LEVEL = 5;
    /**
     * These levels are passed unchanged to OCRNative.initializeOCRLevel by the constructor. No
     * value 6 is defined here.
     */
    public static final int OCRJ_PROCR_DEFAULT_MT_LEVEL = 7;

    // Return codes used by OCR API calls back into java.
    public static final int OCRJ_PROCR_SUCCESS = 0;
    public static final int OCRJ_PROCR_INVALID_LEVEL = 1;
    public static final int OCRJ_PROCR_INCONSISTENT_LEVEL = 2;
    public static final int OCRJ_PROCR_INVALID_CONTEXT = 3;
    public static final int OCRJ_PROCR_KEY_NOT_EXISTING = 4;
    public static final int OCRJ_PROCR_NO_PERMISSION = 5;
    public static final int OCRJ_PROCR_UNAUTHORIZED_USER = 6;
    public static final int OCRJ_PROCR_INVALID_HANDLE = 7;
    public static final int OCRJ_PROCR_INVALID_PARAMETER = 8;
    public static final int OCRJ_PROCR_BUF_TOO_SMALL = 9;
    public static final int OCRJ_PROCR_SUBKEY_EXISTS = 10;
    public static final int OCRJ_PROCR_NULL_KEY_NAME = 11;
    public static final int OCRJ_PROCR_NO_MEM = 12;
    public static final int OCRJ_PROCR_NULL_PARAMATER = 13;
    public static final int OCRJ_PROCR_UNKNOWN_ERROR = 14;
    public static final int OCRJ_PROCR_INIT_ERROR = 15;
    public static final int OCRJ_PROCR_NO_MORE_KEYS = 16;
    public static final int OCRJ_PROCR_NOT_IMPLEMENTED = 17;
    public static final int OCRJ_PROCR_VALUE_TOO_LARGE = 18;
    public static final int OCRJ_PROCR_MAX_SUBKEYS_EXIST = 19;
    public static final int OCRJ_PROCR_NO_ORACLE_HOME = 20;
    public static final int OCRJ_PROCR_MAX_KEY_DEPTH_REACHED = 21;
    public static final int OCRJ_PROCR_INVALID_FORMAT = 22;
    public static final int OCRJ_PROCR_CSS_ERROR = 23;
    public static final int OCRJ_PROCR_CLSC_ERROR = 24;
    public static final int OCRJ_PROCR_NLS_ERROR = 25;
    public static final int OCRJ_PROCR_IO_ERROR = 26;
    public static final int OCRJ_PROCR_SCLS_ERROR = 27;
    public static final int OCRJ_PROCR_CURRENT_VERSION = 28;
    public static final int OCRJ_PROCR_CLSD_ERROR = 29;
    public static final int OCRJ_PROCR_LOC_MISCONFIG_ERROR = 30;
    public static final int OCRJ_PROCR_STORAGE_TOO_SMALL = 31;

    // PrkrContext data types
    public static final int OCRJ_PROCR_UB4_DTYPE = 1;
    /**
     * The typed setKeyValue accepts only UB4, STRING and BINARY. This type and MULTI_STRING make
     * it throw.
     */
    public static final int OCRJ_PROCR_UBIG_ORA_DTYPE = 2;
    public static final int OCRJ_PROCR_STRING_DTYPE = 3;
    public static final int OCRJ_PROCR_MULTI_STRING_DTYPE = 4;
    public static final int OCRJ_PROCR_BINARY_DTYPE = 5;

    // OCR key security value
    public static final int OCRJ_DATABASES_SECURITY = 1;
    /**
     * validateParams decides which extra arguments each security value needs, and it rejects any
     * secType outside 1 to 6.
     */
    public static final int OCRJ_DATABASES_DB_SECURITY = 2;
    public static final int OCRJ_NODEAPPS_SECURITY = 3;
    public static final int OCRJ_VIPRANGE_SECURITY = 4;
    public static final int OCRJ_DEFAULT_SECURITY = 5;
    public static final int OCRJ_LOG_SECURITY = 6;

    // OCR Library loaded flag
    public static boolean s_bOCRDllLoaded = false;
    private static boolean s_bIsCluster = false;

    ///////////////////////////////////////////////////////////////////////////
    // Member Variable Declarations
    ///////////////////////////////////////////////////////////////////////////
    private boolean m_bIsInitialized = false;
    /**
     * Set only when native initialization fails in the constructor, just before the constructor
     * throws; it is never reset afterwards.
     */
    private int m_ocrError = 0;
    /**
     * Name of the key currently opened through openKey, or null. openKey and closeKey update it
     * only after the native call succeeds.
     */
    private String m_openedKeyName = null;
    /**
     * Created by the first init and cleared by a successful destroy. Every caller in between
     * shares this one object and its open-key state.
     */
    private static OCR s_instance = null;
    /**
     * Primary group of the current user, passed to every native create and set call. It stays null
     * if the lookup in the constructor failed.
     */
    private String m_groupName = null;
    /**
     * Left null when constructing Util or looking up the group throws UtilException.
     * getOracleUserName then returns null, because its catch-all absorbs the resulting exception.
     */
    private Util m_util = null;

    // Operation Specific message bundle
    private static MessageBundle s_rawMsgBundle;

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////    
    private OCR(int initializeLevel)
            throws OCRException
    {
        Trace.out("Called into OCR.java Constructor: level =" +
                initializeLevel);

        // The bundle is static but assigned here. validateParams builds its error messages from
        // it, and that works because an instance can only be obtained after this constructor has
        // run.
        s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");

        // The native library has to be present before the first OCRNative call below. A load
        // failure is only traced inside loadLibrary, so execution still reaches
        // initializeOCRLevel.
        loadLibrary();
        OCRResult result = new OCRResult();

        // Pass the native debug setting on to the native layer
        if (Trace.isNativeDebug())
            result.setNativeDebugFlag(true);
        else
            result.setNativeDebugFlag(false);

        Trace.out("Calling Native function");
        // The native side reports success or failure by filling result rather than by returning a
        // value.
        OCRNative.initializeOCRLevel(initializeLevel, result);
        Trace.out("Returned after initializing OCR");

        if (!result.getStatus())
        {
            // The native error code is kept in the thrown exception as well. Because the
            // constructor throws, init leaves s_instance null, and a later init tries again from
            // scratch.
            m_ocrError = result.getOCRErrCode();
            Trace.out("ocr Error code = " + m_ocrError);
            throw new OCRException(result.getNativeResultString(), m_ocrError);
        }

        try
        {
            // A failed group lookup does not stop construction. m_groupName simply stays null, and
            // that null is passed to later native create and set calls.
            m_util = new Util();
            m_groupName = m_util.getCurrentUserPrimaryGroup();
            Trace.out("Primary Group of Current User: " + m_groupName);
        }
        catch (UtilException ue)
        {
            Trace.out("OCR.java: Could not get the groupname ");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////    
    public static synchronized OCR init(int initializeLevel)
            throws OCRException
    {
        // The level matters only on the first successful call. For example, init(4) after init(0)
        // returns the instance initialized at level 0 without initializing again.
        if (s_instance == null)
            s_instance = new OCR(initializeLevel);
        return s_instance;
    }

    ///////////////////////////////////////////////////////////////////////////
    // loadLibrary
    ///////////////////////////////////////////////////////////////////////////    
    private void loadLibrary()
    {
        Trace.out("\n Inside constructor of OCR");
        NativeSystem ns = new SystemFactory().CreateSystem();

        try
        {
            // load the OCR library only if it is not loaded yet
            if (!ns.isOCRLibraryLoaded())
            {
                Trace.out("Going to load the ocr library");
                ns.loadOCRNativeLibrary();
                Trace.out("loaded ocr libraries");
            }
        }
        catch (NativeException ne)
        {
            // The NativeException is traced and swallowed, so the caller never sees it.
            Trace.out(ne);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // createKey
    ///////////////////////////////////////////////////////////////////////////        
    public void createKey(String key,
                          int secType,
                          String ancestorKeyName,
                          String oracleHomeName)
            throws OCRException
    {
        Trace.out("OCR.createKey(" + key + ")");

        // Do some validation here
        validateParams(key, secType, ancestorKeyName, oracleHomeName);
        // Stays null when no home name is given. getOracleUserName also returns null on any lookup
        // failure, so the native call can receive a null user.
        String oracleUserName = null;
        if (oracleHomeName != null)
        {
            oracleUserName = getOracleUserName(oracleHomeName);
        }

        // open the top level key of the given subkey first
        openTopLevelKey(key);

        // By this point the top-level component has been opened and any other open key closed. The
        // native create gets the key, secType, ancestor, resolved user and group.
        OCRResult result = new OCRResult();
        OCRNative.createKey(key,
                            secType,
                            ancestorKeyName,
                            oracleUserName,
                            m_groupName,
                            result);
        Trace.out("End of call to createkey");

        // This exception carries no error code, so getErrorCode on it returns 0.
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
    }

    public void openKey(String key)
            throws OCRException
    {
        Trace.out("OCR.openKey(" + key + ")");
        validateParams(key);

        // Reopening the key that is already open is a no-op. Any different key is closed before
        // the new one is opened, so only one key is held.
        if (key.equals(m_openedKeyName))
        {
            Trace.out("key [" + key + "] already opened");
            return;
        }
        if (m_openedKeyName != null)
        {
            // closeKey clears m_openedKeyName, so if the open below then fails, no key is recorded
            // as open.
            closeKey();
        }

        OCRResult result = new OCRResult();
        OCRNative.openKey(key, result);
        Trace.out("End of call to openkey");
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        // Recorded only after a successful open, so a failed open never leaves a stale name.
        m_openedKeyName = key;
    }

    public String getOpenedKeyName()
    {
        return m_openedKeyName;
    }

    public void closeKey()
            throws OCRException
    {
        // Closing when nothing is open does nothing, so callers may call this unconditionally.
        if (m_openedKeyName == null)
            return;

        Trace.out("OCR.closeKey(" + m_openedKeyName + ")");
        OCRResult result = new OCRResult();
        OCRNative.closeKey(result);
        Trace.out("End of call to closekey");
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        // If the native close fails, the exception is thrown before this line and the old name
        // stays recorded.
        m_openedKeyName = null;
    }

    public String getKeyValue(String key)
            throws OCRException
    {
        Trace.out("OCR.getKeyValue(" + key + ")");
        validateParams(key);
        OCRResult result = new OCRResult();
        // Unlike the write paths, reads only check the key for null and do not open a top-level
        // key first.
        String value = OCRNative.getKeyValue(key, result);
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        return value;
    }

    public String[] getKeyValues(String key)
            throws OCRException
    {
        Trace.out("OCR.getKeyValues(" + key + ")");
        validateParams(key);
        Vector valueVec = new Vector();
        OCRResult result = new OCRResult();
        String[] values = OCRNative.getKeyValues(key, result);
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());

        // A null array from the native layer is returned as null, whereas listSubKeys returns an
        // empty array in that case.
        if (values == null)
        {
            return null;
        }
        else
        {
            // Null entries are dropped and the others keep their order. For example, native values
            // {"p", null, "q"} give the array {"p", "q"} of length 2.
            for (int i = 0; i < values.length; i++)
            {
                if (values[i] != null)
                {
                    Trace.out("value[" + i + "]=[" + values[i] + "]");
                    valueVec.addElement(values[i]);
                }
            }

            String[] retValuesArray = new String[valueVec.size()];
            valueVec.copyInto(retValuesArray);

            for (int i = 0; i < retValuesArray.length; i++)
            {
                Trace.out("retValuesArray[" + i + "]=[" + retValuesArray[i] +
                        "]");
            }
            return retValuesArray;
        }
    }

    public void setKeyValue(String key,
                            String value,
                            int secType,
                            String ancestorKeyName,
                            String oracleHomeName)
            throws OCRException
    {
        // Do some validation here
        validateParams(key, secType, ancestorKeyName, oracleHomeName);
        String oracleUserName = null;
        if (oracleHomeName != null)
        {
            oracleUserName = getOracleUserName(oracleHomeName);
        }

        Trace.out("OCR.setKeyValues(" + key + ", " + value +
                " oracleHome = " + oracleHomeName +
                " oracleUserName = " + oracleUserName +
                " groupName = " + m_groupName +
                ")");
        // open the top level key of the given subkey first
        openTopLevelKey(key);

        OCRResult result = new OCRResult();
        // Both a null and an empty value take this path: the key is created first and then given
        // an explicit empty string value.
        if ((value == null) || (value.length() == 0))
        {
            Trace.out("OCR.setKeyValue: calling OCRNative.createKey");
            OCRNative.createKey(key,
                                secType,
                                ancestorKeyName,
                                oracleUserName,
                                m_groupName,
                                result);
            Trace.out("OCR.setKeyValue: calling OCRNative.setKeyValue");
            String emptyValue = "";
            // The same result object is shared by both native calls and is checked only once,
            // after the second one.
            OCRNative.setKeyValue(key,
                                  emptyValue,
                                  secType,
                                  ancestorKeyName,
                                  oracleUserName,
                                  m_groupName,
                                  result);
        }
        else
        {
            Trace.out("OCR.setKeyValue: calling OCRNative.setKeyValue");
            OCRNative.setKeyValue(key,
                                  value,
                                  secType,
                                  ancestorKeyName,
                                  oracleUserName,
                                  m_groupName,
                                  result);
        }
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        Trace.out("OCR.setKeyValue: returning from setKeyValue");
    }

    public void setKeyValue(String key,
                            String value,
                            int dataType,
                            int secType,
                            String ancestorKeyName,
                            String oracleHomeName)
            throws OCRException
    {
        Trace.out("OCR.setKeyValue(" + key + ", " + value +
                ", " + dataType + ")");

        // Do some validation here
        validateParams(key, secType, ancestorKeyName, oracleHomeName);
        String oracleUserName = null;
        if (oracleHomeName != null)
        {
            oracleUserName = getOracleUserName(oracleHomeName);
        }

        // Validation and opening the top-level key happen before the data type check. An
        // unsupported type therefore still changes which key is open before the method throws.
        openTopLevelKey(key);

        if ((dataType == OCRJ_PROCR_UB4_DTYPE) ||
                (dataType == OCRJ_PROCR_STRING_DTYPE) ||
                (dataType == OCRJ_PROCR_BINARY_DTYPE))
        {
            OCRResult result = new OCRResult();
            // As in the untyped overload, a null or empty value creates the key and then stores an
            // empty string of the given type.
            if ((value == null) || (value.length() == 0))
            {
                Trace.out("OCR.setKeyValue: " +
                        "calling OCRNative.createKey");
                OCRNative.createKey(key,
                                    secType,
                                    ancestorKeyName,
                                    oracleUserName,
                                    m_groupName,
                                    result);
                Trace.out("OCR.setKeyValue: " +
                        "calling OCRNative.setKeyValue");
                String emptyValue = "";
                OCRNative.setTypeKeyValue(key,
                                          emptyValue,
                                          dataType,
                                          secType,
                                          ancestorKeyName,
                                          oracleUserName,
                                          m_groupName,
                                          result);
            }
            else
            {
                Trace.out("OCR.setKeyValue(" + key + ", " + value +
                        ", " + dataType + ")");
                Trace.out("OCR.setKeyValue: calling OCRNative.setKeyValue");
                OCRNative.setTypeKeyValue(key,
                                          value,
                                          dataType,
                                          secType,
                                          ancestorKeyName,
                                          oracleUserName,
                                          m_groupName,
                                          result);
            }
            if (!result.getStatus())
                throw new OCRException(result.getNativeResultString());
            Trace.out("OCR.setKeyValue: returning from setKeyValue " +
                    "with datatype");
        }
        else
        {
            Trace.out("\n Invalid datatype parameter passed to  setKeyValue"
                    + " function");
            // Thrown with neither a message nor a code, so getMessage returns null and
            // getErrorCode returns 0.
            throw new OCRException();
        }
    }

    public void setKeyValues(String key,
                             String[] values,
                             int secType,
                             String ancestorKeyName,
                             String oracleHomeName)
            throws OCRException
    {
        Trace.out("OCR.setKeyValues(" + key + ", " + values + ")");
        // Do some validation here

        validateParams(key, secType, ancestorKeyName, oracleHomeName);

        String oracleUserName = null;
        if (oracleHomeName != null)
        {
            oracleUserName = getOracleUserName(oracleHomeName);
        }

        openTopLevelKey(key);

        OCRResult result = new OCRResult();
        // A null array and a zero-length array are treated alike: the key is created and then
        // given an empty array.
        if (values == null || values.length == 0)
        {
            Trace.out("OCR.setKeyValues: calling OCRNative.createKey");
            OCRNative.createKey(key,
                                secType,
                                ancestorKeyName,
                                oracleUserName,
                                m_groupName,
                                result);
            Trace.out("OCR.setKeyValues: calling OCRNative.setKeyValues");
            // A zero-length array is sent instead of null, so the native call always receives an
            // array object.
            String[] emptyValues = new String[0];
            OCRNative.setKeyValues(key,
                                   emptyValues,
                                   secType,
                                   ancestorKeyName,
                                   oracleUserName,
                                   m_groupName,
                                   result);
        }
        else
        {
            for (int i = 0; i < values.length; i++)
            {
                Trace.out("OCR.setKeyValues: values[" + i + "]=[" +
                        values[i] + "]");
            }
            Trace.out("OCR.setKeyValues: calling OCRNative.setKeyValues");
            OCRNative.setKeyValues(key,
                                   values,
                                   secType,
                                   ancestorKeyName,
                                   oracleUserName,
                                   m_groupName,
                                   result);
        }
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        Trace.out("OCR.setKeyValues: returning from setKeyValues");
    }

    public void deleteKey(String key, boolean recursive)
            throws OCRException
    {
        Trace.out("OCR.deleteKey(" + key + ", " + recursive + ")");
        validateParams(key);
        OCRResult result = new OCRResult();
        // Only the key is checked for null. The recursive flag is handed to the native layer
        // unchanged, and no key is opened first.
        OCRNative.deleteKey(key, recursive, result);
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
    }

    public void linkKey(String key, String link)
            throws OCRException
    {
        Trace.out("OCR.linkKey(" + key + ", " + link + ")");
        validateParams(key);
        OCRResult result = new OCRResult();
        // Only key is checked here; link goes to the native call without any validation.
        OCRNative.linkKey(key, link, result);
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
    }

    public String[] listSubKeys(String key)
            throws OCRException
    {
        Trace.out("OCR.listSubKeys(" + key + ")");
        validateParams(key);
        OCRResult result = new OCRResult();
        String[] subKeys = OCRNative.listSubKeys(key, result);

        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());

        String[] subKeyVals = null;
        // A null list from the native layer becomes an empty array, so callers can iterate over
        // the result without a null check.
        if (subKeys == null)
        {
            Trace.out("got null subKeys");
            subKeyVals = new String[0];
        }
        else
        {
            Trace.out("got " + subKeys.length + " subKeys");
            subKeyVals = new String[subKeys.length];
            for (int i = 0; i < subKeys.length; i++)
            {
                // Each sub-key costs one more native read of key + "." + name. Any failed read
                // aborts the whole listing with that read's OCRException.
                String keyVal = getKeyValue(key + "." + subKeys[i]);
                Trace.out("subKeys[" + i + "]=[" + subKeys[i] +
                        "], val=[" + keyVal + "]");
                // A sub-key is reported by its value if it has one, otherwise by its name. For key
                // "a" with sub-keys {"x", "y"}, where "a.x" holds "v" and "a.y" is empty, the
                // result is {"v", "y"}.
                if (keyVal == null || keyVal.length() == 0)
                    subKeyVals[i] = subKeys[i];
                else
                    subKeyVals[i] = keyVal;
            }
        }
        return subKeyVals;
    }

    public boolean keyExists(String key)
            throws OCRException
    {
        validateParams(key);
        Trace.out("OCR.keyExists(" + key + ")");
        OCRResult result = new OCRResult();
        // The answer comes from the return value, but a failed status still throws instead of
        // returning false.
        boolean exists = OCRNative.keyExists(key, result);

        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());

        return exists;
    }

    public void copyRecurse(String sourceKey,
                            String destKey,
                            int secType)
            throws OCRException
    {

        Trace.out("OCR.copyRecurse(" + sourceKey +
                " , " + destKey);

        // Only sourceKey gets the null check. destKey and secType skip validateParams, so any
        // secType reaches the native copy unchecked.
        validateParams(sourceKey);
        OCRResult result = new OCRResult();

        OCRNative.copyRecurse(sourceKey, destKey, secType, result);
        Trace.out("End of call to copyRecurse");
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
    }

    public void destroy() throws OCRException
    {
        OCRResult result = new OCRResult();
        // The native session is ended for this process regardless of which key is currently open.
        OCRNative.terminateOCR(result);
        if (!result.getStatus())
            throw new OCRException(result.getNativeResultString());
        // Cleared only when termination succeeded. The next init then constructs a new object and
        // runs native initialization again.
        s_instance = null;
    }

    private void openTopLevelKey(String key) throws OCRException
    {
        // open the first dot-separated component of the key, if there is one

        validateParams(key);

        // Splits on dots and keeps only the first token. For example, "a.b.c" opens "a", and "a"
        // opens "a" itself.
        StringTokenizer toks = new StringTokenizer(key, ".");
        Trace.out("# tokens in key = " + toks.countTokens());
        // Keys such as "" or "..." produce no tokens, so nothing is opened and any open key stays
        // open.
        if (toks.countTokens() > 0)
        {
            String topKey = toks.nextToken();
            Trace.out("topKey = " + topKey);
            // openKey closes a different open key first, so every write moves the single open key
            // to this top-level component.
            openKey(topKey);
        }
    }

    private String getOracleUserName(String oracleHomeName)
            throws OCRException
    {
        // Returns the user for oracleHomeName, or null when the lookup fails. The OCRException
        // built in the inner catch is caught by the outer Throwable catch, so this method in
        // practice never throws.
        String userName = null;
        try
        {
            try
            {
                // Passes null as the second argument to Util.getOracleUser.
                userName = m_util.getOracleUser(oracleHomeName, null);
                return userName;
            }
            catch (UtilException ue)
            {
                throw new OCRException(ue.getMessage());
            }
        }
        catch (Throwable e)
        {
            // Swallow any exception and return the user name found so far.
            return userName;
        }
    }

    // Common Validation across functions
    private void validateParams(String keyName, int secType,
                                String ancestorKeyName, String oracleHomeName)
            throws OCRException
    {
        // Every failure in this method uses the same message id from the bundle, so the messages
        // do not tell the different causes apart.
        if (keyName == null)
        {
            Trace.out("ValidateParams: NULL keyName");
            throw new OCRException(s_rawMsgBundle.getMessage("1077",
                    false));
        }

        switch (secType)
        {
            // Only this security value needs oracleHomeName. The ancestor key is not checked for
            // it.
            case OCRJ_DATABASES_SECURITY:
                if (oracleHomeName == null)
                {
                    Trace.out("oracleHomeName passed was NULL for secType " +
                            secType + " " + oracleHomeName);
                    throw new OCRException(s_rawMsgBundle.getMessage("1077",
                            false));
                }
                break;
            case OCRJ_DATABASES_DB_SECURITY:
            case OCRJ_NODEAPPS_SECURITY:
            case OCRJ_VIPRANGE_SECURITY:
            case OCRJ_LOG_SECURITY:
                // These four values need a non-null ancestor that is a prefix of keyName.
                if (ancestorKeyName == null)
                {
                    Trace.out("ancestorKeyName passed was NULL for secType " +
                            secType);
                    throw new OCRException(s_rawMsgBundle.getMessage("1077",
                            false));
                }

                // This is a plain string prefix test, not a check on dot components. For example,
                // ancestor "ab" accepts key "abc.x", and ancestor "a.b" rejects key "a.c".
                if (keyName.startsWith(ancestorKeyName) == false)
                {
                    Trace.out("OCR.validateParams:bad ancestorKeyName:" +
                            ancestorKeyName + " for keyname:" + keyName);
                    throw new OCRException(s_rawMsgBundle.getMessage("1077",
                            false));
                }
                break;
            // Default security imposes no extra argument rules.
            case OCRJ_DEFAULT_SECURITY:
                Trace.out("validateParams: DEFAULT SECURITY");
                break;
            // Any other value throws, including 0 and 7.
            default:
                Trace.out("Unkown sectype " + secType + " passed");
                throw new OCRException(s_rawMsgBundle.getMessage("1077",
                        false));
        }
    }

    /**
     * The one-argument form only rejects a null key. Empty or dot-only keys pass.
     */
    private void validateParams(String key) throws OCRException
    {
        if (key == null)
        {
            throw new OCRException(s_rawMsgBundle.getMessage("1077",
                    false));
        }
    }

}
