/*
 * Reads all VIP range configurations. run initialises the raw device configuration for the version
 * held by the base class, fetches the array, and returns it in a GetVIPRangeConfigurationResult
 * with status 0. A RawDeviceException becomes status 1 with its message, and progress is traced at
 * each step.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.VIPRangeConfiguration;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.RawDeviceConfig;
import oracle.ops.mgmt.rawdevice.RawDeviceException;
import oracle.ops.mgmt.trace.Trace;

public class GetVIPRangeConfigurationOperation extends Operation
                                       implements Serializable
{
    static final long serialVersionUID = -7298492198926649893L;

    /**
     * There is no other input, so the version is the only thing that selects what is read.
     */
    public GetVIPRangeConfigurationOperation(Version version)
    {
        super(true, version);
    }

    public OperationResult run()
    {
        VIPRangeConfiguration[] vipRangeConfig = null;
        OperationResult result = null;
        try
        {
            // get the rawdeviceconfig
            Trace.out("in GetVIPRangeConfigurationOperation.run()");
            RawDeviceConfig rawdeviceConfig = RawDeviceConfig.init(m_myVersion);
            Trace.out("initialized raw device config");
            vipRangeConfig = rawdeviceConfig.getVIPRangeConfigurations();
            Trace.out("got vip range configuration");
            result = new GetVIPRangeConfigurationResult(0,
        						vipRangeConfig);
        }
        catch(RawDeviceException e)
        {
            Trace.out(e);
            // The exception itself is traced above, while only its message travels in the result.
            result = new GetVIPRangeConfigurationResult(1, e
                                .getMessage());
        }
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
