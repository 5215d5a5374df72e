package oracle.ewt.tabPanel;

import java.awt.Component;
import java.awt.Image;

/**
 * A page of a TabPanel: its content and the label (and icon) of its tab.
 */
public class TabPanelPage
{
  public TabPanelPage(Component content, String label)
  {
    _content = content;
    _label = label;
  }

  public Component getContent()
  {
    return _content;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
    // A page outside a panel just keeps the value; one inside updates its tab at once.
    if (_panel != null)
      _panel.__pageChanged(this);
  }

  public Image getIcon()
  {
    return _icon;
  }

  public void setIcon(Image icon)
  {
    _icon = icon;
    if (_panel != null)
      _panel.__pageChanged(this);
  }

  public boolean isSelected()
  {
    return (_panel != null) && (_panel.getSelectedPage() == this);
  }

  /**
   * Selecting a page shows it in its TabPanel.
   */
  public void setSelected(boolean selected)
  {
    // Passing false does nothing, and a page outside a panel cannot be selected.
    if (selected && _panel != null)
      _panel.__select(this);
  }

  public TabPanel getTabPanel()
  {
    return _panel;
  }

  /**
   * Set by TabPanel when the page is added and cleared when it is removed.
   */
  void __setTabPanel(TabPanel panel)
  {
    _panel = panel;
  }

  private Component _content;
  private String _label;
  private Image _icon;
  private TabPanel _panel;
}
