/*
 * Stand-in for the outside HTML renderer's ice.pilots.html4.FontCache: the renderer measures fonts
 * on the print Graphics while printing. Swing's print path measures on the Graphics it is handed,
 * so the Graphics is only kept here.
 */
package ice.pilots.html4;

import java.awt.Graphics;

public class FontCache
{
  private static Graphics printGraphics;

  public static void setPrintGraphics(Graphics g)
  {
    printGraphics = g;
  }
}
