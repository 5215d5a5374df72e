package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a crs_setperm operation.
 *  @see Operation
 */
public class HASetPermOperation extends HAOperation implements java.io.Serializable {
    static final long serialVersionUID = 8025830119548957015L;


    String m_mode = null;
    String m_user = null;
    /**
     * The constructor
     * @param resourceName the name of the resource on which operation is
     *          to be performed
     * @param mode the permission mode
     * @param user the user to be granted permission
     * @throws oracle.ops.mgmt.operation.ha.HAOperationException in case of
     *          encountering any error
     */
    public HASetPermOperation(String resourceName, String mode, String user, Version version)
      throws HAOperationException
    {
        super(HA_SETPERM, resourceName, version);
	m_mode = mode;
        m_user = user;
    }

    public String getMode()
    {
        return m_mode;
    }

    /**
     * Builds an access entry that grants read and execute but not write. For example, user oracle
     * gives "user:oracle:r-x". A null user gives "user:null:r-x".
     */
    public String getUserString()
    {
        return "user:"+m_user+":r-x";
    }

    /**
     * Output and error are traced only. The result is returned unchanged.
     */
    public OperationResult run()
    {
            Trace.out("Executing the HA operation "+m_verb+" "+m_resourceName);

            HAOperationResult result = HAOperationImpl.setperm(this);
            Trace.out("Returned from executing the HA Operation");
        
            String[] output = result.getOutput();
            
            if (output != null)
            {
                for (int i=0; i < output.length; i++)
                {
                    Trace.out("OUTPUT> "+output[i]);
                }
            }
            else
            {
                Trace.out("No output from the HA Operation");
            }

            String error = result.getError();
            if (error != null)
            {
                Trace.out("ERROR> "+error);
            }
            else
            {
                Trace.out("No error from the HA Operation");
            }

            return result;
    }
}
