/*
 * A table of no columns and no rows, shared through one instance; the private constructor keeps
 * others from making more, and setData ignores its arguments.
 */
package oracle.ewt.dataSource;

/**
 * An empty TwoDDataSource.
 */
public class NullTwoDDataSource extends AbstractTwoDDataSource
{
  public static TwoDDataSource getTwoDDataSource()
  {
    return _sInstance;
  }

  public int getColumnCount()
  {
    return 0;
  }

  public int getRowCount()
  {
    return 0;
  }

  public Object getData(int column, int row)
  {
    return null;
  }

  public void setData(int column, int row, Object data)
  {
  }

  private NullTwoDDataSource() {}

  private static final NullTwoDDataSource _sInstance = new NullTwoDDataSource();
}
