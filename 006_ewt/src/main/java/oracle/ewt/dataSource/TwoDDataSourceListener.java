package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Told of rows or columns added or removed, and of rows or single cells changed in place, each
 * with the block it covers.
 */
public interface TwoDDataSourceListener extends EventListener
{
  public void rowsAdded(TwoDDataSourceEvent event);

  public void rowsRemoved(TwoDDataSourceEvent event);

  public void columnsAdded(TwoDDataSourceEvent event);

  public void columnsRemoved(TwoDDataSourceEvent event);

  public void invalidateRows(TwoDDataSourceEvent event);

  public void invalidateCells(TwoDDataSourceEvent event);
}
