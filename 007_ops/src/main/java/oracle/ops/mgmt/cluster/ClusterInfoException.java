package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

/** The ClusterInfoException is the exception that is thrown when an 
  * error is encountered in the ClusterInfo class.
  * 
  *
  */
public class ClusterInfoException extends NestedException 
{
  /**
     * Constructs an ClusterInfoException object.
   *
   * @param key for mapping an exception to a specific exception class.
   */
  public ClusterInfoException(String key)
	{
		// "Prkc" selects the message bundle used to resolve the key.
		super("Prkc", key);
	}

  /**
     *Constructs an ClusterInfoException object based on the input
   *error messages given by the <code>String[]</code> object.
   *
   * @param msgs descriptive messages for the <code>ClusterInfoException</code>.
   */
  public ClusterInfoException(String[] msgs)
	{
		// Used with the stderr lines of a failed command.
		super(msgs);
	}

  /** 
     * Constructs an ClusterInfoException object 
   * and nests the given exception.
   *
   * @param msg description
   * @param causedBy is the nested exception
   */
  public ClusterInfoException(String msg, Exception causedBy)
	{
		// Takes a literal message, not a bundle key.
		super(msg, causedBy);
	}

  /**
     * Constructs an ClusterInfoException object based on the key 
   * and args given by parameters.
   *
   *
   * @param key for mapping an exception to a specific exception class.
   * @param args arguments needed to convey complete message
   */
  public ClusterInfoException(String key, Object[] args)
	{
		// args fill the placeholders of the keyed message.
		super("Prkc", key, args);
	}

   /**
     * Constructs an ClusterInfoException object based on the key 
   * and args, and e given by parameters.
   *
   *
   * @param key for mapping an exception to a specific exception class.
   * @param args arguments needed to convey complete message
   * @param e exception to nest
   */
  public ClusterInfoException(String key, Object[] args, Exception e) 
	{
		// Passing null args gives the keyed message with the cause nested.
		super("Prkc", key, args, e);
	}

}
