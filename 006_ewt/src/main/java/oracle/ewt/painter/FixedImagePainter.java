package oracle.ewt.painter;

import java.awt.Image;

/**
 * An ImagePainter that always paints the same image.
 */
public class FixedImagePainter extends ImagePainter
{
  public FixedImagePainter(Image image, int alignment)
  {
    super(alignment);
    _image = image;
  }

  protected Image getImageData(PaintContext context)
  {
    // The context is not read here, so sizing and painting do not depend on it.
    return _image;
  }

  private Image _image;
}
