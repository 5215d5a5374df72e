package oracle.sysman.oii.oiig;

/**
 * Thrown if the publisher reports an error.
 */
public class OiigRemoteException extends Exception
{
  /**
   * Carries only a message; no underlying cause is attached.
   */
  public OiigRemoteException(String msg)
  {
    super(msg);
  }
}
