/*
 * Static access to localized messages from the OUICARes bundle, which is created once when the
 * class loads. Every lookup delegates to the shared OiixBaseResourceBundle; the array form fills
 * placeholders with the given values. The getObject methods are instance methods, unlike the rest.
 */
package oracle.sysman.oic.common;

import java.util.Locale;

import oracle.sysman.oii.oiix.OiixBaseResourceBundle;

public class ResourceBundleManager
{
    private static OiixBaseResourceBundle _resourceBundle;

    static
    {
        _resourceBundle = new OiixBaseResourceBundle(
            "oracle.sysman.oic.common.i18n.OUICARes");
    }

    public static String getString(String key)
    {
        return _resourceBundle.getString(key);
    }

    public static String getString(String key, String defaultVal)
    {
        return _resourceBundle.getString(key, defaultVal);
    }

    public static String getString(String key, Object[] args)
    {
        return _resourceBundle.getString(key, args);
    }

    synchronized public Object getObject(String key)
    {
        return _resourceBundle.getObject(key);
    }

    synchronized public Object getObject(String key, Object defVal)
    {
        return _resourceBundle.getObject(key, defVal);
    }

    public static void setLocale(Locale locale)
    {
        _resourceBundle.setLocale(locale);
    }
}
