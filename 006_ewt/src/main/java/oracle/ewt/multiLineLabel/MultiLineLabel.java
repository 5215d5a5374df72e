package oracle.ewt.multiLineLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * A label whose text is broken into lines by a TextWrapper: at the wrap
 * width if one is set, else to come close to the preferred aspect ratio
 * (width / height) if one is set, else at the label's width. While the
 * wrapping is locked, the preferred size keeps the last wrapping.
 */
public class MultiLineLabel extends LWComponent
{
  public MultiLineLabel()
  {
    this("");
  }

  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    // A null wrapper falls back to the shared word wrapper.
    _wrapper = (wrapper == null) ? WordWrapper.getTextWrapper() : wrapper;
    _text = (text == null) ? "" : text;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    if (text == null)
      text = "";
    // Setting equal text causes no relayout or repaint.
    if (!text.equals(_text))
    {
      _text = text;
      _lockedSize = null;
      invalidate();
      repaint();
    }
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    _wrapper = wrapper;
    _lockedSize = null;
    invalidate();
    repaint();
  }

  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  public void setWrapWidth(int width)
  {
    if (width != _wrapWidth)
    {
      _wrapWidth = width;
      _lockedSize = null;
      invalidate();
    }
  }

  public int getWrapWidth()
  {
    return _wrapWidth;
  }

  public void setWrappingLocked(boolean locked)
  {
    // Locking keeps whatever size was last computed. Unlocking recomputes on the next call.
    _locked = locked;
  }

  public boolean isWrappingLocked()
  {
    return _locked;
  }

  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = ratio;
    _lockedSize = null;
    invalidate();
  }

  public void setFont(Font font)
  {
    super.setFont(font);
    _lockedSize = null;
    invalidate();
  }

  public Dimension getPreferredSize()
  {
    // A copy is returned so callers cannot change the cached size.
    if (_locked && _lockedSize != null)
      return new Dimension(_lockedSize);
    Font font = getFont();
    if (font == null)
      return convertInnerToOuterSize(0, 0);
    FontMetrics fm = getFontMetrics(font);
    int width;
    // The width is chosen in this order: wrap width, then aspect ratio, then current width, then
    // 0.
    if (_wrapWidth > 0)
      width = _wrapWidth;
    else if (_aspectRatio > 0)
      width = _widthForAspectRatio(fm);
    else if (getInnerSize().width > 0)
      width = getInnerSize().width;
    else
      width = 0;
    Dimension d = _sizeAt(fm, width);
    // The size is cached even when unlocked, so locking later freezes this wrapping.
    _lockedSize = convertInnerToOuterSize(d.width, d.height);
    return new Dimension(_lockedSize);
  }

  /**
   * As narrow as its widest word; as tall as its lines at its width.
   */
  public Dimension getMinimumSize()
  {
    Dimension d = getPreferredSize();
    // With a fixed wrap width, an aspect ratio or no font, the minimum equals the preferred size.
    if (_wrapWidth > 0 || _aspectRatio > 0 || getFont() == null)
      return d;
    FontMetrics fm = getFontMetrics(getFont());
    int widest = 0;
    java.util.StringTokenizer words = new java.util.StringTokenizer(_text);
    while (words.hasMoreTokens())
      widest = Math.max(widest, fm.stringWidth(words.nextToken()));
    // If the widest word is 80 pixels, the minimum inner width is 80, unless the preferred width
    // is smaller.
    d.width = Math.min(d.width, convertInnerToOuterSize(widest, 0).width);
    return d;
  }

  /**
   * A label that wraps at its own width asks to be laid out again when
   * that width changes, since its height follows it.
   */
  public void setBounds(int x, int y, int width, int height)
  {
    // This must be decided before super.setBounds, which changes getWidth.
    boolean rewrap = (width != getWidth()) && _wrapWidth <= 0 && _aspectRatio <= 0 && !_locked;
    super.setBounds(x, y, width, height);
    if (rewrap)
    {
      _lockedSize = null;
      // The relayout is deferred so it does not run inside the layout that called setBounds.
      java.awt.EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          invalidate();
          java.awt.Component root = javax.swing.SwingUtilities.getRoot(MultiLineLabel.this);
          if (root != null)
            root.validate();
        }
      });
    }
  }

  public void paintInterior(Graphics g)
  {
    Font font = getFont();
    if (font == null)
      return;
    FontMetrics fm = getFontMetrics(font);
    g.setFont(font);
    // Disabled text is gray. A null foreground keeps the Graphics colour.
    Color fg = isEnabled() ? getForeground() : Color.gray;
    if (fg != null)
      g.setColor(fg);
    // The text is wrapped at the current width, which may differ from the width the preferred size
    // used.
    String[] lines = _wrapper.wrapText(_text, fm, getInnerSize().width);
    int y = fm.getAscent();
    boolean ltr = getActualReadingDirection() == 1;
    int w = getInnerSize().width;
    for (int i = 0; i < lines.length; i++)
    {
      // When the reading direction is not 1, each line is aligned to the right edge.
      int x = ltr ? 0 : w - fm.stringWidth(lines[i]);
      g.drawString(lines[i], x, y);
      y += fm.getHeight();
    }
  }

  private Dimension _sizeAt(FontMetrics fm, int width)
  {
    String[] lines = _wrapper.wrapText(_text, fm, width);
    int w = 0;
    for (int i = 0; i < lines.length; i++)
      w = Math.max(w, fm.stringWidth(lines[i]));
    // Three lines with 15-pixel line height give a height of 45.
    return new Dimension(w, lines.length * fm.getHeight());
  }

  // the narrowest width (in steps) whose wrapping is at least as wide,
  // relative to its height, as the aspect ratio
  private int _widthForAspectRatio(FontMetrics fm)
  {
    int full = fm.stringWidth(_text);
    // The widths tried are 50, 75, 100 and so on, up to the unwrapped text width. Text narrower
    // than 50 returns its full width.
    for (int width = 50; width < full; width += 25)
    {
      Dimension d = _sizeAt(fm, width);
      if (d.height > 0 && ((float)d.width / d.height) >= _aspectRatio)
        return width;
    }
    return full;
  }

  private String _text;
  private TextWrapper _wrapper;
  private int _wrapWidth;
  private float _aspectRatio;
  private boolean _locked;
  private Dimension _lockedSize;
}
