/*
 * Keeps an identifier and the topics gathered under it, in the order they were added; null topics
 * are skipped when adding.
 */
package oracle.help.common;

import java.util.Vector;

public class AssociativeLink
{
   private String _linkId;
   private Vector _topics;

   public AssociativeLink(String linkId)
   {
      _linkId = linkId;
      _topics = new Vector();
   }

   public void addTopic(Topic t)
   {
      if (t != null)
         _topics.addElement(t);
   }

   public String getLinkID()
   {
      return _linkId;
   }

   public int getTopicCount()
   {
      return _topics.size();
   }

   public Topic[] getTopics()
   {
      Topic[] newArray = null;

      // When no topics were added, this returns null rather than an empty array.
      if (_topics.size() > 0)
      {
         newArray = new Topic[_topics.size()];
         _topics.copyInto((Topic[])newArray);
      }

      return newArray;
   }
}
