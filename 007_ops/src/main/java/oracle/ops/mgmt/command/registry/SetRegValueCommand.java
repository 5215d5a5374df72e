package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;

/**
 * Sets a registry value from its data object (Windows registry of a node, through the native system).
 */
public class SetRegValueCommand extends Command
{
  private String m_node;
  private String m_key;
  private String m_value;
  private RegistryNativeResult m_result = new RegistryNativeResult();
  private RegistryKeyData m_data;

  public SetRegValueCommand(String node, String key, String value)
  {
    m_node = node;
    m_key = key;
    m_value = value;
    // Callers fill this through getDataObject before execute; the native call writes what it
    // holds.
    m_data = new RegistryKeyData(key, value);
  }

  public boolean execute()
  {
    nativeSystem.regSetValue(m_node, m_key, m_value, m_data, m_result);
    // Success is whatever the native call recorded in the result.
    setStatus(m_result.getStatus());
    return getStatus();
  }

  public RegistryNativeResult getResultObject()
  {
    return m_result;
  }

  public RegistryKeyData getDataObject()
  {
    return m_data;
  }
}
