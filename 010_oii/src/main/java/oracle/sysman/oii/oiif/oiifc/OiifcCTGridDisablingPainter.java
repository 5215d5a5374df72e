/*
 * Wraps another cell painter so that rows whose component tree object reports itself not enabled
 * are painted through a disabled paint context. Sizing and invalidation go straight to the wrapped
 * painter with the cell's own context. The static getTreeObject, which unwraps the cell's data, is
 * also used by the other component tree painters to find a row's tree object.
 */
package oracle.sysman.oii.oiif.oiifc;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints a cell with another painter, greyed out when the row's component is disabled.
 */
public class OiifcCTGridDisablingPainter implements Painter
{
    private Painter m_painter;

    public OiifcCTGridDisablingPainter(Painter painter)
    {
        m_painter = painter;
    }

    /**
     * Reads the cell data with a null key and, if it is an HDataObject, uses the data it wraps.
     * Returns null when the result is not an OiifcCompTreeObject, so callers treat such cells as
     * having no tree object.
     */
    static OiifcCompTreeObject getTreeObject(PaintContext context)
    {
        Object data = context.getPaintData(null);
        if (data instanceof HDataObject)
            data = ((HDataObject)data).getData();
        return (data instanceof OiifcCompTreeObject) ? (OiifcCompTreeObject)data : null;
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
        OiifcCompTreeObject obj = getTreeObject(context);
        // A fresh wrapper is made for each paint call, so the cell's own context is never changed.
        // Enabled rows and cells without a tree object are painted with the original context.
        if (obj != null && !obj.isEnabled())
        {
            OiifcCTPaintContext disabled = new OiifcCTPaintContext(context);
            disabled.setDisabled(true);
            context = disabled;
        }
        m_painter.paint(context, g, x, y, width, height);
    }

    public Dimension getPreferredSize(PaintContext context)
    {
        return m_painter.getPreferredSize(context);
    }

    public Dimension getMinimumSize(PaintContext context)
    {
        return m_painter.getMinimumSize(context);
    }

    public Dimension getMaximumSize(PaintContext context)
    {
        return m_painter.getMaximumSize(context);
    }

    /**
     * STATE_DISABLED is added to the wrapped painter's flags so that a change in the disabled
     * state also repaints the cell.
     */
    public int getRepaintFlags(PaintContext context)
    {
        return m_painter.getRepaintFlags(context) | PaintContext.STATE_DISABLED;
    }

    public int getInvalidateFlags(PaintContext context)
    {
        return m_painter.getInvalidateFlags(context);
    }
}
