package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.util.Canonicalizer;

/**
 * A Target given as a URL string; a relative string is resolved against the
 * base path of the owning View.
 */
public class SimpleURLTarget implements Target
{
   /**
    * Create a new SimpleURLTarget.
    * @param view the view whose base path resolves a relative url; may be null
    * @param url the absolute or relative url
    */
   public SimpleURLTarget(View view, String url)
   {
      _view = view;
      _url = url;
   }

   public URL getURL() throws MalformedURLException
   {
      // With no view the base stays null, and the url is passed on as given.
      String base = null;

      if (_view != null)
         base = _view.getBasePath();

      // A relative url joins the view's base path, e.g. "a.html" on "file:/docs/help" gives
      // "file:/docs/help/a.html"; an absolute url is kept as it is.
      return Canonicalizer.getAbsoluteURL(base, _url);
   }

   public String toString()
   {
      return _url;
   }

   private View _view;
   private String _url;
}
