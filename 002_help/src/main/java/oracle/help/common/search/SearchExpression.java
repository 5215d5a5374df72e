/*
 * Common node type of the parsed query tree. Inner nodes report an operator code and two children,
 * while leaves report NONE and expose their words through getData.
 */
package oracle.help.common.search;

public interface SearchExpression
{

    public static final int NONE = 0;
    public static final int AND = 1;
    public static final int OR = 2;
    public static final int NOT = 3;
    public static final int NAND = 4;

    public abstract boolean isCaseSensitive();

    public abstract void print();

    public abstract int getOperator();

    public abstract String[] getData();

    public abstract SearchExpression getExpression1();

    public abstract SearchExpression getExpression2();

}
