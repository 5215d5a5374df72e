/*
 * On each call, picks one of three painters from the interface object of the cell's component tree
 * object and forwards the call to it. The choice is made again for every paint and size query, so
 * painting and sizing a cell use the same painter as long as its data is unchanged.
 */
package oracle.sysman.oii.oiif.oiifc;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepCompObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepPatchObject;

/**
 * Paints a cell of the component column with the painter for its row: patches, components, or
 * the basic painter for every other row (rules, nodes).
 */
public class OiifcCTProxyPainter implements Painter
{
    private Painter m_component;
    private Painter m_basic;
    private Painter m_patch;

    public OiifcCTProxyPainter(Painter component, Painter basic, Painter patch)
    {
        m_component = component;
        m_basic = basic;
        m_patch = patch;
    }

    /**
     * Cells without a tree object, and those whose interface object is neither a patch nor a
     * component, get the basic painter.
     */
    private Painter choose(PaintContext context)
    {
        OiifcCompTreeObject obj = OiifcCTGridDisablingPainter.getTreeObject(context);
        Object iObject = (obj != null) ? obj.getInterfaceObject() : null;
        // a patch is also a component, so it is checked first
        if (iObject instanceof OiiodIDepPatchObject)
            return m_patch;
        if (iObject instanceof OiiodIDepCompObject)
            return m_component;
        return m_basic;
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
        choose(context).paint(context, g, x, y, width, height);
    }

    /**
     * Sizes come from the chosen painter, so a patch row can ask for a different size than a
     * component row in the same column.
     */
    public Dimension getPreferredSize(PaintContext context)
    {
        return choose(context).getPreferredSize(context);
    }

    public Dimension getMinimumSize(PaintContext context)
    {
        return choose(context).getMinimumSize(context);
    }

    public Dimension getMaximumSize(PaintContext context)
    {
        return choose(context).getMaximumSize(context);
    }

    public int getRepaintFlags(PaintContext context)
    {
        return choose(context).getRepaintFlags(context);
    }

    public int getInvalidateFlags(PaintContext context)
    {
        return choose(context).getInvalidateFlags(context);
    }
}
