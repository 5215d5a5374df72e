/*
 * Wizard element for the opening page. It binds no dialog values, only a display-control variable,
 * a panel class and a help key, and it moves on to the next index given at construction.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The Welcome page (page id 0), shown unless SHOW_WELCOME_PAGE is false.
 */
public class OiifwWelcomeWCDE extends OiifbWizChainDlgElem
{
  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizIntroPanel";
  private int m_nextInd;

  public OiifwWelcomeWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    setDisplayControlVariable(OiicSessionContext.SHOW_WELCOME);
    setHelpKey("OiifwWelcomeWCDE");
    setWizPanelClassName(s_panelClass);
    m_wizardPageID = 0;
    m_nextInd = nextInd;
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_WELCOME");
  }

  public int getNext()
  {
    // Returns the constructor's index unchanged.
    return m_nextInd;
  }
}
