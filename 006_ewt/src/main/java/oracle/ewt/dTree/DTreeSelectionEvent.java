/*
 * Carries the selection both before and after a change, so a listener can compare them in the
 * changing phase as well as the changed one.
 */
package oracle.ewt.dTree;

import java.awt.AWTEvent;

/**
 * The selection of a DTree is about to change, or has changed.
 */
public class DTreeSelectionEvent extends AWTEvent
{
  /**
   * These ids have the same values as ITEM_EXPANDING and ITEM_EXPANDED of DTreeItemEvent, so only
   * the event class tells the two apart.
   */
  public static final int SELECTION_CHANGING = 2000;
  public static final int SELECTION_CHANGED  = 2001;

  public DTreeSelectionEvent(DTree source, int id,
                             DTreeRangeSet oldRanges, DTreeRangeSet newRanges)
  {
    super(source, id);
    _old = oldRanges;
    _new = newRanges;
  }

  public DTreeRangeSet getOldSelectionRanges()
  {
    return _old;
  }

  public DTreeRangeSet getNewSelectionRanges()
  {
    return _new;
  }

  private DTreeRangeSet _old;
  private DTreeRangeSet _new;
}
