package oracle.sysman.oii.oiiz;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class which provides a thin wrapper over the ResourceBundle object.
 */
public class OiizResourceBundle
{
    /**
     * Static and shared. setLocale replaces it for every caller.
     */
    private static ResourceBundle s_rb;

    // initialize
    static
    {
        s_rb = ResourceBundle.getBundle("oracle.sysman.oii.oiir.OiirBERes"); //$NON-NLS-1$
    }

    /**
     * Get the string for the given key
     */
    public synchronized static String getString(String strKey)
    {
        try
        {
            return s_rb.getString(strKey);
        }
        catch (MissingResourceException oMRE)
        {
            // A missing key returns the key itself, so callers never get null and never see
            // MissingResourceException.
            return strKey;
        }
    }

    /**
     * Get the object for the given key.
     * @param strKey key name to fetch resource from
     * @return the object if key exists, otherwise return the key
     */
    public synchronized static Object getObject(String strKey)
    {
			try {
				return s_rb.getObject(strKey);
			}
			catch(MissingResourceException oMRE) {
				return strKey;
			}
    }
	  /**
     * Get the object for the given key.
     * @param strKey key name to fetch resource from
     * @param oDefault object to return if the lookup fails
     * @return the object for the key
     */
    public static synchronized Object getObject(String strKey, Object oDefault) {
	try {
	    // Look up the bundle directly so a missing key reaches the catch and yields the default.
	    return s_rb.getObject(strKey);
	}
	catch(MissingResourceException oMRE) {
	    return oDefault;
	}
    }

    /**
     * Get the string for the given key and formats the string with substitution params.
     * @param strKey key name to fetch resource from
     * @param astrArgs array of arguments to plug-in into the resource value
     *
     * @return the formatted string if key exists, key otherwise.
     */
    public synchronized static String getString(String strKey, Object[] astrArgs)
    {
        String strKeyToUse;
        try
        {
            // getString(String) never throws MissingResourceException, so this catch is not
            // reached.
            strKeyToUse = getString(strKey);
        }
        catch (MissingResourceException oMRE)
        {
            strKeyToUse = strKey;
        }

        try
        {
            strKeyToUse = MessageFormat.format(strKeyToUse, astrArgs);
        }
        catch (IllegalArgumentException oMFE)
        {
            // The above format call might throw IllegalArgumentException
            // if strKeyToUse contains a pattern UNSUPPORTED for MessageFormat.
            strKeyToUse = strKey;
        }
        return strKeyToUse;
    }

	public static String getString(String strKey, String strDefaultValue) {
		// The cast works because a missing key yields the String default, but a non-String resource
		// would throw ClassCastException.
		return (String)getObject(strKey, strDefaultValue);
	}

	public static ResourceBundle getBundle() {
		return s_rb;
	}	

	/**
	 * Set langauge to use
	 */
	public static void setLocale(Locale locale) {
		s_rb = ResourceBundle.getBundle("oracle.sysman.oii.oiir.OiirBERes", locale); //$NON-NLS-1$
	}

}
