package oracle.ops.mgmt.nodeapps;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.operation.GetEnvOperation;
import oracle.ops.mgmt.operation.GetEnvResult;
import oracle.ops.mgmt.operation.SetEnvOperation;
import oracle.ops.mgmt.operation.SetEnvResult;
import oracle.ops.mgmt.operation.UnsetEnvOperation;
import oracle.ops.mgmt.operation.UnsetEnvResult;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.trace.Trace;

/**
 * The node application class that represents node applications on a node.
 * It manages the environment settings of the node applications on that node.
 */
public class NodeApps implements Constants, HALiterals
{
  /**
   * One instance addresses the node-application environment of a single node; every operation
   * passes this node as the entity.
   */
  private String                m_nodeName;
  private Version               m_version; 

  /**
   * This is the constructor for the class.
   *
   * @param nodeName The name of the node on which an action will be performed.
   */
  public NodeApps(String nodeName)
  {
    m_nodeName = nodeName;
    m_version = new Version();
    Trace.out("in constructor with " + m_nodeName);
  }

  /**
   * This set a name value pair of environment information.
   *
   * @param name The name of environment variable.
   * @param value The value of corresponding environment variable.
   * @exception NodeException
   */
  public void setEnv(String name, String value) throws NodeException
  {
    String[] envName = {name};
    String[] envValue = {value};
    // A single pair is sent as one-element arrays through the bulk path.
    this.setEnv(envName, envValue);
  }

  /**
   * This sets a list of environment variables and their corresponding values.
   *
   * @param names An array of names of environment variables.
   * @param values An array of values of corresponding environment variables.
   * @exception NodeException
   */
  public void setEnv(String[] names, String[] values) throws NodeException
  {
   // The operation name is left null, so the node name alone identifies the target. The entity
   // type is passed as the constant 103 in every operation here.
   String opsName = null;
    String entityName = m_nodeName;
    SetEnvOperation setEnvOp = new SetEnvOperation(opsName, entityName, 
						   103, 
						   names, values, m_version);
    SetEnvResult result = null;

    LocalCommand localCommand = new LocalCommand(setEnvOp);
    localCommand.execute();
    result = (SetEnvResult)localCommand.getOperationResult();
    // Any non-zero status is reported through the result's error message, with no status code
    // kept.
    if (result.getStatus() != 0)
    {
      String errMsg = result.getErrorMessage();
      throw new NodeException(errMsg);
    }
  }

  /**
   * This unsets the environment variable given in the name.
   *
   * @param name The name of the environment variable to be removed.
   * @exception NodeException
   */
  public void unsetEnv(String name) throws NodeException
  {  
    String[] envName = {name};
    String opsName = null;
    String entityName = m_nodeName;
    Trace.out("Unsetting environment " + name);
    // Removes only the one named variable; unsetting several needs one call each.
    UnsetEnvOperation unsetEnvOp = new UnsetEnvOperation(opsName, entityName, 
							 103, 
							 envName, m_version);
    UnsetEnvResult result = null;

    LocalCommand localCommand = new LocalCommand(unsetEnvOp);
    localCommand.execute();
    result = (UnsetEnvResult)localCommand.getOperationResult();
    if (result.getStatus() != 0)
    {
      String errMsg = result.getErrorMessage();
      throw new NodeException(errMsg);
    }
  }

  /**
   * This fetches environment variable and value for name provided in list
   *
   * @param envName An array of names of environment variables.
   * @exception NodeException
   */
  public String[] getEnv(String[] envName) throws NodeException
  {  
    String opsName = null;
    String entityName = m_nodeName;
    // Values come back in whatever form GetEnvResult supplies, with no reordering done here.
    GetEnvOperation getEnvOp = new GetEnvOperation(opsName, entityName, 
						   103, 
						   envName, m_version);
    GetEnvResult result = null;

    LocalCommand localCommand = new LocalCommand(getEnvOp);
    localCommand.execute();
    result = (GetEnvResult)localCommand.getOperationResult();
    if (result.getStatus() != 0)
    {
      String errMsg = result.getErrorMessage();
      throw new NodeException(errMsg);
    }

    return result.getEnvValue();
  }

  /**
   * This fetches all environment variables and values common to all 
   * node applications on this node.
   *
   * @exception NodeException
   */
  public String[] getEnv() throws NodeException
  {  
    String opsName = null;
    String entityName = m_nodeName;
    // Omitting the name list asks for every variable set for the node applications on this node.
    GetEnvOperation getEnvOp = new GetEnvOperation(opsName, entityName, 
						   103, 
						   m_version);
    GetEnvResult result = null;

    LocalCommand localCommand = new LocalCommand(getEnvOp);
    localCommand.execute();
    result = (GetEnvResult)localCommand.getOperationResult();
    if (result.getStatus() != 0)
    {
      String errMsg = result.getErrorMessage();
      throw new NodeException(errMsg);
    }

    String[] envValues = result.getEnvValue();

    return envValues;
  }
}
