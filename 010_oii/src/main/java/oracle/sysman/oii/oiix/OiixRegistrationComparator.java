package oracle.sysman.oii.oiix;

/**
 * Class to evaluate or generate encrypted strings used for comparing
 * file registration information.
 */
public class OiixRegistrationComparator
{
       private static String ZERO   = "0";
       private static String HYPHEN = "-";

   /**
    * Compares the encrypted value of the given name with the expected value.
    */
   public static boolean compare(String sName, String sExpected)
   {
      String sTest;

      // A null name fails here with a NullPointerException, because getEncryptedValue calls
      // toUpperCase on it.
      sTest = getEncryptedValue(sName);

       return (sTest.equals(sExpected));

   }

   /**
    * Builds the encrypted value of the given name: each letter and digit is
    * turned into its number, followed by a hyphen and the sum of the squares.
    */
   public static String getEncryptedValue(String sName)
   {
      long lSum = 0;
      int iValue = 0;

      char c = 0;

      // Upper-casing first lets lower-case letters score the same as capitals, so "ab" and "AB"
      // give the same value.
      String sTemp = sName.toUpperCase();

      StringBuffer sBuff = new StringBuffer("");
      StringBuffer sBuff2 = new StringBuffer();


      lSum = 0;

      int iLength = sTemp.length();

      for(int i = 0; i < iLength; i++)
      {
        c = sTemp.charAt(i);

        // The two nested ifs skip a character only when it is neither a letter nor a digit.
        // Spaces, punctuation and hyphens add nothing to the value.
        if(c < 'A' || c > 'Z')
        if(c < '0' || c > '9')
        continue;

            if(c >= 'A' && c <= 'I')
            {
                iValue = (c - 65) + 1;
                sBuff.append(ZERO);

            }
            else
            if(c > 'I' && c <= 'Z')
                iValue = (c - 65) + 1;
            else
            if(c >= '0' && c <= '9')
            {
                iValue = c - 48;
                sBuff.append(ZERO);
            }

        sBuff.append(iValue);

        // Each term is at most 26 * 26 = 676. For example, "A1" gives "01" + "01" and a sum of 1 +
        // 1, so the value is "0101-2".
        lSum += iValue * iValue;
      }

      sBuff2.append(sBuff);
      sBuff2.append(HYPHEN);
      sBuff2.append(lSum);

      return sBuff2.toString();

   }

   public static void main(String args[])
   {
      // This expects at least one argument. With none, args[0] throws
      // ArrayIndexOutOfBoundsException.
      System.out.println("Name  :" + args[0]);
      System.out.println("Value :" + getEncryptedValue(args[0]));
   }

}
