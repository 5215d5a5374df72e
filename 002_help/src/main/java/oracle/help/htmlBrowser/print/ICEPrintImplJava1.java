/*
 * Prints HTML help topics through the AWT PrintJob API. printURL wraps one URL into an array for
 * printURLs. printURLs passes a non-empty array to _doJava1Printing, which opens the print job and
 * a non-modal status dialog. It then renders each URL into the shared named viewport of the
 * StormBase and draws the pages from the pilot's StormPrinter into the job. The inner
 * CancelListener and the URL loop share the _shouldCancel flag.
 */
package oracle.help.htmlBrowser.print;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.storm.Viewport;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class ICEPrintImplJava1 implements ICEPrintImpl
{
    private StormBase _stormBase        = null;
    private String    _viewportName     = null;
    private Frame     _parentFrame      = null;
    /**
     * Set by CancelListener and read only before each URL starts, so a cancel stops the remaining
     * URLs but lets the current one finish.
     */
    private boolean   _shouldCancel     = false;

    public ICEPrintImplJava1(StormBase stormBase, String viewportName, Frame parentFrame)
    {
        _stormBase    = stormBase;
        _viewportName = viewportName;
        _parentFrame  = parentFrame;
    }

    private void _doJava1Printing(URL[] urls)
    {
        // The toolkit shows the platform print dialog here; a null job means no job was created,
        // and then no status dialog is shown.
        PrintJob job = Toolkit.getDefaultToolkit().getPrintJob(_parentFrame, "Help Topic", null);

        if (null != job)
        {
            // Reset on every run so an earlier cancel does not block later print calls on the same
            // instance.
            _shouldCancel = false;
            PrintStatusDialog dlg = new PrintStatusDialog(_parentFrame, new CancelListener());
            dlg.setVisible(true);

            for (int i = 0; i < urls.length; i++)
            {
                URL url = urls[i];

                // Null entries are skipped, and after a cancel the loop runs on without printing,
                // so job.end() below is still reached.
                if (null != url && false == _shouldCancel)
                {
                    _printURL(url, job, dlg);
                }
            }

            job.end();
            dlg.setVisible(false);
        }
    }

    /**
     * Prints the specified URL
     */
    private void _printURL(URL url, PrintJob job, PrintStatusDialog dlg)
    {
        ContentLoader cl = new ContentLoader(url, "text/html");
        // The page is rendered fully into the viewport before the printer is created, so layout
        // sees the whole document.
        _stormBase.renderContentFully(cl, _viewportName);

        Viewport vp     = _stormBase.findViewportByName(_viewportName);
        Pilot    pilot  = vp.getPilot();
        String   title  = null;

        if (null != pilot)
        {
            StormPrinter printer = pilot.createPrinter();

            // The title is only available from the HTML pilot; other pilots print without updating
            // the status label.
            if (pilot instanceof ThePilot)
            {
                DDocument doc = (DDocument)(((ThePilot)pilot).getDocument());
                title         = doc.getTitle();
            }

            if (null != printer)
            {
                //  Update the title if we've got it..
                if (null != title)
                {
                    dlg.setStatusLabel(title);
                }

                //  NOTE:  Leave a three-quarter inch border around the page..
                Dimension dim        = job.getPageDimension();
                // getPageResolution is in pixels per inch, so 0.75 of it is three-quarters of an
                // inch; at 72 dpi the border is 54, and a 612x792 page gives a 504x684 printable
                // size.
                int       pageBorder = (int)(job.getPageResolution() * 0.75);
                printer.setPageSize((dim.width - (pageBorder * 2)), (dim.height - (pageBorder * 2)));

                // Each true result from layoutNextPage means one more page is laid out; a new
                // Graphics from the job starts a new sheet.
                while (printer.layoutNextPage())
                {
                    Graphics g = job.getGraphics();

                    if (null != g)
                    {
                        // Shifts the origin by the border so the page content sits inside the
                        // margin on both edges.
                        g.translate(pageBorder, pageBorder);
                        printer.printPage(g);
                        // Disposing the page Graphics completes that page in the job before the
                        // next one is requested.
                        g.dispose();
                    }
                }

                printer.dispose();
            }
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
        // A null or empty array returns without opening a print dialog.
        if (null != urls && urls.length > 0)
        {
            _doJava1Printing(urls);
        }
    }

    //  This is used to signal cancelation in the middle of printing
    private class CancelListener implements ActionListener
    {
        CancelListener()
        {
        }

        public void actionPerformed(ActionEvent evt)
        {
            // Only raises the flag; the print loop checks it between URLs.
            _shouldCancel = true;
        }
    }
}
