package oracle.ops.mgmt.rawdevice;

/**
 * Thrown when the configuration kept in the cluster registry cannot be read.
 */
public class RawDeviceException extends Exception
{
  /**
   * Holds a message only, with no cause and no registry error code.
   */
  public RawDeviceException(String msg)
  {
    super(msg);
  }
}
