package oracle.ewt.dataSource;

/**
 * A table of data, addressed by column and row, with listeners told of
 * its changes.
 */
public interface TwoDDataSource
{
  /**
   * Cells are addressed column first, then row, both from 0.
   */
  public int getColumnCount();

  public int getRowCount();

  public Object getData(int column, int row);

  public void setData(int column, int row, Object data);

  public void addDataSourceListener(TwoDDataSourceListener listener);

  public void removeDataSourceListener(TwoDDataSourceListener listener);
}
