package oracle.ewt.header;

/**
 * A header selection in which no item is ever selected.
 */
public class NullItemSelection extends HeaderSelection
{
  public static HeaderSelection getHeaderSelection()
  {
    // A new instance on each call, unlike NullInputHandler's shared one.
    return new NullItemSelection();
  }

  protected NullItemSelection()
  {
  }

  /**
   * Ignores every change, add and remove included, so nothing is ever selected.
   */
  public void setItemSelected(int item, boolean selected)
  {
  }

  public void selectItemRange(int from, int to)
  {
  }
}
