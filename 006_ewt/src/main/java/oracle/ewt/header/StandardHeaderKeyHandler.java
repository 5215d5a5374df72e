/*
 * Translates key events on a Header into focus, anchor and selection changes, using one shared
 * instance for all headers. handleKeyEvent maps Space and the Home, End and arrow keys to a target
 * item through overridable navigation methods. It then updates selection, anchor and focus while
 * repaints are frozen, and scrolls the target into view afterward. The navigation methods return
 * the current item when a key does not apply to the header's orientation or there is no further
 * visible item, and handleKeyEvent treats an unchanged target as nothing to do.
 */
package oracle.ewt.header;

import java.awt.event.KeyEvent;

import oracle.ewt.popup.ToolTipManager;

/**
  * A HeaderKeyHandler that handles keyboard commands.
  */
public class StandardHeaderKeyHandler implements HeaderKeyHandler
{

    /**
     * The constructor is protected so subclasses can override the navigation methods; normal
     * callers obtain the shared instance from getHeaderKeyHandler.
     */
    protected StandardHeaderKeyHandler()
    {
    }

    /**
     * The instance is created on first use and shared by all callers, so it keeps no per-header
     * state; the header is passed in with each event.
     */
    public static HeaderKeyHandler getHeaderKeyHandler()
    {
        if(_sManager == null)
            _sManager = new StandardHeaderKeyHandler();
        return _sManager;
    }

    public void handleKeyEvent(Header header, KeyEvent keyevent)
    {
        // Events that are already consumed, and any event with Alt held, are left to other
        // handlers.
        if(keyevent.isConsumed() || keyevent.isAltDown())
            return;
        HeaderSelection headerselection = header.getHeaderSelection();
        int focusItem = header.getFocusItem();
        int newItem = -1;
        int anchorItem = header.getAnchorItem();
        boolean toggle = false;
        boolean armed = false;
        boolean controlDown = keyevent.isControlDown();
        boolean shiftDown = keyevent.isShiftDown();
        int id = keyevent.getID();

        // Pressing Space arms the focused item, and releasing it disarms. A plain press leaves
        // newItem at -1, so the method returns after arming. Ctrl+Space sets the target to the
        // focus item so the method goes on to toggle it.
        if(keyevent.getKeyCode() == KeyEvent.VK_SPACE)
        {
            if(id == KeyEvent.KEY_PRESSED)
            {
                header.setArmedItem(focusItem);
                armed = true;
                if(keyevent.isControlDown())
                {
                    toggle = true;
                    newItem = focusItem;
                }
            } else
            if(id == KeyEvent.KEY_RELEASED)
                header.setArmedItem(-1);
        } else
        if(id == KeyEvent.KEY_PRESSED)
        {
            switch(keyevent.getKeyCode())
            {
            case KeyEvent.VK_END:
                newItem = end(header, focusItem, keyevent);
                break;

            case KeyEvent.VK_HOME:
                newItem = home(header, focusItem, keyevent);
                break;

            case KeyEvent.VK_LEFT:
                newItem = left(header, focusItem, keyevent);
                break;

            case KeyEvent.VK_UP:
                newItem = up(header, focusItem, keyevent);
                break;

            case KeyEvent.VK_RIGHT:
                newItem = right(header, focusItem, keyevent);
                break;

            case KeyEvent.VK_DOWN:
                newItem = down(header, focusItem, keyevent);
                break;
            }
        }
        // No target, or a target equal to the current focus with no toggle or arm, means there is
        // nothing to change.
        if(newItem == -1 || newItem == focusItem && !toggle && !armed)
            return;
        keyevent.consume();
        ToolTipManager.getToolTipManager().leave(header);
        // Repaints are frozen so that several selection and focus changes display as a single
        // update; the finally block unfreezes them even if an update throws.
        header.freezeRepaints();
        try
        {
            // Ctrl+Space toggles the item and moves the anchor. Shift with an anchor extends the
            // selection: Ctrl+Shift adds the item, and plain Shift selects from the anchor, so
            // with anchor 2, Shift+Right from focus 4 selects 2 through 5. A plain move selects
            // only the target and re-anchors. Ctrl alone moves focus without changing the
            // selection.
            if(toggle)
            {
                if(headerselection.isItemSelected(newItem))
                    headerselection.removeItemFromSelection(newItem);
                else
                    headerselection.addItemToSelection(newItem);
                header.setAnchorItem(newItem);
            } else
            if(shiftDown && anchorItem != -1)
            {
                if(controlDown)
                    headerselection.addItemToSelection(newItem);
                else
                    headerselection.selectItemRange(anchorItem, newItem);
            } else
            if(!controlDown)
            {
                headerselection.selectItemRange(newItem, newItem);
                header.setAnchorItem(newItem);
            }
            header.setFocusItem(newItem);
        }
        finally
        {
            header.unfreezeRepaints();
        }
        // Scrolling happens after repaints resume.
        header.scrollItemIntoView(newItem);
    }

    /**
     * Applies only to horizontal headers, and the event is consumed only then. With no focus (-1),
     * the first visible item is chosen; with no previous visible item, focus stays put.
     */
    protected int left(Header header, int i, KeyEvent keyevent)
    {
        if(!header.isHorizontal())
            return i;
        keyevent.consume();
        int nextVisibleItem;
        if(i == -1)
            nextVisibleItem = header.getNextVisibleItem(-1);
        else
            nextVisibleItem = header.getPreviousVisibleItem(i);
        if(nextVisibleItem == -1)
            return i;
        else
            return nextVisibleItem;
    }

    /**
     * Mirrors left, but steps to the next visible item.
     */
    protected int right(Header header, int i, KeyEvent keyevent)
    {
        if(!header.isHorizontal())
            return i;
        keyevent.consume();
        int nextVisibleItem;
        if(i == -1)
            nextVisibleItem = header.getNextVisibleItem(-1);
        else
            nextVisibleItem = header.getNextVisibleItem(i);
        if(nextVisibleItem == -1)
            return i;
        else
            return nextVisibleItem;
    }

    /**
     * Vertical counterpart of left; horizontal headers leave the item unchanged and the event
     * unconsumed.
     */
    protected int up(Header header, int i, KeyEvent keyevent)
    {
        if(header.isHorizontal())
            return i;
        keyevent.consume();
        int nextVisibleItem;
        if(i == -1)
            nextVisibleItem = header.getNextVisibleItem(-1);
        else
            nextVisibleItem = header.getPreviousVisibleItem(i);
        if(nextVisibleItem == -1)
            return i;
        else
            return nextVisibleItem;
    }

    /**
     * Vertical counterpart of right.
     */
    protected int down(Header header, int i, KeyEvent keyevent)
    {
        if(header.isHorizontal())
            return i;
        keyevent.consume();
        int nextVisibleItem;
        if(i == -1)
            nextVisibleItem = header.getNextVisibleItem(-1);
        else
            nextVisibleItem = header.getNextVisibleItem(i);
        if(nextVisibleItem == -1)
            return i;
        else
            return nextVisibleItem;
    }

    /**
     * Searching forward from -1 finds the first visible item, whatever the orientation.
     */
    protected int home(Header header, int i, KeyEvent keyevent)
    {
        keyevent.consume();
        return header.getNextVisibleItem(-1);
    }

    /**
     * Searching backward from the item count finds the last visible item.
     */
    protected int end(Header header, int i, KeyEvent keyevent)
    {
        keyevent.consume();
        return header.getPreviousVisibleItem(header.getItemCount());
    }

    private static HeaderKeyHandler _sManager;
}
