/*
 * Stores one node configuration in the OCR. The constructor captures the configuration and the
 * version, and run opens the OCR tree for the version held by the base class and writes the
 * configuration. Success maps to status 0, and an OCRException maps to status 1 with its message.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.NodeConfiguration;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

public class AddNodeConfigurationOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 5425551853606829172L;
	private NodeConfiguration m_nodeConfig;

    public AddNodeConfigurationOperation(NodeConfiguration nodeConfig, Version version)
    {
        super(true, version);
	m_nodeConfig = nodeConfig;
    }    

        
    public NodeConfiguration getConfiguration()
    {
        return m_nodeConfig;
    }

    /**
     * Only OCRException is caught, so any other exception propagates out of run instead of
     * becoming a result.
     */
    public OperationResult run()
    {
        OperationResult result = null;
        try
        {
            // get the ocr
            OCRTree ocrTree = OCRTree.init(m_myVersion);
            ocrTree.setNodeConfiguration(m_nodeConfig);
            result = new ConfigurationResult(0);
        }
        catch(OCRException e)
        {
            result = new ConfigurationResult(1, e.getMessage());
        }
        return result;
    }
}
