/*
 * A status bar item with a single label filling it through a BorderLayout; the item's text is read
 * from and written to that label.
 */
package oracle.ewt.statusBar;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.LWLabel;

/**
 * A status bar item showing a text.
 */
public class StatusBarTextItem extends StatusBarItem
{
  public StatusBarTextItem(String text)
  {
    _label = new LWLabel(text);
    setLayout(new BorderLayout());
    add(_label, BorderLayout.CENTER);
  }

  public String getText()
  {
    return _label.getText();
  }

  public void setText(String text)
  {
    _label.setText(text);
  }

  private LWLabel _label;
}
