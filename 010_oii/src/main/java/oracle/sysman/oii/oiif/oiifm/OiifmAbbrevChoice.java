package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A choice that shows an abbreviated form of each item. Strings longer than
 * the maximum length are cut and end in "...". The abbreviated version is
 * displayed, while the original string is kept as the item's tooltip. When
 * such an item is selected, getSelectedItemExpandedStr() returns the
 * original string.
 */
public class OiifmAbbrevChoice extends OiifmToolTipChoice {
    public static final int DEFAULT_LENGTH = 10;

    private int m_maxlen = DEFAULT_LENGTH;

    public OiifmAbbrevChoice() {
        super();
    }

    public OiifmAbbrevChoice(Vector items) {
        this();
        add(items);
    }

    public void setMaxStrLen(int maxlen) {
        m_maxlen = maxlen;
    }

    public void add(Vector items) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            add((String)items.elementAt(i));
        }
    }

    public void add(final String item) {
        // The cut string is what the list shows, and the full string is stored as the tooltip so
        // it can be recovered later.
        super.add(getDisplayString(item, m_maxlen), item);
    }

    public static String getDisplayString(String item, int maxStrlen) {
        if (item.length() > maxStrlen) {
            // Keeps maxStrlen - 1 characters and appends "...", so a 12-character string with
            // maxStrlen 10 becomes 9 characters plus "..." (12 in all). A string of exactly
            // maxStrlen characters is left whole.
            return item.substring(0, maxStrlen - 1) + "...";
        }

        return item;
    }

    /**
     * Matches against the full strings kept as tooltips, not against the cut text shown in the
     * list.
     */
    public void selectExpandedString(String expStr) {
        selectToolTip(expStr);
    }

    public String getSelectedItemExpandedStr() {
        int SelectedIndex = getSelectedIndex();

        // -1 means nothing is selected, and then null is returned instead of a tooltip.
        if (SelectedIndex != -1) {
            return getToolTip(SelectedIndex);
        }

        return null;
    }

    public String getSelectedItemDisplayStr() {
        return getSelectedItem();
    }
}
