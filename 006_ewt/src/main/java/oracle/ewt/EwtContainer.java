package oracle.ewt;

import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWContainer;

/**
 * A container for the toolkit's widgets.
 */
public class EwtContainer extends LWContainer
{
  public EwtContainer()
  {
    super();
  }

  public EwtContainer(LayoutManager layout)
  {
    super(layout);
  }
}
