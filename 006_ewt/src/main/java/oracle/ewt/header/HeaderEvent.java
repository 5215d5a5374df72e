package oracle.ewt.header;

import java.awt.AWTEvent;

/**
 * An item of a Header is being resized or was resized.
 */
public class HeaderEvent extends AWTEvent
{
  /**
   * Both ids are above AWTEvent.RESERVED_ID_MAX (1999), so they never clash with the ids AWT uses
   * for its own events.
   */
  public static final int ITEM_RESIZING = 2000;
  public static final int ITEM_RESIZED  = 2001;

  public HeaderEvent(Header source, int id, int item)
  {
    super(source, id);
    _item = item;
  }

  public int getHeaderItem()
  {
    return _item;
  }

  private int _item;
}
