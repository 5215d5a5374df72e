/*
 * Pairs a topic ID and title with its book and keeps a package-private reference to the next item,
 * so items form a singly linked chain.
 */
package oracle.help.common;

import oracle.help.library.Book;

/**
 An item referencing a topic in a book, chained to the next item.
*/
public class LinkItem
{
   private String _topicTitle;
   private String _topicId;
   private Book _book;
   private LinkItem _next;

   /**
    * The next reference starts null, so a new item ends its chain until _setNextChild links it.
    */
   LinkItem(String topicId, String topicTitle, Book book)
   {
      _topicId = topicId;
      _topicTitle = topicTitle;
      _book = book;
   }

   LinkItem _getNextChild()
   {
      return _next;
   }

   void _setNextChild(LinkItem next)
   {
      _next = next;
   }

   public Book getBook()
   {
      return _book;
   }

   public String getId()
   {
      return _topicId;
   }

   public String getTitle()
   {
      return _topicTitle;
   }
}
