package oracle.ewt.button;

import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A row of equally sized buttons, aligned to the trailing side.
 */
public class ButtonBar extends LWContainer
{
  public ButtonBar()
  {
    // Buttons take one shared size and gather at the trailing end through this layout, so adding
    // them is enough.
    super(new EqualRowLayout(5, EqualRowLayout.ALIGN_END, EqualRowLayout.ALIGN_CENTER));
  }
}
