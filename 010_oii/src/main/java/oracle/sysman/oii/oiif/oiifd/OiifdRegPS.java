/*
 * Builds a two-page property sheet over the install session: page 0 is an OiifdUpdatePg and page 1
 * an OiifdSupportPg, both made by createPageAt, with OK, Cancel and Help buttons. On OK the
 * controls of every page are checked before the base OK handling is allowed to run.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Dimension;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanel;
import oracle.sysman.oii.oiic.OiicInstallSession;

public class OiifdRegPS extends OiifdPropertySheet
{
  private PushButton m_detailsBtn = null; 
  private PushButton m_pubBtn = null;
  private OiicInstallSession m_insSession;

  public OiifdRegPS(OiicInstallSession insSession)
  {
    m_insSession = insSession;
  }
  
  protected void addButtons()
  {
    addOKButton();
    addCancelButton();
    addHelpButton();

  }
  
  public int getNumPages()
  {
    // Must match the indexes createPageAt handles; any other index gives a null page.
    return 2;
  }

  protected String getFullDisplayName()
  {
    return "Updates and Support";
  }
  
  public String getDisplayName()
  {
    return "Updates and Support";
  }
  
  public Dimension getPreferredPageSize()
  {
    return new Dimension(520, 440);
  }
  
  public OiifdPropertyPage createPageAt(int idx)
  {
    OiifdPropertyPage  page = null;

    switch(idx)
    {
      case 0:
        page = new OiifdUpdatePg(m_insSession);
        break;
      case 1:
        page = new OiifdSupportPg(m_insSession);
        break;
    }
    return page;
  }

  public void onOK()
  {
    boolean valid = true;

    //  Validate every page when OK button is clicked
    TabPanel tabPanel = getTabPanel();

    for (int i=0; i<tabPanel.getPageCount(); i++)
    {
      // The call comes before the && so every page is still validated after one fails, e.g. page 0
      // returning false still runs page 1's validateControls.
      valid = ((OiifdPropertyPage)tabPanel.getPage(i).getContent()).validateControls() && valid;
    }

    //  If all property pages are valid, then proceed to call super so that the internals of the ps can be reset.
    if (valid)
    {
      // Reached only when every page passed; otherwise the sheet stays open as it was.
      super.onOK();
    } 
  }
}
