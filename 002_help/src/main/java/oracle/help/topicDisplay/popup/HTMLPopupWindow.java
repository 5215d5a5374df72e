package oracle.help.topicDisplay.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import oracle.ewt.popup.AbstractToolTip;
import oracle.ewt.popup.PopupUtils;
import oracle.ewt.popup.ToolTip;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.htmlBrowser.ProtocolListener;
import oracle.help.htmlBrowser.URLEvent;
import oracle.help.htmlBrowser.URLListener;
import oracle.help.topicDisplay.BrowserTopicDisplay;

/**
 * This class is the popup window for url links.  It renders the html page in
 * its own browser and sizes itself over the component it is displayed on.
 */
public class HTMLPopupWindow extends AbstractToolTip
              implements URLListener, ProtocolListener
{

    //list of constants we use in the popup
    //controls the percentage of the component we are displayed over the popup will cover
    public static double COMPONENT_PERCENTAGE = .8;

    //we use the golden ratio to make the html page look nice
    public static double GOLDEN_RATIO = 1.618;

    //acceptable difference between popup ratio and golden ratio
    public static double ACCEPTABLE_DIFFERENCE = .2;

    //maximum number of time we try to get the popup right
    public static double MAX_ATTEMPT_COUNT = 5;

    //minimum width of an html browser in the popup
    public static int BROWSER_MINIMUM_WIDTH = 105;

    //space we need to make room for the scrollbar
    public static int SCROLLBAR_SIZE = 8;

    private Component _overComponent;
    private HTMLBrowser _popupBrowser;
    private Component _popupComponent;
    private Window _parentWindow;
    private PopupMouseListener _popupMouseListener;
    private PopupKeyListener _popupKeyListener;
    private PopupWindowListener _popupWindowListener;
    private BrowserTopicDisplay _parentDisplay;

  /**
   * Constructor - we take in an HTMLBrowser class to facilitate rendering of the html page.
   *   We also take in a url, the location of where we want to display the popup, 
   *   and the topic display that is calling us.
   */
  public HTMLPopupWindow( BrowserTopicDisplay display,
           Class browserClass,
           URL url,
           Point displayPoint,
           Component overComponent )
  {
        _parentDisplay = display;
        _overComponent = overComponent;
        _popupComponent = this;
        // The enclosing window is where the key, mouse and window listeners are attached; if the
        // component has no window ancestor, that later registration throws a NullPointerException.
        _parentWindow = _parentWindow(overComponent);

        //create a browser for our container
        _popupBrowser = null;
        try {_popupBrowser = (HTMLBrowser) browserClass.newInstance();}
        catch ( Exception e )
        {
          // Any reflective failure, including a class that is not an HTMLBrowser, is reported as
          // an IllegalArgumentException and the original cause is dropped.
          throw new IllegalArgumentException("Failed to create instance of HTMLBrowser for HTML Popup Window");
        }

        //add the browser to the container
        this.setContent(_popupBrowser.getHTMLContainer());

        //calculate the area we can use without covering the component
        double aspectRatio = 0;
        double guess = Double.MAX_VALUE;
        int popupWidth = 0;
        int popupHeight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        int tries = 0;
        boolean done = false;
        // Bounds of a bisection on the width scale, a fraction of the usable width, searching for
        // the width whose aspect ratio is nearest GOLDEN_RATIO.
        double max = 1;
        double min = 0;
        double scale = 1;

      //calculate what percentage of the component we can cover before the popup
      //covers the component
      Dimension overComponentSize = overComponent.getSize();
      Dimension maxUseableSize = new Dimension();
        // The popup may use 80% of the component in each direction; for an 800x500 component that
        // is 640x400.
        maxUseableSize.width = (int)(overComponentSize.width*COMPONENT_PERCENTAGE);
        maxUseableSize.height = (int)(overComponentSize.height*COMPONENT_PERCENTAGE);

        //iterate to try and get the popup as close to our golden ration as possible
        //this results in the popup "Looking" nice
        Dimension popupSize = new Dimension();
        Dimension htmlbrowserSize = new Dimension();

      //display the popup narrow, that way we can get the preferred width of the browser
        PopupUtils.displayPopupRelativeTo(overComponent, this, new Rectangle(0, 0, 20, maxUseableSize.height),
            new Dimension(20, maxUseableSize.height), 0);
        this.validate();

      //set the url we will be displaying
      _popupBrowser.setURL(url,true);
        htmlbrowserSize.width = _popupBrowser.getCurrentRenderedSize().width;

        //do not let the width fall below the browser minimum width
        //this prevents a lone word like "No" from being displayed alone
        if (htmlbrowserSize.width<BROWSER_MINIMUM_WIDTH)
          htmlbrowserSize.width=BROWSER_MINIMUM_WIDTH;

        if (htmlbrowserSize.width>maxUseableSize.width)
          htmlbrowserSize.width=maxUseableSize.width;

      //get the height the browser wants to be at max width
      this.setSize(maxUseableSize.width,20);
      this.validate();
        htmlbrowserSize.height = _popupBrowser.getCurrentRenderedSize().height;

      //do not let the height be bigger then the max popup height
        if (htmlbrowserSize.height>maxUseableSize.height)
          htmlbrowserSize.height=maxUseableSize.height;

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

      //tweak starting scale based on screen size
      if (maxUseableSize.width>screenSize.width/2)
        scale=.5;

        //as long as we aren't done
        while ( !done )
        {
          // Each pass tries one width, never narrower than the browser's minimum, and measures the
          // rendered height, capped at the usable height.
          popupWidth = (int)(maxUseableSize.width*scale);
          tries++;

          //set the size of the popup
          //do not let the popup be smaller then the htmlbrowser
          if (popupWidth<htmlbrowserSize.width)
            popupWidth = htmlbrowserSize.width;

          this.setSize(popupWidth,htmlbrowserSize.height);
          this.validate();

          //get the current size of the html browser
          Dimension popupHtmlbrowserSize = _popupBrowser.getCurrentRenderedSize();

          //if the pref height is bigger then max height we go into scroll mode
          if (popupHtmlbrowserSize.height>maxUseableSize.height)
            popupHeight = maxUseableSize.height;
          else
            popupHeight = popupHtmlbrowserSize.height;

          // For example, 640 wide by 400 high gives 1.6, within 0.2 of 1.618, so the search stops
          // there.
          aspectRatio = ((double)popupWidth)/((double)popupHeight);

          //if the current aspect ratio is closer to the golden ratio then
          //the guess, make the current our new guess
          if ( Math.abs(aspectRatio-GOLDEN_RATIO) < Math.abs(guess-GOLDEN_RATIO) )
          {
            guess = aspectRatio;
            maxWidth = popupWidth;
            maxHeight = popupHeight;
          }

          //if we meet a number of conditions then we are done
          //we have hit our max try count, we are close enough to the golden ratio
          //or our width equals our max width
          if ( tries == MAX_ATTEMPT_COUNT
            || Math.abs(guess-GOLDEN_RATIO)<ACCEPTABLE_DIFFERENCE )
            done=true;
          else if ( aspectRatio > GOLDEN_RATIO )
            max = scale;
          else if ( popupWidth==maxUseableSize.width )
            done=true;
          else
            min = scale;

          scale=(max+min)/2;
        }

        //set the size, consider scroll bars when doing it
        this.setSize(maxWidth+SCROLLBAR_SIZE,maxHeight+SCROLLBAR_SIZE);

      //place the popup
      Point overPoint = _translatePoint(_overComponent.getParent(), _parentWindow,
               _overComponent.getLocation().x, _overComponent.getLocation().y);

        this.setLocation(overPoint.x +
             (overComponentSize.width-maxWidth)/2,
             overPoint.y + (overComponentSize.height-maxHeight)/2);
        this.validate();

        //set the default background for the browser to tooltip background
        _popupBrowser.setDefaultBackground(ToolTip.TOOLTIP_BACKGROUND);

        //create the keyboard listener
        _popupKeyListener = new PopupKeyListener(this);

        //add the keyboard listener recursively
        _manageKeyListeners(true,_popupKeyListener,_parentWindow);

        //create the mouse listener
        _popupMouseListener = new PopupMouseListener(this);

        //add the mouse listener recursively
        _manageMouseListeners(true,_popupMouseListener,_parentWindow);

        //create the window listener
        _popupWindowListener = new PopupWindowListener(this);

        //add the window listener
        _parentWindow.addWindowListener(_popupWindowListener);

        //add listener to the html browser
        _popupBrowser.addURLListener(this);
        _popupBrowser.addProtocolListener(this);
  }

  /**
   * This method checks to see if testComponent is a component of first.
   * It also checks to see if first and testComponent are the same component.
   */
  private boolean _componentInSubTree(Component first,Component test)
  {
    //do both components equal one another
    if (first==test)
      return true;

    //cast first as a container if possible
    Container container = null;
    if ( first instanceof Container )
    {
      container = (Container) first;
      Component [] components = container.getComponents();

      if ( components != null )
      {
        for ( int i = 0; i < components.length; i++)
          //see if we find test in the sub tree
          if ( _componentInSubTree(components[i],test) )
            return true;
        return false;
      }
      else
        return false;
    }
    else
        return false;
  }

  /**
   * This method will go through a component and all of the children and add the keyListener
   * or remove the keyListener.  Depending upon what boolean you give it
   */
  private void _manageKeyListeners(boolean manage, KeyListener keyListener,Component component)
  {
    // Listeners go on every descendant, because AWT delivers key and mouse events only to the
    // component that receives them and does not pass them up to parents.
    if(manage) component.addKeyListener(keyListener);
    else component.removeKeyListener(keyListener);

    //cast first as a container if possible
    Container container = null;
    if ( component instanceof Container )
    {
      container = (Container) component;
      Component [] components = container.getComponents();

      if ( components != null )
        for ( int i = 0; i < components.length; i++)
          _manageKeyListeners(manage,keyListener,components[i]);
      else
        return;
    }
  }

  /**
   * This method will go through a component and all of the children and add the mouseListener
   * or remove the mouseListener.  Depending upon what boolean you give it
   */
  private void _manageMouseListeners(boolean manage,MouseListener mouseListener,Component component)
  {
    if(manage) component.addMouseListener(mouseListener);
    else component.removeMouseListener(mouseListener);

    //cast first as a container if possible
    Container container = null;
    if ( component instanceof Container )
    {
      container = (Container) component;
      Component [] components = container.getComponents();

      if ( components != null )
        for ( int i = 0; i < components.length; i++)
          _manageMouseListeners(manage,mouseListener,components[i]);
      else
        return;
    }
  }

  /**
   * Returns the window parent of the component if it has one.
   */
  private Window _parentWindow(Component component)
  {
      // Walks up the parents to the first Window, including the component itself; returns null
      // when there is none.
      while ( component != null )
        if ( component instanceof Window )
          return ((Window) component);
        else
          component = component.getParent();

      return null;
  }

  /**
   * Translate a point on a component to a point on parent.  This
   *   method assumes that parent is a super component of point's component
   *   else you get invalid results.
   */
  private static Point _translatePoint(Component component, Component parent,
                int x, int y)
  {
    // Adds each ancestor's offset until parent is reached. If parent is not an ancestor, the loop
    // ends at null and getLocation throws.
    while ( component != parent )
    {
      Point location = component.getLocation();

      x += location.x;
        y += location.y;

      component = component.getParent();
    }

    return new Point(x, y);
  }

  /**
   * This method hides the popup if it is visible, removes its listeners
   * and disposes of the browser.
   */
  public synchronized void dispose()
  {
    if ( isVisible() )
    {
      this.setVisible(false);

      //remove all mouse and keyListeners
      _manageMouseListeners(false,_popupMouseListener,_parentWindow);
      _manageKeyListeners(false,_popupKeyListener,_parentWindow);
      _parentWindow.removeWindowListener(_popupWindowListener);

      //tell the popup utilities the popup is hidden
      PopupUtils.hidePopup(this);

      //cleanup the browser
      _popupBrowser.dispose();
    }
  }

  /**
   * This class is the mouse listener.  It disposes the popup whenever the mouse
   * is pressed outside of the popup.
   */
  private static class PopupMouseListener extends MouseAdapter
  {
    final private HTMLPopupWindow owner;

    /**
     * constructor only sets the owner we are attaching this class to.
     */
    PopupMouseListener(HTMLPopupWindow owner)
    {
      this.owner=owner;
    }

    /**
     * If the mouse is pressed outside of the popup then dispose the popup.
     */
    public void mousePressed(MouseEvent event)
    {
      //If we press the mouse anywhere but on the popup
      if( !owner._componentInSubTree(owner._popupComponent,(Component)event.getSource()) )
        owner.dispose();
    }
  }

  /**
   * This class is the KeyListener.
   */
  private static class PopupKeyListener extends KeyAdapter
  {
    final private HTMLPopupWindow owner;

    /**
     * constructor only sets the owner we are attaching this class to.
     */
    PopupKeyListener(HTMLPopupWindow owner)
    {
      this.owner=owner;
    }

    /**
     * This method kills the popup.
     */
    public void keyPressed(KeyEvent event)
    {
      //if the object was not the parent window or one of the children kill the popup
      if( (event.getSource()!=owner._parentWindow) &&
        !owner._componentInSubTree(owner._popupComponent,(Component)event.getSource()) )
        owner.dispose();
    }
  }

  private static class PopupWindowListener extends WindowAdapter
  {
    final private HTMLPopupWindow owner;
    PopupWindowListener(HTMLPopupWindow owner)
    {
      this.owner=owner;
    }

    /**
     * Leaving the parent window always closes the popup.
     */
    public void windowDeactivated(WindowEvent event)
    {
      owner.dispose();
    }
  }

  /**
   * This method reacts to protocol events that are generated
   * by our internal browsers
   */
  public void protocolReceived(ProtocolEvent event)
  {
        if ( event != null )
        {
          // Closes the popup first, then passes the event on to the owning topic display.
          dispose();

          //react to events we are interested in reacting to
          _parentDisplay.protocolReceived(event);
        }
  }

  /**
   * This method reacts to a click on a link in the html page.
   */
  public void urlChanged(URLEvent event)
  {
        if ( event != null )
        {
      //react to the link being opened in a link on the popup (event id 2000)
      if (event.getID() == 2000)
      {
            dispose();
        _parentDisplay.setBrowserURL(event.getURL());
      }
    }
  }

  /**
   * This method sets the content of the popup.  It exists to satisfy an
   * abstract method in AbstractToolTip but is not used in this case
   */
  public void setToolTipValue(Object arg) {}
}
