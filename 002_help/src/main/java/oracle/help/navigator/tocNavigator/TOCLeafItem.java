/*
 * Shows a table-of-contents leaf in a tree: its topic comes from the parent's data at this item's
 * index, its icon is the topic's default icon or a shared file image, and a popup-trigger mouse
 * event becomes a popup request on the owning TOCTree.
 */
package oracle.help.navigator.tocNavigator;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;

import oracle.ewt.dTree.DTreeDeferredChild;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.ImageLoader;

public class TOCLeafItem extends DTreeDeferredChild implements TOCItem
{
   private Image _leafImg = null;

   private static Image _defaultLeafImg = null;

   public TOCLeafItem()
   {
   }

   public Image getIcon()
   {
      // Cached after the first call; a null topic icon falls back to a static file image loaded
      // once for all leaf items.
      if (_leafImg == null)
      {
         _leafImg = getTopic().getDefaultIcon();

         if (_leafImg == null)
         {
            // No custom icon has been defined, so fall back on the default.

            if (_defaultLeafImg == null)
               _defaultLeafImg = ImageLoader.loadImage(getTree().getClass(),
                                                            "images/file.gif");
            _leafImg = _defaultLeafImg;
         }
      }

      return _leafImg;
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
      Topic topic = null;
      TopicTreeNode topicNode = getTopicTreeNode();
      if (topicNode != null)
         topic = topicNode.getTopic();

      return topic;
   }

   public TopicTreeNode getTopicTreeNode()
   {
      TopicTreeNode node = null;
      // Unlike the branch item, a missing deferring parent yields a null node rather than failing.
      DTreeDeferringParent defParent = getDeferringParent();
      if (defParent != null)
         node = (TopicTreeNode)defParent.getChildData(getIndex());

      return node;
   }

   public void processMouseEvent(MouseEvent e)
   {
      if (e.isPopupTrigger())
      {
         TOCTree tree = (TOCTree)getTree();
         // Offsets the event point by the item's own position to give the location sent with the
         // popup request; other events go to the default handling.
         Point screenLoc = new Point(getX() + e.getX(), getY() + e.getY());

         tree.firePopupRequested(new TOCPopupEvent(this, 2000,
                                                   getTopic(), screenLoc));
      }
      else
         super.processMouseEvent(e);
   }

}
