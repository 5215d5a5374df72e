package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ewt.EwtComponent;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.popup.MLLabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipManager;
import oracle.ewt.popup.ToolTipSite;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**********************************************************************************************
 * OiifmTree class extends Tree class to implement MLToolTip facility.                               *
 **********************************************************************************************/
public class OiifmTree extends DTree implements ToolTipClient, FocusListener
{
    /**
     * Tip of the item under the mouse, refreshed on each mouse move and read by getToolTipSite.
     */
    private String m_sToolTip;
    private DTreeSimpleRoot m_root;

    // Creates a new OiifmTree.

    public OiifmTree()
    {
        // register this Tree component with the global ToolTipManager
        ToolTipManager.getToolTipManager().registerComponent(this, this);

        // Create the default root of the Tree
        m_root = new DTreeSimpleRoot(); // default root
        setRoot(m_root);
        addFocusListener(this);         // to bring up the tool tip when the tree gets focus
    }

    // Gets the Root of the Tree.

    public DTreeSimpleRoot getSimpleRoot()
    {
        // Assumes the root is a DTreeSimpleRoot, as the constructor and removeAll install. Any
        // other root makes this cast throw ClassCastException.
        return (DTreeSimpleRoot)super.getRoot();
    }

    // Sets the tooltip text.

    public void setToolTipText(String sToolTipText)
    {
        m_sToolTip = sToolTipText;
    }

    //  Construct and return a ToolTipSite to be used when that component's
    //  tool tip is activated.
    // @param tip the ToolTip component
    // @param x the horizontal location
    // @param y the vertical location
    // @return the ToolTipSite created for the tool tip at the specified location

    public ToolTipSite getToolTipSite(Component tip, int x, int y)
    {

        // A null tip yields no site, so nothing is shown. Otherwise the tip is anchored to a 2x2
        // rectangle at the cursor.
        if (m_sToolTip != null)
        {
            return new ToolTipSite(m_sToolTip,
                                   new Rectangle(x, y, 2, 2),
                                   null,
                                   MLLabelToolTip.getToolTip());
        }
        return null;
    }

    // Picks up the tool tip of the item under the cursor whenever the mouse moves.
    protected void processMouseMotionEvent(MouseEvent event)
    {
        Point p = convertOuterToCanvas(event.getX(), event.getY());
        // Every item must be a DTreeSimpleParent or this cast throws. Items that are not
        // OiifmTreeItem clear the tip.
        DTreeSimpleParent selParent = (DTreeSimpleParent)getItemAt(p.x, p.y);
        if (selParent != null)
        {
            if (selParent instanceof OiifmTreeItem)
            {
                m_sToolTip = ((OiifmTreeItem)selParent).getToolTipText();
            }
            else
                m_sToolTip = null;
        }
        else
            m_sToolTip = null;

        // The tip text is updated before the event is handed to the superclass.
        super.processMouseMotionEvent(event);
    }

    /*
     * @param evt the event associated with the focus gained.
     */

    public void focusGained(FocusEvent evt)
    {
        // bring up ToolTip when the tree gains focus.
        ToolTipManager.getToolTipManager().enter(this);
    }

    /* @param evt the event associated with the focus lost.
     */

    public void focusLost(FocusEvent evt)
    {
    }

    // Removes all the items from the tree.
    // @param parent The parent from which all the items have to be removed from the tree.
    // If null, then removes all the items from the root.
    public void removeItems(DTreeSimpleParent parent)
    {
        // Null means start at the root, which is never disposed itself. Each descendant is
        // disposed and has its own children detached. The direct children of parent stay attached,
        // so removeAll detaches the root's children afterwards.
        if (parent == null)
            parent = (DTreeSimpleParent)getSimpleRoot();
        else if (parent instanceof OiifmTreeItem)
            ((OiifmTreeItem)parent).dispose();
        int cntChildren = parent.getItemCount();
        for (int iCnt = 0; iCnt < cntChildren; iCnt++)
        {
            DTreeSimpleParent child = (DTreeSimpleParent)parent.getItem(iCnt);
            removeItems(child);
            child.removeItems(0, child.getItemCount());
        }
    }
    /**
     * Disposes all items, empties the old root and then installs a fresh empty root.
     */
    public void removeAll()
    {
        removeItems(null);

        m_root.removeItems(0, m_root.getItemCount());
        m_root = null;
        m_root = new DTreeSimpleRoot(); // default root
        setRoot(m_root);
    }

    /**
     * The m_root check makes a second call do nothing.
     */
    public void dispose()
    {
        if (m_root != null)
        {
            removeAll();
            m_root = null;
            m_sToolTip = null;

            // unregister this Tree component with the global ToolTipManager
            ToolTipManager.getToolTipManager().unregisterComponent(this);
        }
    }

    public DTreeItem getHilightedItem()
    {
        DTreeItem hi = null;
        // Only the first item of the first selected range is returned. An empty selection returns
        // null.
        DTreeRangeSet set = getSelection().getSelectionRanges();
        if (set.getCount() > 0)
        {
            DTreeRange dr = (DTreeRange)set.getRange(0);
            hi = dr.getParent().getItem(dr.getStartIndex());
        }
        return hi;
    }//getHilightedItem


    // check whether the item has Input focus or not.
    public boolean itemHasFocus(DTreeItem item)
    {
        return item == getFocusedItem();
    }//itemHasFocus



    //
    // Enables logging the contents of the tree starting from
    // its children in depth-first manner using the OiiolTextLogger.
    // In case of failure, no exception is thrown.
    //
    public void logTree(DTreeSimpleParent parent, String indent, int iTabSize)
    {
        // An IOException is printed and not rethrown.
        try
        {
            logTree(parent, indent, iTabSize, null);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null parent starts at the root without logging the root's label. Each level adds two
     * spaces, so with indent "" a child prints as "  A" and a grandchild as "    B".
     */
    public void logTree(DTreeSimpleParent parent, String indent, int iTabSize, PrintWriter out) throws IOException
    {
        if (parent == null)
            parent = (DTreeSimpleParent)getSimpleRoot();
        else
            write(out, indent + ((DTreeSimpleChild)parent).getLabel(), iTabSize);

        int cntChildren = parent.getItemCount();
        for (int iCnt = 0; iCnt < cntChildren; iCnt++)
        {
            DTreeSimpleParent child = (DTreeSimpleParent)parent.getItem(iCnt);
            logTree(child, indent + "  ", iTabSize, out);
        }
    }

    private void write(PrintWriter out, String message, int iTabSize) throws IOException
    {
        // iTabSize is used only when logging through OiiolTextLogger.
        if (out != null)
            out.println(message);
        else
            OiiolTextLogger.appendText(message, iTabSize);
    }

}
