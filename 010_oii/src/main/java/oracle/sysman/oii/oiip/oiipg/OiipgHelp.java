package oracle.sysman.oii.oiip.oiipg;

import java.util.Locale;

import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * 
 * This is a platform dependent class to return OS specified encodings For
 * example telling HelpTool which encoding to translate the help file into
 */
public class OiipgHelp {

	/**
	 * Returns the Encoding that we need to use based on Locale default locale
	 * for a particular platform .
	 */
	public static final String getHelpEncoding() {
		int plat = OiixPlatform.getCurrentPlatform();
		String helpEnc = null;

		// Only platforms 453 and 30 get an encoding; all others, and other locales on 453, return
		// null.
		if (plat == 453) {
			Locale curLocale = OiixLanguage.getDefaultLocale();
			if (curLocale.getLanguage().equals(
					OiixLanguage.JAPANESE.getLanguage())) {
				helpEnc = "Shift_JIS";
			}
			else if (curLocale.getLanguage().equals(
					OiixLanguage.TR_CHIN.getLanguage())
					&& curLocale.getCountry().equals(
							OiixLanguage.TR_CHIN.getCountry())) {
				helpEnc = "Big5";
			}

		}
		else if (plat == 30) {

			helpEnc = "8859_1";

		}
		return helpEnc;
	}
}
