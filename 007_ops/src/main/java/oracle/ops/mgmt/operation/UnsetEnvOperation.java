package oracle.ops.mgmt.operation;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;

/**
 * Removes environment entries of an entity from the cluster registry.
 */
public class UnsetEnvOperation extends Operation
{
  private String m_opsName;
  private String m_entityName;
  private int m_resType;
  private String[] m_names;

  public UnsetEnvOperation(String opsName, String entityName, int resType, String[] names,
                           Version version)
  {
    super(version);
    m_opsName = opsName;
    m_entityName = entityName;
    m_resType = resType;
    m_names = names;
  }

  public OperationResult run()
  {
    try
    {
      OCR ocr = OCR.init(7);
      String key = GetEnvOperation.envKey(m_resType, m_entityName);
      String[] env = GetEnvOperation.readEnv(ocr, key);
      Vector entries = new Vector();
      for (int j = 0; j < env.length; j++)
      {
        boolean removed = false;
        for (int i = 0; i < m_names.length; i++)
          removed = removed || GetEnvOperation.matches(env[j], m_names[i]);
        if (!removed)
          entries.addElement(env[j]);
      }
      String[] result = new String[entries.size()];
      entries.copyInto(result);
      ocr.setKeyValues(key, result, OCR.OCRJ_NODEAPPS_SECURITY,
                        new OCRTreeDefinitionHA().getNodeRootKey(), null);
      return new UnsetEnvResult(0, null);
    }
    catch (OCRException e)
    {
      return new UnsetEnvResult(1, e.getMessage());
    }
  }
}
