package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a CRS status type of operation.
 *  @see Operation
 */
public class HAStatusOperation extends HAOperation implements java.io.Serializable {
    static final long serialVersionUID = 8025830119548957015L;

    String[] m_resourceNames;
    String   m_nodeName = null;

    /**
     * Wraps the single name in a one-element array, so getResourceNames always has an array for
     * this form. The base class also keeps the name as the resource name.
     */
    public HAStatusOperation(String resourceName, Version version)
     throws HAOperationException
    {
	    super(HA_STATUS, resourceName, version);
        String[] resources = new String[1];
        resources[0] = resourceName;
	    m_resourceNames = resources;
    }

    /**
     * Here the base resource name stays null. A null list is kept as null, meaning no specific
     * resources were named. Otherwise the list is copied, so later changes to the caller's array
     * do not show up here.
     */
    public HAStatusOperation(String[] resourceNames, String nodeName, Version version)
     throws HAOperationException
    {
	    super(HA_STATUS, version);
        if (resourceNames == null)
        {
	    m_resourceNames = null;
        }
        else
        {
            m_resourceNames = new String[resourceNames.length];

            for (int i=0; i<resourceNames.length; i++)
                m_resourceNames[i] = resourceNames[i];
        }

	    m_nodeName = nodeName;
    }

    /**
     * Returns the names of the resources on which this operation 
     * has to be performed.
     */
    public String[] getResourceNames()
    {
        return m_resourceNames;
    }

    /**
     * Sets the resource names of the resources on which operation has
     * to be performed.
     */
    public void setResourceNames(String[] resNames)
    {
        m_resourceNames = resNames;
    }

    /**
     * Returns the name of the node.
     */
    public String getNodeName()
    {
        return m_nodeName;
    }

    /**
     * Runs crs_stat and traces its output and error.
     * @return OperationResult : the result of the operation
     */
    public OperationResult run()
    {
            Trace.out("Executing the HA operation "+m_verb+m_resourceName);

            HAOperationResult result =  HAOperationImpl.status(this);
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
