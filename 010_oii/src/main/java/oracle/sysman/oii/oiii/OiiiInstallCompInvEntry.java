/*
 * Holds one installed component's inventory record and writes it out two ways: as a
 * version-independent name/value representation that the representation constructor reads back
 * under the same key names, and as a COMP XML element built by buildDOMTree. Besides the base
 * entry data it carries the product home location, installer and minimum deinstall versions,
 * install time, home index, clone variables, a patch entry and attached one-off entries. XML
 * output starts from elements kept in the unknown-elements table, so that table must be set before
 * buildDOMTree or createXMLElement for kept content to survive. Dependee pairs are grouped into
 * dependency-group rules for the DEP_GRP_LIST element.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisDepRule;
import oracle.sysman.oii.oiis.OiisDestinationIndexMapping;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNSNode;

public class OiiiInstallCompInvEntry extends OiiiCompInvEntry implements Serializable, OiivVerIndMergeCapable {
    static final long serialVersionUID = 2831268292535437125L;
    private String m_prodHomeLoc;
    private OiiiVersion m_installerVersion;
    private OiiiVersion m_oDeinstallVersion;
    private String m_sXMLLoc;
    private OiiiCompCloneVars m_compCloneVars;
    /**
     * Not serialized, so it is null after deserialization until setPatchInvEntry is called again.
     */
    private transient OiiiInstallPatchInvEntry m_patchInvEntry = null;
    private boolean m_notifRequested;
    /**
     * Maps an element name such as COMP, DEP_GRP_LIST, DEP_LIST or REF_LIST to a kept XMLElement
     * that buildDOMTree and createXMLElement clone as a starting point; being transient it is null
     * after deserialization, and every lookup then falls back to a new empty element.
     */
    protected transient Hashtable m_unknownXMLElementsTable;
    private int m_nOHIndex;
    private Date m_oInstallTime;
    /**
     * Key names for the name/value representation; the constructor and the get and merge methods
     * repeat these literals rather than use the constants, so a renamed key must be changed in all
     * of them.
     */
    private static final String S_PRODHOME_LOC = "prodHomeLoc";
    private static final String S_INSTALL_VERSION = "installVersion";
    private static final String S_MIN_DEINSTALL_VERSION = "minDeinstallVersion";
    private static final String S_NOTIF_REQUESTED = "notifRequested";
    private static final String S_INSTALL_TIME = "installTime";
    /**
     * Deserialization does not run field initializers of a Serializable class, so this transient
     * list comes back null, which is why addOneoff and getOneoffsVect recreate it.
     */
    private transient Vector m_vOneoffs = new Vector();

    /**
     * Dependees go through setDependees after the base constructor runs; the four-argument form
     * passes null for the product home location.
     */
    public OiiiInstallCompInvEntry(OiiiCompInstallID id, String s, Vector vector, Vector dependees,
                                   String prodHomeLoc) {
        super(id, s, vector);
        setDependees(dependees);
        m_prodHomeLoc = prodHomeLoc;
    }

    public OiiiInstallCompInvEntry(OiiiCompInstallID id, String s, Vector vector, Vector dependees) {
        this(id, s, vector, dependees, null);
    }

    /**
     * Reads the keys that getVerIndRep writes; a key missing from the representation leaves its
     * field null, or false for the notification flag, and the version getters later replace null
     * versions with defaults.
     */
    public OiiiInstallCompInvEntry(OiivVerIndObjectRep rep) {
        super(rep);
        m_prodHomeLoc = (String)rep.getObjectForName("prodHomeLoc");
        m_installerVersion = (OiiiVersion)rep.getObjectForName("installVersion");
        m_oDeinstallVersion = (OiiiVersion)rep.getObjectForName("minDeinstallVersion");
        m_oInstallTime = (Date)rep.getObjectForName("installTime");
        Boolean notifRequested = (Boolean)rep.getObjectForName("notifRequested");
        if (notifRequested != null) m_notifRequested = notifRequested.booleanValue();
    }

    /**
     * Calling this on an entry with no install time stamps the current time onto the entry itself,
     * so the first export fixes the install time for all later ones. Versions are read through the
     * getters, so null versions are written as their defaults.
     */
    public OiivVerIndObjectRep getVerIndRep() {
        OiivVerIndObjectRep rep = super.getVerIndRep();
        rep.addNVPair("prodHomeLoc", m_prodHomeLoc);
        rep.addNVPair("installVersion", getInstallerVersion());
        rep.addNVPair("minDeinstallVersion", getDeinstallVersion());
        if(getInstallTime() == null)
            setInstallTime(new Date(System.currentTimeMillis()));
        rep.addNVPair("installTime", m_oInstallTime);
        rep.addNVPair("notifRequested", OiixUtilityOps.booleanValueOf(m_notifRequested));
        return rep;
    }

    /**
     * Only the home location and notification keys are compared here; every other key goes to the
     * base class, and for notifRequested the value must be a Boolean.
     */
    public boolean compareKeyValue(String s, Object obj) {
        if (s.equals("prodHomeLoc")) return m_prodHomeLoc.equals(obj);
        if (s.equals("notifRequested"))
            return m_notifRequested == ((Boolean)obj).booleanValue();
        else return super.compareKeyValue(s, obj);
    }

    /**
     * Overwrites the merged base values with this entry's own; unlike getVerIndRep it does not
     * stamp a missing install time, so a null time is passed on as null.
     */
    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep rep) {
        OiivVerIndObjectRep merged = super.mergeVerIndRep(rep);
        merged.setNVPair("prodHomeLoc", m_prodHomeLoc);
        merged.setNVPair("installVersion", getInstallerVersion());
        merged.setNVPair("minDeinstallVersion", getDeinstallVersion());
        merged.setNVPair("notifRequested", OiixUtilityOps.booleanValueOf(m_notifRequested));
        merged.setNVPair("installTime", m_oInstallTime);
        return merged;
    }

    public String getProdHomeLoc() {
        return m_prodHomeLoc;
    }

    public void setProdHomeLoc(String s) {
        m_prodHomeLoc = s;
    }

    public void setDeinstallVersion(OiiiVersion version) {
        m_oDeinstallVersion = version;
    }

    /**
     * With no deinstall version set, the installer version (or its default) is stored and
     * returned, so a later setInstallerVersion no longer changes this result.
     */
    public OiiiVersion getDeinstallVersion() {
        return m_oDeinstallVersion == null ?
                                        m_oDeinstallVersion = getInstallerVersion() : m_oDeinstallVersion;
    }

    public void setLocationInXMLInventory(String s) {
        m_sXMLLoc = s;
    }

    public String getLocationInXMLInventory() {
        return m_sXMLLoc;
    }

    public void setInstallerVersion(OiiiVersion version) {
        m_installerVersion = version;
    }

    /**
     * Stores and returns version 1.7.0.0.0 when none was set, so an entry with no installer
     * version takes the pre-2.1 branch in OiiiInstallLogManipulator.
     */
    public OiiiVersion getInstallerVersion() {
        return m_installerVersion == null ?
                                        m_installerVersion = new OiiiVersion("1.7.0.0.0") : m_installerVersion;
    }

    public Date getInstallTime() {
        return m_oInstallTime;
    }

    void setInstallTime(Date oInstallTime) {
        m_oInstallTime = oInstallTime;
    }

    void setOHIndex(int nOHIndex) {
        m_nOHIndex = nOHIndex;
    }

    public int getOHIndex() {
        return m_nOHIndex;
    }

    public OiiiCompCloneVars getCompCloneVars() {
        return m_compCloneVars;
    }

    public void setCompCloneVars(OiiiCompCloneVars compCloneVars) {
        m_compCloneVars = compCloneVars;
    }

    public void setPatchInvEntry(OiiiInstallPatchInvEntry patchInvEntry) {
        m_patchInvEntry = patchInvEntry;
    }

    public OiiiInstallPatchInvEntry getPatchInvEntry() {
        return m_patchInvEntry;
    }

    /**
     * Builds one OiisDepRule per dependency group, keyed by lower-cased name so groups differing
     * only in case merge and the first pair's type wins. A pair with no group gets Optional for
     * type 0 and Required for any other type, and that name is written back into the pair.
     * Example: pairs grouped Core, core and none with type 0 yield two rules, Core and Optional.
     * The returned order follows the Hashtable, not the dependee order.
     */
    private Enumeration getDepGroups() {
        Hashtable hashtable = new Hashtable();
        if (m_dependees != null) {
            int count = m_dependees.size();
            for (int idx = 0; idx < count; idx++) {
                OiiiCompIdOhPair pair = (OiiiCompIdOhPair)m_dependees.elementAt(idx);
                String depGroup = pair.getDepGroup();
                int depType = pair.getDepType();
                if (depGroup == null) {
                    switch (depType) {
                    case 0:
                        depGroup = "Optional";
                        break;

                    default:
                        depGroup = "Required";
                        break;
                    }
                    pair.setDepGroup(depGroup);
                }
                if (!hashtable.containsKey(depGroup.toLowerCase())) {
                    OiisDepRule rule = new OiisDepRule(depGroup, depType, depGroup, null);
                    hashtable.put(depGroup.toLowerCase(), rule);
                }
            }
        }
        return hashtable.elements();
    }

    /**
     * Each child list starts from a deep clone of any kept element with that name, so retained
     * children and attributes survive without altering the stored template, and the generated
     * children are appended after them.
     */
    protected XMLElement buildDOMTree() {
        XMLElement element = super.buildDOMTree();
        element.setAttribute("XML_INV_LOC", getLocationInXMLInventory());
        element.setAttribute("ACT_INST_VER", getInstallerVersion().getVerString());
        element.setAttribute("DEINST_VER", getDeinstallVersion().getVerString());
        // The install time is written only when set, using a fixed English locale so month names
        // do not change with the default locale.
        if(m_oInstallTime != null) {
            SimpleDateFormat format = 
                new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss zzz", OiixLanguage.ENGLISH);
            element.setAttribute("INSTALL_TIME", format.format(m_oInstallTime));
        }
        element.setAttribute("INST_LOC", getProdHomeLoc());
        // Only home type 1 gets SOH=T; every other type leaves the attribute out.
        if(getCompInstallID().getHomeType() == 1)
            element.setAttribute("SOH", "T");
        XMLElement depGrpTemplate = getUnknownXMLElement("DEP_GRP_LIST");
        XMLElement depGrpList;
        if (depGrpTemplate == null)
            depGrpList = new XMLElement("DEP_GRP_LIST");
        else
            depGrpList = (XMLElement)depGrpTemplate.cloneNode(true);
        for (Enumeration enumeration = getDepGroups(); enumeration.hasMoreElements();) {
            OiisDepRule rule = (OiisDepRule)enumeration.nextElement();
            XMLElement depGrp = new XMLElement("DEP_GRP");
            depGrp.setAttribute("NAME", rule.getInternalName());
            // Group type 0 is written as O, 1 as M and any other value as R.
            int type = rule.getType();
            String s = "R";
            if (type == 0) s = "O";
            else if (type == 1) s = "M";
            depGrp.setAttribute("TYPE", s);
            ((XMLNSNode)depGrpList).appendChild(depGrp);
        }

        ((XMLNSNode)element).appendChild(depGrpList);
        XMLElement depTemplate = getUnknownXMLElement("DEP_LIST");
        XMLElement depList;
        if (depTemplate == null)
            depList = new XMLElement("DEP_LIST");
        else
            depList = (XMLElement)depTemplate.cloneNode(true);
        Vector dependees = getDependees();
        for (int j = 0; j < dependees.size(); j++) {
            OiiiCompIdOhPair pair = (OiiiCompIdOhPair)dependees.elementAt(j);
            OiiiCompInstallID compId = pair.getCompID();
            XMLElement pairElement = pair.getXMLElement();
            XMLElement dep;
            // A dependee that has its own kept element is cloned so its extra attributes remain;
            // NAME, VER and HOME_IDX then overwrite any stored values.
            if (pairElement == null)
                dep = new XMLElement("DEP");
            else
                dep = (XMLElement)pairElement.cloneNode(true);
            dep.setAttribute("NAME", compId.getName());
            dep.setAttribute("VER", compId.getVersion().getVerString());
            String depGroup;
            // getDepGroups, called just above, has already written defaults into pairs without a
            // group, so this is null only if a pair's group was cleared afterwards.
            if ((depGroup = pair.getDepGroup()) != null) dep.setAttribute("DEP_GRP_NAME", depGroup);
            dep.setAttribute("HOME_IDX", String.valueOf(pair.getOHIndex()));
            ((XMLNSNode)depList).appendChild(dep);
        }

        ((XMLNSNode)element).appendChild(depList);
        XMLElement refTemplate = getUnknownXMLElement("REF_LIST");
        XMLElement refList;
        if (refTemplate == null)
            refList = new XMLElement("REF_LIST");
        else
            refList = (XMLElement)refTemplate.cloneNode(true);
        // Referencers are written like dependees but never carry a group attribute.
        Vector referencers = getReferencers();
        for (int k = 0; k < referencers.size(); k++) {
            OiiiCompIdOhPair pair = (OiiiCompIdOhPair)referencers.elementAt(k);
            OiiiCompInstallID compId = pair.getCompID();
            XMLElement pairElement = pair.getXMLElement();
            XMLElement ref;
            if (pairElement == null)
                ref = new XMLElement("REF");
            else
                ref = (XMLElement)pairElement.cloneNode(true);
            ref.setAttribute("NAME", compId.getName());
            ref.setAttribute("VER", compId.getVersion().getVerString());
            ref.setAttribute("HOME_IDX", "" + pair.getOHIndex());
            ((XMLNSNode)refList).appendChild(ref);
        }

        ((XMLNSNode)element).appendChild(refList);
        // FILESIZEINFO is attached only when size info exists, holding one DEST per destination
        // with the space getSizeEx reports for that volume.
        XMLElement fileSizeElement = new XMLElement("FILESIZEINFO");
        OiisFileSizeInfo fileSizeInfo = getFileSizeInfoEx();
        if (fileSizeInfo != null) {
            OiisDestinationIndexMapping destMapping = fileSizeInfo.getDestIndexMapping();
            for (int size = destMapping.size(), i1 = 0; i1 < size; i1++) {
                String destination = destMapping.getDestination(i1);
                long spaceReq = fileSizeInfo.getSizeEx(null, null, destination);
                XMLElement dest = new XMLElement("DEST");
                dest.setAttribute("VOLUME", destination);
                dest.setAttribute("SPACE_REQ", (new Long(spaceReq)).toString());
                ((XMLNSNode)fileSizeElement).appendChild(dest);
            }

            ((XMLNSNode)element).appendChild(fileSizeElement);
        }
        return element;
    }

    /**
     * Uses a deep clone of a kept COMP element when one exists so its unknown content is written
     * back, otherwise a new empty COMP.
     */
    protected XMLElement createXMLElement() {
        XMLElement template = getUnknownXMLElement("COMP");
        XMLElement element;
        if (template == null) element = new XMLElement("COMP");
        else element = (XMLElement)template.cloneNode(true);
        return element;
    }

    void setUnknownXMLElementsTable(Hashtable hashtable) {
        m_unknownXMLElementsTable = hashtable;
    }

    Hashtable getUnknownXMLElementsTable() {
        return m_unknownXMLElementsTable;
    }

    /**
     * Returns null when no table was set or the name is absent, which callers take as a signal to
     * build a new element.
     */
    XMLElement getUnknownXMLElement(String s) {
        if (m_unknownXMLElementsTable != null) return (XMLElement)m_unknownXMLElementsTable.get(s);
        else return null;
    }

    public void setNotifRequested(boolean flag) {
        m_notifRequested = flag;
    }

    public boolean isNotifRequested() {
        return m_notifRequested;
    }

    /**
     * Recreates the list when deserialization left it null.
     */
    public void addOneoff(OiiiOneoffInvEntry entry) {
        if (m_vOneoffs == null) m_vOneoffs = new Vector();
        m_vOneoffs.addElement(entry);
    }

    public Vector getOneoffsVect() {
        if (m_vOneoffs == null) m_vOneoffs = new Vector();
        return m_vOneoffs;
    }
}
