/*
 * Shows a check-mark image through an OiifrAnimationPainter used as this container's fill,
 * swapping between an animated and a static image. It starts with the static image and hidden.
 * startAnimation switches to the animated image, while suspendAnimation and stopAnimation both go
 * back to the static one, each requesting a repaint.
 */
package oracle.sysman.oii.oiif.oiifr;

import java.awt.Image;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;

/**
 * Class OiifrAnimationPanel.
 */
public class OiifrAnimationPanel extends LWContainer
{
	//~ Member Variables -------------------------------------------------------
	private OiifrAnimationPainter m_painter;
	private Image                 m_animatedCheckImage;
	private Image                 m_staticCheckImage;
	
	//~ Constructor ------------------------------------------------------------
	// Constructor.
	public OiifrAnimationPanel( )
	{
		OiifmImage imageD = new OiifmImage(this, "Oiir");
		m_animatedCheckImage = imageD.getImage("2221");
		m_staticCheckImage   = imageD.getImage("2222");	
		
		m_painter = new OiifrAnimationPainter( m_staticCheckImage);
		this.setFill(m_painter);
	}
	
	public void startAnimation()
	{
		m_painter.setImageData( m_animatedCheckImage);
		this.repaint();
	}
	public void suspendAnimation(boolean b)
	{
		m_painter.setImageData( m_staticCheckImage);
		this.repaint();
	}
	public void stopAnimation()
	{
		m_painter.setImageData( m_staticCheckImage);
		this.repaint();
	}
	public void setProgressVisible(boolean b)
	{
		// Only the painter flag changes here; this method requests no repaint.
		m_painter.setImageVisible(b);
	}
}
