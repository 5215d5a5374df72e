package oracle.sysman.oii.oiis;

/**
 * Thrown if a query cannot be loaded from its library.
 */
public class OiisQueryLoadingException extends Exception
{
  public OiisQueryLoadingException(String s)
  {
    super(s);
  }
}
