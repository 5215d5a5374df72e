/*
 * Runs an unregister request for one named resource by passing itself to
 * HAOperationImpl.unregister. It traces each returned output line, or the error text when there is
 * one, and returns that result as is.
 */
package oracle.ops.mgmt.operation.ha;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

public class HAUnregisterOperation extends HAOperation implements Serializable
{
    static final long serialVersionUID = 8025830119548957015L;

    public HAUnregisterOperation(String resourceName, Version version) throws HAOperationException
    {
        // The verb sent to the parent is always crs_unregister, and the resource name and version
        // are passed on unchanged.
        super("crs_unregister", resourceName, version);
    }

    public OperationResult run()
    {
        Trace.out("Executing the HA operation " + m_verb + m_resourceName);

        HAOperationResult m_result = HAOperationImpl.unregister(this);

        Trace.out("Returned from executing the HA Operation");

        String output[] = m_result.getOutput();
        if (output != null)
            for (int i = 0; i < output.length; i++)
                Trace.out("OUTPUT> " + output[i]);
        else
            Trace.out("No output from the HA Operation");

        String error = m_result.getError();
        if (error != null)
            Trace.out("ERROR> " + error);
        else
            Trace.out("No error from the HA Operation");

        return m_result;
    }
	
}
