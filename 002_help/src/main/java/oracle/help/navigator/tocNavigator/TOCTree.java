/*
 * Shows help views as an expandable tree whose items are built through a deferring root fed by
 * RootItemDataSource and TOCItemFactory. A URL match is applied at once while the tree is showing,
 * but only queued while it is hidden. The queue is set by selectClosestMatchingNode when not
 * showing and by setVisible(false), which saves the live selection before hiding. setVisible(true)
 * then selects the queued node, or clears the selection if none is queued. Popup listeners sit in
 * a ListenerManager and are called in turn by firePopupRequested.
 */
package oracle.help.navigator.tocNavigator;

import java.net.URL;
import java.util.Enumeration;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferringRoot;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.ewt.event.ListenerManager;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 * TOC Navigator implementation
 * 
 * @see oracle.ewt.dTree.DTree
 */


public class TOCTree extends DTree
{
    /**
     * Holds the views; addTOCView and removeTOCView pass straight to it, and it finds the closest
     * node for a URL.
     */
    private RootItemDataSource _rootData;

    private DTreeDeferringRoot _root;

    private ListenerManager _listeners;

    /**
     * Node to select when the tree is next made visible; null means the selection is cleared then.
     */
    private TopicTreeNode _queuedSelection;

    /*
     * TOCTree constructor usage: to display a table of Contents from the
     * specified set of Views.
     * 
     * @param views representing repository data
     */

    public TOCTree(View[] views)
    {
        super();
        _listeners = new ListenerManager();

        _rootData = new RootItemDataSource(views);
        _root = new DTreeDeferringRoot(null, null, _rootData,
                TOCItemFactory.getInstance());
        _queuedSelection = null;
        setRoot(_root);
    }

    /**
     * Setting null selection ranges empties the selection.
     */
    private void _deselectAll()
    {
        getSelection().setSelectionRanges(null);
    }

    /**
     * While visible, this reads the node of the first selected item, or null if nothing is
     * selected; while hidden, it returns the queued node instead of the live selection.
     */
    private TopicTreeNode _getCurrentSelection()
    {
        TOCItem firstItem;
        DTreeSelection selection;
        TopicTreeNode topic = null;

        if (isVisible())
        {
            selection = getSelection();

            if (selection.getHasSelection())
            {
                firstItem = (TOCItem)selection.getSelectionRanges()
                        .getFirstItem();
                topic = firstItem.getTopicTreeNode();
            }
        }
        else
        {
            topic = _queuedSelection;
        }
        return topic;
    }

    /**
     * The recursive call on the parent runs before this node is expanded, so ancestors open from
     * the top down. A node whose client data is null is not expanded, but its ancestors still are.
     * Each child is then read with getItem and the result is not kept.
     */
    private void _recursiveExpansion(TopicTreeNode node)
    {
        int i, length;
        DTreeItem item;

        if (node != null)
        {
            _recursiveExpansion(node.getParent());

            item = (DTreeItem)node.getClientData();
            if (item != null)
            {
                item.setExpanded(true);
                length = item.getItemCount();
                for (i = 0; i < length; i++)
                {
                    item.getItem(i);
                }
            }
        }
    }

    /**
     * Only the ancestors are expanded, not the node itself; then its item is scrolled into view
     * and selected. A node with no tree item in its client data is left unselected.
     */
    private synchronized void _selectNode(TopicTreeNode node)
    {
        DTreeItem item;

        if (node != null)
        {
            _recursiveExpansion(node.getParent());

            item = (DTreeItem)node.getClientData();
            if (item != null)
            {
                makeVisible(item);
                getSelection().selectItem(item);
            }
        }
    }


    public void addPopupRequestListener(TOCPopupListener x)
    {
        if (x != null)
        {
            _listeners.addListener(x);
        }
    }


    public void addTOCView(View view)
    {
        _rootData.addTOCView(view);
    }

    /**
     * Each registered listener gets the same event object in turn; TOCNavigator registers itself
     * here in its initNavigator.
     */
    void firePopupRequested(TOCPopupEvent x)
    {
        TOCPopupListener popupListener;
        Enumeration listeners;

        listeners = _listeners.getListeners();
        if (listeners != null)
        {
            while (listeners.hasMoreElements())
            {
                popupListener = (TOCPopupListener)listeners.nextElement();
                popupListener.popupRequested(x);
            }
        }
    }

    public void removePopupRequestListener(TOCPopupListener x)
    {
        if (x != null)
        {
            _listeners.removeListener(x);
        }
    }


    public void removeTOCView(View view)
    {
        _rootData.removeTOCView(view);
    }

    /**
     * Returns true only when the tree is showing and a match is found; in that case the match is
     * selected. Showing with no match clears the selection and returns false. Not showing queues
     * the match, which may be null, and returns false even when a match exists.
     */
    public boolean selectClosestMatchingNode(URL url)
    {
        boolean returnStatus = false;
        TopicTreeNode matchingNode;
        TopicTreeNode currentSelection;

        currentSelection = _getCurrentSelection();
        matchingNode = _rootData.findClosestMatchingNode(currentSelection, url);

        if (isShowing())
        {
            if (matchingNode != null)
            {
                _selectNode(matchingNode);
                returnStatus = true;
            }
            else
            {
                _deselectAll();
            }
        }
        else
        {
            _queuedSelection = matchingNode;
        }
        return returnStatus;
    }

    public void setVisible(boolean b)
    {
        if (b)
        {
            super.setVisible(true); // turn on the visibility

            if (_queuedSelection == null)
            {
                _deselectAll();
            }
            else
            {
                _selectNode(_queuedSelection);
            }
        }
        else
        {
            // The selection must be saved before hiding, because _getCurrentSelection reads the
            // live selection only while isVisible is still true.
            _queuedSelection = _getCurrentSelection();
            super.setVisible(false); // Now we turn it off
        }
    }
}
