/*
 * Orders QueryResult objects by their result topic's label, using a Collator for the current
 * locale. A null or blank label is replaced by the untitled-document name first, so such results
 * sort under that name.
 */
package oracle.help.navigator.searchNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.search.QueryResult;
import oracle.help.common.util.LocaleUtils;

// this class is used to compare topic titles

class ResultsTitleComparator extends StringComparator {
    ResultsTitleComparator () {
        super (Collator.getInstance (LocaleUtils.getLocale ()));
    }

    public int compare (Object o1, Object o2) {
        QueryResult qr1;
        QueryResult qr2;
        String s1;
        String s2;

        qr1 = (QueryResult) o1;
        qr2 = (QueryResult) o2;
        // Each argument must be a QueryResult with a non-null result topic.
        s1 = qr1.getResultTopic ().getLabel ();
        // deal with empty document names
        if (s1 != null) {
            // Trimming makes an all-space label count as empty, and keeps edge spaces from
            // affecting the order.
            s1 = s1.trim ();
            if (s1.length () == 0) {
                s1 = SearchDataSource.getUntitledDocumentName ();
            }
        }
        else {
            s1 = SearchDataSource.getUntitledDocumentName ();
        }
        s2 = qr2.getResultTopic ().getLabel ();
        // deal with empty document names
        if (s2 != null) {
            s2 = s2.trim ();
            if (s2.length () == 0) {
                s2 = SearchDataSource.getUntitledDocumentName ();
            }
        }
        else {
            s2 = SearchDataSource.getUntitledDocumentName ();
        }
        return super.compare (s1, s2);
    }
}
