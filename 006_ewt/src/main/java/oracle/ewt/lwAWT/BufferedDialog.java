package oracle.ewt.lwAWT;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.popup.PopupDialog;

/**
 * A Dialog for the toolkit's lightweight components: paints them through
 * an offscreen image, without clearing first, so they do not flicker.
 */
public class BufferedDialog extends PopupDialog
{
  public BufferedDialog(Frame parent)
  {
    this(parent, "", false);
  }

  public BufferedDialog(Frame parent, boolean modal)
  {
    this(parent, "", modal);
  }

  public BufferedDialog(Frame parent, String title)
  {
    this(parent, title, false);
  }

  public BufferedDialog(Frame parent, String title, boolean modal)
  {
    super(parent, title, modal);
    KeyPostProcessor.install();
  }

  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    Dimension size = getSize();
    if (size.width <= 0 || size.height <= 0)
      return;
    if (_buffer == null || _buffer.getWidth(null) != size.width ||
        _buffer.getHeight(null) != size.height)
      _buffer = createImage(size.width, size.height);
    if (_buffer == null)
    {
      super.paint(g);
      return;
    }
    Graphics bg = _buffer.getGraphics();
    try
    {
      bg.setClip(g.getClip());
      bg.setColor(getBackground());
      bg.fillRect(0, 0, size.width, size.height);
      bg.setFont(getFont());
      super.paint(bg);
    }
    finally
    {
      bg.dispose();
    }
    g.drawImage(_buffer, 0, 0, null);
  }

  private transient Image _buffer;
}
