package oracle.ops.mgmt.nodeapps;

/**
 * NodeException is a class to indicate operational errors in using Node 
 * classes or its derived classes.
 *
 */
public class NodeException extends Exception
{
  public NodeException()
  {
    super();
  }
  public NodeException(String msg)
  {
    super(msg);
  }
}
