package oracle.help.common;

import java.util.Vector;

/**
 * This node represents a single topic in a TopicTree.
 */
public class TopicTreeNode
{
   /**
    * The parent of this node.
    */
   private TopicTreeNode _parent;

   /**
    * The vector of the children of this node.
    */
   private Vector _children;

   /**
    * The real topic.
    */
   private Topic _topic;

   /**
    * Any client data associated with this node.
    */
   private Object _clientData;

   /**
    * Create a new TopicTreeNode without a Topic and no parent.
    */
   public TopicTreeNode()
   {
      _parent = null;
      _topic = null;
      _children = null;
      _clientData = null;
   }

   /**
    * Create a new TopicTreeNode with the specified Topic and no parent.
    * @param topic The Topic
    */
   public TopicTreeNode(Topic topic)
   {
      _parent = null;
      _topic = topic;
      _children = null;
      _clientData = null;
   }

   /**
    * Create a new TopicTreeNode with the specified Topic and parent.
    * @param topic The Topic
    * @param parent The parent node
    */
   public TopicTreeNode(Topic topic, TopicTreeNode parent)
   {
      _parent = parent;
      _topic = topic;
      _children = null;
      _clientData = null;
   }

   /**
    * This helper recursive method is used to retrieve all the Topic objects
    * contained in the subtree (this node's children or this node only).
    * @param anchor node from which recursion starts
    * @param topics Vector of Topics
    */
   private void _recursiveTopicHelper(TopicTreeNode anchor, Vector topics)
   {
      if (anchor != null)
      {
         Topic currTopic = anchor.getTopic();
         if (currTopic != null)
            topics.addElement(currTopic);

         Vector children = anchor.getChildren();
         if (children != null)
         {
            for (int iter = 0; iter < children.size(); iter ++)
               _recursiveTopicHelper((TopicTreeNode)children.elementAt(iter),
                                     topics);
         }
      }
   }

   /**
    * Add a new leaf node with the specified Topic at the end of the list.
    * @param topic The Topic in the new TopicTreeNode object
    * @return the newly added Node
    */
   public TopicTreeNode addChild(Topic topic)
   {
      return addChild(new TopicTreeNode(topic));
   }

   /**
    * Add the specified node at the end of the list and make this node its
    * parent.
    * @param child node to be added
    * @return the newly added Node
    */
   public TopicTreeNode addChild(TopicTreeNode child)
   {
      // Only the child's parent link is updated; it is not removed from any previous parent's
      // children.
      child.setParent(this);

      if (_children == null)
         _children = new Vector(5);
      _children.addElement(child);

      return child;
   }

   /**
    * This method removes all the children of this node.
    */
   public void clearChildren()
   {
      // The vector is emptied but kept, so getChildren returns an empty vector rather than null
      // afterwards.
      if (_children != null)
         _children.removeAllElements();
   }

   /**
    * This method returns an array of all the topics in the subtree of this
    * node (which may include this node).
    * @return array of Topic objects in this node's subtree
    */
   public Topic[] getAllTopicsInSubTree()
   {
      Vector topics = new Vector();
      
      _recursiveTopicHelper(this, topics);

      Topic[] newArray = null;

      if (topics.size() > 0)
      {
         newArray = new Topic[topics.size()];
         topics.copyInto((Topic[])newArray);
      }
      
      return newArray;
   }

   /**
    * Retrieve the child at the specified index.  The indices are zero based,
    * and an exception is thrown if the index is invalid.
    * @param index the index of the desired node
    * @return the desired node
    */
   public TopicTreeNode getChildByIndex(int index) throws IndexOutOfBoundsException
   {
      Object node = null;

      // Only the upper bound is checked here; a negative index is left to Vector.elementAt to
      // reject.
      if (index < getNumChildren())
         node = _children.elementAt(index);
      else
         throw new IndexOutOfBoundsException("Child Index out of Bounds");

      return (TopicTreeNode)node;
   }

   /**
    * Retrieve the vector of children of this TopicTreeNode.  If there are no
    * children, the vector will be null.
    * @return child vector or null
    */
   public Vector getChildren()
   {
      return _children;
   }

   /**
    * Retrieve the data associated with this node.
    * @return the application-defined data associated with this node.
    */
   public Object getClientData()
   {
      return _clientData;
   }

   /**
    * Retrieve the number of children of this TopicTreeNode.
    * @return number of children
    */
   public final int getNumChildren()
   {
      if (_children == null)
         return 0;
      
      return _children.size();
   }

   /**
    * This method returns the parent of this node.
    * @return parent node
    */
   public TopicTreeNode getParent()
   {
      return _parent;
   }

   /**
    * This method returns the Topic associated with this node.
    * @return Topic object associated
    */
   public Topic getTopic()
   {
      return _topic;
   }

   /**
    * This method tests to see if the node is a branch (has children) or a
    * leaf (no children).
    * @return true if it is a branch node
    */
   public boolean isBranch()
   {
      boolean result = false;

      if (getNumChildren() > 0)
         result = true;

      return result;
   }

   /**
    * Associate data with this node.
    * @param data application-defined data to be associated with this node.
    */
   public void setClientData(Object data)
   {
      _clientData = data;
   }

   /**
    * Set the parent of this TopicTreeNode.
    * @param parent parent node
    */
   public void setParent(TopicTreeNode parent)
   {
      _parent = parent;
   }

   /**
    * Set the Topic associated with this node.
    * @param topic Topic to be associated with this node
    */
   public void setTopic(Topic topic)
   {
      _topic = topic;
   }
}
