package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;

/**
 * This is a class representing a dialog including a property page
 */
public abstract class OiifdPropertySheet extends LWContainer
implements TabPanelListener, WindowListener, ActionListener
{
  // data members
  static short MODAL = 0;
  static short MODELESS = 1;
  static short EMBEDDED = 2;
  
  private Frame  m_parentFrame = null;
  /**
   * Null until createDialog(); the title and toFront methods do nothing while it is null.
   */
  private BufferedDialog       m_dialog = null;
  /**
   * OR of all pages' modified flags; it drives the enabled state of Apply and Revert.
   */
  private boolean     m_modified = false;
  private boolean     m_success = false;
  /**
   * Holds 0 (MODAL) until createModal() or createModeless() sets it.
   */
  private short       m_mode;

  private PushButton    m_okBtn  = null;
  private PushButton    m_cancelBtn = null;
  private PushButton    m_applyBtn = null;
  private PushButton    revertButton = null;
  
  protected LWContainer clientPanel;
  private OiifdButtonPanel    m_buttonPanel = null;
  
  private TabPanel      m_tabPanel;    // Tab Control to pages
  private boolean     m_okPressed;
  
  private ScrollBox m_scrollBox;
  
  // methods

  /**
   * constructor
   */
  public OiifdPropertySheet ()
  {
    super ();
    setLayout (new BorderLayout ());
    //
    m_buttonPanel = new OiifdButtonPanel();
    //
    clientPanel = new LWContainer();
    //

    EwtComponent buttonsPanel = new EwtComponent();
    EwtComponent contentPanel = new EwtComponent();
    contentPanel.setLayout( new BorderLayout());
    
    m_tabPanel = new TabPanel();
    // The sheet listens to its own tab panel so that selecting a tab runs onCreatePage() and
    // onSetActive() on the page.
    m_tabPanel.addTabPanelListener( this);

    contentPanel.add( "Center", m_tabPanel);
    contentPanel.add( "South", buttonsPanel);
    
    buttonsPanel.setLayout( new BorderLayout());
    buttonsPanel.add( "South", m_buttonPanel);

    // Leaves a 5-pixel gap on one edge of the button strip; the content panel gets 5 pixels on all
    // four edges.
    buttonsPanel.setBorderPainter( new FixedBorderPainter( 5, 0, 0, 0));
    contentPanel.setBorderPainter( new FixedBorderPainter( 5, 5, 5, 5));
    
    this .add ("Center", contentPanel);

    //
    ((LWComponent)this).setBackground(UIManager.getColor (LookAndFeel.DARK_LOOK));
  } // constructor

  public TabPanel getTabPanel() {
    return m_tabPanel;
  }

  /**
   * enableButtons() comes last because it needs the button fields set by addButtons(); with
   * m_modified false, Apply and Revert start disabled.
   */
  private void internalInit () 
  {
    addButtons ();
    addPages ();
    enableButtons ();
  }

  /**
   * set the dialog title
   *
   * @param String title
   */
  public void setDialogTitle (String title)
  {
    if (null != m_dialog)
      m_dialog.setTitle(title);
  } // setTitle

  /**
   * return the dialog title
   */
  public String getDialogTitle()
  {
    String title = "";
    if (null != m_dialog)
      title = m_dialog.getTitle();
    return title;
  } // getDialogTitle

  /**
   * bring dialog to front
   */
  public void toFront()
  {
    if (null != m_dialog)
      m_dialog.toFront();
  } // toFront

  /**
   * create dialog
   *
   * @param boolean modal
   * @param Frame   frame
   */
  private void createDialog (boolean modal, Frame frame)
  {
    m_parentFrame = frame;
    // setSize() clamps through getAdjustedSize(), but the dialog below gets the unclamped size;
    // with the defaults 550x430 lies inside 0..32767, so both are the same.
    Dimension size = getPreferredPageSize();
    setSize(size);
    
    m_dialog = new BufferedDialog(m_parentFrame, getDefaultDialogTitle(),
            modal);
    m_dialog .setLayout (new BorderLayout());

    // The sheet sits inside a ScrollBox rather than being added to the dialog directly.
    m_scrollBox = new ScrollBox( this, 0, 0);
    
    m_dialog.add( m_scrollBox, BorderLayout.CENTER);

    m_dialog.setResizable (false);

    m_dialog.setSize (size);
    m_dialog .addWindowListener (this);
    WindowUtils.centerWindow (m_dialog, frame);
    //
    m_dialog.setVisible (true);
  } // createDialog

  /**
   * create modal dialog
   *
   * @param Frame frame
   */
  public void createModal (Frame frame)
  {
    OiifmCursorUtil.setCursor (Cursor.WAIT_CURSOR, frame);
    // The mode is set before the pages are built, so tab events raised while they are built see
    // the right mode.
    m_mode = MODAL;
    internalInit ();
    createDialog (true, frame);
    OiifmCursorUtil.setCursor (Cursor.DEFAULT_CURSOR, frame);
  } // createModal

  /**
   * create modeless dialog
   *
   * @param Frame frame
   */
  public void createModeless (Frame frame)
  {
    OiifmCursorUtil.setCursor (Cursor.WAIT_CURSOR, frame);
    m_mode = MODELESS;
    internalInit ();
    createDialog (false, frame);
    OiifmCursorUtil.setCursor (Cursor.DEFAULT_CURSOR, frame);
  } // createModeless

  /**
   * get minimum size the property page can be resized to
   */
  public Dimension getMinimumPageSize()
  {
    return new Dimension(0,0);
  } // getMinimumPageSize

  /**
   * get maximum size the property page can be resized to
   */
  public Dimension getMaximumPageSize()
  {
    return new Dimension (Short.MAX_VALUE, Short.MAX_VALUE);
  } // getMaximumPageSize

  /**
   * get adjusted size
   *
   * @param int w
   * @param int h
   */
  private Dimension getAdjustedSize( int w, int h)
  {
    // Raises w and h to the minimum, then lowers them to the maximum; a maximum of 0 or less means
    // no upper bound. With 0x0 and 32767x32767, (40000, -5) becomes (32767, 0).
    Dimension pi = getMinimumPageSize();
    int minWidth = Math.max( w, pi.width);
    int minHeight = Math.max( h, pi.height);
    Dimension pa = getMaximumPageSize();

    if (pa.width > 0)
      minWidth = Math.min( minWidth, pa.width);
    if (pa.height > 0)
      minHeight = Math.min( minHeight, pa.height);
    return new Dimension( minWidth, minHeight);
  } // getAdjustedSize

  /**
   * set size
   *
   * @param int w
   * @param int h
   */
  public void setSize( int w, int h)
  {
    Dimension pa = getAdjustedSize(w,h);
    super.setSize( pa .width, pa .height);
  } // setSize

  /**
   * set size
   *
   * @param Dimension d
   */
  public void setSize( Dimension d)
  {
    super.setSize( getAdjustedSize( d .width, d .height));
  } // setSize

  /**
   * get preferred page size
   */
  public Dimension getPreferredPageSize ()
  {
    return new Dimension (550, 430);
  } // getPreferredPageSize

  /**
   * returns true if dialog change was made
   *
   * @returns boolean m_modified
   */
  protected boolean isModified()
  {
    return m_modified;
  } // isModified

  /**
   * get DialagMode
   *
   * @returns int m_mode
   */
  int getDlgMode ()
  {
    return m_mode;
  } // getDlgMode

  /**
   * cleanup
   */
  protected void cleanup()
  {
    // The dialog is disposed first, then each page's cleanup runs, then the pages are removed; a
    // second call finds no pages, so page cleanup runs once per set of pages.
    if (null != m_dialog)
    {
      m_dialog .dispose();
    } // if

    TabPanel tp = getTabPanel();

    for( int i = 0; i < tp.getPageCount(); i++)
    {
      // Every tab's content must be an OiifdPropertyPage, or the cast throws.
      TabPanelPage page = tp .getPage( i);
      ((OiifdPropertyPage)page.getContent()).cleanup();
    }
    tp .removeAllPages(); 
  } // cleanup

  /**
   * select page
   *
   * @param OiifdPropertyPage page
   */
  public void selectPage (OiifdPropertyPage page)
  {      
    TabPanelPage propertyPage = null;
    Container container = null;

    // Matches by identity; when no tab holds page, nothing changes.
    for( int i = 0, max = m_tabPanel .getPageCount(); i < max; i++)
    {
      propertyPage = m_tabPanel .getPage( i);
      container = ( OiifdPropertyPage) propertyPage .getContent ();
      if ( container == page)
      {
        propertyPage .setSelected( true);
        break;
      }
    } // for i
  } // selectPage

  /**
   * Create a property dialog and place propertyPage in it.
   *
   * @param Component parent
   * @param boolean   modal
   */
  public int launchDialog (Component parent, boolean modal)
  {
    // Returns 0 in every case; with getNumPages() at 0, the base default, no dialog is created.
    int retval = 0;
    if (getNumPages() > 0)
    {
      if (modal)
      {
        createModal (WindowUtils.parentFrame (parent));
      }
      else
      {
        createModeless (WindowUtils.parentFrame (parent));
      }
    }
    return retval ;
  } // launchDialog

  /**
   * OK button pressed
   */
  public void onOK()
  {
    updateAndClose();
  } // onOK

  private void updateAndClose()
  {
    cleanup();
  } // updateAndClose

  /**
   * cancel button pressed
   */
  public void onCancel()
  {
    cleanup();
  } // onCancel

  /**
   * apply button pressed
   */
  public void onApply()
  {
    updateAndDisplay();
  } // onApply

  private void updateAndDisplay()
  {    
    OiifdPropertyPage currPage;
    
    // All flagged pages are marked first, but only the selected one is reinitialized now; the
    // others run initializePage() when they are next selected.
    for ( int i = 0; i < m_tabPanel.getPageCount(); i++ )
    {
      currPage = ( OiifdPropertyPage ) (m_tabPanel.getPage( i ).getContent());
      if (currPage.getReinitForApply())
      {
        currPage.setInitNeed( true);
      } // if
    }
    // Assumes a tab is selected.
    currPage = ( OiifdPropertyPage ) (m_tabPanel.getSelectedPage().getContent());
    if (currPage.getReinitForApply())
    {
      currPage.reinitializePage();
    }

    // Clears every page's flag, which disables Apply and Revert.
    resetModified();
  } // updateAndDisplay

  /**
   * Revert pressed
   */
  public void onRevert () {
    reinitPages();
    resetModified();
  } // onRevert

  /**
   * tab panel selection changing
   * This will get called before tabPanelSelectionChanged().
   *
   * @param TabPanelEvent e
   */
  public void tabPanelSelectionChanging (TabPanelEvent evt)
  {    
    Container dialog = null;

    TabPanelPage page = m_tabPanel.getSelectedPage();
    if ( page == null )
    {
      return;
    }
    
    OiifdPropertyPage propertyPage = ( OiifdPropertyPage ) page .getContent();

    // In embedded mode the wait cursor goes on the page; otherwise it goes on the dialog.
    // tabPanelSelectionChanged() restores it on the same target.
    dialog = ( m_mode != EMBEDDED ? ( Container) m_dialog : propertyPage);
    OiifmCursorUtil.setCursor (Cursor.WAIT_CURSOR, dialog);
  } // tabPanelSelectionChanging

  /**
   * tab panel selection changed
   *
   * @param TabPanelEvent e
   */
  public void tabPanelSelectionChanged (TabPanelEvent e)
  {
    Container dialog = null;

    TabPanelPage page = m_tabPanel.getSelectedPage();
    if ( page == null )
    {
      return;
    }
    
    OiifdPropertyPage propertyPage = ( OiifdPropertyPage ) page .getContent();
    // onCreatePage() runs once, before the page's first onSetActive(), so it always precedes
    // initializePage().
    if (propertyPage.isDisplayed() == false) {
      propertyPage.onCreatePage();
      propertyPage.setDisplayed(true);
    }
    propertyPage.onSetActive();
    
    dialog = ( m_mode != EMBEDDED ? ( Container) m_dialog : propertyPage);
    OiifmCursorUtil.setCursor (Cursor.DEFAULT_CURSOR, dialog);
  } // tabPanelSelectionChanged

  /**
   * This is the action handler for the ok, cancel, apply and revert
   * buttons.
   *
   * @param ActionEvent event
   */
  public void actionPerformed (ActionEvent event)
  {
    // Buttons are matched by identity; a button whose field was never set is ignored.
    if (event.getSource() == m_okBtn)
    {
      onOK();
    }
    else if (event.getSource() == m_cancelBtn)
    {
      onCancel();
    }
    else if (event.getSource() == m_applyBtn)
    {
      onApply();
    } // if ... else if
    else if (event.getSource() == revertButton)
    {
      onRevert();
    } // if ... else if
  } // actionPerformed
  
 /**
   * add a page to the tab control
   *
   * @param Page page
   */
  protected void addPage (OiifdPropertyPage page)
  {
    // The tab label is copied from the title now; setTitle() on the page later does not change the
    // tab.
    m_tabPanel.addPage( page .getTitle (), page);
  } // addPage

  /**
   * add pages
   */
  private void addPages()
  {
     // Every index must yield a page, because other methods cast each tab's content to
     // OiifdPropertyPage.
     for( int i = 0, currentpage = getNumPages(); i < currentpage; i++)
     {
      addPage( createPageAt( i));
     }
   } // addPages

  /**
   * create page at specified index
   *
   * @param int index
   */
  public abstract OiifdPropertyPage createPageAt (int index);

  /**
   * get total num of pages
   */
  public int getNumPages()
  {
    return 0;
  } // getNumPages

  /**
   * get full display name
   */
  protected String getFullDisplayName()
  {
    return (null);
  } // getFullDisplayName

  /**
   * get display name
   */
  public abstract String getDisplayName();

  /**
   * get default dialog title
   */
  private String getDefaultDialogTitle()
  {
    String name = "";

    if (getFullDisplayName() != null)
    {
      name = getFullDisplayName();
    }
    else
    {
      Object[] args = { getDisplayName() };
      name = "HI";
    }
    return name;
  } // getDefaultDialogTitle

  /**
   * reinit pages
   */
  private void reinitPages()
  {
    OiifdPropertyPage current = null;
    int numPages = m_tabPanel.getPageCount();

    for (int i = 0; i < numPages; ++i)
    {
      current = (OiifdPropertyPage) (m_tabPanel.getPage(i).getContent());
      current.setInitNeed(true);
    }
    
    OiifdPropertyPage page = ( OiifdPropertyPage ) (m_tabPanel.getSelectedPage().getContent());
    page .onSetActive ();
  } // reinitPages

  /**
   * Replaces current pages in the tab control.
   */
  private void replacePages()
  {
    // Pages are removed from last to first so the remaining indexes stay valid while repaints are
    // frozen.
    int numPages = m_tabPanel.getPageCount();
    
    m_tabPanel.freezeRepaints();

    for ( int i = numPages - 1; i >= 0; i-- )
    {
      m_tabPanel .removePage( m_tabPanel .getPage( i));
    }
    
    m_tabPanel.unfreezeRepaints();
    
    addPages();
    
    // Requires addPages() to have produced at least one page; page 0 is activated without being
    // selected.
    OiifdPropertyPage page = ( OiifdPropertyPage ) (m_tabPanel.getPage(0).getContent());
    page .onSetActive ();
  } // replacePages

  /**
   * add button
   *
   * @param String label
   */
  protected PushButton addButton (String label)
  {
    // Every button added here reports to actionPerformed().
    PushButton button = m_buttonPanel.addButton (label);
    button .addActionListener (this);
    return button;
  } // addButton

  /**
   * add OK button
   */
  protected PushButton addOKButton ()
  {
    m_okBtn = addButton ("OK");
    return m_okBtn;
  } // addOKButton

  /**
   * add OK button
   *
   * @param String label
   */
  protected PushButton addOKButton (String label)
  {
    m_okBtn = addButton (label);
    return m_okBtn;
  } // addOKButton

  /**
   * add cancel button
   */
  protected PushButton addCancelButton ()
  {
    m_cancelBtn = addButton ("Cancel");
    return m_cancelBtn;
  } // addCancelButton

  /**
   * add cancel button
   *
   * @param String label
   */
  protected PushButton addCancelButton (String label)
  {
    m_cancelBtn = addButton (label);
    return m_cancelBtn;
  } // addCancelButton

  /**
   * add apply button
   */
  protected PushButton addApplyButton ()
  {
    m_applyBtn = addButton ("Apply");
    return m_applyBtn;
  } // addApplyButton

  /**
   * add apply button
   *
   * @param String label
   */
  protected PushButton addApplyButton (String label)
  {
    m_applyBtn = addButton (label);
    return m_applyBtn;
  } // addApplyButton

  /**
   * add revert button
   */
  protected PushButton addRevertButton() {
    revertButton = addButton("Revert");
    return revertButton;
  } // addRevertButton

  /**
   * add revert button
   *
   * @param Sting label
   */
  protected PushButton addRevertButton( String label) {
    revertButton = addButton( label);
    return revertButton;
  } // addRevertButton( String)
  
  /**
   * add help button
   */
  protected void addHelpButton () 
  {
  } // addHelpButton

  /**
   * add buttons (close and help)
   */
  protected void addButtons ()
  {
    // The Close button is stored as the cancel button, so pressing it runs onCancel().
    m_cancelBtn = addButton ("Close");
    addHelpButton ();
  } // addButtons

  /**
   * remove buttons
   */
  private void removeButtons()
  {
    m_buttonPanel.removeAll();
  } // removeButtons

  /**
   * update modified page
   */
  void updateModifiedPage()
  {
    // Recomputed from scratch each time; pages flagged false, true, false give true.
    m_modified = false;
    for (int i = 0; i < getTabPanel().getPageCount(); i++)
    {
      OiifdPropertyPage page = ( OiifdPropertyPage ) (getTabPanel().getPage(i).getContent());
      m_modified |= page.isModified();
    } // for
    enableButtons();
  } // updateModifiedPage

  /**
   * reset modified page
   */
  protected void resetModified()
  {
    OiifdPropertyPage page;
    m_modified = false;

    for (int i = 0; i < m_tabPanel.getPageCount(); i++)
    {
      page = ( OiifdPropertyPage ) (m_tabPanel.getPage( i ).getContent());
      // Each setModified(false) calls back into updateModifiedPage(), so n pages cause n rescans
      // of n pages; the final result is false.
      page.setModified( false);
    }
    enableButtons();
  } // resetModified

  /**
   * enable the apply and revert buttons if the page is modified
   */
  protected void enableButtons()
  {
    // Null checks are needed because the default addButtons() adds neither Apply nor Revert.
    if (null != m_applyBtn) {
      m_applyBtn.setEnabled (m_modified);
    }

    if ( null != revertButton) {
      revertButton.setEnabled( m_modified);
    }
  } // enableButtons

  // WindowListener interface

  public void windowOpened(WindowEvent e)
  {
  } // windowOpened

  public void windowClosing(WindowEvent e)
  {
    // Closing the window runs the same cleanup as Cancel, without validation.
    cleanup();
  } // windowClosing

  public void windowClosed(WindowEvent e)
  {
  } // windowClosed

  public void windowIconified(WindowEvent e)
  {
  } // windowIconified

  public void windowDeiconified(WindowEvent e)
  {
  } // windowDeiconified

  public void windowActivated(WindowEvent e)
  {
  } // windowActivated

  public void windowDeactivated(WindowEvent e)
  {
  } // windowDeactivated

} // class OiifdPropertySheet
