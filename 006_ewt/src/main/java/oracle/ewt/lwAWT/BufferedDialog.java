package oracle.ewt.lwAWT;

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
    // Uses BufferedFrame's routine; super::paint draws the children into the buffer.
    _buffer = BufferedFrame.paintBuffered(this, _buffer, g, super::paint);
  }

  /**
   * Transient: an image is not serialized, and the next paint builds a new one.
   */
  private transient Image _buffer;
}
