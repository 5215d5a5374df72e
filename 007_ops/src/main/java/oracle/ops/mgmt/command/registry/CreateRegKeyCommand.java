/*
 * Passes the node, key and value to the native create call, which fills the result object; the
 * command status, and so the return of execute, is copied from that result.
 */
package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;

/**
 * Creates a registry key (Windows registry of a node, through the native system).
 */
public class CreateRegKeyCommand extends Command
{
  private String m_node;
  private String m_key;
  private String m_value;
  /**
   * Created with the command so the native call can write into it and callers can read it through
   * getResultObject after execute.
   */
  private RegistryNativeResult m_result = new RegistryNativeResult();

  public CreateRegKeyCommand(String node, String key, String value)
  {
    m_node = node;
    m_key = key;
    m_value = value;
  }

  public boolean execute()
  {
    nativeSystem.regCreateKey(m_node, m_key, m_value, m_result);
    setStatus(m_result.getStatus());
    return getStatus();
  }

  public RegistryNativeResult getResultObject()
  {
    return m_result;
  }

}
