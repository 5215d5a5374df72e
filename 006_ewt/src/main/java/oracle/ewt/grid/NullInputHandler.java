package oracle.ewt.grid;

/**
 * A handler that takes no input: the cells are read-only.
 */
public class NullInputHandler extends CellInputHandler
{
  /**
   * The handler has no state, so one instance serves every grid.
   */
  public static CellInputHandler getCellInputHandler()
  {
    return _sInstance;
  }

  protected NullInputHandler()
  {
  }

  private static final NullInputHandler _sInstance = new NullInputHandler();
}
