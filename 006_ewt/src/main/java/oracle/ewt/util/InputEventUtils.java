/*
 * Classifies a mouse event as left-button when the BUTTON1 bit is set or when neither the BUTTON2
 * nor the BUTTON3 bit is.
 */
package oracle.ewt.util;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Input event helpers.
 */
public class InputEventUtils
{
  public static boolean isLeftMouseButton(MouseEvent e)
  {
    int mods = e.getModifiers();
    return ((mods & InputEvent.BUTTON1_MASK) != 0) ||
           ((mods & (InputEvent.BUTTON2_MASK | InputEvent.BUTTON3_MASK)) == 0);
  }

  private InputEventUtils() {}
}
