/*
 * Keeps a list of pages parallel to the tabs of a Swing JTabbedPane, so a page and its tab share
 * an index. Pages report label, icon and selection changes through the package-level methods,
 * which look up the page's index and update its tab. Selection runs through a custom model
 * installed on the tabbed pane, and that model sends the changing and changed events to the
 * listeners.
 */
package oracle.ewt.tabPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Pages shown one at a time, chosen by their tabs. A change of the
 * selected page is announced before (changing) and after (changed).
 */
public class TabPanel extends LWComponent
{
  public static final int ORIENTATION_TOP    = 0;
  public static final int ORIENTATION_BOTTOM = 1;

  public TabPanel()
  {
    _pages = new Vector();
    _tabs = new JTabbedPane();
    // With this model installed, every selection change, whether from the user or from code, goes
    // through SelectionModel and is announced.
    _tabs.setModel(new SelectionModel());
    setLayout(new BorderLayout());
    add(_tabs, BorderLayout.CENTER);
  }

  public void addPage(TabPanelPage page)
  {
    // The page is linked to this panel first, so its later setLabel, setIcon and setSelected calls
    // reach the panel.
    page.__setTabPanel(this);
    _pages.addElement(page);
    // the first page added is selected, which is announced
    _tabs.addTab(page.getLabel(), _icon(page), page.getContent());
  }

  public TabPanelPage addPage(String label, Component content)
  {
    TabPanelPage page = new TabPanelPage(content, label);
    addPage(page);
    return page;
  }

  public void removePage(TabPanelPage page)
  {
    // A page not in this panel is ignored; otherwise the entry at the same index is removed from
    // both the list and the tabs, and the page is unlinked.
    int i = _pages.indexOf(page);
    if (i < 0)
      return;
    _pages.removeElementAt(i);
    _tabs.removeTabAt(i);
    page.__setTabPanel(null);
  }

  public void removeAllPages()
  {
    // Removing from the end keeps the indices of the pages still present unchanged.
    while (!_pages.isEmpty())
      removePage((TabPanelPage)_pages.lastElement());
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public TabPanelPage getPage(int index)
  {
    return (TabPanelPage)_pages.elementAt(index);
  }

  public TabPanelPage getSelectedPage()
  {
    // The tabbed pane reports -1 when no tab is selected, which gives null.
    int i = _tabs.getSelectedIndex();
    return (i < 0 || i >= _pages.size()) ? null : getPage(i);
  }

  public void setOrientation(int orientation)
  {
    _tabs.setTabPlacement((orientation == ORIENTATION_BOTTOM) ? SwingConstants.BOTTOM
                                                              : SwingConstants.TOP);
  }

  public void addTabPanelListener(TabPanelListener l)
  {
    _listeners.addListener(l);
  }

  public void removeTabPanelListener(TabPanelListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processTabPanelEvent(TabPanelEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
    {
      TabPanelListener l = (TabPanelListener)en.nextElement();
      // Any id other than SELECTION_CHANGING is delivered as a changed event.
      if (e.getID() == TabPanelEvent.SELECTION_CHANGING)
        l.tabPanelSelectionChanging(e);
      else
        l.tabPanelSelectionChanged(e);
    }
  }

  void __select(TabPanelPage page)
  {
    int i = _pages.indexOf(page);
    if (i >= 0)
      _tabs.setSelectedIndex(i);
  }

  void __pageChanged(TabPanelPage page)
  {
    int i = _pages.indexOf(page);
    if (i >= 0)
    {
      _tabs.setTitleAt(i, page.getLabel());
      _tabs.setIconAt(i, _icon(page));
    }
  }

  private static ImageIcon _icon(TabPanelPage page)
  {
    // A new ImageIcon is made on each call; a page without an image gets no icon.
    return (page.getIcon() == null) ? null : new ImageIcon(page.getIcon());
  }

  // announces the change of the selected tab around it
  private class SelectionModel extends DefaultSingleSelectionModel
  {
    public void setSelectedIndex(int index)
    {
      // Reselecting the current index fires nothing. Selecting index 2 while 0 is selected sends
      // changing with page 0, switches, then sends changed with page 2. With no old selection (-1)
      // the changing event is skipped, and selecting -1 sends no changed event.
      int old = getSelectedIndex();
      if (old == index)
        return;
      if (old >= 0 && old < _pages.size())
        processTabPanelEvent(new TabPanelEvent(TabPanel.this,
                                               TabPanelEvent.SELECTION_CHANGING,
                                               getPage(old)));
      super.setSelectedIndex(index);
      if (index >= 0 && index < _pages.size())
        processTabPanelEvent(new TabPanelEvent(TabPanel.this,
                                               TabPanelEvent.SELECTION_CHANGED,
                                               getPage(index)));
    }
  }

  private Vector _pages;
  private JTabbedPane _tabs;
  private ListenerManager _listeners = new ListenerManager();
}
