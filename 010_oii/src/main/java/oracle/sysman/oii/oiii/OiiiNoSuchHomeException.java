package oracle.sysman.oii.oiii;

/**
 * An exception that is thrown if a requested home does not exist.
 *  
 */
public class OiiiNoSuchHomeException extends Exception
{
    public OiiiNoSuchHomeException()
    {
        super();
    }

    /**
     * Carries a caller-supplied message describing the missing home.
     */
    public OiiiNoSuchHomeException(String sMsg)
    {
        super(sMsg);
    }
}
