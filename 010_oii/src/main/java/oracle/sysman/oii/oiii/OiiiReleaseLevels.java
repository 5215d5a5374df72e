/*
 * Maps release levels between integer IDs 0 to 3, their English names and localized display
 * strings. getReleaseLevelID parses a name, and getReleaseLevelName and getReleaseLevelString go
 * the other way after validateReleaseLevel checks the ID against the supported array. Unknown
 * names or IDs raise OiixEnumException with the localized S_RLEVEL_RANGE message, except in
 * getReleaseLevelString, which catches every exception and returns a fallback string.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;

import oracle.sysman.oii.oiix.OiixEnumException;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Enum class to enumerate valid release levels.
 */

public class OiiiReleaseLevels implements Serializable {

   // release level IDs
   public static final int PRODUCTION = 0;
   public static final int BETA = 1;
   public static final int ALPHA = 2;
   public static final int DEVELOPMENT = 3;
   public static final int DEFAULT_RLEVEL = 0;

   // i18n strings
   private static final String S_RLEVEL_PRODUCTION_ID = "S_RLEVEL_PRODUCTION";
   private static final String S_RLEVEL_BETA_ID = "S_RLEVEL_BETA";
   private static final String S_RLEVEL_ALPHA_ID = "S_RLEVEL_ALPHA";
   private static final String S_RLEVEL_DEVELOPMENT_ID = "S_RLEVEL_DEVELOPMENT";
   public static final String S_RLEVEL_PRODUCTION = "Production";
   public static final String S_RLEVEL_BETA = "Beta";
   public static final String S_RLEVEL_ALPHA = "Alpha";
   public static final String S_RLEVEL_DEVELOPMENT = "Development";

   /**
    * validateReleaseLevel accepts exactly the values in this array, so a new level must be added
    * here as well as to the switches below.
    */
   static final int s_SupportedReleaseLevels[] = {PRODUCTION, BETA, ALPHA,
                                                  DEVELOPMENT};

   public static final int RLEVEL_COUNT = s_SupportedReleaseLevels.length;

   public static int getReleaseLevelID(String name) throws OiixEnumException {
      int releaseLevel;

      // Matching ignores case and an empty name counts as production: "" and "PRODUCTION" both
      // give 0, "beta" gives 1.
      if ((name.length() == 0) || (name.equalsIgnoreCase(S_RLEVEL_PRODUCTION))) {
         releaseLevel = PRODUCTION;
      } else if (name.equalsIgnoreCase(S_RLEVEL_BETA)) {
         releaseLevel = BETA;
      } else if (name.equalsIgnoreCase(S_RLEVEL_ALPHA)) {
         releaseLevel = ALPHA;
      } else if (name.equalsIgnoreCase(S_RLEVEL_DEVELOPMENT)) {
         releaseLevel = DEVELOPMENT;
      } else {
         String message = OiixResourceBundle.getString("S_RLEVEL_RANGE",
                                                       new Object[] { name });

         throw new OiixEnumException(message);
      }

      return releaseLevel;
   }

   public static String getReleaseLevelName(int level)
                                     throws OiixEnumException {
      String name = S_RLEVEL_PRODUCTION;
      // Validation runs before the switch, so an unsupported level throws here and the default
      // branch is never reached with a bad value.
      validateReleaseLevel(level);

      switch (level) {

      case PRODUCTION:
         name = S_RLEVEL_PRODUCTION;
         break;

      case BETA:
         name = S_RLEVEL_BETA;
         break;

      case ALPHA:
         name = S_RLEVEL_ALPHA;
         break;

      case DEVELOPMENT:
         name = S_RLEVEL_DEVELOPMENT;
         break;

      default:
         break;
      }

      return name;
   }

   /**
    * Any failure returns what name holds at that point: "" when validation fails (e.g. level 7),
    * or the bare key when the bundle lookup throws.
    */
   public static String getReleaseLevelString(int level) {
      String name = "";

      try {
         validateReleaseLevel(level);

         switch (level) {

         case PRODUCTION:
            name = S_RLEVEL_PRODUCTION_ID;
            break;

         case BETA:
            name = S_RLEVEL_BETA_ID;
            break;

         case ALPHA:
            name = S_RLEVEL_ALPHA_ID;
            break;

         case DEVELOPMENT:
            name = S_RLEVEL_DEVELOPMENT_ID;
            break;

         default:
            break;
         }

         return OiixResourceBundle.getString(name);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return name;
   }

   public static void validateReleaseLevel(int level)
                                     throws OiixEnumException {
      boolean isOK = false;

      for (int i = 0; i < s_SupportedReleaseLevels.length; i++) {

         if (level == s_SupportedReleaseLevels[i]) {
            isOK = true;
            break;
         }
      }

      if (!isOK) {
         // The message argument is the rejected numeric level, not a name.
         String message = OiixResourceBundle.getString("S_RLEVEL_RANGE",
                                                       new Object[]{new Integer(level)});

         throw new OiixEnumException(message);
      }
   }

   public static int DefaultReleaseLevel() {
      return DEFAULT_RLEVEL;
   }

   public static boolean DisplayReleaseLevel(int level) {
      // Only non-production levels are flagged for display: 1 (Beta) gives true, 0 gives false.
      return ((level != PRODUCTION) ? true : false);
   }

   public static int[] getReleaseLevels() {
      // Returns the same array that validateReleaseLevel scans, not a copy.
      return s_SupportedReleaseLevels;
   }
}
