package oracle.ops.mgmt.database;

/**
 * An InstanceFailure consists of the instance name, the node name
 * and an array of Strings output from the process.  The process
 * may have failed because of a running instance, for example, or a missing
 * parameter file.
 */
public class InstanceFailure
{
  /**
   * Empty strings are the defaults for the no-argument constructor; the other constructor may
   * store null.
   */
  private String m_instance = "";
  private String m_node = "";
  private String m_output[];
  
  /**
    * Constructs an InstanceFailure from the instance name, node and output
    * strings.
    */
  public InstanceFailure(String inst, String node, String[] output)
  {
    m_instance = inst;
    m_node = node;
    // Copies the output array element by element, so later changes to the caller's array do not
    // show here; a null output throws NullPointerException.
    m_output = new String[ output.length ];
  
    for ( int o=0; o<output.length; o++ )
      m_output[o] = output[o];
  }

  /**
    * Constructs an InstanceFailure.
    */
  public InstanceFailure()
  {
    // An empty array, not null, so getOutput() can always be iterated for an object built this
    // way.
    m_output = new String[0];
  }

  /**
    * Returns the instance which failed.
    */
  public String getInstance()
  {
    return m_instance;
  }

  /**
    * Sets the name of the instance which failed.
    * @param inst input parameter, the name of the failed instance.
    */
  public void setInstance(String inst)
  {
    m_instance = inst;
  }

  /**
    * Returns the name of the node which failed.
    */
  public String getNode()
  {
    return m_node;
  }


  /**
    * Sets the name of the node which failed.
    * @param node input parameter, the name of the failed node.
    */
  public void setNode(String node)
  {
    m_node = node;
  }

  /**
    * Returns an array of Strings which constitute the failure output.
    */
  public String[] getOutput()
  {
    // Returns the internal array itself, not a copy.
    return m_output;
  }

  /**
    * Sets the output of the failure.
    * @param output the output of the failure.
    */
  public void setOutput(String[] output)
  {
    // Stores the array without copying it, unlike the constructor; null is accepted.
    m_output = output;
  }
}
