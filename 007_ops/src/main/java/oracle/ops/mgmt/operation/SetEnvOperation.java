/*
 * Rewrites a node application's environment. It reads the stored entries with GetEnvOperation's
 * helpers, drops those whose names are being set, appends one "NAME=value" entry per pair, and
 * writes the whole list back.
 */
package oracle.ops.mgmt.operation;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;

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
    // Names and values pair by index, so null arrays or unequal lengths fail with status 1 before
    // the registry is opened.
    if (m_names == null || m_values == null || m_names.length != m_values.length)
      return new SetEnvResult(1, "names and values do not match");
    try
    {
      OCR ocr = OCR.init(7);
      String key = GetEnvOperation.envKey(m_resType, m_entityName);
      Vector entries = GetEnvOperation.entriesWithout(GetEnvOperation.readEnv(ocr, key), m_names);
      // New entries go after the kept ones. With stored {A=1, B=2}, names {A} and values {9}, the
      // written list is {B=2, A=9}.
      for (int i = 0; i < m_names.length; i++)
        entries.addElement(m_names[i] + "=" + m_values[i]);
      GetEnvOperation.writeEnv(ocr, key, entries);
      return new SetEnvResult(0, null);
    }
    catch (OCRException e)
    {
      return new SetEnvResult(1, e.getMessage());
    }
  }
}
