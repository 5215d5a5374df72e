/*
 * Stand-in for the outside HTML renderer's ice.pilots.html4.Search: finds text in the document a
 * pilot shows, marks it and scrolls to it.
 */
package ice.pilots.html4;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;

public class Search
{
  private final ThePilot pilot;
  private String text;
  private boolean matchCase;
  private int from;

  Search(ThePilot pilot)
  {
    this.pilot = pilot;
  }

  public void setSearchText(String text)
  {
    this.text = text;
    from = 0;
  }

  public void setMatchCase(boolean matchCase)
  {
    this.matchCase = matchCase;
  }

  /** A new document: searches start again at its top. */
  void reset()
  {
    from = 0;
    pilot.pane.getHighlighter().removeAllHighlights();
  }

  /**
   * Marks the next place the text is found, going on from the top after the end; false if it is
   * nowhere in the document.
   */
  public boolean findNext()
  {
    if (text == null || text.length() == 0)
      return false;
    Document doc = pilot.pane.getDocument();
    try
    {
      String content = doc.getText(0, doc.getLength());
      int at = find(content, from);
      if (at < 0)
        at = find(content, 0);
      pilot.pane.getHighlighter().removeAllHighlights();
      if (at < 0)
        return false;
      from = at + text.length();
      pilot.pane.getHighlighter().addHighlight(at, from, DefaultHighlighter.DefaultPainter);
      Rectangle r = pilot.pane.modelToView2D(at).getBounds();
      pilot.pane.scrollRectToVisible(r);
      return true;
    }
    catch (BadLocationException e)
    {
      return false;
    }
  }

  private int find(String content, int start)
  {
    for (int i = start; i + text.length() <= content.length(); i++)
      if (content.regionMatches(!matchCase, i, text, 0, text.length()))
        return i;
    return -1;
  }
}
