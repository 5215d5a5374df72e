import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixCompJarResourceIF;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;

/**
 * Gives access to the CompRes bundles. The default bundle is cached statically and loaded lazily
 * on first use.
 */
public class OiCompJarResourceLoader implements OiixCompJarResourceIF
{

    /**
     * Loaded with the JVM default locale at first access; later changes to the default locale do
     * not reload it.
     */
    private static ResourceBundle s_rb = null;

    /**
     * Returns the default resource bundle.
     *
     * @return  the default resource bundle.
     */
    public ResourceBundle getJarBundle(){

        // The check and load are not synchronized, so concurrent first calls may each load the
        // bundle, with the last assignment kept.
        if (s_rb == null)
            loadBundle();

        return s_rb;

    }
    /**
     * Loads the default resource bundle. THis is an internal method.
     *
     */
    private static void loadBundle()
    {
    	s_rb = ResourceBundle.getBundle("CompRes");
    }
    /**
     * Returns the language specific resource bundle.
     *
     * @param lang the Locale corresponding to the specific language
     *
     * @return the corresponding language resource bundle.
     */
    public ResourceBundle getLanguageBundle(Locale lang)
    {
       // Not cached; each call goes to ResourceBundle.getBundle, which keeps its own cache.
       return ResourceBundle.getBundle("CompRes",lang);
    }

    /**
     * This method does not set anything.
     */
    public void setJarBundle(OiixJarResourceBundle jarres)
    {
    }
    public static String getString(String s)
    {
        if(s_rb == null)
            loadBundle();
        // Throws MissingResourceException for an unknown key.
        return s_rb.getString(s);
    }

	public static Object getObject(String s)
	{
		if (s_rb == null)
		{
			loadBundle();
		}

		return s_rb.getObject(s);
	}

}
