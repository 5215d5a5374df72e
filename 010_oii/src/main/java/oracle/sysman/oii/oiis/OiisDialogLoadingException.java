package oracle.sysman.oii.oiis;

/**
 * Thrown if a dialog of a component cannot be loaded.
 */
public class OiisDialogLoadingException extends Exception
{
  public OiisDialogLoadingException(String s)
  {
    super(s);
  }
}
