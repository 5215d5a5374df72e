package oracle.sysman.oii.oiii;

/** Exception thrown when error with the Oracle Inventory is thrown. */
public class OiiiInventoryException extends Exception
{
   // constants for error type
   public static final int INVENTORY_EXISTS = 0x01;
   /**
    * These codes are plain constants passed to the constructor; getErrorType returns whatever int
    * the caller gave, unchecked.
    */
   public static final int PERMISSION_ERROR = 0x02;
   public static final int INVALID_PLATFORM_ERROR = 0x03;

   private int m_nError;

   /** Constructor - takes an String message for the exception, and an integer
   to specify the the error. 
   @param pError the message for the exception 
   @param pnErrorType error type, one of OiiiInventoryException.Paramters:
         INVENTORY_EXISTS, PERMISSION_ERROR, INVALID_PLATFORM_ERROR 
   */
   public OiiiInventoryException (String pError, int pnErrorType)
   {
      super(pError);
      m_nError = pnErrorType;
   }

   /** Gets the error type set in the constructor.
   @return error type, one of OiiiInventoryException.Paramters:
         INVENTORY_EXISTS, PERMISSION_ERROR, INVALID_PLATFORM_ERROR 
   */
   public int getErrorType()
   {
      return m_nError;
   }

   /** Gets the message for this exception.
   @return message
   */
   public String getMessage()
   {
      return super.getMessage();
   }
}
