package oracle.ops.mgmt.has;

/**
 * Registration of virtual IP addresses with the clusterware. Bringing an address up on an
 * interface is root network plumbing that this clusterware layer does not do, so create and
 * delete report a VIPException.
 */
public class VIP
{
  public VIP() throws VIPException
  {
  }

  public void create(String name, String ip, String node, String netmask)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    create(name, ip, node, netmask, null);
  }

  public void create(String name, String ip, String node, String netmask, String[] interfaces)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    throw new VIPException("Cannot create the virtual IP " + name + " (" + ip + ") on " + node
                           + ": virtual IP plumbing is not available");
  }

  public void delete(String name) throws VIPException
  {
    throw new VIPException("Cannot delete the virtual IP " + name
                           + ": virtual IP plumbing is not available");
  }

  public void destroy() throws VIPException
  {
  }
}
