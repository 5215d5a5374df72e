package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * A request to a publisher for the updates of installed components (check now) and for
 * notifications about them. It names the components (DepComp) with their dependency relations
 * (DepReln) and lists, by index, the components to check now and to be notified about:
 * &lt;NotifReq GUID EmailID HostName&gt;&lt;DepComps&gt;...&lt;/DepComps&gt;&lt;DepRelns&gt;...&lt;/DepRelns&gt;
 * &lt;CheckNowComps&gt;ids&lt;/CheckNowComps&gt;&lt;NotifReqComps&gt;ids&lt;/NotifReqComps&gt;&lt;/NotifReq&gt;.
 */
public class OiigNotifRequest implements OixwIXmlWriter
{
  public static final String MAIN_TAG_TYPE = "NotifReq";
  private static final String GUID_ATTR = "GUID";
  private static final String EMAIL_ATTR = "EmailID";
  private static final String HOST_ATTR = "HostName";

  private String m_guid;
  private String m_email;
  private String m_hostName;
  /**
   * Every index in these four vectors is a position in the pairs list built by genNotifRequest.
   */
  private Vector m_depComps = new Vector();
  private Vector m_depRelns = new Vector();
  private Vector m_checkNowComps = new Vector();
  private Vector m_notifReqComps = new Vector();

  public OiigNotifRequest(String guid, String email, String hostName)
  {
    m_guid = guid;
    m_email = email;
    m_hostName = hostName;
  }

  public OiigNotifRequest(OixpIElement elem)
  {
    this(elem.getAttribValue(GUID_ATTR), elem.getAttribValue(EMAIL_ATTR),
         elem.getAttribValue(HOST_ATTR));
  }

  public void addDepComp(OiigDepComp depComp)
  {
    m_depComps.addElement(depComp);
  }

  public void addDepReln(OiigDepReln depReln)
  {
    m_depRelns.addElement(depReln);
  }

  /** The indices (Long) of the components to check for updates now. */
  public void setCheckNowComps(Vector comps)
  {
    // Stored as given, not copied.
    m_checkNowComps = comps;
  }

  /** The indices (Long) of the components to be notified about. */
  public void setNotifReqComps(Vector comps)
  {
    m_notifReqComps = comps;
  }

  public Vector getDepComps() { return m_depComps; }

  public Vector getDepRelns() { return m_depRelns; }

  public Vector getCheckNowComps() { return m_checkNowComps; }

  public Vector getNotifReqComps() { return m_notifReqComps; }

  /**
   * Builds the request for the given components (OiiiCompIdOhPair) of the inventory: they,
   * and the components they depend on, are named with their dependency relations; with bAll
   * every component of their homes is named as well.
   */
  public static OiigNotifRequest genNotifRequest(String guid, String email, String hostName,
      Vector checkNowComps, Vector notifReqComps, OiiiInstallInventory inv, boolean bAll)
  {
    OiigNotifRequest req = new OiigNotifRequest(guid, email, hostName);
    // The one index space: a pair's position here is its Index in DepComp, DepReln and both id
    // lists.
    Vector pairs = new Vector();
    // Check-now components are indexed first, and a component in both lists keeps one index. For
    // example, check-now {A,B} and notify {B,C} give [0,1] and [1,2].
    req.setCheckNowComps(indicesOf(pairs, checkNowComps));
    req.setNotifReqComps(indicesOf(pairs, notifReqComps));

    if (bAll)
    {
      Vector homes = new Vector();
      for (int i = 0; i < pairs.size(); i++)
      {
        // Homes are collected in first-seen order without duplicates.
        Integer home = new Integer(((OiiiCompIdOhPair) pairs.elementAt(i)).getOHIndex());
        if (!homes.contains(home))
          homes.addElement(home);
      }
      for (int h = 0; h < homes.size(); h++)
      {
        int ohIdx = ((Integer) homes.elementAt(h)).intValue();
        // A null list adds nothing, and components already named keep their index.
        Vector entries = inv.getAllCompsVect(ohIdx);
        for (int i = 0; entries != null && i < entries.size(); i++)
          indexOf(pairs, new OiiiCompIdOhPair(
              ((OiiiCompInvEntry) entries.elementAt(i)).getCompInstallID(), ohIdx));
      }
    }

    // the dependees of each named component are named too, with their relation
    for (int i = 0; i < pairs.size(); i++)
    {
      OiiiCompIdOhPair pair = (OiiiCompIdOhPair) pairs.elementAt(i);
      // A pair not found in the inventory is still named but gets no relations.
      OiiiCompInvEntry entry = inv.getCompInvEntry(pair.getCompID(), pair.getOHIndex());
      Vector dependees = (entry == null) ? null : entry.getDependees();
      for (int j = 0; dependees != null && j < dependees.size(); j++)
      {
        // A dependee not yet named is appended here. A later pass of the outer loop, which
        // re-reads pairs.size(), then visits it, so the whole dependency closure is named. The
        // loop ends because each pair is added only once.
        int dep = indexOf(pairs, (OiiiCompIdOhPair) dependees.elementAt(j));
        // Component i depends on component dep.
        req.addDepReln(new OiigDepReln(i, dep));
      }
    }

    // Runs only after pairs has stopped growing, so every index used above gets its DepComp.
    for (int i = 0; i < pairs.size(); i++)
    {
      OiiiCompIdOhPair pair = (OiiiCompIdOhPair) pairs.elementAt(i);
      OiiiCompInstallID cid = pair.getCompID();
      // The list position is the Index, matching the relations and id lists.
      req.addDepComp(new OiigDepComp(i, cid.getName(), cid.getVersion().getVerString(),
                                     pair.getOHIndex()));
    }
    return req;
  }

  private static Vector indicesOf(Vector pairs, Vector comps)
  {
    Vector indices = new Vector();
    for (int i = 0; comps != null && i < comps.size(); i++)
      indices.addElement(new Long(indexOf(pairs, (OiiiCompIdOhPair) comps.elementAt(i))));
    return indices;
  }

  /**
   * Returns the index of the pair in the list, adding it when it is not there.
   */
  private static int indexOf(Vector pairs, OiiiCompIdOhPair pair)
  {
    // Matching is by equals, so OiiiCompIdOhPair.equals decides what counts as the same component.
    for (int i = 0; i < pairs.size(); i++)
      if (((OiiiCompIdOhPair) pairs.elementAt(i)).equals(pair))
        return i;
    pairs.addElement(pair);
    return pairs.size() - 1;
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // DepComps and DepRelns are written in the order they were added, which for a generated
    // request is index order.
    out.println("<" + MAIN_TAG_TYPE + " " +
                GUID_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_guid) + "\" " +
                EMAIL_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_email) + "\" " +
                HOST_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_hostName) + "\">");
    out.println("<DepComps>");
    OixwXmlWriterOps.writeXmlForm(m_depComps, out);
    out.println("</DepComps>");
    out.println("<DepRelns>");
    OixwXmlWriterOps.writeXmlForm(m_depRelns, out);
    out.println("</DepRelns>");
    out.println("<CheckNowComps>" + OiigXmlOps.stringWithNumVect(m_checkNowComps) + "</CheckNowComps>");
    out.println("<NotifReqComps>" + OiigXmlOps.stringWithNumVect(m_notifReqComps) + "</NotifReqComps>");
    out.println("</" + MAIN_TAG_TYPE + ">");
  }
}
