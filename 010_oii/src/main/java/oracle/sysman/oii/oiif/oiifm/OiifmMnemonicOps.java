package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Container;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;

/**
 * Turns the '&amp;' markers of labels and buttons into mnemonics: the marker is taken out of the
 * text and the character after it becomes the component's mnemonic ("&amp;&amp;" stands for a
 * plain '&amp;').
 */
public class OiifmMnemonicOps
{
    /**
     * Processes the component and, for a container, every component inside it.
     */
    public static void processMnemonic(Component comp)
    {
        // A null component is ignored, which lets the recursion pass over empty slots.
        if (comp == null)
            return;

        if (comp instanceof LWLabel)
        {
            LWLabel label = (LWLabel)comp;
            String text = label.getText();
            char mnemonic = getMnemonic(text);
            // Text without a marker, or null text, is left as it is.
            if (mnemonic != 0)
            {
                label.setText(stripMnemonic(text));
                label.setMnemonicChar(mnemonic);
            }
        }
        else if (comp instanceof PushButton)
        {
            PushButton button = (PushButton)comp;
            String text = button.getLabel();
            char mnemonic = getMnemonic(text);
            if (mnemonic != 0)
            {
                button.setLabel(stripMnemonic(text));
                button.setMnemonicChar(mnemonic);
            }
        }
        else if (comp instanceof LWCheckbox)
        {
            LWCheckbox box = (LWCheckbox)comp;
            String text = box.getLabel();
            char mnemonic = getMnemonic(text);
            if (mnemonic != 0)
            {
                box.setLabel(stripMnemonic(text));
                box.setMnemonicChar(mnemonic);
            }
        }

        // Runs after the component's own text, so a container that is also a label is handled both
        // ways.
        if (comp instanceof Container)
        {
            Component[] children = ((Container)comp).getComponents();
            for (int i = 0; i < children.length; i++)
                processMnemonic(children[i]);
        }
    }

    /**
     * @return the character marked by a single '&amp;', or 0 if there is none
     */
    static char getMnemonic(String text)
    {
        if (text == null)
            return 0;

        // Stops one short of the end, so a trailing '&' marks nothing ("Save&" gives 0). "&&" is
        // skipped as a pair: "a&&b" gives 0, and "&&&Open" gives 'O'. The character is returned in
        // the case it was written in.
        for (int i = 0; i < text.length() - 1; i++)
        {
            if (text.charAt(i) == '&')
            {
                if (text.charAt(i + 1) != '&')
                    return text.charAt(i + 1);
                i++;
            }
        }
        return 0;
    }

    /**
     * @return the text without its mnemonic marker, with "&amp;&amp;" turned into '&amp;'
     */
    public static String stripMnemonic(String text)
    {
        // text must not be null. Every '&' that has a following character is dropped and that
        // character kept, so "&Open" becomes "Open" and "&&" becomes "&". A trailing '&' is
        // dropped.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // The bounds check keeps ++i inside the string.
            if (c == '&' && i + 1 < text.length())
                c = text.charAt(++i);
            else if (c == '&')
                continue;
            sb.append(c);
        }
        return sb.toString();
    }
}
