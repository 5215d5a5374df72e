package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A thread-safe wrapper class around java.util.ResourceBundle.  This
 * ResourceBundle wrapper automatically loads the resource bundle that
 * contains the calls in the OUI Runtime package.  It allows a caller
 * to easily get the value associated to a key without worrying about
 * understanding resource bundles.
 */
public class OiixResourceBundle
{
    /**
     * Loaded when the class initialises. If the bundle cannot be found, the class fails to
     * initialise.
     */
    private static ResourceBundle  s_rb   = ResourceBundle.getBundle("oracle.sysman.oii.oiir.OiirRuntimeRes");
    /**
     * Created on first use by getEnglishBundle, and null until then.
     */
    private static ResourceBundle  s_enrb = null;
    
    /**
     * Gets the String value associated with the specified key.
     *
     * @param key The key to check what value it resolves to
     * @return The String value resolved by the key. Falls back to the English
     *         bundle, and to the key itself if it is not found there either
     */
    public static synchronized String getString(String key)
    {
        try
        {
            return s_rb.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A key missing from the current locale is looked up in the English bundle before
            // falling back to the key itself.
            return getEnglishString(key);
        }
    }

    /**
     * Gets the String value associated with the specified key, formatted
     * with the given arguments.
     * 
     * @param key The key to check what value it resolves to
     * 
     * @return The formatted String value resolved by the key. The key itself
     * if the value cannot be formatted
     */
    public static synchronized String getString(String key, Object[] args)
    {
    	// Starts as the key, so a pattern MessageFormat rejects yields the bare key rather than an
    	// exception.
    	String result = key;
    	
    	try {
    		// getString(key) never throws MissingResourceException, so an unknown key is formatted
    		// as its own pattern.
    		result = MessageFormat.format(getString(key), args);
    	}
    	catch(IllegalArgumentException ile){
    		// keep the key as the result
    	}
    	
    	return result;
    }

    /**
     * Gets the Object value associated with the specified key.
     *
     * @param key The key to check what value it resolves to
     * @return The Object resolved by the key. Falls back to the English
     * 		   string, and to the key itself if it is not found there either
     */
    public static synchronized Object getObject(String key)
    {
        try
        {
            return s_rb.getObject(key);
        }
        catch (MissingResourceException e)
        {
            // Falls back to an English String even though the call asked for an Object.
            return getEnglishString(key);
        }
    }

    /**
     * Gets the Object value associated with the specified key.
     *
     * @param key The key to check what value it resolves to
     * @param defaultValue The default value to be returned if a
     *                     MissingResourceException is thrown
     * @return The Object value associated with the specified key. If there is
     * 		   an exception, the specified default value will be returned. 
     */
    public static synchronized Object getObject(String key, Object defaultValue)
    {
        try
        {
            try
            {
                return s_rb.getObject(key);
            }
            catch (MissingResourceException e)
            {
                return getEnglishBundle().getObject(key);
            }
        }
        catch (MissingResourceException e)
        {
            return defaultValue;
        }
    }
    
    public static String getString(String key, String defaultValue)
    {
        return ((String)getObject(key, defaultValue));
    }

    /**
     * Gets the ResourceBundle that was constructed by default.
     *
     * NOTE: A separate ResourceBundle must be created if you are wishing
     * to get a ResourceBundle for a resource bundle that is not the default
     * one in this class.
     *
     * @return The ResourceBundle that was constructed from the default
     * resource bundle
     */
    public static ResourceBundle getBundle()
    {
        return s_rb;
    }
    
    
    /**
     * Gets the English version of the ResourceBundle that was constructed by default.
     *
     * NOTE: A separate ResourceBundle must be created if you are wishing
     * to get a ResourceBundle for a resource bundle that is not the default
     * one in this class.
     *
     * @return The ResourceBundle that was constructed from the default
     * resource bundle in english
     */
    public static ResourceBundle getEnglishBundle()
    {
        // The English bundle is looked up once and then reused. OiixLanguage.ENGLISH selects its
        // locale.
        if (s_enrb==null) s_enrb=  ResourceBundle.getBundle("oracle.sysman.oii.oiir.OiirRuntimeRes", OiixLanguage.ENGLISH);
        return s_enrb;
    }
    
    /**
     * Returns the String from the English ResourceBundle.
     * 
     * @param key The key to check what value it resolves to
     */
    private static String getEnglishString(String key)
    {
         String result = key; 
         try
         {
             result = getEnglishBundle().getString(key);
         }
         catch (MissingResourceException e)
         {
            result = key;
         }

         return result;
    }
    
    
    /**
     * Set the locale for the resource bundle
     * @param locale
     */
    public static void setLocale(Locale locale)
    {
    	// Replaces the shared bundle, so every later lookup uses the new locale. It is not
    	// synchronized, unlike the getters.
    	s_rb = ResourceBundle.getBundle("oracle.sysman.oii.oiir.OiirRuntimeRes", locale);
    }
}
