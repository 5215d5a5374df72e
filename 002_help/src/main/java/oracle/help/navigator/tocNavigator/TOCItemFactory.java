package oracle.help.navigator.tocNavigator;

import oracle.ewt.dTree.DTreeDeferredChild;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.help.common.TopicTreeNode;

/**
 * Creates tree items that represent navigation panel nodes.
 */

public class TOCItemFactory implements DTreeItemFactory
{
   private static TOCItemFactory _sFactory = null;

   private TOCItemFactory()
   {
   }

   /**
    * Returns null when the data source has no node at this index.
    */
   public DTreeItem createItem(DTreeDeferringParent deferringParent, int index)
   {
      TopicTreeNode node = (TopicTreeNode)deferringParent.getDataSource().getData(index);
      DTreeDeferredChild item = null;

      if (node == null)
         return null;

      // Create and return an appropriate DTreeItem object.

      if (node.isBranch())
      {
         // Branch children are fetched lazily through a wrapper around the node.
         OneDDataSource ds = new ParentItemDataSource(node);
         item = new TOCBranchItem(ds);
      }
      else
         item = new TOCLeafItem();

      // Attach this DTreeItem back to the TopicTreeNode.

      node.setClientData(item);

      return (DTreeItem)item;
   }

   /**
    * Returns instance of this factory.
    */

   static public TOCItemFactory getInstance()
   {
      // Lazy creation is not synchronized, so concurrent first calls may create separate
      // instances.
      if (_sFactory == null)
         _sFactory = new TOCItemFactory();

      return _sFactory;
   }

}
