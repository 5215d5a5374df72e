package oracle.sysman.oii.oiif.oiifd;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;

/**
 * This abstract base class for all property pages takes care of (delegating)
 * various events to its various properties.
 */
public abstract class OiifdPropertyPage extends EwtContainer
{
  // data members

  protected GridBagLayout m_layout = null;
  /**
   * Starts true so the first onSetActive() runs initializePage(); setInitNeed(true) makes the next
   * activation run it again.
   */
  private boolean         m_initNeeded = true;      // by default need to init.
  /**
   * Per-page change flag; the sheet ORs every page's flag in updateModifiedPage() to decide
   * whether Apply and Revert are enabled.
   */
  private boolean         modified = false;
  /**
   * Set by the sheet after the first onCreatePage(), so onCreatePage() runs once per page unless
   * this is cleared.
   */
  private boolean         displayed = false;
  /**
   * Read by the sheet on Apply; a page with this set is marked for reinitialization before Apply
   * finishes.
   */
  private boolean         reinitOnApply = false;

  private String          m_title;
  /**
   * Filled lazily by checkPS(); stays null while the page is not inside an OiifdPropertySheet.
   */
  private OiifdPropertySheet   m_ps = null;

  // methods

  /**
   * constructor
   */
  public OiifdPropertyPage (String pageTitle)
  {
    super ();
    // The add helpers put constraints on m_layout, so it must stay this container's layout; a
    // later setLayout() call would leave those constraints unused.
    m_layout = new GridBagLayout();
    setLayout (m_layout);
    m_title = pageTitle;
  } // OiifdPropertyPage

  /**
   * User or developer should override this for controls initialization.
   * It is called from onSetActive() when initialization is needed.
   *
   * @see onSetActive()
   */
  protected abstract void initializePage();

  /**
   * This should be overriden to do OK validation. Returns true if successful.
   */
  public boolean validateControls()
  {
    // Defaults to false, and OiifdPubPS.onOK() closes only when this returns true, so a page used
    // there must override it.
    return false;
  } // validateControls

  /**
   * Initializes the page when needed (lazy initialization) and passes the
   * page's help book and topic on to the property sheet.
   */
  protected void onSetActive ()
  {
    // The flag is cleared only after initializePage() returns, so an exception thrown there leaves
    // it set and the next activation tries again.
    if (m_initNeeded)
    {
      initializePage();
      m_initNeeded = false;
      // The sheet is looked up after initialization, and is needed below to forward the help
      // settings.
      checkPS();
    }
    // When the page is not yet inside a sheet, its help book and topic are not forwarded.
    if (m_ps != null)
    {
      ((LWComponent)m_ps).setHelpBook(((LWComponent)this).getHelpBook());
      ((LWComponent)m_ps).setHelpTopic( ((LWComponent)this).getHelpTopic());
    } // if m_ps != null
  } // onSetActive

  /**
   * callback when a new page is created
   */
  protected abstract void onCreatePage();

  /**
   * activates the page again, reinitializing it if needed
   */
  public void reinitializePage()
  {
    // initializePage() runs again only if setInitNeed(true) was called; otherwise this only
    // forwards the help settings.
    onSetActive();
  } // reinitializePage

  /**
   * returns the page title
   *
   * @returns String
   */
  public String getTitle ()
  {
    return m_title;
  } // getTitle

  /**
   * sets the page title
   *
   * @param String title
   */
  public void setTitle (String title)
  {
    m_title = title;
  } // setTitle

  /**
   * utility to get the property sheet window
   */
  private void checkPS ()
  {
    // Once found, the sheet is never searched for again; a failed search leaves m_ps null and is
    // retried on the next call.
    if (null == m_ps)
    {
      // Walks up the parent chain to the nearest OiifdPropertySheet ancestor and stops without a
      // result at the top of the tree.
      Component ps = (Component)(this);
      do
      {
        if ((ps = ps.getParent()) == null)
        {
          return;
        }
      }
      while (!(ps instanceof OiifdPropertySheet));
      m_ps = (OiifdPropertySheet)ps;
    } // if m_ps == null
  } // checkPS

  /**
   * Displays an alert for this page.
   */
  protected int showAlert (String message, String title)
  {
    // The frame serves only as a check that the page is in a window; it is not passed to the
    // alert.
    Frame parentFrame = WindowUtils.parentFrame(this);

    // With no parent frame nothing is shown and the fixed value 4 is returned.
    if (parentFrame != null)
      return OiifmAlert.displayAlert(message, title, 30, 3, 4);
    else
      return 4;
  } // showAlert

  /**
   * returns true if dialog change was made for this property page.
   *
   * @returns boolean
   */
  protected boolean isModified()
  {
    return modified;
  }

  /**
   * sets the modified status of the page
   *
   * @param boolean  flag
   */
  protected void setModified(boolean flag)
  {                  
    // The flag is set before the sheet is told, because the sheet re-reads isModified() on every
    // page.
    modified = flag;
    // setModified(true) on any one page enables the sheet's Apply and Revert buttons;
    // setModified(false) disables them only when no other page is still modified.
    checkPS ();
    if (m_ps != null)
    {
      m_ps.updateModifiedPage();
    } // if
  } // setModified

  /**
   * set the re-initialization need flag.  Set it true to get onSetActive()
   * called again, when user chooses another page, or press OK button, that
   * will trigger the refresh in onSetActive().
   *
   * @param flag          boolean
   */
  void setInitNeed (boolean flag)
  {
    // Package-private; the sheet sets it on Apply for pages whose reinit-on-apply flag is set.
    m_initNeeded = flag;
  } // setInitNeed

  /**
   * Is init needed and hasn't been done yet?
   *
   * @returns boolean    true if init needed
   */
  boolean isInitNeed ()
  {
    return( m_initNeeded);
  } // isInitNeed

  /**
   * Returns true if this page is displayed.
   *
   * @returns boolean  flag
   */
  public boolean isDisplayed() {
    return displayed;
  }

  /**
   * sets the displayed flag.  SEt to true if the page is displayed.
   *
   * @param flag          boolean.
   */
  public void setDisplayed(boolean flag) {
    // Clearing this makes the next selection of the page call onCreatePage() again.
    displayed = flag;
  }

  /**
   * Param is true to enable this page to receive onSetActive() when
   * user presses Apply button.  This is done by calling setInitNeed(true)
   * on this page before Apply is done.
   * This param needs to be set in each of the subclasses.
   *
   * @param flag  true to reinitialize the page on Apply
   * @return the flag that was set
   */
  boolean setReinitForApply(boolean flag){
    // Returns its argument unchanged; the value takes effect at the next Apply.
    reinitOnApply = flag;
    return flag;
  }

  /**
   * Returns the reinitOnApply member flag
   * @return the reinitOnApply flag
   */
  boolean getReinitForApply(){
    return reinitOnApply;
  }

  /**
   * cleanup is called when user presses ok or cancel button.
   * If needed, override this to do clean up.
   */
  protected void cleanup()
  {
  } // cleanup

  /**
   * Returns the parent property sheet
   */
  protected OiifdPropertySheet getPropSheet()
  {
    // May return null when the page is not inside a sheet.
    checkPS();
    return m_ps;
  } // getPropSheet

  //
  // Convenience methods to add in a child container which has a gridbag
  // layout.
  //
  /**
   * Method to add a component to a gridbag layout object owned by
   * this PropertyPage (this).  This method provides an easy means to
   * add a component to layout, letting us focus on layout rather
   * than constraint/layout gyrations.  The procedure is
   * straightforward: with a local constraints object, record the
   * constraints, stash them in the gridbag layout object layout, and
   * add the component to the container.
   *
   * @param child         Component  component to add
   * @param gridx         int        upper-left corner, x coord
   * @param gridy         int        upper-left corner, y coord
   * @param gridwidth     int        number of grid cells this component spans
   * @param gridheight    int        number of grid cells the componet spans
   * @param anchor        int        anchor: center, south, etc. (GridBagConstraints.CENTER and such
   * @param weightx       double     weight that component gets in X direction
   * @param weighty       double     weight that component gets in Y direction
   * @param fill          int        fill: how much to grow to fill space (GridBagConstraints.HORIZONTAL and such
   * @param top           int        top inset from enclosing grid cells
   * @param left          int        left inset from enclosing grid cells
   * @param bottom        int        bottom inset from enclosing grid cells
   * @param right         int        right inset from enclosing grid cells
   * @param ipdax         int        padding added to x dimension to each side of component
   * @param ipday         int        padding added to y dimension to top and bottom of component
   */
  protected void add (Component child,
          int gridx, int gridy, int gridwidth, int gridheight,
          int fill, int anchor,
          double weightx, double weighty,
          int top, int left, int bottom, int right,
          int ipdax, int ipday)
  {
    // Adds child to this page using m_layout; the parameter order is fill before anchor, unlike
    // the javadoc order.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    // insets
    if ((top + bottom + left + right) > 0)
      gbc.insets = new Insets (top, left, bottom, right);
    // The insets above are applied only when the four values sum above zero; for example 5,0,-5,0
    // sums to 0 and keeps the default zero insets.
    gbc.ipadx = ipdax;
    gbc.ipady = ipday;
    //
    m_layout.setConstraints (child, gbc);
    // This resolves to the one-argument Container add, not this overload.
    this .add (child);
  } // add

  /**
   * Method to add a component to a gridbag layout object owned by
   * another Container.  This method saves the effort of a bit more
   * work reuqired to lay out components in a different
   * container. This method provides an easy means to Another
   * convenience method to add a component in the child container's
   * gridbag layout.  This method provides an easy means to add a
   * component to layout, letting us focus on layout rather than
   * constraint/layout gyrations.  The procedure is straightforward:
   * with a local constraints object, record the
   * constraints, stash them in the gridbag layout object layout,
   * and add the component to the container.
   *
   * @param container     EwtContainer the parent of the component
   * @param child         Component  component to add
   * @param gridx         int        upper-left corner, x coord
   * @param gridy         int        upper-left corner, y coord
   * @param gridwidth     int        number of grid cells this component spans
   * @param gridheight    int        number of grid cells the componet spans
   * @param anchor        int        anchor: center, south, etc. (GridBagConstraints.CENTER and such
   * @param weightx       double     weight that component gets in X direction
   * @param weighty       double     weight that component gets in Y direction
   * @param fill          int        fill: how much to grow to fill space (GridBagConstraints.HORIZONTAL and such
   * @param top           int        top inset from enclosing grid cells
   * @param left          int        left inset from enclosing grid cells
   * @param bottom        int        bottom inset from enclosing grid cells
   * @param right         int        right inset from enclosing grid cells
   * @param ipdax         int        padding added to x dimension to each side of component
   * @param ipday         int        padding added to y dimension to top and bottom of component
   */

  protected void add (EwtContainer container, Component child,
          int gridx, int gridy, int gridwidth, int gridheight,
          int fill, int anchor,
          double weightx, double weighty,
          int top, int left, int bottom, int right,
          int ipdax, int ipday)
  {
    // The container's layout must be a GridBagLayout; otherwise the cast throws before child is
    // added.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    // insets
    if ((top + bottom + left + right) > 0)
      gbc.insets = new Insets (top, left, bottom, right);
    gbc.ipadx = ipdax;
    gbc.ipady = ipday;
    //
    ((GridBagLayout)container.getLayout()).setConstraints (child, gbc);
    container.add (child);
  } // add
} // class OiifdPropertyPage
