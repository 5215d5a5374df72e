package oracle.sysman.oii.oiix;

import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * Provides registry operations.
 */

public class OiixRegistryOps {
   


    /**
     * Modify the PATH variable of the specified registry, this is platform dependent. Implemented only for Windows.
     * 
     * @param sPathVal Indicates the path to be added in the windows registry.
     * @throws OiilNativeException Exception in the native process.
     */
    public static void RegModifyPath(String sPathVal) throws OiilNativeException {
      // Call the native method
         oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegModifyPath(sPathVal);

    }

    /**
     * Gets the value corresponding to the specified key, valueName from the specified registry.
     * 
     * @return the registry string value for specified key and sub key name.
     * @throws OiilNativeException Exception in the native process.
     */

    public static String RegGetValue(String sHiveName, String sRegKey, String sRegName) throws OiilNativeException {
      // Call the native method
    	   return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetValue(sHiveName, sRegKey, sRegName);

    }


    /**
     * This method returns True if the specified key exists in the registry.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return a boolean value if the specified key exists in the registry
     */

    public static boolean RegKeyExists(String sKeyName,
            String sRegPath) throws OiilNativeException {

          // Every method in this class passes its arguments unchanged to the Win32 native calls.
          // Any OiilNativeException propagates to the caller without being caught.
          return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegKeyExists(sKeyName,
              sRegPath);

    }

    /**
     * Returns all the immediate sub keys of the specified key.
     * 
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return array of all immediate subkeys
     * @throws OiilNativeException Exception in the native process
     */

    public static String[] RegGetAllSubkeys(String sKeyName,
            String sRegPath) throws OiilNativeException {

          // Returns whatever array the native call produces. This class does not copy or check it.
          return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetAllSubkeys(sKeyName,
              sRegPath);

    }

    /**
     * Returns the type of value stored at the specified key. Implemented only for windows.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return integer value to specify the datatype
     * @throws OiilNativeException Exception in the native process
     */

    public static int RegGetValueDataTypew32(String sKeyName,
            String sRegPath, String sName) throws OiilNativeException {

           // The integer is returned as the native layer reports it. Its meaning is defined there,
           // not here.
           return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetValueDataTypew32(sKeyName, sRegPath,
              sName);

    }

    /**
     * Returns the string value associated with the key name.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return registry string value
     * @throws OiilNativeException Exception in the native process
     */

    public static String RegGetStringValuew32(String sKeyName,
            String sRegPath, String sName) throws OiilNativeException {

          // Same argument order as RegGetValueDataTypew32: key name, path, then value name.
          return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetStringValuew32(sKeyName, sRegPath,
              sName);

    }

    /**
     * Returns the integer value of the key name specified.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return registry integer value
     * @throws OiilNativeException Exception in the native process
     */

    public static int RegGetNumValuew32(String sKeyName,
            String sRegPath, String sName) throws OiilNativeException {

            // Same argument order as RegGetStringValuew32, but the value comes back as an int.
            return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetNumValuew32(sKeyName, sRegPath,
              sName);

    }

    /**
     * Returns the string array value of the key name specified.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return array of registry string values
     * @throws OiilNativeException Exception in the native process.
     */

    public static String[] RegGetStringArrValuew32(String sKeyName,
            String sRegPath, String sName) throws OiilNativeException {

          // Same argument order as the other value getters. The result is a string array.
          return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegGetStringArrValuew32(sKeyName, sRegPath,
              sName);

    }

    /**
     * Returns all the direct subkeys of the specified registry key.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return array of subkey names
     * @throws OiilNativeException Exception in the native process.
     */

    public static String[] RegEnumKeysw32(String sKeyName,
            String sRegPath) throws OiilNativeException {

         // Takes only key name and path, like RegGetAllSubkeys. No value name is involved.
         return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegEnumKeysw32(sKeyName,sRegPath);

    }

    /**
     * Enumerate all the values of the specified registry key.
     *
     * @param sKeyName Specify name of the registry key
     * @param sRegPath Specify the path of the registry value
     * @return array of enumerated values
     * @throws OiilNativeException Exception in the native process
     */

    public static String[] RegEnumValuesw32(String sKeyName,
            String sRegPath) throws OiilNativeException {

          // Takes only key name and path. Each value of the key is returned as a string.
          return oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegEnumValuesw32(sKeyName,sRegPath);

    }

    /**
     * Copies registry keys from source to target.
     *
     * @param sFromRegRoot Specify the source root
     * @param sFromRegPath Specify the source path
     * @param sFormKeyName Specify the name of the key to be copied
     * @param sRegPathDest Specify the new path of the registry location
     * @param sKeyNameDest Specify the name of the new key to be created
     * @throws OiilNativeException Exception in the native process
     */

    public static void RegCopyKey (String sFromRegRoot, String sFromRegPath, String sFormKeyName,
             String sRegPathDest,String sKeyNameDest) throws OiilNativeException {
          // Here the root comes first, followed by the source path and key, then the destination
          // path and key name.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegCopyKey(sFromRegRoot,   sFromRegPath, sFormKeyName,
                 sRegPathDest, sKeyNameDest);
    }

    /**
     * Creates a new registry key.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key to be added
     * @param sRegRoot Specify the root in the registry
     * @throws OiilNativeException Exception in the native process
     */

    public static void RegCreateKey(String sRegPathDest, String sKeyNameDest, String sRegRoot)
             throws OiilNativeException {
          // Unlike RegCopyKey, the root is the last argument here. Keep this order when calling.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegCreateKey(sRegPathDest,   sKeyNameDest, sRegRoot);
    }

    /**
     * Deletes a registry key and it's subtree from the specified registry.
     *
     * @param sRegPathDest Specify the name of the key to be deleted
     * @param sKeyNameDest Specify the key of the registry
     * @param sRegRoot Specify the root in the registry
     * @throws OiilNativeException Exception in the native process
     */
    public static void RegDeleteKey(String sRegPathDest, String sKeyNameDest, String sRegRoot)
            throws OiilNativeException {
         // The root is the last argument, as in RegCreateKey.
         oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegDeleteKey(sRegPathDest,   sKeyNameDest, sRegRoot);
    }

    /**
     * Deletes an empty registry subkey.
     *
     * @param sRegPathDest Specify the path of the registry
     * @param sKeyNameDest Specify the name of the subkey to delete
     * @param sRegRoot Specify the root in the registry
     * @throws OiilNativeException Exception in the native process
     */

    public static void RegDeleteEmptyKey (String sRegPathDest, String sKeyNameDest, String sRegRoot)
            throws OiilNativeException {
         // Same argument order as RegDeleteKey: path, key name, root.
         oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegDeleteEmptyKey(sRegPathDest,   sKeyNameDest, sRegRoot);
    }

    /**
     * Sets the string value for a given registry path location and value name.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name of the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value for the string to be set
     * @param sRegRoot Specify the root in the registry
     * @throws OiilNativeException Exception in the native process
     */

    public static void  RegSetValue(String sRegPathDest, String sKeyNameDest, String sValueName, String sKeyValue,
            String sRegRoot) throws OiilNativeException {
          // This overload has no data type argument. It calls the native five-argument form.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetValue(sRegPathDest,   sKeyNameDest, sValueName,
                 sKeyValue, sRegRoot);
    }

    /**
     * Sets the string value for a given registry path location.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value for the string to be set
     * @param sRegRoot Specify the root in the registry
     * @param iDatatype Specify the data type for the string to be set
     * @throws OiilNativeException Exception in the native process
     */
    public static void  RegSetValue(String sRegPathDest, String sKeyNameDest, String sValueName, String sKeyValue,
             String sRegRoot, int iDatatype) throws OiilNativeException {
          // Passes iDatatype straight through. Its allowed values are defined by the native layer.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetValue(sRegPathDest,   sKeyNameDest, sValueName,
                 sKeyValue, sRegRoot, iDatatype);
    }

    /**
     * Sets an expand string to a specified location in the registry.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value for the string to be set
     * @param bDataType Passed on as the first flag of RegSetWideCharsetValue
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */

    public static void RegSetExpandValue(String sRegPathDest, String sKeyNameDest, String sValueName,
             String sKeyValue, boolean bDataType, String sRegRoot) throws OiilNativeException {
          // Always passes true as the wide-character flag, and bDataType as the expand flag.
          RegSetWideCharsetValue(sRegPathDest,   sKeyNameDest, sValueName,
                 sKeyValue, bDataType, true, sRegRoot);
    }

    /**
     * Sets a value to specified location in the registry using a specified character set.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value for the string to be set
     * @param bExpandVal Specify whether it is a expand val or not
     * @param bIsWideChar Specify whether it is a widechar or not
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */
    public static void RegSetWideCharsetValue(String sRegPathDest, String sKeyNameDest, String sValueName,
             String sKeyValue, boolean bExpandVal, boolean bIsWideChar, String sRegRoot) throws OiilNativeException {
          // The two flags are passed in order: expand first, then wide-char.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetWideCharsetValue(sRegPathDest,   sKeyNameDest,
                 sValueName, sKeyValue, bExpandVal, bIsWideChar, sRegRoot);
    }

    /**
     * Removes the string value from a specified registry.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value for the string
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */
    public static void RegUnSetValue(String sRegPathDest, String sKeyNameDest, String sValueName, String sKeyValue,
            String sRegRoot) throws OiilNativeException {
          // The root is last. sKeyValue is passed along with the value name.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegUnSetValue(sRegPathDest,   sKeyNameDest, sValueName,
                 sKeyValue, sRegRoot);
    }

    /**
     * Sets registry numeric value for key.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param iKeyValue Specify the numeric value to be set
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */

    public static void RegSetNumValue(String sRegPathDest, String sKeyNameDest, String sValueName, int iKeyValue,
            String sRegRoot) throws OiilNativeException {
          // The numeric value is passed as a Java int.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetNumValue(sRegPathDest,   sKeyNameDest, sValueName,
                 iKeyValue, sRegRoot);
    }

    /**
     * Sets registry binary value for key.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sValueName Specify the name of the value
     * @param sKeyValue Specify the value to be set
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */
    public static void RegSetBinValue(String sRegPathDest, String sKeyNameDest, String sValueName, String sKeyValue,
            String sRegRoot) throws OiilNativeException {
          // The value arrives as a String and the native call receives it unchanged.
          oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetBinValue(sRegPathDest,   sKeyNameDest, sValueName,
                 sKeyValue, sRegRoot);
    }

    /**
     * Sets and array of strings as the value in the specific location in the registry.
     *
     * @param sRegPathDest Specify the path of the registry location
     * @param sKeyNameDest Specify the key name in the registry
     * @param sKeyValue Specify the name of the value
     * @param sKeyValueArr Specify an array of string values to set as the registry key value.
     * @param sRegRoot Specify the path of the registry
     * @throws OiilNativeException Exception in the native process
     */
    public static void RegSetStringArrayValue(String sRegPathDest, String sKeyNameDest, String sKeyValue,
            String[] sKeyValueArr, String sRegRoot)
            throws OiilNativeException {
        		// sKeyValue here holds the value name, and sKeyValueArr holds the data to store.
        		oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegSetStringArrayValue(sRegPathDest,
                 sKeyNameDest, sKeyValue, sKeyValueArr, sRegRoot);
    }

   /**
    * Deletes the specified value for a specified registry key.
    *
    * @param sRegRoot Specify the path of the registry
    * @param sRegPathDest Specify the path of the registry location
    * @param sKeyNameDest Specify the key name in the registry
    * @param sKeyValue Specify the value to be deleted
    * @throws OiilNativeException Exception in the native process
    */
    public static void RegDeleteValue(String sRegRoot, String sRegPathDest, String sKeyNameDest, String sKeyValue)
        throws OiilNativeException {
        // Unlike the setters, this method takes the root as its first argument.
        oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls.RegDeleteValue(sRegRoot,  sRegPathDest,
                sKeyNameDest, sKeyValue);
    }

}
