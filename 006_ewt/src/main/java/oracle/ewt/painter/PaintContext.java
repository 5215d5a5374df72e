package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

import oracle.ewt.UIDefaults;

/**
 * What a Painter paints with: font, colours, state bits and the data it
 * paints, looked up by key.
 */
public interface PaintContext
{
  /** Key of the label (text or image) to paint. */
  public static final Object LABEL_KEY = "label";

  /**
   * These are bit flags that may be combined in getPaintState; test one with &.
   */
  public static final int STATE_DISABLED = 1;
  public static final int STATE_SELECTED = 4;
  public static final int STATE_FOCUSED  = 8;
  public static final int STATE_ARMED    = 16;

  public int getPaintState();

  public Font getPaintFont();

  public FontMetrics getFontMetrics(Font font);

  public Color getPaintForeground();

  public Color getPaintBackground();

  public UIDefaults getPaintUIDefaults();

  /**
   * The value may be of any type. Each painter checks for the type it needs: ImagePainter wants an
   * Image, and TextPainter uses toString.
   */
  public Object getPaintData(Object key);
}
