/*
 * Reads the stored configuration of one named node. run initialises the raw device configuration
 * for the version held by the base class and looks up the node by name. It wraps the node in a
 * GetNodeConfigurationResult with status 0, or returns status 1 with the exception message if a
 * RawDeviceException is thrown. Each step is traced.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.NodeConfiguration;
import oracle.ops.mgmt.rawdevice.RawDeviceConfig;
import oracle.ops.mgmt.rawdevice.RawDeviceException;
import oracle.ops.mgmt.trace.Trace;

public class GetNodeConfigurationOperation extends Operation
                                           implements Serializable
{
    static final long serialVersionUID = -7298492198926649893L;
	private String m_nodeName;

    public GetNodeConfigurationOperation(String nodeName, Version version)
    {
        super(true, version);
	m_nodeName = nodeName;
    }    

    public String getNodeName()
    {
        return m_nodeName;
    }

    public OperationResult run()
    {
        NodeConfiguration nodeConfig = null;
        OperationResult result = null;
        try
        {
            // get the rawdeviceconfig
            Trace.out("in GetNodeConfigurationOperation.run()");
            RawDeviceConfig rawdeviceConfig = RawDeviceConfig.init(m_myVersion);
            Trace.out("initialized raw device config");
            // If the lookup returns null, that null is wrapped with status 0 unchanged.
            nodeConfig = rawdeviceConfig.getNodeConfiguration(m_nodeName);
            Trace.out("got configuration for node " + m_nodeName);
            result = new GetNodeConfigurationResult(0, 
        						nodeConfig);
        }
        catch(RawDeviceException e)
        {
            Trace.out(e);
            result = new GetNodeConfigurationResult(1, 
       	  			e.getMessage());
        }
        // Both the success path and the caught path set result, so this trace normally reports
        // status 0 or 1.
        if (result == null)
        {
            Trace.out("result is null!");
        }
        else
        {
            Trace.out("result says " + result.getStatus());
        }
	return result;
    }
}
