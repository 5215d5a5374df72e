package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Told of items added, removed or changed in place in a OneDDataSource, each with the range it
 * affects.
 */
public interface OneDDataSourceListener extends EventListener
{
  public void itemsAdded(OneDDataSourceEvent event);

  public void itemsRemoved(OneDDataSourceEvent event);

  public void invalidateItems(OneDDataSourceEvent event);
}
