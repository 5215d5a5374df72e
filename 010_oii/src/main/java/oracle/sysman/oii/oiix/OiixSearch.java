package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;

/**
 * Utility class to perform searches.
 * The methods are meant for collections that contain fully-sorted elements.
 */
public abstract class OiixSearch {
    /**
     * ITEM_NOT_FOUND and ITEM_NOT_INSERTED share the value -1, so callers cannot tell them apart
     * by value.
     */
    public static final int ITEM_NOT_FOUND = -1;
    public static final int SEARCH_NOT_POSSIBLE = -2;
    public static final int ITEM_NOT_INSERTED = -1;
    
    
    /**
     * Performs binary search on a Vector of Objects.
     *
     * @param key    the Object to be searched for
     * @param vec    the Vector to be searched.
     * @param comp   instance of Comparator for comparing the elements
     * @return       the index of the entry that matches the key.
     *               ITEM_NOT_FOUND if item not found.
     */
    public static int bSearch (Object key, Vector vec, Comparator comp) {
        int result = ITEM_NOT_FOUND;
        // Null arguments give "not found" instead of an exception.
        if (vec==null||key==null||comp==null) {
            result = ITEM_NOT_FOUND;
        } else {
            int size = vec.size();
            result = bSearchInternal(key, vec, comp);
            // The internal search may return size as an insertion point past the end, so it must
            // be checked before elementAt.
            if (result<size) {
                // A match is reported only when the comparator returns 0. If equal elements
                // repeat, any one of them may be returned.
                int cmp = comp.compare(key, vec.elementAt(result));
                if (cmp!=0)
                    result = ITEM_NOT_FOUND;
            } else
                result = ITEM_NOT_FOUND;
        }
        return result;
    } // bSearch
    
    /**
     * Searches the vector and inserts the specified object in-place,
     * rejecting duplicate objects.
     *
     * @param key          object to be searched for
     * @param vec          the Vector to be searched
     * @param comp         instance of Comparator for comparing the elements
     * @return             The index at which the object was inserted in vec
     *                     ITEM_NOT_INSERTED if item was not inserted
     */
    public static int bSearchAndInsert (Object key, Vector vec,
                                        Comparator comp) {
        return bSearchAndInsert (key, vec, comp, true);
    } // bSearchAndInsert
    
    /**
     * Searches the vector and inserts the specified object in-place
     * if no equal object exists.
     *
     * @param key          object to be searched for
     * @param vec          the Vector to be searched
     * @param comp         instance of Comparator for comparing the elements
     * @param rejectDuplicateKey if true, ITEM_NOT_INSERTED is returned for a duplicate,
     *                     else the index of the existing equal object is returned
     * @return             The index at which the object was inserted into vec.
     *                     ITEM_NOT_INSERTED if item was not inserted
     */
    public static int bSearchAndInsert (Object key, Vector vec,
                                        Comparator comp,
                                        boolean rejectDuplicateKey) {
        int result = ITEM_NOT_INSERTED;
        if (vec==null||key==null||comp==null) {
            result = ITEM_NOT_INSERTED;
        } else {
            int size = vec.size();
            result = bSearchInternal(key, vec, comp);
            // result is where key belongs. Inserting there keeps the vector sorted.
            if (result<size) {
                int cmp = comp.compare(key, vec.elementAt(result));
                if (cmp!=0) {
                    // Shifts the element at result and everything after it up by one place.
                    vec.insertElementAt(key, result);
                } else if (rejectDuplicateKey)
                    result=ITEM_NOT_INSERTED;
            } else {
                // The key sorts after every element, so it is appended at index size.
                vec.insertElementAt(key, result);
            }
        }
        return result;
    } // bSearchAndInsert

    
    /*
     * This is the internal implementation of binary-search.
     */
    private static int bSearchInternal (Object key, Vector vec,
                                        Comparator comp) {
        int top = 0;
        // An empty vector gives bot = -1, so the loop is skipped and 0 is returned.
        int bot = vec.size()-1;
        int curr = 0, cmpVal = 0;
        while (bot>=top) {
            curr = (top+bot)/2;
            cmpVal = comp.compare (key, vec.elementAt(curr));
            if (cmpVal<0) {
                bot = curr-1;
            } else if (cmpVal==0)
                break;
            else
                top = curr+1;
        }
        // Returns the match index or the insertion point. For [10,20,30] and key 25 this gives 2,
        // and for key 35 it gives 3.
        return ((cmpVal>0)?(curr+1):(curr));
    }
    
    
}
