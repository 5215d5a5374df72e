package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when inconsistent configuration data 
 * is detected.
 */
public class ConfigurationException
   extends ParallelServerException
{

  /**
   * Constructs a ConfigurationException with no detail message. 
   */
  public ConfigurationException()
  {
    // Carries no detail message, so getMessage() returns null.
    super();
  }
  
  /**
   * Constructs a ConfigurationException with the specified detail message. 
   * @param s the detail message.
   */
  public ConfigurationException(String s)
  {
    super(s);
  }
}
