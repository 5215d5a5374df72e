/*
 * Describes one publisher server by its name, URL and logon details, and writes it back as a
 * SvrConfig element with the details nested inside. The element constructor reads only the two
 * attributes, so the details start empty; OiigSourceConfigs.loadFromFile later sets them through
 * setAuthDets when it meets the AuthDetails child.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * A publisher server: its name, its URL and the details to log on with. Written as
 * &lt;SvrConfig Name URL&gt;&lt;AuthDetails .../&gt;&lt;/SvrConfig&gt;.
 */
public class OiigServerConfig implements OixwIXmlWriter
{
  public final static String SVRCONFIG_TAG = "SvrConfig";
  private static final String NAME_ATTR = "Name";
  private static final String URL_ATTR = "URL";

  private String m_name;
  private String m_url;
  private OiigAuthDetails m_authDets;

  public OiigServerConfig(String name, String url, OiigAuthDetails authDets)
  {
    m_name = name;
    m_url = url;
    // A null argument is replaced by a fresh OiigAuthDetails, so an object built by either
    // constructor has details for writeXmlForm to write.
    m_authDets = (authDets != null) ? authDets : new OiigAuthDetails();
  }

  public OiigServerConfig(OixpIElement elem)
  {
    // Passing null here takes the empty default from the main constructor, because the AuthDetails
    // child element is read separately.
    this(elem.getAttribValue(NAME_ATTR), elem.getAttribValue(URL_ATTR), null);
  }

  public String getName() { return m_name; }

  public String getURL() { return m_url; }

  public OiigAuthDetails getAuthDets() { return m_authDets; }

  public void setAuthDets(OiigAuthDetails authDets) { m_authDets = authDets; }

  public String toString()
  {
    return m_name + " (" + m_url + ")";
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // Name and URL go through encodeSplChars because they sit inside double-quoted attribute
    // values; the details are written between this opening tag and the closing one.
    out.println("<" + SVRCONFIG_TAG + " " +
                NAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_name) + "\" " +
                URL_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_url) + "\">");
    m_authDets.writeXmlForm(out);
    out.println("</" + SVRCONFIG_TAG + ">");
  }
}
