/*
 * Configures a wizard step on top of its language-selection parent: the constructor names the help
 * key, the session variable that controls display and the panel class, and stores a fixed
 * next-step index. Initialization is left entirely to the parent, and the panel and help hooks do
 * nothing.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwDepTopLevelWCDE extends OiifwLangsSelWCDE
{
	// Debug
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 1024;

	private int m_nextInd;

	private OiicInstallSession m_instSession;

	/*Defines the panel class that this WCDE operates with.*/
	public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpDepTopLevelPanel";

	public OiifwDepTopLevelWCDE(OiisVariableOwner vo, int nextInd)
	{
		super(vo);
		// m_varOwner is inherited and filled in by super(vo), so this cast only works after the
		// parent constructor has run.
		m_instSession = (OiicInstallSession)m_varOwner.getSession();

		setHelpKey("OiicDepTopLevelWCDE");
		setDisplayControlVariable(OiicSessionContext.SHOW_CUSTOM_TREE);
        setWizPanelClassName(s_panelClass);

		m_nextInd = nextInd;
	}



	public void initialize() throws OiifbEndIterateException
	{
		super.initialize();
	}


	public void setWizPanel()
	{

	}




	public void onHelp()
	{

	}


	public String getDisplayName()
	{
		return OiixResourceBundle.getString("S_DEPENDENCIES");
	}


	public int getNext()
	{
		// Always the index given to the constructor, whatever happened in initialize.
		return m_nextInd;
	}


	public void dispose()
	{
		// Only the session reference is cleared here.
		m_instSession = null;
	}

}
