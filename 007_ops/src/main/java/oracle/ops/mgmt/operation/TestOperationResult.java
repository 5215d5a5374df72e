package oracle.ops.mgmt.operation;

/** This class returns the output lines of a test Operation.
 */

public class TestOperationResult extends OperationResult implements java.io.Serializable
{
		// arbitrary number for identification purposes.
		static final long serialVersionUID = 13999823581382100L;

    private String m_output [];

    /**
     * output must not be null: reading its length throws NullPointerException.
     */
    public TestOperationResult (int status, String output[]) 
    {
        super(status);
        m_output = new String[output.length];
        for(int i = 0; i < output.length; i++)
          m_output[i] = output[i];
    }

    /** This method returns an Array of <CODE>String</CODE>
        of output received from Operation Execution.
        @return String[]: An Array of <CODE>String</CODE>
            of output of Operation Command Execution.
     */
    public String[] getOutput() 
    {
        // This returns the internal array itself, so a caller that modifies it changes this
        // result.
        return m_output;
    }
}
