/*
 * Implements HTMLBrowser by handing each URL to an applet context's showDocument, together with a
 * fixed target frame name, so the hosting browser loads and shows the page itself. The constructor
 * needs both a context and a target. Printing, listener registration, colours, locale, charset and
 * find are empty methods. The getters return null, so callers of getURL, getHTMLContainer,
 * getCurrentRenderedSize, getLocale and getCharset must handle null.
 */
package oracle.help.htmlBrowser;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.PrintJob;
import java.net.URL;
import java.util.Locale;

import oracle.ewt.lwAWT.LWContainer;

/**
  * Lets the browser handle the url
  * Most methods of this class are implemented as empty methods.
  */
public class NativeBrowser implements HTMLBrowser
{
  /**
   * Context that loads each document; set only by the constructor and cleared by dispose.
   */
  private AppletContext _context;
  /**
   * Frame or window name passed to showDocument as the target for every URL.
   */
  private String        _targetFrame;

  //
  //  Constructor / destructor
  //
  public NativeBrowser(AppletContext context, String target)
  {
    _context     = context;
    _targetFrame = target;

    // The check runs after the fields are assigned; a null argument ends construction with
    // IllegalArgumentException.
    if ((_context == null) || (_targetFrame == null))
    {
      throw new IllegalArgumentException("NativeBrowser: " +
                                         " Cannot instantiate native " +
                                         "browser will null parameters");
    }
  }

  /**
   * After this call, setURL would throw NullPointerException because _context is null.
   */
  public void dispose()
  {
    _context     = null;
    _targetFrame = null;
  }

  //
  //  Browser protocol
  //

  public java.net.URL getURL()
  {
    // The displayed URL is not tracked here, so this is null even after setURL.
    return null;
  }

  public void setURL(URL url)
  {
    // No URLListener is told of the change, since the listener methods store nothing.
    _context.showDocument(url, _targetFrame);
  }

  public void setURL(final URL url, boolean forceRefresh)
  {
    // forceRefresh is ignored; every call goes through the same showDocument path.
    setURL(url); // no force needed in this implementation
  }

  public void reloadURL()
  {
  }

  public void printURL(final URL url)
  {
  }

  public void printURL(URL url, PrintJob pj)
  {
  }

  public void printURLs(URL[] urls)
  {
  }

  /**
   * False tells callers that the three print methods above do nothing.
   */
  public boolean isPrintingSupported()
  {
    return false;
  }

  public LWContainer getHTMLContainer()
  {
    return null;
  }

  public void setDefaultBackground(Color color)
  {
  }

  public void setDefaultTextForeground(Color color)
  {
  }

  public void setDefaultLinkForeground(Color color)
  {
  }

  public Dimension getCurrentRenderedSize()
  {
    return null;
  }

  public void addProtocolListener(ProtocolListener pl)
  {
  }

  public void removeProtocolListener(ProtocolListener pl)
  {
  }

  public void addURLListener(URLListener ul)
  {
  }

  public void removeURLListener(URLListener ul)
  {
  }

  public void addPopupListener(PopupListener pl)
  {
  }

  public void removePopupListener(PopupListener pl)
  {
  }

  public void runFindDialog()
  {
  }

  public void setLocale(Locale newLocale)
  {
  }

  public Locale getLocale()
  {
    return null;
  }

  public String getCharset()
  {
    return null;
  }

  public void setCharset(String charset)
  {
  }
}
