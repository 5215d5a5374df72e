package oracle.sysman.oii.oiix;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.WeakHashMap;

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

  private Vector m_bundles = new Vector();

  /** The loader each extracted bundle came through; a properties-file bundle's class doesn't tell it. */
  private static Map s_loaders = Collections.synchronizedMap(new WeakHashMap());

  public OiixJarResourceBundle() {
  }

  public OiixJarResourceBundle(ResourceBundle rb) {
    addResourceBundle(rb);
  }

  public void addResourceBundle(ResourceBundle rb) {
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
    return (obj instanceof String) ? (String)obj : key;
  }

  /**
   * The value of the key in the English (base) version of the bundles, without falling back to
   * the default locale's bundle.
   */
  public String getEnglishString(String key) {
    for (int i = 0; i < m_bundles.size(); i++) {
      ResourceBundle rb = (ResourceBundle)m_bundles.elementAt(i);
      try {
        ClassLoader loader = (ClassLoader)s_loaders.get(rb);
        ResourceBundle en = ResourceBundle.getBundle(rb.getBaseBundleName(), Locale.ENGLISH,
          (loader != null) ? loader : rb.getClass().getClassLoader(),
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
        return en.getString(key);
      } catch (RuntimeException e) {
        // not in this bundle (or the bundle has no base name)
      }
    }
    return getString(key);
  }

  /** The CompRes bundle of a component's resource jar. */
  public static ResourceBundle extractCompResBundle(String resJarLoc) throws java.io.IOException {
    OiixJarClassLoader loader = OiixJarClassLoader.createLoader(resJarLoc, true, true);
    return loadedBy(ResourceBundle.getBundle(COMP_RES_BUNDLE, Locale.getDefault(), loader), loader);
  }

  /** Notes the loader a bundle came through, for getEnglishString; returns the bundle. */
  private static ResourceBundle loadedBy(ResourceBundle rb, ClassLoader loader) {
    if (rb != null)
      s_loaders.put(rb, loader);
    return rb;
  }

  /**
   * Hands the bundle to the component's own resource class (OiCompJarResourceBundle
   * in its jar), so its scripts find their strings; returns the bundle.
   */
  public static OiixJarResourceBundle setInternalCompResBundle(OiixJarClassLoader loader,
                                                               ResourceBundle compRes)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    OiixJarResourceBundle rb = new OiixJarResourceBundle(compRes);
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
      if (res instanceof OiixCompJarResourceIF)
        return loadedBy(((OiixCompJarResourceIF)res).getLanguageBundle(loc),
                        res.getClass().getClassLoader());
    }
    return loadedBy(ResourceBundle.getBundle(resBundleClass, loc, loader), loader);
  }
}
