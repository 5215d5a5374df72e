/*
 * A help topic viewer panel that wraps a TopicDisplay with a File/Go/Tools menu bar, a toolbar and
 * a back/forward history. It can be hosted in its own frame or dialog, or be docked by a
 * DefaultWindowManager. Change events from the wrapped display feed the DocumentStack, which keeps
 * the Back/Forward buttons and menu items in step with the history. The same events also resize
 * and retitle the host window when the topic's window type changes. Toolbar clicks and menu
 * actions lead to the same operations: print, dock, undock, navigator and history moves. At most
 * one host window exists at a time, and one shared TopicPanelReclaimer listener hands the panel
 * back to the manager, or hides the window, when that window closes.
 */
package oracle.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarRadio;
import oracle.ewt.toolBar.ToolBarRadioGroup;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.common.WindowCoordinate;
import oracle.help.common.WindowType;
import oracle.help.common.util.ImageLoader;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MenuUtils;
import oracle.help.topicDisplay.DocumentStack;
import oracle.help.topicDisplay.SimpleTopicDisplayPanel;
import oracle.help.topicDisplay.TopicDisplay;
import oracle.help.topicDisplay.TopicDisplayEvent;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * Implements TopicDisplay mostly by delegating display, listener and print calls to the inner
 * SimpleTopicDisplayPanel, while listening to the supplied TopicDisplay itself for change events.
 * The menu and menu item fields are filled in by TopicWindowMenuBar during construction, not by
 * this class.
 */
public class DefaultTopicPanel extends LWContainer implements TopicDisplay, ToolBarActionListener, TopicDisplayListener
{
   /**
    * Bundle and key used to read the localized default title that host windows get when no window
    * type supplies one.
    */
   private static String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
   private static String MENU_RESOURCE_BUNDLE = "oracle.help.resource.MenuLabels";
   private static String TOPIC_WINDOW_TITLE = "defaultTopicWindow.title";

   private TopicWindowMenuBar _menuBar;
   private SimpleTopicDisplayPanel _topicPanel;
   private BufferedFrame _topicFrame;
   private BufferedDialog _topicDialog;
   /**
    * True only while hosted in a dialog; in that state all dock controls are hidden.
    */
   private boolean _inDialogState;
   private TopicPanelReclaimer _reclaimListener;

   private String _defaultTitle;

   private DefaultWindowManager _manager;

   /**
    * The window type last applied to the host window; when a different type replaces it or the
    * window closes, it receives the window's bounds, so each type remembers where its window was.
    */
   private WindowType _currentWindowType;

   private TopicDisplay _topicDisplay;
   private ToolBar _toolBar;

   private ToolBarButton _navigatorButton;
   private ToolBarButton _backButton;
   private ToolBarSeparator _separator;
   private ToolBarButton _forwardButton;
   private ToolBarButton _printButton;

   private ToolBarRadio _dockButton;
   private ToolBarRadio _undockButton;

   private DocumentStack _documentStack;

   private ListenerManager _listeners;

   /**
    * Toolbar item IDs passed to the ToolBarButton and ToolBarRadio constructors; toolbar actions
    * are dispatched by comparing item references, not these IDs.
    */
   public static final int NAVIGATOR = 1;
   public static final int PREVIOUS = 2;
   public static final int NEXT = 3;
   public static final int PRINT = 4;
   public static final int DOCK = 5;
   public static final int UNDOCK = 6;

   /**
    * Shared by all instances and loaded once, on the first construction while _navImage is still
    * null.
    */
   private static Image _navImage;
   private static Image _larrowImage;
   private static Image _rarrowImage;
   private static Image _printImage;
   private static Image _dockImage;
   private static Image _undockImage;

   private LWMenu _fileMenu;
   private LWMenu _goMenu;
   private LWMenu _toolsMenu;
   private LWMenu _emptyMenu; // Used for the docked state only

   private LWMenuItem _printItem;
   private LWMenuItem _closeItem;
   private LWMenuItem _exitItem;

   private LWMenuItem _backItem;
   private LWMenuItem _forwardItem;

   private LWMenuItem _navigatorItem;
   private LWMenuItem _findItem;
   private LWMenuSeparator _dockSeparator;
   private LWMenuItem _dockItem;
   private LWMenuItem _optionsItem;

   /**
    * Requires a non-null display; a null manager is allowed and leaves out the navigator button
    * and both dock radios, which later code tests for null. The menu bar must be built before
    * _setDialogState runs, because that method touches _dockSeparator and _dockItem, which only
    * the menu bar creates.
    */
   public DefaultTopicPanel(TopicDisplay d, DefaultWindowManager m)
   {
      if (d == null)
      {
         throw new IllegalArgumentException ("Default Topic Window:  Null argument passed in constructor");
      }

      _manager = m;
      // Set up the topic panel first
      _topicDisplay = d;
      // Registering here routes the display's change events to topicDisplayChanged, which drives
      // the history and window sizing.
      _topicDisplay.addDisplayListener(this);

      ResourceBundle r = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, LocaleUtils.getLocale());
      _defaultTitle = r.getString(TOPIC_WINDOW_TITLE);

      _listeners = new ListenerManager();

      setLayout(new BorderLayout());

      // Handle the menu bar here

      _menuBar = new TopicWindowMenuBar(this);

      // Handle the toolbar here

      _toolBar = new ToolBar();

      // The images are static, so only the first instance loads them.
      if (_navImage == null)
      {
         _loadImages();
      }

      if (_manager != null)
      {
         // Only use the navigator button if we've got a window manager to handle it
         _navigatorButton = new ToolBarButton(NAVIGATOR, _navImage);
         _toolBar.addItem(_navigatorButton);

         _navigatorButton.addToolBarActionListener(this);
         _navigatorButton.setEnabled(true);
      }

      _separator = new ToolBarSeparator();
      _toolBar.addItem(_separator);

      _backButton = new ToolBarButton(PREVIOUS, _larrowImage);
      _toolBar.addItem(_backButton);
      _backButton.addToolBarActionListener(this);
      // Back and Forward start disabled because the history is empty; topicDisplayChanged enables
      // them as URLs are recorded.
      _backButton.setEnabled(false);

      _forwardButton = new ToolBarButton(NEXT, _rarrowImage);
      _toolBar.addItem(_forwardButton);
      _forwardButton.addToolBarActionListener(this);
      _toolBar.addItem(new ToolBarSeparator());
      _forwardButton.setEnabled(false);

      _printButton = new ToolBarButton(PRINT, _printImage);
      _toolBar.addItem(_printButton);
      _printButton.addToolBarActionListener(this);
      _toolBar.addItem(new ToolBarSeparator());

      if (_manager != null)
      {
         // Both radios share one group so they are mutually exclusive; undocked is the initial
         // state.
         ToolBarRadioGroup g = new ToolBarRadioGroup();

         _dockButton = new ToolBarRadio(DOCK, _dockImage, g);
         _toolBar.addItem(_dockButton);
         _dockButton.addToolBarActionListener(this);
         _dockButton.setState(false);

         _undockButton = new ToolBarRadio(UNDOCK, _undockImage, g);
         _toolBar.addItem(_undockButton);
         _undockButton.addToolBarActionListener(this);
         _undockButton.setState(true);
      }

      // Set mouse-over hints here for the toolbar buttons
      String navigatorHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Navigator"));
      // These null checks are needed because the navigator and dock buttons only exist when a
      // manager was supplied.
      if (_navigatorButton != null)
      {
         _navigatorButton.setHelpText(navigatorHint);
      }

      String backHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Back"));
      _backButton.setHelpText(backHint);

      String forwardHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Forward"));
      _forwardButton.setHelpText(forwardHint);

      String printHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.PrintTopic"));
      _printButton.setHelpText(printHint);

      String dockHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Dock"));
      if (_dockButton != null)
      {
         _dockButton.setHelpText(dockHint);
      }

      String undockHint = MenuUtils.removeSpecialMenuChars(MenuUtils.getDefaultMenuLabel("menu.Undock"));
      if (_undockButton != null)
      {
         _undockButton.setHelpText(undockHint);
      }

      _topicFrame = null;
      _topicDialog = null;
      // Starts in the non-dialog state, so the dock controls are visible until a dialog is
      // created.
      _setDialogState(false);
      // Both arguments are this panel; the one listener is attached to whichever host window is
      // created later.
      _reclaimListener = new TopicPanelReclaimer(this, this);

      // The inner panel receives the menu bar and toolbar and does the rendering; most
      // TopicDisplay calls on this class are forwarded to it.
      _topicPanel = new SimpleTopicDisplayPanel(_topicDisplay, _menuBar, _toolBar);

      // The history stack is built around the inner panel.
      _documentStack = new DocumentStack(_topicPanel);

      add(_topicPanel, BorderLayout.CENTER);
   }


   /**
    * Package-level access to the Go menu created by the menu bar; while docked, that menu is
    * removed from the bar.
    */
   LWMenu _getGoMenu()
   {
      return _goMenu;
   }

   /**
    * Loads each toolbar image through ImageLoader relative to this class and stores it in the
    * static fields.
    */
   private void _loadImages()
   {
      _navImage = ImageLoader.loadImage(getClass(), "images/navigator.gif");
      _larrowImage = ImageLoader.loadImage(getClass(), "images/leftarrow.gif");
      _rarrowImage = ImageLoader.loadImage(getClass(), "images/rightarrow.gif");
      _printImage = ImageLoader.loadImage(getClass(), "images/print.gif");
      _dockImage = ImageLoader.loadImage(getClass(), "images/dock.gif");
      _undockImage = ImageLoader.loadImage(getClass(), "images/undock.gif");
   }

   /**
    * Shows the dock controls when v is false and hides them when true. The menu separator and Dock
    * item always exist, while the two radios exist only when a manager was given.
    */
   private void _setDialogState(boolean v)
   {
      _inDialogState = v;

      // The dock buttons only exist when a window manager is present
      if (_inDialogState)
      {
         if (_dockButton != null)
         {
            _dockButton.setVisible(false);
         }
         _dockSeparator.setVisible(false);
         _dockItem.setVisible(false);
         if (_undockButton != null)
         {
            _undockButton.setVisible(false);
         }
      }
      else
      {
         if (_dockButton != null)
         {
            _dockButton.setVisible(true);
         }
         _dockSeparator.setVisible(true);
         _dockItem.setVisible(true);
         if (_undockButton != null)
         {
            _undockButton.setVisible(true);
         }
      }
   }

   /**
    * Listeners are registered on the inner panel, not on the wrapped TopicDisplay.
    */
   public void addDisplayListener(TopicDisplayListener td)
   {
      _topicPanel.addDisplayListener(td);
   }

   /**
    * Empties the history and disables all four Back/Forward controls so they match the empty
    * stack.
    */
   public void clearDocumentStack()
   {
      _documentStack.clearStack();
      _backButton.setEnabled(false);
      _backItem.setEnabled(false);
      _forwardButton.setEnabled(false);
      _forwardItem.setEnabled(false);
   }

   /**
    * Returns a dialog hosting this panel, reusing the existing one only when it has the same
    * parent. Any frame is disposed first, so at most one host window exists. The size comes from
    * the topicwin.width and topicwin.height entries of the Defaults bundle, and a non-numeric
    * value makes Integer.parseInt throw NumberFormatException.
    */
   public BufferedDialog createTopicWindowDialog(Frame parent)
   {
      // Only one window may exist (TopicFrame or TopicDialog) at one time
      if (_topicFrame != null)
      {
         disposeTopicFrame();
      }

      // Only one window may exist, and if the parents are not the same, then make a new window
      if (_topicDialog != null)
      {
         // A dialog with a different parent is disposed here so that a new one is built below.
         if (_topicDialog.getParent() != parent)
         {
            disposeTopicDialog();
         }
      }

      if (_topicDialog == null)
      {
         _topicDialog = new BufferedDialog(parent);

         UIDefaults fact = getUIDefaults();
         _topicDialog.setBackground(fact.getColor(LookAndFeel.WINDOW));

         // Make the Window take up the size and characteristics of ourselves
         _topicDialog.setLayout(new BorderLayout());
         // Adding this panel moves it into the dialog; disposeTopicDialog takes it out again.
         _topicDialog.add(this, BorderLayout.CENTER);

         // If we get closed, then remove ourselves from the dialog
         _topicDialog.addWindowListener(_reclaimListener);

         _topicDialog.setTitle(_defaultTitle);

         ResourceBundle r = ResourceBundle.getBundle("oracle.help.resource.Defaults", LocaleUtils.getLocale());
         String xSize = r.getString("topicwin.width");
         String ySize = r.getString("topicwin.height");
         _topicDialog.setSize(Integer.parseInt(xSize), Integer.parseInt(ySize));

         // Dock controls are hidden while the panel lives in a dialog.
         _setDialogState(true);
      }

      return _topicDialog;
   }

   /**
    * Frame counterpart of createTopicWindowDialog: an existing frame is always reused as is, and
    * any dialog is disposed first.
    */
   public BufferedFrame createTopicWindowFrame()
   {
      // Only one window may exist (TopicFrame or TopicDialog) at one time

      if (_topicDialog != null)
      {
         disposeTopicDialog();
      }

      if (_topicFrame == null)
      {
         _topicFrame = new BufferedFrame();

         // The icon is set only when ImageLoader has one.
         if (ImageLoader.getIconImage() != null)
         {
            _topicFrame.setIconImage(ImageLoader.getIconImage());
         }

         // Make the Window take up the size and characteristics of ourselves
         _topicFrame.setLayout(new BorderLayout());
         _topicFrame.add(this, BorderLayout.CENTER);

         // If we get closed, then remove ourselves from the frame
         _topicFrame.addWindowListener(_reclaimListener);

         _topicFrame.setTitle(_defaultTitle);

         ResourceBundle r = ResourceBundle.getBundle("oracle.help.resource.Defaults", LocaleUtils.getLocale());
         String xSize = r.getString("topicwin.width");
         String ySize = r.getString("topicwin.height");
         _topicFrame.setSize(Integer.parseInt(xSize), Integer.parseInt(ySize));

         _setDialogState(false);
      }

      return _topicFrame;
   }

   public void displayTopic(Topic topic) throws TopicDisplayException
   {
      _topicPanel.displayTopic(topic);
   }

   /**
    * Tears down the host windows, the display listener, the history, the menus and the inner
    * panel, then nulls the fields, so the panel must not be used again afterwards.
    * clearDocumentStack runs before _documentStack is nulled because it needs the stack and the
    * Back/Forward controls.
    */
   public void dispose()
   {
      if (_topicFrame != null)
      {
         disposeTopicFrame();
      }

      if (_topicDialog != null)
      {
         disposeTopicDialog();
      }

      // Unhooks from the wrapped display so its events stop reaching this panel.
      _topicDisplay.removeDisplayListener(this);

      _listeners = null;
      _defaultTitle = null;

      clearDocumentStack();
      _documentStack = null;

      _menuBar.removeAll();
      _menuBar = null;

      _toolBar.removeAll();
      _toolBar = null;

      _manager = null;

      _topicPanel.dispose();
      _topicPanel = null;
      _topicDisplay = null;
      _reclaimListener = null;

      removeAll();
   }

   /**
    * Hides the dialog, removes this panel from it before disposal so the panel can be placed in
    * another window, drops the reclaim listener, then disposes the dialog; nothing happens when no
    * dialog exists.
    */
   public void disposeTopicDialog()
   {
      if (_topicDialog != null)
      {
         _topicDialog.setVisible(false);
         _topicDialog.remove(this);
         _topicDialog.removeWindowListener(_reclaimListener);
         _topicDialog.dispose();

         _topicDialog = null;
      }
   }

   /**
    * Same sequence as disposeTopicDialog, applied to the frame.
    */
   public void disposeTopicFrame()
   {
      if (_topicFrame != null)
      {
         _topicFrame.setVisible(false);
         _topicFrame.remove(this);
         _topicFrame.removeWindowListener(_reclaimListener);
         _topicFrame.dispose();

         _topicFrame = null;
      }
   }

   /**
    * Does nothing without a manager. With one, the dock radio and navigator button exist, because
    * they are created under the same condition. The menu bar switches to its docked layout before
    * the manager takes the panel.
    */
   public void dockTopicPanel()
   {
      if (_manager != null)
      {
         _menuBar.setDockedState(true);

         _dockButton.setState(true);

         _navigatorButton.setVisible(false);

         _manager.dockTopicPanel(this);
      }
   }

   /**
    * The frame is checked first; the create methods keep at most one of the two non-null. Returns
    * null when the panel has no host window.
    */
   public Window getCurrentTopicWindow()
   {
      if (_topicFrame != null)
      {
         return _topicFrame;
      }

      if (_topicDialog != null)
      {
         return _topicDialog;
      }

      return null;
   }

   public URL getCurrentURL()
   {
      return _topicPanel.getCurrentURL();
   }

   public LWContainer getDisplayContainer()
   {
      return _topicPanel;
   }

   public TopicPrintJob getTopicPrintJob()
   {
      return _topicPanel.getTopicPrintJob();
   }

   /**
    * Prints the URL now shown by wrapping it in a SimpleURLTarget and a SimpleTopic with an empty
    * label; nothing happens when either the URL or the print job is null.
    */
   public void printDisplayedTopic()
   {
      TopicPrintJob job = getTopicPrintJob();
      URL currentURL = getCurrentURL();

      if (currentURL != null && job != null)
      {
         SimpleURLTarget urlTarget = new SimpleURLTarget(null, currentURL.toString());
         job.printTopic(new SimpleTopic("", urlTarget, null));
      }
   }

   public void removeDisplayListener(TopicDisplayListener td)
   {
      _topicPanel.removeDisplayListener(td);
   }

   /**
    * Find is sent to the wrapped display, not to the inner panel.
    */
   public void runFindDialog()
   {
      _topicDisplay.runFindDialog();
   }

   /**
    * Dispatches on which toolbar item fired, compared by reference; a null event is ignored.
    */
   public void toolBarItemActionPerformed(ToolBarEvent te)
   {
      if (te != null)
      {

         if (te.getItem() == _printButton)
         {
            try
            {
               printDisplayedTopic();
            }
            catch (Exception e)
            {
               // Don't do anything
            }
         }
         else if (te.getItem() == _navigatorButton)
         {
            if (_manager != null)
            {
               _manager.showNavigatorWindow();
            }
         }
         else if (te.getItem() == _forwardButton)
         {
            _documentStack.goForward();
         }
         else if (te.getItem() == _backButton)
         {
            _documentStack.goBack();
         }
         else if (te.getItem() == _dockButton)
         {
            dockTopicPanel();
         }
         else if (te.getItem() == _undockButton)
         {
            undockTopicPanel();
         }
      }
   }

   /**
    * Only event ID 2000 is handled, and other IDs pass through the switch with no effect. Within
    * it, change type 0 records a new URL in the history, change type 1 applies the event's window
    * type to the host window, and other change types are ignored.
    */
   public void topicDisplayChanged(TopicDisplayEvent te)
   {
      switch (te.getID())
      {
         case 2000:
            if (te.getChangeType() == 0)
            {
               // After the URL is pushed, each Back/Forward button and menu item is enabled from
               // canGoBack or canGoForward, so the toolbar and the menu always agree.
               _documentStack.addElement(te.getURL());
               _backButton.setEnabled(_documentStack.canGoBack());
               _backItem.setEnabled(_documentStack.canGoBack());
               _forwardButton.setEnabled(_documentStack.canGoForward());
               _forwardItem.setEnabled(_documentStack.canGoForward());
            }
            else if (te.getChangeType() == 1)
            {
               // Without a host window there are no bounds or title to change, so the event is
               // dropped.
               Window w = getCurrentTopicWindow();
               if (w != null)
               {
                  WindowType wt = te.getWindowType();
                  // r starts as the current bounds, and any coordinate the window type leaves null
                  // keeps its current value. For example, bounds (100, 50, 400, 300) and a type
                  // with only a height of 500 give (100, 50, 400, 500).
                  Rectangle r = w.getBounds();

                  // Check if the WindowType changed...if so, reset the window bounds
                  if (wt != _currentWindowType)
                  {
                     // Store the old window bounds in the old object, if possible

                     if (_currentWindowType != null)
                     {
                        // Window types are compared by reference; before the switch, the outgoing
                        // type is given the bounds the window had under it.
                        _currentWindowType.setBounds(r);
                     }
                     // Set the current window type to the new one
                     _currentWindowType = wt;

                     // A null type is still recorded as current, but it leaves the bounds and the
                     // title untouched.
                     if (wt != null)
                     {
                        WindowCoordinate h = wt.getHeight();
                        if (h != null)
                        {
                           // Height and width are resolved first with 0 passed in, and then x and
                           // y are resolved with the new width and height passed in, so this order
                           // must be kept.
                           r.height = h.getValue(0, w);
                        }

                        WindowCoordinate x = wt.getWidth();
                        if (x != null)
                        {
                           r.width = x.getValue(0, w);
                        }

                        h = wt.getX();
                        if (h != null)
                        {
                           r.x = h.getValue(r.width, w);
                        }

                        h = wt.getY();
                        if (h != null)
                        {
                           r.y = h.getValue(r.height, w);
                        }

                        // validate lays out the panel again at its new size.
                        w.setBounds(r);
                        w.validate();

                        // A window type without a title falls back to the localized default title.
                        String title = wt.getTitle();
                        if (title == null)
                        {
                           title = _defaultTitle;
                        }
                        if (w instanceof Frame)
                        {
                           ((Frame) w).setTitle(title);
                        }
                        else if (w instanceof Dialog)
                        {
                           ((Dialog) w).setTitle(title);
                        }
                     }  // We cannot reset the title if the object doesn't exist
                  }
                  else
                  {
                     // Same WindowType as before, restore the default title
                     if (w instanceof Frame)
                     {
                        ((Frame) w).setTitle(_defaultTitle);
                     }
                     else if (w instanceof Dialog)
                     {
                        ((Dialog) w).setTitle(_defaultTitle);
                     }
                  }
               }
            }
            break;
      }
   }

   /**
    * Does nothing without a manager. Otherwise it reverses dockTopicPanel in the opposite order:
    * the controls are restored and the manager undocks the panel before the menu bar returns to
    * its full layout.
    */
   public void undockTopicPanel()
   {
      if (_manager != null)
      {
         // Undock button gets "pressed in"
         _undockButton.setState(true);

         _navigatorButton.setVisible(true);

         _manager.undockTopicPanel();

         _menuBar.setDockedState(false);
      }
   }

   /**
    * Builds the File, Go and Tools menus and stores every menu and item in the owning panel's
    * fields. It is created in the panel's constructor, so those fields exist before the panel uses
    * them. It is the only ActionListener on its items and forwards each action to the panel.
    */
   private static class TopicWindowMenuBar extends LWMenuBar implements ActionListener
   {
      private final DefaultTopicPanel owner;

      public TopicWindowMenuBar(DefaultTopicPanel p)
      {
         owner = p;

         _initMenuBar();
      }

      /**
       * Print, a separator, Close and Exit go into one popup attached as the File menu's submenu.
       */
      private LWMenu _createFileMenu()
      {
         owner._fileMenu = new LWMenu();

         String label = MenuUtils.getDefaultMenuLabel("menu.File");
         MenuUtils.setMenuAttributes(owner._fileMenu, label, false);
         LWPopupMenu popup = new LWPopupMenu();

         // Print
         label = MenuUtils.getDefaultMenuLabel("menu.PrintTopic");
         owner._printItem = MenuUtils.createItem(label, false);
         owner._printItem.addActionListener(this);
         popup.add(owner._printItem);

         popup.add(new LWMenuSeparator());

         // Close
         label = MenuUtils.getDefaultMenuLabel("menu.Close");
         owner._closeItem = MenuUtils.createItem(label, false);
         owner._closeItem.addActionListener(this);
         popup.add(owner._closeItem);

         // Exit
         label = MenuUtils.getDefaultMenuLabel("menu.Exit");
         owner._exitItem = MenuUtils.createItem(label, false);
         owner._exitItem.addActionListener(this);
         popup.add(owner._exitItem);

         owner._fileMenu.setSubMenu(popup);
         owner._fileMenu.setEnabled(true);

         return owner._fileMenu;
      }

      /**
       * Back and Forward start disabled to match the empty history; the panel enables them as the
       * history grows.
       */
      private LWMenu _createGoMenu()
      {
         owner._goMenu = new LWMenu();

         String label = MenuUtils.getDefaultMenuLabel("menu.Go");
         MenuUtils.setMenuAttributes(owner._goMenu, label, false);
         LWPopupMenu popup = new LWPopupMenu();

         // Back
         label = MenuUtils.getDefaultMenuLabel("menu.Back");
         owner._backItem = MenuUtils.createItem(label, false);
         owner._backItem.addActionListener(this);
         owner._backItem.setEnabled(false);
         popup.add(owner._backItem);

         // Forward
         label = MenuUtils.getDefaultMenuLabel("menu.Forward");
         owner._forwardItem = MenuUtils.createItem(label, false);
         owner._forwardItem.addActionListener(this);
         owner._forwardItem.setEnabled(false);
         popup.add(owner._forwardItem);

         owner._goMenu.setSubMenu(popup);
         owner._goMenu.setEnabled(true);

         return owner._goMenu;
      }

      /**
       * The separator and the Dock item are kept in owner fields so _setDialogState can hide them
       * in dialog mode.
       */
      private LWMenu _createToolsMenu()
      {
         owner._toolsMenu = new LWMenu();

         String label = MenuUtils.getDefaultMenuLabel("menu.Tools");
         MenuUtils.setMenuAttributes(owner._toolsMenu, label, false);
         LWPopupMenu popup = new LWPopupMenu();

         // Navigator
         label = MenuUtils.getDefaultMenuLabel("menu.Navigator");
         owner._navigatorItem = MenuUtils.createItem(label, false);
         owner._navigatorItem.addActionListener(this);
         popup.add(owner._navigatorItem);

         // Find
         label = MenuUtils.getDefaultMenuLabel("menu.Find");
         owner._findItem = MenuUtils.createItem(label, false);
         owner._findItem.addActionListener(this);
         popup.add(owner._findItem);

         owner._dockSeparator = new LWMenuSeparator();
         popup.add(owner._dockSeparator);

         // Dock
         label = MenuUtils.getDefaultMenuLabel("menu.Dock");
         owner._dockItem = MenuUtils.createItem(label, false);
         owner._dockItem.addActionListener(this);
         popup.add(owner._dockItem);

         // Options
         label = MenuUtils.getDefaultMenuLabel("menu.Preferences");
         owner._optionsItem = MenuUtils.createItem(label, false);
         owner._optionsItem.addActionListener(this);
         popup.add(owner._optionsItem);
         // The Preferences item is added but hidden, and its action does nothing.
         owner._optionsItem.setVisible(false);

         owner._toolsMenu.setSubMenu(popup);
         owner._toolsMenu.setEnabled(true);

         return owner._toolsMenu;
      }

      /**
       * The menus are added in the order File, Go, Tools; the empty menu is only created here, and
       * setDockedState adds it to the bar while docked.
       */
      private void _initMenuBar()
      {
         add(_createFileMenu());
         add(_createGoMenu());
         add(_createToolsMenu());

         // A disabled menu labeled with a single space that takes Go's place in the bar while
         // docked.
         owner._emptyMenu = new LWMenu(" ", null);
         owner._emptyMenu.setEnabled(false);
      }

      /**
       * Routes each menu item, matched by event source, to the same operation as its toolbar
       * button or panel method.
       */
      public void actionPerformed(ActionEvent e)
      {
         // Menubar file items

         if (e.getSource() == owner._printItem)
         {
            try
            {
               owner.printDisplayedTopic();
            }
            catch (Exception ex)
            {
               // Don't do anything
            }
         }
         else if (e.getSource() == owner._closeItem)
         {
            // Close sends a synthetic WINDOW_CLOSING event to the reclaim listener, so closing
            // from the menu saves the bounds and hands the panel back just as the window's own
            // close control does; without the listener the window is only hidden.
            Window w = owner.getCurrentTopicWindow();

            if (owner._reclaimListener != null)
            {
               owner._reclaimListener.windowClosing(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
            }
            else
            {
               w.setVisible(false);
            }
         }
         else if (e.getSource() == owner._exitItem)
         {
            // With a manager, Exit hides every help window; without one it behaves like Close.
            if (owner._manager != null)
            {
               owner._manager.hideAllWindows();
            }
            else
            {
               Window w = owner.getCurrentTopicWindow();

               if (owner._reclaimListener != null)
               {
                  owner._reclaimListener.windowClosing(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
               }
               else
               {
                  w.setVisible(false);
               }
            }
         }

         // Menubar goto items

         else if (e.getSource() == owner._backItem)
         {
            owner._documentStack.goBack();
         }
         else if (e.getSource() == owner._forwardItem)
         {
            owner._documentStack.goForward();
         }

         // Menubar tools items

         else if (e.getSource() == owner._navigatorItem)
         {
            if (owner._manager != null)
            {
               owner._manager.showNavigatorWindow();
            }
         }
         else if (e.getSource() == owner._findItem)
         {
            owner.runFindDialog();
         }
         else if (e.getSource() == owner._dockItem)
         {
            owner.dockTopicPanel();
         }
         else if (e.getSource() == owner._optionsItem)
         {
            // Nothing to do
         }

      }

      /**
       * When docked, File and Tools stay in the bar but are disabled and hidden, Go is removed,
       * and the empty menu is added. When undocked, the empty menu and Tools are removed, then Go
       * and Tools are added back, so the bar ends as File, Go, Tools.
       */
      public void setDockedState(boolean state)
      {
         if (state)
         {
            owner._fileMenu.setEnabled(false);
            owner._fileMenu.setVisible(false);

            owner._goMenu.setVisible(false);

            owner._toolsMenu.setEnabled(false);
            owner._toolsMenu.setVisible(false);

            remove(owner._goMenu);

            add(owner._emptyMenu);
         }
         else
         {
            remove(owner._emptyMenu);
            remove(owner._toolsMenu);
            add(owner._goMenu);
            add(owner._toolsMenu);

            owner._fileMenu.setEnabled(true);
            owner._fileMenu.setVisible(true);

            owner._goMenu.setVisible(true);

            owner._toolsMenu.setEnabled(true);
            owner._toolsMenu.setVisible(true);
         }

         // validate lays out the bar again after menus were added or removed.
         validate();
      }
   }

   /**
    * Window listener shared by the frame and dialog host windows; the panel's constructor passes
    * itself for both arguments.
    */
   private static class TopicPanelReclaimer extends WindowAdapter
   {
      private final DefaultTopicPanel owner;
      private DefaultTopicPanel _topicPanel;

      public TopicPanelReclaimer(DefaultTopicPanel p, DefaultTopicPanel topicPanel)
      {
         owner = p;
         _topicPanel = topicPanel;
      }

      /**
       * Saves the closing window's bounds into the current window type and then clears that type,
       * so the next window-type event counts as a change and bounds are applied again. After that,
       * the manager reclaims the panel, or without a manager the window is only hidden.
       */
      public void windowClosing(WindowEvent e)
      {
         Component c = e.getWindow();

         if (c != null)
         {
            // Store the current location of the popup

            if (owner._currentWindowType != null)
            {
               owner._currentWindowType.setBounds(c.getBounds());
            }

            // Clear out the current window type
            owner._currentWindowType = null;
         }

         if (owner._manager != null)
         {
            owner._manager.reclaimTopicPanel(_topicPanel);
         }
         else if (c != null)
         {
            c.setVisible(false);
         }
      }
   }
}
