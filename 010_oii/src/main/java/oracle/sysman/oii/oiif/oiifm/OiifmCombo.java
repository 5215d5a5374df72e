package oracle.sysman.oii.oiif.oiifm;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWChoice;

/**
 * OiifmCombo selects items by their text, either case sensitively
 * (the default) or ignoring case.
 */
public class OiifmCombo extends ComboBox {
    private boolean m_caseSensitive = true;

    public OiifmCombo() {
        super();
    }

    public OiifmCombo(boolean editable) {
        super(editable);
    }

    /**
     * @return boolean  true if case is respected
     */
    public boolean isCaseSensitive() {
        return m_caseSensitive;
    }

    /**
     * setCaseSensitive
     * @param caseSensitive boolean
     */
    public void setCaseSensitive(boolean caseSensitive) {
        m_caseSensitive = caseSensitive;
    }

    /**
     * select
     * @param the item to be selected
     */
    public void select(String item) {
        // Looks for a match under the current case rule first. If nothing matches, falls back to
        // the superclass's own match on the string.
        int index = indexOf(item);

        if (index >= 0) {
            super.select(index);
        } else {
            super.select(item);
        }
    }

    /**
     * indexOf
     * @param item  the item to search for
     * @return int  index of found item
     */
    protected int indexOf(String item) {
        int foundIndex = -1;
        int size = getItemCount();

        // Returns the first matching index, or -1 when nothing matches or the list is empty.
        for (int i = 0; i < size; i++) {
            String currItem = getItem(i);

            boolean match = isCaseSensitive() ? currItem.equals(item)
                                              : currItem.equalsIgnoreCase(item);

            if (match == true) {
                foundIndex = i;
                break;
            }
        }

        return foundIndex;
    }
}
