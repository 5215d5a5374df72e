package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The File Locations page: the source (products.jar) and the Oracle home name and path.
 */
public class OiifwInstLocWCDE extends OiifbWizChainDlgElem
{
  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizLocPanel";
  private int m_nextInd;

  public OiifwInstLocWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    // These are the three variables OiifwValidateHomeVarsWCCE checks once this page is left.
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("SourceLocation", OiicSessionContext.FROM_LOCATION));
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("OracleHomeName", OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME));
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("OracleHome", OiicSessionContext.ORACLE_HOME_VAR_NAME));
    setHelpKey("OiifwInstLocWCDE");
    setWizPanelClassName(s_panelClass);
    m_wizardPageID = 7;
    m_nextInd = nextInd;
  }

  /**
   * Coming back to the locations drops what was prepared for the old source and home.
   */
  public int doOperation(boolean back) throws OiifbEndIterateException
  {
    // Only a pull session has this hook. It runs before the base operation, so the page is entered
    // again with the old preparations already dropped.
    if (back && m_varOwner.getSession() instanceof OiicPullSession)
      ((OiicPullSession)m_varOwner.getSession()).onBackIntoLocations();
    return super.doOperation(back);
  }

  /**
   * @return true if the page also asks for an APPL_TOP (oraparam APPLTOP_STAGE, as the session's
   *         home set-up)
   */
  public boolean isShowApplTop()
  {
    // Read from oraparam on every call rather than kept in a page variable.
    return OiixOraparam.isApplTopStage();
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_FILE_LOC");
  }

  public int getNext()
  {
    return m_nextInd;
  }
}
