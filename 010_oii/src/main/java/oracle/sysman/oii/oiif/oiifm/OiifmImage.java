package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Loads the installer's images by id from the class path:
 * /oracle/sysman/oii/oiif/images/&lt;prefix&gt;&lt;id&gt;.gif, for instance Oiir2300.gif.
 */
public class OiifmImage
{
    private static final String IMAGE_DIR = "/oracle/sysman/oii/oiif/images/";

    private Component m_component;
    private String    m_prefix;

    /**
     * @param component the component the images are drawn on (may be null)
     * @param prefix    the name of the image set
     */
    public OiifmImage(Component component, String prefix)
    {
        m_component = component;
        m_prefix = prefix;
    }

    /**
     * @return the loaded image, or null if there is no image with this id
     */
    public Image getImage(String id)
    {
        // The leading '/' resolves the path from the class path root. For example, prefix "Oiir"
        // and id "2300" give /oracle/sysman/oii/oiif/images/Oiir2300.gif.
        URL url = OiifmImage.class.getResource(IMAGE_DIR + m_prefix + id + ".gif");
        if (url == null)
            return null;

        Image image = Toolkit.getDefaultToolkit().getImage(url);
        // MediaTracker needs a component, so a throwaway Canvas is used when none was given.
        MediaTracker tracker = new MediaTracker(m_component != null ? m_component : new java.awt.Canvas());
        tracker.addImage(image, 0);
        try
        {
            // Blocks until the image is loaded, so callers can read its size at once. On
            // interrupt, the image is returned as it stands.
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
        }
        return image;
    }
}
