/*
 * Contract for the window handling that Help delegates to; Help builds one implementation at
 * construction and routes topic display, showing, hiding and disposal through it.
 */
package oracle.help;

import java.awt.Dimension;
import java.awt.Point;

import oracle.help.common.Topic;
import oracle.help.topicDisplay.TopicDisplayException;

public interface WindowManager {
  /**
   * Help passes null location and size when the caller gives none.
   */
  public void displayTopic(Topic topic, boolean newWindow,
                           Point windowLocation,
                           Dimension windowSize) throws TopicDisplayException;
  public void dispose();
  public void hideAllWindows();
  public void hideNavigatorWindow();
  public boolean isNewWindowSupported();
  public boolean isPrintingSupported();
  public void printTopics(Topic[] topics);
  public void showNavigatorWindow();
}
