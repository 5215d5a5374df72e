/*
 * A bordered tooltip container whose BorderLayout center holds one content component. Subclasses
 * build that content and turn a tooltip value into it through setToolTipValue.
 */
package oracle.ewt.popup;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;

/**
 * Base of tooltip components: a bordered container showing one content
 * component.
 */
public abstract class AbstractToolTip extends LWContainer implements ToolTip
{
  public AbstractToolTip()
  {
    super(new BorderLayout());
    setBackground(TOOLTIP_BACKGROUND);
    setBorderPainter(new LineBorderPainter());
  }

  public void setContent(Component content)
  {
    // Clearing first means each call replaces the content rather than adding to it; a null content
    // leaves the tooltip empty.
    removeAll();
    if (content != null)
      add(content, BorderLayout.CENTER);
    invalidate();
  }

  public abstract void setToolTipValue(Object value);

  // a one-pixel black line with a pixel of space inside
  private static class LineBorderPainter extends FixedBorderPainter
  {
    LineBorderPainter()
    {
      // These fixed insets leave room around the one-pixel line that paintBorder draws.
      super(2, 3, 2, 3);
    }

    protected void paintBorder(oracle.ewt.painter.PaintContext context,
                               java.awt.Graphics g,
                               int x, int y, int width, int height)
    {
      g.setColor(java.awt.Color.black);
      // drawRect covers width + 1 by height + 1 pixels, so the minus ones keep the right and
      // bottom edges inside the given area.
      g.drawRect(x, y, width - 1, height - 1);
    }
  }
}
