/*
 * Contract for printing one HTML URL or a sequence of URLs.
 */
package oracle.help.htmlBrowser.print;

import java.net.URL;

public interface ICEPrintImpl
{
    public void printURL(URL url);
    public void printURLs(URL[] urls);
}
