/*
 * Builds the registry key of a node application's environment, reads its values as "NAME=value"
 * strings, and returns either all of them or only those matching the requested names. Its static
 * helpers are also the read, filter and write steps of SetEnvOperation and UnsetEnvOperation, so
 * all three share one key layout and one entry format. A missing key reads as no entries. An
 * OCRException becomes a status 1 result that carries its message.
 */
package oracle.ops.mgmt.operation;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;

/**
 * Reads environment entries ("NAME=value") of an entity from the cluster registry. Only node
 * applications (resource type 103) keep an environment here; the entity is the node name. With
 * no names given, every entry is returned.
 */
public class GetEnvOperation extends Operation
{
  private String m_opsName;
  private String m_entityName;
  private int m_resType;
  private String[] m_names;

  public GetEnvOperation(String opsName, String entityName, int resType, String[] names,
                         Version version)
  {
    super(version);
    m_opsName = opsName;
    m_entityName = entityName;
    m_resType = resType;
    m_names = names;
  }

  public GetEnvOperation(String opsName, String entityName, int resType, Version version)
  {
    this(opsName, entityName, resType, null, version);
  }

  /**
   * Only resource type 103 gets a key. Any other type throws, and run turns that into a status 1
   * result.
   */
  static String envKey(int resType, String entityName) throws OCRException
  {
    if (resType != 103)
      throw new OCRException("resource type " + resType + " has no environment");
    return new OCRTreeDefinitionHA().getNodeEnvKey(entityName);
  }

  static String[] readEnv(OCR ocr, String key) throws OCRException
  {
    // A key that does not exist yet, or one with null values, reads as an empty array, so callers
    // can loop and append without null checks.
    if (!ocr.keyExists(key))
      return new String[0];
    String[] values = ocr.getKeyValues(key);
    return (values == null) ? new String[0] : values;
  }

  static boolean matches(String entry, String name)
  {
    // The equals sign is part of the prefix, so name PATH matches "PATH=/bin" but not "PATHX=1".
    return entry.startsWith(name + "=");
  }

  /** The entries of env that set none of the names. */
  static Vector entriesWithout(String[] env, String[] names)
  {
    Vector entries = new Vector();
    for (int j = 0; j < env.length; j++)
    {
      boolean named = false;
      // An entry is dropped if any of the names matches it.
      for (int i = 0; i < names.length; i++)
        named = named || matches(env[j], names[i]);
      if (!named)
        entries.addElement(env[j]);
    }
    return entries;
  }

  /** Stores the entries as the values of the key. */
  static void writeEnv(OCR ocr, String key, Vector entries) throws OCRException
  {
    String[] result = new String[entries.size()];
    entries.copyInto(result);
    ocr.setKeyValues(key, result, OCR.OCRJ_NODEAPPS_SECURITY,
                     new OCRTreeDefinitionHA().getNodeRootKey(), null);
  }

  public OperationResult run()
  {
    try
    {
      String[] env = readEnv(OCR.init(7), envKey(m_resType, m_entityName));
      // Null names means every entry. An empty array instead yields an empty result.
      if (m_names == null)
        return new GetEnvResult(0, env, null);
      Vector found = new Vector();
      // The outer loop runs over the names, so results follow the requested order rather than the
      // stored order. With names {B, A} and env {A=1, B=2} the result is {B=2, A=1}, and a name
      // with no entry adds nothing.
      for (int i = 0; i < m_names.length; i++)
        for (int j = 0; j < env.length; j++)
          if (matches(env[j], m_names[i]))
            found.addElement(env[j]);
      String[] result = new String[found.size()];
      found.copyInto(result);
      return new GetEnvResult(0, result, null);
    }
    catch (OCRException e)
    {
      return new GetEnvResult(1, null, e.getMessage());
    }
  }
}
