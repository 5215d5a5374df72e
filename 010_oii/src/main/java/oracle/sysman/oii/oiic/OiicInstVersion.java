/*
 * Reads installer version data from the OUIVersion resource bundle on first use and caches it in
 * static fields, then builds a localized version string from the installer version and release
 * level. Any getter that finds its field unset calls loadVersion, which fills every field at once,
 * so later getters return the cached values.
 */
package oracle.sysman.oii.oiic;

import java.util.ResourceBundle;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiicInstVersion
{
  private static OiiiVersion s_oInstVersion = null;
  private static OiiiVersion s_oDeInstVersion = null;
  private static OiiiVersion s_oInvMinInstVersion = null;
  private static String s_sReleaseLevel = null;
  private static OiiiVersion s_oCompatibleInstVer = null;

  private static String s_oVersionString;
  private static String s_sOuiVersionForOuica = null;

  //Returns the installer version.
  public static final OiiiVersion getInstallerVersion()
  {
    if (s_oInstVersion == null)
    {
      loadVersion();
    }
    return s_oInstVersion;
  }

  /*
   * Returns the minimum installer version required for deinstallation of components.
   */
  public static final OiiiVersion getInstallerVersionForDeInstall()
  {
    if (s_oDeInstVersion == null)
    {
      loadVersion();
    }
    return s_oDeInstVersion;
  }

  public static final String getReleaseLevel()
  {
    if (s_sReleaseLevel == null)
    {
      loadVersion();
    }
    return s_sReleaseLevel;
  }

  public static final OiiiVersion getInventoryMinInstVersion()
  {
    if (s_oInvMinInstVersion == null)
    {
      loadVersion();
    }
    return s_oInvMinInstVersion;
  }

  public static OiiiVersion getCompatibleInstallerVersion()
  {
    if (s_oCompatibleInstVer == null)
    {
      loadVersion();
    }
    return s_oCompatibleInstVer;
  }

  /**
   * ResourceBundle.getBundle throws MissingResourceException when the bundle is absent, and
   * getString does the same for a missing key, leaving the fields assigned before that key already
   * set.
   */
  private static void loadVersion()
  {
    ResourceBundle res = ResourceBundle.getBundle("OUIVersion");
    s_oInstVersion = new OiiiVersion(res.getString("INSTALLER_VERSION"));
    s_oDeInstVersion = new OiiiVersion(res.getString("MIN_INSTALLER_VERSION_FOR_DEINSTALL"));
    s_oInvMinInstVersion = new OiiiVersion(res.getString("INVENTORY_MIN_OUI_VERSION"));
    s_oCompatibleInstVer = new OiiiVersion(res.getString("COMPATIBLE_OUI_VERSION"));
    s_sReleaseLevel = res.getString("RELEASE_LEVEL");

    // OUI version reported for OUICA
    s_sOuiVersionForOuica = res.getString("OUI_VERSION_FOR_OUICA"); 
  }

  public static String getVersionString()
  {
    if (s_oVersionString != null)
    {
      return s_oVersionString;
    }
    else
    {
      String sRLevel = getReleaseLevel();
      String[] sArray = new String[]  { getInstallerVersion().toString(), "" };
      String sOUIVersion;
      
      // A PRODUCTION release uses its own message with an empty second argument; any other level,
      // say BETA, puts the text found under S_RLEVEL_BETA in the second argument.
      boolean isProductionVersion = sRLevel.equals("PRODUCTION");
      if (isProductionVersion)
        sOUIVersion = OiixResourceBundle.getString("S_OUI_VERSION_PRODUCTION");
      else
      {
        sOUIVersion = OiixResourceBundle.getString("S_OUI_VERSION");
        String sRLevelString = OiixResourceBundle.getString("S_RLEVEL_" + sRLevel);
        sArray[1] = sRLevelString;
      }
      
      // The text found above is passed as the key of a second lookup with the version and level
      // text as arguments, and the result is cached for later calls.
      s_oVersionString = OiixResourceBundle.getString(sOUIVersion,sArray);
    }
    return s_oVersionString;
  }
  
  public static String getOUIVersionForOuica()
  {
    if ( s_sOuiVersionForOuica == null)
    {
    }
    return s_sOuiVersionForOuica;  
  }
}
