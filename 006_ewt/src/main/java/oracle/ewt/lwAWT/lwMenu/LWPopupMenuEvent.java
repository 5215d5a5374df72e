package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;

/**
 * A popup menu opens or closes; its source is the LWPopupMenu.
 */
public class LWPopupMenuEvent extends AWTEvent
{
  /**
   * These are the ids processPopupMenuEvent handles; any other id is delivered as popped down.
   */
  public static final int POPPING_UP  = 2001;
  public static final int POPPED_UP   = 2002;
  public static final int POPPED_DOWN = 2003;

  public LWPopupMenuEvent(LWPopupMenu source, int id)
  {
    super(source, id);
  }
}
