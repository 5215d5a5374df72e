package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a racgwrap operation.
 *  @see Operation
 */
public class HARacgWrapOperation extends HAOperation implements java.io.Serializable {
    static final long serialVersionUID = 8025830119548957015L;

    /**
     * The racgwrap operation types that this class names.
     */
    public static final String TYPE_STARTORP    = "startorp";
    public static final String TYPE_FAILSRVSA   = "failsrvsa";

    private String m_opType = null;
    private String m_dbName = null;
    private String m_instName = null;
    private String m_servName = null;
    
    /**
     * The primary constructor
     * @param opType the type of the racgwrap operation
     * @param ohome the Oracle Home holding racgwrap
     */
    public HARacgWrapOperation(String opType,
                                String dbName,
                                String instName,
                                String servName,
                                String ohome,
                                Version version)
     throws HAOperationException
    {
	    // The base constructor checks that racgwrap exists under the CRS home's bin directory
	    // before the verb is changed below.
	    super(HA_RACGWRAP, version);
            m_opType = opType;
            m_dbName = dbName;
            m_instName = instName;
            m_servName = servName;
            m_verb = ohome+File.separator+BIN_DIR+File.separator+m_verb;
    }

    /**
     * Returns the type of operation
     * @return String: the operation type
     */
    public String getOpType()
    {
        return m_opType;
    }

    /**
     * Returns the db name
     */
    public String getDatabaseName()
    {
        return m_dbName;
    }

    /**
     * Returns the instance name
     */
    public String getInstanceName()
    {
        return m_instName;
    }

    /**
     * Returns the service name
     */
    public String getServiceName()
    {
        return m_servName;
    }

    /**
     * Runs racgwrap and traces its output and error.
     * @return OperationResult : the result of the operation
     */
    public OperationResult run()
    {
            Trace.out("Executing the HA operation "+m_verb+" "+m_resourceName);

            HAOperationResult result =  HAOperationImpl.racgwrap(this);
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
