/*
 * Fetches strings from the libRes resource bundle; for a missing key it returns the key itself
 * instead of throwing.
 */
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiActionFileRes 
{
   static ResourceBundle rb = ResourceBundle.getBundle( "libRes" );

   public static String getString( String key ) 
   {
      String result = "";
	  
      try {
         // For "x_desc" it tries "x_desc_runtime" first, then "x_desc".
         if ( key.endsWith( "_desc" ) ) {
            try {
               result = rb.getString( key + "_runtime" );
            }
            catch ( MissingResourceException ex ) {
               result = rb.getString( key );
	    }
         } 
         else 
         {
            result = rb.getString( key );
         }
      }
      catch ( MissingResourceException ex ) {
         result = key;
      }
      return result;
   }
}
