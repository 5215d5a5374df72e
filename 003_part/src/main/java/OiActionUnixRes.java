import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Resource file reader for localised text
public class OiActionUnixRes {
	/**
	 * Loaded once when the class initialises; a missing base bundle makes that initialisation
	 * fail, so every later call fails with it.
	 */
	static ResourceBundle rb = ResourceBundle.getBundle("libRes");

	// Returns the resource string for the key, or the key itself if there is none.
	// Keys ending in "_desc" prefer their "_runtime" variant when one exists.
	public static String getString(String tag) {
		String result = "";

		try {
			if(tag.endsWith("_desc")) {
				try {
					// A hit here returns the "_runtime" variant, which may hold %placeholders%
					// instead of the plain text.
					tag += "_runtime";
					result = rb.getString(tag);
				}catch (MissingResourceException ex1) {
					// No runtime variant: fall back to the key without
					// the "_runtime" postfix.
					tag = tag.substring(0,tag.lastIndexOf("_runtime"));
					result = rb.getString(tag);
				}
			}
			else {
				result = rb.getString(tag);
			}
		}
		catch (MissingResourceException e) {
			// Returns the key itself, so a missing entry shows the raw key rather than failing the
			// caller.
			result = tag;
		}
		return(result);
	}
}
