/*
 * Maps window-type names to window types and tracks one default type. A book's types can be added
 * or removed together. Adding a type flagged as default makes it the default.
 */
package oracle.help.common;

import java.util.Hashtable;

import oracle.help.library.Book;

public class WindowTypeRepository
{
   private Hashtable  _table;
   private WindowType _default;

   public WindowTypeRepository()
   {
      _table   = new Hashtable();
      // Until a default type is added, the default is a blank type with no book, so
      // getDefaultWindowType returns non-null from the start.
      _default = new WindowType(null);
   }

   public void addWindowType(WindowType windowType)
   {
      if (windowType != null)
      {
         // The name is the key, and Hashtable rejects a null key, so a type needs a name set
         // before it is added. A later type with the same name replaces the earlier one.
         _table.put(windowType.getName(), windowType);
         if (windowType.isDefault())
            _default = windowType;
      }
   }

   public void addWindowTypesInBook(Book book)
   {
      WindowType[] windowTypes = book.getWindowTypes();
      if (windowTypes != null)
      {
         for (int i = 0; i < windowTypes.length; i++)
            addWindowType(windowTypes[i]);
      }
   }

   public WindowType getDefaultWindowType()
   {
      return _default;
   }

   public WindowType getWindowType(String name)
   {
      return (WindowType)_table.get(name);
   }

   public void removeWindowType(WindowType windowType)
   {
      if ((windowType != null) &&
          (_table.contains(windowType)))
      {
         _table.remove(windowType.getName());
         if (windowType == _default)
            _default = null;
      }
   }

   public void removeWindowTypesInBook(Book book)
   {
      WindowType[] windowTypes = book.getWindowTypes();
      if (windowTypes != null)
      {
         for (int i = 0; i < windowTypes.length; i++)
            removeWindowType(windowTypes[i]);
      }
   }
}
