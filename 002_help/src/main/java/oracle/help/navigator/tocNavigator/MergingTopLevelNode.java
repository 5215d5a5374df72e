package oracle.help.navigator.tocNavigator;

import java.util.Vector;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 * A special node that can merge top level nodes from multiple views (operates like one node).
 */

public class MergingTopLevelNode extends TopicTreeNode
{
   private Vector _rangeInfos = new Vector(2);

   /**
    * Constructor.  Parameters are the node to copy, and a
    * view associated with the node to copy.
    */

   public MergingTopLevelNode(View v, TopicTreeNode node)
   {
      super(node.getTopic(), node.getParent());
      addTopLevelNode(v, node);
   }

   /**
    * Adds a new top level node to this object.
    */

   public void addTopLevelNode(View v, TopicTreeNode node)
   {
      // Children appended below land after the existing ones starting at this index.
      int count = getNumChildren();

      Vector children = node.getChildren();
      if (children != null)
      {
         int num_children = children.size();
         if (num_children > 0)
         {
            for (int i = 0; i < num_children; i++)
               addChild((TopicTreeNode)children.elementAt(i));

            // The range starts at index count, the old child count, so first is the first node
            // appended from this view; removal later locates the range by this node.
            RangeInfo rinfo = new RangeInfo(v, node, getChildByIndex(count), num_children);
            _rangeInfos.addElement(rinfo);
         }
      }
   }

   /**
    * Re-adds nodes from this node back to the original parent, for the specified view.
    */

   public void removeNodesFromView(View v)
   {
      // Walks backwards so removing an entry at i does not shift entries still to be visited.
      for (int i = _rangeInfos.size() - 1; i >= 0; i--)
      {
         RangeInfo rinfo = (RangeInfo)_rangeInfos.elementAt(i);

         // Transfer the nodes back to the original node.

         if (rinfo.view == v)
         {
            Vector children = getChildren();
   
            // If the first node is no longer among the children the range is dropped without
            // moving anything back.
            int findex = children.indexOf(rinfo.first);
            if (findex != -1)
            {
               // The original node's children are replaced, not appended to, so it ends up holding
               // exactly this range again.
               rinfo.orig.clearChildren();
               for (int j = 0; j < rinfo.count; j++)
               {
                  // Always reads at findex because each removal shifts the next node of the range
                  // into that slot; this assumes the range's nodes are still contiguous.
                  TopicTreeNode nd = (TopicTreeNode)children.elementAt(findex);
                  rinfo.orig.addChild(nd);
                  children.removeElementAt(findex); 
               }
            }
   
            _rangeInfos.removeElementAt(i);
         }
      }
   }

   /**
    * Sets client data and also sets it for any child nodes that were added from other
    * views.
    */

   public void setClientData(Object data)
   {
      super.setClientData(data);
      // Propagates to each original node so items created for any merged view resolve to the same
      // client data.
      for (int i = _rangeInfos.size() - 1; i >= 0; i--)
      {
         RangeInfo rinfo = (RangeInfo)_rangeInfos.elementAt(i);
         if (rinfo.orig != null)
            rinfo.orig.setClientData(data);
      }
   }

   /**
    * Records which contiguous run of this node's children came from which view and original node,
    * so they can be handed back.
    */
   private class RangeInfo
   {
      public View  view  = null;
      public TopicTreeNode orig  = null;
      public TopicTreeNode first = null;
      public int   count = 0;

      public RangeInfo(View v, TopicTreeNode orig, TopicTreeNode first, int count)
      {
         view = v;
         this.first = first;
         this.orig  = orig;
         this.count = count;
      }
   }

}
