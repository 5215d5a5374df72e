/*
 * Does nothing for each of the six change notifications, so a listener can extend it and override
 * only the ones it needs.
 */
package oracle.ewt.dataSource;

public class TwoDDataSourceAdapter implements TwoDDataSourceListener
{
  public void rowsAdded(TwoDDataSourceEvent event) {}

  public void rowsRemoved(TwoDDataSourceEvent event) {}

  public void columnsAdded(TwoDDataSourceEvent event) {}

  public void columnsRemoved(TwoDDataSourceEvent event) {}

  public void invalidateRows(TwoDDataSourceEvent event) {}

  public void invalidateCells(TwoDDataSourceEvent event) {}
}
