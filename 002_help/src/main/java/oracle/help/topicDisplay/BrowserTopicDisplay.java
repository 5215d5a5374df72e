package oracle.help.topicDisplay;

import java.awt.Point;
import java.net.URL;
import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.help.common.AssociativeLink;
import oracle.help.common.Topic;
import oracle.help.common.WindowType;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.htmlBrowser.ProtocolListener;
import oracle.help.htmlBrowser.URLEvent;
import oracle.help.htmlBrowser.URLListener;
import oracle.help.library.Library;
import oracle.help.topicDisplay.popup.ALinkPopup;
import oracle.help.topicDisplay.popup.HTMLPopupWindow;
import oracle.help.topicDisplay.print.BrowserPrintJob;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * This class displays a URL or Topic in a HTMLBrowser.  It uses the
 * oracle.help.HTMLBrowser component to display the Help Topic.
 */
public class BrowserTopicDisplay implements TopicDisplay, URLListener, ProtocolListener {

  /**
   * Null after dispose(); any call made after dispose() that touches the browser then throws
   * NullPointerException.
   */
  private HTMLBrowser _browser;
  /**
   * May be null. Without a library, window types are never mapped and the special link protocols
   * throw.
   */
  private Library _library;
  private LWContainer _container;
  private URL _currentURL;
  /**
   * Only handleWindowType sets this, so it stays null until a URL is shown with a library present.
   */
  private WindowType _currentWindowType;
  private ListenerManager _listeners;

  /**
   * Constructor for BrowserTopicDisplay
   *
   * @param browser the HTMLBrowser component to use to display the topic
   */
  public BrowserTopicDisplay(HTMLBrowser browser) {
    this(browser, null);
  }

  /**
   * Constructor for BrowserTopicDisplay
   *
   * @param browser the HTMLBrowser component to use to display the topic
   * @param library The OHJ Library to use to do URL mapping & window type stuff.
   */
  public BrowserTopicDisplay(HTMLBrowser browser, Library library) {

    // Fails early, because the constructor and every method below dereference the browser.
    if (browser == null) {
      throw new IllegalArgumentException("BrowserTopicDisplayPanel:  HTMLBrowser parameter to constructor cannot be null");
    }

    _browser = browser;
    // Registering as a listener is how browser navigation, including link clicks, comes back
    // through urlChanged and protocolReceived.
    _browser.addURLListener(this);
    _browser.addProtocolListener(this);
    _currentURL = null;
    _listeners = new ListenerManager();
    _library = library;

  }

  /**
   * Fires an event
   */
  private void _fireTopicDisplayEvent(TopicDisplayEvent evt) {
    // A null enumeration is treated as having no listeners.
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null) {
      while (listeners.hasMoreElements()) {
        TopicDisplayListener listener = (TopicDisplayListener)listeners.nextElement();
        listener.topicDisplayChanged(evt);
      }
    }
  }

  /**
   * Adds a DisplayListener to this class
   */
  public void addDisplayListener(TopicDisplayListener listener) {
    if (listener != null) {
      _listeners.addListener(listener);
    }
  }

  /**
   * Displays the Topic.  This requires that the Topic have a valid Target
   * set.
   *
   * @param topic  the topic to display.
   * @exception TopicDisplayException  if the Topic is malformed (e.g. has no target)
   */
  public void displayTopic(Topic topic) throws TopicDisplayException {
    URL url = null;

    // A null topic leaves url null, and setBrowserURL then throws, so null input still fails.
    if (topic != null) {
      if (topic.hasTarget() == false) {
        throw new TopicDisplayException("BrowserTopicDisplay:  Cannot display Topic (Topic has no target)");
      }

      try {
        url = topic.getTarget().getURL();
      }
      catch (Exception ex) {
        ex.printStackTrace();
        throw new TopicDisplayException("BrowserTopicDisplay:  Target URL is Malformed");
      }
    }

    setBrowserURL(url);

  }

  /**
   * Disposes of this object.
   */
  public void dispose() {
    // Listeners are detached before the browser is disposed, so no late callbacks reach this
    // object. Fields are nulled afterwards, and later calls will throw.
    _browser.removeURLListener(this);
    _browser.removeProtocolListener(this);
    _browser.dispose();
    _currentURL = null;
    _currentWindowType = null;
    _library = null;
    _browser = null;
    _listeners = null;
  }

  /**
   * @return URL  the currently displayed (via the setURL method) URL
   */
  public URL getCurrentURL() {
    return _currentURL;
  }

  /**
   * Returns the HTMLBrowser's container, which actually handles the display
   * @return LWContainer  the container of the underlying HTMLBrowser
   */
  public LWContainer getDisplayContainer() {
    return _browser.getHTMLContainer();
  }

  /**
   * @return TopicPrintJob  the TopicPrintJob derived from the HTMLBrowser component,
   *                        or null if printing is not supported
   */
  public TopicPrintJob getTopicPrintJob() {
    if (_browser.isPrintingSupported()) {
      return new BrowserPrintJob(_browser);
    }
    else {
      return null;
    }
  }

  /**
   * This will set the correct window type information within an HTMLBrowser
   */
  private void handleWindowType(URL url) {

    // If there is a library and the url is not null, get the window type
    // for this url from the library.

    if (_library != null && url != null) {
      WindowType winType = _library.mapURLToWindowType(url);
      // Compares references, not equal(): a different WindowType object with the same settings
      // still fires an event.
      if (_currentWindowType != winType) {

        _currentWindowType = winType;

        // Fire an event signifying that the window type has changed, so that
        // listeners can properly update themselves.
        _fireTopicDisplayEvent(new TopicDisplayEvent(this, TopicDisplayEvent.DISPLAY_CHANGED,
                                                     TopicDisplayEvent.CHANGE_TYPE_WINDOW_TYPE, _currentURL, _currentWindowType));
      }
    }
  }

  /**
   * Receives Protocol events from the HTMLBrowser
   */
  public void protocolReceived(ProtocolEvent evt) {

    // Every protocol link needs the library to map its id, so without one the event is rejected
    // outright.
    if (_library != null) {

      String id = evt.getLinkID();
      Point tempPoint = evt.getPoint();
      // A local copy keeps the library reachable even if dispose() runs while the modal popup
      // below is open.
      final Library fLibrary = _library;

      // 2000: associative link popup, 2001: popup URL, 2002: topic URL
      if (evt.getLinkType() == 2000) {
        AssociativeLink alink = fLibrary.getAssociativeLink(id);
        ALinkPopup dialog = new ALinkPopup(alink, tempPoint, getDisplayContainer());
        dialog.setVisible(true);    // This will return only after the dialog has been closed.
        // The selection is read before dispose(), because the dialog is released just after.
        Topic selectedTopic = dialog.getSelectedTopic();
        ((BufferedDialog)dialog).dispose();
        if (selectedTopic != null) {
          // A null selection (popup cancelled) leaves the current page as it is.
          displayTopic(selectedTopic);
        }
      }
      else if (evt.getLinkType() == 2001) {
        URL url = fLibrary.mapIDToURL(id);
        // The popup is given the browser's class so it can create a browser of the same kind for
        // its own content.
        new HTMLPopupWindow(this, _browser.getClass(), url, tempPoint, getDisplayContainer());
      }
      else if (evt.getLinkType() == 2002) {
        setBrowserURL(fLibrary.mapIDToURL(id));
      }
    }
    else {
      throw new TopicDisplayException("ERROR:  OHJ specific protocol encountered.  You must" +
      " associate a Library with the BrowserTopicDisplay during construction to use OHJ's" +
      " special protocols.");
    }

  }

  /**
   * Removes a DisplayListener from this class
   */
  public void removeDisplayListener(TopicDisplayListener listener) {
    if (listener != null) {
      _listeners.removeListener(listener);
    }
  }

  /**
   * Runs the Find Dialog associated with the underlying HTMLBrowser component
   */
  public void runFindDialog() {
    _browser.runFindDialog();
  }

  /**
   * Sets the URL to display and displays it.
   *
   * @param url  the URL to display
   * @exception TopicDisplayException  if the URL is null
   */
  public void setBrowserURL(URL url) {

    if (url == null) {
      throw new TopicDisplayException("BrowserTopicDisplay:  Error Displaying Topic");
    }

    // Determines if this URL refers to a fragment within a page.  A fragment
    // URL is reloaded even if it equals the current URL.

    boolean isFragment = false;
    String urlString = url.toString();
    // A URL containing "#" always counts as a fragment, so jumping to an anchor on the current
    // page still triggers navigation.
    if (urlString.indexOf("#") != -1) {
      isFragment = true;
    }

    // If the url is not the same as the one that is currently being displayed
    // OR it is a fragment reference, then redisplay.

    if (url.equals(_currentURL) == false || isFragment == true) {
      // The current URL is updated before handleWindowType, so the window-type event reports the
      // new URL.
      _currentURL = url;
      handleWindowType(_currentURL);
      _browser.setURL(_currentURL);
    }

  }

  /**
   * urlChanged Handler.
   */
  public void urlChanged(URLEvent e) {

    // Only event id 2000 is handled; other URL events are ignored. This also updates state on
    // in-page navigation that did not come through setBrowserURL.
    if (e != null && e.getID() == 2000) {

      _currentURL = e.getURL();
      handleWindowType(_currentURL);

      // Only colours that are not null are applied; colours left null keep the browser's previous
      // defaults instead of resetting them.
      if (_currentWindowType != null) {

        if (_currentWindowType.getPageBG() != null) {
          _browser.setDefaultBackground(_currentWindowType.getPageBG());
        }

        if (_currentWindowType.getTextFG() != null) {
          _browser.setDefaultTextForeground(_currentWindowType.getTextFG());
        }

        if (_currentWindowType.getLinkFG() != null) {
          _browser.setDefaultLinkForeground(_currentWindowType.getLinkFG());
        }
      }

      _fireTopicDisplayEvent(new TopicDisplayEvent(this, TopicDisplayEvent.DISPLAY_CHANGED,
                                                   TopicDisplayEvent.CHANGE_TYPE_URL, _currentURL, _currentWindowType));
    }
  }
}
