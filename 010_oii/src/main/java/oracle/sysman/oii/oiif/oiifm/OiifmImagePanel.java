/*
 * A lightweight component that draws one Image centred in its inner area. The id constructor loads
 * the image through OiifmImage, which waits until it has loaded, so the preferred size can follow
 * the image's size.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows one image, centred.
 */
public class OiifmImagePanel extends LWComponent
{
    private Image m_image = null;

    public OiifmImagePanel()
    {
    }

    /**
     * @param id the id of an installer image (see OiifmImage)
     */
    public OiifmImagePanel(String id)
    {
        // This panel is the MediaTracker's component; a missing image gives null, leaving an empty
        // panel of size 0x0.
        setImage(new OiifmImage(this, "Oiir").getImage(id));
    }

    public void setImage(Image image)
    {
        m_image = image;
        // invalidate lets the parent's layout pick up the new preferred size; repaint draws the
        // new image.
        invalidate();
        repaint();
    }

    public Image getImage()
    {
        return m_image;
    }

    public Dimension getPreferredSize()
    {
        if (m_image == null)
            return new Dimension(0, 0);
        // getWidth and getHeight give -1 while a size is still unknown; max turns that into 0.
        return new Dimension(Math.max(0, m_image.getWidth(this)), Math.max(0, m_image.getHeight(this)));
    }

    public void paintInterior(Graphics g)
    {
        if (m_image != null)
        {
            Dimension size = getInnerSize();
            // An image larger than the area gets a negative offset and is clipped evenly: inner
            // width 100 and image width 120 give x = -10.
            int x = (size.width - m_image.getWidth(this)) / 2;
            int y = (size.height - m_image.getHeight(this)) / 2;
            g.drawImage(m_image, x, y, this);
        }
    }
}
