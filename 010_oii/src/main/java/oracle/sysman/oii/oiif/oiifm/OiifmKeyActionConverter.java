package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Turns the Escape key into a press of the cancel button and the Help (or F1) key into a press
 * of the help button: the action listener gets an ActionEvent whose source is the button, with
 * the key's modifiers.
 */
public class OiifmKeyActionConverter implements KeyListener
{
    private ActionListener m_listener = null;
    private Component m_cancelButton = null;
    private Component m_helpButton = null;

    public void setActionListener(ActionListener listener)
    {
        m_listener = listener;
    }

    public void setCancelButton(Component button)
    {
        m_cancelButton = button;
    }

    public void setHelpButton(Component button)
    {
        m_helpButton = button;
    }

    public void keyPressed(KeyEvent e)
    {
        Component button = null;

        // Any other key leaves button null, so nothing happens.
        switch (e.getKeyCode())
        {
            case KeyEvent.VK_ESCAPE:
                button = m_cancelButton;
                break;
            case KeyEvent.VK_HELP:
            case KeyEvent.VK_F1:
                button = m_helpButton;
                break;
        }

        // A hidden or disabled button, or no listener, leaves the key unconsumed for other
        // listeners.
        if (button != null && button.isVisible() && button.isEnabled() && m_listener != null)
        {
            // Consumed only when turned into an action, so later key listeners do not act on it as
            // well.
            e.consume();
            // The action command is empty, so listeners must tell the buttons apart by the event
            // source.
            m_listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "",
                                                       e.getModifiers()));
        }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }
}
