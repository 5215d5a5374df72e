package oracle.ewt.print;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a component at its preferred size, over as many pages as it
 * takes, after the user confirms the print dialog.
 */
public class PrinterUtils
{
  /**
   * @param c          the component to print
   * @param format     the page format, or null for the default one
   * @param landscape  whether to print across the page
   * @param frame      the frame the print dialog belongs to
   * @param title      the name of the print job
   * @param header     a text printed at the top of each page, or null
   * @param footer     a text printed at the bottom of each page, or null
   * @param font       the font of header and footer, or null
   * @param left right top bottom  the margins, in inches
   * @return whether the job was printed
   */
  public static boolean print(final Component c, PageFormat format, boolean landscape,
                              Frame frame, String title,
                              final String header, final String footer, final Font font,
                              double left, double right, double top, double bottom)
    throws PrinterException
  {
    PrinterJob job = PrinterJob.getPrinterJob();
    if (title != null)
      job.setJobName(title);
    if (format == null)
      format = job.defaultPage();
    // The orientation is set on the format object passed in.
    format.setOrientation(landscape ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
    // Inches become points at 72 per inch, so 0.5 becomes 36.
    final double ml = left * 72, mr = right * 72, mt = top * 72, mb = bottom * 72;
    job.setPrintable(new Printable()
    {
      public int print(Graphics g, PageFormat pf, int page)
      {
        Dimension size = c.getPreferredSize();
        // the margins, but no less than the printer's own
        double x0 = Math.max(pf.getImageableX(), ml);
        double y0 = Math.max(pf.getImageableY(), mt);
        // The right and bottom limits are the page edge less the margin, kept within the printable
        // area.
        double x1 = Math.min(pf.getImageableX() + pf.getImageableWidth(), pf.getWidth() - mr);
        double y1 = Math.min(pf.getImageableY() + pf.getImageableHeight(), pf.getHeight() - mb);
        double w = x1 - x0;
        double h = y1 - y0;
        // Pages run only downward; anything wider than w is clipped. A height of 1500 with h = 648
        // gives 3 pages. The max keeps the count finite when no height is left.
        int pages = (int)Math.ceil(size.height / Math.max(1, h));
        // A component with no height still gets one page.
        if (page >= Math.max(1, pages))
          return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D)g;
        if (font != null)
          g2.setFont(font);
        // The header prints 6 points above the area, and the footer 12 points below it, in the
        // margins.
        if (header != null)
          g2.drawString(header, (float)x0, (float)(y0 - 6));
        if (footer != null)
          g2.drawString(footer, (float)x0, (float)(y1 + 12));
        // The component shifts up by page * h, and the clip keeps that page's slice only. Page 1
        // with h = 648 shows rows 648 to 1296.
        g2.translate(x0, y0 - page * h);
        g2.clipRect(0, (int)(page * h), (int)w, (int)h);
        Dimension old = c.getSize();
        // The component prints laid out at its preferred size, and its size and layout are
        // restored afterwards.
        c.setSize(size);
        c.doLayout();
        c.printAll(g2);
        c.setSize(old);
        c.doLayout();
        return PAGE_EXISTS;
      }
    }, format);
    // Cancelling the dialog prints nothing and returns false.
    if (!job.printDialog())
      return false;
    job.print();
    return true;
  }

  private PrinterUtils() {}
}
