package oracle.ops.mgmt.database;

import java.io.Serializable;

import oracle.ops.mgmt.trace.Trace;

/**
 * The Instance class describes the instances of a parallel server database, 
 * including the node which they run on.
 *
 * These are used as part of the database configuration.
 */
public
class Instance
   implements Serializable
{
  /**
   * Fixed serialVersionUID, so serialized Instance objects stay compatible.
   */
  static final long serialVersionUID = 2565140499624318876L;

  /**
   * The node which the instance runs on.
   */
  public String m_node;

  /**
   * The name of the instance.
   */
  public String m_instname;

  /**
   * An array of Strings which represent the environment variable settings
   * for the instance.  Each is in the form NAME=VALUE
   */
  public String[] m_env;

  /**
   * True means enabled; the three-argument constructor sets it to true.
   */
  public boolean m_enabled;

  /**
   * Creates an Instance object with the parameters specified.
   */
  public Instance(String name, String node, String[] env)
  {
    // Instances built without a flag start enabled.
    this(name, node, env, true);
  }

  /**
   * Creates an Instance object with the parameters specified.
   */
  public Instance(String name, String node, String[] env, boolean enabled)
  {
    m_instname = name;
    m_node = node;
    // The array is kept as given, not copied, so the caller and this object share it.
    m_env = env;
    m_enabled = enabled;
  }

  /**
    * Returns the node which the instance runs on.
    */
  public String getNode()
  {
    return m_node;
  }


  /**
    * Sets instance node.
    */
  public void setNode(String node)
  {
    m_node = node;
  }

  /**
    * Returns the name of the instance.
    */
  public String getName()
  {
    return m_instname;
  }

  /**
    * Sets the name of the instance.
    */
  public void setName(String name)
  {
    m_instname = name;
  }

  /**
    * Returns an array of Strings which represent the environment variable 
    * settings for the instance. Each is in the form NAME=VALUE.
    */
  public String[] getEnv()
  {
    return m_env;
  }

  /**
    * Sets the environment of the instance.
    */
  public void setEnv(String[] env)
  {
    m_env = env;
  }
  
  /**
    * Marks the instance as enabled.
    */
  public void enable()
  {
    m_enabled = true;
  }

  /**
    * Marks the instance as disabled.
    */
  public void disable()
  {
    m_enabled = false;
  }

  /**
    * Returns true if the instance is enabled (default), 
    * false otherwise.
    */
  public boolean isEnabled()
  {
    // Logs every check through Trace.out.
    Trace.out("enabled is " + m_enabled);
    return m_enabled;
  }

}
