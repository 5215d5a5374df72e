package oracle.help.common;

import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import oracle.help.library.Book;

/**
 * This class represents the topic tree of a book.
 */
public class TopicTree
{
   private String _basePath;
   private Book _book;
   private TopicTreeNode _root;
   private Hashtable _urlTable;

   /**
    * Create a new topic tree, providing the book that is its context and
    * a base path.
    */
   public TopicTree(Book book, String basePath)
   {
      _book = book;
      _basePath = basePath;

      // The root has no topic, so it adds nothing to the URL table or to subtree topic lists.
      _root = new TopicTreeNode(null, null); // root node is just a container
   }

   /**
    * Walks the subtree depth first and files each node under its target URL, so one URL can map to
    * several nodes in tree order.
    */
   private void _buildTableForNode(TopicTreeNode startNode)
   {
      int i;

      Vector children;

      Topic topic;  // current topic

      topic = startNode.getTopic();
      if (topic != null)
      {
         Target tt = topic.getTarget();

         if (tt != null)
         {
            URL url;

            // A target whose URL cannot be resolved is skipped rather than aborting the whole
            // table build.
            try
            {
               url = tt.getURL();
            }
            catch (Exception e)
            {
               url = null;
            }

            if (url != null)
            {
               Vector currentList;

               if (_urlTable.containsKey(url))
                  currentList = (Vector)_urlTable.get(url);
               else
               {
                  currentList = new Vector();
                  _urlTable.put(url, currentList);
               }

               currentList.addElement(startNode);
            }
         }
      }

      if ((children = startNode.getChildren()) != null)
      {
         for (i = 0; i < children.size(); i++)
            _buildTableForNode((TopicTreeNode)children.elementAt(i));
      }
   }

   /**
    * Return the Vector of TopicTreeNode objects whose topics target the
    * specified URL, or null if there are none.  The URL table is built
    * on the first call.
    */
   public synchronized Vector findNodesForURL(URL url)
   {
      Vector nodeList = null;

      // The table is built once; nodes added to the tree afterwards are never indexed.
      if (_urlTable == null)
      {
         _urlTable = new Hashtable();
         if (_root != null)
            _buildTableForNode(_root);
      }

      // A null URL returns null without touching the table, since Hashtable rejects null keys.
      if (url != null)
         nodeList = (Vector)_urlTable.get(url);

      return nodeList;
   }

   /**
    * @return the root node of the TopicTree
    */
   public TopicTreeNode getRoot()
   {
      return _root;
   }
}
