package oracle.ewt;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Base of the toolkit's self-contained widgets.
 */
public class EwtComponent extends LWComponent
{
  /**
   * Does no setup beyond what the LWComponent constructor does.
   */
  public EwtComponent()
  {
  }
}
