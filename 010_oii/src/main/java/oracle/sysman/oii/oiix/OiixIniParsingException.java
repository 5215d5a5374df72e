/*
 * Signals a pair value whose %name% reference lacks a closing % or an environment value.
 */
package oracle.sysman.oii.oiix;

public class OiixIniParsingException extends Exception
{
    public OiixIniParsingException()
    {
        super();
    }

    public OiixIniParsingException(String msg)
    {
        super(msg);
    }
}
