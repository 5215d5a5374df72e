/*
 * Stand-in for the outside HTML renderer's ice.pilots.html4.FontCache: the renderer measures fonts
 * on the print Graphics while printing. Swing's print path measures on the Graphics it is handed,
 * so the stand-in needs nothing here.
 */
package ice.pilots.html4;

import java.awt.Graphics;

public class FontCache
{
  public static void setPrintGraphics(Graphics g)
  {
  }
}
