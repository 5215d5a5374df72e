/*
 * Removes one node's configuration through the release's registry tree, passing true so the tree
 * takes its lock. It reports status 0 on success, or status 1 with the OCRException message.
 */
package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Removes a node's configuration from the cluster registry.
 */
public class RemoveNodeConfigurationOperation extends Operation
{
  private String m_nodeName;

  public RemoveNodeConfigurationOperation(String nodeName, Version version)
  {
    super(version);
    m_nodeName = nodeName;
  }

  public OperationResult run()
  {
    try
    {
      OCRTree.init(m_myVersion).removeNodeConfiguration(m_nodeName, true);
      return new ConfigurationResult(0);
    }
    catch (OCRException e)
    {
      return new ConfigurationResult(1, e.getMessage());
    }
  }
}
