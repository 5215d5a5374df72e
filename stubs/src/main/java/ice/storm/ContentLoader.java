/*
 * Stand-in for the outside HTML renderer's ice.storm.ContentLoader (the renderer can't be had): the
 * location of content to render. The stand-in renders all content as HTML, so the content type is
 * not kept.
 */
package ice.storm;

import java.net.URL;

public class ContentLoader
{
  private final URL url;

  public ContentLoader(URL url, String contentType)
  {
    this.url = url;
  }

  URL getURL()
  {
    return url;
  }

  public String getLocation()
  {
    return (url == null) ? null : url.toString();
  }
}
