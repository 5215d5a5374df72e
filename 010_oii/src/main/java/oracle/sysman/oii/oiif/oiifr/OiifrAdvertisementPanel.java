/*
 * Shows a sequence of images that advances as install progress percentages arrive. The constructor
 * loads each existing file listed under the IMAGES section of the oraparam settings, and reset()
 * splits 100 percent evenly among the loaded images and shows the first. Callers then enable
 * advancement with setAllowAddPercent(true) and feed addPercent or setPercent. On each call,
 * updateImage compares the running percent with the images' shares and moves forward through
 * setCurrentImage, which also starts preparing the following image.
 */
package oracle.sysman.oii.oiif.oiifr;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Vector;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmImagePanel;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiifrAdvertisementPanel extends OiifmImagePanel
{
    //Attributes
    private Vector          m_images;
    private int             m_numImages;
    private int             m_curImage;
    private int             m_curPercent;
    private int             m_imgPercentAllocation;
    private boolean         m_allowAddPercent;
    private boolean         m_bImagesPresent;

    //Constructor
    public OiifrAdvertisementPanel()
    {
    	String          imageLocation=null;
    	
    	// In bootstrap mode image paths are resolved against the scratch path, otherwise against
    	// the startup location; a missing property becomes an empty prefix.
    	if (OiixOraparam.isBootstrapMode())
    	{
    		imageLocation = System.getProperty("oracle.installer.scratchPath");
    	}
    	else
    	{
	        imageLocation=  System.getProperty("oracle.installer.startup_location");
    	}
        if(imageLocation == null)
            imageLocation="";
        Vector imageNames = OiixOraparam.getOraparamSectionVarNames("IMAGES");
		
		m_bImagesPresent = false;

        if (imageNames != null)
        {
            m_numImages = imageNames.size();

            String[] imageFiles = new String[m_numImages];
            m_images = new Vector();
            
            for (int i = 0; i < m_numImages; i++)
            {
                imageFiles[i] = 
                    OiixPathOps.getNativeForm(
                        OiixPathOps.concatPath(imageLocation,
                            OiixOraparam.getOraparamProfileString("IMAGES", 
                                (String)imageNames.elementAt(i), "")));
                File imageFile = new File(imageFiles[i]);
                // Names whose file does not exist are skipped, so the loaded list can be shorter
                // than the list of names.
                if (imageFile.exists())
                {
                    Image image = Toolkit.getDefaultToolkit().getImage(imageFiles[i]);
                    if (image != null)
                    {
                        m_images.addElement(image);
                        m_bImagesPresent = true;
                    }
                }
            }

            // m_numImages might change, so recalculate
            m_numImages = m_images.size();
        }
        else
        {
            // m_numImages is used, so make sure we initialize it!
            m_numImages = 0;
            m_images = null;
        }

        reset();

    }


    public void reset()
    {

        m_curImage               = 0;
        m_curPercent             = 0;
        m_allowAddPercent        = false;

        if (m_numImages > 0)
        {
            // Integer share per image: with 3 images each gets 33, so image 1 appears above 33
            // percent and image 2 above 66.
            m_imgPercentAllocation   = 100 / m_numImages;
            setCurrentImage(0);
        }
        else
        {
            m_imgPercentAllocation   = 0;
        }
    }

    public void setAllowAddPercent(boolean flag)
    {
        m_allowAddPercent = flag;
    }

    public boolean isImagesPresent()
    {
        return m_bImagesPresent;
    }
    public void addPercent(int value)
    {
        // The 100 check is made before adding, so one last call can push the running total past
        // 100.
        if (m_curPercent <= 100 && m_allowAddPercent && m_numImages > 0)
        {
            m_curPercent += value;
            updateImage();
        }
    }

    public void setPercent(int value)
    {
        if (m_curPercent <= 100 && m_allowAddPercent && m_numImages > 0)
        {
            m_curPercent = value;
            updateImage();
        }
    }

    private void updateImage()
    {
        int nextImageCount = m_curImage + 1;

        // At most one step is taken per call, even if the percent has jumped past several shares.
        if (m_curPercent > (m_imgPercentAllocation  * nextImageCount))
        {
            if  (nextImageCount > m_images.size()) {
                return;
            }
            setCurrentImage(m_curImage + 1);
        }
    }

    private void setCurrentImage(int imgIdx)
    {
        if (imgIdx >= m_images.size()) {
            return;
        }
        if (imgIdx != m_curImage) {
            Image current = (Image) m_images.elementAt(m_curImage);
            // The vector slot of the image being left is set to null.
            m_images.setElementAt(null, m_curImage);
        }
        Image image = (Image)m_images.elementAt(imgIdx);

        ImageUtils.loadImage(image);
        if (image != null)
        {
            setImage(image);
            m_curImage = imgIdx;
        }

        // Starts preparing the next image, if there is one, before it is needed.
        if (m_curImage < m_images.size() - 1)
        {
            prepareImage((Image) m_images.elementAt(m_curImage + 1), null);
        }

        repaint();
    }

}
