/*
 * Declares static native entry points for reading, writing, linking, copying and deleting keys and
 * values. None of them has a Java body, so each needs its native library loaded first. Each also
 * receives an OCRResult, the only object the void ones can report through other than an exception.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.rawdevice.OCRResult;

public class OCRNative 
{
  public  static native void initializeOCRLevel(int flags, OCRResult result);

  public static native String getKeyValue(String keyName, OCRResult result);

  public static native String [] getKeyValues(String keyName, OCRResult result);

  public static native void setKeyValue(String keyName, String valueName, int valueType, String value, String user, String group, OCRResult result);

  public static native void setTypeKeyValue(String keyName, String valueName, int valueType, int keyType, String value1, String value2, String value3, OCRResult result);

  public static native void setKeyValues(String keyName, String[] values, int valueType, String user, String group, 
      String octalPermissions, OCRResult result);

  public static native void createKey(String keyName, int keyType, String user, String group, 
      String octalPermissions, OCRResult result);

  public static native void openKey(String keyName, OCRResult result);

  /**
   * closeKey names no key, so whichever key it closes is not identified by its arguments, unlike
   * openKey, which takes a key name.
   */
  public static native void closeKey(OCRResult result);

  public static native void deleteKey(String keyName, boolean force, OCRResult result);

  public static native void linkKey(String existingKey, String newKey, OCRResult result);

  public  static native String [] listSubKeys(String keyName, OCRResult result);

  public static native boolean keyExists(String keyName, OCRResult result);

  public static native void copyRecurse(String sourceKey, String destinationKey, int flags, OCRResult result );

  public static native void terminateOCR(OCRResult result);
}
