package oracle.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

/**
 * Image helpers: loading from class resources, filtering, waiting for
 * images to load.
 */
public class ImageUtils
{
  /**
   * Loads the image resource named relative to the class, or returns null
   * if there is none.
   */
  public static Image getImageResource(Class c, String name)
  {
    URL url = c.getResource(name);
    if (url == null)
      return null;
    Image image = Toolkit.getDefaultToolkit().createImage(url);
    return loadImage(image);
  }

  public static Image createFilteredImage(Image image, ImageFilter filter)
  {
    if (image == null)
      return null;
    Image result = Toolkit.getDefaultToolkit().createImage(
      new FilteredImageSource(image.getSource(), filter));
    return loadImage(result);
  }

  /**
   * Waits until the image is loaded; returns it, or null if it could not
   * be loaded.
   */
  public static Image loadImage(Image image)
  {
    if (image == null)
      return null;
    // MediaTracker needs a component; this one, never shown, serves every call.
    MediaTracker tracker = new MediaTracker(_sComponent);
    tracker.addImage(image, 0);
    try
    {
      // This blocks the calling thread until the image has loaded or failed.
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      // When interrupted, the image is returned even though it may not be loaded yet.
      return image;
    }
    // Null means loading failed, so callers get either a loaded image or null.
    return tracker.isErrorID(0) ? null : image;
  }

  private ImageUtils() {}

  private static final Component _sComponent = new Component() {};
}
