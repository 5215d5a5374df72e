package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import oracle.ewt.button.PushButton;

/**
 * Hands key presses that nothing consumed to the postProcessKey hooks of
 * the LWContainers and the buffered window around the focused component,
 * then to that window's key listeners;
 * an Enter still left (not on a button) presses the window's default
 * PushButton.
 */
class KeyPostProcessor implements KeyEventPostProcessor
{
  static synchronized void install()
  {
    // Registers only once, however many windows are made; synchronized so two windows made at once
    // do not both register.
    if (!_sInstalled)
    {
      KeyboardFocusManager.getCurrentKeyboardFocusManager()
        .addKeyEventPostProcessor(new KeyPostProcessor());
      _sInstalled = true;
    }
  }

  public boolean postProcessKeyEvent(KeyEvent e)
  {
    // Only key presses that nothing consumed yet.
    if (e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED)
      return false;
    Component c = e.getComponent();
    // Walks outward from the focused component and stops once any hook consumes the key.
    while (c != null && !e.isConsumed())
    {
      if (c instanceof LWContainer)
        ((LWContainer)c).postProcessKey(e);
      else if (c instanceof oracle.ewt.popup.PopupDialog)
        ((oracle.ewt.popup.PopupDialog)c).postProcessKey(e);
      else if (c instanceof BufferedFrame)
        ((BufferedFrame)c).postProcessKey(e);
      // Stops at the first window; its parent windows get nothing.
      if (c instanceof java.awt.Window)
      {
        // then the key listeners of the toolkit's window, as when it has the focus
        if (c != e.getComponent() && (c instanceof BufferedFrame || c instanceof oracle.ewt.popup.PopupDialog))
          for (KeyListener l : c.getKeyListeners())
            if (!e.isConsumed())
              l.keyPressed(e);
        break;
      }
      c = c.getParent();
    }
    // A JButton handles Enter itself.
    if (!e.isConsumed() && e.getKeyCode() == KeyEvent.VK_ENTER &&
        !(e.getComponent() instanceof javax.swing.JButton))
    {
      // Enter presses the default button of the window
      PushButton b = _findDefault(oracle.ewt.util.WindowUtils.getWindow(e.getComponent()));
      if (b != null)
      {
        ((javax.swing.JButton)b.getComponent(0)).doClick();
        e.consume();
      }
    }
    // True tells AWT the key was used and dispatches it no further.
    return e.isConsumed();
  }

  private static PushButton _findDefault(java.awt.Container c)
  {
    if (c == null)
      return null;
    Component[] children = c.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      Component child = children[i];
      // Depth first: the first showing, enabled default button in component order wins.
      if (child instanceof oracle.ewt.button.PushButton &&
          ((oracle.ewt.button.PushButton)child).isDefault() &&
          child.isShowing() && child.isEnabled())
        return (PushButton)child;
      if (child instanceof java.awt.Container)
      {
        PushButton b = _findDefault((java.awt.Container)child);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  private static boolean _sInstalled;
}
