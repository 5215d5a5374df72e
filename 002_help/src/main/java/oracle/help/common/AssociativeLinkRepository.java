/*
 * Indexes associative links by their link ID so a link can be found by ID, and adds or removes
 * every link a book reports in one call.
 */
package oracle.help.common;

import java.util.Hashtable;

import oracle.help.library.Book;

public class AssociativeLinkRepository
{
   private Hashtable _linkTable = new Hashtable();

   public void addLink(AssociativeLink link)
   {
      // A later link with the same ID replaces the earlier one in the table.
      if (link != null)
         _linkTable.put(link.getLinkID(), link);
   }

   public void addLinksInBook(Book b)
   {
      AssociativeLink[] links = b.getAssociativeLinks();
      if (links != null)
      {
         for (int i = 0; i < links.length; i++)
            addLink(links[i]);
      }
   }

   public AssociativeLink getLink(String id)
   {
      return (AssociativeLink)_linkTable.get(id);
   }

   public void removeLink(AssociativeLink link)
   {
      // Removal goes by ID only, so this drops whatever link is stored under that ID, even if it
      // is a different object.
      if (link != null)
         _linkTable.remove(link.getLinkID());
   }

   public void removeLinksInBook(Book b)
   {
      AssociativeLink[] links = b.getAssociativeLinks();
      if (links != null)
      {
         for (int i = 0; i < links.length; i++)
            removeLink(links[i]);
      }
   }
}
