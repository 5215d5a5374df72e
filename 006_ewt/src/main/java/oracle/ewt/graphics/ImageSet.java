/*
 * Stores up to four state images in an array indexed by the STATE constants. getImage returns the
 * stored image for a state if present. Otherwise a missing disabled image is built once as a
 * greyed copy of the normal image and cached. Every other missing state falls back to the normal
 * image.
 */
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.awt.Toolkit;

/**
 * The images of a control in its states: normal, armed, disabled and
 * rollover. A missing state image falls back to the normal one (a greyed
 * copy for disabled).
 */
public class ImageSet
{
  public static final int STATE_NORMAL   = 0;
  public static final int STATE_ARMED    = 1;
  public static final int STATE_DISABLED = 2;
  public static final int STATE_ROLLOVER = 3;

  public ImageSet(Image normal)
  {
    this(normal, null, null, null);
  }

  public ImageSet(Image normal, Image armed, Image disabled, Image rollover)
  {
    _images = new Image[] { normal, armed, disabled, rollover };
  }

  public Image getImage(int state)
  {
    // A state outside 0 to 3 is treated as missing and ends with the normal image.
    Image image = (state >= 0 && state < _images.length) ? _images[state] : null;
    if (image != null)
      return image;
    if (state == STATE_DISABLED && _images[STATE_NORMAL] != null)
    {
      ImageProducer p = new FilteredImageSource(_images[STATE_NORMAL].getSource(),
                                                new GrayFilter());
      // The greyed image is stored in the array, so later calls reuse it instead of filtering
      // again.
      _images[STATE_DISABLED] = Toolkit.getDefaultToolkit().createImage(p);
      return _images[STATE_DISABLED];
    }
    // May be null when no normal image was given.
    return _images[STATE_NORMAL];
  }

  private static class GrayFilter extends RGBImageFilter
  {
    GrayFilter()
    {
      // The result depends only on colour, not position, so the filter may be applied to palette
      // entries directly.
      canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int rgb)
    {
      int g = (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
      // The average of red, green and blue is mapped into 128 to 255: black gives 128, white gives
      // 255, making the image lighter as well as grey. Alpha is kept.
      g = 128 + g / 2;
      return (rgb & 0xff000000) | (g << 16) | (g << 8) | g;
    }
  }

  private Image[] _images;
}
