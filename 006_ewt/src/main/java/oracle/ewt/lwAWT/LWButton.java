package oracle.ewt.lwAWT;

import oracle.ewt.button.PushButton;

/**
 * A push button of the lightweight AWT set: a PushButton.
 */
public class LWButton extends PushButton
{
  public LWButton()
  {
    // Starts with an empty label.
    this("");
  }

  public LWButton(String label)
  {
    super(label);
  }
}
