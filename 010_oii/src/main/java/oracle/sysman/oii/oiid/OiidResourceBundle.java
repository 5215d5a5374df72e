package oracle.sysman.oii.oiid;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Allows the access to resources within deftime.
 */
public class OiidResourceBundle {

    /**
     * Reference to resource bundle.
     */
    private static ResourceBundle s_rb = 
        ResourceBundle.getBundle("oracle.sysman.oii.oiid.OiidDeftimeRes");

    /**
     * Gets a string for a given key from this resource
     * bundle. Returns key if key is not found.
     */
    public static synchronized String getString(String key) {

        // A missing key never throws to the caller. The key is logged to standard error and
        // returned as the text, so a caller shows the raw key instead of failing.
        try {
            return s_rb.getString(key);
        } catch (MissingResourceException e) {
            System.err.println("Could not find resource for:"+ key);
            return key;
        }
    }

    /**
     * Gets an object for a given key from this 
     * resource bundle. Returns key if key is not found.
     */
    public static synchronized Object getObject(String key) {
        // This method follows the same rule as getString: a missing key is logged and the key
        // string itself is returned as the value.
        try {
            return s_rb.getObject(key);
        } catch (MissingResourceException e) {
            System.err.println("Could not find resource for:"+ key);
            return key;
        }
    }

    /**
     * Gets an object for a given key from this 
     * resource bundle.
     */    
    public static synchronized Object getObject(String key, Object deflt) {
        
        Object oValue;
        
        try {
            // The bundle is asked directly, so a missing key throws here and the supplied
            // default is returned instead.
            oValue = s_rb.getObject(key);
        } catch(MissingResourceException e) {
            oValue = deflt;
        }
        
        return oValue;
    }
    
    /**
     * Convenience method for getting string.
     */
    public static String getString(String key, String deflt) {
        return (String)getObject(key, deflt);
    }
    
    /**
     * Used to get underlying resource bundle.
     */
    public static ResourceBundle getBundle() {
        // This returns the bundle current at the time of the call. A bundle obtained before a
        // later setLocale keeps the old locale.
        return s_rb;
    }

    /**
     * Tells this class what locale to use.
     */
    public static void setLocale(Locale loc) {
        // Later lookups through this class use the bundle for the new locale. Any bundle reference
        // handed out earlier is not updated.
        s_rb = ResourceBundle.getBundle("oracle.sysman.oii.oiid.OiidDeftimeRes",
                                        loc);
    }
}
