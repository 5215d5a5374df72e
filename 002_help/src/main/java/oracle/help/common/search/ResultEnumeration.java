/*
 * Walks a fixed array of ResultObject hits in index order, one per nextElement call.
 */
package oracle.help.common.search;

import java.util.Enumeration;

final class ResultEnumeration
    implements Enumeration
{

    ResultEnumeration(ResultObject results[])
    {
        this.results = results;
        count = 0;
    }

    public boolean hasMoreElements()
    {
        if(count < results.length)
            return true;
        else
            return false;
    }

    /**
     * Past the end this returns null rather than throwing, so loops must test hasMoreElements.
     */
    public Object nextElement()
    {
        if(count >= results.length)
            return null;
        else
            return results[count++];
    }

    private final ResultObject results[];
    int count;
}
