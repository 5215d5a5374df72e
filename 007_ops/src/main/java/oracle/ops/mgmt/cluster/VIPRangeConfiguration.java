package oracle.ops.mgmt.cluster;

import java.io.Serializable;

import oracle.ops.mgmt.nodeapps.VirtualIPException;

/**
 * A netmask and the virtual IP addresses that range covers, as kept in the cluster registry.
 */
public class VIPRangeConfiguration implements Serializable
{
  private Binary m_netmask;
  private Binary[] m_ips;

  public VIPRangeConfiguration(Binary netmask, Binary[] ips)
    throws VirtualIPException
  {
    // A range needs a netmask and at least one address; otherwise Prka message 2007 is thrown.
    if (netmask == null || ips == null || ips.length == 0)
      throw new VirtualIPException(
        oracle.ops.mgmt.nls.MessageBundle.getMessageBundle("Prka").getMessage("2007", true));
    m_netmask = netmask;
    // Kept as given, not copied.
    m_ips = ips;
  }

  public Binary getNetmask()
  {
    return m_netmask;
  }

  public Binary[] getIPAddresses()
  {
    return m_ips;
  }
}
