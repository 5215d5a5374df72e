/*
 * Turns an ampersand-marked resource string into a lightweight label, button or checkbox. The
 * marker is stripped for the text shown, and its position becomes the mnemonic. Labels and buttons
 * take the mnemonic as an index; checkboxes take it as a character.
 */
package oracle.help.common.util;

import java.awt.Component;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.StringUtils;

/**
 * Creates labels, buttons and checkboxes from resource strings in which an
 * ampersand marks the mnemonic letter, e.g. "&Open".
 */
public class MnemonicUtils
{
	private MnemonicUtils()
	{
	}

	public static LWLabel createLabel(String text)
	{
		return createLabel(text, null);
	}

	/**
	 * @param labelFor the component the mnemonic moves the focus to; may be null
	 */
	public static LWLabel createLabel(String text, Component labelFor)
	{
		// The mnemonic position is read from the marked text, but it is applied to the stripped
		// text. For example, "&Open" is shown as "Open" with index 0.
		LWLabel label = new LWLabel(StringUtils.stripMnemonic(text));
		int index = StringUtils.getMnemonicIndex(text);

		// A negative index means the text had no marker, so no mnemonic is set.
		if (index >= 0)
			label.setMnemonicIndex(index);
		if (labelFor != null)
			label.setLabelFor(labelFor);
		return label;
	}

	public static LWButton createButton(String text)
	{
		LWButton button = new LWButton(StringUtils.stripMnemonic(text));
		int index = StringUtils.getMnemonicIndex(text);

		if (index >= 0)
			button.setMnemonicIndex(index);
		return button;
	}

	public static LWCheckbox createCheckBox(String text)
	{
		return _setMnemonic(new LWCheckbox(StringUtils.stripMnemonic(text)), text);
	}

	public static LWCheckbox createCheckBox(String text, LWCheckboxGroup group, boolean state)
	{
		return _setMnemonic(new LWCheckbox(StringUtils.stripMnemonic(text), group, state), text);
	}

	private static LWCheckbox _setMnemonic(LWCheckbox box, String text)
	{
		int index = StringUtils.getMnemonicIndex(text);

		// The character is read from the stripped text at that index. For example, "Match &case"
		// gives "Match case" and index 6, which is 'c'.
		if (index >= 0)
			box.setMnemonicChar(StringUtils.stripMnemonic(text).charAt(index));
		return box;
	}
}
