package oracle.help;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWDataSourceChoice;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWMenuItemGroup;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuListener;
import oracle.ewt.lwAWT.lwMenu.LWRadioButtonMenuItem;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarComponentWrapper;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarPainterItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.AboutBox;
import oracle.help.common.util.ImageLoader;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MenuUtils;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.navigator.NavigatorToolBar;
import oracle.help.navigator.SimpleNavigatorPanel;
import oracle.help.navigator.tocNavigator.TOCNavigator;

/*
 * Panel that holds the navigator tab panels together with a menubar
 * and a toolbar. A topic panel can be docked to the right of the
 * navigators. The panel can be shown in a frame or in a dialog.
 */
public class DefaultNavigatorPanel extends LWContainer 
                                   implements ToolBarActionListener,
                                              NavigatorListener {

  // Resource bundles to use for the labels
  private static String GENERIC_RESOURCE_BUNDLE = 
    "oracle.help.resource.Generic";
  private static String MENU_RESOURCE_BUNDLE  = 
    "oracle.help.resource.MenuLabels";

  private static String NAVIGATOR_WINDOW_TITLE = 
    "defaultNavigatorWindow.title";

  
  // Action commands for the choices in the view menu
  private static String VIEW_SELECT = "VIEW_SELECT";


  // Windows, menubar, toolbar and listeners for this panel
  private BufferedDialog _navDialog;
  private DefaultTopicPanel _dockedPanel;
  private BufferedFrame _navFrame;
  private NavigatorWindowCloser _navWindowCloser;
  private ListenerManager _listeners = new ListenerManager();
  private NavigatorWindowMenuBar _menuBar;
  private SimpleNavigatorPanel _navPanel;
  private NavigatorToolBar _toolBar;

  // Tool bar buttons
  private ToolBarButton _displayButton;
  private ToolBarButton _displayNewButton;

  // Splitter for the navigator panel and the docked topic panel
  private Splitter _splitter;
 
  // Default title for this window
  private String _defaultTitle =
    ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                             LocaleUtils.getLocale()).getString(NAVIGATOR_WINDOW_TITLE);
  
  // True if the navigator is being shown in a dialog
  private boolean _inDialogState;

  // True if this panel has a topic panel associated with
  // it which is docked to the right
  private boolean _hasDockedTopicPanel;
  
  // Choice of the NavigatorTabPanels shown in the navigator panel
  private TabPanelChoiceDataSource _tabPanelDataSource;
  private TabPanelChoiceListener _choiceListener;
  private NavigatorTabPanel _activeTabPanel = null;
  private LWDataSourceChoice _tabPanelChoice;

  // Whether the navigator panel choice has been added
  private boolean _choiceAdded;

  // Toolbar items (in case they are needed again -- 
  // the panel choice is only shown if there are 
  // more than one navigator panels)
  private ToolBarItem _choiceItem;
  private ToolBarSeparator _choiceSeparator;
 

  // Shared Go menu -- this is taken from the docked topic
  // panel (if any) and added to the menubar
  private LWMenu _sharedGoMenu;

  // Menu items -- these are either disabled or removed based
  // on the state of this navigator window        
  private LWMenu _fileMenu;
  private LWPopupMenu _fileSubMenu;
  private LWMenu _helpMenu;
  private LWPopupMenu _helpSubMenu;

  // File sub menu items
  private LWMenuItem _displayItem;
  private LWMenuItem _displayNewItem;
  private LWMenuItem _printTreeItem;
  private LWMenuItem _printTopicItem;
  private LWMenuItem _printMultipleTopicsItem;
  private LWMenuSeparator _printSeparator;
  private LWMenuItem _closeItem;
  private LWMenuItem _exitItem;

  // Help menu submenu items
  private LWMenuItem _aboutItem;
  private LWMenuItem _helpOnHelpItem;
  private Topic      _helpOnHelpTopic;

  // View menu
  private LWMenu _viewMenu;
  private LWPopupMenu _viewSubMenu;
  private LWMenuItemGroup _viewTabGroup;
 
  // Tools menu submenu items
  private LWMenu _toolsMenu;
  private LWPopupMenu _toolsSubMenu;
  private LWMenuItem _findItem;
  private LWMenuItem _undockItem;
  private LWMenuItem _optionsItem;

  // Window manager
  private WindowManager _manager;

  // Action type ids for toolbar buttons
  private static int DISPLAY = 0;
  private static int DISPLAY_NEW = 1;      

  // Class to listen to window closings and hide the window
  // rather then close it
  private static class NavigatorWindowCloser extends WindowAdapter {

    private final DefaultNavigatorPanel navigatorPanel;

    NavigatorWindowCloser(DefaultNavigatorPanel navigatorPanel) {
      this.navigatorPanel = navigatorPanel;
    }

    /**
     * Hides the window instead of disposing it, so the window and this panel can be shown again.
     * With a window manager, the manager does the hiding.
     */
    public void windowClosing(WindowEvent evt) {
      if (navigatorPanel._manager != null) {
        navigatorPanel._manager.hideNavigatorWindow();
      }
      else {
        Window window = evt.getWindow();
        window.setVisible(false);
      }
    }
  };

  // Listener for tab panel choice events
  private class TabPanelChoiceListener implements ItemListener {
    /**
     * This field, not the outer _activeTabPanel of the same name, is what the panel's
     * getActiveNavigatorTabPanel reports. It is set only by _selectImpl.
     */
    private NavigatorTabPanel _activeTabPanel = null;

    TabPanelChoiceListener() {
    }

    /**
     * Shows the tab panel at itemIndex and fires a selection event (id 2000) for the current topic
     * of its active navigator. With no panel or no navigator, the event has this listener as its
     * source and a null topic, which tells listeners the selection was cleared.
     */
    private void _selectImpl(int itemIndex) {
      _activeTabPanel = _tabPanelDataSource.getTabPanel(itemIndex);
      _navPanel.setTabPanel(_activeTabPanel);
      Navigator activeNav = null;
      if (_activeTabPanel != null) {
        activeNav = _activeTabPanel.getActiveNavigator();        
      }
      if (activeNav != null) {
        DefaultNavigatorPanel.this._fireNavigatorEvent( 
          new NavigatorEvent(activeNav, 2000,
                             activeNav.getCurrentSelection()));    
      }
      else {
        // The selection has been cleared
        DefaultNavigatorPanel.this._fireNavigatorEvent( 
          new NavigatorEvent(this, 2000, null));            
      }
    }

    public NavigatorTabPanel getActiveNavigatorTabPanel() {
      return(_activeTabPanel);
    }

    public void itemStateChanged(ItemEvent event) {
      if (event != null) {      
        _selectImpl(_tabPanelChoice.getSelectedIndex());
      }
    }

    /**
     * Selects the entry in the choice and then calls _selectImpl directly, so the shown panel and
     * the listeners are updated even when the selection is made in code.
     */
    public void selectIndex(int index)
    {
      _tabPanelChoice.select(index);
      _selectImpl(index);
    }
  };

  
  // Data source implementation for the NavigatorTabPanel
  // choice in the toolbar
  private static class TabPanelChoiceDataSource extends ArrayOneDDataSource {

    private final DefaultNavigatorPanel navigatorPanel;

    public TabPanelChoiceDataSource(DefaultNavigatorPanel navigatorPanel) {
      super(0);
      this.navigatorPanel = navigatorPanel;
    }  

    private class TabPanelInfo {
       public NavigatorTabPanel tabPanel = null;
       public String  title     = null;

       public TabPanelInfo(NavigatorTabPanel tabPanel,
                           String title) {
         this.tabPanel = tabPanel;
         this.title    = title;     
       }
    }

    /**
     * Appends at the end, so choice indices follow the order of addition.
     */
    public synchronized void addNavigatorTabPanel(
                               NavigatorTabPanel tabPanel, String title) {      
      TabPanelInfo info = new TabPanelInfo(tabPanel, title);
      super.addItems(getItemCount(), new TabPanelInfo[]{info});
    }
    
    public synchronized Vector getAllNavigatorTabPanels() {
      Vector tabPanels = new Vector();
      for (int i = 0; i < super.getItemCount(); i++) {
        TabPanelInfo info = (TabPanelInfo)super.getData(i);
        if (info != null) {
          tabPanels.addElement(info.tabPanel);
        }
      }  
      return(tabPanels);
    }   

    public synchronized Vector getAllNavigators() {
      Vector allNavigators = new Vector();
      int totalPanels = super.getItemCount();
     
      for (int i = 0; i < totalPanels; i++) {      
        TabPanelInfo info = (TabPanelInfo)super.getData(i);
        if (info.tabPanel != null) {
          Navigator[] navigators = info.tabPanel.getNavigators();
          if (navigators != null) {
            for (int j = 0; j < navigators.length; j++) {
              allNavigators.addElement(navigators[j]);
            }
          }                      
        }
      }

      return(allNavigators);        
    }


    /**
     * Returns the title, not the stored TabPanelInfo, so the choice shows titles. Code in this
     * class must call super.getData to reach the TabPanelInfo, since casting the result of getData
     * would fail. Any exception from the lookup yields null.
     */
    public Object getData(int index) {
      String title = null;
      try {
        TabPanelInfo item = (TabPanelInfo)super.getData(index);
        if (item != null) {
          title = item.title;      
        }
      }
      catch (Exception exception) {
        title = null;
      }
      
      return((Object)title);
    }

    public NavigatorTabPanel getTabPanel(int index) {
      NavigatorTabPanel tabPanel = null;
      try {
        TabPanelInfo item = (TabPanelInfo)super.getData(index);
        if (item != null) {
          tabPanel = item.tabPanel;      
        }
      }
      catch (Exception exception) {
        tabPanel = null;
      }      

      return(tabPanel);
    }

    public synchronized void removeNavigatorTabPanel(
                                 NavigatorTabPanel tabPanel) {
      // Walks backward so a removal does not shift the entries still to be visited. Every entry
      // holding this panel, compared by identity, is removed.
      for (int i = getItemCount() - 1; i >= 0; i--) {
        TabPanelInfo info = (TabPanelInfo)super.getData(i);    
        if (info.tabPanel == tabPanel) {
          removeItems(i, 1);
        }   
      }      
    }
  }

  // Class to handle menubar events
  private static class NavigatorWindowMenuBar extends LWMenuBar 
                                              implements ActionListener, 
                                                         LWPopupMenuListener {

    private final DefaultNavigatorPanel navigatorPanel;

    public NavigatorWindowMenuBar(DefaultNavigatorPanel navigatorPanel) {
      this.navigatorPanel = navigatorPanel;
      _initMenuBar();
    }
    
    // Create the File menu
    private LWMenu _createFileMenu() {
      // Each builder stores its menus and items in fields of the panel. actionPerformed and
      // menuPoppingUp tell items apart by comparing with those fields.
      navigatorPanel._fileMenu = new LWMenu();
      String label = MenuUtils.getDefaultMenuLabel("menu.File");
      MenuUtils.setMenuAttributes(navigatorPanel._fileMenu, label, false);
      navigatorPanel._fileSubMenu = new LWPopupMenu();
      navigatorPanel._fileSubMenu.addPopupMenuListener(this);

      // Now fill in the items in the File menu
      label = MenuUtils.getDefaultMenuLabel("menu.Display");
      navigatorPanel._displayItem = MenuUtils.createItem(label, false);
      navigatorPanel._displayItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._displayItem);

      label = MenuUtils.getDefaultMenuLabel("menu.Display_New");
      navigatorPanel._displayNewItem = MenuUtils.createItem(label, false);
      navigatorPanel._displayNewItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._displayNewItem);      

      navigatorPanel._fileSubMenu.add(new LWMenuSeparator());

      label = MenuUtils.getDefaultMenuLabel("menu.PrintTree");
      navigatorPanel._printTreeItem = MenuUtils.createItem(label, false);
      navigatorPanel._printTreeItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._printTreeItem);

      label = MenuUtils.getDefaultMenuLabel("menu.PrintTopic");
      navigatorPanel._printTopicItem = MenuUtils.createItem(label, false);
      navigatorPanel._printTopicItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._printTopicItem);      
      // Print Topic stays hidden until a topic panel is docked.
      navigatorPanel._printTopicItem.setVisible(false);

      label = MenuUtils.getDefaultMenuLabel("menu.PrintTopics");
      navigatorPanel._printMultipleTopicsItem = MenuUtils.createItem(label, false);
      navigatorPanel._printMultipleTopicsItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._printMultipleTopicsItem);      

      navigatorPanel._printSeparator = new LWMenuSeparator();
      navigatorPanel._fileSubMenu.add(navigatorPanel._printSeparator);

      label = MenuUtils.getDefaultMenuLabel("menu.Close");
      navigatorPanel._closeItem = MenuUtils.createItem(label, false);
      navigatorPanel._closeItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._closeItem);

      label = MenuUtils.getDefaultMenuLabel("menu.Exit");
      navigatorPanel._exitItem = MenuUtils.createItem(label, false);
      navigatorPanel._exitItem.addActionListener(this);
      navigatorPanel._fileSubMenu.add(navigatorPanel._exitItem);      

      navigatorPanel._fileMenu.setSubMenu(navigatorPanel._fileSubMenu);
      navigatorPanel._fileMenu.setEnabled(true);

      return(navigatorPanel._fileMenu);
    }

    private LWMenu _createHelpMenu() {
      // Create the menu
      navigatorPanel._helpMenu = new LWMenu();
      String label = MenuUtils.getDefaultMenuLabel("menu.Help");
      MenuUtils.setMenuAttributes(navigatorPanel._helpMenu, label, false);  

      navigatorPanel._helpSubMenu = new LWPopupMenu();
      navigatorPanel._helpSubMenu.addPopupMenuListener(this);

      label = MenuUtils.getDefaultMenuLabel("menu.HelpOnHelp");
      navigatorPanel._helpOnHelpItem = MenuUtils.createItem(label, false);
      navigatorPanel._helpOnHelpItem.addActionListener(this);
      navigatorPanel._helpSubMenu.add(navigatorPanel._helpOnHelpItem);     
      navigatorPanel._helpOnHelpItem.setVisible(false);  // hidden by default  
      
      label = MenuUtils.getDefaultMenuLabel("menu.About");
      navigatorPanel._aboutItem = MenuUtils.createItem(label, false);
      navigatorPanel._aboutItem.addActionListener(this);
      navigatorPanel._helpSubMenu.add(navigatorPanel._aboutItem);

      navigatorPanel._helpMenu.setSubMenu(navigatorPanel._helpSubMenu);
      navigatorPanel._helpMenu.setEnabled(true);

      return(navigatorPanel._helpMenu);
    }

    private LWMenu _createToolsMenu() {
      // First create the menu itself
      navigatorPanel._toolsMenu = new LWMenu();
      String label = MenuUtils.getDefaultMenuLabel("menu.Tools");
      MenuUtils.setMenuAttributes(navigatorPanel._toolsMenu, label, false);
      navigatorPanel._toolsSubMenu = new LWPopupMenu();
      navigatorPanel._toolsSubMenu.addPopupMenuListener(this);

      // Now add the menu items
      label = MenuUtils.getDefaultMenuLabel("menu.Undock");
      navigatorPanel._undockItem = MenuUtils.createItem(label, false);
      navigatorPanel._undockItem.addActionListener(this);
      navigatorPanel._toolsSubMenu.add(navigatorPanel._undockItem);

      label = MenuUtils.getDefaultMenuLabel("menu.Find");
      navigatorPanel._findItem = MenuUtils.createItem(label, false);
      navigatorPanel._findItem.addActionListener(this);
      navigatorPanel._toolsSubMenu.add(navigatorPanel._findItem);
      
      label = MenuUtils.getDefaultMenuLabel("menu.Preferences");
      navigatorPanel._optionsItem = MenuUtils.createItem(label, false);
      navigatorPanel._optionsItem.addActionListener(this);
      navigatorPanel._toolsSubMenu.add(navigatorPanel._optionsItem);      
      navigatorPanel._optionsItem.setVisible(false);

      navigatorPanel._toolsMenu.setSubMenu(navigatorPanel._toolsSubMenu);
      
      // default state is disabled
      navigatorPanel._toolsMenu.setEnabled(false);  
      // Tools stays disabled and hidden until setDockedState(true).
      navigatorPanel._toolsMenu.setVisible(false);

      return(navigatorPanel._toolsMenu);
    }

    // The View menu items are filled in each time it pops up
    private LWMenu _createViewMenu() {
      navigatorPanel._viewMenu = new LWMenu();
      String label = MenuUtils.getDefaultMenuLabel("menu.View");
      MenuUtils.setMenuAttributes(navigatorPanel._viewMenu, label, false);
      navigatorPanel._viewSubMenu = new LWPopupMenu();
      navigatorPanel._viewSubMenu.addPopupMenuListener(this);     
      navigatorPanel._viewMenu.setSubMenu(navigatorPanel._viewSubMenu);

      navigatorPanel._viewMenu.setEnabled(true);
      return(navigatorPanel._viewMenu);
    }

    private void _initMenuBar() {
      this.add(_createFileMenu());
      this.add(_createViewMenu());
      
      // The Go menu of a docked topic panel is added later
      // (see setDockedState)
      this.add(_createToolsMenu());
      this.add(_createHelpMenu());
      navigatorPanel._sharedGoMenu = null;
    }

    // Event handling for the menubar      
    public void actionPerformed(ActionEvent event) {
      TabPanel activePanel = navigatorPanel.getActiveNavigatorTabPanel();
      Navigator activeNavigator = navigatorPanel.getActiveNavigator();
      Topic selected = null;

      if (activeNavigator != null) {
        selected = activeNavigator.getCurrentSelection();
      }

      // Deal with the items in the File menu
      if (event.getSource() == navigatorPanel._displayItem) {
        // _fireNavigatorEvent delivers id 2001 as an activation. The last argument is 1 for
        // Display and 2 for Display New.
        if (selected != null) {
          navigatorPanel._fireNavigatorEvent(new NavigatorEvent(
                                 this, 2001,
                                 selected, 1));
        }
      }
      else if (event.getSource() == navigatorPanel._displayNewItem) {
        if (selected != null) {
          navigatorPanel._fireNavigatorEvent(new NavigatorEvent(
                                 this, 2001,
                                 selected, 2));
        }
      }
      else if (event.getSource() == navigatorPanel._printTopicItem) {
        if (navigatorPanel._dockedPanel != null) {
          navigatorPanel._dockedPanel.printDisplayedTopic();
        }
      }
      else if (event.getSource() == navigatorPanel._printTreeItem) {
        if ((activeNavigator != null) && 
            (activeNavigator instanceof TOCNavigator)) {
          ((TOCNavigator)navigatorPanel.getActiveNavigator()).printNavigator();
        }
      }
      else if (event.getSource() == navigatorPanel._printMultipleTopicsItem) {
        if ((activeNavigator != null) && 
            (activeNavigator instanceof TOCNavigator)) {
            
          // Prints every topic in the subtree of the selected node. Without a window manager or a
          // selected node, nothing happens.
          TopicTreeNode startNode = ((TOCNavigator)navigatorPanel.
                                                   getActiveNavigator()).
                                                   getCurrentSelectionNode();
          if ((startNode != null) && (navigatorPanel._manager != null)) {
            navigatorPanel._manager.printTopics(startNode.getAllTopicsInSubTree());
          }                                                             
        }                                                              
      }
      else if (event.getSource() == navigatorPanel._closeItem) {
        if (navigatorPanel._manager != null) {
          // If there is a window manager, ask it to hide this window
          navigatorPanel._manager.hideNavigatorWindow();
        }
        else {
          navigatorPanel.getCurrentNavigatorWindow().setVisible(false);
        }
      }
      else if (event.getSource() == navigatorPanel._exitItem) {
        if (navigatorPanel._manager != null) {
          // If there is a window manager, ask it to hide all
          // of the windows it maintains
          navigatorPanel._manager.hideAllWindows();
        }
        else {
          // Without a window manager, Exit only hides this window, as Close does.
          navigatorPanel.getCurrentNavigatorWindow().setVisible(false);
        }
      }

      // Deal with the items in the Help and Tools menus
      else if (event.getSource() == navigatorPanel._aboutItem) {
        AboutBox about = new AboutBox(WindowUtils.parentFrame(this));
        about.setVisible(true);
      }
      else if (event.getSource() == navigatorPanel._findItem) {
        // The docked topic panel is used to run the find
        // dialog to make sure that the topic to be shown
        // is displayed in that panel 
        navigatorPanel._dockedPanel.runFindDialog();
      }
       else if (event.getSource() == navigatorPanel._undockItem) {
         if (navigatorPanel._dockedPanel != null) {
           navigatorPanel._dockedPanel.undockTopicPanel();
         }
       }
       else if (event.getSource() == navigatorPanel._helpOnHelpItem) {
         // Display the help on help topic in a new window
         if (navigatorPanel._helpOnHelpTopic != null) {
           navigatorPanel._fireNavigatorEvent(new NavigatorEvent(
                                  this, 2001,
                                  navigatorPanel._helpOnHelpTopic, 
                                  2));              
         }
       }     
       else if (VIEW_SELECT.equals(event.getActionCommand())) {
         // Select the tab panel corresponding to this menu item
         LWMenuItem item = (LWMenuItem)event.getSource();
         // Selects the first page of the active tab panel whose label equals the item's label, so
         // with duplicate labels only the first page is reached.
         int totalPages = 0;
         if (activePanel != null) {
           totalPages = activePanel.getPageCount();  
           boolean done = false;
           for (int i = 0; i < totalPages && !done; i++) {
             TabPanelPage pg = activePanel.getPage(i);
             if (pg != null) {
               if (pg.getLabel().equals(item.getLabel())) {
                 done = true;
                 pg.setSelected(true);
               }
             }
           }
         }
       }    
    }
      
    // Menu has popped up -- which is a noop
    public void menuPoppedUp(LWPopupMenuEvent event) {
    }
 
    // Menu has popped down -- which is a noop
    public void menuPoppedDown(LWPopupMenuEvent event) {
    }

    // Menu is just about to pop up -- enable or disable
    // menu items accordingly
    public void menuPoppingUp(LWPopupMenuEvent event) {
      TabPanel activePanel = navigatorPanel.getActiveNavigatorTabPanel();
      Navigator activeNavigator = navigatorPanel.getActiveNavigator();
      boolean tocIsActive = false;
      boolean activeNavHasTopic = false;
      boolean navigatorSelection = false;

      if (activeNavigator != null) {
        if (activeNavigator instanceof TOCNavigator) {
          tocIsActive = true;
        }
        Topic selectedTopic = activeNavigator.getCurrentSelection();
        if (selectedTopic != null) {
          navigatorSelection = true;
          if (selectedTopic.hasTarget()) {
            activeNavHasTopic = true;
          }
        }
      }

      // Deal with the items in the File menu
     if (event.getSource() == navigatorPanel._fileSubMenu) {
        // Display needs a selected topic with a target, and Display New also needs a frame rather
        // than a dialog. The print items need the TOC navigator, and printing several topics also
        // needs a selection, with or without a target.
        navigatorPanel._displayItem.setEnabled(activeNavHasTopic);
        navigatorPanel._displayNewItem.setEnabled(activeNavHasTopic && 
                                                  !navigatorPanel._inDialogState);
        navigatorPanel._printTreeItem.setEnabled(tocIsActive);
        navigatorPanel._printMultipleTopicsItem.setEnabled(tocIsActive &&
                                                           navigatorSelection);
      }

      // Deal with the items in the View menu
      else if (event.getSource() == navigatorPanel._viewSubMenu) {
        // View menu items should show the panels present in the active tab panel
        int totalPages = 0;
        // The View menu is rebuilt on every popup from the active tab panel's pages. A fresh group
        // keeps only these radio items exclusive, and removeAll drops the previous ones.
        navigatorPanel._viewTabGroup = new LWMenuItemGroup();
        navigatorPanel._viewSubMenu.removeAll();
        if (activePanel != null) {
          totalPages = activePanel.getPageCount();  
          for (int i = 0; i < totalPages; i++) {
            TabPanelPage pg = activePanel.getPage(i);
            if (pg != null) {
              LWRadioButtonMenuItem item = new LWRadioButtonMenuItem(pg.getLabel(),
                                                                     pg.isSelected()); 
              item.setMenuItemGroup(navigatorPanel._viewTabGroup);                 
              item.setActionCommand(VIEW_SELECT);
              item.addActionListener(this);
              navigatorPanel._viewSubMenu.add(item);
            }
          }
        }
      }
   }
            
    /**
     * Callers pass true only after _dockedPanel is set, because the Go menu is taken from it.
     * Since add appends, Tools and Help are removed and added again after Go, giving the order
     * File, View, Go, Tools, Help.
     */
    public void setDockedState(boolean dockedState) {
      // Add in menus that are only needed when the topic
      // panel is docked (to this window or to the browser)
      if (dockedState == true) {
        navigatorPanel._sharedGoMenu = navigatorPanel._dockedPanel._getGoMenu();
        if (navigatorPanel._sharedGoMenu != null) {
          // Could be popping up the panel, so shuffle
          // the toolsMenu and helpMenu around
          remove(navigatorPanel._toolsMenu);
          remove(navigatorPanel._helpMenu);
          this.add(navigatorPanel._sharedGoMenu);
          this.add(navigatorPanel._toolsMenu);
          this.add(navigatorPanel._helpMenu);
          navigatorPanel._sharedGoMenu.setVisible(true);
        }
        navigatorPanel._toolsMenu.setEnabled(true);
        navigatorPanel._toolsMenu.setVisible(true);
        navigatorPanel._printTopicItem.setVisible(true);

        if (navigatorPanel._inDialogState) {
          navigatorPanel._undockItem.setEnabled(false);
          navigatorPanel._undockItem.setVisible(false);
        }
        else {
          navigatorPanel._undockItem.setEnabled(true);
          navigatorPanel._undockItem.setVisible(true);
        }
      }
      else {
        // Need to disable the Go menu and the Tools menu
        if (navigatorPanel._sharedGoMenu != null) {
          navigatorPanel._sharedGoMenu.setVisible(false);
        }
        navigatorPanel._toolsMenu.setEnabled(false);
        navigatorPanel._toolsMenu.setVisible(false);
        navigatorPanel._printTopicItem.setVisible(false);
        // The Go menu leaves the menubar but the field keeps it. The next docking fetches it again
        // from the new panel.
        if (navigatorPanel._sharedGoMenu != null) {
          this.remove(navigatorPanel._sharedGoMenu);
        }
      }       
      
      this.validate();

    }
  };

  public DefaultNavigatorPanel() {
    this.setLayout(new BorderLayout());
    _helpOnHelpTopic = null;
  
    // Now create the sub components of this panel
    _menuBar = new NavigatorWindowMenuBar(this);

    // Tool bar
    _toolBar = new NavigatorToolBar();
    // The toolbar gets the same selection and activation events as outside listeners.
    this.addNavigatorWindowListener(_toolBar);

    // Panel choice
    _tabPanelDataSource = new TabPanelChoiceDataSource(this);   
    _tabPanelChoice = new LWDataSourceChoice(_tabPanelDataSource);
    _choiceListener = new TabPanelChoiceListener();   
    _tabPanelChoice.addItemListener(_choiceListener);
    // The choice is wrapped now but goes on the toolbar only once two tab panels exist.
    _choiceItem = new ToolBarComponentWrapper(_tabPanelChoice);
    _choiceSeparator = new ToolBarSeparator();
    _choiceAdded = false;

    // Navigator action toolbar buttons
    Image img = ImageLoader.loadImage(this.getClass(), 
                                 "images/display.gif");
    _displayButton = new ToolBarButton(DISPLAY, img);
    _toolBar.addItem(_displayButton, null, true);
    ((ToolBarPainterItem)_displayButton).addToolBarActionListener(this);

    img = ImageLoader.loadImage(this.getClass(), "images/diswin.gif");
    _displayNewButton = new ToolBarButton(DISPLAY_NEW, img);
    _toolBar.addItem(_displayNewButton, null, true);
    ((ToolBarPainterItem)_displayNewButton).addToolBarActionListener(this);

    ((ToolBar)_toolBar).addItem(new ToolBarSeparator());

    // Tooltips reuse the menu labels with the menu's special characters removed.
    String tip = MenuUtils.getDefaultMenuLabel("menu.Display");
    tip = MenuUtils.removeSpecialMenuChars(tip);    
    ((ToolBarPainterItem)_displayButton).setHelpText(tip);
    tip = MenuUtils.getDefaultMenuLabel("menu.Display_New");
    tip = MenuUtils.removeSpecialMenuChars(tip);    
    ((ToolBarPainterItem)_displayNewButton).setHelpText(tip);

    // Setup
    _navFrame = null;
    _navDialog = null;
    _inDialogState = false;
    _navWindowCloser = new NavigatorWindowCloser(this);

    // Starts with no tab panel; _selectImpl sets one.
    _navPanel = new SimpleNavigatorPanel(null, _menuBar, _toolBar);
    _hasDockedTopicPanel = false;
    _dockedPanel = null;
    _manager = null;

    // Put the navigator panel in the splitter
    _splitter = new Splitter(false);
    // The splitter holds only the navigator until a topic panel is docked as its second child.
    _splitter.add(_navPanel);
    this.add(_splitter, BorderLayout.CENTER);
  }

  private void _fireNavigatorEvent(NavigatorEvent event) {
    // Fire this event to registered listeners; id 2000 is a
    // selection, anything else an activation
    Enumeration listeners = null;
    listeners = _listeners.getListeners();
    if (listeners != null) {
      while (listeners.hasMoreElements()) {
        NavigatorListener listener = 
          (NavigatorListener)listeners.nextElement();
        if (event.getID() == 2000) {
          listener.topicSelected(event);
        }
        else {
          listener.topicActivated(event);
        }
      }
    }
  }

  /**
   * In a dialog, Display New is disabled both directly and in the toolbar's selection-based
   * enabling. In a frame it is handed back to that enabling.
   */
  private void _setDialogState(boolean inDialogState) {
    _inDialogState = inDialogState;
    if (_inDialogState) {
      // No children, so disable this
      _toolBar.enableItemBasedOnSelection(false, _displayNewButton);
      _displayNewButton.setEnabled(false);     
    }
    else {
      // Reenable this
      _toolBar.enableItemBasedOnSelection(true, _displayNewButton);
    }    
  }

  public void addNavigatorTabPanel(NavigatorTabPanel tabPanel, String title){
    if (tabPanel != null) {
      _tabPanelDataSource.addNavigatorTabPanel(tabPanel, title);
      tabPanel.addActiveNavigatorListener(this);
    }

    // Only show the choice if there are two or more choices
    if (((ArrayOneDDataSource)_tabPanelDataSource).getItemCount() > 1) {
      // The choice and its separator are inserted before the Display button once, when the second
      // panel arrives. Later panels join the choice without changing the active one.
      if (_choiceAdded == false) {
        _toolBar.addItem(_choiceItem, _displayButton);
        _toolBar.addItem(_choiceSeparator, _displayButton);
        _choiceAdded = true;
      }
    }
    else if (((ArrayOneDDataSource)_tabPanelDataSource).getItemCount() == 1) {
      // With exactly one panel, that panel becomes active at once, since no choice is shown to
      // select it. This also runs when null is passed and one panel exists.
      _choiceListener.selectIndex(0);
    }
  }


  public void addNavigatorWindowListener(NavigatorListener listener) {
    if (listener != null) {
      _listeners.addListener(listener);
    }
  }

  /**
   * Only one window holds this panel at a time, so an open frame is disposed first. A dialog with
   * a different owner is rebuilt. A dialog with the same owner is returned as is, without being
   * resized or moved.
   */
  public BufferedDialog createNavigatorDialog(Frame owner) {
    if (_navFrame != null) {
      disposeNavigatorFrame();
    }   
    if ((_navDialog != null) && 
        (_navDialog.getParent() != owner)) {
      disposeNavigatorDialog();
    }

    if (_navDialog == null) {
      _navDialog = new BufferedDialog(owner);

      // Add in the default background color
      UIDefaults uid = getUIDefaults();
      _navDialog.setBackground(uid.getColor(LookAndFeel.WINDOW));

      _navDialog.setLayout(new BorderLayout());
      _navDialog.add(this, BorderLayout.CENTER);
      _navDialog.addWindowListener(_navWindowCloser);      
      _navDialog.setTitle(_defaultTitle);
     
      ResourceBundle bundle = 
        ResourceBundle.getBundle("oracle.help.resource.Defaults",
                                 LocaleUtils.getLocale());

      // Sizes come from the Defaults bundle. A missing key throws from getString and a non-numeric
      // value throws from parseInt.
      int width = 
        Integer.parseInt(bundle.getString("navigator.width"));
      int height = 
        Integer.parseInt(bundle.getString("navigator.height"));      
      _navDialog.setSize(width, height);

      // Place the navigator so that there is "room" for a topic
      // panel to be shown
      int screenWidth = _navDialog.getToolkit().getScreenSize().width;
      int topicWidth = 
        Integer.parseInt(bundle.getString("topicwin.width"));
      int topicHeight = 
        Integer.parseInt(bundle.getString("topicwin.height"));      
      // Centers the navigator, a 20 pixel gap and a topic window across the screen. Example:
      // screen 1280, navigator 300, topic 600 gives (1280 - 920) / 2 = 180. If they do not fit,
      // the navigator starts 20 pixels from the left.
      int xStart = (screenWidth - (width + 20 + topicWidth))/2;
      if (xStart < 0) {
        // The total width is too wide, just use a standard distance 
        // from the left
        xStart = 20;
      }

      // centerWindow supplies the vertical position; the horizontal one is then replaced by
      // xStart.
      WindowUtils.centerWindow(_navDialog);
      _navDialog.setLocation(xStart, _navDialog.getLocation().y);
      // Applied only when the dialog is created. It disables Display New, and setDockedState hides
      // Undock while it holds.
      _setDialogState(true);
    }

    return(_navDialog);
  }

  /**
   * Disposing a dialog here also clears the dialog state, which re-enables Display New.
   */
  public BufferedFrame createNavigatorFrame() {
    if (_navDialog != null) {
      disposeNavigatorDialog();
    }

    if (_navFrame == null) {
      _navFrame = new BufferedFrame();
      
      // Use the shared icon image, if any
      if (ImageLoader.getIconImage() != null) {
        _navFrame.setIconImage(ImageLoader.getIconImage());
      }
      _navFrame.setLayout(new BorderLayout());
      _navFrame.add(this, BorderLayout.CENTER);
      _navFrame.addWindowListener(_navWindowCloser);      
      _navFrame.setTitle(_defaultTitle);
     
      ResourceBundle bundle = 
        ResourceBundle.getBundle("oracle.help.resource.Defaults",
                                  LocaleUtils.getLocale());

      int width = 
        Integer.parseInt(bundle.getString("navigator.width"));
      int height = 
        Integer.parseInt(bundle.getString("navigator.height"));      
      _navFrame.setSize(width, height);
     
      // Place the navigator so that there is "room" for a topic
      // panel to be shown
      int screenWidth = _navFrame.getToolkit().getScreenSize().width;
      int topicWidth = 
        Integer.parseInt(bundle.getString("topicwin.width"));
      int topicHeight = 
        Integer.parseInt(bundle.getString("topicwin.height"));      
      // Same placement as in createNavigatorDialog.
      int xStart = (screenWidth - (width + 20 + topicWidth))/2;
      if (xStart < 0) {
        // The total width is too wide, just use a standard distance 
        // from the left
        xStart = 20;
      }

      WindowUtils.centerWindow(_navFrame);
      _navFrame.setLocation(xStart, _navFrame.getLocation().y);
    }

    return(_navFrame);
  }

  /**
   * Windows are disposed first, while the fields they use are still set. Afterwards the panel
   * cannot be reused, because most methods rely on the fields nulled here.
   */
  public void dispose() {
    if (_navFrame != null) {
      disposeNavigatorFrame();
    }
    if (_navDialog != null) {
      disposeNavigatorDialog();
    }
    this.removeNavigatorWindowListener(_toolBar);
    _navWindowCloser = null;

    // Remove the choice item listener and remove the choice
    _tabPanelChoice.removeItemListener(_choiceListener);
    _tabPanelChoice.removeAll();
    _tabPanelChoice = null;
    _choiceListener = null;
    _choiceItem = null;
    _choiceSeparator = null;
    _tabPanelDataSource = null;
    _activeTabPanel = null;
    _defaultTitle = null;
    
    _listeners = null;

    // Remove the menubar
    _menuBar.removeAll();
    _menuBar = null;

    // Remove the toolbar
    _toolBar.removeAll();
    _toolBar = null;
   
    // Remove the nav panel, topic panel, and splitter
    _navPanel.removeAll();
    _navPanel = null;

    _dockedPanel = null;
    _splitter.removeAll();
    _splitter = null;

    _manager = null;

    // Remove everything sitting in the default navigator panel
    this.removeAll();
  }
    
  public void disposeNavigatorDialog() {
    if (_navDialog != null) {
      _navDialog.setVisible(false);
      // The panel is taken out before dispose so it can be placed in a new frame or dialog.
      // Clearing the dialog state re-enables Display New.
      _navDialog.remove(this);
      _navDialog.removeWindowListener(_navWindowCloser);         
      _navDialog.dispose();
      _navDialog = null;
      _setDialogState(false);
    }    
  }

  public void disposeNavigatorFrame() {
    if (_navFrame != null) {
      _navFrame.setVisible(false);
      _navFrame.remove(this);
      _navFrame.removeWindowListener(_navWindowCloser);         
      _navFrame.dispose();
      _navFrame = null;
    }    
  }

  // Dock the specified panel to the right side of the navigator   
  public void dockTopicPanel(DefaultTopicPanel topicPanel) {
    Window currentWindow = this.getCurrentNavigatorWindow();      
  
    // Nothing happens while this panel is in neither a frame nor a dialog.
    if ((topicPanel != null) && (currentWindow != null)) {
      // Undocking first also shrinks the window, so the sizes read below exclude the old panel.
      if (hasDockedTopicPanel()) {
        // Just take the old one out
        undockTopicPanel();
      }
     
      // Widen the window to make room for the topic panel
      // (plus a little bit for the border, and the splitter)
      Dimension windowSize = currentWindow.getSize();
      // AWT getSize returns a new Dimension, so the adjustments below change only these local
      // copies.
      Dimension panelSize  = _navPanel.getSize();
      Dimension topicSize  = topicPanel.getSize();
      int totalWidth;
      int totalHeight;
      int borderPlusSplitter = 8;
      int titlePlusMenuHeight = 27;
     
      // Fill in sizes that are not known yet from the defaults
      try {
        ResourceBundle bundle = 
          ResourceBundle.getBundle("oracle.help.resource.Defaults",
                                   LocaleUtils.getLocale());

        int width = 
          Integer.parseInt(bundle.getString("topicwin.width"));
        int height = 
          Integer.parseInt(bundle.getString("topicwin.height"));      

        // A zero size means that component is not laid out yet. Example: a 300x400 window gives a
        // navigator of 292 (300 - 8) by 373 (400 - 27). topicwin sizes of 600x500 give a topic
        // panel of 592x473.
        if (panelSize.width == 0) {
          panelSize.width = windowSize.width - borderPlusSplitter;
        }
        if (panelSize.height == 0) {
          panelSize.height = windowSize.height - titlePlusMenuHeight;
        }
        if (topicSize.width == 0) {
          topicSize.width = width - borderPlusSplitter;
        }
        if (topicSize.height == 0) {
          topicSize.height = height - titlePlusMenuHeight;
        }        
      }
      catch (Exception exception) {
        // Keep the sizes as they are
      }

      _splitter.add(topicPanel);
      // Must be set before setDockedState(true), which reads the Go menu from this panel.
      _dockedPanel = topicPanel;
      _hasDockedTopicPanel = true;
            
      // Continuing the example with a divider of 6: width 300 + 6 + 592 = 898, height 473 + (400 -
      // 373) = 500. That height is kept because it exceeds 400.
      totalWidth = windowSize.width + 
                     _splitter.getDividerSize() + 
                     topicSize.width;
      totalHeight = topicSize.height + 
                    (windowSize.height - panelSize.height);

      // Take the larger of the two heights
      if (windowSize.height > totalHeight) {
        totalHeight = windowSize.height;
      }

      currentWindow.setSize(totalWidth, totalHeight);     
      currentWindow.validate();
      // Set after validate so the navigator keeps its former width and the topic panel gets the
      // added space.
      _splitter.setSplitterPosition(panelSize.width);
                     
      // Change the menubar state as well
       _menuBar.setDockedState(true);
    }
  }
  
  // Get the currently active navigator
  public Navigator getActiveNavigator() {
    Navigator activeNavigator = null;

    NavigatorTabPanel tabPanel = getActiveNavigatorTabPanel();
    if (tabPanel != null) {
      activeNavigator = tabPanel.getActiveNavigator();
    }
    
    return(activeNavigator);
  }

  // Get the currently active tab panel
  public NavigatorTabPanel getActiveNavigatorTabPanel() {
    // Answers from the choice listener, so it stays null until a tab panel has been selected.
    return(_choiceListener.getActiveNavigatorTabPanel());
  }

  // Get the list of all registered tab panels
  public NavigatorTabPanel[] getAllNavigatorTabPanels() {
    NavigatorTabPanel[] tabPanels = null;
    Vector panels = _tabPanelDataSource.getAllNavigatorTabPanels();
    if (panels != null) {
      tabPanels = new NavigatorTabPanel[panels.size()];    
      panels.copyInto(tabPanels);
    }
  
    return(tabPanels);
  }

  // Get the list of all navigators registered with this panel
  public Navigator[] getAllNavigators() {
    Navigator[]    navigators = null;

    Vector allNavigators = _tabPanelDataSource.getAllNavigators();    
    if (allNavigators != null) {
      navigators = new Navigator[allNavigators.size()];
      allNavigators.copyInto(navigators);      
    }

    return(navigators);
  }

  // Frame or dialog window that contains this panel
  public Window getCurrentNavigatorWindow() {
    Window currentWindow = null;
    
    // The frame is checked first, though the create methods keep at most one of the two.
    if (_navFrame != null) {
      currentWindow = _navFrame;
    }
    else if (_navDialog != null) {
      currentWindow = _navDialog;
    }

    return(currentWindow);
  }

  public WindowManager getWindowManager() {
    return(_manager);
  }

  // Is a topic panel docked to this panel?
  public boolean hasDockedTopicPanel() {
    return(_hasDockedTopicPanel);
  }

  // Remove a navigator tab panel
  public void removeNavigatorTabPanel(NavigatorTabPanel tabPanel) {
    // Removes every entry for the panel and stops listening to it. If it was the active one, index
    // 0 is selected afterwards. With no panels left that gives no panel and fires a
    // cleared-selection event.
    if (tabPanel != null) {
      _tabPanelDataSource.removeNavigatorTabPanel(tabPanel);
      tabPanel.removeActiveNavigatorListener(this);
    }

    // Only show the choice if there are two or more choices
    if (((ArrayOneDDataSource)_tabPanelDataSource).getItemCount() <= 1) {
      // Drops the choice once one panel or none is left. _choiceAdded lets addNavigatorTabPanel
      // insert it again.
      if (_choiceAdded) {
        _toolBar.removeItem(_choiceItem); 
        _toolBar.removeItem(_choiceSeparator);
        _choiceAdded = false;
      }
    }

    // If this is the active tab panel, select another
    if (tabPanel == getActiveNavigatorTabPanel()) {
      // Select the first tab panel
      _choiceListener.selectIndex(0);
    }
  }

  public void removeNavigatorWindowListener(NavigatorListener listener) {
    if (listener != null) {
      _listeners.removeListener(listener);
    }
  }

  // Switch to the tab that corresponds to the specified navigator
  public void setActiveNavigator(Navigator navigator) {
    if (navigator != null) {
      Vector allTabs = _tabPanelDataSource.getAllNavigatorTabPanels();
      for (int i = 0; i < allTabs.size(); i++) {
        NavigatorTabPanel tab = (NavigatorTabPanel)allTabs.elementAt(i);
        if (tab != null) {
          Navigator [] navigators = tab.getNavigators();
          if (navigators != null) {
            for (int j = 0; j < navigators.length; j++) {
              if (navigator == navigators[j]) {
                // Assumes navigator j of a tab panel is shown on page j. The tab panel is selected
                // first, then the page, and only the first identical navigator found is used.
                TabPanelPage page = ((TabPanel)tab).getPage(j);
                if (page != null) {
                  _choiceListener.selectIndex(i);
                  page.setSelected(true);
                  return;
                }
              }
            }
          }
        }
      }      
    }
  }

  // Set the active navigator tab panel; the first one is selected
  // if the panel is not registered
  public void setActiveNavigatorTabPanel(NavigatorTabPanel tabPanel) {
    if (tabPanel != null) {
      Vector allTabs = _tabPanelDataSource.getAllNavigatorTabPanels();
      for (int i = 0; i < allTabs.size(); i++) {
        NavigatorTabPanel testPanel = 
          (NavigatorTabPanel)allTabs.elementAt(i);
        if (testPanel == tabPanel) {
          _choiceListener.selectIndex(i);
          return;
        }
      }
    }
    // A null or unregistered panel falls back to the first entry.
    _choiceListener.selectIndex(0);

  }

  public void setHelpOnHelpTopic(Topic helpOnHelpTopic) {
    
    // Only a topic with a target is kept. Anything else clears the topic and hides Help on Help.
    _helpOnHelpTopic = null;
    if (helpOnHelpTopic != null) {
      if (helpOnHelpTopic.hasTarget()) {
        _helpOnHelpTopic = helpOnHelpTopic;
      }
    }    
    if (_helpOnHelpTopic == null) {
      _helpOnHelpItem.setVisible(false);
    }
    else {
      _helpOnHelpItem.setVisible(true);
    }
  }

  public void setWindowManager(WindowManager manager) {
    _manager = manager;
  }
  
  // Cause all registered TOC navigators to search for and select
  // the topic in their tree that matches the given URL
  public void synchronizeNavigators(URL url) {
    // Only TOC navigators take part; a null URL does nothing.
    if (url != null) {      
      Vector allNavigators = _tabPanelDataSource.getAllNavigators();
      if (allNavigators != null) {
        for (int j = 0; j < allNavigators.size(); j++) {
          Navigator testNavigator = 
            (Navigator)allNavigators.elementAt(j);
          if (testNavigator instanceof TOCNavigator) {
            // Let this type of navigator run the synchronize
            ((TOCNavigator)testNavigator).selectMatchingTopic(url);
          }
        }
      }
    }
  }

  // Once a topic is selected in the navigator, it can be 
  // displayed via the toolbar buttons here
  public void toolBarItemActionPerformed(ToolBarEvent event) {
    if (event != null) {
      // get the topic that is selected currently in the navigator
      Navigator activeNav = this.getActiveNavigator();
      if (activeNav != null) {
        Topic selectedTopic = activeNav.getCurrentSelection();
        if (selectedTopic != null) {
          // Nothing is fired without a selected topic. Unlike the File menu items, a topic without
          // a target is still passed on here.
          if (event.getItem() == _displayButton) {
            _fireNavigatorEvent(new NavigatorEvent(this,
               2001,
               selectedTopic, 1));         
          }
          else if (event.getItem() == _displayNewButton) {
            _fireNavigatorEvent(new NavigatorEvent(this,
              2001,
              selectedTopic, 2));         
          }
        }
      }
    }
  }

  public void topicActivated(NavigatorEvent event) {
    // Only events from the active tab panel or its active navigator are passed on, unchanged and
    // with their original source. Events from inactive panels are dropped.
    if (event != null) {
      // See if this event came from the active tab panel
      if ((event.getSource() == this.getActiveNavigatorTabPanel()) ||
          (event.getSource() == this.getActiveNavigator())){
        _fireNavigatorEvent(event);
      }
    }
  }

  public void topicSelected(NavigatorEvent event) {
    if (event != null) {
      // Same filter as topicActivated.
      if ((event.getSource() == this.getActiveNavigatorTabPanel()) ||
          (event.getSource() == this.getActiveNavigator())){
        _fireNavigatorEvent(event);
      }
    }
  }

  // Undock the topic panel (if any) from the right side
  // of the navigator and resize the window accordingly    
  public DefaultTopicPanel undockTopicPanel() {
    // Sizes are read before the panel leaves the splitter. Example: a window 900 wide, a topic
    // panel 592 and a divider of 6 give 900 - 598 = 302. Returns the removed panel, or null when
    // none was docked.
    DefaultTopicPanel prevPanel = _dockedPanel;
    if (hasDockedTopicPanel()) {  
      // Remove the panel from the splitter     
      int splitterWidth = _splitter.getDividerSize();
      Dimension topicSize = _dockedPanel.getSize();    
      _splitter.remove(_dockedPanel);
      Window currentWindow = this.getCurrentNavigatorWindow(); 
      
      // Shrink the width of the window to remove the splitter
      // and the the docked panel
      Dimension windowSize = currentWindow.getSize();
      currentWindow.setSize(windowSize.width - (topicSize.width + splitterWidth), windowSize.height);     
      currentWindow.validate();
      _dockedPanel = null;
      _hasDockedTopicPanel = false;

      // Change the menubar state as well
      _menuBar.setDockedState(false);
    }

    // Returns the undocked panel for future use
    return(prevPanel);
  }     
}
