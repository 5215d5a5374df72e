/*
 * Leaf of the query tree holding a run of words to match together, with no children and operator
 * code 0, which equals NONE.
 */
package oracle.help.common.search;

public class StringExpression implements SearchExpression
{

    public StringExpression(String data[], boolean caseSensitive)
    {
        _words = data;
        _caseSensitive = caseSensitive;
    }

    /**
     * Returns the stored array itself, so changes to it alter this leaf.
     */
    public String[] getData()
    {
        return _words;
    }

    public SearchExpression getExpression1()
    {
        return null;
    }

    public SearchExpression getExpression2()
    {
        return null;
    }

    public int getOperator()
    {
        return 0;
    }

    public boolean isCaseSensitive()
    {
        return _caseSensitive;
    }

    /**
     * Prints the words on one line, separated by spaces.
     */
    public void print()
    {
        for(int i = 0; i < _words.length; i++)
            System.out.print(_words[i] + " ");

        System.out.println();
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        _caseSensitive = caseSensitive;
    }

    private String _words[];
    boolean _caseSensitive;
}
