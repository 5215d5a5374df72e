package oracle.ewt.dataSource;

/**
 * A list of data items, with listeners told of its changes.
 */
public interface OneDDataSource
{
  /**
   * Items are indexed from 0 up to this count less one.
   */
  public int getItemCount();

  public Object getData(int index);

  public void setData(int index, Object data);

  public void addDataSourceListener(OneDDataSourceListener listener);

  public void removeDataSourceListener(OneDDataSourceListener listener);
}
