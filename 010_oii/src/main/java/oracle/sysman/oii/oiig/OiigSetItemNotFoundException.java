package oracle.sysman.oii.oiig;

/**
 * Thrown if a set or component is not found in the available software.
 */
public class OiigSetItemNotFoundException extends Exception
{
  public OiigSetItemNotFoundException(String msg)
  {
    super(msg);
  }
}
