package oracle.help.navigator.tocNavigator;

import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;

/**
 * An item of the contents tree.
 */
public interface TOCItem
{
   /**
    * Each item gives its Topic and the tree node that holds it.
    */
   public Topic getTopic();

   public TopicTreeNode getTopicTreeNode();
}
