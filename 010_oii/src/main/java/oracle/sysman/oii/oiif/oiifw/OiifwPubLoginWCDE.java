/*
 * Wizard step for logging in to a published inventory. It maps the panel's anonymous flag, login
 * name, password and login category to session variables. onNext requires the panel's own check to
 * pass before the base class runs its forward handling.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifp.OiifpPubLoginPanel;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class OiifwPubLoginWCDE extends OiifbWizChainDlgElem
{
  private final static boolean s_debug = false;
  private final static int s_debugCategory = 1024;

  private final int MAX_OHNAME_LEN = 16;
  private int m_nextInd;

  private boolean m_bInvLocSet = false;

  OiisVariableOwner m_vo;

  public OiifwPubLoginWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    m_vo = vo;

    // These four pairings tie each panel field to the session variable of the same meaning in the
    // inherited in/out list.
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("AnonymousLogin",    OiicSessionContext.ANONYMOUS_LOGIN));
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("LoginName",         OiicSessionContext.LOGIN_NAME));
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("Password",          OiicSessionContext.PASSWORD));
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("LoginCategory",     OiicSessionContext.LOGIN_CATEGORY));

    setHelpKey("OiifwInstLocWCDE");

    m_nextInd = nextInd;
  }

  public void setWizPanel()
  {
    // A new panel is built on every call, so the session's current authentication categories are
    // read again each time.
    m_wizPanel = new OiifpPubLoginPanel (m_vo, m_vo.getSession ().getCurAuthCategories ());
  }

  public void initialize ()
  {
  }

  protected void setComponentVariables (boolean rollBack)
    throws OiisVarSettingException
  {
    // A cancel raised while variables are set is printed and not rethrown, so it never reaches the
    // caller.
    try {
      super.setComponentVariables (rollBack);
    }
    catch (OiifbCancelException ocee)
    {
      ocee.printStackTrace ();
    }
  }

  public int getNext() {
    return m_nextInd;
  }

  public boolean onNext()
    throws OiifbCancelException
  {
    boolean onNextSucc = false;
    // The panel's check runs first; if it fails, base class onNext is skipped and false is
    // returned.
    if (((OiifpPubLoginPanel)m_wizPanel).onNext()) {
      onNextSucc = super.onNext();
    }
    return onNextSucc;
  }
}
