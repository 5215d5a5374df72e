/*
 * Shared listener that consumes every mouse and key event it receives, so the component it is
 * attached to gets that input already marked as consumed. getEventConsumer hands out one lazily
 * created instance.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Swallows the mouse and key events given to it, so a busy window ignores input.
 */
public class OiifmEventConsumer implements MouseListener, KeyListener
{
    private static OiifmEventConsumer s_consumer = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized OiifmEventConsumer getEventConsumer()
    {
        if (s_consumer == null)
            s_consumer = new OiifmEventConsumer();
        return s_consumer;
    }

    public void mouseClicked(MouseEvent e)  { e.consume(); }
    public void mousePressed(MouseEvent e)  { e.consume(); }
    public void mouseReleased(MouseEvent e) { e.consume(); }
    public void mouseEntered(MouseEvent e)  { e.consume(); }
    public void mouseExited(MouseEvent e)   { e.consume(); }
    public void keyTyped(KeyEvent e)        { e.consume(); }
    public void keyPressed(KeyEvent e)      { e.consume(); }
    public void keyReleased(KeyEvent e)     { e.consume(); }
}
