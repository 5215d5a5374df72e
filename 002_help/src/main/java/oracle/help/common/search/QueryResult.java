/*
 * Exposes a search hit's score and the help topic it points to.
 */
package oracle.help.common.search;

import oracle.help.common.Topic;

public interface QueryResult
{

    public abstract int getResultScore();

    public abstract Topic getResultTopic();
}
