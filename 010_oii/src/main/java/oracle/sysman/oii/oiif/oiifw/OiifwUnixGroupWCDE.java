package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard page for the Unix install group, stored in UNIX_GROUP_NAME.
 */
public class OiifwUnixGroupWCDE extends OiifbWizChainDlgElem
{
  private final static boolean s_debug = false;
  private final static int s_debugCategory = 1024;
  private int m_nextInd;
  public final static String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpUnixGroupPanel";

  public OiifwUnixGroupWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    // add all the input/output variables for this dialog
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("UnixInstallGroup", OiicSessionContext.UNIX_GROUP_NAME));

    setHelpKey("OiipgBootstrapUnixGroupDlg");

    setWizPanelClassName(s_panelClass);
    // Page identifier 5 is fixed for this page in the wizard.
    m_wizardPageID = 5;
    m_nextInd = nextInd;
  }   //end of constructor

  public int doOperation(boolean goingBack)
          throws OiifbEndIterateException
  {
    // When going back, the group variable is only read; its value is not changed before the base
    // class runs.
    if (goingBack)
    {
      OiicInstallSession sess = (OiicInstallSession)m_varOwner.getSession();
      sess.getSessionContext().getVariable(OiicSessionContext.UNIX_GROUP_NAME);
    }

    return super.doOperation(goingBack);
  }
  
  public void setWizPanel()
  {   
    // nothing to set up for this page
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_UNIX_GROUP");
  }   //end of getDisplayName

  protected void setDialogProperties()
  {
    // Put whatever properties need to be set for your page here (titles, and
    // whatever else).  If you need the session, or any services in
    // your dialog, note that they won't be available to you until
    // your dialog is processed. After that point, they will be available
    // to you.
  }    //end of setDialogProperties

  public int getNext()
  {
    return m_nextInd;
  }

} //end of OiifwUnixGroupWCDE
