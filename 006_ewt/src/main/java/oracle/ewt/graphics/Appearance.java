/*
 * Holds the presentational settings for a cell or item as mutable properties with no validation.
 * References are stored as given. Unset object values stay null, and both justifications start at
 * 0.
 */
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.util.ImmInsets;

/**
 * How a cell or item looks: font, colours, insets, border and the
 * justification of its contents. Unset values (null) come from the
 * component.
 */
public class Appearance implements Cloneable
{
  /**
   * Zero is the default value of an int field, so a new Appearance starts with JUSTIFY_DEFAULT
   * both ways.
   */
  public static final int JUSTIFY_DEFAULT = 0;
  public static final int JUSTIFY_START   = 1;
  public static final int JUSTIFY_END     = 2;
  public static final int JUSTIFY_CENTER  = 3;

  public Appearance()
  {
  }

  public Font getFont()
  {
    return _font;
  }

  public void setFont(Font font)
  {
    _font = font;
  }

  public Color getForeground()
  {
    return _foreground;
  }

  public void setForeground(Color color)
  {
    _foreground = color;
  }

  public Color getBackground()
  {
    return _background;
  }

  public void setBackground(Color color)
  {
    _background = color;
  }

  public ImmInsets getInsets()
  {
    return _insets;
  }

  public void setInsets(ImmInsets insets)
  {
    _insets = insets;
  }

  public BorderPainter getBorderPainter()
  {
    return _border;
  }

  public void setBorderPainter(BorderPainter border)
  {
    _border = border;
  }

  public int getHorizontalJustify()
  {
    return _hJustify;
  }

  public void setHorizontalJustify(int justify)
  {
    _hJustify = justify;
  }

  public int getVerticalJustify()
  {
    return _vJustify;
  }

  public void setVerticalJustify(int justify)
  {
    _vJustify = justify;
  }

  /**
   * Shallow copy: the clone shares the same Font, Color, ImmInsets and BorderPainter objects.
   * Since the class implements Cloneable, Object.clone succeeds and the null branch is not
   * reached.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  private Font _font;
  private Color _foreground;
  private Color _background;
  private ImmInsets _insets;
  private BorderPainter _border;
  private int _hJustify;
  private int _vJustify;
}
