package oracle.ops.mgmt.operation;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;

/**
 * Sets environment entries of an entity in the cluster registry, replacing entries of the same
 * names.
 */
public class SetEnvOperation extends Operation
{
  private String m_opsName;
  private String m_entityName;
  private int m_resType;
  private String[] m_names;
  private String[] m_values;

  public SetEnvOperation(String opsName, String entityName, int resType, String[] names,
                         String[] values, Version version)
  {
    super(version);
    m_opsName = opsName;
    m_entityName = entityName;
    m_resType = resType;
    m_names = names;
    m_values = values;
  }

  public OperationResult run()
  {
    if (m_names == null || m_values == null || m_names.length != m_values.length)
      return new SetEnvResult(1, "names and values do not match");
    try
    {
      OCR ocr = OCR.init(7);
      String key = GetEnvOperation.envKey(m_resType, m_entityName);
      String[] env = GetEnvOperation.readEnv(ocr, key);
      Vector entries = new Vector();
      for (int j = 0; j < env.length; j++)
      {
        boolean replaced = false;
        for (int i = 0; i < m_names.length; i++)
          replaced = replaced || GetEnvOperation.matches(env[j], m_names[i]);
        if (!replaced)
          entries.addElement(env[j]);
      }
      for (int i = 0; i < m_names.length; i++)
        entries.addElement(m_names[i] + "=" + m_values[i]);
      String[] result = new String[entries.size()];
      entries.copyInto(result);
      ocr.setKeyValues(key, result, OCR.OCRJ_NODEAPPS_SECURITY,
                        new OCRTreeDefinitionHA().getNodeRootKey(), null);
      return new SetEnvResult(0, null);
    }
    catch (OCRException e)
    {
      return new SetEnvResult(1, e.getMessage());
    }
  }
}
