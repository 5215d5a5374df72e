package oracle.help.htmlBrowser.print;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.FontCache;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.storm.Viewport;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.net.URL;

/**
 * Prints through the Java 2 PrinterJob model, where the job calls back to a Printable for each
 * page index.
 */
public class ICEPrintImplJava2 implements ICEPrintImpl
{
    private StormBase _stormBase        = null;
    private String    _viewportName     = null;
    private Frame     _parentFrame      = null;
    private PrintStatusDialog _printStatusDialog = null;
    /**
     * At 72 points per inch this is 54 points on each side.
     */
    private static double PAGE_MARGIN = 72.0 * 0.75;    //  NOTE:  Three-quarter inch margin (one inch == 72 points)

    public ICEPrintImplJava2(StormBase stormBase, String viewportName, Frame parentFrame)
    {
        _stormBase    = stormBase;
        _viewportName = viewportName;
        _parentFrame  = parentFrame;
    }

    private void _doJava2Printing(URL[] urls)
    {
        PrinterJob prn = PrinterJob.getPrinterJob();
        PageFormat pf  = prn.defaultPage();
        Paper      op  = pf.getPaper();
        double     ppw = op.getWidth();
        double     pph = op.getHeight();
        // On a 612x792 point page the imageable area becomes 504x684, starting at (54, 54).
        op.setImageableArea(PAGE_MARGIN, PAGE_MARGIN, (ppw - (PAGE_MARGIN * 2.0)), (pph - (PAGE_MARGIN * 2.0)));
        pf.setPaper(op);

        // The printer may adjust the requested margins, so the validated format is the one that
        // gets used.
        PageFormat newPf = prn.validatePage(pf);

        prn.setPrintable(new PrintableImpl(urls), newPf);

        // Returns false when the user cancels the print dialog, in which case nothing is printed.
        if(prn.printDialog())
        {
            //  Create the print status dialog
            _printStatusDialog = new PrintStatusDialog(_parentFrame, new CancelListener(prn));
            _printStatusDialog.setVisible(true);

            try
            {
                // Blocks until every page has been requested. A cancel from the status dialog ends
                // it early, and any exception is ignored so the dialog below still closes.
                prn.print();
            }
            catch (Exception e)
            {
            }

            _printStatusDialog.setVisible(false);
        }
    }

    public void printURL(URL url)
    {
        if (null != url)
        {
            URL[] urls = new URL[1];
            urls[0]    = url;
            printURLs(urls);
        }
    }

    public void printURLs(URL[] urls)
    {
        if (null != urls && urls.length > 0)
        {
            _doJava2Printing(urls);
        }
    }

    //  This is used to signal cancelation in the middle of printing
    private class CancelListener implements ActionListener
    {
        private PrinterJob _printJob = null;

        public CancelListener(PrinterJob job)
        {
            _printJob = job;
        }

        public void actionPerformed(ActionEvent evt)
        {
            //  Do the cancel
            _printJob.cancel();
        }
    }

    /**
     * Maps the job's page indexes onto pages across all the URLs in order, moving to the next URL
     * when the current one runs out of pages.
     */
    private class PrintableImpl implements Printable
    {
        private URL[] _urls            = null;
        /**
         * The first call uses index 0, so -1 guarantees that it starts a new layout.
         */
        private int   _lastPageIndex   = -1;     //  We have to always start at page "0"
        private String _lastPageTitle  = null;
        private int   _lastURLIndex    = -1;
        private float _printScale      = 0.75F;
        private StormPrinter _stormPrinter = null;

        public PrintableImpl(URL[] urls)
        {
            _urls          = urls;
            _lastPageIndex = -1;
            _lastURLIndex  = -1;
            _lastPageTitle = null;
        }

        /**
         * Returns a StormPrinter based on the PageFormat, and pageIndex
         * 
         */
        private StormPrinter _getStormPrinter(PageFormat pageFormat, int pageIndex)
        {
            String title = null;

            // PrinterJob may ask for the same page index more than once; the page that is already
            // laid out is reused instead of laying out another.
            if (pageIndex == _lastPageIndex)
            {
                //  Just use the last storm printer we had..
                return _stormPrinter;
            }
            else
            {
                //  Construct a new storm printer based on the page format, and the URLs that we've got
                while (null == _stormPrinter || !_stormPrinter.layoutNextPage())
                {
                    //  This is a new storm printer..  Get one for this URL..
                    _stormPrinter = null;
                    _lastURLIndex++;

                    if (_lastURLIndex < _urls.length)
                    {
                        URL url = _urls[_lastURLIndex];

                        if (null != url)
                        {
                            //  Set the content into the viewport
                            ContentLoader cl = new ContentLoader(url, "text/html");
                            _stormBase.renderContentFully(cl, _viewportName);

                            Viewport vp    = _stormBase.findViewportByName(_viewportName);
                            Pilot    pilot = vp.getPilot();

                            if (null != pilot)
                            {
                                //  Get the storm printer from the pilot
                                _stormPrinter = pilot.createPrinter();

                                if (null != _stormPrinter)
                                {
                                    //  See if we can get the title (as we go along)..
                                    if (pilot instanceof ThePilot)
                                    {
                                        DDocument doc = (DDocument)(((ThePilot)pilot).getDocument());
                                        title         = doc.getTitle();
                                    }

                                    //  Update the title (if we've got it)
                                    if (null != title)
                                    {
                                        _printStatusDialog.setStatusLabel(title);
                                    }
    
                                    // The page size is divided by the scale so that, once print()
                                    // shrinks the drawing to 75%, the content fills the imageable
                                    // area; for example, a width of 504 becomes 672.
                                    _stormPrinter.setPageSize((int)(pageFormat.getImageableWidth()  / _printScale),
                                                              (int)(pageFormat.getImageableHeight() / _printScale));
                                }
                            }
                        }
                    }
                    else
                    {
                        //  We're at the end of the URLs we need to print
                        break;
                    }
                }
            }

            return _stormPrinter;
        }

        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        {
            // Fonts are measured against the printer graphics during layout and drawing, and the
            // setting is cleared on both return paths.
            FontCache.setPrintGraphics(graphics);

            //  Get the storm printer that we need..
            StormPrinter stormPrinter = _getStormPrinter(pageFormat, pageIndex);

            //  Reset the _lastPageIndex for the next time we come around
            _lastPageIndex = pageIndex;

            if (null != stormPrinter)
            {
                //  Prepare the graphics and print the layed-out page...
                Graphics2D g2 = (Graphics2D)graphics;
                g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
                // Scaling happens after the translate, so the margin offset stays in unscaled
                // points.
                g2.scale(_printScale, _printScale);
                stormPrinter.printPage(graphics);

                FontCache.setPrintGraphics(null);

                return Printable.PAGE_EXISTS;   //  This page exists and has been printed..
            }

            FontCache.setPrintGraphics(null);

            return Printable.NO_SUCH_PAGE;      //  There is no page at this page index..
        }
    }
}
