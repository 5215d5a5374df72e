/*
 * Stand-in for the outside HTML renderer's ice.pilots.html4.DDocument: the HTML document a pilot
 * shows (a javax.swing.text.html.HTMLDocument). Its default colours, as "rgb(r,g,b)", stay with the
 * pilot for the documents it shows later.
 */
package ice.pilots.html4;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

public class DDocument
{
  private final ThePilot pilot;
  private final HTMLDocument doc;

  DDocument(ThePilot pilot, HTMLDocument doc)
  {
    this.pilot = pilot;
    this.doc = doc;
  }

  /** The content of the title element, or null. */
  public String getTitle()
  {
    return (String)doc.getProperty(Document.TitleProperty);
  }

  public void setBgColor(String color)
  {
    pilot.bgColor = color;
    pilot.recolor(doc);
  }

  public void setFgColor(String color)
  {
    pilot.fgColor = color;
    pilot.recolor(doc);
  }

  public void setLinkColor(String color)
  {
    pilot.linkColor = color;
    pilot.recolor(doc);
  }
}
