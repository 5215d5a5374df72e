package oracle.sysman.oii.oiii;

/**
 * An exception that is thrown if an operation on the nodes of a cluster fails.
 */
public class OiiiClusterException extends Exception
{
    /**
     * Carries only a message; no underlying cause is attached.
     */
    public OiiiClusterException(String sMsg)
    {
        super(sMsg);
    }
}
