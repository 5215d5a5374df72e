/*
 * Sends Topics to an HTMLBrowser for printing. Each Topic is first turned into the URL its Target
 * gives, and the browser then prints those URLs.
 */
package oracle.help.topicDisplay.print;

import java.net.URL;
import java.util.Vector;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;

/**
 * Prints Topics through the HTMLBrowser that displays them.
 */
public class BrowserPrintJob extends BaseTopicPrintJob {

   private HTMLBrowser _browser;


   public BrowserPrintJob(HTMLBrowser browser) {
      super();
      _browser = browser;
   }


   protected void printTopicImpl(Topic topic) {
      URL url = _getURL(topic);

      if (url!=null)
         _browser.printURL(url);
   }


   protected void printTopicsImpl(Topic[] topicList) {
      Vector urls = new Vector();

      for (int i=0; i<topicList.length; i++) {
         URL url = _getURL(topicList[i]);
         if (url!=null)
            urls.addElement(url);
      }
      // Topics that give no URL are dropped, so an empty list, or one where every topic is
      // dropped, makes no print call.
      if (urls.size()>0) {
         URL[] urlArray = new URL[urls.size()];
         urls.copyInto(urlArray);
         _browser.printURLs(urlArray);
      }
   }


   /**
    * Topics without a target, or whose target gives no URL, are skipped.
    */
   private URL _getURL(Topic topic) {
      // A failure while resolving a target is printed and treated as no URL, so one bad topic does
      // not stop a batch.
      try {
         if (topic!=null && topic.hasTarget())
            return topic.getTarget().getURL();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

}
