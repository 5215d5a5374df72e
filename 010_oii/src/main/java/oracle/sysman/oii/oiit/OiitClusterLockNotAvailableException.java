package oracle.sysman.oii.oiit;

/**
 * Thrown when the cluster lock cannot be obtained.
 */
public class OiitClusterLockNotAvailableException extends Exception
{

    /**
     * The message is passed through unchanged as the exception's detail text.
     */
    public OiitClusterLockNotAvailableException(String i_strErrMsg)

    {

        super(i_strErrMsg);

    }

}
