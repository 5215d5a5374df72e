package oracle.help.library.helpbook;

/**
 * Reports a HelpBook whose files cannot be found or read.
 */
public class HelpBookException extends Exception
{
  /**
   * Checked, unlike TopicDisplayException, so callers must catch or declare it.
   */
  public HelpBookException(String message)
  {
    super(message);
  }
}
