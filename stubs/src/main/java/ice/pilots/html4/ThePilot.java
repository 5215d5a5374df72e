/*
 * Stand-in for the outside HTML renderer's ice.pilots.html4.ThePilot (the renderer can't be had):
 * the HTML pilot of a viewport, drawing with a javax.swing.JEditorPane (HTMLEditorKit) in a scroll
 * pane that fills the viewport's container. Link clicks go back to the StormBase through
 * renderContent(String, String, String). Mouse moves over the page are handed to the DOM event
 * listeners as "mouseover", "mouseout" and "mousemove" on the element under the mouse.
 */
package ice.pilots.html4;

import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.w3c.dom.Element;
import ice.w3c.dom.Node;
import ice.w3c.dom.events.Event;
import ice.w3c.dom.events.EventListener;
import ice.w3c.dom.events.MouseEvent;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.ChangedCharSetException;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class ThePilot extends Pilot
{
  private final StormBase storm;
  private final String viewportName;
  private final Container container;
  final JEditorPane pane = new JEditorPane();
  private final JScrollPane scroller = new JScrollPane(pane);
  private final Search search = new Search(this);
  private String encoding;
  private int loads;

  /** Default colours ("rgb(r,g,b)") given to every document: background, text, links. */
  String bgColor, fgColor, linkColor;

  /** DOM event listeners: type, listener pairs. */
  private final List domListeners = new ArrayList();
  private DomElement under;

  public ThePilot(StormBase storm, String viewportName, Container container)
  {
    this.storm = storm;
    this.viewportName = viewportName;
    this.container = container;
    pane.setEditable(false);
    pane.setContentType("text/html");
    pane.addHyperlinkListener(new HyperlinkListener()
    {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
          // Locations of schemes Java has no handler for come as the link's text alone
          String location = (e.getURL() != null) ? e.getURL().toString() : e.getDescription();
          ThePilot.this.storm.renderContent(location, ThePilot.this.viewportName, null);
        }
      }
    });
    MouseAdapter mouse = new MouseAdapter()
    {
      public void mouseMoved(java.awt.event.MouseEvent e)
      {
        mouseAt(e.getPoint());
      }

      public void mouseExited(java.awt.event.MouseEvent e)
      {
        mouseAt(null);
      }
    };
    pane.addMouseListener(mouse);
    pane.addMouseMotionListener(mouse);
    container.setLayout(new BorderLayout());
    container.add(scroller, BorderLayout.CENTER);
    container.validate();
  }

  public String getEncoding()
  {
    return encoding;
  }

  /** The encoding content is read in from now on; null lets the content name its own. */
  public void setEncoding(String encoding)
  {
    this.encoding = encoding;
  }

  /** The document shown now, or null. */
  public DDocument getDocument()
  {
    Document doc = pane.getDocument();
    return (doc instanceof HTMLDocument && doc.getLength() > 0) ? new DDocument(this, (HTMLDocument)doc) : null;
  }

  /** Sets d to the laid-out size of the document shown and returns it. */
  public Dimension getDocumentDimension(Dimension d)
  {
    d.setSize(pane.getPreferredSize());
    return d;
  }

  public Search getSearch()
  {
    return search;
  }

  public StormPrinter createPrinter()
  {
    Document doc = pane.getDocument();
    return (doc.getLength() == 0) ? null : new StormPrinter(pane.getEditorKit(), doc);
  }

  /** Adds a listener for DOM events of the type over every document this pilot shows. */
  public void addPersistentDOMEventListener(String type, EventListener l, boolean capture)
  {
    synchronized (domListeners)
    {
      domListeners.add(new Object[] { type, l });
    }
  }

  //
  // Used by StormBase
  //

  public void clear()
  {
    pane.setDocument(pane.getEditorKit().createDefaultDocument());
  }

  public synchronized int nextLoad()
  {
    return ++loads;
  }

  /** Reads HTML content into a new document, in the given encoding or the one the content names. */
  public HTMLDocument read(URL url, String encoding) throws IOException
  {
    HTMLEditorKit kit = (HTMLEditorKit)pane.getEditorKit();
    if (encoding == null)
      encoding = this.encoding;
    URLConnection connection = url.openConnection();
    if (encoding == null)
      encoding = charset(connection.getContentType());
    for (int tries = 0;; tries++)
    {
      HTMLDocument doc = (HTMLDocument)kit.createDefaultDocument();
      doc.setBase(url);
      doc.putProperty(Document.StreamDescriptionProperty, url);
      if (encoding != null)
        doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
      InputStream in = (tries == 0) ? connection.getInputStream() : url.openStream();
      try
      {
        kit.read((encoding == null) ? new InputStreamReader(in) : new InputStreamReader(in, encoding), doc, 0);
        return doc;
      }
      catch (ChangedCharSetException e)
      {
        // the content names its encoding: read it again in that one
        encoding = charset(e.getCharSetSpec());
        if (encoding == null || tries > 0)
          throw new IOException(e.getCharSetSpec());
      }
      catch (BadLocationException e)
      {
        throw new IOException(e.toString());
      }
      finally
      {
        in.close();
      }
    }
  }

  private static String charset(String contentType)
  {
    int i = (contentType == null) ? -1 : contentType.toLowerCase().indexOf("charset=");
    if (i < 0)
      return null;
    String s = contentType.substring(i + 8).trim();
    int end = s.indexOf(';');
    if (end >= 0)
      s = s.substring(0, end);
    s = s.replace('"', ' ').replace('\'', ' ').trim();
    return (s.length() == 0) ? null : s;
  }

  /** Shows a document read for load number serial, unless a later load began; on the event thread. */
  public synchronized boolean show(HTMLDocument doc, URL url, int serial)
  {
    if (serial != loads)
      return false;
    mouseAt(null);
    applyColors(doc);
    pane.setDocument(doc);
    search.reset();
    scrollTo(url.getRef());
    return true;
  }

  /** For a link to a place in the document shown: scrolls there and says so. */
  public boolean scrollWithin(URL url)
  {
    Document doc = pane.getDocument();
    if (url.getRef() == null || !(doc instanceof HTMLDocument) || ((HTMLDocument)doc).getBase() == null ||
        !url.sameFile(((HTMLDocument)doc).getBase()) || doc.getLength() == 0)
      return false;
    scrollTo(url.getRef());
    return true;
  }

  private void scrollTo(final String ref)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (ref != null)
          pane.scrollToReference(ref);
        else
          pane.scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
      }
    });
  }

  /** Gives the document the default colours; its own colours stay in force. */
  private void applyColors(HTMLDocument doc)
  {
    if (bgColor != null)
      doc.getStyleSheet().addRule("body { background-color: " + bgColor + " }");
    if (fgColor != null)
      doc.getStyleSheet().addRule("body { color: " + fgColor + " }");
    if (linkColor != null)
      doc.getStyleSheet().addRule("a { color: " + linkColor + " }");
  }

  /** Shows the document again with the default colours, after one changed. */
  void recolor(final HTMLDocument doc)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (pane.getDocument() != doc)
          return;
        applyColors(doc);
        // new views, made with the rules added
        pane.updateUI();
      }
    });
  }

  public void dispose()
  {
    container.remove(scroller);
    synchronized (domListeners)
    {
      domListeners.clear();
    }
  }

  //
  // DOM events for the mouse
  //

  /** The mouse is at p (null: it left the page). */
  private void mouseAt(Point p)
  {
    DomElement now = null;
    if (p != null && pane.getDocument() instanceof HTMLDocument)
    {
      int pos = pane.viewToModel2D(p);
      if (pos >= 0)
      {
        javax.swing.text.Element e = ((HTMLDocument)pane.getDocument()).getCharacterElement(pos);
        now = (under != null && under.element == e) ? under : new DomElement(e);
      }
    }
    if (now != under)
    {
      if (under != null)
        dispatch(new DomEvent("mouseout", under, p));
      under = now;
      if (now != null)
        dispatch(new DomEvent("mouseover", now, p));
    }
    if (now != null)
      dispatch(new DomEvent("mousemove", now, p));
  }

  private void dispatch(DomEvent e)
  {
    List list;
    synchronized (domListeners)
    {
      list = new ArrayList(domListeners);
    }
    for (Iterator it = list.iterator(); it.hasNext();)
    {
      Object[] entry = (Object[])it.next();
      if (entry[0].equals(e.getType()))
        ((EventListener)entry[1]).handleEvent(e);
    }
  }

  /** An element of the document, with the attributes of its tags. */
  private static class DomElement implements Element
  {
    final javax.swing.text.Element element;

    DomElement(javax.swing.text.Element element)
    {
      this.element = element;
    }

    public Node getParentNode()
    {
      return (element.getParentElement() == null) ? null : new DomElement(element.getParentElement());
    }

    public String getAttribute(String name)
    {
      HTML.Attribute key = HTML.getAttributeKey(name);
      if (key == null)
        return null;
      AttributeSet attrs = element.getAttributes();
      if (attrs.isDefined(key))
        return attrs.getAttribute(key).toString();
      // the attributes of text-level tags (a, span, ...) are kept under the tag
      for (Enumeration names = attrs.getAttributeNames(); names.hasMoreElements();)
      {
        Object value = attrs.getAttribute(names.nextElement());
        if (value instanceof AttributeSet && ((AttributeSet)value).isDefined(key))
          return ((AttributeSet)value).getAttribute(key).toString();
      }
      return null;
    }
  }

  /** A mouse event over an element; the position is relative to the viewport's container. */
  private class DomEvent implements MouseEvent
  {
    private final String type;
    private final Node target;
    private final Point at;

    DomEvent(String type, Node target, Point p)
    {
      this.type = type;
      this.target = target;
      this.at = (p == null) ? new Point() : SwingUtilities.convertPoint(pane, p, container);
    }

    public String getType()
    {
      return type;
    }

    public Node getTarget()
    {
      return target;
    }

    public int getClientX()
    {
      return at.x;
    }

    public int getClientY()
    {
      return at.y;
    }
  }
}
