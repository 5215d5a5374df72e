package oracle.sysman.oii.oiis;

/**
 * Thrown if the value of a constant cannot be set or read.
 */
public class OiisConstantException extends Exception
{
  /**
   * The context XML handler catches this and leaves the constant out.
   */
  public OiisConstantException(String s)
  {
    super(s);
  }
}
