package oracle.ewt.shuttle;

import java.util.EventListener;

/**
 * Calls come after the lists have changed; the event's items are the affected strings.
 */
public interface ShuttleListener extends EventListener
{
  /**
   * Items were moved from the "from" list to the "to" list.
   */
  public void shuttleItemsMoved(ShuttleEvent event);

  /**
   * Items were moved back from the "to" list to the "from" list.
   */
  public void shuttleItemsRemoved(ShuttleEvent event);

  /**
   * Items of the "to" list were moved up or down.
   */
  public void shuttleItemsReordered(ShuttleEvent event);
}
