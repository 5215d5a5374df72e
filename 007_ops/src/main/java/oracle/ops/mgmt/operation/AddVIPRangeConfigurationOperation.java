/*
 * Writes an array of VIP range configurations to the OCR in a single call. run opens the OCR tree
 * for the version held by the base class and passes the whole array. It reports status 0, or
 * status 1 with the message of a caught OCRException.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.VIPRangeConfiguration;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

public class AddVIPRangeConfigurationOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 5425551853606829172L;
	private VIPRangeConfiguration[] m_vipRangeConfigs;

    public AddVIPRangeConfigurationOperation(VIPRangeConfiguration[] vipRangeConfigs, Version version)
    {
        super(true, version);
	m_vipRangeConfigs = vipRangeConfigs;
    }    

        
    public VIPRangeConfiguration[] getConfiguration()
    {
        return m_vipRangeConfigs;
    }

    public OperationResult run()
    {
        OperationResult result = null;
        try
        {
            // get the ocr
            OCRTree ocrTree = OCRTree.init(m_myVersion);
            ocrTree.setVIPRangeConfigurations(m_vipRangeConfigs);
            result = new ConfigurationResult(0);
        }
        catch(OCRException e)
        {
            // The stack trace goes to standard error, while only the message is carried back in
            // the result.
            e.printStackTrace();
            result = new ConfigurationResult(1, 
            	e.getMessage());
        }
        return result;
    }
}
