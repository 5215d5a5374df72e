package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A thread-safe wrapper around one named ResourceBundle, as OiixResourceBundle is
 * for the installer's own bundle: a missing key gives the English value, then
 * the key itself.
 */
public class OiixBaseResourceBundle {
  private String m_bundleName;
  private ResourceBundle m_rb;
  private ResourceBundle m_enrb;

  public OiixBaseResourceBundle(String bundleName) {
    m_bundleName = bundleName;
    // Throws MissingResourceException when no bundle of that name is found.
    m_rb = ResourceBundle.getBundle(bundleName);
  }

  public synchronized void setLocale(Locale locale) {
    // The English fallback loaded earlier is kept across locale changes.
    m_rb = ResourceBundle.getBundle(m_bundleName, locale);
  }

  public synchronized String getString(String key) {
    return getString(key, key);
  }

  public synchronized String getString(String key, String defaultVal) {
    Object obj = getObject(key, defaultVal);
    // Null only when defaultVal is null and neither bundle has the key.
    return (obj == null) ? null : obj.toString();
  }

  public synchronized String getString(String key, Object[] args) {
    String result = key;
    try {
      // A missing key is used itself as the pattern; a pattern MessageFormat rejects gives back
      // the bare key.
      result = MessageFormat.format(getString(key), args);
    } catch (IllegalArgumentException e) {
      // keep the key as the result
    }
    return result;
  }

  public synchronized Object getObject(String key) {
    return getObject(key, key);
  }

  public synchronized Object getObject(String key, Object defaultVal) {
    try {
      return m_rb.getObject(key);
    } catch (MissingResourceException e) {
      try {
        // The English bundle is loaded once, on the first key missing from the current bundle.
        if (m_enrb == null)
          m_enrb = ResourceBundle.getBundle(m_bundleName, Locale.ENGLISH);
        return m_enrb.getObject(key);
      } catch (MissingResourceException e2) {
        return defaultVal;
      }
    }
  }
}
