/*
 * Holds one search hit (file number, URL, label, view and hit count) and turns it into a scored
 * Topic. Scores are relative to a static maximum that every setHitNumber call raises and that all
 * instances share. resetMaxHitNumber must run before a new result set is filled, or a larger count
 * from an earlier search keeps lowering every score.
 */
package oracle.help.common.search;

import java.util.Vector;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.library.Book;

class ResultObject
    implements QueryResult
{

    ResultObject()
    {
        fileno = -1;
        urlName = null;
        label = null;
        useful = false;
        view = null;
        _hitNumber = 0;
    }

    /**
     * Sorts v from bottom to top in place by descending hit count, partitioning around the element
     * at top and recursing on each side.
     */
    public static void QuickSort(Vector v, int bottom, int top)
    {
        int i;
        int j;
        if(top <= bottom)
            return;
        int marker_num = ((ResultObject)v.elementAt(top)).getHitNumber();
        i = bottom - 1;
        j = top;
        do
        {
            do
                i++;
            while(((ResultObject)v.elementAt(i)).getHitNumber() > marker_num);
            do
                j--;
            while(((ResultObject)v.elementAt(j)).getHitNumber() < marker_num && j > 0);
            if(i >= j)
                break;
            SwapObject(v, i, j);
        } while(true);
        SwapObject(v, i, top);
        QuickSort(v, bottom, i - 1);
        QuickSort(v, i + 1, top);
    }

    private static void SwapObject(Vector v, int i, int j)
    {
        ResultObject temp = (ResultObject)v.elementAt(i);
        v.setElementAt(v.elementAt(j), i);
        v.setElementAt(temp, j);
    }

    public int getHitNumber()
    {
        return _hitNumber;
    }

    public int getResultScore()
    {
        // Gives a truncated percentage of the largest count seen: 3 hits with a maximum of 12
        // gives 25, and 2 of 3 gives 66.
        return (int)(100F * ((float)_hitNumber / (float)_maxHitNumber));
    }

    public Topic getResultTopic()
    {
        Book book = null;
        // Without a view the topic gets a null book.
        if(view != null)
            book = view.getBook();
        SimpleURLTarget target = new SimpleURLTarget(view, urlName);
        return new SimpleTopic(label, target, book);
    }

    public static void resetMaxHitNumber()
    {
        _maxHitNumber = 1;
    }

    public void setHitNumber(int h)
    {
        _hitNumber = h;
        if(_hitNumber > _maxHitNumber)
            _maxHitNumber = _hitNumber;
    }

    public int fileno;
    public String urlName;
    public String label;
    public boolean useful;
    public View view;
    private int _hitNumber;
    private static int _maxHitNumber = 1;

}
