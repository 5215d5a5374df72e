package oracle.ewt.tabPanel;

import java.awt.AWTEvent;

/**
 * The selected page of a TabPanel is about to change (the page is the
 * one selected until then) or has changed (the page is the new one).
 */
public class TabPanelEvent extends AWTEvent
{
  /**
   * The ids start above AWT's reserved range; any id other than SELECTION_CHANGING reaches
   * tabPanelSelectionChanged.
   */
  public static final int SELECTION_CHANGING = 2000;
  public static final int SELECTION_CHANGED  = 2001;

  public TabPanelEvent(TabPanel source, int id, TabPanelPage page)
  {
    super(source, id);
    _page = page;
  }

  public TabPanelPage getPage()
  {
    return _page;
  }

  private TabPanelPage _page;
}
