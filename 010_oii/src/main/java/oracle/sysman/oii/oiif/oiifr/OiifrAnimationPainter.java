/*
 * Paints a replaceable image only while its visible flag is on; the flag starts off, so paint
 * draws nothing until setImageVisible(true) is called.
 */
package oracle.sysman.oii.oiif.oiifr;

import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;

/**
 * Image painter that draws its image only while it is set visible.
 */
public class OiifrAnimationPainter extends ImagePainter
{
    private Image   m_image;
    private boolean m_bDrawImage;

    public OiifrAnimationPainter( Image a_image)
    {
        // No image is passed to the superclass; the image painted is whatever getImageData
        // returns, which is the field set here or by setImageData.
        super(null, 1);
        m_image     = a_image;
        m_bDrawImage = false;
    }

    protected Image getImageData(PaintContext context)
    {
        return  m_image;
    }

    public void setImageData( Image a_image)
    {
        m_image = a_image;
    }
    
    public void setImageVisible( boolean a_bDrawImage)
    {
        m_bDrawImage = a_bDrawImage;
    }
    
    public void paint( PaintContext context,
                       Graphics     g,
                       int x,
                       int y,
                       int w,
                       int h)
    {
        if ( m_bDrawImage)
            super.paint( context, g, x, y, w, h);
    }

}
