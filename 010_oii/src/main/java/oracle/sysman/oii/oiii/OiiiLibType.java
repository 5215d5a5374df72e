package oracle.sysman.oii.oiii;

/**
 * Library types supported by Oracle Inventory.
 */
public class OiiiLibType
{
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// public interface ///////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////

   /** Tells whether the given type is a valid library type.
    * @param pnType given library type
    * @return true if the given library type is valid; otherwise, false
    */
   public static boolean validType(int pnType)
   {
      // Valid types are exactly 0 through 2. This must stay in step with NUM_LIB_TYPES and the
      // constants below.
      return (pnType >= ACTION_LIB_TYPE && pnType <= DIALOG_LIB_TYPE);
   }

   // consts
   public static final int NUM_LIB_TYPES = 3;
   /**
    * These values are used as array indexes in OiiiLibrariesInfo, so they must stay contiguous and
    * start at 0.
    */
   public static final int ACTION_LIB_TYPE = 0;
   public static final int QUERY_LIB_TYPE = 1;
   public static final int DIALOG_LIB_TYPE = 2;
}
