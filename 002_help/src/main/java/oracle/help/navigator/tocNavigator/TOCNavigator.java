package oracle.help.navigator.tocNavigator;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MenuUtils;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;

/** 
 * <p>
 * Table of Contents Navigator is a Help Navigator which 
 * displays Help information in a Tree view.  Its job is to render
 * data from repositories designed for the Help Book Type.
 * </p>
 */


public class TOCNavigator
  extends Navigator
    implements DTreeActivateListener, DTreeSelectionListener,
      TOCPopupListener
{
  /**
   * Matched against View.getType() in addView and removeView, so only views whose type string
   * equals this class name reach the tree.
   */
  private static String TYPE_TOCNAVIGATOR;

  static
  {
    TYPE_TOCNAVIGATOR = "oracle.help.navigator.tocNavigator.TOCNavigator";
  }


  private static String GENERIC_RESOURCE_BUNDLE;

  static
  {
    GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
  }


  /**
   * Key looked up in the Generic bundle, so it must stay in step with the entry of the same name
   * in Generic and each Generic_xx bundle.
   */
  private static String DEFAULT_LABEL_ID;

  static
  {
    DEFAULT_LABEL_ID = "navigator.tocNavigator.default_label";
  }


  /**
   * Set when a popup is shown and cleared by NewWindowPopup.popdown, so only one popup can be open
   * at a time; a request while one is open is ignored.
   */
  private boolean _popupActive;

  private ScrollBox _scrollBox;

  private TOCTree _tocTree;

  private Topic _selectedTopic;
  /**
   * Set together with _selectedTopic in dTreeSelectionChanged so that both always describe the
   * same tree item, or are both null.
   */
  private TopicTreeNode _selectedTopicNode;


  public TOCNavigator()
  {
    _popupActive = false;
  }


  private void _fireTopicActivated(
    Topic topic,
    int mode)
  {
    // Event ID 2001 marks an activation; mode 1 comes from the tree itself and mode 2 from the
    // "Display New" popup item.
    NavigatorEvent e =
      new NavigatorEvent(this, 2001, topic, mode);

    fireNavigatorEvent(e);
    return;
  }


  private void _fireTopicSelected(
    Topic topic)
  {
    // Event ID 2000 marks a selection change; the topic may be null when nothing is selected.
    NavigatorEvent e =
      new NavigatorEvent(this, 2000, topic);

    fireNavigatorEvent(e);
    return;
  }


  /** 
   * <p>
   * Adds a <code>View</code> to the navigator.  This will result in the
   * appearance of its topics in the Navigator Tree. 
   * </p>
   */


  public void addView(View view)
  {
    if ((view != null) && view.getType().equals(TYPE_TOCNAVIGATOR))
    {
      _tocTree.addTOCView(view);
    }
    return;
  }


  /** 
   * <p>
   * Part of the DTreeActivateListener interface; not for public use. 
   * </p>
   * @see oracle.ewt.dTree.DTreeActivateListener 
   */


  public void dTreeItemActivate(
    DTreeItemEvent e)
  {
    TOCItem item;

    // Only item events with ID 2004 activate a topic; other IDs on this listener are ignored.
    if ((e != null) && (((AWTEvent)e).getID() == 2004))
    {
      item = (TOCItem)e.getItem();
      _fireTopicActivated(item.getTopic(), 1);
    }
    return;
  }


  /** 
   * <p>
   * Part of the DTreeSelectionListener interface; not for public use. 
   * </p>
   * @see oracle.ewt.dTree.DTreeSelectionListener 
   */


  public void dTreeSelectionChanged(
    DTreeSelectionEvent e)
  {
    TOCItem firstItem;

    // Only the first selected item counts, so with a multiple selection the navigator reports just
    // that one topic.
    firstItem = (TOCItem)e.getNewSelectionRanges().getFirstItem();

    if (firstItem != null)
    {
      _selectedTopic = firstItem.getTopic();
      _selectedTopicNode = firstItem.getTopicTreeNode();
    }
    else
    {
      _selectedTopic = null;
      _selectedTopicNode = null;
    }

    // Fired on every change, including an empty selection, so listeners see a null topic when the
    // tree is cleared.
    _fireTopicSelected(_selectedTopic);
    return;
  }


  /** 
   * <p>
   * Part of the DTreeSelectionListener interface; not for public use. 
   * </p>
   * @see oracle.ewt.dTree.DTreeSelectionListener 
   */


  public void dTreeSelectionChanging(
    DTreeSelectionEvent e)
  {
  }


  /** 
   * <p>
   * Returns the current selection within the navigator 
   * </p>
   */


  public Topic getCurrentSelection()
  {
    return _selectedTopic;
  }


  /** 
   * <p>
   * Returns the current selection within the navigator.  Not for public use. 
   * </p>
   */


  public TopicTreeNode getCurrentSelectionNode()
  {
    return _selectedTopicNode;
  }


  /**
   * <p>
   * Provides the default label used within the window title frame.
   * </p>
   */


  public String getDefaultLabel()
  {
    Locale locale;
    ResourceBundle bundle;

    locale = LocaleUtils.getLocale();
    // Looked up on each call so a change of the LocaleUtils locale is reflected; throws
    // MissingResourceException if the key is absent from every bundle.
    bundle = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, locale);
    return bundle.getString(DEFAULT_LABEL_ID);
  }


  /** 
   * <p>
   * Initializes the navigator.  This is part of the Navigator
   * interface.
   * </p>
   * @param views the initial <code>View</code> objects to be loaded into
   * the tree
   */


  public void initNavigator(
    View[] views)
  {
    // Must run before addView, removeView, printNavigator, selectMatchingTopic or setVisible, all
    // of which use _tocTree without a null check.
    _tocTree = new TOCTree(views);
    _tocTree.addActivateListener(this);
    _tocTree.addSelectionListener(this);
    // The navigator registers itself for popup requests, so popupRequested is reached only through
    // this tree.
    _tocTree.addPopupRequestListener(this);

    _selectedTopic = null;
    _selectedTopicNode = null;

    setLayout(new BorderLayout());
    _scrollBox = new ScrollBox(_tocTree, 0, 0);
    add(_scrollBox, BorderLayout.CENTER);

    return;
  }


  /** 
   * <p>
   * Handler for popup menus; not for public use. 
   * </p>
   */


  public void popupRequested(
    TOCPopupEvent e)
  {
    Point location;
    Point scrollPosition;
    NewWindowPopup originPopup;


    if (_popupActive == false)
    {
      // Set before any check so that a second request cannot start another popup while this one is
      // being built.
      _popupActive = true;

      if (e != null)
      {
        if (e.getID() == TOCPopupEvent.POPUP_REQUESTED)
        {
          location = e.getLocation();
          scrollPosition = _scrollBox.getScrollPosition();

          originPopup = new NewWindowPopup(this, e.getTopic());
          // The event location is in tree coordinates; subtracting the scroll position turns it
          // into a point within the visible area, e.g. (40, 300) with scroll (0, 200) gives (40,
          // 100).
          originPopup.popup(this, location.x - scrollPosition.x,
            location.y - scrollPosition.y);
        }
        else
        {
          // A request with another ID shows nothing, so the flag is cleared at once; with a null
          // event it stays set and later requests are ignored.
          _popupActive = false;
        }
      }
    }
    return;
  }


  /** 
   * <p>
   * Handler for printing; not for public use. 
   * </p>
   */


  public void printNavigator()
  {
    try
    {
      PrinterUtils.print(_tocTree, null, false,
        WindowUtils.parentFrame(this), "OHJ Table of Contents", null, null,
        null, 1.0, 1.0, 1.0, 1.0);
    }
    catch (Exception e)
    {
      // Printing failures are only reported on stderr; the exception is not passed to the caller.
      System.err.println("Error printing Navigator");
    }
    return;
  }


  /** 
   * <p>
   * Removes a <code>View</code> from the navigator.  This will
   * result in the removal of its topics from the Navigator Tree. 
   * </p>
   */


  public void removeView(View view)
  {
    if ((view != null) && view.getType().equals(TYPE_TOCNAVIGATOR))
    {
      _tocTree.removeTOCView(view);
    }
    return;
  }


  /** 
   * <p>
   * Handler for matching topics; not for public use. 
   * </p>
   */


  public boolean selectMatchingTopic(
    URL url)
  {
    TopicTreeNode node;

    node = null;
    // Returns false when no match exists or when the tree is hidden and the match was only queued.
    return _tocTree.selectClosestMatchingNode(url);
  }


  /** 
   * <p>
   * Part of the visibility mechanism of the Navigator; not for public use. 
   * </p>
   */


  public void setVisible(
    boolean setting)
  {
    super.setVisible(setting);
    // The tree also saves or restores its selection on visibility changes, so it is told directly
    // as well as through the parent.
    _tocTree.setVisible(setting);
    return;
  }


  /**
   * Static nested class, so it holds the owning navigator explicitly in tocNavigator and reaches
   * its private members through it.
   */
  private static class NewWindowPopup
    extends LWPopupMenu
    implements ActionListener
  {
    LWMenuItem _displayNew;

    Topic _topic;

    TOCNavigator tocNavigator;

    public NewWindowPopup(
      TOCNavigator toc,
      Topic t)
    {
      String defaultLabel;

      // static nested class, so the owning navigator is passed in
      tocNavigator = toc;
      defaultLabel = MenuUtils.getDefaultMenuLabel("menu.Display_New");
      _displayNew = new LWMenuItem(defaultLabel);

      MenuUtils.setMenuAttributes(_displayNew, defaultLabel, true);

      // The action command is the localized label; actionPerformed tests the source, not the
      // command.
      _displayNew.setActionCommand(defaultLabel);
      _displayNew.addActionListener(this);

      _topic = t;

      add(_displayNew);
    }


    public void actionPerformed(
      ActionEvent e)
    {
      Object source = e.getSource();

      if (source == _displayNew)
      {
        // Mode 2 asks for the topic to be shown in a new window, unlike mode 1 from a plain tree
        // activation.
        tocNavigator._fireTopicActivated(_topic, 2);
      }
    }


    public void popdown()
    {
      super.popdown();
      // Clearing the flag here lets the next popup request through; it must run however the menu
      // is dismissed.
      tocNavigator._popupActive = false;
    }
  }
}
