/*
 * Shows a table-of-contents branch in a tree, taking its topic from the parent's data at this
 * item's index. Its icon is the topic's active icon when expanded, else its default icon, else a
 * shared book image; children are built through TOCItemFactory.
 */
package oracle.help.navigator.tocNavigator;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferredParent;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.ImageLoader;

public class TOCBranchItem extends DTreeDeferredParent implements TOCItem
{
   private Image _collapsedImg = null;
   private Image _expandedImg = null;

   private static Image _defaultExpandedImg = null;
   private static Image _defaultCollapsedImg = null;

   public TOCBranchItem(OneDDataSource dataSource)
   {
      super(dataSource);
   }

   /**
    * Returns the active icon only while expanded and only if it is non-null; otherwise the default
    * icon, which may itself be null.
    */
   private Image _getCustomIcon()
   {
      Image img = null;
      if (isExpanded())
      {
         Image expandedImg = getTopic().getActiveIcon();
         if (expandedImg != null)
            img = expandedImg;
      }

      if (img == null)
      {
         // No active icon has been defined for this folder, so
         // fall back on the default icon.

         img = getTopic().getDefaultIcon();
      }

      return img;
   }

   protected Image getCollapsedIcon()
   {
      // Resolved on first call and cached, so later changes to the topic's icons or to the
      // expanded state do not change it.
      if (_collapsedImg == null)
      {
         _collapsedImg = _getCustomIcon();

         // The static fallback image is loaded once and shared by all branch items, resolved
         // relative to the tree's class, so getTree must be non-null here.
         if (_collapsedImg == null)
         {
            // No custom icon has been defined, so fall back on the default.

            if (_defaultCollapsedImg == null)
               _defaultCollapsedImg = ImageLoader.loadImage(getTree().getClass(),
                                                            "images/closedbook.gif");
            _collapsedImg = _defaultCollapsedImg;
         }
      }

      return _collapsedImg;
   }

   protected Image getExpandedIcon()
   {
      if (_expandedImg == null)
      {
         _expandedImg = _getCustomIcon();

         if (_expandedImg == null)
         {
            // No custom icon has been defined, so fall back on the default.

            if (_defaultExpandedImg == null)
               _defaultExpandedImg = ImageLoader.loadImage(getTree().getClass(),
                                                           "images/openbook.gif");
            _expandedImg = _defaultExpandedImg;
         }
      }

      return _expandedImg;
   }

   public Image getIcon()
   {
      Image img = null;

      // Chooses between the two cached icons by the current expanded state.
      if (isExpanded())
         img = getExpandedIcon();
      else
         img = getCollapsedIcon();

      return img;
   }

   public DTreeItemFactory getItemFactory()
   {
      return TOCItemFactory.getInstance();
   }

   public String getLabel()
   {
      String label = null;
      Topic topic = getTopic();
      if (topic != null)
         label = topic.getLabel();

      return label;
   }

   public Topic getTopic()
   {
      return getTopicTreeNode().getTopic();
   }

   public TopicTreeNode getTopicTreeNode()
   {
      // The node is not stored; each call looks it up as the parent's data at this item's index,
      // so it follows the parent data source.
      return (TopicTreeNode)getDeferringParent().getChildData(getIndex());
   }

}
