package oracle.sysman.oii.oiix;

/** Fills placeholders such as %1% of a resource string. */
public class OiixInstantiateString {

  /** Replaces every occurrence of keys[i] by values[i]; a null value leaves its key. */
  public static String processString(String str, String[] keys, String[] values) {
    if (str == null || keys == null || values == null)
      return str;
    // Pairs past the shorter array are ignored. Keys apply in order, so a value containing a later
    // key gets replaced too.
    for (int i = 0; i < keys.length && i < values.length; i++)
      if (keys[i] != null && keys[i].length() > 0 && values[i] != null)
        str = OiixFunctionOps.replaceStr(str, keys[i], values[i]);
    return str;
  }
}
