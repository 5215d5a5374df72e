package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;

/**
 * Checks that a registry key exists (Windows registry of a node, through the native system).
 */
public class ExistsRegKeyCommand extends Command
{
  private String m_node;
  private String m_key;
  private String m_value;
  private RegistryNativeResult m_result = new RegistryNativeResult();
  private boolean m_exists = false;

  public ExistsRegKeyCommand(String node, String key)
  {
    m_node = node;
    m_key = key;
  }

  public boolean execute()
  {
    // Whether the key exists and whether the call succeeded are kept apart; the existence flag
    // stays false until execute.
    m_exists = nativeSystem.regKeyExists(m_node, m_key, m_result);
    setStatus(m_result.getStatus());
    return getStatus();
  }

  public RegistryNativeResult getResultObject()
  {
    return m_result;
  }

  public boolean getKeyExists()
  {
    return m_exists;
  }
}
