package oracle.sysman.oii.oiig;

/**
 * Thrown if a request cannot be sent to the publisher.
 */
public class OiigSendRequestFailException extends Exception
{
  /**
   * Carries only a message; no underlying cause is kept here.
   */
  public OiigSendRequestFailException(String msg)
  {
    super(msg);
  }
}
