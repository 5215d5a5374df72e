package oracle.sysman.oii.oiis;

/**
 * Turns the text given for a variable into its value, refusing text that is not valid.
 */
public interface OiisValueValidator
{
  /**
   * @param name name of the variable.
   * @param value the text of the value.
   * @param valInfo extra information for the validator; may be null.
   */
  public Object validateValue(String name, String value, Object valInfo)
    throws OiisInvalidValueException;
}
