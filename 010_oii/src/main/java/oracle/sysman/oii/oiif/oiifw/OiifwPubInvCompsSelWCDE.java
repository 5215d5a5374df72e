/*
 * Wizard step for choosing top-level components from a published inventory. The constructor links
 * the panel value "TopLevelComps" to the session's top-level component IDs. initialize drops the
 * current panel, and setWizPanel then builds a new one from the variable owner's session. onNext
 * will not move forward while nothing is selected and otherwise passes control to the base class.
 * getNext returns the index fixed at construction.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifp.OiifpPubInvCompsSelPanel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwPubInvCompsSelWCDE extends OiifbWizChainDlgElem
{
    private final static boolean s_debug = false; //set to true to debug
    private final static int s_debugCategory = 1024;

  private OiisVariableOwner m_vo;
  private int m_nextInd;

  public OiifwPubInvCompsSelWCDE(OiisVariableOwner vo, int nextInd)
  {
    super (vo);
    m_vo = vo;
    // Adds the pairing of the panel field "TopLevelComps" with the session's top-level component
    // IDs variable to the inherited in/out list.
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("TopLevelComps", OiicSessionContext.TOPLEVEL_COMPONENT_IDS));
    setHelpKey("OiicTopLevelSelWCDE");

    m_nextInd = nextInd;
  }

  public void initialize ()
  {
    // Clearing the panel means the next setWizPanel call builds and inits a fresh one instead of
    // reusing the old panel.
    m_wizPanel = null;
  }

  public void setWizPanel ()
  {
    // The panel is built only once after each initialize; later calls keep the existing panel.
    if(m_wizPanel == null)
    {
      System.out.println ("OiifwPubInvCompsSelWCDE::creating the panel");
      OiicPullSession session = m_vo.getSession ();
      m_wizPanel = new OiifpPubInvCompsSelPanel(session);
      ((OiifpPubInvCompsSelPanel)m_wizPanel).init ();//This is called so that the panel shows the right values.
    }
  }

  public boolean onNext()
  {
    boolean result = true;
    // Assumes setWizPanel has already created the panel. A selection of length 0 shows the
    // S_NUM_COMPSELS_ERR message and returns false without calling the base class.
    if(((OiifpPubInvCompsSelPanel)m_wizPanel).getTopLevelComps().length == 0)
    {
      String errmsg = OiixResourceBundle.getString("S_NUM_COMPSELS_ERR");
      OiifmAlert.displayError(errmsg);
      return false;
    }
    else
    {
      try
      {
        result = super.onNext ();
      }
      catch(OiifbCancelException e)
      {
        e.printStackTrace();
      }

      return result;
    }
  }

  public int getNext()
  {
    return m_nextInd;
  }

  //Not needed
  public void dispose() {

  }
   public void onHelp ()  {
    OiifpPubInvCompsSelPanel compSelPanel = (OiifpPubInvCompsSelPanel)m_wizPanel;

    OiiiCompInstallID compID = null;
    if (compID != null) {//show the selected component help
        OiixHelp.displayCompHelp (m_vo, compID,"CompTopLevelHelp", "OiicTopLevelSelWCDE");
    } else {//show the default help set inside the panel
        super.onHelp ();
    }
  }

}
