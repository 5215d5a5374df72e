package oracle.help.common.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.util.StringUtils;

/**
 * Labels of the help windows' menus (bundle oracle.help.resource.MenuLabels,
 * where an ampersand marks the mnemonic letter) and menu items made from them.
 */
public class MenuUtils
{
	private MenuUtils()
	{
	}

	/**
	 * @param key a menu.* key of the MenuLabels bundle
	 * @return the label in the help locale, or the key if the bundle does not have it
	 */
	public static String getDefaultMenuLabel(String key)
	{
		try
		{
			// The bundle is looked up on every call in the current help locale, so a locale set
			// later applies to labels made afterwards.
			return ResourceBundle.getBundle(MENU_RESOURCE_BUNDLE, LocaleUtils.getLocale()).getString(key);
		}
		catch (MissingResourceException e)
		{
			// Falling back to the key shows the raw key, such as "menu.File", rather than failing
			// while the menu is built.
			return key;
		}
	}

	/**
	 * @param noMnemonic true to show the label without a mnemonic
	 */
	public static LWMenuItem createItem(String label, boolean noMnemonic)
	{
		LWMenuItem item = new LWMenuItem();

		setMenuAttributes(item, label, noMnemonic);
		return item;
	}

	/**
	 * Sets the label and mnemonic of a menu or menu item.
	 * @param noMnemonic true to show the label without a mnemonic
	 */
	public static void setMenuAttributes(LWMenuItem item, String label, boolean noMnemonic)
	{
		// The index is taken from the marked label but is used on the stripped text.
		int index = StringUtils.getMnemonicIndex(label);
		String text = removeSpecialMenuChars(label);

		item.setLabel(text);
		// No mnemonic is set when noMnemonic is true or when the label has no marker (index below
		// 0).
		if (!noMnemonic && index >= 0)
			item.setMnemonicChar(text.charAt(index));
	}

	/**
	 * @return the label without its mnemonic marker, e.g. "Print Topic" for "&Print Topic"
	 */
	public static String removeSpecialMenuChars(String label)
	{
		return StringUtils.stripMnemonic(label);
	}

	private static final String MENU_RESOURCE_BUNDLE = "oracle.help.resource.MenuLabels";
}
