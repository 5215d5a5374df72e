package oracle.ewt.lwAWT;

import javax.swing.JComboBox;

/**
 * Lets the combo box reach the Swing widget of a choice.
 */
public class LWChoiceAccess
{
  /**
   * This opens the package-private __getCombo to other packages.
   */
  public static JComboBox getCombo(LWChoice choice)
  {
    return choice.__getCombo();
  }

  private LWChoiceAccess() {}
}
