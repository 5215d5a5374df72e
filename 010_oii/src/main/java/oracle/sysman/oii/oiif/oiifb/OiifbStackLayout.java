/*
 * Places the visible children of a container in two passes. The first pass adds up their preferred
 * lengths and the gaps. The second pass gives any spare length to the stretching components or to
 * the far-end group, then sets each child's bounds. Constraint strings are kept per component and
 * re-read word by word on each layout. Sizes are computed afresh on every call, so nothing has to
 * be invalidated. Preferred and minimum sizes use the same sum of child sizes, gaps and insets.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

/**
 * Lays out components one after another, left to right (orientation 0) or top to bottom
 * (orientation 1), each at its preferred size, with a gap between them.
 * The constraint string is a list of words:
 * <ul>
 * <li>along the stack: "Wide" (horizontal) or "Tall" (vertical) shares out the extra length;
 *     "Right" (horizontal) or "Bottom" (vertical) puts the component, and those after it, at the
 *     far end;</li>
 * <li>across the stack: "Fill" (or "Tall" when horizontal, "Wide" when vertical) stretches the
 *     component; otherwise "Top"/"Bottom" or "Left"/"Right" align it, the default is centred
 *     when horizontal and left when vertical.</li>
 * </ul>
 */
public class OiifbStackLayout implements LayoutManager2 {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int m_orientation;
    private int m_gap;
    /**
     * Maps each component to its constraint string. A component with no entry matches no word and
     * gets the default placement.
     */
    private Hashtable m_constraints = new Hashtable();

    public OiifbStackLayout() {
        this( HORIZONTAL );
    }

    public OiifbStackLayout(int orientation) {
        this( orientation, 5 );
    }

    public OiifbStackLayout(int orientation, int gap) {
        m_orientation = orientation;
        m_gap = gap;
    }

    public void addLayoutComponent(String name, Component comp) {
        m_constraints.put( comp, name != null ? name : "" );
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        // Non-String constraints are stored as an empty string, so such a component gets the
        // default placement.
        m_constraints.put( comp, constraints instanceof String ? constraints : "" );
    }

    public void removeLayoutComponent(Component comp) {
        m_constraints.remove( comp );
    }

    /**
     * Matching is case-insensitive and by whole whitespace-separated words, so "wide fill" sets
     * both words, but "Wider" matches neither.
     */
    private boolean has(Component comp, String word) {
        String c = (String)m_constraints.get( comp );
        if( c == null )
            return false;
        java.util.StringTokenizer st = new java.util.StringTokenizer( c );
        while( st.hasMoreTokens() ) {
            if( st.nextToken().equalsIgnoreCase( word ) )
                return true;
        }
        return false;
    }

    /**
     * Holding the tree lock keeps the child list and sizes steady while they are summed.
     */
    private Dimension layoutSize(Container parent, boolean preferred) {
        synchronized( parent.getTreeLock() ) {
            int along = 0, across = 0, n = 0;
            Component[] comps = parent.getComponents();
            for( int i = 0; i < comps.length; i++ ) {
                if( !comps[i].isVisible() )
                    continue;
                Dimension d = preferred ? comps[i].getPreferredSize() : comps[i].getMinimumSize();
                if( m_orientation == HORIZONTAL ) {
                    along += d.width;
                    across = Math.max( across, d.height );
                }
                else {
                    along += d.height;
                    across = Math.max( across, d.width );
                }
                n++;
            }
            // Gaps fall only between visible components: three visible children with gap 5 add 10.
            if( n > 1 )
                along += m_gap * ( n - 1 );
            Insets in = parent.getInsets();
            if( m_orientation == HORIZONTAL )
                return new Dimension( along + in.left + in.right, across + in.top + in.bottom );
            // For vertical stacking, "along" becomes the height and "across" becomes the width.
            return new Dimension( across + in.left + in.right, along + in.top + in.bottom );
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize( parent, true );
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize( parent, false );
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE );
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }

    public void layoutContainer(Container parent) {
        synchronized( parent.getTreeLock() ) {
            boolean horiz = ( m_orientation == HORIZONTAL );
            String stretchAlong = horiz ? "Wide" : "Tall";
            String stretchAcross = horiz ? "Tall" : "Wide";
            String farEnd = horiz ? "Right" : "Bottom";
            String acrossEnd = horiz ? "Bottom" : "Right";
            String acrossStart = horiz ? "Top" : "Left";

            Insets in = parent.getInsets();
            Dimension size = parent.getSize();
            // Length is the inner size along the stack and depth is the inner size across it, both
            // measured inside the insets.
            int length = horiz ? size.width - in.left - in.right : size.height - in.top - in.bottom;
            int depth = horiz ? size.height - in.top - in.bottom : size.width - in.left - in.right;

            Component[] comps = parent.getComponents();
            int used = 0, n = 0, stretchers = 0, firstFar = -1;
            for( int i = 0; i < comps.length; i++ ) {
                if( !comps[i].isVisible() )
                    continue;
                Dimension d = comps[i].getPreferredSize();
                used += horiz ? d.width : d.height;
                if( has( comps[i], stretchAlong ) )
                    stretchers++;
                // Only the first visible component marked for the far end is recorded; the
                // components after it follow it there.
                if( firstFar < 0 && has( comps[i], farEnd ) )
                    firstFar = i;
                n++;
            }
            if( n > 1 )
                used += m_gap * ( n - 1 );
            // Extra is zero when the container is shorter than the preferred total. Components
            // then keep their preferred lengths and run past the end.
            int extra = Math.max( 0, length - used );

            int pos = 0;
            for( int i = 0; i < comps.length; i++ ) {
                Component c = comps[i];
                if( !c.isVisible() )
                    continue;
                Dimension d = c.getPreferredSize();
                int len = horiz ? d.width : d.height;
                int dep = horiz ? d.height : d.width;

                // Far-end placement applies only when nothing stretches, because stretching
                // already uses up all the extra length.
                if( stretchers > 0 ) {
                    if( has( c, stretchAlong ) ) {
                        // Extra is shared out with integer division, and the remainder goes to the
                        // last stretcher. With 70 spare pixels and three stretchers, they get 23,
                        // 23 (47/2) and 24 (24/1).
                        int share = extra / stretchers;
                        len += share;
                        extra -= share;
                        stretchers--;
                    }
                }
                else if( i == firstFar ) {
                    // Jumping ahead by the extra length makes this component and every one after
                    // it end flush with the far edge.
                    pos += extra;
                }

                int off;
                // A component deeper than the available depth is cut down to that depth, as if it
                // were marked to fill.
                if( has( c, "Fill" ) || has( c, stretchAcross ) || dep > depth ) {
                    dep = depth;
                    off = 0;
                }
                else if( has( c, acrossEnd ) )
                    off = depth - dep;
                else if( has( c, acrossStart ) || !horiz )
                    off = 0;
                else
                    off = ( depth - dep ) / 2;

                if( horiz )
                    c.setBounds( in.left + pos, in.top + off, len, dep );
                else
                    c.setBounds( in.left + off, in.top + pos, dep, len );

                // The next position follows the length just placed, including any stretch share,
                // plus the gap.
                pos += len + m_gap;
            }
        }
    }
}
