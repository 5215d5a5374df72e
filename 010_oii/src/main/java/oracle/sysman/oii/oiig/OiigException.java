package oracle.sysman.oii.oiig;

/**
 * Thrown if an exchange with the publisher fails.
 */
public class OiigException extends Exception
{
  public OiigException(String msg)
  {
    // Keeps the message only; no cause is attached.
    super(msg);
  }
}
