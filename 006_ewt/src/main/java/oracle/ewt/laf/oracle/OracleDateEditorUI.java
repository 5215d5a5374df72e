/*
 * Provides shared painters for a date editor's text: plain text in the normal colours, and
 * selected text on the system highlight colour in the highlight text colour. The same static
 * painters serve every editor. The selection painter fills its rectangle with the highlight
 * colour, then delegates to the plain text painting through a context whose foreground and
 * background are replaced by the highlight colours, while every other query goes to the original
 * context.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.plaf.DateEditorUI;
import oracle.ewt.util.ImmInsets;

/**
 * The default DateEditorUI: the date text in the foreground colour; the
 * selected field drawn highlighted.
 */
public class OracleDateEditorUI extends DateEditorUI
{
  public Painter getTextPainter(DateEditor editor)
  {
    return _TEXT;
  }

  public Painter getSelectionTextPainter(DateEditor editor)
  {
    return _SELECTION;
  }

  public ImmInsets getSpinButtonInsets(DateEditor editor)
  {
    return _INSETS;
  }

  // the text on the selection colour (the caller clips it to the field)
  private static class SelectionPainter extends TextPainter
  {
    public void paint(PaintContext context, Graphics g,
                      int x, int y, int width, int height)
    {
      // The caller's colour is restored so the fill leaves the Graphics as it came for the text
      // painting.
      Color old = g.getColor();
      g.setColor(SystemColor.textHighlight);
      g.fillRect(x, y, width, height);
      g.setColor(old);
      super.paint(new Highlighted(context), g, x, y, width, height);
    }
  }

  private static class Highlighted implements PaintContext
  {
    Highlighted(PaintContext context)
    {
      _context = context;
    }

    public int getPaintState() { return _context.getPaintState(); }

    public java.awt.Font getPaintFont() { return _context.getPaintFont(); }

    public java.awt.FontMetrics getFontMetrics(java.awt.Font f) { return _context.getFontMetrics(f); }

    /**
     * Only these two colours differ from the wrapped context.
     */
    public Color getPaintForeground() { return SystemColor.textHighlightText; }

    public Color getPaintBackground() { return SystemColor.textHighlight; }

    public oracle.ewt.UIDefaults getPaintUIDefaults() { return _context.getPaintUIDefaults(); }

    public Object getPaintData(Object key) { return _context.getPaintData(key); }

    private PaintContext _context;
  }

  private static final Painter _TEXT = new TextPainter();
  private static final Painter _SELECTION = new SelectionPainter();
  private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);
}
