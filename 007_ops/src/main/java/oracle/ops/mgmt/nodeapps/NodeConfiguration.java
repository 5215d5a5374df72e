package oracle.ops.mgmt.nodeapps;

import java.io.Serializable;

/**
 * The representation of the Node Configuration of a node in the cluster. This
 * holds the information for this node.
 *
 */
public class NodeConfiguration implements Serializable
{
  private String                m_nodeName;
  private String                m_oracleHome;
  private VIPAddress            m_vipAddr;
  private String[]              m_env;
  /**
   * Fixed serialVersionUID keeps serialized instances readable while this class stays compatible;
   * change it only for an incompatible field change.
   */
  static final long serialVersionUID = 9012137028580352084L;
  
  /**
   * Create the NodeConfiguration object for a <code>node</code> with the
   * given <code>ohome</code>, <code>vipAddr</code> and <code>env</code>.
   */
  public NodeConfiguration(String nodeName, String ohome, VIPAddress vipAddr, 
			   String[] env)
  {
    m_nodeName  = nodeName;
    m_oracleHome  = ohome;
    m_vipAddr   = vipAddr;
    // The array is stored as given, so later changes by the caller are visible through getEnv().
    m_env       = env;
  }

  /**
   * Returns the name of the node.
   */
  public String getName()
  {
    return m_nodeName;
  }
  
  /**
   * Returns the oracle home.
   */
  public String getOracleHome()
  {
    return m_oracleHome;
  }

  /**
   * sets the oracle home
   * @param newOH new oracle home
   */
  public void setOracleHome(String newOH)
  {
    m_oracleHome = newOH;
  }

  /**
   * Returns information about the VIP address assigned to this node.
   */
  public VIPAddress getVIPAddress()
  {
    return m_vipAddr;
  }

  /**
   * Updates information about the VIP address assigned to this node.
   */
  public void setVIPAddress(VIPAddress addr)
  {
    m_vipAddr = addr;
  }

  /**
   * Returns the environment settings for this node application.
   */
  public String[] getEnv()
  {
    return m_env;
  }

  /**
   * Updates environment setting for this node application.
   *
   * @param env An array of environment variable settings of form NAME=value.
   */
  public void setEnv(String[] env)
  {
    m_env = env;
  }

  /**
   * whether the vip is configured on the node or not
   */
  public boolean vipExists()
  {
    // A node counts as having a VIP only while an address object is set; setVIPAddress(null)
    // clears it.
    return m_vipAddr != null;
  }
}
