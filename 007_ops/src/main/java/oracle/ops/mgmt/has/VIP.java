package oracle.ops.mgmt.has;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;

/**
 * Stand-in for the clusterware's VIP service. A VIP is kept for a node of the cluster (the
 * olsnodes names, see ClusterUtil), one for each node, in the cluster registry: the values of the
 * key CRS.VIP, one "name address node netmask [interfaces]" each, changed under the cluster lock
 * of that key. No address is brought up on an interface.
 */
public class VIP
{
  private static final String KEY = "CRS.VIP";
  /**
   * Messages 1059 and 1063 of this bundle report an unknown node and a name or address in use.
   */
  private static final MessageBundle s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");

  private OCR m_ocr;
  private ClusterLock m_lock = new ClusterLock();

  public VIP() throws VIPException
  {
    try
    {
      m_ocr = OCR.init(OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
    }
    catch (OCRException e)
    {
      throw new VIPException(e.getMessage());
    }
  }

  public void create(String name, String ip, String node, String netmask)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    create(name, ip, node, netmask, null);
  }

  /**
   * Records the VIP of the node, in place of the one it had; a name or address that another node
   * holds is refused.
   */
  public void create(String name, String ip, String node, String netmask, String[] interfaces)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    try
    {
      // The node must be one of the cluster's node names, checked before the lock is taken.
      if (!Arrays.asList(new ClusterUtil().getNodeNames()).contains(node))
        throw new NodeNotFoundException(s_rawMsgBundle.getMessage("1059", true,
                                                                  new Object[] { node }));
    }
    catch (ClusterUtilException e)
    {
      throw new VIPException(e.getMessage());
    }
    if (name == null)
      name = ip;
    lock();
    try
    {
      String[] vips = read();
      Vector kept = new Vector();
      for (int i = 0; i < vips.length; i++)
      {
        // A value is "name address node netmask [interfaces]" split on single spaces, so no field
        // may hold a space.
        String[] vip = vips[i].split(" ");
        // The node's own record is dropped and replaced, so a node keeps at most one VIP.
        if (vip[2].equals(node))
          continue;
        // Clashes are checked only against other nodes' records; when both clash, the message
        // names the name.
        if (vip[0].equals(name) || vip[1].equals(ip))
          throw new AlreadyExistsException(s_rawMsgBundle.getMessage("1063", true,
            new Object[] { vip[0].equals(name) ? name : ip }));
        kept.addElement(vips[i]);
      }
      String vip = name + " " + ip + " " + node + " " + netmask;
      // Interfaces follow one space, joined by commas, e.g. {eth0, eth1} adds " eth0,eth1".
      for (int i = 0; interfaces != null && i < interfaces.length; i++)
        vip += (i == 0 ? " " : ",") + interfaces[i];
      kept.addElement(vip);
      write(kept);
    }
    finally
    {
      // Released in finally, so a refused create still frees the lock.
      unlock();
    }
  }

  /**
   * Removes the VIP of this name, or of the address the name stands for.
   */
  public void delete(String name) throws VIPException
  {
    String address = null;
    try
    {
      // When the name does not resolve, address stays null and only the name field can match.
      address = InetAddress.getByName(name).getHostAddress();
    }
    catch (UnknownHostException e)
    {
    }
    lock();
    try
    {
      String[] vips = read();
      Vector kept = new Vector();
      for (int i = 0; i < vips.length; i++)
      {
        String[] vip = vips[i].split(" ");
        if (!vip[0].equals(name) && !vip[1].equals(address))
          kept.addElement(vips[i]);
      }
      // Nothing removed means no VIP matched, and the registry is left unwritten.
      if (kept.size() == vips.length)
        throw new VIPException(MessageBundle.getMessageBundle("Prka").getMessage("2009", true)
                               + ": " + name);
      write(kept);
    }
    finally
    {
      unlock();
    }
  }

  public void destroy() throws VIPException
  {
  }

  private String[] read() throws VIPException
  {
    try
    {
      // A missing key or null values read as no VIPs.
      String[] vips = m_ocr.keyExists(KEY) ? m_ocr.getKeyValues(KEY) : null;
      return vips == null ? new String[0] : vips;
    }
    catch (OCRException e)
    {
      throw new VIPException(e.getMessage());
    }
  }

  private void write(Vector vips) throws VIPException
  {
    String[] values = new String[vips.size()];
    vips.copyInto(values);
    try
    {
      m_ocr.setKeyValues(KEY, values, OCR.OCRJ_DEFAULT_SECURITY, null, null);
    }
    catch (OCRException e)
    {
      throw new VIPException(e.getMessage());
    }
  }

  private void lock() throws VIPException
  {
    try
    {
      // Every process uses the name SRVM.CRS.VIP, which serializes the read, change and write of
      // the key.
      m_lock.acquire("SRVM." + KEY);
    }
    catch (ClusterLockException e)
    {
      throw new VIPException(e.getMessage());
    }
  }

  private void unlock() throws VIPException
  {
    try
    {
      m_lock.release("SRVM." + KEY);
    }
    catch (ClusterLockException e)
    {
      throw new VIPException(e.getMessage());
    }
  }
}
