package oracle.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.util.Hashtable;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.common.util.LocaleUtils;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.helpset.HelpSet;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.help.topicDisplay.TopicDisplayEvent;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**----------------------------------------------------------------------------
 *
 * This class is the default implementation of the WindowManager interface.  It
 * supports pooled topic panels created out of heavyweight windows.
 *
 ---------------------------------------------------------------------------*/

public class DefaultWindowManager implements WindowManager, TopicDisplayListener
{
  /********************************* Fields *********************************/

  private DefaultTopicPanel       _activePanel;
  private DefaultTopicPanel       _dockedPanel;
  private DefaultNavigatorPanel   _navigatorPanel;
  private Library                 _library;
  private HelpWindowTracker       _windowTracker;
  private boolean                 _standAloneMode;
  private boolean                 _modalMode;
  private boolean                 _silentMode;
  private boolean                 _dockedByDefault = false;
  private boolean                 _dockOnNextShow = false;
  private boolean                 _homeIDDisplayAlreadyChecked = false;

  private java.util.Vector        _workingPanels;
  private java.util.Vector        _cachedPanels;
  private Class                   _htmlBrowserClass;
  private java.awt.Rectangle       _bounds = null;

  /******************************* Constructors *****************************/

  /**------------------------------------------------------------------------
   *
   *  Constructor.
   *
   * @param htmlBrowser the HTML browser class
   * @param navigatorPanel the default navigator panel
   *
   ---------------------------------------------------------------------------*/
  public DefaultWindowManager(Class htmlBrowser, DefaultNavigatorPanel navigatorPanel, Library library)
  {
    this(htmlBrowser, navigatorPanel, library, false, false);
  }


  /**------------------------------------------------------------------------
   *
   *  Constructor.
   *
   * @param htmlBrowser the HTML browser class
   * @param navigatorPanel the default navigator panel
   * @param standAloneMode whether in standalone mode
   * @param docked whether the topic display is docked by default
   *
   ---------------------------------------------------------------------------*/
  public DefaultWindowManager(Class htmlBrowser, DefaultNavigatorPanel navigatorPanel, Library library, boolean standAloneMode, boolean docked)
  {
    _standAloneMode = standAloneMode;
    _dockedByDefault = docked;
    _workingPanels = new java.util.Vector();
    _cachedPanels = new java.util.Vector();
    _activePanel = null;
    _htmlBrowserClass = htmlBrowser;
    _navigatorPanel = navigatorPanel;
    _navigatorPanel.setWindowManager(this);
    _library = library;
    _windowTracker = new HelpWindowTracker(this);
    _modalMode = false;

    if (_dockedByDefault)
      _dockOnNextShow = true;
  }


  /****************************** Public Methods ****************************/

  /**------------------------------------------------------------------------
   *
   *  Creates a topic display panel based on the default panel.  If an unused
   *  panel exists in the window manager's cache, then that panel will be
   *  reused.  Otherwise, a new panel is created.
   *
   *  @return a new topic display panel
   *
   *  @see oracle.help.DefaultTopicPanel
   *
   ---------------------------------------------------------------------------*/
  public synchronized DefaultTopicPanel createTopicPanel()
  {
    DefaultTopicPanel topicPanel = null;

    // Check cache for reusable panel
    if (_cachedPanels.size() != 0)
    {
      // The most recently cached panel is reused first, and it moves from the cache to the working
      // list.
      topicPanel = (DefaultTopicPanel)_cachedPanels.lastElement();

      _cachedPanels.removeElement(topicPanel);
      _workingPanels.addElement(topicPanel);
    }

    // No reusables, then create a new panel
    else
    {
      HTMLBrowser browser = null;

      try
      {
        browser = (HTMLBrowser)_htmlBrowserClass.newInstance();
        browser.setLocale(LocaleUtils.getLocale());
        if (LocaleUtils.getEncoding() != null)
          browser.setCharset(LocaleUtils.getEncoding());
      }
      catch (Exception e)
      {
        System.err.println("Failed to create instance of " + _htmlBrowserClass);
        System.err.println("Cannot create Topic Display");
        // Returns null when the browser class cannot be instantiated. Callers such as
        // getActivePanel can then hold null.
        return null;
      }

      BrowserTopicDisplay htmlTopicDisplay = new BrowserTopicDisplay(browser, _library);
      topicPanel = new DefaultTopicPanel(htmlTopicDisplay, this);
      _workingPanels.addElement(topicPanel);
    }

    // The manager registers itself as a listener on every hand-out, including reused panels.
    topicPanel.addDisplayListener(this);

    return topicPanel;
  }

  
  /*-------------------------------------------------------------------------
   *
   *  Sets a topic to be displayed in a topic window with the
   *  specified size and location.
   *
   *
   *  @param    topic           the topic to display
   *  @param    newTopicWindow  whether the topic is displayed in a new topic window
   *  @param    size            the size of the topic window
   *  @param    location        the location of the topic window
   *
   *-----------------------------------------------------------------------*/

  public void displayTopic(Topic topic, boolean newTopicWindow,
                           java.awt.Point location, java.awt.Dimension size) throws TopicDisplayException
  {
    // remember whether docked before the topic window is set up
    boolean wasDocked = (_dockedPanel == null) ? false : true;

    DefaultTopicPanel newPanel = _setupTopicWindow(newTopicWindow);
    Window newFrame = newPanel.getCurrentTopicWindow();

    // The topic is docked when it was docked before a mode switch, when a modal navigator is
    // already showing, or when docking is pending from startup. The pending flag is cleared so
    // that docking happens only once.
    if (_dockedPanel == null && (wasDocked ||
                                 (_modalMode &&
                                  ((Component)_navigatorPanel).isShowing()) ||
                                 _dockOnNextShow)) {
      _dockOnNextShow = false;
      
      // Silent mode stops dockTopicPanel from showing the navigator before the topic is loaded.
      // The navigator is shown below, after displayTopic.
      _silentMode = true;
      newPanel.dockTopicPanel();
      _silentMode = false;
      // A docked panel's size and location follow the navigator, so the caller's location and size
      // are ignored.
      newFrame = null;  // if docked, do not set bounds
    }

    
    newPanel.displayTopic(topic);

    if (newPanel == _dockedPanel) {
      showNavigatorWindow();
    }

    if (newFrame != null) {
      if (location != null) {
        newFrame.setLocation(location);
      }
      if (size != null) {
        newFrame.setSize(size);
      }
      if (!newFrame.isVisible()) {
        // _silentMode is reset before this point, so this check matters only when the method is
        // reached during another silent dock.
        if (!_silentMode) {
          newFrame.setVisible(true);
        }
      }
      
      if (newFrame.isVisible()) {
        newFrame.toFront();
      }
    }
  }


  /**------------------------------------------------------------------------
   *
   *  Cleans up the window manager by clearing references to topic panels that
   *  have not been reclaimed and clearing the topic panel cache.
   *
   ---------------------------------------------------------------------------*/
  public synchronized void dispose()
  {
    if (_dockedPanel != null) {
      _dockedPanel.undockTopicPanel();
    }
    _navigatorPanel.dispose();
    
    for (int i=0; i < _workingPanels.size(); i+=1)
    {
      DefaultTopicPanel topicPanel = (DefaultTopicPanel)_workingPanels.elementAt(i);
      topicPanel.dispose();
    }

    for (int i=0; i < _cachedPanels.size(); i+=1)
    {
      DefaultTopicPanel topicPanel = (DefaultTopicPanel)_cachedPanels.elementAt(i);
      topicPanel.dispose();
    }

    _cachedPanels.removeAllElements();
    _workingPanels.removeAllElements();

    _activePanel = null;
    _htmlBrowserClass = null;
    _library = null;
    _navigatorPanel = null;
    _windowTracker = null;
    
  }


  /**------------------------------------------------------------------------
   *
   *  Docks the given topic panel into the navigator window, disposing the
   *  topic panel's own window if it has one.
   *
   *  @param topicPanel the topic panel to dock
   *
   ---------------------------------------------------------------------------*/
  public void dockTopicPanel(DefaultTopicPanel topicPanel) {
    if (topicPanel != null) {
      // The navigator window is set up first, so a modal switch happens before the panel's own
      // window is disposed.
      Window navigatorFrame = _setupNavigatorWindow();

      if (_dockedPanel != null) {
        _dockedPanel.undockTopicPanel();
      }
      // A docked panel is held only in _dockedPanel, so it is not counted when checking for
      // standalone exit or visible windows.
      _workingPanels.removeElement(topicPanel);

      Window topicWindow = topicPanel.getCurrentTopicWindow();
      if (topicWindow != null) {
        _windowTracker.unregisterWindow(topicWindow);
        if (topicWindow instanceof Dialog) {
          topicPanel.disposeTopicDialog();
        }
        else {
          topicPanel.disposeTopicFrame();
        }
      }

      _navigatorPanel.dockTopicPanel(topicPanel);
      _windowTracker.registerWindow(navigatorFrame, topicPanel);
      _dockedPanel = topicPanel;
      _activePanel = topicPanel;

      if (!_silentMode) {
        showNavigatorWindow();
      }
    }
  }


  /**------------------------------------------------------------------------
   *
   *  Returns the currently active topic panel.  If no topic panel is active,
   *  the docked panel or the last working panel is used, or a new one is
   *  obtained using createTopicPanel().
   *
   *  @return the currently active topic panel
   *
   *  @see oracle.help.DefaultTopicPanel
   *
   ---------------------------------------------------------------------------*/

  public DefaultTopicPanel getActivePanel()
  {
    if (_activePanel == null)
    {
      if (_dockedPanel != null) {
        _activePanel = _dockedPanel;
      }
      else if (_workingPanels.size() != 0) {
        _activePanel = (DefaultTopicPanel)_workingPanels.lastElement();
      }
      else {
        _activePanel = createTopicPanel();
      }
    }

    return _activePanel;
  }


  /**------------------------------------------------------------------------
   *
   *  Gets the current HTML browser class.
   *
   *  @return the HTML browser class
   *
   ---------------------------------------------------------------------------*/

  public Class getHTMLBrowser()
  {
    return _htmlBrowserClass;
  }

  
  /**------------------------------------------------------------------------
   *
   *  Hides all dialogs and frames managed by this window manager from view.
   *
   ---------------------------------------------------------------------------*/
  public void hideAllWindows() {
    hideNavigatorWindow();
    
    // The loop runs backwards because reclaimTopicPanel removes each panel from _workingPanels.
    for (int i=_workingPanels.size()-1; i >= 0; i-=1) {
      reclaimTopicPanel((DefaultTopicPanel)_workingPanels.elementAt(i));
    }
  }
  

  /**------------------------------------------------------------------------
   *
   *  Hides the navigator frame from view.
   *
   ---------------------------------------------------------------------------*/
  public void hideNavigatorWindow() {
    Window navigatorFrame = _navigatorPanel.getCurrentNavigatorWindow();

    if (navigatorFrame != null) {
      navigatorFrame.setVisible(false);
    }
    _checkStandAloneExit();
  }


  /**------------------------------------------------------------------------
   *
   *  Returns true if the new window feature is supported in the WindowManager.
   *
   ---------------------------------------------------------------------------*/

  public boolean isNewWindowSupported()
  {
    return true;
  }


  /**------------------------------------------------------------------------
   *
   *  Returns true if the print topic feature is supported in the WindowManager.
   *
   ---------------------------------------------------------------------------*/

  public boolean isPrintingSupported()
  {
    return true;
  }


  /*-------------------------------------------------------------------------
   *
   *  Sends the array of topics to a printer.
   *
   *
   *  @param topics the array of topics to print
   *
   *  @see oracle.help.topicDisplay.print.TopicPrintJob
   *
   *-----------------------------------------------------------------------*/

  public void printTopics(Topic topics[])
  {
    if (topics != null)
    {
      HTMLBrowser browser = null;

      try
      {
        browser = (HTMLBrowser)_htmlBrowserClass.newInstance();
        browser.setLocale(LocaleUtils.getLocale());
        if (LocaleUtils.getEncoding() != null)
          browser.setCharset(LocaleUtils.getEncoding());
      }
      catch (Exception e)
      {
        System.err.println("Failed to create instance of " + _htmlBrowserClass);
        System.err.println("Cannot create Topic Display");
        return;
      }

      BrowserTopicDisplay printDisplay = new BrowserTopicDisplay(browser, _library);

      TopicPrintJob printData = null;

      printData = printDisplay.getTopicPrintJob();

      if (printData != null) {
        printData.printTopics(topics);
      }
    }
  }


  /**------------------------------------------------------------------------
   *
   *  Clears references to the indicated topic panel, hides its window and
   *  returns the panel to the cache.
   *
   ---------------------------------------------------------------------------*/

  public synchronized void reclaimTopicPanel(DefaultTopicPanel topicPanel)
  {
    // Bounds are saved before the window is hidden and later cascaded by 24 pixels when a new
    // window is set up.
    Window topicFrame = topicPanel.getCurrentTopicWindow();

    if (topicFrame != null) {
      topicFrame.setVisible(false);
      _bounds = topicFrame.getBounds();
    }

    if (_activePanel == topicPanel) {
      _activePanel = null;
    }
    
    topicPanel.clearDocumentStack();
    _workingPanels.removeElement(topicPanel);
    _cachedPanels.addElement(topicPanel);

    _checkStandAloneExit();
  }


  /**------------------------------------------------------------------------
   *
   *  Sets the navigator window to be visible.
   *
   ---------------------------------------------------------------------------*/
  public void showNavigatorWindow() {
    // remember whether docked before the navigator window is set up
    boolean wasDocked = (_dockedPanel == null) ? false : true;

    Window navigatorFrame = _setupNavigatorWindow();
    
    if (_dockedPanel == null) {
      DefaultTopicPanel targetDockedPanel = null; 

      // When entering modal mode with topic windows visible, the active topic is docked into the
      // navigator dialog so that only one modal window is open.
      if (_modalMode && _getVisibleTopicWindowCount() > 0) {
        targetDockedPanel = getActivePanel();
      }
      else if (wasDocked || _dockOnNextShow) {
        targetDockedPanel = _setupTopicWindow(false);
      }
      if (targetDockedPanel != null) {
        _silentMode = true;
        targetDockedPanel.dockTopicPanel();
        _silentMode = false;
      }

      // The home page is shown the first time the navigator opens with docking pending, after a
      // docked panel exists to display it.
      if (_dockOnNextShow) {
        _dockOnNextShow = false;
        _checkDisplayHomeIDPage();
      }
    }
    
    if (!navigatorFrame.isVisible()) {
      if (!_silentMode) {
        navigatorFrame.setVisible(true);
      }
    }

    // In modal mode the dialog is not brought to front, because that could reorder it against the
    // modal dialog that owns it.
    if (navigatorFrame.isVisible() && !_modalMode) {
      navigatorFrame.toFront();
    }
  }


  /**------------------------------------------------------------------------
   *
   *  Synchronizes all navigators with topic changes.  Notifies the navigator panel
   *  of the change.
   *
   *  @param topicDisplayEvent the topic display event
   *
   ---------------------------------------------------------------------------*/
  public void topicDisplayChanged(TopicDisplayEvent topicDisplayEvent)
  {
    // Only display events with ID 2000 and change type 0 resynchronize the navigators with the
    // topic URL.
    if (topicDisplayEvent!= null && topicDisplayEvent.getID() == 2000)
    {
      if (topicDisplayEvent.getChangeType() == 0)
      {
        _synchronizeNavigators(topicDisplayEvent.getURL());
      }
    }
  }


  /**------------------------------------------------------------------------
   *
   *  Removes a topic panel from the navigator.  If the navigator frame is visible,
   *  the topic panel will be displayed in its own frame.
   *
   ---------------------------------------------------------------------------*/
  public void undockTopicPanel() {
    if (_dockedPanel != null) {
      Dimension oldTopicSize = ((java.awt.Component)_dockedPanel).getSize();
    
      _navigatorPanel.undockTopicPanel();
      Window navigatorFrame = _navigatorPanel.getCurrentNavigatorWindow();

      // When the navigator is hidden, the panel goes back to the cache instead of getting a window
      // that nobody sees.
      if (navigatorFrame.isVisible()) {
        _workingPanels.addElement(_dockedPanel);

        Dimension oldFrameSize = navigatorFrame.getSize();
        Dimension oldNavigatorSize = ((java.awt.Component)_navigatorPanel).getSize();

        BufferedFrame bufFrame = _dockedPanel.createTopicWindowFrame();
        // The navigator window is unregistered because it no longer hosts a topic panel, so
        // activating it must not synchronize to the old topic.
        _windowTracker.unregisterWindow(navigatorFrame);
        _windowTracker.registerWindow(bufFrame, _dockedPanel);

        // The new frame keeps the docked panel's content size plus the decoration around the
        // navigator panel. For example, a 400x500 panel in a 900x600 frame around an 880x560
        // navigator gives a 420x540 frame.
        bufFrame.setSize(oldTopicSize.width + (oldFrameSize.width - oldNavigatorSize.width),
                         oldTopicSize.height + (oldFrameSize.height - oldNavigatorSize.height));
        // The new frame is placed 20 pixels to the right of the navigator window, at the same top
        // edge.
        bufFrame.setLocation(navigatorFrame.getLocation().x + oldFrameSize.width + 20,
                             navigatorFrame.getLocation().y);

        if (!_silentMode) {
          bufFrame.setVisible(true);
        }
      }
      else {
        reclaimTopicPanel(_dockedPanel);
      }
      _dockedPanel = null;
    }
  }
  

  /******************************* Private Methods **************************/

  private boolean _activeWindowIsModal() {
    Window activeWindow = WindowUtils.getActiveWindow();
    boolean modalMode = false;

    if ((activeWindow != null) && (activeWindow instanceof Dialog) &&
        (((Dialog)activeWindow).isModal())) {
      modalMode = true;
    }

    return modalMode;
  }
  

  /**
   * Displays the home ID of the first HelpSet book that defines one, and does this at most once
   * per manager. It relies on _dockedPanel being set, because it is called only after docking.
   */
  private void _checkDisplayHomeIDPage() {
    if (!_homeIDDisplayAlreadyChecked) {
      String homeID = null;
      Book book = null;
      
      if (_library != null) {
        Book[] books = _library.getBooks();
        
        if (books != null) {
          for (int i=0; i < books.length; i+=1) {
            Book b = books[i];
            if (b instanceof HelpSet) {
              book = b;
              homeID = ((HelpSet)book).getHomeID();
              if (homeID != null) {
                break;
              }
            }
          }
        }   
      }

      if (homeID != null) {
        SimpleTopic topic = new SimpleTopic();
        topic.setTarget(new IndirectTarget(book, homeID));
        _dockedPanel.displayTopic(topic);
      }

      _homeIDDisplayAlreadyChecked = true;
    }
  }
  

  /**
   * Reconciles the window kind with the current modal state. When a modal dialog becomes active,
   * help frames are torn down so help can be reopened as modal dialogs, and when modality ends the
   * dialogs are torn down so frames can be used again. The flag is updated only after disposal, so
   * the dispose helpers still run under the old mode.
   */
  private void _checkModalMode() {
    boolean modalMode = _activeWindowIsModal();

    if (modalMode && !_modalMode) {
      _disposeHelpFrames();
      _modalMode = true;
    }
    else if (!modalMode && _modalMode) {
      _disposeHelpDialogs();
      _modalMode = false;
    }
  }
  
  
  /**
   * In standalone mode the process exits when the navigator is hidden and no topic panels are
   * working.
   */
  private void _checkStandAloneExit() {
    if ( _standAloneMode && !((Component)_navigatorPanel).isShowing() && _workingPanels.size() == 0)
    {
      System.exit(0);
    }
  }
  

  private void _disposeHelpDialogs() {
    hideAllWindows();
    
    if (_dockedPanel != null) {
      _dockedPanel.undockTopicPanel();
    }
    _navigatorPanel.disposeNavigatorDialog();
    
    // Only dialog windows are disposed. Cached panels keep their frames, which remain valid
    // outside modal mode.
    for (int i=_cachedPanels.size()-1; i >=0; i-=1) {
      DefaultTopicPanel topicPanel = (DefaultTopicPanel)_cachedPanels.elementAt(i);
      Window topicWindow = topicPanel.getCurrentTopicWindow();
   
      if (topicWindow != null && (topicWindow instanceof Dialog)) { 
        _windowTracker.unregisterWindow(topicWindow);
        topicPanel.disposeTopicDialog();
      }
    }
  }
  

  private void _disposeHelpFrames() {
    hideAllWindows();
    // Close topic window before closing library window
    if (_dockedPanel != null) {
      _dockedPanel.undockTopicPanel();
    }
    // Close library window
    _navigatorPanel.disposeNavigatorFrame();
    
    // Close cached frames if any
    for (int i=_cachedPanels.size()-1; i >=0; i-=1) {
      DefaultTopicPanel topicPanel = (DefaultTopicPanel)_cachedPanels.elementAt(i);
      Window topicWindow = topicPanel.getCurrentTopicWindow();
   
      // Only frames are disposed here, the counterpart of _disposeHelpDialogs for entering modal
      // mode.
      if (topicWindow != null && (topicWindow instanceof Frame)) { 
        _windowTracker.unregisterWindow(topicWindow);
        topicPanel.disposeTopicFrame();
      }
    }
  }

  private int _getVisibleTopicWindowCount() {
    DefaultTopicPanel panel = null;
    java.awt.Component window = null;
    int count = 0;
    
    for (int i=0; i < _workingPanels.size(); i+=1) {
      panel = (DefaultTopicPanel)_workingPanels.elementAt(i);
      window = panel.getCurrentTopicWindow();

      if (window != null && window.isVisible()) {
        count += 1;
      }
    }
    
    return count;
  } 
  
  private void _setInitialPosition(Window window) {

    java.awt.Dimension screenSize = window.getToolkit().getScreenSize();
    java.awt.Dimension windowSize = window.getSize();
    // Without a visible navigator window, the window starts 10 pixels from the right and top
    // screen edges. For a 1280 wide screen and a 600 wide window, x starts at 670.
    int x = (screenSize.width - windowSize.width - 10);
    int y = 10;

    Window navigatorFrame = _navigatorPanel.getCurrentNavigatorWindow();
    if (navigatorFrame != null && navigatorFrame.isVisible()) {
      java.awt.Dimension navigatorFrameSize = navigatorFrame.getSize();
      java.awt.Point location = navigatorFrame.getLocation();

      x = location.x + navigatorFrameSize.width;
      y = location.y;
    }

    // Equals the number of working panels, so the first panel (index 1) is offset 24 to the right
    // and 0 down, and the third panel is offset 72 right and 48 down.
    int index = (_workingPanels.size() - 1) + 1;

    // cascade from the navigator window; vertical offset is one step behind
    x = x + (24 * index);
    y = y + (24 * (index - 1));

    // Clamping to the right and bottom edges comes first, and clamping to 0 comes after it, so a
    // window larger than the screen is pinned to the top left corner.
    if (screenSize.width < (x + windowSize.width)) {
      x = screenSize.width - windowSize.width;
    }
    if (x < 0) {
      x = 0;
    }
    if (screenSize.height < (y + windowSize.height)) {
      y= screenSize.height - windowSize.height;
    }
    if (y < 0) {
      y = 0;
    }

    window.setLocation(x, y);
  }
  
  
  private Window _setupNavigatorWindow() {
    // Runs before the existing navigator window is fetched, because a mode switch disposes the old
    // window and the lookup that follows then returns null, which forces a window of the right
    // kind to be created.
    _checkModalMode();
    Window navigatorFrame = _navigatorPanel.getCurrentNavigatorWindow();
    
    if (navigatorFrame == null) {
      if (_modalMode) {
        Dialog navigatorDialog = _navigatorPanel.createNavigatorDialog(WindowUtils.parentFrame(WindowUtils.getActiveWindow()));
        navigatorDialog.setModal(true);
        navigatorFrame = navigatorDialog;
      }
      else {
        navigatorFrame = _navigatorPanel.createNavigatorFrame();
      }
    }
    
    return navigatorFrame;
  }
  
  
  private DefaultTopicPanel _setupTopicWindow(boolean newWindow) {
    DefaultTopicPanel topicPanel = null;
    Window topicFrame = null;

    // Must run before a panel is chosen, since a switch into modal mode reclaims working panels
    // and clears the active panel, which changes what getActivePanel returns.
    _checkModalMode();
    
    // In modal mode a request for a new window still reuses the active panel, so at most one topic
    // window is open while help runs as modal dialogs.
    if (newWindow && !_modalMode) {
      topicPanel = createTopicPanel();
    }
    else {
      topicPanel = getActivePanel();
    }
    
    // A docked panel has no window of its own, so no frame is created or positioned for it.
    if (topicPanel == _dockedPanel) {
      topicFrame = null;
    }
    else {
      topicFrame = topicPanel.getCurrentTopicWindow();
      if (topicFrame == null) {
        if (_modalMode) {
          Dialog topicDialog = topicPanel.createTopicWindowDialog(WindowUtils.parentFrame(WindowUtils.getActiveWindow()));
          topicDialog.setModal(true);
          topicFrame = topicDialog;
        }
        else {
          topicFrame = topicPanel.createTopicWindowFrame();
        }
        
        // new topic window bound setting
        if (_bounds != null) {
          _bounds.x += 24;
          _bounds.y += 24;
        }
        
        _setInitialPosition(topicFrame );
        _windowTracker.registerWindow(topicFrame, topicPanel);
      }
    }
    
    return topicPanel;
  } 
  
  
  private void _synchronizeNavigators(java.net.URL id)
  {
    _navigatorPanel.synchronizeNavigators(id);
  }
  

  /*****************************  Inner Classes  *****************************/

  /**------------------------------------------------------------------------
   *
   * Class used to track help window activation.  Keeps a table of active help 
   * windows and their associated TopicPanels.
   *
   ---------------------------------------------------------------------------*/
  private static class HelpWindowTracker extends java.awt.event.WindowAdapter {
    /**
     * Maps each registered help window to its topic panel, so that activating a window
     * resynchronizes the navigators to that panel's URL.
     */
    private final DefaultWindowManager windowManager;
    private Hashtable      _windowTable;

    public HelpWindowTracker(DefaultWindowManager windowManager) {
      this.windowManager = windowManager;
      _windowTable = new Hashtable();
    }

    public void registerWindow(Window w, DefaultTopicPanel topicPanel) {
      if (w != null && topicPanel != null)
      {
        _windowTable.put(w, topicPanel);
        // Registering the same window again adds this listener a second time, while
        // unregisterWindow removes it once.
        w.addWindowListener(this);
      }
    }

    public void unregisterWindow(Window w) {
      if (w != null) {
        w.removeWindowListener(this);
        _windowTable.remove(w);
      }
    }
    
    public void windowActivated(java.awt.event.WindowEvent event) {
      Window window = event.getWindow();
      DefaultTopicPanel topicPanel = (DefaultTopicPanel)_windowTable.get(window);

      if (topicPanel != null)
      {
        // synchronize based on its current url
        windowManager._synchronizeNavigators(topicPanel.getCurrentURL());
      }
    }
  }
}
