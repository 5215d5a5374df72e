package oracle.sysman.oii.oiis;

/**
 * Thrown if a component cannot be loaded from its jar.
 */
public class OiisCompLoadingException extends Exception
{
  /**
   * The message is the only detail carried; no cause is kept.
   */
  public OiisCompLoadingException(String s)
  {
    super(s);
  }
}
