/*
 * Checked exception that carries only the message string passed to its single constructor.
 */
package oracle.sysman.oii.oiii;

public class OiiiInventoryUpdateException extends Exception
{
   public OiiiInventoryUpdateException(String pszString)
   {
      super(pszString);
   }
}
