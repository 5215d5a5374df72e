package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

/**
 * Hands key presses that nothing consumed to the postProcessKey hooks of
 * the LWContainers and the buffered window around the focused component.
 */
class KeyPostProcessor implements KeyEventPostProcessor
{
  static synchronized void install()
  {
    if (!_sInstalled)
    {
      KeyboardFocusManager.getCurrentKeyboardFocusManager()
        .addKeyEventPostProcessor(new KeyPostProcessor());
      _sInstalled = true;
    }
  }

  public boolean postProcessKeyEvent(KeyEvent e)
  {
    if (e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED)
      return false;
    Component c = e.getComponent();
    while (c != null && !e.isConsumed())
    {
      if (c instanceof LWContainer)
        ((LWContainer)c).postProcessKey(e);
      else if (c instanceof oracle.ewt.popup.PopupDialog)
        ((oracle.ewt.popup.PopupDialog)c).postProcessKey(e);
      else if (c instanceof BufferedFrame)
        ((BufferedFrame)c).postProcessKey(e);
      if (c instanceof java.awt.Window)
        break;
      c = c.getParent();
    }
    return e.isConsumed();
  }

  private static boolean _sInstalled;
}
