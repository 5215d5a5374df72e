/*
 * Serves component strings from a CompRes resource bundle held in one static field. getString and
 * getObject build a default-locale bundle on first use unless setJarBundle has already supplied
 * one, which then applies to every instance. getLanguageBundle loads CompRes for a given locale,
 * and getJarBundle returns null.
 */
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixCompJarResourceIF;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;

public class OiCompJarResourceBundle implements OiixCompJarResourceIF
 {
   
   public static OiixJarResourceBundle s_rb = null;
   public ResourceBundle getJarBundle()
   {
     return null;
   }
   
   private static void loadBundle()
   {
	   s_rb = new OiixJarResourceBundle();
      s_rb.addResourceBundle(ResourceBundle.getBundle("CompRes"));
   }
   
  
   public ResourceBundle getLanguageBundle(Locale oLoc)
   {
      return ResourceBundle.getBundle("CompRes",oLoc);
   }
   
   public void setJarBundle(OiixJarResourceBundle rb_in)
   {
      s_rb = rb_in;
   }
   
   public static String getString(String sKey)
  {
	 if(s_rb == null)
	 loadBundle();
     return s_rb.getString(sKey);
  }
  
  public static Object getObject(String sKey)
  {
	 if(s_rb == null)
	 loadBundle();
     return s_rb.getObject(sKey);
  }
  
 }
