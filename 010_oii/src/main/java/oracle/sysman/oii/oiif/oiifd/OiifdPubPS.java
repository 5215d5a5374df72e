package oracle.sysman.oii.oiif.oiifd;

import java.awt.Dimension;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.oii.oiig.OiigSourceConfigs;

/**
 * Property sheet with a single login page for changing settings.
 */
public class OiifdPubPS extends OiifdPropertySheet
{
  // data members

  private PushButton    m_detailsBtn = null;
  private PushButton    m_pubBtn = null;

  private OiigSourceConfigs m_srcConfigs = null;
  /**
   * Only stored and returned by the accessors below.
   */
  private boolean m_bHasDeletion = false;

  // methods

  /**
   * constructor
   */
  public OiifdPubPS( OiigSourceConfigs srcConfigs)
  {
    super();
    m_srcConfigs = srcConfigs ;
  } // OiifdPubPS

  /**
   * add OK, cancel and help buttons
   */
  protected void addButtons ()
  {
    // No Apply or Revert buttons are added, so enableButtons() has nothing to toggle.
    addOKButton ();
    addCancelButton ();
    addHelpButton ();
  } // addButtons

  /**
   * get total number of pages
   */
  public int getNumPages()
  {
    // One page, so createPageAt() is called only with index 0; any other index yields null.
    return 1;
  } // getNumPages

  /**
   * get full display name
   */
  protected String getFullDisplayName ()
  {
    return "Change Settings";
  } // getFullDisplayName

  /**
   * add display name
   */
  public String getDisplayName()
  {
    return "Change Settings";
  } // getDisplayName

  /**
   * get preferred page size
   */
  public Dimension getPreferredPageSize()
  {
    // Replaces the base size of 550x430.
    return (new Dimension (560, 460));
  } // getPreferredPageSize()

  /**
   * create page at specific index
   *
   * @param int index
   */
  public OiifdPropertyPage createPageAt (int index)
  {
    OiifdPropertyPage page = null;
    switch (index)
    {
      case 0:
        page = new OiifdLoginPage(m_srcConfigs);
        break;
      
      default:
        break;
    } // switch
    return page;
  } // createPageAt

  /**
   * When user presses ok button, validate the pages; the property sheet
   * is closed only if the validation of the last page succeeds.
   */
  public void onOK()
  {
    boolean ok = true;
    
    TabPanel tabPanel = getTabPanel();

    for( int i = 0; i < tabPanel.getPageCount(); i++)
    {
      TabPanelPage page = tabPanel .getPage( i);
      // Every page's validateControls() runs, even after an earlier page fails.
      ok = (( OiifdPropertyPage)page.getContent()).validateControls();
    }
    
    // When this is false the dialog stays open and no cleanup runs.
    if (ok)
    {
      // close the property sheet dialog
      super.onOK();
    } // if
  } // onOK

  public void setHasDeletion(boolean flag )
  {
    m_bHasDeletion = flag;
  }

  public boolean hasDeletion()
  {
    return m_bHasDeletion;
  }
  
}
