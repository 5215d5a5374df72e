package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * Conditional operation that does no work. It returns 1 going back and 0 going forward, and getNext
 * returns the index it was given. The owner and flag it stores are not read here.
 */
public class OiifwEnableDeinstallWCCE implements OiifbCondWizOperation
{
	private int 				m_nNext;
	private boolean				m_bDisable;
	private OiisVariableOwner 	m_varOwner;

	public OiifwEnableDeinstallWCCE(
			OiisVariableOwner 	varOwner,
			boolean				disable,
			int					nNext)
	{
		m_varOwner = varOwner;
		m_bDisable = disable;
		m_nNext = nNext;
	}

	public void dispose()
	{
	}

	public String getName()
	{
		return this.getClass().getName();
	}

	public void initialize()
	{
	}

	public final int doOperation(boolean back)
	{
		return back ? 1 : 0;
	}

	public int getNext()
	{
		return m_nNext;
	}

}
