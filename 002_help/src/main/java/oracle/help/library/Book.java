/*
 * Read-only contract for one help book: its views, window types, associative links and title, plus
 * mappings from topic IDs to URLs and from URLs to window type names.
 */
package oracle.help.library;

import java.net.URL;

import oracle.help.common.AssociativeLink;
import oracle.help.common.View;
import oracle.help.common.WindowType;

public interface Book
{
  public View[]           getAllViews();
  public AssociativeLink[] getAssociativeLinks();
  public String           getBookTitle();
  public View[]           getViewsByType(String viewtype);
  public WindowType[]      getWindowTypes();
  public URL              mapIDToURL(String id);
  public String           mapURLToWindowTypeName(URL url);
}
