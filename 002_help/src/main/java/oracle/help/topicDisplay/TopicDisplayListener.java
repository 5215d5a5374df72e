package oracle.help.topicDisplay;

import java.util.EventListener;

/**
 * Listens for changes of the Topic a TopicDisplay shows.
 */
public interface TopicDisplayListener extends EventListener
{
  /**
   * Called on each change of the Topic the display shows.
   */
  public void topicDisplayChanged(TopicDisplayEvent e);
}
