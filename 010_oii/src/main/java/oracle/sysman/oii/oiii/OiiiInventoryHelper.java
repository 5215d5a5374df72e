package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiip.oiipg.OiipgReadRGS;

public class OiiiInventoryHelper
{
   /**
    * Length limit used by isValidHomeName; a name of exactly 128 characters is still valid.
    */
   public static final int MAX_HOMENAME_LEN=128;

   /** Checks to see if pszName is a valid home name.
    * a valid home name contains not more than 128 alphanumeric
    * or underscore characters
    */
   public static boolean isValidHomeName(String pszName)
   {
      char lNameChar;
      // A null name throws NullPointerException here. An empty name passes, because the loop below
      // never runs.
      int lLength = pszName.length();
      
      if (pszName.length() > MAX_HOMENAME_LEN)
      {
         return false;
      }

      for (int lCounter = 0; lCounter < lLength; lCounter++)
      {
         lNameChar = pszName.charAt(lCounter);
         // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
         if ( (!Character.isLetterOrDigit(lNameChar)) && (lNameChar != '_') )
         {
            return false;
         }
      }
      return true;
   }

   public static boolean isORCAHome(String pszOHPath)
   {
      boolean lbORCAHome = true;
      // To check if this is a valid ORCAHome read the RGS file
      OiipgReadRGS lRGSReader = new OiipgReadRGS();

      // Any exception from init or doReadRgs counts as "not an ORCA home"; no error is passed on
      // to the caller.
      try
      {
         lRGSReader.init(pszOHPath);
         lRGSReader.doReadRgs();
      }
      catch (Exception aException)
      {
         lbORCAHome = false;
      }
      return lbORCAHome;
   }
   
}
