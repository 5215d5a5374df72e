package oracle.ops.mgmt.command.registry;

/**
 * Class used to present the exception raised in the native methods
 */

public class RegistryNativeException extends Exception
{
    /**
     * The message is passed unchanged to Exception.
     */
    public RegistryNativeException(String msg)
    {
        super(msg);
    }
}
