package oracle.ewt.popup;

import java.awt.Component;

/**
 * The holder of a shown popup; removePopup hides it.
 */
public interface PopupOwner
{
  /**
   * This takes the popup that was shown, as passed when it was displayed.
   */
  public void removePopup(Component popup);
}
