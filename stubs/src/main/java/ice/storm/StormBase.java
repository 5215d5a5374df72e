/*
 * Stand-in for the outside HTML renderer's ice.storm.StormBase (the renderer can't be had): shows
 * HTML content in named viewports of a container, handing the rendering to javax.swing.JEditorPane
 * (through ice.pilots.html4.ThePilot). It fires the renderer's property changes to the viewport's
 * listeners, on the AWT event thread: "pilotLoading" begin/end when the viewport's pilot is made,
 * "location" (the URL as a String) when a load starts, "contentLoading" begin and then end or
 * error, "contentRendering" begin/end once the content shows. A link click comes back through
 * renderContent(String, String, String), so a subclass sees every location before it is loaded.
 */
package ice.storm;

import ice.pilots.html4.ThePilot;

import java.awt.Container;
import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.text.html.HTMLDocument;

public class StormBase
{
  private final Map viewports = new HashMap();
  private final Map listeners = new HashMap();

  public StormBase()
  {
  }

  /** The name of the widget toolkit the host uses; the stand-in draws with Swing whatever it is. */
  public void setComponentToolkitName(String name)
  {
  }

  /** Makes a viewport of the given name that shows its content in the container. */
  public void setContainer(Container container, String viewportName)
  {
    viewports.put(viewportName, new Viewport(viewportName, container));
  }

  public Viewport findViewportByName(String viewportName)
  {
    return (Viewport)viewports.get(viewportName);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l, String viewportName)
  {
    List list = (List)listeners.get(viewportName);
    if (list == null)
      listeners.put(viewportName, list = new ArrayList());
    list.add(l);
  }

  /** Fires a property change to the viewport's listeners, on the AWT event thread. */
  private void fire(final String viewportName, final String property, final String value)
  {
    if (!EventQueue.isDispatchThread())
    {
      EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          fire(viewportName, property, value);
        }
      });
      return;
    }
    List list;
    synchronized (this)
    {
      list = (List)listeners.get(viewportName);
      if (list == null)
        return;
      list = new ArrayList(list);
    }
    PropertyChangeEvent e = new PropertyChangeEvent(this, property, null, value);
    for (Iterator it = list.iterator(); it.hasNext();)
      ((PropertyChangeListener)it.next()).propertyChange(e);
  }

  /** The viewport's pilot, made (with its "pilotLoading" events) on first use. */
  private ThePilot pilot(String viewportName)
  {
    Viewport vp = findViewportByName(viewportName);
    if (vp.pilot == null)
    {
      fire(viewportName, "pilotLoading", "begin");
      vp.pilot = new ThePilot(this, viewportName, vp.container);
      fire(viewportName, "pilotLoading", "end");
    }
    return (ThePilot)vp.pilot;
  }

  /** Empties the viewport. */
  public void clearContent(String contentType, String viewportName)
  {
    pilot(viewportName).clear();
  }

  /** Loads and shows the content in the background. */
  public void renderContent(ContentLoader cl, String viewportName)
  {
    load(cl.getURL(), viewportName, null, false);
  }

  /** Loads and shows the content at the location in the background; the encoding may be null. */
  public void renderContent(String location, String viewportName, String encoding)
  {
    URL url;
    try
    {
      url = new URL(location);
    }
    catch (MalformedURLException e)
    {
      fire(viewportName, "location", location);
      fire(viewportName, "contentLoading", "error");
      return;
    }
    load(url, viewportName, encoding, false);
  }

  /** Loads and shows the content, returning once it shows. */
  public void renderContentFully(ContentLoader cl, String viewportName)
  {
    load(cl.getURL(), viewportName, null, true);
  }

  private void load(final URL url, final String viewportName, final String encoding, boolean wait)
  {
    final ThePilot pilot = pilot(viewportName);
    final int serial = pilot.nextLoad();
    Runnable loader = new Runnable()
    {
      public void run()
      {
        fire(viewportName, "location", url.toString());
        if (pilot.scrollWithin(url))
          return;
        fire(viewportName, "contentLoading", "begin");
        final HTMLDocument doc;
        try
        {
          doc = pilot.read(url, encoding);
        }
        catch (IOException e)
        {
          fire(viewportName, "contentLoading", "error");
          return;
        }
        Runnable show = new Runnable()
        {
          public void run()
          {
            // a later load that started meanwhile wins
            if (!pilot.show(doc, url, serial))
              return;
            fire(viewportName, "contentLoading", "end");
            fire(viewportName, "contentRendering", "begin");
            fire(viewportName, "contentRendering", "end");
          }
        };
        if (EventQueue.isDispatchThread())
          show.run();
        else
        {
          try
          {
            EventQueue.invokeAndWait(show);
          }
          catch (Exception e)
          {
            fire(viewportName, "contentLoading", "error");
          }
        }
      }
    };
    if (wait)
      loader.run();
    else
    {
      Thread t = new Thread(loader, "StormBase loader");
      t.setDaemon(true);
      t.start();
    }
  }

  /** Takes the viewports' content out of their containers. */
  public void dispose()
  {
    for (Iterator it = viewports.values().iterator(); it.hasNext();)
    {
      Viewport vp = (Viewport)it.next();
      if (vp.pilot != null)
        ((ThePilot)vp.pilot).dispose();
      vp.pilot = null;
    }
    synchronized (this)
    {
      listeners.clear();
    }
  }
}
