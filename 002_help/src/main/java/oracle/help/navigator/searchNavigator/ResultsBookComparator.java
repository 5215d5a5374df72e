/*
 * Orders View objects by their titles, comparing them with a Collator for the current locale.
 */
package oracle.help.navigator.searchNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;

// this class is used to compare book titles

class ResultsBookComparator extends StringComparator {
    ResultsBookComparator() {
        super (Collator.getInstance (LocaleUtils.getLocale ()));
    }

    public int compare (Object o1, Object o2) {
        View v1;
        View v2;

        // Both arguments must be View instances, or the cast throws ClassCastException.
        v1 = (View) o1;
        v2 = (View) o2;
        return super.compare (v1.getTitle (), v2.getTitle ());
    }

}
