/*
 * Stand-in for the outside HTML renderer's ice.storm.StormPrinter: lays a document out for the page
 * width and prints it page by page, through a javax.swing.JEditorPane of its own.
 */
package ice.storm;

import java.awt.Graphics;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;

public class StormPrinter
{
  private final JEditorPane pane = new JEditorPane();
  private int width, height, total;
  private int top = -1;

  public StormPrinter(EditorKit kit, Document doc)
  {
    pane.setEditorKit(kit);
    pane.setDocument(doc);
    pane.setEditable(false);
  }

  /** Lays the document out for pages of the given size; the next layoutNextPage gives page one. */
  public void setPageSize(int width, int height)
  {
    this.width = width;
    this.height = height;
    pane.setSize(width, Short.MAX_VALUE);
    total = pane.getPreferredSize().height;
    pane.setSize(width, total);
    top = -1;
  }

  /** Moves to the next page; false when the document has no more. */
  public boolean layoutNextPage()
  {
    top = (top < 0) ? 0 : top + height;
    return top < total;
  }

  /** Prints the current page, its top left corner at the origin of g. */
  public void printPage(Graphics g)
  {
    Graphics page = g.create();
    page.clipRect(0, 0, width, height);
    page.translate(0, -top);
    pane.print(page);
    page.dispose();
  }

  public void dispose()
  {
    pane.setDocument(pane.getEditorKit().createDefaultDocument());
  }
}
