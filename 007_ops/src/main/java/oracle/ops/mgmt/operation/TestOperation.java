/*
 * A test Operation whose run always builds a two-line TestOperationResult with status 1 and then,
 * depending on the mode given to the constructor, returns it, throws an IllegalArgumentException
 * or throws an InternalError. reject instead returns a fixed status-0 result with two identical
 * lines.
 */
package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.trace.Trace;

public class TestOperation extends Operation implements java.io.Serializable
{
    /**
     * Modes compared in run; any value other than ERROR_MODE or EXCEPTION_MODE, not only
     * SUCCESS_MODE, makes run return normally.
     */
    public static final int ERROR_MODE     =   1;
    public static final int EXCEPTION_MODE =   2;
    public static final int SUCCESS_MODE   =   3;

    private int m_mode = SUCCESS_MODE;
    /**
     * Set from the constructor's count and appended to the printed and traced lines, e.g. count 4
     * gives "Just Testing4" and "Testing again 4".
     */
    private int id;

    // arbitrary number to identify a class
    static final long serialVersionUID = 4238709749513699407L;

    public TestOperation(boolean isSynchronized, int mode, int count)
    {
        super(isSynchronized);
        this.m_mode = mode;
        this.id = count;
    }

    public void setSynchronized(boolean sync) { }

    public OperationResult reject()
    {
        String [] retString = new String[2];
        retString[0] = "rejected operation";
        retString[1] = "rejected operation";
        return (new TestOperationResult(0, retString));
    }

    public OperationResult run()
    {
        System.out.println ("Inside Run of TestOperation"+id);
        String [] resultString = new String[2];
        resultString[0] = new String("Just Testing"+id);
        resultString[1] = new String("Testing again "+id);
        // The result is built and traced before the mode check, so the failing modes still log the
        // first output line before throwing, and the result is then discarded.
        OperationResult result = new TestOperationResult(1,
                                                         resultString);
        Trace.out("Finished running operation " + resultString[0]);
        if(m_mode == EXCEPTION_MODE)
        {
            Trace.out("TestOperation: Dying " +
                      Thread.currentThread());
            throw new IllegalArgumentException(
              "Just Checking for Exceptions");
        }
        else if(m_mode == ERROR_MODE)
        {
            throw(new InternalError());
        }
        Trace.out("Succcessful execution");
        return result;
    }
}
