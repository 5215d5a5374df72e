package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * Information regarding available notifications.
 */
public class OiigNotifInfo implements OixwIXmlWriter {

  // class data
  // accepted sets, public components, dependent components and patch set
  // containers
  private Vector m_accSets;

  /**
   * All four vectors are created empty by the constructor and are never null unless replaced
   * through setAccSets.
   */
  private Vector m_pubComps;

  private Vector m_depComps;

  private Vector m_pSetConts;

  // filter bounds
  private Date m_filterStartTime, m_filterEndTime;

  // URL from which notifications can be downloaded
  private String m_notifURL = null;

  // tags
  public static final String MAIN_TAG_TYPE = "NotifInfo";

  public static final String ACCSETS_TAG = "AccSets";

  public static final String PUBCOMPS_TAG = "PubComps";

  public static final String DEPCOMPS_TAG = "DepComps";

  public static final String PSETCONTS_TAG = "PSetConts";

  // NotifInfo() constructor
  public OiigNotifInfo() {
    m_accSets = new Vector();
    m_pubComps = new Vector();
    m_depComps = new Vector();
    m_pSetConts = new Vector();
  }

  // NotifInfo constructor from an XML element
  public OiigNotifInfo(OixpIElement elem) {
    // No data is read from the element; the result holds empty lists.
    this();
    // nothing for now
  }

  // ---- setter Methods
  public void addAccSet(OiigSetInfo setInfo) {
    m_accSets.addElement(setInfo);
  }

  public void addPubComp(OiigCompInfo compInfo) {
    m_pubComps.addElement(compInfo);
  }

  public void addDepComp(OiigDepComp compDep) {
    m_depComps.addElement(compDep);
  }

  public void addPSetCont(OiigPSetContInfo pSetCont) {
    m_pSetConts.addElement(pSetCont);
  }

  public void setFilterStartTime(Date t) {
    m_filterStartTime = t;
  }

  public void setFilterEndTime(Date t) {
    m_filterEndTime = t;
  }

  public void setNotifURL(String str) {
    m_notifURL = str;
  }

  // --Getter Methods
  public Vector getAccSets() {
    return (m_accSets);
  }

  /**
   * Replaces the list itself; getSet searches whatever vector is passed here.
   */
  public void setAccSets(Vector s) {
    m_accSets = s;
  }

  public Vector getPubComps() {
    return (m_pubComps);
  }

  public Vector getDepComps() {
    return (m_depComps);
  }

  public Vector getPSetConts() {
    return (m_pSetConts);
  }

  public Date getFilterStartTime() {
    return (m_filterStartTime);
  }

  public Date getFilterEndTime() {
    return (m_filterEndTime);
  }

  public String getNotifURL() {
    return (m_notifURL);
  }

  // --- getters for particular arrays, by name
  public OiigSetInfo getSet(long setID) {
    return (OiigSetInfo) getItem(m_accSets, setID);
  }

  public OiigCompInfo getComp(long compID) {
    return (OiigCompInfo) getItem(m_pubComps, compID);
  }

  public OiigDepComp getDepComp(long compID) {
    return (OiigDepComp) getItem(m_depComps, compID);
  }

  // helper method for getting a particular element in X vector with given
  // index
  private synchronized OiigSetContent getItem(Vector arry, long id) {
    OiigSetContent item = null;

    // do a linear search
    int sz = arry.size();
    for (int i = 0; i < sz; i++) {
      OiigSetContent setEl = (OiigSetContent) arry.elementAt(i);
      if (setEl.getIndex() == id) {
        item = setEl;
        break;
      }
    }
    return (item);
  }

  // --- toString
  public String toString() {
    return ("Acc Sets \n") + m_accSets + "\nPub Comps \n" + m_pubComps
        + "\nDep Comps \n" + m_depComps + "\nPSet Conts \n" + m_pSetConts;
  }

  // --- generate the XML form
  public void writeXmlForm(PrintWriter out) throws IOException {
    // start tag
    out.println("<" + MAIN_TAG_TYPE + ">");

    // write out the acceptable sets list
    out.println("<" + ACCSETS_TAG + ">");
    // The empty wrapper tags are written even when a list is empty, so the four sections always
    // appear in this order.
    OixwXmlWriterOps.writeXmlForm(m_accSets, out);
    out.println("</" + ACCSETS_TAG + ">");

    // write out the publicly available components
    out.println("<" + PUBCOMPS_TAG + ">");
    OixwXmlWriterOps.writeXmlForm(m_pubComps, out);
    out.println("</" + PUBCOMPS_TAG + ">");

    // write out the dependent components
    out.println("<" + DEPCOMPS_TAG + ">");
    OixwXmlWriterOps.writeXmlForm(m_depComps, out);
    out.println("</" + DEPCOMPS_TAG + ">");

    // write out the patch set containers
    out.println("<" + PSETCONTS_TAG + ">");
    OixwXmlWriterOps.writeXmlForm(m_pSetConts, out);
    out.println("</" + PSETCONTS_TAG + ">");

    out.println("</" + MAIN_TAG_TYPE + ">");
  }

}
