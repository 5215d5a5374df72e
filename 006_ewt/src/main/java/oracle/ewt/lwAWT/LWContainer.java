package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.KeyEvent;

import oracle.ewt.painter.Painter;

/**
 * A lightweight container; lays its children out with a BorderLayout
 * unless given another layout.
 */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
    this(new BorderLayout());
  }

  public LWContainer(LayoutManager layout)
  {
    setLayout(layout);
  }

  /**
   * Hook called with the key events that no component inside consumed.
   */
  public void postProcessKey(KeyEvent e)
  {
  }

  /**
   * Sets the painter that fills the inside of the border, under the children.
   */
  public void setFill(Painter fill)
  {
    _fill = fill;
    repaint();
  }

  public Painter getFill()
  {
    return _fill;
  }

  public void paintInterior(Graphics g)
  {
    if (_fill != null)
    {
      Dimension size = getInnerSize();
      _fill.paint(getPaintContext(), g, 0, 0, size.width, size.height);
    }
  }

  private Painter _fill;
}
