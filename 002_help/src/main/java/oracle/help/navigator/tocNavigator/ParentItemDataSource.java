/*
 * Exposes one TopicTreeNode's children as a one-dimensional list, read from the node on each call,
 * so a tree branch item can list them.
 */
package oracle.help.navigator.tocNavigator;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.help.common.TopicTreeNode;

/**
 * A One-D data source that simply wraps a TopicTreeNode.
 */

public class ParentItemDataSource implements OneDDataSource
{
   private TopicTreeNode _node;

   public ParentItemDataSource(TopicTreeNode node)
   {
      _node = node;
   }

   /**
    * Listeners are ignored, so later changes to the node's children are never announced; setData
    * likewise does nothing.
    */
   public void addDataSourceListener(OneDDataSourceListener listener)
   {
   }

   public Object getData(int index)
   {
      return _node.getChildByIndex(index);
   }

   public int getItemCount()
   {
      return _node.getNumChildren();
   }

   public void removeDataSourceListener(OneDDataSourceListener listener)
   {
   }

   public void setData(int index, Object data)
   {
   }

}
