/*
 * Exposes the OneDDataSource of an LWChoice through public get and set. The public constructors
 * always make the choice non-editable, and the no-argument one starts on a new
 * ArrayOneDDataSource.
 */
package oracle.ewt.lwAWT;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;

/**
 * An LWChoice whose items are the data of a OneDDataSource.
 */
public class LWDataSourceChoice extends LWChoice
{
  public LWDataSourceChoice()
  {
    this(new ArrayOneDDataSource(), false);
  }

  public LWDataSourceChoice(OneDDataSource source)
  {
    this(source, false);
  }

  protected LWDataSourceChoice(OneDDataSource source, boolean editable)
  {
    super(source, editable);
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
