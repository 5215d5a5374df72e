package oracle.sysman.oii.oiix;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * The suffixes a localized resource may carry, most specific first, as
 * ResourceBundle searches them: for fr_CA "_fr_CA", "_fr", then "".
 */
public class OiixResourceVariants {

  public static Enumeration genResourceVariants() {
    return genResourceVariants(Locale.getDefault());
  }

  public static Enumeration genResourceVariants(Locale loc) {
    return genResourceVariants(new Locale[] { loc });
  }

  /** The variants of each locale in turn, each variant once, "" last. */
  public static Enumeration genResourceVariants(Locale[] locs) {
    Vector variants = new Vector();
    for (int i = 0; locs != null && i < locs.length; i++) {
      Locale loc = locs[i];
      String lang = loc.getLanguage();
      String country = loc.getCountry();
      String variant = loc.getVariant();
      // A variant suffix is produced only together with a country; a locale with a variant but no
      // country contributes just "_lang".
      if (lang.length() > 0 && country.length() > 0 && variant.length() > 0)
        addVariant(variants, "_" + lang + "_" + country + "_" + variant);
      if (lang.length() > 0 && country.length() > 0)
        addVariant(variants, "_" + lang + "_" + country);
      if (lang.length() > 0)
        addVariant(variants, "_" + lang);
    }
    // "" always comes last and once, even for a null or empty array.
    variants.addElement("");
    return variants.elements();
  }

  private static void addVariant(Vector variants, String variant) {
    // The first position is kept. For {fr_CA, fr_FR} this gives "_fr_CA", "_fr", "_fr_FR", "".
    if (!variants.contains(variant))
      variants.addElement(variant);
  }
}
