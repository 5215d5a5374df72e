package oracle.sysman.oii.oiig;

/**
 * Thrown if the publisher refuses a logon.
 */
public class OiigLoginFailedException extends Exception
{
  public OiigLoginFailedException(String msg)
  {
    // OiigPubClient.logon passes the user name as the message.
    super(msg);
  }
}
