/*
 * Wraps the shared registry tree for a release and rethrows each OCRException as a
 * RawDeviceException with the same message, so callers handle a single exception type.
 */
package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.cluster.VIPRangeConfiguration;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.NodeConfiguration;

/**
 * Read access to the node and VIP range configurations of the cluster registry, for a release.
 */
public class RawDeviceConfig
{
  private OCRTree m_ocrTree;

  private RawDeviceConfig(OCRTree ocrTree)
  {
    m_ocrTree = ocrTree;
  }

  public static RawDeviceConfig init(Version version) throws RawDeviceException
  {
    try
    {
      // OCRTree.init builds a new tree only when none exists or the release differs, so configs
      // made for the same release share one tree.
      return new RawDeviceConfig(OCRTree.init(version));
    }
    catch (OCRException e)
    {
      throw new RawDeviceException(e.getMessage());
    }
  }

  public NodeConfiguration getNodeConfiguration(String nodeName) throws RawDeviceException
  {
    try
    {
      return m_ocrTree.getNodeConfiguration(nodeName);
    }
    catch (OCRException e)
    {
      throw new RawDeviceException(e.getMessage());
    }
  }

  public VIPRangeConfiguration[] getVIPRangeConfigurations() throws RawDeviceException
  {
    try
    {
      return m_ocrTree.getVIPRangeConfigurations();
    }
    catch (OCRException e)
    {
      throw new RawDeviceException(e.getMessage());
    }
  }
}
