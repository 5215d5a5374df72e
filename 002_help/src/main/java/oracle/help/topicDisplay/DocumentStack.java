package oracle.help.topicDisplay;

import java.net.URL;
import java.util.Vector;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;

/**
 * This class implements a back/forward history of URLs displayed
 * through a TopicDisplay.
 */
public class DocumentStack {

  /**
   * Counts from 1: the current entry is elementAt(_currentPosition - 1), and 0 means the stack is
   * empty. Entries at index >= _currentPosition are forward history.
   */
  private int _currentPosition;
  private Vector _stack;
  private TopicDisplay _topicDisplay;

  /**
   * Constructor for DocumentStack.
   *
   * @param  topicDisplay  the TopicDisplay to set URLs on when re-displayed.
   */
  public DocumentStack(TopicDisplay topicDisplay) {
    _stack = new Vector();
    _topicDisplay = topicDisplay;
    _currentPosition = 0;
  }

  /**
   * Set the URL to display via the topicDisplay component.
   */
  private synchronized void _setURL(URL url) {

    try {

      // A null url throws here and is swallowed by the catch, like any display failure, so
      // navigation fails without telling the caller.
      SimpleURLTarget simpleURLTarget = new SimpleURLTarget(null, url.toString());
      SimpleTopic simpleTopic = new SimpleTopic(null, simpleURLTarget, null);
      _topicDisplay.displayTopic(simpleTopic);

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * This will set the given URL as the last one on the stack.  All forward URLs are discarded.
   */
  public synchronized void addElement(URL url) {

    if (url != null) {
      // Adding the URL that is already current is ignored, so reloads do not create duplicate
      // entries.
      if (url.equals(this.getURL()) == false) {

        // Truncates the forward entries. For example, with size 5 and position 2, the size drops
        // to 2 and the new URL becomes entry 3.
        if (_currentPosition < _stack.size()) {
          _stack.setSize(_currentPosition);
        }

        _stack.addElement(url);
        _currentPosition++;
      }
    }
  }

  /**
   * @return boolean true if we can go back
   */
  public synchronized boolean canGoBack() {
    // Needs at least 2, because position 1 is the first entry and there is nothing before it.
    return _currentPosition > 1;
  }

  /**
   * @return boolean true if we can go forward
   */
  public synchronized boolean canGoForward() {
    return _stack.size() > _currentPosition;
  }

  /**
   * Starts a new stack
   */
  public synchronized void clearStack() {
    _stack.removeAllElements();
    _currentPosition = 0;
  }

  /**
   * @return URL  the URL at the current position, or null if the stack is empty.
   */
  public synchronized URL getURL() {
    URL url = null;
    if (_stack.size() > 0) {
      url = (URL)_stack.elementAt(_currentPosition - 1);
    }
    return url;
  }

  /**
   * This will take the previous URL and display it.
   */
  public synchronized void goBack() {
    if (this.canGoBack() == true) {
      // The position changes before display, so the position is updated even if _setURL fails.
      _currentPosition--;
      _setURL((URL)_stack.elementAt(_currentPosition - 1));
    }
  }

  /**
   * This will take the next URL and display it.
   */
  public synchronized void goForward() {
    if (this.canGoForward() == true) {
      _currentPosition++;
      _setURL((URL)_stack.elementAt(_currentPosition - 1));
    }
  }

}
