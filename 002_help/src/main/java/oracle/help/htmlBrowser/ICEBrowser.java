package oracle.help.htmlBrowser;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormLocaleUtils;
import ice.storm.Viewport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.util.WindowUtils;
import oracle.help.htmlBrowser.find.FindDialog;
import oracle.help.htmlBrowser.print.ICEPrintImpl;
import oracle.help.htmlBrowser.print.ICEPrintImplJava1;

/**
 * Wraps an ICE pilot so that it becomes a single independent component as well
 * as supports various additional functionality presented by the
 * <code>HTMLBrowser</code> interface
 */

public class ICEBrowser extends LWContainer 
  implements HTMLBrowser, PropertyChangeListener 
{
  public static String MAIN_VIEWPORT_NAME = "main_viewport";
    
  private static String 
    PROPERTY_LOCATION          = "location",
    PROPERTY_PILOT_LOADING     = "pilotLoading",
    PROPERTY_CONTENT_LOADING   = "contentLoading",
    PROPERTY_CONTENT_RENDERING = "contentRendering";

  private static String 
    PILOT_TOOLKIT_NAME = "ewt";

  private static String 
    LOADING_CONNECT = "connect",
    LOADING_BEGIN   = "begin",
    LOADING_END     = "end",
    LOADING_ERROR   = "error"; 

  private static String 
    RENDERING_BEGIN = "begin",
    RENDERING_END   = "end";  

  private static String 
    PILOT_BEGIN = "begin",
    PILOT_END   = "end",
    PILOT_ERROR = "error"; 
	
  private String _queuedBackgroundColor = null;
  
  private String _queuedTextColor       = null;
  
  private String _queuedLinkColor       = null;
  
  private String _pilotEncoding          = null;

  private URL 
    _currentLocation;

  private String 
    _loadingStatus,
    _renderingStatus,
    _pilotStatus;

  private ICEToolTipManager 
    _toolTipManager;

   
  private ListenerManager
    _urlListeners,
    _popupListeners,
    _protocolListeners;

  private StormBase _iceStorm = new DeferringStormBase(this);

  public ICEBrowser()
  {
    super();

    _iceStorm.setComponentToolkitName( PILOT_TOOLKIT_NAME );
    // The container and listener are registered under the same viewport name that every later
    // lookup uses.
    _iceStorm.setContainer( this, MAIN_VIEWPORT_NAME );
    _iceStorm.addPropertyChangeListener( this, MAIN_VIEWPORT_NAME );
    _iceStorm.clearContent("text/html", MAIN_VIEWPORT_NAME);

    _currentLocation = null;
    _loadingStatus   = null;
    _renderingStatus = null;

    _toolTipManager = new ICEToolTipManager(this);    
  }

  private String _colorToString(Color c)
  {
    String result = null;
	
    // A null colour yields null, and callers skip null before queueing. Red 255, green 0, blue 10
    // gives "rgb(255,0,10)".
    if(c != null)
      result = new StringBuffer("rgb(").
		                         append(c.getRed()).
		                         append(",").
		                         append(c.getGreen()).
		                         append(",").
		                         append(c.getBlue()).
		                         append(")").toString();
    
    return result;
  }
  
  private void _dispatchPopupEvent(PopupEvent e)
  {
    if( _popupListeners != null )
    {
      Enumeration listeners = _popupListeners.getListeners();
      if (listeners != null) {
        while( listeners.hasMoreElements() ) 
        {
          PopupListener l = (PopupListener)listeners.nextElement();
          l.showPopup( e );
        }
      }
    }
  }

  private void _dispatchURLEvent(URLEvent e)
  {
    if( _urlListeners != null )
    {
      Enumeration listeners = _urlListeners.getListeners();
      if (listeners != null) {
        while( listeners.hasMoreElements() ) 
        {
          URLListener l = (URLListener)listeners.nextElement();
          l.urlChanged( e );
        }
      }
    }
  }
  
  /**
   * Fires an ProtocolEvent to all listeners 
   * 
   * @param protocolEvent the ProtocolEvent to fire
   */
  private void _fireProtocolEvent(ProtocolEvent protocolEvent)
  {            
    if (_protocolListeners != null)
    {
      Enumeration listeners = _protocolListeners.getListeners();
      if ( listeners != null)
      {                
        while( listeners.hasMoreElements() )
        {
          ProtocolListener l = (ProtocolListener) listeners.nextElement();
          l.protocolReceived( protocolEvent );
        }        
      }
    }
  }

  // Cached parameter types for the reflective print implementation constructor
  private static Class _stormBase_1 = null;

  private static Class _java_lang_String_3 = null;
  
  private static Class _java_awt_Frame_4 = null;

  
  private ICEPrintImpl _getICEPrintImpl()
  {
    Frame parentFrame = WindowUtils.parentFrame(this);
    // Printing needs a Frame owner; a new one is created when this component is not inside a
    // frame.
    if (parentFrame == null) 
      parentFrame = new Frame("Printing Frame");

    ICEPrintImpl printImpl = null;
   
    // The Java 2 print implementation is loaded only by reflection, so this class still loads on
    // an older runtime; any failure falls through to the Java 1 implementation.
    if (_javaVersionEqualOrGreater(1, 2, 0))
    {        
      // Instantiate the ICEPrintImplJava2
      try
      {
        String className = "oracle.help.htmlBrowser.print.ICEPrintImplJava2";

        Class printImpl2Class =  Class.forName(className);          

        // Parameter types are looked up once and kept in static fields for later calls.
        if (_stormBase_1 == null)
          _stormBase_1 = loadClass("ice.storm.StormBase");

        if (_java_lang_String_3 == null)
          _java_lang_String_3 = loadClass("java.lang.String");
          
        if (_java_awt_Frame_4 == null)
          _java_awt_Frame_4 = loadClass("java.awt.Frame");

        Class[] cArr = new Class[3];
    
        cArr[0] = _stormBase_1;
        cArr[1] = _java_lang_String_3;
        cArr[2] = _java_awt_Frame_4;

        Constructor cons = printImpl2Class.getConstructor(cArr);
          
        java.lang.Object arr[] = new java.lang.Object[3];

        arr[0] = (Object)_iceStorm;
        arr[1] = MAIN_VIEWPORT_NAME;
        arr[2] = (Object)parentFrame;

        printImpl = (ICEPrintImpl)cons.newInstance(arr);
      } 
      catch(Throwable e)
      {
        printImpl = null;
      }
    }
      
      if (printImpl == null)
        printImpl = new ICEPrintImplJava1(_iceStorm, MAIN_VIEWPORT_NAME, parentFrame);
    
      return printImpl;
  }

  /**
   * Higher major or minor versions always pass; the micro version is compared only when major and
   * minor match exactly. For example "1.3.1" against 1.2.0 gives true, and "1.2.0" against 1.2.1
   * gives false.
   */
  private boolean _javaVersionEqualOrGreater(  int          majorVersion, 
                                               int          minorVersion, 
                                               int          microVersion)
  {
    boolean result = false;

    String javaVersion = null;

    int major = 1, minor = 0, micro = 0;

    try
    {
      javaVersion = System.getProperty("java.version");
    }
    catch( Throwable t)
    {
      /* The security manager prevented this...   This is valid. */
      javaVersion = "1.1.8";
    }

    try
    {
      int index1 = javaVersion.indexOf(".");
      major = Integer.parseInt(javaVersion.substring(0, index1));
        
      String temp = javaVersion.substring(index1 + 1);
      index1 = temp.indexOf(".");
      minor = Integer.parseInt(temp.substring(0, index1));
        
      temp = temp.substring(index1 + 1);
      index1 = temp.indexOf(".");
      // With no third dot the whole remainder is parsed as the micro version; if parsing fails,
      // the values parsed so far are kept.
      if (index1 != -1)
        temp = temp.substring(0, index1);
      micro = Integer.parseInt(temp);       
    }
    catch(Exception ex)
    {
      // Don't even log the error
    }

    // use > major since assume Java major version update is
    // backwards compatible 
    if (major > majorVersion)
    {
      result = true;
    }
    else if (major == majorVersion)
    {
      // use > minor as assume Java minor version update 
      // is backwards compatible 
      if (minor > minorVersion)
      {
        result = true;
      }
      // Don't assume anything about Micro versions -=> 
      // only use if 100% major/minor match
      else if (minor == minorVersion)
      {               
        if (micro >= microVersion)
        {                
          result = true;
        }
      }
    }

    return result;
  }

  // sets up tool tip listeners to generate tool tips for
  // hotspots within the ICE pilot 
  private void _registerToolTipListeners()
  {
    Pilot currentPilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();

    if(currentPilot != null)
    {
      ICEToolTipManager toolTipManager = new ICEToolTipManager(this);
      try
      {
        // The cast fails for a pilot that is not an HTML pilot, and that case is ignored.
        toolTipManager.registerToolTipListeners((ThePilot)currentPilot);
      }
      catch (Exception e) 
      {
        // DO NOTHING - the pilot may not be an HTML pilot
      }
    }
	}

	/**
   * Renders the content represented by the specified URL.
   * 
   * @param url the content to render
	 */
	private void _renderContent(URL url)
	{            
    if(url != null)
    {        
      ContentLoader cl = new ContentLoader(url,null);
      _iceStorm.renderContent(cl, MAIN_VIEWPORT_NAME);
    }
  }

  /**
   * Renders the content represented by the specified URL and waits
   * until its rendered
   * 
   * @param url the URL of the content to render
   */
  private void _renderContentAndWait(URL url)
  {
    if(url != null)
    {
      ContentLoader cl = new ContentLoader(url,null);  
      _iceStorm.renderContentFully(cl, MAIN_VIEWPORT_NAME);
    }
  }

	/**
	 * Sets the new default background now. This will only work if
   * a document is loaded already.
	 * 
	 * @param c the default background color
	 */
	private void _setBackgroundColorNow(String c)
	{
    Pilot currentPilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();
    
    if(currentPilot != null)
    {
      try
      {
        // The colour is applied to the loaded document itself; when there is no document or no
        // HTML pilot, nothing changes.
        DDocument document = (DDocument)((ThePilot)currentPilot).getDocument();
        if(document != null)
          document.setBgColor(c);
      }
      catch (Exception e) 
      {
        // DO NOTHING - the pilot may not be an HTML pilot
      }
    }		
	}

	/**
	 * Sets the new default link color now. This will only work if
   * a document is loaded already.
	 *
	 * @param c the default link color
	 */
	private void _setLinkColorNow(String c)
	{
    Pilot currentPilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();
    
    if(currentPilot != null)
    {
      try
      {
        DDocument document = (DDocument)((ThePilot)currentPilot).getDocument();
				if(document != null)
          document.setLinkColor(c);
      }
      catch(Exception e) 
      {
        // DO NOTHING - the pilot may not be an HTML pilot
      }
    }		
	}

	/**
	 * Sets the new default text color now. This will only work if
   * a document is loaded already.
	 *
	 * @param c the default text color
	 */
	private void _setTextColorNow(String c)
	{
    Pilot currentPilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();
    if(currentPilot != null)
    {
      try
      {
        DDocument document = (DDocument)((ThePilot)currentPilot).getDocument();
				if(document != null)
          document.setFgColor(c);
      }
      catch(Exception e) 
      {
        // DO NOTHING - the pilot may not be an HTML pilot
      }
    }
  }

  /**
   * Adds the specified <code>PopupListener</code> object to the set of 
   * popup listeners.
   *
   * @param listener the <code>PopupListener</code> to add
   */
  public void addPopupListener (PopupListener listener)
  { 
    if(_popupListeners == null)
      _popupListeners = new ListenerManager();        
    _popupListeners.addListener( listener );
  }


  /**
   * Adds the specified <code>ProtocolListener</code> object to the set of 
   * protocol listeners.
   *
   * @param listener the <code>ProtocolListener</code> to add
   */
  public void addProtocolListener(ProtocolListener listener)
  {
    if (_protocolListeners == null)
      _protocolListeners = new ListenerManager();
    _protocolListeners.addListener( listener );
  }


  /**
   * Adds the specified <code>URLListener</code> object to the set of 
   * URL listeners.
   *
   * @param listener the <code>URLListener</code> to add
   */
  public void addURLListener (URLListener listener )
  { 
    if( _urlListeners == null )
      _urlListeners = new ListenerManager();        
    _urlListeners.addListener( listener );
  }

  // Loads a class by name, mapping a missing class to NoClassDefFoundError
  static Class loadClass(String className)
  {    
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {                    
      throw new NoClassDefFoundError(e.getMessage());
    }    
  }

  /**
   * Disposes the objects used by ICEBrowser to allow them to be garbage collected
   */
  public void dispose()
  {    
    // The storm is disposed before its reference is cleared; after this, any method that uses
    // _iceStorm will fail.
    _iceStorm.dispose(); // dispose the ICE browser first
    _popupListeners = null;
    _protocolListeners = null;
    _urlListeners = null;
    _iceStorm = null;
    _toolTipManager = null;    
  }


  public String getCharset()
  {
    String charset = null;

    Viewport vp = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME);
    if ( vp != null )
    {
      Pilot pilot = vp.getPilot();
      if ( pilot != null )
       charset = ((ThePilot)pilot).getEncoding();
    }

    // With no HTML pilot encoding available, the last value passed to setCharset is returned,
    // which may be null.
    if(charset == null)
      charset = _pilotEncoding;
    
    return charset;
  }

  /**
   * Returns the rendered size of the document the content pane is currently showing.
   * Note that this can be null if there is currently no document
   * 
   * @return <code>Dimension</code> which is the size of the current Document
   */
  public Dimension getCurrentRenderedSize()
  {
    Dimension dim = null;

    try
    {
      Dimension addDim = new Dimension();
      Pilot pilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();
      // Returns null when there is no pilot or the pilot is not an HTML pilot.
      if(pilot != null)
        dim = ((ThePilot)pilot).getDocumentDimension(addDim);
    }
    catch(Exception e)
    {
      dim = null;
    }
    
    return dim;
  }

  public LWContainer getHTMLContainer()
  {
    return this;
  }
    
  /**
   * Returns the <code>Locale</code> used by the HTMLBrowser
   * 
   * @return the <code>Locale</code> used by the HTMLBrowser
   */
  public Locale getLocale()
  {
    return StormLocaleUtils.getLocale();
  }

  /**
   * Returns the currently displayed URL
   * 
   * @return the currently displayed URL
   */
  public URL getURL()
  {
    return _currentLocation;
  }
  
  /**
   * Returns true if printing is supported  
   * 
   * @return true if printing is supported
   */
 public boolean isPrintingSupported()
 {
   return true;
 }

 /**
  * Prints the HTML content represented by the specified URL
  * 
  * @param url the url to print
  */
 public void printURL(URL url)
 {
   ICEPrintImpl iceImpl = _getICEPrintImpl();
   iceImpl.printURL(url);
 }    

 /**
  * Prints the HTML content represented by the specified urls
  * 
  * @param urls the urls to print
  */
 public void printURLs(URL[] urls)
 {
   ICEPrintImpl iceImpl = _getICEPrintImpl();
   iceImpl.printURLs(urls);
 }
    

  /**
   * Invoked when the value of a property has changed.
   *
   * @param evt a <code>PropertyChangeEvent</code> object describing the event source and the property that has changed
   * @see PropertyChangeEvent
   */
  public void propertyChange( PropertyChangeEvent evt )
  {
    String propName = evt.getPropertyName();
    URLEvent urlEvent = null;

    // State fields are updated under the same lock as the setDefault* methods, so a colour cannot
    // be queued after the "end" event has already drained the queue.
    synchronized (this)
    {
      if( ICEBrowser.PROPERTY_LOCATION.equals(propName) )
      {
        // The location arrives as a String; an unparsable value leaves the current URL null, and
        // the URL event is still fired.
        try { _currentLocation = new URL( (String)evt.getNewValue() ); }
        catch( Exception e ) { _currentLocation = null; }
        
        urlEvent = new URLEvent(this, 2000, _currentLocation);
      }
      else if( ICEBrowser.PROPERTY_CONTENT_LOADING.equals(propName) )
      {
        _loadingStatus = (String)evt.getNewValue();
        // only act once loading has ended or failed
			if( ICEBrowser.LOADING_ERROR.equals(_loadingStatus) ||
            ICEBrowser.LOADING_END.equals(_loadingStatus))
 			{
          if (ICEBrowser.LOADING_END.equals(_loadingStatus))
          {
						if(_queuedBackgroundColor != null) 
              _setBackgroundColorNow(_queuedBackgroundColor);
						if(_queuedTextColor != null)
              _setTextColorNow(_queuedTextColor);
						if(_queuedLinkColor != null)
              _setLinkColorNow(_queuedLinkColor);
          }	
					_queuedBackgroundColor = null;
					_queuedTextColor = null;
		      _queuedLinkColor = null;
        } 
      }
      else if( ICEBrowser.PROPERTY_CONTENT_RENDERING.equals(propName) )
        _renderingStatus = (String)evt.getNewValue();
      else if( ICEBrowser.PROPERTY_PILOT_LOADING.equals(propName) )
      {
        _pilotStatus = (String)evt.getNewValue();
        // Listeners and encoding can only be attached once a pilot exists; setCharset also reloads
        // the current URL when the pilot is an HTML pilot.
        if( ICEBrowser.PILOT_END.equals(_pilotStatus) )
        {
          // Register ToolTip listeners for each hotspot
          _registerToolTipListeners();
				
          // Update the encoding to what it used to be
          if(_pilotEncoding != null)
              setCharset(_pilotEncoding);
        } 
				
      }
    }

    // Fire events outside the synchronized block
    if (urlEvent != null)
      _dispatchURLEvent( urlEvent );
  }
  
  /** 
   * Reloads the current content
   */
  public void reloadURL()
  {
    // Clear the current content
    _iceStorm.clearContent(null, MAIN_VIEWPORT_NAME);
    _renderContent(_currentLocation);
  }

  /**
   * Removes the specified <code>PopupListener</code> object from the 
   * set of popup listeners.
   *
   * @param listener the <code>PopupListener</code> to remove
   */
  public void removePopupListener (PopupListener listener )
  {
    if( _popupListeners != null ) 
    {
      _popupListeners.removeListener( listener );
    }
  }

  /**
   * Removes the specified <code>ProtocolListener</code> object from the 
   * set of protocol listeners.
   *
   * @param listener the <code>ProtocolListener</code> to remove
   */
  public void removeProtocolListener(ProtocolListener listener)
  {
    if (_protocolListeners != null)
    {
      _protocolListeners.removeListener( listener );
    }
  }


  /**
   * Removes the specified <code>URLListener</code> object from the set of 
   * URL listeners.
   *
   * @param listener the <code>URLListener</code> to remove
   */
  public void removeURLListener (URLListener listener )
  {
    if( _urlListeners != null )
    {
      _urlListeners.removeListener( listener );
    }
  }

  public void runFindDialog()
  {
    Pilot currentPilot = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME).getPilot();
    // Search works only with an HTML pilot; otherwise a message is written to stderr.
    if(currentPilot instanceof ThePilot)
    {
  Frame parent = WindowUtils.parentFrame(this);
      ThePilot tp = (ThePilot)currentPilot;
      FindDialog fd = new FindDialog(parent, tp.getSearch());
    }
    else
    {
      System.err.println("Search cannot be executed");
    }
  }

  public void setCharset(String charSet)
  {
    if (charSet != null)
    {
      Viewport vp = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME);  
      if ( vp != null)
      {
        Pilot pilot = vp.getPilot();
        // Only an HTML pilot accepts an encoding; the value is still remembered below so it can be
        // reapplied when a later pilot finishes loading.
        if ( pilot != null && (pilot instanceof ThePilot))
        {
          ((ThePilot)pilot).setEncoding(charSet);                
          reloadURL();
        }
      }
      // Kept as a fallback for getCharset and reapplied on every pilot "end" event.
      _pilotEncoding = charSet;
    }
  }

	/**
   * Sets the default background color to use while rendering pages
   * 
   * @param c the default background color
	 */
	synchronized public void setDefaultBackground(Color c)
	{
    // Nothing is queued or applied after a load error; the colour is dropped until a new load
    // changes the status.
    if(c == null || LOADING_ERROR.equals(_loadingStatus))
      return;

		// Until the current load reports "end" there may be no document to colour, so the value is
		// held and applied in propertyChange once loading finishes.
		if(! LOADING_END.equals(_loadingStatus))
    {		    
      _queuedBackgroundColor = _colorToString(c);
      return;  // don't reload contents
    }
    
    _setBackgroundColorNow(_colorToString(c));
  }

	/**
   * Sets the default color to use while rendering hyperlinks
   * 
   * @param c the default link color
	 */
	synchronized public void setDefaultLinkForeground(Color c)
	{
    if(c == null || LOADING_ERROR.equals(_loadingStatus))
      return;

		// Same queueing rule as setDefaultBackground: held until loading reports "end".
		if(! LOADING_END.equals(_loadingStatus))
    {		    
      _queuedLinkColor = _colorToString(c);
      return;  // don't reload contents
    }
    
    _setLinkColorNow(_colorToString(c));
  }

	/**
   * Sets the default color to use while rendering text
   * 
   * @param c the default text color
	 */
	synchronized public void setDefaultTextForeground(Color c)
	{
    if(c == null || LOADING_ERROR.equals(_loadingStatus))
      return;

		// Same queueing rule as setDefaultBackground: held until loading reports "end".
		if(! LOADING_END.equals(_loadingStatus))
    {		    
      _queuedTextColor = _colorToString(c);
      return;  // don't reload contents
    }
    
    _setTextColorNow(_colorToString(c));
  }

  public void setLocale(Locale l)
  {
    StormLocaleUtils.setLocale( l);
  }  

  /**
   * Sets the current URL and loads and renders its content
   * 
   * @param url the URL to load and render
   */    
  public void setURL(URL url)
  {
    _renderContent(url);
  }
  
  /**
   * Sets the current URL and optionally displays its content
   * 
   * @param url the URL to load and render
   * @param wait if calling thread should block until render complete
   */
  public void setURL(URL url, boolean wait)
  {
    if(wait)
      _renderContentAndWait(url);
    else
      _renderContent(url);
  }  


  /**
   * Allows capturing of OHJ protocols
   */
  private static class DeferringStormBase extends StormBase
  {      
    private final ICEBrowser browser;
      
    DeferringStormBase(ICEBrowser browser)
    {
      this.browser = browser;
    }  
      
    /**
     * The scheme match ignores case, and the text after the first colon is passed on; for example
     * "POPUP:abc" fires id 2001 with "abc". Returns true only when an event was fired.
     */
    private boolean _captureOHJProtocol(String url)
    {
      boolean isProtocol = false;

      if (url != null)
      {
        if (url.toLowerCase().startsWith("alink:"))
        {
          int index = url.indexOf(':');
          if (index != -1)
            url = url.substring(index+1);
				
          browser._fireProtocolEvent(
            new ProtocolEvent(this, 2000, url, null));
          isProtocol = true;
        }
        else if (url.toLowerCase().startsWith("popup:"))
        {
          int index = url.indexOf(':');
          if (index != -1)
            url = url.substring(index+1);

          browser._fireProtocolEvent(
            new ProtocolEvent(this, 2001, url, null));
          isProtocol = true;
        }
        else if (url.toLowerCase().startsWith("topicid:"))
        {
          int index = url.indexOf(':');
          if (index != -1)
            url = url.substring(index+1);
        
          browser._fireProtocolEvent(
            new ProtocolEvent(this, 2002, url, null));
          isProtocol = true;
        }
      }
       
      return isProtocol;    
    }
      
    /**
     * Every render entry point checks for the alink:, popup:, and topicid: schemes first; a
     * matched URL becomes a ProtocolEvent and is never rendered.
     */
    public void renderContent(ContentLoader cl, String name)
    {
      if ( !_captureOHJProtocol(cl.getLocation()) )  
        super.renderContent(cl, name);
    }
        
    public void renderContent(String location, String name, String encoding)
    {        
      if ( !_captureOHJProtocol(location) )        
        super.renderContent(location, name, encoding);
    }
      
    public void renderContentFully(ContentLoader cl, String name)
    {
      if ( !_captureOHJProtocol(cl.getLocation()) )
        super.renderContentFully(cl, name);
    }      
  }
}
