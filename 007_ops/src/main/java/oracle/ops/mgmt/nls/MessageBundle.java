/*
 * Looks up and formats message texts for each facility. getMessageBundle keeps one shared instance
 * per facility name in a synchronized cache. Each instance loads its ResourceBundle lazily on the
 * first lookup and loads it again after setPackage names another package.
 */
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * Message lookup for one facility ("Prkc", "Prkr", ...). The bundle class is
 * &lt;package&gt;.&lt;Facility&gt;Msg, by default in oracle.ops.mgmt.resources ("Prku" lives in
 * oracle.ops.util.resource). A missing bundle or key gives the key itself.
 */
public class MessageBundle
{
  private static final String DEFAULT_PACKAGE = "oracle.ops.mgmt.resources";
  private static final String UTIL_PACKAGE = "oracle.ops.util.resource";

  private static Hashtable s_bundles = new Hashtable();

  private String m_facility;
  private String m_package;
  private ResourceBundle m_bundle;

  private MessageBundle(String facility)
  {
    m_facility = facility;
    m_package = "Prku".equals(facility) ? UTIL_PACKAGE : DEFAULT_PACKAGE;
  }

  public static synchronized MessageBundle getMessageBundle(String facility)
  {
    MessageBundle bundle = (MessageBundle) s_bundles.get(facility);
    if (bundle == null)
    {
      bundle = new MessageBundle(facility);
      s_bundles.put(facility, bundle);
    }
    return bundle;
  }

  public synchronized void setPackage(String packageName)
  {
    if (packageName != null && !packageName.equals(m_package))
    {
      // Dropping the loaded bundle makes the next lookup load from the new package; naming the
      // same package keeps the current one.
      m_package = packageName;
      m_bundle = null;
    }
  }

  private synchronized ResourceBundle getBundle()
  {
    if (m_bundle == null)
    {
      try
      {
        // A missing bundle leaves m_bundle null, so the load is tried again on every later lookup.
        m_bundle = ResourceBundle.getBundle(m_package + "." + m_facility + "Msg");
      }
      catch (MissingResourceException e)
      {
        Trace.out("MessageBundle: no bundle for " + m_facility);
      }
    }
    return m_bundle;
  }

  public String getMessage(String id, boolean prefix)
  {
    return getMessage(id, prefix, null);
  }

  /**
   * With prefix the text reads "PRKC-1000 : text". The arguments fill {0}, {1}... by MessageFormat.
   */
  public String getMessage(String id, boolean prefix, Object[] args)
  {
    // The id itself is the fallback text when no bundle or key is found.
    String text = id;
    ResourceBundle bundle = getBundle();
    if (bundle != null)
    {
      try
      {
        text = bundle.getString(id);
      }
      catch (MissingResourceException e)
      {
        Trace.out("MessageBundle: no message " + id + " in " + m_facility);
      }
    }
    // The text goes through MessageFormat only when args are given, so without args a placeholder
    // stays literal. A malformed pattern is traced and the unformatted text is kept.
    if (args != null)
    {
      try
      {
        text = MessageFormat.format(text, args);
      }
      catch (IllegalArgumentException e)
      {
        Trace.out(e);
      }
    }
    // For example, facility "Prkr", id "1059" and text "abc" give "PRKR-1059 : abc".
    if (prefix)
      text = m_facility.toUpperCase() + "-" + id + " : " + text;
    return text;
  }
}
