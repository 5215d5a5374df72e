package oracle.help.library;

import java.util.EventListener;

/**
 * Listens for Books being added to or removed from a Library.
 */
public interface LibraryListener extends EventListener
{
  /**
   * Called for each Book added to or removed from the Library.
   */
  public void libraryChanged(LibraryEvent e);
}
