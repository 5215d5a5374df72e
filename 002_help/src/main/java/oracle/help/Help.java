package oracle.help;

import java.applet.AppletContext;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.util.ImageLoader;
import oracle.help.common.util.LocaleUtils;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.LibraryException;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.topicDisplay.TopicDisplayException;

/**
 * Help front end that owns one library, one navigator panel and one window manager. It also
 * listens to its own navigator panel, so activated topics are displayed through the window
 * manager.
 */
public class Help
  implements HelpProvider, NavigatorListener {
  private Vector _tabPanels;
  private Library _library;
  private boolean _useLabelInfo;
  private boolean _combineBooks;

  private boolean _dockedByDefault = false;

  private DefaultNavigatorPanel _navigatorWindowPanel;
  private WindowManager _windowManager;
  private Book _defaultBook;
  private String _defaultTopicID;

  public Help() {
    this(true, false);
  }

  public Help(AppletContext appletContext,
              String halElementToUse) {
    this(appletContext, halElementToUse, true, false);
  }

  public Help(AppletContext appletContext, String halElementToUse,
              boolean combineBooks, boolean useLabelInfo) {
    if (appletContext == null)
      throw new IllegalArgumentException("Help: Cannot instantiate Help with null appletContext");
    // Passing a null browser class makes _initHelpSystem build an AppletWindowManager.
    _initHelpSystem(null, appletContext, halElementToUse, combineBooks, useLabelInfo, false, false);
  }

  public Help(Class htmlBrowserClass) {
    this(htmlBrowserClass, true, false);
  }

  public Help(Class htmlBrowserClass, boolean combineBooks, boolean useLabelInfo) {
    this(htmlBrowserClass, combineBooks, useLabelInfo, false);
  }

  public Help(Class htmlBrowserClass, boolean combineBooks,
              boolean useLabelInfo, boolean newWindowSupported) {
    this(htmlBrowserClass, combineBooks, useLabelInfo, newWindowSupported, false);
  }

  public Help(Class htmlBrowserClass, boolean combineBooks,
              boolean useLabelInfo, boolean newWindowSupported,
              boolean dockedByDefault) {
    if (htmlBrowserClass == null)
      throw new IllegalArgumentException("Help: Cannot instantiate Help with null htmlBrowserClass");
    _initHelpSystem(htmlBrowserClass, null, null, combineBooks, useLabelInfo, newWindowSupported, dockedByDefault);
  }

  public Help(boolean combineBooks,
              boolean useLabelInfo) {
    this(combineBooks, useLabelInfo, false);
  }

  /**
   * If the browser class cannot be loaded, the error is printed and initialization is skipped, so
   * every field except _dockedByDefault stays unset.
   */
  public Help(boolean combineBooks,
              boolean useLabelInfo, boolean dockedByDefault) {
    //uses default ICE Browser
    Class browserClass = null;
    try {
      browserClass = Class.forName("oracle.help.htmlBrowser.ICEBrowser");
    }
    catch (Exception e) {
      System.err.println("Help : Failed to load ICEBrowser");
      e.printStackTrace();
    }
    if (browserClass != null)
      _initHelpSystem(browserClass,
                      null, null,
                      combineBooks, useLabelInfo, false, dockedByDefault);
  }


  private void _createNavigatorForView(NavigatorTabPanel tabPanel, View theView) {
    if (theView == null)
      return;

    /*
      See if there is already a navigator in that tab panel that's the
      same as a navigator that the view wants to be in.  If so, just add the view
      to the existing tab panel.
    */
    int i = 0;
    Navigator newNavigator = null;
    Navigator[] existingNavigators = tabPanel.getNavigators();
    // look for an existing matching navigator
    if (existingNavigators != null) {
      // A view joins an existing navigator when the types match. With _useLabelInfo, the labels
      // must also be equal, and a null label matches only a null label.
      while ((newNavigator == null) && (i < existingNavigators.length)) {
        Navigator currentNavigator = (Navigator) existingNavigators[i];

        if (currentNavigator.getType().equals(theView.getType())) {
          // navigator is the same type
          // now see if we care about the labels
          if (_useLabelInfo) {
            if (currentNavigator.getLabel() != null) {
              // existing navigator has a label
              // now check if the label values
              if (currentNavigator.getLabel().equals(theView.getLabel()))
                // label value is the same so we have a matching tab
                newNavigator = currentNavigator;
            }
            else {
              // existing navigator has no label
              // we should do the same for this navigator
              if (theView.getLabel() == null)
                // there is no label for our view so the match is good
                newNavigator = currentNavigator;
            }
          }

          else
            //We don't care about labels so we have a matching type so we're done
            newNavigator = currentNavigator;
        }
        i++;
      }
    }

    // if you didn't find a matching existing navigator
    // then you need to create a new one
    if (newNavigator == null) {
      String navigatorLabel = null;
      Image navigatorIcon = null;

      if (_useLabelInfo)
        // only create the label if we care about labels
        navigatorLabel = theView.getLabel();
      // A failing icon load is not fatal; the navigator is created without an icon.
      if (theView.getLabelImage() != null)
        try {
          URL iconURL = theView.getLabelImage().getURL();
          if (iconURL != null)
            navigatorIcon = ImageLoader.loadImage(iconURL);
        }
        catch (Exception e) {
          navigatorIcon = null;
        }
      try {
        // create the blank navigator first
        newNavigator = Navigator.createNavigator(theView.getType(),
                                                 navigatorLabel, navigatorIcon);
        // add it to the examined tabPanel
        tabPanel.addNavigator(newNavigator);
      }
      catch (Exception e) {
        System.err.println("Could Not Create Navigator " + e.getMessage());
        e.printStackTrace();
        // The view is dropped when its navigator cannot be created.
        return;
      }
    }

    // now add the view for this book to this navigator
    newNavigator.addView(theView);
  }

  private void _createNavigatorsForBook(Book newBook) {
    if (newBook == null)
      return;

    View[] viewList = newBook.getAllViews();
    if (viewList == null)
      return;

    int i = 0;
    NavigatorTabPanel theTabPanel = null;

    // When books are combined, every book shares the first tab panel. Otherwise each book gets its
    // own panel, found by identity (==), not by equals.
    if (_combineBooks) {
      if (_tabPanels.size() > 0)
        theTabPanel = ( (NavigatorTabPanelInfo) _tabPanels.firstElement()).tabPanel;
    }
    else {
      // see if there is already a tab panel
      // associated with this book
      while ( (theTabPanel == null) && (i < _tabPanels.size())) {
        NavigatorTabPanelInfo tabPanelInfo = (NavigatorTabPanelInfo)
            _tabPanels.elementAt(i);
        if (tabPanelInfo.book == newBook)
          theTabPanel = tabPanelInfo.tabPanel;
        i++;
      }
    }

    // we need to create a new tab panel
    if (theTabPanel == null) {
      // The panel is recorded in _tabPanels so later views and showNavigatorWindow(Book) can find
      // it.
      theTabPanel = new NavigatorTabPanel();
      _navigatorWindowPanel.addNavigatorTabPanel(theTabPanel, newBook.getBookTitle());
      // must update _tabPanels
      _tabPanels.addElement (new NavigatorTabPanelInfo(theTabPanel, newBook));
    }

    // now add each view to an appropriate navigator
    for (i = 0; i < viewList.length; i++)
      _createNavigatorForView (theTabPanel,viewList[i]);
  }

  /**
   * This is the common code called by the constructor methods
   */
  private void _initHelpSystem(Class htmlBrowserClass, AppletContext appletContext,
                               String halElementToUse,
                               boolean combineBooks, boolean useLabelInfo,
                               boolean newWindowSupported,
                               boolean dockedByDefault) {

    _defaultBook = null;
    _defaultTopicID = null;
    _useLabelInfo = useLabelInfo;

    _dockedByDefault = dockedByDefault;

    _combineBooks = combineBooks;
    _tabPanels = new Vector();
    _library = new Library();
    _navigatorWindowPanel = new DefaultNavigatorPanel();
    // The listener is registered here so topicActivated receives navigator events.
    _navigatorWindowPanel.addNavigatorWindowListener(this);

    // The browser class takes precedence; the applet context is used only when no browser class is
    // given.
    if (htmlBrowserClass != null)
      _windowManager = new DefaultWindowManager(htmlBrowserClass, _navigatorWindowPanel,
                                                _library, newWindowSupported,
                                                dockedByDefault);
    else if (appletContext != null)
      _windowManager = new AppletWindowManager(appletContext, halElementToUse,
                                               _navigatorWindowPanel, _library);
    else
      throw new IllegalArgumentException("ERROR:  Must have non-null htmlBrowserClass or appletContext to instantiate Help object.");
  }

  public void addBook(Book theBook) {
    try {
      _library.addBook(theBook);
    }
    catch (LibraryException e) {
      // A book the library rejects gets no navigators.
      System.err.println(e.getMessage());
      return;
    }

    _createNavigatorsForBook(theBook);
  }

  public void dispose() {
    // dispose my library
    if (_library != null) {
      // This must run while _library is still set, because removeAllBooks reads it. The null
      // checks make a second dispose a no-op. After dispose, most methods fail on the nulled
      // fields.
      removeAllBooks();
      _library = null;
    }

    // remove me from being a listener then drop the panel
    if (_navigatorWindowPanel != null) {
      _navigatorWindowPanel.removeNavigatorWindowListener(this);
      _navigatorWindowPanel = null;
    }

    // dispose my windowManager
    if (_windowManager != null) {
      _windowManager.dispose();
      _windowManager = null;
    }

    // free TabPanel Info classes
    _defaultBook = null;
    _defaultTopicID = null;
    if (_tabPanels != null) {
      _tabPanels.removeAllElements();
      _tabPanels = null;
    }
  }

  public Navigator[] getAllNavigators() {
    return _navigatorWindowPanel.getAllNavigators();
  }

  public int getBookCount() {
    return _library.getBookCount();
  }

  public Book[] getBooks() {
    return _library.getBooks();
  }

  /**
   * These static accessors and setters keep their state in LocaleUtils, not in this object, so
   * they apply to every Help instance.
   */
  public static String getHelpEncoding() {
    return LocaleUtils.getEncoding();
  }

  public static Locale getHelpLocale() {
    return LocaleUtils.getLocale();
  }

  public static void registerClientWindow(Window theWindow) {
    WindowUtils.registerWindow(theWindow);
  }

  public void removeAllBooks() {
    Book[] books = _library.getBooks();
    if (books != null)
      for (int i = 0; i < books.length; i++)
        removeBook(books[i]);
  }

  /**
   * Only the library entry is removed; tab panels and navigators stay. In per-book mode, adding
   * the same Book object again reuses its old tab panel.
   */
  public void removeBook(Book theBook) {
    try {
      _library.removeBook(theBook);
    }
    catch (LibraryException e) {
      System.err.println(e.getMessage());
      return;
    }
  }
  public void setDefaultBook(Book theBook) {
    _defaultBook = theBook;
  }

  public void setDefaultTopicID(String topicID) {
    _defaultTopicID = topicID;
  }

  public static void setHelpEncoding(String newEncoding) {
    LocaleUtils.setEncoding(newEncoding);
  }

  public static void setHelpLocale(Locale newLocale) {
    LocaleUtils.setLocale(newLocale);
  }

  public void setHelpOnHelp(URL theURL) {
    if (theURL != null) {
      SimpleURLTarget target = new SimpleURLTarget(null, theURL.toString());
      // The help-on-help topic has an empty title and no owning book.
      SimpleTopic topic = new SimpleTopic("", target, null);
      _navigatorWindowPanel.setHelpOnHelpTopic(topic);
    }
    else
      throw new IllegalArgumentException("Help::setHelpOnHelp() url parameter must be non-null");
  }

  public void setHelpOnHelp(Book book, String topicID) {
    if ( (book != null) && (topicID != null)) {
      IndirectTarget target = new IndirectTarget(book, topicID);
      SimpleTopic topic = new SimpleTopic("", target, book);
      _navigatorWindowPanel.setHelpOnHelpTopic(topic);
    }
    else
      throw new IllegalArgumentException("Help::setHelpOnHelp() both parameters must be non-null");
  }

  public void setIconImage(Image theImage) {
    ImageLoader.setIconImage(theImage);
  }

  public void setVisible(boolean showHelpWindow) {
    if (showHelpWindow)
      _windowManager.showNavigatorWindow();
    else
      _windowManager.hideAllWindows();
  }

  /**
   * Null arguments fall back to the defaults. A topic is shown only when both a book and an ID
   * result; otherwise the navigator window opens. The cast throws ClassCastException for a
   * non-Book object. Because this method declares nothing, TopicDisplayException must be unchecked
   * here, and it reaches the caller.
   */
  public void showHelp(Object bookOrHostBook, String topicID,
                       Component c) {
    if (bookOrHostBook == null)
      bookOrHostBook = _defaultBook;
    if (topicID == null)
      topicID = _defaultTopicID;

    /* Figure out if we are supposed to show the total navigator window
       or put up a topic exclusively. */
    if ( (bookOrHostBook != null) && (topicID != null))
      showTopic((Book) bookOrHostBook, topicID);
    else
      showNavigatorWindow();
  }

  public void showNavigatorWindow() {
    // don't touch the current state of the NavigatorWindowPanel
    _windowManager.showNavigatorWindow();
  }

  /**
   * The book is matched by identity. In combined mode, only the book that created the shared panel
   * selects it; any other book leaves the active tab unchanged. The window is shown in either
   * case.
   */
  public void showNavigatorWindow(Book book) {
    NavigatorTabPanel tabPanel = null;
    if (book != null) {
      // find the appropriate tab
      int i = 0;
      while ( (tabPanel == null) && (i < _tabPanels.size())) {
        NavigatorTabPanelInfo tabPanelInfo = (NavigatorTabPanelInfo)_tabPanels.elementAt(i);
        if (tabPanelInfo.book == book)
          tabPanel = tabPanelInfo.tabPanel;
        i++;
      }
    }
    // you found the panel so you have to set it visible
    if (tabPanel != null)
      _navigatorWindowPanel.setActiveNavigatorTabPanel(tabPanel);

    _windowManager.showNavigatorWindow();
  }

  public void showNavigatorWindow(Navigator navigator) {
    if (navigator != null)
      _navigatorWindowPanel.setActiveNavigator(navigator);
    _windowManager.showNavigatorWindow();
  }

  public void showTopic(Book book, String topicID)
      throws TopicDisplayException {
    showTopic(book, topicID, false);
  }

  public void showTopic(Book book, String topicID, boolean createNew)
          throws TopicDisplayException{
      showTopic(book, topicID, createNew, null, null);
  }
  
  /**
   * The topic ID is resolved through the whole library with mapIDToURL. Location and size go to
   * the window manager unchanged and may be null.
   */
  public void showTopic(Book book,
                        String topicID, boolean createNew, Point location, Dimension size)
      throws TopicDisplayException {

    if (topicID != null) {
        URL url = _library.mapIDToURL(topicID);
        if (url != null) {
          SimpleURLTarget t = new SimpleURLTarget(null, url.toString());
          SimpleTopic tp = new SimpleTopic(null, t, null);
          _windowManager.displayTopic(tp, createNew, location, size);
        }
        else
          throw new TopicDisplayException("Cannot Display Topic: Topic ID " + topicID
                                          + " not found.");
    }
    else
      throw new TopicDisplayException("Cannot Display Topic:: Topic ID parameter was null");
  }

  /**
   * Exceptions are printed, not thrown, so a failing display does not escape into the navigator's
   * event dispatch. Topics without a target are ignored.
   */
  public void topicActivated(NavigatorEvent e) {
    try {
      if (e.getTopic() != null) {
        Topic topic = e.getTopic();
        boolean createSubWindow = false;
        // mode 2 asks for the topic in a separate window
        if (e.getMode() == 2)
          createSubWindow = true;
        if (topic.hasTarget())
          _windowManager.displayTopic(topic, createSubWindow, null, null);
      }
    }
    catch (Exception ex) {
      System.err.println(ex.getMessage());
    }
  }

  public static void unregisterClientWindow(Window theWindow) {
    WindowUtils.unregisterWindow(theWindow);
  }

  public void topicSelected(NavigatorEvent e) {}

  /*
   * Associates a navigator tab panel with the book it was created for.
   */
  private class NavigatorTabPanelInfo {
    public NavigatorTabPanel tabPanel;
    public Book book;

    public NavigatorTabPanelInfo(NavigatorTabPanel t, Book b) {
      tabPanel = t;
      book = b;
    }
  }

}
