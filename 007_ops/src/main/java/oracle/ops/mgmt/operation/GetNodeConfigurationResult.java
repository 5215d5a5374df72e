/*
 * Carries the outcome of a node configuration lookup: either the configuration or an error
 * message, chosen by which constructor is used. The status is kept by the base result class.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.nodeapps.NodeConfiguration;

public class GetNodeConfigurationResult extends OperationResult
                                        implements Serializable
{
    static final long serialVersionUID = -5025912808503877925L;
	private NodeConfiguration m_nodeConfig;
    private String m_errorMsg;

    public GetNodeConfigurationResult(int status, NodeConfiguration config)
    {
        super(status);
	m_nodeConfig = config;
	m_errorMsg = null;
    }

    /**
     * The configuration is null whenever this constructor is used, so getResult returns null for
     * failures.
     */
    public GetNodeConfigurationResult(int status, String errorMsg)
    {
        super(status);
	m_nodeConfig = null;
        m_errorMsg = errorMsg;
    }

    public NodeConfiguration getResult()
    {
        return m_nodeConfig;
    }

    public String getErrorMessage()
    {
        return m_errorMsg;
    }
}
