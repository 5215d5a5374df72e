package oracle.ewt.lwAWT;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.Consumer;

/**
 * A Frame for the toolkit's lightweight components: paints them through
 * an offscreen image, without clearing first, so they do not flicker.
 */
public class BufferedFrame extends Frame
{
  public BufferedFrame()
  {
    this("");
  }

  public BufferedFrame(String title)
  {
    super(title);
    KeyPostProcessor.install();
  }

  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    _buffer = paintBuffered(this, _buffer, g, super::paint);
  }

  /**
   * Paints a window's contents through an offscreen image the size of the
   * window, reusing buffer while the size stays; returns the image used.
   */
  static Image paintBuffered(Window w, Image buffer, Graphics g, Consumer<Graphics> contents)
  {
    Dimension size = w.getSize();
    // A window of zero size has nothing to draw, so the old buffer is kept.
    if (size.width <= 0 || size.height <= 0)
      return buffer;
    // A new image only when the window size changes.
    if (buffer == null || buffer.getWidth(null) != size.width ||
        buffer.getHeight(null) != size.height)
      buffer = w.createImage(size.width, size.height);
    // createImage gives null while the window is not displayable; then paint straight to the
    // screen.
    if (buffer == null)
    {
      contents.accept(g);
      return null;
    }
    Graphics bg = buffer.getGraphics();
    try
    {
      // The same clip as the screen, so only the damaged area is painted into the buffer.
      bg.setClip(g.getClip());
      // The buffer keeps old pixels and update no longer clears, so the background is filled here.
      bg.setColor(w.getBackground());
      bg.fillRect(0, 0, size.width, size.height);
      bg.setFont(w.getFont());
      contents.accept(bg);
    }
    finally
    {
      bg.dispose();
    }
    // The whole image is drawn; the screen graphics' clip limits what changes.
    g.drawImage(buffer, 0, 0, null);
    return buffer;
  }

  /**
   * Hook called with the key presses that no component consumed.
   */
  public void postProcessKey(KeyEvent e)
  {
  }

  private transient Image _buffer;
}
