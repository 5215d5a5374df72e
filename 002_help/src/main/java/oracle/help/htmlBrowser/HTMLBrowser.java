package oracle.help.htmlBrowser;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.util.Locale;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Defines the interface which must be implemented to provide a component
 * which renders HTML for the help utilities framework 
 */
public interface HTMLBrowser
{
  /**
   * Adds the specified <code>PopupListener</code> object to the set of 
   * popup listeners.
   *
   * @param listener the <code>PopupListener</code> to add
   */
  public void addPopupListener(PopupListener listener);

  /**
   * Adds the specified <code>ProtocolListener</code> object to the set of 
   * protocol listeners.
   *
   * @param listener the <code>ProtocolListener</code> to add
   */
  public void addProtocolListener(ProtocolListener listener);

  /**
   * Adds the specified <code>URLListener</code> object to the set of 
   * URL listeners.
   *
   * @param listener the <code>URLListener</code> to add
   */
  public void addURLListener(URLListener listener);

  /**
   * Disposes resources used by the HTMLBrowser
   */
  public void dispose();

  /**
   * Returns the character set being used for rendering content
   * 
   * @return a <code>String</code> containing the character set
   */
  public String getCharset();

  /**
   * Returns the rendered size of the document the content pane is currently showing.
   * Note that this can be null if there is currently no document
   * 
   * @return <code>Dimension</code> which is the size of the current Document
   */
  public Dimension getCurrentRenderedSize();

  /**
   * Returns the <code>LWContainer</code> which renders HTML 
   * 
   * @return a <code>LWContainer</code> which renders HTML
   */
  public LWContainer getHTMLContainer();
    
  /**
   * Returns the <code>Locale</code> used by the HTMLBrowser
   * 
   * @return the <code>Locale</code> used by the HTMLBrowser
   */
  public Locale getLocale();

  /**
   * Returns the currently displayed URL
   * 
   * @return the currently displayed URL
   */
  public URL getURL();

  /**
   * Returns true if printing is supported  
   * 
   * @return true if printing is supported
   */
  public boolean isPrintingSupported();

  /**
   * Prints the HTML content represented by the specified URL
   * 
   * @param url the url to print
   */
  public void printURL(URL url);
    
  /**
   * Prints the HTML content represented by the specified urls
   * 
   * @param urls the urls to print
   */
  public void printURLs(URL[] urls);
    
  /** 
   * Reloads the current content
   */
  public void reloadURL();

  /**
   * Removes the specified <code>PopupListener</code> object from the 
   * set of popup listeners.
   *
   * @param listener the <code>PopupListener</code> to remove
   */
  public void removePopupListener(PopupListener listener);

  /**
   * Removes the specified <code>ProtocolListener</code> object from the 
   * set of protocol listeners.
   *
   * @param listener the <code>ProtocolListener</code> to remove
   */
  public void removeProtocolListener(ProtocolListener listener);

  /**
   * Removes the specified <code>URLListener</code> object from the set of 
   * URL listeners.
   *
   * @param listener the <code>URLListener</code> to remove
   */
  public void removeURLListener(URLListener listener);

  /**
   * Runs the Find Dialog allowing the user to search within this browser
   */
  public void runFindDialog();

  /**
   * Sets the character set to use during rendering the content 
   * 
   * @param charSet the character set to use 
   */
  public void setCharset(String charSet);

  /**
   * Sets the default background color to use while rendering pages
   * 
   * @param c the default background color
   */
  public void setDefaultBackground(Color c);

  /**
   * Sets the default color to use while rendering hyperlinks
   * 
   * @param c the default link color
   */
  public void setDefaultLinkForeground(Color c);

  /**
   * Sets the default color to use while rendering text
   * 
   * @param c the default text color
   */
  public void setDefaultTextForeground(Color c);

  /**
   * Sets the <code>Locale</code> to use during rendering 
   * 
   * @param l the <code>Locale</code> to use during rendering
   */
  public void setLocale(Locale l);

  /**
   * Sets the current URL and loads and renders its content
   * 
   * @param url the URL to load and render
   */
public void setURL(URL url);
  
  /**
   * Sets the current URL and optionally displays its content
   * 
   * @param url the URL to load and render
   * @param waitUntilRendered if containing thread should block until render complete
   */
  public void setURL(URL url, boolean waitUntilRendered); 

}
