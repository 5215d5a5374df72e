package oracle.help;

import java.applet.AppletContext;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.NativeBrowser;
import oracle.help.library.Library;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.help.topicDisplay.TopicDisplayException;

/**
 *  An {@link oracle.help.WindowManager WindowManager}
 *  implementation for applets
 */
public class AppletWindowManager implements WindowManager
{
    /**
     * WindowManager that shows topics in a frame of the hosting browser instead of opening its own
     * windows.
     */
    private DefaultNavigatorPanel _navigatorPanel = null;
    private AppletContext _appletContext = null;
    private BrowserTopicDisplay _nativeBrowserDisplay = null;  

    private Library _library = null;
    
    /**
     *  Create an AppletWindowManager with the specified
     *  {@link java.applet.AppletContext AppletContext}
     *  @param context the AppletContext
     *  @param target the AppletFrame name
     *  @param navPanel the NavigatorPanel
     *  @param library a library contains requested topics 
     */
    public AppletWindowManager(AppletContext context,
                               String target,
                               DefaultNavigatorPanel navPanel,
                               Library library)
    {
        _appletContext = context;
        _navigatorPanel = navPanel;
        // Registers itself on the panel, so the panel must be non-null and this manager replaces
        // any earlier one it had.
        _navigatorPanel.setWindowManager(this); 
        _library = library;

        // Create a BrowserTopicDisplay configured to use the callers
        // AppletContext and set to display within the target frame.
        try
        {
            // Any failure leaves _nativeBrowserDisplay null, which makes displayTopic a silent
            // no-op.
            NativeBrowser browser = new NativeBrowser(context, target);
            _nativeBrowserDisplay = new BrowserTopicDisplay(browser, _library);
        }
        catch (Exception e)
        {
            System.err.println(
                "Failed to create AppletContext based TopicDisplay");
            _nativeBrowserDisplay = null;
        }
    }
    
    /**
     *  Display the specified Topic in the target frame of the browser.
     *  @param topic the topic to display
     *  @param newWindow ignored
     *  @param position ignored
     *  @param size ignored
     */
    public void displayTopic(Topic topic,
                             boolean newWindow,
                             Point position,
                             Dimension size)
    throws TopicDisplayException
    {
        // newWindow, position and size have no effect; the topic always goes to the configured
        // target frame.
        if (_nativeBrowserDisplay != null)
        {
            _nativeBrowserDisplay.displayTopic(topic);
        }
    }

    public synchronized void dispose()
    {
        _navigatorPanel.dispose();
        // Throws if the display could not be created in the constructor, after the panel was
        // already disposed.
        _nativeBrowserDisplay.dispose();
        _appletContext = null;
    }

     /**
      *  Get the {@link java.applet.AppletContext AppletContext}
      *  that this WindowManager is using. 
      */
    public AppletContext getAppletContext()
    {
        return _appletContext;
    }

    /**
     *  Hide the navigator window and any other windows
     *  being managed by the window manager.
     */
    public void hideAllWindows()
    {
        hideNavigatorWindow();
    }

    /**
     *  Hide the NavigatorWindow if it is showing.
     */
    public void hideNavigatorWindow()
    {
        // Returns null when no navigator window exists yet, in which case nothing is hidden.
        Component window = _navigatorPanel.getCurrentNavigatorWindow();
        if (window != null)
        {
            window.setVisible(false);
        }
    }

    /**
     *  Indicates if this WindowManager supports opening new application 
     *  windows pointing to specified URL.
     *  Always return false for Applets.
     *
     *  @return <code>false</code>
     */
    public boolean isNewWindowSupported() { return false; }

    /**
     *  Check if printing is supported from within navigators. 
     *  Returns false for Applets
     *  @return <code>false</code>
     */
    public boolean isPrintingSupported() {
        return false;
    }

    /**
     *  Print Topics. Not supported in Applet mode
     * 
     *  @param topics Topics to print
     */
     public void printTopics(Topic[] topics) { }

    /**
     *  Show the navigator window
     */
    public void showNavigatorWindow()
    {
        Window window = _navigatorPanel.getCurrentNavigatorWindow();
        if (null == window)
        {
            // The navigator frame is created lazily on the first show request.
            window = _navigatorPanel.createNavigatorFrame();
        }
        window.setVisible(true);
        window.toFront();
    }
}
