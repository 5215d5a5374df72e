package oracle.sysman.oii.oiix;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The strings of a component: one or more ResourceBundles searched in the order
 * they were added. A key found in none of them gives the key itself, as
 * OiixResourceBundle does.
 */
public class OiixJarResourceBundle {
  /** The class a component jar carries to be handed its resource bundle. */
  private static final String COMP_RESOURCES_CLASS = "OiCompJarResourceBundle";

  /** The bundle inside a component's resource jar. */
  private static final String COMP_RES_BUNDLE = "CompRes";

  /**
   * Searched in the order added; the first bundle that holds the key wins.
   */
  private Vector m_bundles = new Vector();

  public OiixJarResourceBundle() {
  }

  public OiixJarResourceBundle(ResourceBundle rb) {
    addResourceBundle(rb);
  }

  public void addResourceBundle(ResourceBundle rb) {
    // Null bundles are dropped, so a null constructor argument gives a bundle that returns every
    // key unchanged.
    if (rb != null)
      m_bundles.addElement(rb);
  }

  public Object getObject(String key) {
    for (int i = 0; i < m_bundles.size(); i++) {
      try {
        return ((ResourceBundle)m_bundles.elementAt(i)).getObject(key);
      } catch (MissingResourceException e) {
        // try the next bundle
      }
    }
    return key;
  }

  public String getString(String key) {
    Object obj = getObject(key);
    // A value that is not a String gives the key as well.
    return (obj instanceof String) ? (String)obj : key;
  }

  /** The value of the key in the English (base) version of the bundles. */
  public String getEnglishString(String key) {
    for (int i = 0; i < m_bundles.size(); i++) {
      ResourceBundle rb = (ResourceBundle)m_bundles.elementAt(i);
      try {
        // getBaseBundleName may be null. Any RuntimeException, including that case, moves on to
        // the next bundle and finally to getString in the current locale.
        ResourceBundle en = ResourceBundle.getBundle(rb.getBaseBundleName(), Locale.ENGLISH,
                                                     rb.getClass().getClassLoader());
        return en.getString(key);
      } catch (RuntimeException e) {
        // not in this bundle (or the bundle has no base name)
      }
    }
    return getString(key);
  }

  /** The CompRes bundle of a component's resource jar. */
  public static ResourceBundle extractCompResBundle(String resJarLoc) throws java.io.IOException {
    // A shared local-load-only loader finds CompRes in this jar before the parent. If a shared
    // loader for the jar already exists, its setting is the one used.
    OiixJarClassLoader loader = OiixJarClassLoader.createLoader(resJarLoc, true, true);
    return ResourceBundle.getBundle(COMP_RES_BUNDLE, Locale.getDefault(), loader);
  }

  /**
   * Hands the bundle to the component's own resource class (OiCompJarResourceBundle
   * in its jar), so its scripts find their strings; returns the bundle.
   */
  public static OiixJarResourceBundle setInternalCompResBundle(OiixJarClassLoader loader,
                                                               ResourceBundle compRes)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    OiixJarResourceBundle rb = new OiixJarResourceBundle(compRes);
    // Needs a public no-argument constructor. An instance that is not an OiixCompJarResourceIF is
    // made but not handed the bundle.
    Object res = loader.loadClass(COMP_RESOURCES_CLASS).newInstance();
    if (res instanceof OiixCompJarResourceIF)
      ((OiixCompJarResourceIF)res).setJarBundle(rb);
    return rb;
  }

  /**
   * The bundle of a staged component in one language: through its resources class
   * (an OiixCompJarResourceIF) when it names one, else the named bundle; no locale is the
   * default one.
   */
  public static ResourceBundle extractLanguageBundle(OiixJarClassLoader loader,
                                                     String resBundleClass, Locale loc,
                                                     String resClass)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    if (loc == null)
      loc = Locale.getDefault();
    if (resClass != null) {
      Object res = loader.loadClass(resClass).newInstance();
      // A resClass that is not an OiixCompJarResourceIF falls back to the named bundle.
      if (res instanceof OiixCompJarResourceIF)
        return ((OiixCompJarResourceIF)res).getLanguageBundle(loc);
    }
    return ResourceBundle.getBundle(resBundleClass, loc, loader);
  }
}
