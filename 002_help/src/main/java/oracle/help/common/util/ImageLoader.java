/*
 * Loads images from URLs or class-relative resources and keeps them in a static cache keyed by the
 * URL string, so repeated requests return the same Image object. Each newly loaded image passes
 * through a transparency filter before it is cached. Failures yield null and are not cached, so a
 * later call tries again. The icon image is a separate static value with its own getter and
 * setter.
 */
package oracle.help.common.util;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.net.URL;
import java.util.Hashtable;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.graphics.TransparencyFilter;

/** 
  * An utility class used to load images.
  */
public class ImageLoader
{
    public static Image getIconImage()
    {
        return _iconImage;
    }

    public static Image loadImage(Class topClass, String name)
    {
        URL u = null;
        try
        {
            u = topClass.getResource(name);
        }
        catch(Exception ex)
        {
            // a failed lookup is treated as a missing resource
        }
        if (u!=null)
            return loadImage(u);
        else
            return null;
    }

    public static Image loadImage(URL url)
    {
        Image result = null;
        if (url!=null)
        {
            String s = url.toString();
            result = (Image)_imageCache.get(s);
            if (result==null)
            {
                try
                {
                    // the URL content may be either an ImageProducer or an Image
                    Object o = url.getContent();
                    if (o instanceof ImageProducer)
                    {
                        ImageProducer ii = (ImageProducer)o;
                        result = Toolkit.getDefaultToolkit().createImage(ii);
                    }
                    else if (o instanceof Image)
                        result = (Image)o;

                    if (result!=null)
                        ImageUtils.loadImage(result);
                }
                catch(Exception ex)
                {
                    // Any failure while fetching or decoding leaves result null, which skips both
                    // the filter and the cache.
                    result = null;
                }
                if (result!=null)
		{
		    // The filtered copy, not the raw image, is what gets cached and returned.
		    result = 
                        ImageUtils.createFilteredImage(
                            result, 
                            new TransparencyFilter(new Color(255,153,0)));
		}


                if (result!=null)
                    _imageCache.put(s, result);
            }
        }
        return result;
    }

    public static void setIconImage(Image iconImage)
    {
        _iconImage = iconImage;
    }


    /**
     * Hashtable is synchronized, but two threads may still both load the same URL before either
     * stores it.
     */
    private static Hashtable _imageCache = new Hashtable();
    private static Image _iconImage = null;
}
