package oracle.ewt.lwAWT.lwText;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ewt.textWrapper.TextWrapper;

/**
 * A multi-line text area with scroll bars; with a text wrapper set, long
 * lines are wrapped at word boundaries.
 */
public class LWTextArea extends LWTextComponent
{
  public LWTextArea()
  {
    this("", 0, 0);
  }

  public LWTextArea(String text)
  {
    this(text, 0, 0);
  }

  public LWTextArea(String text, int rows, int columns)
  {
    super(new JTextArea(text, rows, columns));
    _area = (JTextArea)getTextComponent();
    // the area scrolls inside this component
    remove(_area);
    _scroll = new JScrollPane(_area);
    // Both start transparent. setFill makes them opaque only when the fill is null.
    _scroll.setOpaque(false);
    _scroll.getViewport().setOpaque(false);
    add(_scroll, java.awt.BorderLayout.CENTER);
  }

  public void setRows(int rows)
  {
    _area.setRows(rows);
    // The preferred height changes with the row count.
    invalidate();
  }

  public int getRows()
  {
    return _area.getRows();
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    // Any non-null wrapper turns on word wrapping, whichever wrapper it is. Null turns wrapping
    // off.
    _area.setLineWrap(wrapper != null);
    _area.setWrapStyleWord(true);
  }

  public void setFill(oracle.ewt.painter.Painter fill)
  {
    super.setFill(fill);
    _scroll.setOpaque(fill == null);
    _scroll.getViewport().setOpaque(fill == null);
  }

  private JTextArea _area;
  private JScrollPane _scroll;
}
