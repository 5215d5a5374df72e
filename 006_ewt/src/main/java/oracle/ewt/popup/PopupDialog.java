package oracle.ewt.popup;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;

/**
 * Base of the toolkit's dialogs: hands the key presses that no component
 * inside consumed to postProcessKey.
 */
public class PopupDialog extends Dialog
{
  public PopupDialog(Frame parent, String title, boolean modal)
  {
    // The parent frame, title and modality go straight to Dialog. postProcessKey does nothing here
    // until a subclass overrides it.
    super(parent, title, modal);
  }

  /**
   * Hook called with the key presses that no component consumed.
   */
  public void postProcessKey(KeyEvent e)
  {
  }
}
