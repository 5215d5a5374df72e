package oracle.help.common.util;

import java.util.ResourceBundle;

/**
 * The version string shown by the About box.
 */
public class Version
{
	private Version()
	{
	}

	/**
	 * @return "Version", the version number from the jar manifest if there is
	 *         one, and the release stage, in the help locale
	 */
	public static String getVersion()
	{
		ResourceBundle rb = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, LocaleUtils.getLocale());
		// This is null when the package's manifest declares no implementation version, and the
		// number is then left out.
		String number = Version.class.getPackage().getImplementationVersion();
		String version = rb.getString("version.start");

		if (number != null)
			version += " " + number;
		// Both keys must be in the bundle. A missing one throws MissingResourceException, whereas
		// menu labels fall back to the key.
		return version + " " + rb.getString("version.production");
	}

	private static final String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
