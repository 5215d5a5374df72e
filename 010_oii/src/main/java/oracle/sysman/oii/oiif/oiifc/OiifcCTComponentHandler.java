/*
 * Draws and edits one component-tree cell. paint draws the box and the row text from the tree
 * object held in the paint context, and the check mark depends on the row's dependency object.
 * Mouse presses near the left edge and typed spaces both go through toggle, which reads the tree
 * object from the grid cell and flips its selection. The preferred size follows the text width,
 * and a change in the disabled state triggers a repaint.
 */
package oracle.sysman.oii.oiif.oiifc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepCompObject;

/**
 * The cell of a component in the component tree: a check box, checked when the component is
 * selected for install, and its name. A click on the box or the space bar selects or deselects
 * the component (when its row is enabled).
 */
public class OiifcCTComponentHandler extends CellInputHandler implements Painter
{
    /**
     * BOX is the side of the check box in pixels and GAP is the space before the text. Presses
     * with x below BOX + GAP (15) count as hitting the box.
     */
    private static final int BOX = 11;
    private static final int GAP = 4;

    /**
     * A null object, or an interface object that is not an OiiodIDepCompObject, counts as
     * unselected, so its box stays empty.
     */
    private static boolean isSelected(OiifcCompTreeObject obj)
    {
        return obj != null && obj.getInterfaceObject() instanceof OiiodIDepCompObject
               && ((OiiodIDepCompObject)obj.getInterfaceObject()).isSelected();
    }

    private static void toggle(Grid grid, int column, int row)
    {
        OiifcCompTreeObject obj = OiifcCTUtils.getCTObjectFromHGrid(grid, column, row);
        // Disabled rows and non-dependency objects are left unchanged, though the calling handler
        // still consumes the event.
        if (obj != null && obj.isEnabled() && obj.getInterfaceObject() instanceof OiiodIDepCompObject)
            obj.setSelected(!isSelected(obj));
    }

    public void mousePressed(MouseEvent e, Grid grid, int column, int row)
    {
        // An event that was already consumed is left to whoever consumed it.
        if (!e.isConsumed() && e.getX() < BOX + GAP)
        {
            toggle(grid, column, row);
            e.consume();
        }
    }

    public void keyTyped(KeyEvent e, Grid grid, int column, int row)
    {
        if (e.getKeyChar() == ' ')
        {
            toggle(grid, column, row);
            e.consume();
        }
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
        OiifcCompTreeObject obj = OiifcCTGridDisablingPainter.getTreeObject(context);
        boolean disabled = (context.getPaintState() & PaintContext.STATE_DISABLED) != 0;
        // The box is centred vertically: a 20-pixel row gives a top of y + 4.
        int by = y + (height - BOX) / 2;

        g.setColor(disabled ? Color.lightGray : Color.white);
        g.fillRect(x, by, BOX, BOX);
        g.setColor(Color.gray);
        // AWT drawRect covers width + 1 pixels, so the outline spans 12 pixels around the 11-pixel
        // fill.
        g.drawRect(x, by, BOX, BOX);
        g.setColor(disabled ? Color.gray : context.getPaintForeground());
        if (isSelected(obj))
        {
            // Two ticks one pixel apart give a two-pixel-thick check mark inside the box.
            g.drawLine(x + 2, by + 5, x + 4, by + 8);
            g.drawLine(x + 4, by + 8, x + 9, by + 2);
            g.drawLine(x + 2, by + 6, x + 4, by + 9);
            g.drawLine(x + 4, by + 9, x + 9, by + 3);
        }

        String text = (obj != null) ? obj.toString() : null;
        if (text != null)
        {
            g.setFont(context.getPaintFont());
            FontMetrics fm = context.getFontMetrics(context.getPaintFont());
            // The baseline is set so the font height is centred in the row, to the right of the
            // box and gap.
            g.drawString(text, x + BOX + GAP, y + (height - fm.getHeight()) / 2 + fm.getAscent());
        }
    }

    public Dimension getPreferredSize(PaintContext context)
    {
        OiifcCompTreeObject obj = OiifcCTGridDisablingPainter.getTreeObject(context);
        FontMetrics fm = context.getFontMetrics(context.getPaintFont());
        int w = BOX + GAP + ((obj != null) ? fm.stringWidth(obj.toString()) : 0);
        // The height is at least BOX + 2 (13) so the box fits. The width is 15 plus the text
        // width, so 80-pixel text gives 95.
        return new Dimension(w, Math.max(BOX + 2, fm.getHeight()));
    }

    public Dimension getMinimumSize(PaintContext context)
    {
        return new Dimension(BOX, BOX);
    }

    public Dimension getMaximumSize(PaintContext context)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public int getRepaintFlags(PaintContext context)
    {
        // The cell is repainted when its disabled state changes, because the fill, outline and
        // mark colours depend on it.
        return PaintContext.STATE_DISABLED;
    }

    public int getInvalidateFlags(PaintContext context)
    {
        return 0;
    }
}
