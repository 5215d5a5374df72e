/*
 * Result of a VIP range lookup that holds either the configuration array or an error message,
 * depending on the constructor. The status is passed up to the base result class.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.VIPRangeConfiguration;

public class GetVIPRangeConfigurationResult extends OperationResult
                                        implements Serializable
{
    static final long serialVersionUID = -5025912808503877925L;
	private VIPRangeConfiguration[] m_vipRangeConfig;
    private String m_errorMsg;

    public GetVIPRangeConfigurationResult(int status, VIPRangeConfiguration[] config)
    {
        super(status);
	m_vipRangeConfig = config;
	m_errorMsg = null;
    }

    public GetVIPRangeConfigurationResult(int status, String errorMsg)
    {
        super(status);
	m_vipRangeConfig = null;
        m_errorMsg = errorMsg;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements affect this result.
     */
    public VIPRangeConfiguration[] getResult()
    {
        return m_vipRangeConfig;
    }

    public String getErrorMessage()
    {
        return m_errorMsg;
    }
}
