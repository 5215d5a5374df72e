package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The location a Topic, an image or a link points to.
 */
public interface Target
{
   /**
    * Returns the URL this target resolves to.
    * @return the URL, or null if it cannot be found
    * @exception MalformedURLException if the location does not form a URL
    */
   public URL getURL() throws MalformedURLException;
}
