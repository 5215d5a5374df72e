/*
 * Checked exception for an invalid value, with or without a message.
 */
package oracle.sysman.oii.oiis;

public class OiisInvalidValueException extends Exception
{
  public OiisInvalidValueException()
  {
    super();
  }
  public OiisInvalidValueException(String s)
  {
    super(s);
  }  
}
