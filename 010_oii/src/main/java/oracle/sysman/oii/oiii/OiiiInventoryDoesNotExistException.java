package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/** Thrown to indicate that the inventory does not exist. */
public class OiiiInventoryDoesNotExistException extends Exception
{
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// public interface ///////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////

   /** Creates a new OiiiInventoryDoesNotExistException with S_ERROR_INVENTORY_DOES_NOT_EXIST message. */
   public OiiiInventoryDoesNotExistException()
   {
      // The message is looked up in the resource bundle when the exception is built, so it follows
      // the current locale.
      super(OiixResourceBundle.getString("S_ERROR_INVENTORY_DOES_NOT_EXIST"));
   }
}
