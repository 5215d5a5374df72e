package oracle.help.navigator.searchNavigator;

import oracle.bali.share.sort.Comparator;
import oracle.help.common.search.QueryResult;

// this class is used to compare result ranks

class ResultsRankComparator implements Comparator {
    /**
     * Both arguments must be QueryResults, which is what the rank column stores.
     */
    public int compare (Object o1, Object o2) {
        int s1 = ((QueryResult) o1).getResultScore ();
        int s2 = ((QueryResult) o2).getResultScore ();

        // Lower scores sort first. Comparing instead of subtracting the scores cannot overflow.
        return (s1 < s2) ? -1 : ((s1 == s2) ? 0 : 1);
    }

}
