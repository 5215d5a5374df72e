/*
 * Tree node that adds an identifier, an enabled flag, per-item colour and font, a selectable flag,
 * a tool tip and a Vector of similar items on top of a simple tree parent. Setters that change
 * appearance store the value and repaint the owning tree when one is attached. The paint method
 * applies the stored state to the Graphics only while the inherited drawing runs. The tool tip
 * also serves as the accessible description through a lazily created proxy around the inherited
 * accessible context.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.ewt.access.AccessibleContextProxy;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeSimpleParent;

//
// Description
//   OiifmTreeItem extends DTreeSimpleParent and adds a little more functionality.
//   Namely it adds ID field and provides a way to enable and disable the item.
//
public class OiifmTreeItem extends DTreeSimpleParent
{
    protected Object m_ID;
    protected boolean m_enabled;
    private boolean m_bSimilarsSet;
    protected Image m_disabledIcon;
    private String m_sToolTip;
    private Color  m_color;
    private boolean m_selectable;
    private Font   m_font;
    private Vector m_vSimilars;

    private AccessibleContext m_accessibleContext;


    // Create a tree item with a label and icon.

    public OiifmTreeItem(String label, Image icon, Object ID)
    {
        super(label, icon);

        m_ID = ID;
        m_enabled = true;
        m_disabledIcon = null;
        m_bSimilarsSet = false;
        m_vSimilars = new Vector();
        // New items start unselectable, so paint draws them unselected until setSelectable(true)
        // is called.
        m_selectable = false;
    }

    // Get ID of the object

    public Object getID()
    {
        return m_ID;
    }

    // Enable/Disable the item

    public void setEnabled(boolean bEnable)
    {
        m_enabled = bEnable;

        Component tree = (Component)getTree();
        if (tree != null)
        {
            tree.repaint();
        }
    }

    // Check if enabled

    public boolean isEnabled()
    {
        return m_enabled;
    }


    /**
     * Stores the caller's Vector as is and leaves the set flag untouched; isSimilarsSet reports
     * only what setSimilarsSet last recorded.
     */
    public void setSimilars(Vector vSimilars)
    {
        m_vSimilars = vSimilars;
    }

    //Return sets of similars.
    public Vector getSimilars()
    {
        return m_vSimilars;
    }

    public boolean isSimilarsSet()
    {
        return m_bSimilarsSet;
    }

    public void setSimilarsSet(boolean set)
    {
        m_bSimilarsSet = set;
    }

    public void setToolTipText(String tipText)
    {
        // A null argument throws NullPointerException from the String constructor.
        m_sToolTip = new String(tipText);
    }


    public String getToolTipText()
    {
        return m_sToolTip;
    }

    public void setForeground(Color fg)
    {
        m_color = fg;
        Component tree = (Component)getTree();
        if (tree != null)
        {
            tree.repaint();
        }
    }

    public Color getForeground()
    {
        return m_color;
    }

    public void setFont(Font font)
    {
        m_font = font;
        Component comp = (Component)getTree();
        if (comp != null)
        {
            comp.repaint();
        }
    }

    public Font getFont()
    {
        return m_font;
    }

    public AccessibleContext getAccessibleContext()
    {
        // The proxy is built on first request and cached, so later calls return the same proxy
        // wrapping the inherited context.
        if ( m_accessibleContext == null )
        {
            m_accessibleContext = new AccessibleTreeItemProxy( this, super.getAccessibleContext() );
        }
        return m_accessibleContext;
    }

    protected AccessibleContext accessAccessibleContext()
    {
        // Returns the cached proxy without creating it, so the result is null until
        // getAccessibleContext has run once.
        return m_accessibleContext;
    }

    public void setSelectable(boolean selectable)
    {
        m_selectable = selectable;

    }


    public void paint(Graphics g, boolean selected, boolean focus, int depth, int x)
    {
        boolean selectFlag = selected;
        if (m_selectable == false)
        {
            selectFlag = false;
        }
        Color curColor = g.getColor();
        // Disabled items are drawn in light gray even when a foreground colour is set; enabled
        // items keep the current graphics colour unless one is set.
        if (m_enabled == false)
            g.setColor(Color.lightGray);
        else if (m_color != null)
            g.setColor(m_color);

        Font font = g.getFont();
        if (m_font != null)
            g.setFont(m_font);
        super.paint(g, selectFlag, focus, depth, x);
        // Restoring the colour and font keeps this item's settings from carrying over to items
        // drawn later with the same Graphics.
        g.setColor(curColor);
        g.setFont(font);
    }

    /**
     * Overloads rather than overrides equals(Object), so it runs only when the argument's static
     * type is OiifmTreeItem; a null argument gives false.
     */
    public boolean equals(OiifmTreeItem item)
    {
        return (item != null) ? m_ID.equals(item.getID()) : false;
    }


    public void dispose()
    {
        m_ID = null;
        m_sToolTip = null;
        m_vSimilars = null;
        m_color = null;
        m_font = null;
    }

    // Uses the item's tool tip as its accessible description.
    private static class AccessibleTreeItemProxy extends AccessibleContextProxy {

        AccessibleContext m_context;

        public AccessibleTreeItemProxy( OiifmTreeItem item, AccessibleContext context ) {
            this.item = item;
            m_context = context;
        }

        public String getAccessibleDescription() {
            // Reads the field directly, so the description follows later setToolTipText calls and
            // is null until a tip is set.
            return item.m_sToolTip;
        }

        protected AccessibleContext getAccessibleContext() {
            return m_context;
        }

        private final OiifmTreeItem item;
    }
}
