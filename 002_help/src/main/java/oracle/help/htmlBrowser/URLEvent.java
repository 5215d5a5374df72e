package oracle.help.htmlBrowser;

import java.awt.AWTEvent;
import java.net.URL;

/**
 * URLEvent indicates various changes that occurred in a href object. An AWT
 * Component can use it as it listens for events through the
 * java.awt.AWTEventMulticaster object
 * 
 */

public class URLEvent extends AWTEvent
{
  /**
   * Shares its numeric value with the other help event ids; tell them apart by class.
   */
  public static final int URL_CHANGED = AWTEvent.RESERVED_ID_MAX + 1;

  private URL _url = null;

  public URLEvent(Object source, int id, URL url)
  {
    super(source, id);
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }
}
