package oracle.help.topicDisplay;

import java.net.URL;

import oracle.ewt.lwAWT.LWContainer;
import oracle.help.common.Topic;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * This is an interface that talks back to a display.  Implementers
 * usually make some component that is capable of displaying a Topic
 * (e.g. a Browser, TextArea, etc.).
 */
public interface TopicDisplay {

  /**
   * Adds a DisplayListener to this class
   */
  public void addDisplayListener(TopicDisplayListener listener);

  /**
   * Displays the Topic.  This requires that the Topic have a valid Target
   * set.
   *
   * @param topic  the topic to display.
   * @exception TopicDisplayException  if the Topic is malformed (e.g. has no target)
   */
  public void displayTopic(Topic topic) throws TopicDisplayException;

  /**
   * Disposes this component.
   */
  public void dispose();

  /**
   * Returns the current URL
   */
  public URL getCurrentURL();

  /**
   * Returns the container that actually handles the display
   */
  public LWContainer getDisplayContainer();

  /**
   * Returns the TopicPrintJob to print this Component.
   */
  public TopicPrintJob getTopicPrintJob();

  /**
   * Removes a DisplayListener from this class
   */
  public void removeDisplayListener(TopicDisplayListener listener);

  /**
   * Runs the Find Dialog
   */
  public void runFindDialog();
}
