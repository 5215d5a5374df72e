package oracle.ewt.dTree;

/**
 * The (hidden) root of a tree of simple items; its children are the top
 * rows.
 */
public class DTreeSimpleRoot extends DTreeSimpleParent
{
  public DTreeSimpleRoot()
  {
    super(null, null);
    // Expanded from the start, quietly, so its children are the top rows.
    __setExpandedQuietly(true);
  }
}
