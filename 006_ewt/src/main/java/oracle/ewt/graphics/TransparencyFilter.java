/*
 * Filters an image so that pixels of one RGB colour become fully transparent.
 */
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Makes the pixels of one colour transparent.
 */
public class TransparencyFilter extends RGBImageFilter
{
  public TransparencyFilter(Color transparent)
  {
    // Only red, green and blue are compared; the alpha of both the key colour and the pixel is
    // ignored.
    _rgb = transparent.getRGB() & 0xffffff;
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    return ((rgb & 0xffffff) == _rgb) ? 0 : rgb;
  }

  private int _rgb;
}
