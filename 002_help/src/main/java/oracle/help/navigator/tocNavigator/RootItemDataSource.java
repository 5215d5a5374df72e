package oracle.help.navigator.tocNavigator;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 * Returns TOC nodes as the root item for a TOC.  This object does intelligent merging of
 * nodes for multiple TOC views.  Although all nodes are accessible, the same object is
 * returned by calls to getData() for separate nodes that are representing TOC items that
 * exist in multiple views.  Since associated uses are DTree's, which only operate
 * with branch nodes 1 level deep, you cannot practically call this for nodes other than
 * the top level nodes.
 */

public class RootItemDataSource implements OneDDataSource
{
   private Vector _topLevelNodeInfos;
   private Vector _tocViews = new Vector();
   private ListenerManager _listeners = new ListenerManager();

   /**
    * Constructs a data source for the given TOC views.
    */

   public RootItemDataSource(View views[])
   {
      _topLevelNodeInfos = new Vector();

      if (views != null)
      {
         for (int i = 0; i < views.length; i++)
         {
            View view = views[i];
            // A view is only recorded if its data could be read, so a view that failed to load
            // can be offered again later; one whose nodes all merged into existing entries is
            // recorded too.
            if (!_tocViews.contains(view))
            {
               Vector infos = _createNodeInfos(view);
               if ((infos.size() > 0) || (_getTopicTree(view) != null))
               {
                  _tocViews.addElement(view);
                  for (int j = 0; j < infos.size(); j++)
                     _topLevelNodeInfos.addElement(infos.elementAt(j));
               }
            }
         }
      }
   }

   /**
    * Tree distance via shared ancestors: with A/B/C and A/B/D, the chains are 3 and 3 long, 2 are
    * shared, giving 3 + 3 - 4 = 2. A null node counts as distance 0.
    */
   private int _calculateDistance(TopicTreeNode nd1, TopicTreeNode nd2)
   {
      if ((nd1 == null) || (nd2 == null))
         return 0;

      Vector ancestors1 = new Vector();
      Vector ancestors2 = new Vector();
      Vector eqas = new Vector();

      TopicTreeNode current = nd1;
      while (current != null)
      {
         ancestors1.addElement(current);
         current = current.getParent();
      }

      current = nd2;
      while (current != null)
      {
         ancestors2.addElement(current);
         current = current.getParent();
      }

      for (int i = 0; i < ancestors1.size(); i++)
      {
         current = (TopicTreeNode)ancestors1.elementAt(i);
         if (ancestors2.contains(current))
            eqas.addElement(current);
      }

      // Unrelated nodes with no common ancestor yield the sum of both chain lengths.
      return (ancestors1.size() + ancestors2.size() - 2 * eqas.size());
   }

   private Vector _createNodeInfos(View view)
   {
      Vector infos = new Vector();

      TopicTree tree = _getTopicTree(view);
      if (tree != null)
      {
         TopicTreeNode root_override = null;
         // With a title, all top level nodes are gathered under one synthetic node named after the
         // view instead of appearing separately.
         if (view.getTitle() != null)
         {
            SimpleTopic topic = new SimpleTopic(view.getTitle(),
                                                null,
                                                view.getBook(),
                                                view.getTitleImage(),
                                                null);
            root_override = new TopicTreeNode(topic);
         }

         // Add the nodes for the top level of the tree.

         Vector children = tree.getRoot().getChildren();
         if (children != null)
         {
            for (int i = 0; i < children.size(); i++)
            {
               TopicTreeNode node = (TopicTreeNode)children.elementAt(i);
               // Nodes move under the override node here, so they are not merged individually.
               if (root_override != null)
                  root_override.addChild(node);
               else
               {
                  NodeInfo info = new NodeInfo(node, view);
                  // Merging is tried against nodes already registered, not against nodes from the
                  // same call that are still in infos.
                  if (!_tryToMergeNodeInfo(info))
                     infos.addElement(info);
               }
            }
         }

         if (root_override != null)
         {
            NodeInfo  info = new NodeInfo(root_override, view);
            if (!_tryToMergeNodeInfo(info))
               infos.addElement(info);
         }
      }

      return infos;
   }

   private void _fireDataSourceEvent(OneDDataSourceEvent e)
   {
      Enumeration listeners = _listeners.getListeners();
      if (listeners != null)
      {
         while (listeners.hasMoreElements())
         {
            OneDDataSourceListener listener = (OneDDataSourceListener)listeners.nextElement();
            // Any other id invalidates items.
            if (e.getID() == OneDDataSourceEvent.ITEMS_ADDED)
               listener.itemsAdded(e);
            else if (e.getID() == OneDDataSourceEvent.ITEMS_REMOVED)
               listener.itemsRemoved(e);
            else
               listener.invalidateItems(e);
         }
      }
   }

   private TopicTree _getTopicTree(View view)
   {
      TopicTree tree = null;
      if (view != null)
      {
         try
         {
            tree = (TopicTree)view.getViewData();
            // Called with null only to prepare the tree for later URL lookups; a failure here
            // marks the view as unusable.
            tree.findNodesForURL(null);  // Just initializes info needed for finding nodes
         }
         catch (Exception e)
         {
            System.err.println("View passed to RootItemDataSource does not contain data in TopicTree format.");
            e.printStackTrace();
            tree = null;
         }
      }

      return tree;
   }

   private boolean _tryToMergeNodeInfo(NodeInfo info)
   {
      Topic topic = info.node.getTopic();
      // Only branch nodes without a target of their own merge, and they merge by matching label
      // with any existing branch.
      if ((topic != null) && !topic.hasTarget() && info.node.isBranch())
      {
         for (int i = 0; i < _topLevelNodeInfos.size(); i++)
         {
            NodeInfo oinfo = (NodeInfo)_topLevelNodeInfos.elementAt(i);
            Topic otopic = oinfo.node.getTopic();
            if ((otopic != null) && oinfo.node.isBranch() && (otopic.getLabel().equals(topic.getLabel())))
            {
               oinfo.setMerged(true);
               // The first merge wraps the existing node, keeping its view's children as the first
               // range.
               if (!(oinfo.node instanceof MergingTopLevelNode))
                  oinfo.node = new MergingTopLevelNode(oinfo.view, oinfo.node);

               ((MergingTopLevelNode)oinfo.node).addTopLevelNode(info.view, info.node);

               // Replacing the entry is reported as a removal then an insertion at the same index,
               // so listeners rebuild the item.
               _topLevelNodeInfos.removeElementAt(i);
               _fireDataSourceEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_REMOVED, i, 1));
               _topLevelNodeInfos.insertElementAt(oinfo, i);
               _fireDataSourceEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_ADDED, i, 1));

               return true;
            }
         }
      }

      return false;
   }

   /**
    * Adds a listener for changes to this data source.
    */

   public void addDataSourceListener(OneDDataSourceListener listener)
   {
      if (listener != null)
         _listeners.addListener(listener);
   }

   /**
    * Adds a new TOC view to this collection of data.
    */

   public void addTOCView(View view)
   {
      if (!_tocViews.contains(view))
      {
         Vector infos = _createNodeInfos(view);

         // Unlike the constructor, the view is recorded even if it adds no nodes.
         _tocViews.addElement(view);
         if (infos.size() > 0)
         {
            for (int i = 0; i < infos.size(); i++)
            {
               _topLevelNodeInfos.addElement(infos.elementAt(i));
               // One add event per node, each at the index it was just appended to.
               _fireDataSourceEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_ADDED,
                                                            _topLevelNodeInfos.size() - 1, 1));
            }
         }
      }
   }

   /**
    * Given a URL, returns the best matching node in this object.  "Best" is arbitrary
    * in this implementation and is defined as the node closest in the tree to the supplied
    * node.
    */

   public TopicTreeNode findClosestMatchingNode(TopicTreeNode nd, URL url)
   {
      TopicTreeNode nd_result = null;
      // Ties keep the first node found, in view order.
      int min_distance = Integer.MAX_VALUE;

      if (url != null)
      {
         for (int i = 0; i < _tocViews.size(); i++)
         {
            TopicTree tree = _getTopicTree((View)_tocViews.elementAt(i));
            if (tree != null)
            {
               Vector nodes = tree.findNodesForURL(url);
               if (nodes != null)
               {
                  for (int j = 0; j < nodes.size(); j++)
                  {
                     TopicTreeNode nd_new = (TopicTreeNode)nodes.elementAt(j);
                     int new_distance = _calculateDistance(nd, nd_new);
                     if (new_distance < min_distance)
                     {
                        min_distance = new_distance;
                        nd_result = nd_new;
                     }
                  }
               }
            }
         }
      }

      return nd_result;
   }

   /**
    * Returns the data at the given index.  In this implementation, data is
    * returned as a TopicTreeNode.
    */

   public Object getData(int index)
   {
      TopicTreeNode node = null;
      // Out of range high indexes return null; negative ones are not guarded.
      if (index < _topLevelNodeInfos.size())
         node = ((NodeInfo)_topLevelNodeInfos.elementAt(index)).node;

      return node;
   }

   /**
    * Returns a count of the items in the data set.
    */

   public int getItemCount()
   {
      return _topLevelNodeInfos.size();
   }

   /**
    * Removes a listener for changes to this data source.
    */

   public void removeDataSourceListener(OneDDataSourceListener listener)
   {
      if (listener != null)
         _listeners.removeListener(listener);
   }

   /**
    * Remove a TOC view from this collection of data.
    */

   public void removeTOCView(View view)
   {
      if (_tocViews.contains(view))
      {
         _tocViews.removeElement(view);

         // Iterates from the end so removals do not shift unvisited entries.
         for (int i = _topLevelNodeInfos.size() - 1; i >= 0; i--)
         {
            NodeInfo info = (NodeInfo)_topLevelNodeInfos.elementAt(i);

            // A merged entry is checked against every removed view because it may hold children
            // from several; it is kept only while it still has children.
            if (info.isMerged)
            {
               if (info.node instanceof MergingTopLevelNode)
               {
                  MergingTopLevelNode node = (MergingTopLevelNode)info.node;
                  node.removeNodesFromView(view);

                  _topLevelNodeInfos.removeElementAt(i);
                  _fireDataSourceEvent(new OneDDataSourceEvent(this,
                                                               2002,
                                                               i, 1));

                  if (node.getNumChildren() > 0)
                  {
                     // The same NodeInfo is reinserted, so its merged flag and owning view stay as
                     // before.
                     _topLevelNodeInfos.insertElementAt(info, i);
                     _fireDataSourceEvent(new OneDDataSourceEvent(this,
                                          2001, i, 1));
                  }
               }
            }
            else if (info.view == view)
            {
               _topLevelNodeInfos.removeElementAt(i);
               _fireDataSourceEvent(new OneDDataSourceEvent(this,
                                                            2002,
                                                            i, 1));
            }
         }
      }
   }

   /**
    * Does nothing.
    */

   public void setData(int index, Object data)
   {
   }

   private class NodeInfo
   {
      public boolean  isMerged = false;
      public View  view  = null;
      public TopicTreeNode node  = null;

      public NodeInfo(TopicTreeNode node, View view)
      {
         this.node  = node;
         this.view  = view;
      }

      public void setMerged(boolean isMerged)
      {
         this.isMerged = isMerged;
      }

   }

}
