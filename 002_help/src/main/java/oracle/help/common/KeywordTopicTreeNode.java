package oracle.help.common;

import java.util.Vector;

/**
* This class represents a keyword node in a topic tree.
*/
public class KeywordTopicTreeNode extends TopicTreeNode
{
   /**
    * The vector of the children of this node.
    */
   private Vector _entries = null;

   /**
    * Create a new KeywordTopicTreeNode.
    */
   public KeywordTopicTreeNode()
   {
      super();
   }

   /**
    * Create a new KeywordTopicTreeNode with the specified Topic and no parent.
    * @param topic The Topic
    */
   public KeywordTopicTreeNode(Topic topic)
   {
      super(topic);
   }

   /**
    * Create a new KeywordTopicTreeNode with the specified Topic and parent.
    * @param topic The Topic
    * @param parent The parent node
    */
   public KeywordTopicTreeNode(Topic topic, TopicTreeNode parent)
   {
      super(topic, parent);
   }

   /**
    * Add a new leaf node to the node at the end of the list.
    * @param node The node to be added
    * @return newly added Node
    */
   public KeywordTopicTreeNode addEntry(KeywordTopicTreeNode node)
   {
      // The parent is set before the vector exists, so a node is always linked to this node even
      // when it is the first child.
      node.setParent(this);

      // The vector is created lazily, so a childless node reports null from getEntries and zero
      // from getNumEntries.
      if (_entries == null)
         _entries = new Vector(5);
      _entries.addElement(node);

      return node;
   }

   /**
    * Add a new leaf node to the node at the end of the list.  Note:  This
    * method should only be used for leaf nodes since it will only generate
    * nodes that have Topics and no children.
    * @param topic The Topic in the new child
    * @return newly added Node
    */
   public KeywordTopicTreeNode addEntry(Topic topic)
   {
      return addEntry(new KeywordTopicTreeNode(topic));
   }

   /**
    * Retrieve the vector of children of this node.  If there are no
    * children, the vector will be null.
    * @return child vector or null
    */
   public Vector getEntries()
   {
      return _entries;
   }

   /**
    * Retrieve a particular child by its index.
    * @param index The zero based index of the child
    * @return the child
    * @exception IndexOutOfBoundsException if the index is invalid
    */
   public KeywordTopicTreeNode getEntryByIndex(int index) throws IndexOutOfBoundsException
   {
      Object result=null;

      // Only the upper bound is checked here; a negative index is left to Vector.elementAt to
      // reject.
      if (index < getNumEntries())
         result = _entries.elementAt(index);
      else
         throw new IndexOutOfBoundsException("Entry Index out of Bounds");

      return (KeywordTopicTreeNode)result;
   }

   /**
    * Retrieve the number of children of this node.
    * @return number of children
    */
   public final int getNumEntries()
   {
      if (_entries == null)
         return 0;
      
      return _entries.size();
   }   
   /**
    * This method removes all the children of this node.
    */
   public void removeAllEntries()
   {
      // The vector is emptied but kept, so getEntries returns an empty vector rather than null
      // afterwards.
      if (_entries != null)
         _entries.removeAllElements();
   }
}
