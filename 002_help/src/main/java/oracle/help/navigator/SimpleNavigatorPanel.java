package oracle.help.navigator;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.toolBar.ToolBar;

/**
 * A simple container for laying out a <code>TabPanel</code> with
 * a <code>ToolBar</code> and <code>LWMenuBar</code>.
 **/
public class SimpleNavigatorPanel extends LWContainer
{
    /**
     * Each bar may be null; null parts are simply not added to the layout.
     */
    private LWMenuBar _menuBar = null;
    private ToolBar _toolBar = null;
    private TabPanel _tabPanel = null;

    private LWContainer _northPanel = null;

    /**
     * Simple constructor that lays out a <code>LWMenuBar</code>,
     * <code>ToolBar</code>, and <code>TabPanel</code>.
     **/
    public SimpleNavigatorPanel(TabPanel tabPanel, LWMenuBar menuBar,
                                ToolBar toolBar)
    {
        super();

        _menuBar = menuBar;
        _tabPanel = tabPanel;
        _toolBar = toolBar;

        // Set the border on the ActivePanel
        setBorderPainter(new FixedBorderPainter(getBorderPainter(), 2, 2, 2, 2));

        // Set the layout of the panel. This is the almost straight
        // Border design. Note: The north panel of the ActivePanel
        // will include the ToolBar and MenuBar as well.
        setLayout(new BorderLayout(1, 5));

            // Set ToolBar and MenuBar north panel
        _northPanel = new LWContainer();
            _northPanel.setLayout(new BorderLayout(0, 0));

        // Add the MenuBar and ToolBar to the NorthPanel
        if(_menuBar != null)
                _northPanel.add(_menuBar, BorderLayout.NORTH);
            
        if(_toolBar != null)
                _northPanel.add(_toolBar, BorderLayout.CENTER);

            // add the Northern panel to the SimpleNavigatorPanel
            add(_northPanel, BorderLayout.NORTH);

        // Add the tab panel if its not null
        if(_tabPanel != null)
            add(_tabPanel, BorderLayout.CENTER);

    }

    /**
     * Change the MenuBar that is currently in the panel (if
     * <code>null</code>, the <code>menuBar</code> specified
     * will replace the current MenuBar
     **/
    public void setMenuBar(LWMenuBar menuBar)
    {
        // Remove the old MenuBar if its not <code>null</code>.
        if(_menuBar != null)
            _northPanel.remove(_menuBar);

        // Set the menuBar object and add it to the North, if its
        // not <code>null</code>
        _menuBar = menuBar;
        if(_menuBar != null)
            _northPanel.add(_menuBar, BorderLayout.NORTH);

        // Force a rebuild of the layout
        validate();
    }

    /**
     * Changes the <code>TabPanel</code> to the one specified
     * by the parameter <code>tabPanel</code>
     **/
    public void setTabPanel(TabPanel tabPanel)
    {
        // Remove the old TabPanel if its not <code>null</code>
        if(_tabPanel != null)
            remove(_tabPanel);

        // set the TabPanel to the passed in one, and add it
        // if its not <code>null</code>
        _tabPanel = tabPanel;
        if(_tabPanel != null)
            add(_tabPanel, BorderLayout.CENTER);

        // Force a rebuild of the layout
        validate();
    }


    /**
     * Changes the <code>ToolBar</code> that is currently in the panel (if
     * <code>null</code>, the <code>toolBar</code> specified
     * will replace the current ToolBar)
     **/
    public void setToolBar(ToolBar toolBar)
    {
        // Remove the old ToolBar if its not <code>null</code>.
        if(_toolBar != null)
            _northPanel.remove(_toolBar);

        // Set the ToolBar object and add it to the center of the
        // north panel, if its not <code>null</code>
        _toolBar = toolBar;
        // Takes the CENTER of the north panel below the menu bar, matching the constructor layout.
        if(_toolBar != null)
            _northPanel.add(_toolBar, BorderLayout.CENTER);

        // Force a rebuild of the layout
        validate();
    }
}
