package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.ImageObserver;
import java.net.URL;

import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifmSplashScreen extends Window implements ImageObserver
{
	private  Image m_Image = null;
	private static final int HEIGHT = 251;
	private static final int WIDTH = 382;
	private Font m_fontCompanyName = new Font("serif", OiixLanguage.getFontStyle(Font.BOLD), 30);
	private Font m_fontProductName = new Font("serif", Font.PLAIN, 35);
	private Font m_fontProductVersion = new Font("serif", Font.PLAIN, 20);
	private Font m_fontCopyright = new Font("dialog", Font.PLAIN, 10);
	private String m_sCompanyName = "Oracle";
	private String m_sProductName = null;
	private String m_sProductVersion = "2.3";
	private String m_sCopyright = OiixResourceBundle.getString("S_COPYRIGHT");
	
	private int m_nXCompanyName = -1;
	private int m_nYCompanyName = -1;
	private int m_nXProductName = -1;
	private int m_nYProductName = -1;
	private int m_nXProductVersion = -1;
	private int m_nYProductVersion = -1;
	private int m_nXCopyright = -1;
	private int m_nYCopyright = -1;

	public OiifmSplashScreen(Frame frame)
	{
	    this(frame, "Universal Installer",  "/oracle/sysman/oii/oiir/images/splashScr.jpg");
	}

	public OiifmSplashScreen(Frame frame, String sTheProductName, String sSplashImageFile)
	{
		super(frame);
		m_sProductName = sTheProductName;
		m_Image = getImage(getClass().getResource(sSplashImageFile));
		
		// Set the size of the Window (same image as displayed)
		setSize(WIDTH, HEIGHT);
		
		// Initialize Image and various Strings
		init();
	}

	public void paint(Graphics g)
	{
		Font                 original = g.getFont();

		g.setColor(Color.lightGray);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(Color.black);
		// Without an image only a localized loading message is drawn, at the fixed point (150,
		// 100); the precomputed text positions are used only in the image branch.
		if (m_Image != null)
		{
			g.drawImage(m_Image, 0, 0, this);
			g.setFont(m_fontCompanyName);
			g.drawString(m_sCompanyName, m_nXCompanyName, m_nYCompanyName);
			g.setFont(m_fontProductName);
			g.drawString(m_sProductName, m_nXProductName, m_nYProductName);
			g.setFont(m_fontProductVersion);
			g.drawString(m_sProductVersion, m_nXProductVersion, m_nYProductVersion);
			g.setFont(m_fontCopyright);
			g.setColor(Color.white);
			g.drawString(m_sCopyright, m_nXCopyright, m_nYCopyright);
		}
		else
		{
			g.setFont(new Font(original.getName(),
							   OiixLanguage.getFontStyle(Font.BOLD | Font.ITALIC), 20));
			g.drawString(OiixResourceBundle.getString("S_LOADING"),
						 150, 100);
		}
	}

	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public void init()
	{



		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(m_Image, 0);
		// checkAll(true) starts loading the image now, so it can load while the metrics below are
		// computed; the actual wait happens at the end of init.
		tracker.checkAll(true);
		int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		int nHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		
		// The window's top-left corner is placed 220 pixels left of and 160 pixels above the
		// screen centre; on a 1024 by 768 screen that is (292, 224).
		setLocation((nWidth/2)-220, (nHeight/2)-160);

		// Determine x and y coordinates for the fonts based on splash screen window height and width
		FontMetrics metrics = getFontMetrics(m_fontCompanyName);
		// Each string is centred horizontally, so a 100-pixel-wide string gives x = (382 - 100) /
		// 2 = 141. The company baseline sits above the vertical middle (251 / 2 = 125 in integer
		// division) by the font's maximum descent plus 10, while the product name below hangs its
		// ascent under that same line.
		m_nXCompanyName = (WIDTH-metrics.stringWidth(m_sCompanyName))/2;
		m_nYCompanyName = ((HEIGHT)/2)-metrics.getMaxDescent()-10;

		metrics = getFontMetrics(m_fontProductName);
		m_nXProductName = (WIDTH-metrics.stringWidth(m_sProductName))/2;
		m_nYProductName = ((HEIGHT)/2)+metrics.getMaxAscent()-10;

		metrics = getFontMetrics(m_fontProductVersion);
		m_nXProductVersion = (WIDTH-metrics.stringWidth(m_sProductVersion))/2;
		FontMetrics metrics1 = getFontMetrics(m_fontProductName);
		// The version baseline follows the product name by the product font's descent plus the
		// version font's ascent, so the two lines stack without overlapping.
		m_nYProductVersion = m_nYProductName + metrics1.getDescent() + metrics.getAscent();

		metrics = getFontMetrics(m_fontCopyright);
		m_nXCopyright = (WIDTH-metrics.stringWidth(m_sCopyright))/2;
		m_nYCopyright = HEIGHT-metrics.getDescent();
		
		try
		{
			// Waits at most 10 seconds for the image; if the wait is interrupted, a message is
			// printed and construction goes on with whatever has loaded.
			tracker.waitForID(0, 10000);
		}
		catch (InterruptedException e)
		{
			System.err.println("Unable to load splash screen image");
		}
	}
}
