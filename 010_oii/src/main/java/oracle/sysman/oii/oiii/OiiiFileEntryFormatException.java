package oracle.sysman.oii.oiii;

/**
 * An exception that is thrown if a line of a files.map file is not in the expected format.
 */
public class OiiiFileEntryFormatException extends Exception
{
    /**
     * sMsg is the message; the callers shown quote the rejected line or escape.
     */
    public OiiiFileEntryFormatException(String sMsg)
    {
        super(sMsg);
    }
}
