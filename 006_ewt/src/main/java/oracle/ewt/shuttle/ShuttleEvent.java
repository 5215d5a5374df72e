/*
 * Carries the items a Shuttle moved, removed or reordered, as an AWT event whose source is the
 * shuttle and whose id is one of the three constants.
 */
package oracle.ewt.shuttle;

import java.awt.AWTEvent;
import java.awt.datatransfer.Transferable;

/**
 * Items moved by a Shuttle.
 */
public class ShuttleEvent extends AWTEvent
{
  public static final int ITEMS_MOVED     = 2000;
  public static final int ITEMS_REMOVED   = 2001;
  public static final int ITEMS_REORDERED = 2002;

  public ShuttleEvent(Shuttle source, int id, Transferable[] items)
  {
    super(source, id);
    _items = items;
  }

  public Transferable[] getItems()
  {
    return _items;
  }

  private Transferable[] _items;
}
