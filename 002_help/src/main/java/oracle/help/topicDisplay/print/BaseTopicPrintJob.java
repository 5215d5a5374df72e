package oracle.help.topicDisplay.print;

import oracle.help.common.Topic;

/**
 *
 * Base implementation of TopicPrintJob.
 * Printing is done on a separate thread
 * so the caller is not blocked.
 */
public abstract class BaseTopicPrintJob implements TopicPrintJob {

   private static String PRINT_THREAD_NAME = "Help Topic PrintJob";
   private Thread _printThread = null;


   public BaseTopicPrintJob() {
      super();
   }


   /**
    * This method is called to print a single topic. It is invoked on
    * the print thread started by printTopic().
    *
    * @param topic  The topic to be printed.
    */
   protected abstract void printTopicImpl(Topic topic);


   /**
    * This method is called to print a topic. It starts a print thread
    * that calls printTopicImpl(). Does nothing if the topic is null.
    *
    * @param topic  The topic to be printed.
    */
   public void printTopic(Topic topic) {
      if (topic!=null) {
         // Each call starts a new thread and overwrites this field, so only the latest thread is
         // held; earlier jobs keep running and calls are not serialized.
         _printThread = new Thread(new PrintingThread(topic, null), PRINT_THREAD_NAME);
         _printThread.start();
      }
   }


   /**
    * This method is called to print a set of topics. It is invoked on
    * the print thread started by printTopics().
    *
    * @param topicList  The topics to be printed.
    */
   protected abstract void printTopicsImpl(Topic[] topicList);

   /**
    * This method is called to print a set of topics. It starts a print thread
    * that calls printTopicsImpl(). Does nothing if the array is null or empty.
    *
    * @param topicList  The topics to be printed.
    */
   public void printTopics(Topic[] topicList) {
      if (topicList!=null && topicList.length>0) {
         _printThread = new Thread(new PrintingThread(null, topicList), PRINT_THREAD_NAME);
         _printThread.start();
      }
   }


   /**
    * Inner class so run() can call the abstract print methods of the enclosing job.
    */
   private class PrintingThread implements Runnable {

      private Topic _topic;
      private Topic[] _topics;


      public PrintingThread(Topic topic, Topic[] topics) {
         _topic = topic;
         _topics = topics;
      }

      public void run() {
         // Exactly one of the two fields is non-null, so the single topic takes precedence and the
         // list is used otherwise.
         if (_topic!=null)
            printTopicImpl(_topic);
         else if (_topics!=null)
            printTopicsImpl(_topics);
      }

   }

}
