package oracle.sysman.oii.oiix;

/** A cursor over the items of an INI file or section. */
public interface OiixIterator {
  /**
   * Call this before each nextItem: an iterator may move past unwanted items here, as the
   * pairs-only section iterator does.
   */
  public boolean hasMoreItems();

  public Object nextItem();
}
