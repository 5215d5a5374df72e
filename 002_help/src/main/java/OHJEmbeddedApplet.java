import java.awt.BorderLayout;
import java.net.URL;

import oracle.ewt.lwAWT.BufferedApplet;
import oracle.help.htmlBrowser.NativeBrowser;
import oracle.help.library.Library;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.topicDisplay.BrowserTopicDisplay;

/**
 * Applet that shows the Contents, Index and Search navigators of one HelpSet in a tab panel and
 * sends activated topics to a named frame of the hosting browser page.
 */
public class OHJEmbeddedApplet extends BufferedApplet
                             implements NavigatorListener
{
    // Initialization parameters for browser-based applet
    public static final String PARAM_HELPSET = "HELPSET";
    public static final String PARAM_TARGETFRAME = "TARGETFRAME";

    // Help navigators
    private Navigator _tocNav = null;
    private Navigator _keyNav = null;
    private Navigator _searchNav = null;

    // User interface components
    private NavigatorTabPanel _navPanel = null;
    private Library _library = null;
    private BrowserTopicDisplay _topicDisplay = null;

    // Applet parameters:
    private String _helpSetName = null;
    private String _targetFrame = null;

    /**
     *  Creates help navigators and adds them to the applet.
     */
    private void _createHelpNavigators()
    {
        // Load HelpSet
        _library = new Library();
        try
        {
            // The HELPSET parameter is resolved against the page's document base, so a relative
            // name is looked up next to the HTML page.
            URL ds = new URL(getDocumentBase(), _helpSetName);
            HelpSet hs = new HelpSet(ds);
            if (hs != null)
                _library.addBook(hs);
        }
        catch (Exception ex)
        {
            // A bad HelpSet URL or file is only logged; the library stays empty and the navigators
            // below are still built against it.
            System.err.println(
                "Applet Error: " + ex.getMessage());
        }

        // Create navigators from XML helpSet
        try
        {
            // Navigators are created by class name; if any creation throws, the later ones stay
            // null and are still handed to the tab panel below.
            _tocNav = Navigator.createNavigator(
                    "oracle.help.navigator.tocNavigator.TOCNavigator",
                    _library, "Contents", null, false);
            _keyNav = Navigator.createNavigator(
                    "oracle.help.navigator.keywordNavigator.KeywordNavigator",
                    _library, "Index", null, false);
            _searchNav = Navigator.createNavigator(
                    "oracle.help.navigator.searchNavigator.SearchNavigator",
                    _library, "Search", null, false);
            
            // Setup target viewer for topic display
            NativeBrowser browser = 
              new NativeBrowser(getAppletContext(), _targetFrame);
            // Topics go to the browser through the applet context into the TARGETFRAME frame, not
            // into a Java window.
            _topicDisplay = new BrowserTopicDisplay(browser, _library);
        }
        catch (Exception e)
        {
            System.out.println("Applet Error:  " + e.getMessage());
        }

        // Create TabPanel to contain navigators and add navigators
        _navPanel = new NavigatorTabPanel();
        // Orientation value 0 is passed as is to the tab panel.
        _navPanel.setOrientation(0);
        _navPanel.addNavigator(_tocNav);
        _navPanel.addNavigator(_keyNav);
        _navPanel.addNavigator(_searchNav);
        
        // Add the applet as listener for topic activation
        _navPanel.addActiveNavigatorListener(this);

        // Add TabPanel to applet
        setLayout(new BorderLayout());
        add(_navPanel, BorderLayout.CENTER);
    }

    /**
     *  Removes the listener and disposes the topic display when applet exits.
     */
    public void destroy()
    {
        // Assumes init completed; if init threw on missing parameters, _navPanel is null and this
        // line throws.
        _navPanel.removeActiveNavigatorListener(this);
        _navPanel.removeAll();
        // _topicDisplay is null here if creating the browser display failed during init.
        _topicDisplay.dispose();
        _navPanel = null;
        _topicDisplay = null;
    }


    /** 
     *  Initialization method that will be called after the applet is 
     *  loaded into the browser.
     */
    public void init()
    {
        super.init();

        // Parse host applet's applet tag for initialization parameters
        _helpSetName = getParameter(PARAM_HELPSET);
        _targetFrame = getParameter(PARAM_TARGETFRAME);
    
        // Check for missing paramters 
        if (_helpSetName == null || _targetFrame == null )
        {
            // Both HELPSET and TARGETFRAME must be present in the applet tag; init stops before
            // any UI is built otherwise.
            throw new IllegalArgumentException(
                "Applet Error:  Missing Required Parameters"); 
        }

        // Status bar message
        getAppletContext().showStatus("Loading Oracle Help for Java....");

        // Construct user interface
        _createHelpNavigators();
    }

    public boolean isActive()
    {
        // Reports active unconditionally, whatever the start/stop state.
        return true;
    }

    public void start()
    {
        super.start();
        _navPanel.setVisible(true);
    }

    /**
     *  Hides the navigator panel.
     */
    public void stop()
    {
        _navPanel.setVisible(false);
    }

    /**
     *  NavigatorListener public methods
     */
    public void topicActivated(NavigatorEvent e)
    {
        // Display the activated topic in the target frame
        try  
        {
            // A null _topicDisplay throws here and is caught and logged like any display failure.
            _topicDisplay.displayTopic(e.getTopic());
        }
        catch (Exception ex)
        {
            System.out.println(
                "Applet Demo Error: " + ex.getMessage());
        }
    }

    /**
     * Selection alone does nothing; only activation displays a topic.
     */
    public void topicSelected(NavigatorEvent e)
    {
    }
}
