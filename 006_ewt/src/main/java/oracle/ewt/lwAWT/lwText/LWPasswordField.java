package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

/**
 * A text field that shows its characters masked.
 */
public class LWPasswordField extends LWTextField
{
  public LWPasswordField()
  {
    // With zero columns, the preferred width follows the text.
    this(0);
  }

  public LWPasswordField(int columns)
  {
    super(new JPasswordField(columns));
  }
}
