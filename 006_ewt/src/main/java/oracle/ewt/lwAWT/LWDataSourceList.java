package oracle.ewt.lwAWT;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * An LWList whose items are the data of a OneDDataSource.
 */
public class LWDataSourceList extends LWList
{
  public LWDataSourceList(OneDDataSource source)
  {
    this(source, 4, false);
  }

  public LWDataSourceList(OneDDataSource source, int rows, boolean multipleMode)
  {
    super(source, rows, multipleMode);
  }

  public OneDDataSource getDataSource()
  {
    return __getDataSource();
  }

  public void setDataSource(OneDDataSource source)
  {
    __setDataSource(source);
  }
}
