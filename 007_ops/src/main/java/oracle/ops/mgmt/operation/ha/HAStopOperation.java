/*
 * A crs_stop operation for one resource: the HAOperation constructor resolves crs_stop under the
 * CRS home and checks that the file exists, and this class adds a stop mode, credentials, a target
 * node and a disconnect flag. run passes the whole object to HAOperationImpl.stop, traces each
 * returned output line and any error, and returns the result unchanged.
 */
package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a CRS stop type of operation.
 *  @see Operation
 */
public class HAStopOperation extends HAOperation implements java.io.Serializable {
    /**
     * Same value as HAOperation and the other HA operation classes; it must stay fixed for already
     * serialized instances to deserialize.
     */
    static final long serialVersionUID = 8025830119548957015L;


    /**
     * Stop mode and credentials are set only by the four-argument constructor; the two-argument
     * one leaves both null.
     */
    String           m_stopMode;
    Credentials      m_credentials;
    /**
     * Null until setNode is called; no constructor sets it.
     */
    String           m_node;
	boolean			 m_disconnect = false;

    /**
     * The constructor
     * @param resourceName the name of the resource on which operation is
     *          to be performed
     * @param stopMode the stop mode
     * @param credentials the credentials used for stopping
     * @throws oracle.ops.mgmt.operation.ha.HAOperationException in case of
     *          encountering any error
     */
    public HAStopOperation(String resourceName, String stopMode, Credentials credentials,
                Version version)
     throws HAOperationException
    {
	super(HA_STOP, resourceName, version);
	m_stopMode = stopMode;
            m_credentials = credentials;
    }

    /**
     * Like the other constructor, throws HAOperationException when the CRS home cannot be found or
     * crs_stop is missing from its bin directory.
     */
    public HAStopOperation(String resourceName, Version version)
     throws HAOperationException
    {
	super(HA_STOP, resourceName, version);
    }

    public void setNode(String node)
    {
        m_node = node;
    }

    public String getNode()
    {
        return m_node;
    }

    /**
     * Package-private, unlike the other getters, so only classes in this package can read the stop
     * mode and credentials.
     */
    String getStopMode()
    {
        return m_stopMode;
    }

    Credentials getCredentials()
    {
        return m_credentials;
    }

    public void setServiceDisconnect(boolean disconnect)
    {
        m_disconnect = disconnect;
    }

    public boolean getServiceDisconnect()
    {
        return m_disconnect;
    }

    public OperationResult run()
    {
            Trace.out("Executing the HA operation "+m_verb+m_resourceName);

            HAOperationResult result = HAOperationImpl.stop(this);
            Trace.out("Returned from executing the HA Operation");
        
            String[] output = result.getOutput();
            
            // A null output or null error is only traced and does not change the outcome; the
            // result is returned exactly as HAOperationImpl.stop produced it.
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
