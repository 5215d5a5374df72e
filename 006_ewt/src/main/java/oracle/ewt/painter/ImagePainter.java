package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Paints the image found in the PaintContext under a data key
 * (LABEL_KEY when the key is null): ALIGN_ORIGIN draws it at the top left
 * of the given rectangle, ALIGN_CENTER centres it there.
 */
public class ImagePainter extends AbstractPainter
{
  public static final int ALIGN_ORIGIN = 0;
  public static final int ALIGN_CENTER = 1;

  public ImagePainter(int alignment)
  {
    this(null, alignment);
  }

  public ImagePainter(Object key, int alignment)
  {
    // A null key falls back to LABEL_KEY, so the key is never null.
    _key = (key == null) ? PaintContext.LABEL_KEY : key;
    _alignment = alignment;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Image image = getImageData(context);
    if (image == null)
      return new Dimension(0, 0);
    int w = image.getWidth(null);
    int h = image.getHeight(null);
    // Image sizes are -1 while still unknown, and are taken as 0 here.
    return new Dimension(Math.max(w, 0), Math.max(h, 0));
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    Image image = getImageData(context);
    if (image == null)
      return;
    int w = image.getWidth(null);
    int h = image.getHeight(null);
    // A 40-wide image in a width of 100 starts at x + 30. A larger image gets a negative offset
    // and overflows both sides.
    if (_alignment == ALIGN_CENTER)
      g.drawImage(image, x + (width - w) / 2, y + (height - h) / 2, null);
    else
      g.drawImage(image, x, y, null);
  }

  /**
   * The image to paint.
   */
  protected Image getImageData(PaintContext context)
  {
    // Data that is not an Image counts as none: nothing is painted and the size is 0 x 0.
    Object data = context.getPaintData(_key);
    return (data instanceof Image) ? (Image)data : null;
  }

  private Object _key;
  private int _alignment;
}
