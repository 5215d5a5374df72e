/*
 * Content that is not a SpreadTable is handled by ScrollBox as usual. A SpreadTable instead fills
 * the box directly and is given the box's scroll bar policies.
 */
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * A scroll box for a SpreadTable: the table scrolls its grid under its
 * headers itself, with this box's scroll bar policies.
 */
public class TableScrollBox extends ScrollBox
{
  public TableScrollBox()
  {
    this(null, SCROLLBAR_AS_NEEDED, SCROLLBAR_AS_NEEDED);
  }

  public TableScrollBox(SpreadTable table, int horizontalPolicy, int verticalPolicy)
  {
    super(null, horizontalPolicy, verticalPolicy);
    // The policies are kept so setContent can hand them to any table set later.
    _hPolicy = horizontalPolicy;
    _vPolicy = verticalPolicy;
    if (table != null)
      setContent(table);
  }

  public void setContent(Component content)
  {
    if (!(content instanceof SpreadTable))
    {
      super.setContent(content);
      return;
    }
    SpreadTable table = (SpreadTable)content;
    table.setScrollbarPolicies(_hPolicy, _vPolicy);
    // Earlier children are removed so the table is the box's only child.
    removeAll();
    setLayout(new BorderLayout());
    add(table, BorderLayout.CENTER);
    _table = table;
    invalidate();
  }

  public Component getContent()
  {
    // Returns the table once one is set, otherwise whatever ScrollBox holds.
    return (_table != null) ? _table : super.getContent();
  }

  /**
   * Paints the table now.
   */
  public void paintImmediateInterior()
  {
    if (_table != null)
      _table.paintImmediate();
    else
      paintImmediate();
  }

  private int _hPolicy;
  private int _vPolicy;
  private SpreadTable _table;
}
