/*
 * Parses free-text search queries into a tree whose inner nodes are BooleanExpression and whose
 * leaves are StringExpression runs of plain words. buildExpressionTree splits the text into tokens
 * and hands them to the recursive _buildExpressionTree, whose calls all share a one-element pos
 * array as the read cursor. Operators chain to the right with no precedence, so "a AND b OR c"
 * becomes AND(a, OR(b, c)). Every node gets the case flag given at parse time.
 */
package oracle.help.common.search;

public class BooleanExpression implements SearchExpression
{

    public BooleanExpression(SearchExpression expr1, SearchExpression expr2, int operator, boolean caseSensitive)
    {
        _expr1 = expr1;
        _expr2 = expr2;
        _operator = operator;
        _caseSensitive = caseSensitive;
    }

    /**
     * Parses one operand at pos[0] and, if an operator follows, recurses for the right side; on
     * return pos[0] is at args.length or at a ")" left for the caller.
     */
    private static SearchExpression _buildExpressionTree(String args[], int pos[], boolean casesensitive_words)
        throws IllegalArgumentException
    {
        SearchExpression expr1 = null;
        SearchExpression expr2 = null;
        SearchExpression retValue = null;
        boolean doRightSide = false;
        int operator_index = 0;
        int fnode = pos[0];
        // A leading "+" is dropped so "+word" means the word alone; the same token between
        // operands reads as AND.
        if(fnode < args.length && args[fnode].equals("+"))
            fnode++;
        if(fnode >= args.length)
            throw new IllegalArgumentException("invalid boolean expression " + fnode);
        if(args[fnode].equals("("))
        {
            pos[0] = fnode + 1;
            expr1 = _buildExpressionTree(args, pos, casesensitive_words);
            doRightSide = true;
        } else
        {
            if(_isBooleanOperator(args[fnode]) == AND || _isBooleanOperator(args[fnode]) == OR || args[fnode].equals(")"))
                throw new IllegalArgumentException("invalid boolean expression");
            // A leading NOT or "-" negates everything parsed after it at this level, so "NOT a AND
            // b" gives NOT(AND(a, b)) with no second operand.
            if(_isBooleanOperator(args[fnode]) == NOT || args[fnode].equals("-"))
            {
                pos[0] = fnode + 1;
                expr1 = _buildExpressionTree(args, pos, casesensitive_words);
                return new BooleanExpression(expr1, null, NOT, casesensitive_words);
            }
            if(fnode == args.length)
                throw new IllegalArgumentException("invalid boolean expression " + fnode);
            int lnode;
            // Adjacent non-operator tokens up to the next operator or ")" form one phrase leaf;
            // tokens a, b, OR, c stop at index 2 and give the leaf [a, b].
            for(lnode = fnode + 1; lnode < args.length && _isBooleanOperator(args[lnode]) == NONE && !args[lnode].equals(")"); lnode++);
            String words[] = new String[lnode - fnode];
            for(int wctr = fnode; wctr < lnode; wctr++)
                words[wctr - fnode] = args[wctr];

            expr1 = new StringExpression(words, casesensitive_words);
            pos[0] = lnode;
            if(lnode == args.length)
                return expr1;
        }
        int cnode = pos[0];
        if(cnode >= args.length)
            throw new IllegalArgumentException("invalid boolean expression");
        // Consumes the group's closing ")"; if the input ends right there, the group alone is the
        // result.
        if(doRightSide && args[cnode].equals(")"))
        {
            doRightSide = false;
            cnode++;
            if(cnode == args.length)
            {
                pos[0] = args.length;
                return expr1;
            }
        }
        // A ")" belonging to an enclosing group is left for that level to consume.
        if(!doRightSide && args[cnode].equals(")"))
        {
            pos[0] = cnode;
            return expr1;
        }
        operator_index = _isBooleanOperator(args[cnode]);
        // A word right after a closing parenthesis, as in "(a) b", fails here.
        if(operator_index == NONE)
            throw new IllegalArgumentException("invalid boolean expression");
        // a NOT between two operands is treated as NAND
        if(operator_index == NOT)
            operator_index = NAND;
        pos[0] = cnode + 1;
        expr2 = _buildExpressionTree(args, pos, casesensitive_words);
        retValue = new BooleanExpression(expr1, expr2, operator_index, casesensitive_words);
        return retValue;
    }

    /**
     * Returns an operator code, not a boolean; keywords ignore case, "+" maps to AND and "-" to
     * NOT.
     */
    private static int _isBooleanOperator(String word)
    {
        if(word.equalsIgnoreCase("AND") || word.equals("+"))
            return AND;
        if(word.equalsIgnoreCase("OR"))
            return OR;
        if(word.equalsIgnoreCase("NOT") || word.equals("-"))
            return NOT;
        else
            return NONE;
    }

    /**
     * Tokenizes in two passes, counting first to size the array and then filling it by the same
     * rules. Space characters split words, and each of ( ) + - is its own token even when
     * unspaced, so "(a+b)" gives (, a, +, b, ). Blank text yields no tokens, and parsing then
     * throws IllegalArgumentException.
     */
    public static SearchExpression buildExpressionTree(String text, boolean caseSensitive)
        throws IllegalArgumentException
    {
        int total_words = 0;
        int ctr = 0;
        int start = 0;
        boolean inSpace = true;
        for(int c = 0; c < text.length(); c++)
        {
            char cchar = text.charAt(c);
            if(Character.isSpaceChar(cchar))
            {
                if(!inSpace)
                    total_words++;
                inSpace = true;
            } else
            if(cchar == '(' || cchar == ')' || cchar == '+' || cchar == '-')
            {
                if(!inSpace)
                    total_words++;
                total_words++;
                inSpace = true;
            } else
            {
                inSpace = false;
            }
        }

        if(!inSpace)
            total_words++;
        inSpace = true;
        start = -1;
        String words[] = new String[total_words];
        int c;
        for(c = 0; c < text.length(); c++)
        {
            char cchar = text.charAt(c);
            if(Character.isSpaceChar(cchar))
            {
                if(!inSpace)
                {
                    words[ctr++] = text.substring(start, c);
                    start = -1;
                }
                inSpace = true;
            } else
            if(cchar == '(' || cchar == ')' || cchar == '+' || cchar == '-')
            {
                if(!inSpace)
                    words[ctr++] = text.substring(start, c);
                Character chObj = new Character(cchar);
                words[ctr++] = chObj.toString();
                start = -1;
                inSpace = true;
            } else
            {
                if(start == -1)
                    start = c;
                inSpace = false;
            }
        }

        if(!inSpace)
            words[ctr++] = text.substring(start, c);
        // A single token skips parsing, so a lone "AND" or "+" is searched as a word instead of
        // being rejected.
        if(words.length == 1)
        {
            SearchExpression expr = new StringExpression(words, caseSensitive);
            return expr;
        } else
        {
            int pos[] = new int[1];
            pos[0] = 0;
            return _buildExpressionTree(words, pos, caseSensitive);
        }
    }

    public String[] getData()
    {
        return null;
    }

    public SearchExpression getExpression1()
    {
        return _expr1;
    }

    public SearchExpression getExpression2()
    {
        return _expr2;
    }

    public int getOperator()
    {
        return _operator;
    }

    public boolean isCaseSensitive()
    {
        return _caseSensitive;
    }

    /**
     * Prints the operand before the operator name, so a NOT node shows its operand and then "NOT".
     */
    public void print()
    {
        if(_expr1 == null)
            return;
        _expr1.print();
        switch(_operator)
        {
        case AND:
            System.out.println("AND");
            break;

        case OR:
            System.out.println("OR");
            break;

        case NOT:
            System.out.println("NOT");
            break;

        case NAND:
            System.out.println("NAND");
            break;

        default:
            if(_expr2 != null)
                System.out.println("Unknown operator");
            break;
        }
        if(_expr2 != null)
            _expr2.print();
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        _caseSensitive = caseSensitive;
    }

    private boolean _caseSensitive;
    private int _operator;
    private SearchExpression _expr1;
    private SearchExpression _expr2;
}
