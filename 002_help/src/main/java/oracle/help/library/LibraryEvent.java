package oracle.help.library;

import java.awt.AWTEvent;

/**
 * Tells LibraryListeners that a Book was added to (id 2001) or removed from
 * (id 2002) a Library.
 */
public class LibraryEvent extends AWTEvent
{
  public LibraryEvent(Library source, int id, Book book)
  {
    // The Library is the source, and the id tells added (2001) from removed (2002).
    super(source, id);
    _book = book;
  }

  public Book getBook()
  {
    return _book;
  }

  private Book _book;
}
