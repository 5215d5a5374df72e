/*
 * Runs a search either from a parsed expression tree or from a word list with case and match-all
 * flags, returning an Enumeration, and manages the maximum hit count.
 */
package oracle.help.common.search;

import java.io.IOException;
import java.util.Enumeration;

public interface QueryHandler
{

    public abstract Enumeration executeQuery(SearchExpression expression)
        throws IOException;

    public abstract Enumeration executeQuery(String words[], boolean caseSensitive, boolean matchAll)
        throws IOException;

    public abstract int getMaxHitCount();

    public abstract void setMaxHitCount(int count);

    public abstract void stopSearch();
}
