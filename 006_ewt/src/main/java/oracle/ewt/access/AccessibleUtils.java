package oracle.ewt.access;

import java.awt.Component;

import oracle.ewt.lwAWT.LWLabel;

/**
 * Accessibility helpers.
 */
public class AccessibleUtils
{
  /**
   * Makes the label name the component for assistive technologies.
   */
  public static void setLabeledBy(Component c, LWLabel label)
  {
    // The link is set on the label's side; label must not be null.
    label.setLabelFor(c);
  }

  private AccessibleUtils() {}
}
