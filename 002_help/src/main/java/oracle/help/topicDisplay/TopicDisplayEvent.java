package oracle.help.topicDisplay;

import java.awt.AWTEvent;
import java.net.URL;

import oracle.help.common.WindowType;

/**
 * This class represents an event that occurs within a TopicDisplay
 * component.  It contains information on the current URL as well as
 * the WindowType associated with the URL.
 */
public class TopicDisplayEvent extends AWTEvent {

  // Event id: the TopicDisplay component changed
  public static final int DISPLAY_CHANGED = 2000;

  // The TopicDisplay component displayed a new URL
  public static final int CHANGE_TYPE_URL = 0;

  // The TopicDisplay component displayed a new WindowType
  public static final int CHANGE_TYPE_WINDOW_TYPE = 1;

  /**
   * CHANGE_TYPE_URL or CHANGE_TYPE_WINDOW_TYPE; the constructor stores whatever value it is given,
   * unchecked.
   */
  private int _changeType;
  private URL _url;
  private WindowType _winType;

  /**
   * For events from BrowserTopicDisplay, the URL and window type are snapshots taken when the
   * event was fired, and either one may be null.
   */
  public TopicDisplayEvent(Object source, int id, int changeType, URL url, WindowType winType) {
    super(source, id);
    _url = url;
    _changeType = changeType;
    _winType = winType;
  }

  /**
   * Gets the change type of the event.  May return CHANGE_TYPE_URL or
   * CHANGE_TYPE_WINDOW_TYPE
   */
  public int getChangeType() {
    return _changeType;
  }

  /**
   * @return URL  the URL that is current for this topic display
   */
  public URL getURL() {
    return _url;
  }

  /**
   * @return WindowType  the WindowType that is associated with the URL that is
   *                     current for this topic display.
   */
  public WindowType getWindowType() {
    return _winType;
  }
}
