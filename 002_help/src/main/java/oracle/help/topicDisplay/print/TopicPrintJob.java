/*
 * Declares how to print one Topic or a list of Topics.
 */
package oracle.help.topicDisplay.print;

import oracle.help.common.Topic;

/**
 * Prints Topics.
 */
public interface TopicPrintJob
{
   public void printTopic(Topic topic);

   public void printTopics(Topic[] topicList);
}
