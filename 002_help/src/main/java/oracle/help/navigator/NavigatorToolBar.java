package oracle.help.navigator;

import java.util.Vector;

import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.help.common.Topic;

/**
 * Toggles a group of items between enabled and disabled according to whether the selected topic
 * has a target.
 */
public class NavigatorToolBar extends ToolBar implements NavigatorListener
{
    // Items whose enabled state follows the navigator selection
    private Vector _selectionEnabledItems = null;

    // Whether the selection based items are currently enabled
    private boolean _currentlyEnabled = false;

    public NavigatorToolBar()
    {
        super();

        _selectionEnabledItems = new Vector();
    }

    /**
     * Adds the specified <code>item</code> to the navigator toolbar
     *
     * @param constraint Location to place the items at. If set to
     *                   <i>null</i> the item is placed at the end of
     *                   the toolbar.
     * @param item The item to add
     **/
    public void addItem(ToolBarItem item, ToolBarItem constraint)
    {
        // Add the item as a non-selection item
        addItem(item, constraint, false);
    }
    
    /**
     * Adds the specified <code>item</code> to the navigator toolbar and
     * sets whether this item is selection based (or always on).
     *
     * @param item The item to add
     * @param constraint Location to place the items at. If set to
     *                   <i>null</i> the item is placed at the end of
     *                   the toolbar.
     * @param selectionEnabled If <i>true</i>, this item is dependent
     *                         on selection in the active <code>Navigator</code>
     *                         for enabling. If <i>false</i> this item is always
     *                         on.
     **/
    public void addItem(ToolBarItem item, ToolBarItem constraint,
                        boolean selectionEnabled)
    {
        if(item != null) {
            // if this item is selection enabled, add it to the list of
            // items we use to flag enabled states against
            if(selectionEnabled) {
                // Add the item to the Vector used for enabling
                _selectionEnabledItems.addElement(item);

                // Check to see if the active navigator has
                // a selection. If so, branch code to enable this
                // item. IF not then, leave it as disabled
                if(_currentlyEnabled)
                    item.setEnabled(true);
                else
                    item.setEnabled(false);
            }

            // Add the action to the superclass
            super.addItem(item, constraint);
        }
    }

    /**
     * Enables an item that is already supposed to be added
     * to the toolbar & needs to be made selection dependant.
     *
     * <b>Note:</b> The <code>item</code> <u>must</u> have been
     * added to the toolbar before calling this method.  <b><u>NO</u>
     * </b> error checking is done to ensure that the item has actually
     * been added to the toolbar.
     **/
    public void enableItemBasedOnSelection(boolean select,
                                           ToolBarItem item)
    {
        if(item != null) {
            if(select) {
                // The contains check stops an item from being listed twice; an item that is
                // already listed keeps its present enabled state.
                if(!(_selectionEnabledItems.contains(item))) {

                    // Add it to the selection vector
                    _selectionEnabledItems.addElement(item);

                    // Match the current selection state
                    if(_currentlyEnabled)
                        item.setEnabled(true);
                    else
                        item.setEnabled(false);
                }
            } else {
                // Check to see if we contain the item. If so
                // remove it from the list of selection based items
                // and then we don't do anything (accept flag that it
                // is no longer selection based
                if(_selectionEnabledItems.contains(item))
                    _selectionEnabledItems.removeElement(item);
            }
        }
    }

    /**
     * Removes the <code>item</code> from the toolbar. If the
     * item was selection enabled, make sure to remove it from that
     * collection too.
     *
     * This allows for removal without raising and exceptions.
     **/
    public void removeItem(ToolBarItem item)
    {
        if(item != null) {
            // Remove if selection enabled
            if(_selectionEnabledItems.contains(item))
                _selectionEnabledItems.removeElement(item);

            // Remove as normal
            super.removeItem(item);
        }
    }

    /** Interface methods **/

    /**
     * Implementation of the interface method.
     *
     * Activation events are ignored by the toolbar.
     **/
    public void topicActivated(NavigatorEvent navigatorEvent)
    {

    }
    
    /**
     * Implementation of the interface method.
     *
     * This method looks at the event passed in, and looks to see
     * if its the event type is the type it is interested in receiving.
     * If so, it looks at the topic associated with this event, and
     * sees if there is a targe associated with this topic. If so,
     * this means the event should cause an enable on those items that are
     * selection based
     **/
    public void topicSelected(NavigatorEvent navigatorEvent)
    {
        if(navigatorEvent != null) {
            // An event that is delivered here with an activation ID is ignored.
            if(navigatorEvent.getID() == NavigatorEvent.TOPIC_SELECTED) {
                // Flag holds where their is a selection for a
                // navigator
                boolean selected = false;

                // retrieve the activeTopic from the NavigatorEvent
                Topic topic = navigatorEvent.getTopic();
                // A selection counts only if the topic is non-null and hasTarget returns true; a
                // null topic, as sent for an empty tab, disables the items.
                if(topic != null)
                    if(topic.hasTarget())
                        selected = true;

                // Determine if we need to make any changes to the
                // toolbar buttons
                if(_currentlyEnabled != selected) {
                    for(int i = 0; i < _selectionEnabledItems.size(); i++) {
                        ToolBarItem tmpItem = (ToolBarItem)_selectionEnabledItems.elementAt(i);
                        tmpItem.setEnabled(selected);
                    }
                }

                // Set that we've updated the currentlyEnabled flag
                _currentlyEnabled = selected;
            }
        }
    }
}
