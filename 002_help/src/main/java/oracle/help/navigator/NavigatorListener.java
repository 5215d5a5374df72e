package oracle.help.navigator;

import java.util.EventListener;

/**
 * A listener interface for a <code>Navigator</code>.
 *
 * The Navigator will give a <code>NavigatorEvent</code> to all
 * listeners when an event occurs.
 *
 * The one special listener for a <code>Navigator</code> is the
 * ActiveNavigatorPanel. For this panel, the listener receives
 * events when the user selects the various tabs (which switches
 * the active Navigator in the panel).
 *
 * Typically if the user does a selection on a <code>Navigator</code>
 * the <code>NavigatorPanel</code> (the <code>NavigatorTabPanel</code> 
 * class) sends the proper notification from the <code>Navigator</code>
 * this panel is listening to, to the rest of the system listening for
 * navigator notification.
 **/
public interface NavigatorListener extends EventListener
{
    /**
     * Received when the user requests to open a new document.
     * 
     * This is normally done by double clicking on a topic in a
     * navigator or selecting a topic from a toolbar or some other
     * custom control that exists on the navigator (using the 
     * contextual menu).
     *
     * <p>
     * The <code>Topic</code> associated with this event is the
     * collection of target nodes (typically of type <code>Entity</code>
     * or some descendant.</p>
     *
     * <p>
     * It is up to the receiver of this event to do an appropriate display
     * of the <code>Entity</code> information
     **/
    public void topicActivated(NavigatorEvent event);
    
    /**
     * Received when the user has selected a document to be opened
     * up. This does not mean that the specified document has been opened.
     *
     * Simple selecting an item will cause this event to be fired. It
     * is up to the <code>Navigator</code> to decide if this topic has
     * a <code>target</code> with an explicit call to <code>
     * topic.hasTarget</code>. If this returns <code>true</code> there
     * is a <code>Topic</code> associated with this event.
     *
     * It is up to the receiver of this event to determine if this
     * <code>topic</code> will result in a change to the system. This
     * can be done by calling <code>topic.hasTarget</code> and seeing
     * if this is <code>true</code>.  If so, whatever action is desired
     * should be caused.
     **/
    public void topicSelected(NavigatorEvent event);
}
