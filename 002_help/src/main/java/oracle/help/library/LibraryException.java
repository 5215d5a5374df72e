package oracle.help.library;

/**
 * Reports a Book that cannot be added to or removed from a Library.
 */
public class LibraryException extends Exception
{
  /**
   * Checked, so callers adding or removing Books must handle it.
   */
  public LibraryException(String message)
  {
    super(message);
  }
}
