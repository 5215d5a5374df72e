package oracle.ops.mgmt.nodeapps;

/**
 *  This exception is thrown for encountered errors within VIP methods.
 */
public class VirtualIPException extends Exception
{
    /**
     * Creates a VirtualIPException
     */
    public VirtualIPException()
    {
        
    }
    
    /**
     * Creates a VirtualIPException with a given message.
     * @param msg message indicating exception cause
     */
    public VirtualIPException(String msg)
    {
        // The message is usually text taken from a failed operation or a message bundle.
        super(msg);
    }
}
