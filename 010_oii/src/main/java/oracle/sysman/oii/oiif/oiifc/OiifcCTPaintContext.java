/*
 * Wraps a cell's paint context and, once setDisabled(true) is called, reports the disabled state
 * bit and a gray foreground. Font, metrics, background, UI defaults and paint data always come
 * from the wrapped context.
 */
package oracle.sysman.oii.oiif.oiifc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

import oracle.ewt.UIDefaults;
import oracle.ewt.painter.PaintContext;

/**
 * A paint context that can show a cell as disabled; everything else comes from the cell's own
 * context.
 */
public class OiifcCTPaintContext implements PaintContext
{
    private PaintContext m_context;
    /**
     * Starts false, so a new wrapper reports the cell as enabled until setDisabled(true) is
     * called.
     */
    private boolean      m_disabled = false;

    public OiifcCTPaintContext(PaintContext context)
    {
        m_context = context;
    }

    public void setDisabled(boolean disabled)
    {
        m_disabled = disabled;
    }

    public int getPaintState()
    {
        int state = m_context.getPaintState();
        // When not disabled, the bit is cleared even if the wrapped context set it, so this flag
        // alone decides the disabled state that is reported.
        return m_disabled ? (state | STATE_DISABLED) : (state & ~STATE_DISABLED);
    }

    public Font getPaintFont()
    {
        return m_context.getPaintFont();
    }

    public FontMetrics getFontMetrics(Font font)
    {
        return m_context.getFontMetrics(font);
    }

    public Color getPaintForeground()
    {
        return m_disabled ? Color.gray : m_context.getPaintForeground();
    }

    public Color getPaintBackground()
    {
        return m_context.getPaintBackground();
    }

    public UIDefaults getPaintUIDefaults()
    {
        return m_context.getPaintUIDefaults();
    }

    public Object getPaintData(Object key)
    {
        return m_context.getPaintData(key);
    }
}
