package oracle.help.topicDisplay;

/**
 * Reports a Topic that cannot be displayed.  Unchecked, as it is thrown from
 * listener methods.
 */
public class TopicDisplayException extends RuntimeException
{
  /**
   * Thrown, for example, when a topic id is not mapped, and callers need not declare it.
   */
  public TopicDisplayException(String message)
  {
    super(message);
  }
}
