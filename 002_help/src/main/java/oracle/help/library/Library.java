package oracle.help.library;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.event.ListenerManager;
import oracle.help.common.AssociativeLink;
import oracle.help.common.AssociativeLinkRepository;
import oracle.help.common.View;
import oracle.help.common.WindowType;
import oracle.help.common.WindowTypeRepository;

/**
 * Holds books in the order they were added. Lookups ask each book in that order, and the first one
 * that answers wins.
 */
public class Library
{
  private Vector                _books             = new Vector();
  private ListenerManager       _listeners         = new ListenerManager();
  private WindowTypeRepository   _windowTypes       = new WindowTypeRepository();
  private AssociativeLinkRepository _associativeLinks = new AssociativeLinkRepository();

  /**
   * Collects views from every book, dropping duplicates by equals() and keeping the first one
   * found. Returns null rather than an empty array when nothing is found.
   */
  private View[] _createViewArray(boolean byType, String viewtype)
  {
    View[]   views  = null;
    // Holds the unique views in book order.
    Vector[] vecarr = new Vector[] {new Vector()};

    // If an exact match is required and viewtype is null, return null.
    if ((byType) && (viewtype == null))
    {
      return null;
    }

    Book   book;
    View[] viewarr;

    for (int i = 0; i < _books.size(); i++)
    {
      book = (Book) _books.elementAt(i);

      viewarr = null;
      if (byType)
      {
        viewarr = book.getViewsByType(viewtype);
      }
      else
      {
        viewarr = book.getAllViews();
      }

      if (viewarr != null)
      {
        // Maintain uniqueness
        for (int j = 0; j < viewarr.length; j++)
        {
          if (!vecarr[0].contains(viewarr[j]))
          {
            vecarr[0].addElement(viewarr[j]);
          }
        }
      }

      viewarr = null;
    }

    // Copy over the views into a View array
    if (vecarr[0].size() > 0)
    {
      views = new View[vecarr[0].size()];
      vecarr[0].copyInto(views);
    }

    return views;
  }

  private void _fireLibraryChanged(LibraryEvent libraryEvent)
  {
    LibraryListener l       = null;
    Enumeration     listeners = _listeners.getListeners();

    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        l = (LibraryListener) listeners.nextElement();
        l.libraryChanged(libraryEvent);
      }
    }
  }

  /**
   * Registers the book's window types and associative links, then notifies listeners with event id
   * 2001. Throws on a null book or one already added.
   */
  public void addBook(Book book) throws LibraryException 
  {
    if (book != null)
    {
      if (!_books.contains(book))
      {
        _books.addElement(book);
	_windowTypes.addWindowTypesInBook(book);
	_associativeLinks.addLinksInBook(book);
        _fireLibraryChanged(new LibraryEvent(this, 2001,
					     book));
      }
      else
      {
        throw new LibraryException("Library: Cannot add the same book twice.");
      }
    }
    else
    {
      throw new LibraryException("Library: Cannot add a NULL book");
    }
  }
  /**
   * Null listeners are ignored.
   */
  public void addLibraryListener(LibraryListener listener)
  {
     if (listener != null)
     {
       _listeners.addListener(listener);
     }
  }
  /**
   * Returns all of the views for all of the books in the Library.
   * @return the array of views or null if there are no books in the Library,
   * or none of the books have views.
   */
  public View[] getAllViews()
  {
    return _createViewArray(false, null);
  }
  /**
   * Returns the <code>AssociativeLink</code> with the name "name".
   * @param name name of associative link to find
   * @return the <code>AssociativeLink</code> with the name "name" or null if no
   * associative link is defined with the names "name".
   */
  public AssociativeLink getAssociativeLink(String name)
  {
    return (_associativeLinks.getLink(name));
  }
  public int getBookCount()
  {
    return _books.size();
  }

  /**
   * Returns all of the books in the Library.
   */
  public Book[] getBooks()
  {
    Book[] bookarr = null;

    if (_books.size() > 0)
    {
      bookarr = new Book[_books.size()];
      _books.copyInto(bookarr);
    }

    return bookarr;
  }

  /**
   * Returns the <code>WindowType</code> assigned to the Library for
   * content to get displayed when a window type isn't otherwise specified.
   * @return the default <code>WindowType</code> assigned to the Library.
   */
  public WindowType getDefaultWindowType()
  {
    return _windowTypes.getDefaultWindowType();
  }

  /**
   * Returns all of the views for all of the books in the Library where 
   * all of the views match the specified viewtype exactly.
   * @return the array of matching views or null if viewtype is null, there
   * are no books in the Library, or none of the books have views of the
   * specified viewtype.
   */
  public View[] getViewsByType(String viewtype)
  {
    if (viewtype == null)
      return null;
    else
      return _createViewArray(true, viewtype);
  }
  /**
   * Returns the named <code>WindowType</code> assigned to the Library or
   * <code>null</code> if there is no <code>WindowType</code> registered under
   * windowTypeName.
   * @param windowTypeName name of the window type to be found
   * @return the named <code>WindowType</code> or null if it does not exist in the
   * Library.
   */
  public WindowType getWindowType(String windowTypeName)
  {
    return _windowTypes.getWindowType(windowTypeName);
  }

  /**
   * Delegates label matches to the library's books in turn and
   * immediately returns the first successful match. No error is thrown if the label
   * is not mapped in any book; null is returned instead.
   */
  public URL mapIDToURL(String label)
  {
    URL  url    = null;
    Book book   = null;
    int  papers = 0;

    // Stops at the first non-null URL. Null entries in the book list are skipped.
    while (url == null && papers < _books.size())
    {
      book = (Book) _books.elementAt(papers);

      if (book != null)
      {
        url = book.mapIDToURL(label);
      }

      papers++;
    }

    return url;
  }
  /**
   * Given a URL, find the best <code>WindowType</code> in which to display it;
   * if no matching window type is present, return the library's default
   * <code>WindowType</code>.
   * @return the matching <code>WindowType</code>.
   */
  public WindowType mapURLToWindowType(URL url)
  {
    WindowType windowType = null;
    String     windowName = mapURLToWindowTypeName(url);

    if (windowName != null)
    {
      windowType = getWindowType(windowName);
    }

    // If no window type with the specified name exists or 
    // the window type name could not be retrieved, use the default
    if (windowType == null)
    {
      windowType = getDefaultWindowType();
    }

    return windowType;
  }
  /**
   * Returns the name of the preferred window type for the url.
   *
   */
  public String mapURLToWindowTypeName(URL url)
  {
    Book   book  = null;
    String wname = null;
    int  papers = 0;

    // Stops at the first book that names a window type, in the order the books were added.
    while (wname == null && papers < _books.size())
    {
      book = (Book) _books.elementAt(papers);

      if (book != null)
      {
        wname = book.mapURLToWindowTypeName(url);
      }

      papers++;
    }

    return wname;
  }
  /**
   * Unregisters the book's window types and links, then notifies listeners with event id 2002.
   * Throws on null or on a book not in the library.
   */
  public void removeBook(Book book) throws LibraryException
  {
    if (book != null)
    {
      if (_books.contains(book))
      {
        _books.removeElement(book);
	_windowTypes.removeWindowTypesInBook(book);
	_associativeLinks.removeLinksInBook(book);
        _fireLibraryChanged(new LibraryEvent(this, 2002,
					     book));
      }
      else
      {
        throw new LibraryException("Library: Attempted to remove a book not in the library.");
      }
    }
    else
    {
      throw new LibraryException("Library: Cannot remove a NULL book");
    }
  }
  public void removeLibraryListener(LibraryListener listener)
  {
     if (listener != null)
     {
       _listeners.removeListener(listener);
     }
  }
}
