package oracle.sysman.oii.oiii;

/**
 * An exception that is thrown if a disk of a multi-disk stage cannot be found.
 */
public class OiiiDiskNotFoundException extends Exception
{
    /**
     * sMsg becomes the message returned by getMessage.
     */
    public OiiiDiskNotFoundException(String sMsg)
    {
        super(sMsg);
    }
}
