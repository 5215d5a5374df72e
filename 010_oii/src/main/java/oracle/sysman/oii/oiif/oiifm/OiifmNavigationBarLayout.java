/*
 * A layout manager that places components registered under slot names. Those named in LEFT go left
 * to right from the left inset. Those in RIGHT end flush at the right inset. Each gets its
 * preferred width and the height of the tallest visible slot, centred vertically. Every pass looks
 * the slots up in the table, and absent or invisible ones are skipped. The preferred width keeps
 * four gaps between the groups, and the minimum size equals the preferred size.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

/**
 * Lays out the wizard's navigation buttons in one row: "Help" and "View" at the left, then
 * "Back", "Next", "Install" and "Cancel" at the right, all as tall as the tallest button.
 * Hidden buttons take no room.
 */
public class OiifmNavigationBarLayout implements LayoutManager2
{
    private static final String[] LEFT = { "Help", "View" };
    private static final String[] RIGHT = { "Back", "Next", "Install", "Cancel" };

    private int m_gap;
    /**
     * Maps slot name to component; a second component under the same name replaces the first, and
     * names outside LEFT and RIGHT are stored but never placed.
     */
    private Hashtable m_slots = new Hashtable();

    public OiifmNavigationBarLayout(int gap)
    {
        m_gap = gap;
    }

    public void addLayoutComponent(String name, Component comp)
    {
        // A component added without a name is not tracked and so is never positioned.
        if (name != null)
            m_slots.put(name, comp);
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof String)
            m_slots.put(constraints, comp);
    }

    public void removeLayoutComponent(Component comp)
    {
        // Removing through the values view drops that component's key from the table as well.
        m_slots.values().remove(comp);
    }

    private Component get(String slot)
    {
        Component c = (Component)m_slots.get(slot);
        // Invisible components count as absent, so every width, height and position step skips
        // them.
        return (c != null && c.isVisible()) ? c : null;
    }

    private int rowWidth(String[] slots)
    {
        int w = 0, n = 0;
        for (int i = 0; i < slots.length; i++)
        {
            Component c = get(slots[i]);
            if (c != null)
            {
                w += c.getPreferredSize().width;
                n++;
            }
        }
        // Gaps come only between present components: visible widths 80, 90 and 70 with gap 5 give
        // 240 + 2*5 = 250; no visible component gives 0.
        return (n > 1) ? w + (n - 1) * m_gap : w;
    }

    private int rowHeight()
    {
        int h = 0;
        for (int i = 0; i < LEFT.length + RIGHT.length; i++)
        {
            Component c = get(i < LEFT.length ? LEFT[i] : RIGHT[i - LEFT.length]);
            if (c != null)
                h = Math.max(h, c.getPreferredSize().height);
        }
        return h;
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets in = parent.getInsets();
        // Example: left row 100, right row 250, gap 5 and zero insets give a preferred width of
        // 100 + 20 + 250 = 370.
        return new Dimension(rowWidth(LEFT) + 4 * m_gap + rowWidth(RIGHT) + in.left + in.right,
                             rowHeight() + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container parent)
    {
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        int h = rowHeight();
        // Centres the row in the inner height; when the parent is shorter than the row, max keeps
        // it at the top inset.
        int y = in.top + Math.max(0, (parent.getHeight() - in.top - in.bottom - h) / 2);

        int x = in.left;
        for (int i = 0; i < LEFT.length; i++)
        {
            Component c = get(LEFT[i]);
            if (c != null)
            {
                int w = c.getPreferredSize().width;
                c.setBounds(x, y, w, h);
                x += w + m_gap;
            }
        }

        // The right group starts so that it ends at the right inset: parent width 400, zero insets
        // and a right row of 250 give x = 150.
        x = parent.getWidth() - in.right - rowWidth(RIGHT);
        for (int i = 0; i < RIGHT.length; i++)
        {
            Component c = get(RIGHT[i]);
            if (c != null)
            {
                int w = c.getPreferredSize().width;
                c.setBounds(x, y, w, h);
                x += w + m_gap;
            }
        }
    }
}
