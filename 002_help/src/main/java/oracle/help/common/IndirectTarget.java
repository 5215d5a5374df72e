package oracle.help.common;

import java.net.URL;

import oracle.help.library.Book;

/**
 * A Target given as a map id, resolved through the map of its Book.
 */
public class IndirectTarget implements Target
{
   /**
    * Create a new IndirectTarget.
    * @param book the book whose map holds the id
    * @param id the map id
    */
   public IndirectTarget(Book book, String id)
   {
      _book = book;
      _id = id;
   }

   /**
    * @return the url the book maps the id to, or null if the id is not mapped
    */
   public URL getURL()
   {
      // Without a book there is no map to look the id up in, so the target resolves to null
      // instead of failing.
      if (_book == null)
         return null;

      return _book.mapIDToURL(_id);
   }

   public String toString()
   {
      return _id;
   }

   private Book _book;
   private String _id;
}
