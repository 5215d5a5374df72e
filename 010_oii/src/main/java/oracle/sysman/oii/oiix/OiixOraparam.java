package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * The installer's settings from oraparam.ini, found in the directory it was
 * started from (oracle.installer.startup_location). Values of the main section
 * [Oracle] are read when no section is named. A missing file gives the defaults.
 */
public class OiixOraparam {
  private static final String ORAPARAM_FILE = "oraparam.ini";
  private static final String MAIN_SECTION = "Oracle";

  /**
   * Read once and cached. Changing the startup property after first use has no effect.
   */
  private static OiixIniFile s_iniFile = null;

  private static synchronized OiixIniFile getIniFile() {
    if (s_iniFile == null) {
      // Without the property, the current directory is used.
      String dir = System.getProperty("oracle.installer.startup_location", ".");
      s_iniFile = new OiixIniFile(new File(dir, ORAPARAM_FILE).getPath());
    }
    return s_iniFile;
  }

  public static String getOraparamProfileString(String key, String dflt) {
    return getOraparamProfileString(MAIN_SECTION, key, dflt);
  }

  public static String getOraparamProfileString(String section, String key, String dflt) {
    try {
      // An unreadable file gives the default.
      return getIniFile().getProfileString(section, key, dflt);
    } catch (IOException e) {
      return dflt;
    }
  }

  /** A list value ({"a","b"}), or the default. */
  public static String[] getOraparamProfileStringList(String section, String key, String[] dflt) {
    try {
      return getIniFile().getProfileStringList(section, key, dflt);
    } catch (IOException e) {
      return dflt;
    }
  }

  /** The keys of a section (empty when the section is missing). */
  public static Vector getOraparamSectionVarNames(String section) {
    Vector names = null;
    try {
      names = getIniFile().getVarsInSection(section);
    } catch (IOException e) {
      // no file: no keys
    }
    // Never null.
    return (names == null) ? new Vector() : names;
  }

  private static boolean getBoolean(String key, boolean dflt) {
    String val = getOraparamProfileString(key, null);
    // Missing or blank gives the default. Any value other than TRUE (any case) is false, so "yes"
    // is false.
    if (val == null || val.trim().length() == 0)
      return dflt;
    return val.trim().equalsIgnoreCase("TRUE");
  }

  /** Build numbers count only when the stage sets USE_BUILD_NUMBER (a stage that is no release). */
  public static boolean canIgnoreBuildNumber() {
    // Inverted: an unset key returns true.
    return !getBoolean("USE_BUILD_NUMBER", false);
  }

  public static boolean isApplTopStage() {
    return getBoolean("APPLTOP_STAGE", false);
  }

  /** True when the installer runs from a copy of itself made in the scratch path. */
  public static boolean isBootstrapMode() {
    return getBoolean("BOOTSTRAP", false);
  }

  public static boolean showVersion() {
    return getBoolean("SHOW_VERSION", true);
  }

  public static boolean runRecommendedConfigToolsFirst() {
    return getBoolean("RUN_RECOMMENDED_TOOLS_FIRST", true);
  }

  /** 1 always shows the host name, 2 shows it under conditions, other values hide it. */
  public static int getShowHostNameValue() {
    try {
      // Surrounding spaces are allowed, so " 2 " gives 2. A non-number gives 0, which hides the
      // name.
      return Integer.parseInt(getOraparamProfileString("SHOW_HOSTNAME", "0").trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The config-assistant script to run after the config tools, or null. */
  public static String getOuicaScriptName() {
    return getOraparamProfileString("OUICA", null);
  }

  public static boolean isRegisterBeforeUse() {
    return getBoolean("REGISTER_BEFORE_USE", false);
  }

  public static String getRegistrationKeyword() {
    // Defaults to "" rather than null, unlike OUICA.
    return getOraparamProfileString("REGISTRATION_KEYWORD", "");
  }

  public static String getRegistrationURL() {
    return getOraparamProfileString("REGISTRATION_URL", "");
  }

  /** The clusterware component {name, version} the stage names (CLUSTERWARE), or null. */
  public static String[] getClusterwareInfo() {
    // Null when the key is absent.
    return getOraparamProfileStringList(MAIN_SECTION, "CLUSTERWARE", null);
  }
}
