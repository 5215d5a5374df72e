/*
 * Deletes named entries from a node application's environment. It reads the stored list, keeps
 * only the entries that set none of the names, and writes the remainder back with
 * GetEnvOperation's helpers.
 */
package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;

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
      // A name with no stored entry is passed over; the kept list is still written back and the
      // result is status 0.
      GetEnvOperation.writeEnv(ocr, key, GetEnvOperation.entriesWithout(GetEnvOperation.readEnv(ocr, key), m_names));
      return new UnsetEnvResult(0, null);
    }
    catch (OCRException e)
    {
      return new UnsetEnvResult(1, e.getMessage());
    }
  }
}
