/*
 * Sets a cursor across a window and, for the wait cursor, blocks user input. setCursor finds the
 * nearest BufferedDialog ancestor, or else the topmost ancestor, and applies the cursor to it, to
 * the given component and to that ancestor's direct children. If that ancestor is an
 * OiifmEventGrabProvider, it also adds or removes the shared event consumer as a mouse grab and
 * key filter. The provider stores whether the consumer is installed, so repeated calls add or
 * remove it at most once.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;

import oracle.ewt.event.tracking.KeyFilterSupport;
import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.util.WindowUtils;

public class OiifmCursorUtil {
    /**
     *	Set the cursor to the default or a pre-defined cursor type.
     */
    public static void setCursor(int cursorType, Component parent) {
        Cursor cursor = null;

        // DEFAULT_CURSOR uses Cursor.getDefaultCursor; every other type goes through
        // getPredefinedCursor.
        if (cursorType == Cursor.DEFAULT_CURSOR) {
            cursor = Cursor.getDefaultCursor();
        } else {
            cursor = Cursor.getPredefinedCursor(cursorType);
        }

        setCursor(cursor, parent);
    }

    public static void setCursor(Cursor cursor, Component parent) {
        Component c = getCursorComponent(parent);
        c.setCursor(cursor);
        parent.setCursor(cursor);
        setTheCursor(cursor, c);

        // Add the event time consumer when the cursor is set to the
        // wait cursor and remove it when the cursor is reset.
        if (c instanceof OiifmEventGrabProvider) {
            OiifmEventGrabProvider provider = ((OiifmEventGrabProvider)c);
            boolean add = setEventGrabbers(cursor.getType(),
                    provider.getMouseGrabbers(), provider.getKeyGrabbers(),
                    provider.getEventConsumerAdded());
            provider.setEventConsumerAdded(add);
        }
    }

    private static Component getCursorComponent(Component c) {
        if (c == null) {
            return null;
        } else if (c instanceof BufferedDialog) {
            return c;
        } else {
            Component container = c;

            // Walks up the parent chain and stops at the first BufferedDialog, or at the root when
            // there is none.
            while (true) {
                Component parent = container.getParent();

                if (parent == null) {
                    break;
                } else if (parent instanceof BufferedDialog) {
                    container = parent;

                    break;
                } else {
                    container = parent;
                }
            }

            return container;
        }
    }

    private static void setTheCursor(Cursor cursor, Component c) {
        if (c == null) {
            return;
        }

        c.setCursor(cursor);

        if (c instanceof Container) {
            Component[] children = ((Container)c).getComponents();

            // Only direct children are updated; deeper descendants keep their own cursor.
            for (int i = 0; i < children.length; i++) {
                children[i].setCursor(cursor);
            }

            return;
        }
    }

    public static Cursor getFrameCursor(Component parent) {
        Frame frame = WindowUtils.parentFrame(parent);
        Cursor cursor = frame.getCursor();

        return cursor;
    }

    /**
     * Returns the new installed state for the provider to store. The method is synchronized, so
     * two calls cannot interleave the check and the add or remove done here.
     */
    private static synchronized boolean setEventGrabbers(int cursorType,
        MouseGrabProvider mouseGrabber, KeyFilterSupport keyFilter,
        boolean added) {
        OiifmEventConsumer eventConsumer = OiifmEventConsumer.getEventConsumer();

        if (cursorType == Cursor.WAIT_CURSOR) {
            if (!added) {
                mouseGrabber.addMouseGrab(eventConsumer);
                keyFilter.addKeyFilter(eventConsumer);
                added = true;
            }
        } else {
            // Any cursor other than the wait cursor removes the consumer, but only if it was
            // installed.
            if (added) {
                mouseGrabber.removeMouseGrab(eventConsumer);
                keyFilter.removeKeyFilter(eventConsumer);
                added = false;
            }
        }

        return added;
    }
}
