/*
 * Parses a home's components file through a tree of element handlers rooted at PRD_LIST. Each
 * COMP, PATCH or PATCHSET child of TL_LIST or COMP_LIST becomes an install entry with a pooled
 * install id, and entries are appended to m_vComps in document order. DEP and REF children are
 * only queued as records while parsing. getComps turns those records into dependee or referencer
 * pairs, so a pair can resolve to a component listed later in the file. One-offs go to a separate
 * list handler that the constructor gives the same home index, component home type and platform.
 */
package oracle.sysman.oii.oiii;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisDestinationIndexMapping;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisLangIndexMapping;
import oracle.sysman.oii.oiis.OiisPlatIndexMapping;
import oracle.sysman.oii.oiix.OiixEnumException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.sysman.oix.oixs.OixsTextElementHandler;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * XML handler that reads the components file (comps.xml) of a home, as written by
 * OiiiInstallXMLWriter.writeComps: PRD_LIST holding TL_LIST (the top level components),
 * COMP_LIST (the others) and ONEOFF_LIST. COMP, PATCH and PATCHSET elements become install
 * component, patch and patch set inventory entries of the home; elements and attributes not
 * known here are kept so that they are written back.
 */
class OiiiCompsXMLHandler extends OixsDefaultHandler
{
    /**
     * Index of the home being read. A DEP or REF without a readable HOME_IDX gets this index, and
     * only pairs with this index are matched against this file's own entries.
     */
    private int m_nHomeIndex;
    /**
     * Home type given to the ids built here, except for a COMP or PATCH marked SOH="T" and a
     * PS_PATCH marked NOH="T".
     */
    private int m_nCompHomeType;
    private int m_nPlatform;
    /**
     * One-element platform list holding the inventory platform, passed as the platform list of
     * every id this handler builds.
     */
    private Vector m_vInvPlat;

    /**
     * Entries read so far, in document order. getRefCompID scans it linearly, so it must hold
     * every component of the file before pending pairs are resolved.
     */
    private Vector m_vComps = new Vector();

    /**
     * The DEP and REF elements read, as {entry, Boolean dependee, name, version, home index,
     * group, group type, unknown element}; their pairs are made once every component of the
     * file is known, so that a pair names the same id as the component's own entry.
     */
    private Vector m_vPendingPairs = new Vector();

    /**
     * Created in createElementHandlers and kept so that getComps can read what each list collected
     * as unknown elements.
     */
    private OixsElementHandler m_handlerPrdList;
    private OixsElementHandler m_handlerTLList;
    private OixsElementHandler m_handlerCompList;
    private OiiiInstallOneoffElementHandler m_handlerOneoffList;

    /**
     * @param nHomeIndex the index of the home
     * @param nHomeType the type of the home (0 Oracle home, 1 application top, 2 the central
     *        inventory), giving the home type of its components
     * @param nPlatform the platform of the inventory
     */
    public OiiiCompsXMLHandler(int nHomeIndex, int nHomeType, int nPlatform) throws SAXException
    {
        super();
        m_nHomeIndex = nHomeIndex;
        m_nPlatform = nPlatform;
        // Home type 0 maps to multiple Oracle home and 1 to application top; any other value,
        // including 2, maps to non Oracle home.
        switch (nHomeType)
        {
        case 0:
            m_nCompHomeType = OiiiCompInstallID.S_MULTIPLE_ORACLE_HOME;
            break;
        case 1:
            m_nCompHomeType = OiiiCompInstallID.S_APPLTOP;
            break;
        default:
            m_nCompHomeType = OiiiCompInstallID.S_NON_ORACLE_HOME;
            break;
        }
        m_vInvPlat = new Vector(1);
        m_vInvPlat.addElement(new Integer(m_nPlatform));

        // These calls need m_handlerOneoffList to have been set by createElementHandlers before
        // this point; otherwise they throw NullPointerException.
        m_handlerOneoffList.setHomeIndex(m_nHomeIndex);
        m_handlerOneoffList.setCompHomeType(m_nCompHomeType);
        m_handlerOneoffList.setInventoryPlatform(m_nPlatform);
    }

    /**
     * Returns the components, patches, patch sets and one-offs read, with the elements of the
     * lists not known here.
     */
    public OiiiInvHomeInfo getComps()
    {
        // Pairs are resolved first because they are added to entries that the returned info holds.
        // addPendingPairs empties its queue, so a second call to getComps does not add the same
        // pairs twice.
        addPendingPairs();
        // Only lists whose unknown element is non-empty get a key here, so a missing key means
        // nothing unknown was found in that list.
        Hashtable unknown = new Hashtable();
        putIfNotEmpty(unknown, "PRD_LIST", m_handlerPrdList.getUnknownXMLElement());
        putIfNotEmpty(unknown, "TL_LIST", m_handlerTLList.getUnknownXMLElement());
        putIfNotEmpty(unknown, "COMP_LIST", m_handlerCompList.getUnknownXMLElement());
        putIfNotEmpty(unknown, "ONEOFF_LIST", m_handlerOneoffList.getUnknownXMLElement());

        OiiiInvHomeInfo homeInfo = new OiiiInvHomeInfo(m_nHomeIndex, unknown);
        homeInfo.setCompsVect(m_vComps);
        homeInfo.setOneoffsVect(m_handlerOneoffList.getOneoffs());
        return homeInfo;
    }

    private static void putIfNotEmpty(Hashtable table, String key, XMLElement element)
    {
        if (!OixsXMLOps.isEmpty(element))
            table.put(key, element);
    }

    /**
     * The same three tags are handled under TL_LIST with top level true and under COMP_LIST with
     * top level false. That flag is the only difference the resulting entries carry between the
     * two lists.
     */
    protected OixsElementHandler createElementHandlers()
    {
        m_handlerPrdList = new OixsElementHandler("PRD_LIST");
        m_handlerTLList = new OixsElementHandler("TL_LIST");
        m_handlerCompList = new OixsElementHandler("COMP_LIST");
        m_handlerOneoffList = new OiiiInstallOneoffElementHandler("ONEOFF_LIST");

        m_handlerPrdList.addChildHandler("TL_LIST", m_handlerTLList);
        m_handlerPrdList.addChildHandler("COMP_LIST", m_handlerCompList);
        m_handlerPrdList.addChildHandler("ONEOFF_LIST", m_handlerOneoffList);

        m_handlerTLList.addChildHandler("COMP", new OiiiCompElementHandler("COMP", true));
        m_handlerTLList.addChildHandler("PATCH", new OiiiCompElementHandler("PATCH", true));
        m_handlerTLList.addChildHandler("PATCHSET", new OiiiCompElementHandler("PATCHSET", true));
        m_handlerCompList.addChildHandler("COMP", new OiiiCompElementHandler("COMP", false));
        m_handlerCompList.addChildHandler("PATCH", new OiiiCompElementHandler("PATCH", false));
        m_handlerCompList.addChildHandler("PATCHSET", new OiiiCompElementHandler("PATCHSET", false));

        return m_handlerPrdList;
    }

    /**
     * Returns the id of a component named by a DEP or REF element: that of its entry when it
     * is a component of this home, else a pooled id of the home's component type.
     */
    private OiiiCompInstallID getRefCompID(String sName, String sVer, int nHomeIdx)
    {
        // The match is a case-insensitive name plus version equals(ver, true) against the entries
        // in m_vComps. For example, a DEP with NAME="a.b" VER="1.0" and no HOME_IDX returns the id
        // of this file's entry A.B 1.0. A pair to another home never matches.
        OiiiVersion ver = new OiiiVersion(sVer);
        if (nHomeIdx == m_nHomeIndex)
        {
            for (int i = 0; i < m_vComps.size(); i++)
            {
                OiiiCompInstallID cid = ((OiiiCompInvEntry) m_vComps.elementAt(i)).getCompInstallID();
                if (cid.getName().equalsIgnoreCase(sName) && cid.getVersion().equals(ver, true))
                    return cid;
            }
        }
        // The fallback id uses the same placeholder replacement version and values as a PS_PATCH
        // base id, and is pooled so that equal references share one instance.
        OiiiCompInstallID id = new OiiiCompInstallID(sName, ver, m_vInvPlat,
            new OiiiVersion("0.0.0.0.0"), 1, m_nCompHomeType, 0);
        return OiiiCompIDPool.getInstance().get(id);
    }

    private void addPendingPairs()
    {
        for (int i = 0; i < m_vPendingPairs.size(); i++)
        {
            // Slots 5 to 7 may be null: REF records and DEPs without a group have no group; no
            // type is recorded when the group was not declared earlier in the same element; and
            // there may be no unknown children.
            Object[] rec = (Object[]) m_vPendingPairs.elementAt(i);
            OiiiCompInvEntry entry = (OiiiCompInvEntry) rec[0];
            int nHomeIdx = ((Integer) rec[4]).intValue();
            OiiiCompIdOhPair pair = new OiiiCompIdOhPair(
                getRefCompID((String) rec[2], (String) rec[3], nHomeIdx), nHomeIdx);
            if (rec[5] != null)
                pair.setDepGroup((String) rec[5]);
            if (rec[6] != null)
                pair.setDepType(((Integer) rec[6]).intValue());
            if (rec[7] != null)
                pair.setUnknownXMLElement((XMLElement) rec[7]);
            if (((Boolean) rec[1]).booleanValue())
                entry.addDependee(pair);
            else
                entry.addReferencer(pair);
        }
        // Emptied so that a later call does not add these pairs again.
        m_vPendingPairs.removeAllElements();
    }

    private static OiiiVersion getVersion(AttributeList attrs, String sName)
    {
        String s = attrs.getValue(sName);
        // Returns null for a missing attribute so that callers can tell "absent" from "given".
        // Only REP_VER of a COMP falls back to 0.0.0.0.0.
        return (s == null) ? null : new OiiiVersion(s);
    }

    /**
     * Handles one COMP, PATCH or PATCHSET element and its children.
     */
    private class OiiiCompElementHandler extends OixsElementHandler
    {
        /**
         * One instance handles every element with this tag in its list, so the state below belongs
         * to the element currently being read.
         */
        private String m_sTag;
        private boolean m_bTopLevel;

        /**
         * Entry of the current element. It is set in onStart, completed in onEnd, and read in
         * between by the nested DEP, REF and PS_PATCH handlers.
         */
        private OiiiInstallCompInvEntry m_curEntry;
        /**
         * Maps each lowercased dependency group name to its type. DEP_GRP fills it and each DEP
         * reads it; it is replaced at the start of every element.
         */
        private Hashtable m_hDepGroupTypes;

        private OixsTextElementHandler m_handlerExtName = new OixsTextElementHandler();
        private OixsTextElementHandler m_handlerDesc = new OixsTextElementHandler();
        private OixsTextElementHandler m_handlerDescId = new OixsTextElementHandler();
        private OixsElementHandler m_handlerDepGrpList = new OixsElementHandler("DEP_GRP_LIST");
        private OixsElementHandler m_handlerDepList = new OixsElementHandler("DEP_LIST");
        private OixsElementHandler m_handlerRefList = new OixsElementHandler("REF_LIST");
        private OixsElementHandler m_handlerFileSizeInfo = new OixsElementHandler("FILESIZEINFO");
        /**
         * Parallel vectors: the volume at index i goes with the size at index i, one pair per DEST
         * element.
         */
        private Vector m_vDestVolumes;
        private Vector m_vDestSizes;

        OiiiCompElementHandler(String sTag, boolean bTopLevel)
        {
            super(sTag);
            m_sTag = sTag;
            m_bTopLevel = bTopLevel;

            addChildHandler("EXT_NAME", m_handlerExtName);
            addChildHandler("DESC", m_handlerDesc);
            addChildHandler("DESCID", m_handlerDescId);
            addChildHandler("DEP_GRP_LIST", m_handlerDepGrpList);
            addChildHandler("DEP_LIST", m_handlerDepList);
            addChildHandler("REF_LIST", m_handlerRefList);
            addChildHandler("FILESIZEINFO", m_handlerFileSizeInfo);

            m_handlerDepGrpList.addChildHandler("DEP_GRP", new OixsElementHandler("DEP_GRP")
            {
                public void onStart(String strName, AttributeList attrs)
                {
                    String sType = attrs.getValue("TYPE");
                    // TYPE "O" gives 0, "M" gives 1, and a missing or any other TYPE gives 3.
                    int nType = 3;
                    if ("O".equals(sType))
                        nType = 0;
                    else if ("M".equals(sType))
                        nType = 1;
                    // The name is stored lowercased, and DEP lookups lowercase too, so group names
                    // match regardless of case.
                    m_hDepGroupTypes.put(attrs.getValue("NAME").toLowerCase(), new Integer(nType));
                }
            });
            m_handlerDepList.addChildHandler("DEP", new OiiiCompPairElementHandler("DEP", true));
            m_handlerRefList.addChildHandler("REF", new OiiiCompPairElementHandler("REF", false));
            m_handlerFileSizeInfo.addChildHandler("DEST", new OixsElementHandler("DEST")
            {
                public void onStart(String strName, AttributeList attrs)
                {
                    m_vDestVolumes.addElement(attrs.getValue("VOLUME"));
                    long lSize = 0;
                    try
                    {
                        // Long.parseLong also throws NumberFormatException for a null string, so a
                        // DEST without SPACE_REQ records size 0 as well.
                        lSize = Long.parseLong(attrs.getValue("SPACE_REQ"));
                    }
                    catch (NumberFormatException nfe)
                    {
                        // an unreadable size counts as 0
                    }
                    m_vDestSizes.addElement(new Long(lSize));
                }
            });
            addChildHandler("PS_PATCH", new OixsElementHandler("PS_PATCH")
            {
                public void onStart(String strName, AttributeList attrs)
                {
                    // PS_PATCH children are ignored under COMP and PATCH elements.
                    if (!(m_curEntry instanceof OiiiInstallPatchSetInvEntry))
                        return;
                    int nHomeType = "T".equals(attrs.getValue("NOH"))
                        ? OiiiCompInstallID.S_NON_ORACLE_HOME : m_nCompHomeType;
                    // The patch listed in a patch set gets an unpooled base id and is then pooled
                    // as a whole, so equal patches across entries share one instance.
                    OiiiCompInstallID baseID = new OiiiCompInstallID(attrs.getValue("NAME"),
                        getVersion(attrs, "BASE_VER"), m_vInvPlat, new OiiiVersion("0.0.0.0.0"),
                        1, nHomeType, 0);
                    OiiiPatchInstallID pid = new OiiiPatchInstallID(baseID,
                        getVersion(attrs, "VER"), m_vInvPlat);
                    pid = (OiiiPatchInstallID) OiiiCompIDPool.getInstance().get(pid);
                    ((OiiiInstallPatchSetInvEntry) m_curEntry).addPatch(pid);
                }
            });
        }

        public void onStart(String strName, AttributeList attrs)
        {
            // Fresh per-element collections, so groups and destinations of one element never leak
            // into the next element this shared instance reads.
            m_hDepGroupTypes = new Hashtable();
            m_vDestVolumes = new Vector();
            m_vDestSizes = new Vector();

            String sName = attrs.getValue("NAME");
            OiiiVersion ver = getVersion(attrs, "VER");

            // The default level is kept when RELEASE is missing, empty or not a known level name.
            int nReleaseLevel = OiiiReleaseLevels.DefaultReleaseLevel();
            String sRelease = attrs.getValue("RELEASE");
            if (sRelease != null && sRelease.length() > 0)
            {
                try
                {
                    nReleaseLevel = OiiiReleaseLevels.getReleaseLevelID(sRelease);
                }
                catch (OiixEnumException e)
                {
                    // an unknown release level is read as the default one
                }
            }

            // Only the exact value "T" marks a single Oracle home component; anything else takes
            // the home type set in the constructor.
            int nHomeType = "T".equals(attrs.getValue("SOH"))
                ? OiiiCompInstallID.S_SINGLE_ORACLE_HOME : m_nCompHomeType;
            String sInvLoc = attrs.getValue("INV_LOC");
            Vector vLangs = OiixLanguage.strToVect(attrs.getValue("LANGS"));
            String sInstLoc = attrs.getValue("INST_LOC");

            if (m_sTag.equals("PATCHSET"))
            {
                // A patch set id takes only name and version; its entry records just the inventory
                // location.
                OiiiPatchSetInstallID psid = new OiiiPatchSetInstallID(sName, ver);
                psid = (OiiiPatchSetInstallID) OiiiCompIDPool.getInstance().get(psid);
                m_curEntry = new OiiiInstallPatchSetInvEntry(psid, sInvLoc);
            }
            else if (m_sTag.equals("PATCH"))
            {
                // The base component id carries the release level and home type. It is used
                // unpooled inside the patch id, then pooled separately and stored as the entry's
                // base id.
                OiiiCompInstallID baseID = new OiiiCompInstallID(sName,
                    getVersion(attrs, "BASE_VER"), m_vInvPlat, new OiiiVersion("0.0.0.0.0"),
                    1, nHomeType, nReleaseLevel);
                OiiiPatchInstallID pid = new OiiiPatchInstallID(baseID, ver, m_vInvPlat);
                pid = (OiiiPatchInstallID) OiiiCompIDPool.getInstance().get(pid);
                OiiiInstallPatchInvEntry patchEntry =
                    new OiiiInstallPatchInvEntry(pid, sInvLoc, vLangs, new Vector(), sInstLoc);
                patchEntry.setBaseID(OiiiCompIDPool.getInstance().get(baseID));
                m_curEntry = patchEntry;
            }
            else
            {
                // A COMP without REP_VER gets replacement version 0.0.0.0.0.
                OiiiVersion repVer = getVersion(attrs, "REP_VER");
                if (repVer == null)
                    repVer = new OiiiVersion("0.0.0.0.0");
                OiiiCompInstallID cid = new OiiiCompInstallID(sName, ver, m_vInvPlat, repVer, 1,
                                                              nHomeType, nReleaseLevel);
                cid = OiiiCompIDPool.getInstance().get(cid);
                m_curEntry = new OiiiInstallCompInvEntry(cid, sInvLoc, vLangs, new Vector(),
                                                          sInstLoc);
            }

            // These settings apply to all three kinds of entry, whichever branch built it.
            m_curEntry.setTopLevel(m_bTopLevel);
            m_curEntry.setOHIndex(m_nHomeIndex);
            // Only the exact value "F" makes an entry not clonable; any other or missing value
            // leaves the entry's default.
            if ("F".equals(attrs.getValue("CLONABLE")))
                m_curEntry.setClonable(false);
            m_curEntry.setLocationInXMLInventory(attrs.getValue("XML_INV_LOC"));
            OiiiVersion instVer = getVersion(attrs, "ACT_INST_VER");
            if (instVer != null)
                m_curEntry.setInstallerVersion(instVer);
            OiiiVersion deinstVer = getVersion(attrs, "DEINST_VER");
            if (deinstVer != null)
                m_curEntry.setDeinstallVersion(deinstVer);
            String sInstallTime = attrs.getValue("INSTALL_TIME");
            if (sInstallTime != null && sInstallTime.length() > 0)
            {
                try
                {
                    // Parsed with the English locale so that abbreviated month names are read the
                    // same under any default locale. A new formatter is created per element
                    // because SimpleDateFormat keeps parse state.
                    SimpleDateFormat format =
                        new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss zzz", OiixLanguage.ENGLISH);
                    m_curEntry.setInstallTime(format.parse(sInstallTime));
                }
                catch (ParseException e)
                {
                    // an unreadable time is left unset
                }
            }
        }

        public void onEnd(String strName)
        {
            // Child text is read at the end of the element, when the child handlers have seen it.
            // A null text leaves the entry's value as it was.
            String sText = m_handlerExtName.getText();
            if (sText != null)
                m_curEntry.setName(sText);
            sText = m_handlerDesc.getText();
            if (sText != null)
                m_curEntry.setDescription(sText);
            sText = m_handlerDescId.getText();
            if (sText != null)
                m_curEntry.setDescResourceId(sText);

            // Size info is built only when some DEST was read. Every volume is registered in the
            // destination mapping first, then sized with platform and language index 0. For
            // example, DEST VOLUME="/u01" SPACE_REQ="1024" leads to updateSize(0, 0, "/u01",
            // 1024).
            if (m_vDestVolumes.size() > 0)
            {
                OiisDestinationIndexMapping destMap = new OiisDestinationIndexMapping();
                for (int i = 0; i < m_vDestVolumes.size(); i++)
                    destMap.addDestination((String) m_vDestVolumes.elementAt(i));
                OiisFileSizeInfo sizeInfo = new OiisFileSizeInfo(new OiisPlatIndexMapping(),
                                                                 new OiisLangIndexMapping(),
                                                                 destMap);
                for (int i = 0; i < m_vDestVolumes.size(); i++)
                    sizeInfo.updateSize(0, 0, (String) m_vDestVolumes.elementAt(i),
                                        ((Long) m_vDestSizes.elementAt(i)).longValue());
                m_curEntry.setFileSizeInfoEx(sizeInfo);
            }

            // Unknown parts are keyed by element tag (the entry's own tag and its three lists);
            // empty ones are left out.
            Hashtable unknown = new Hashtable();
            putIfNotEmpty(unknown, m_sTag, getUnknownXMLElement());
            putIfNotEmpty(unknown, "DEP_GRP_LIST", m_handlerDepGrpList.getUnknownXMLElement());
            putIfNotEmpty(unknown, "DEP_LIST", m_handlerDepList.getUnknownXMLElement());
            putIfNotEmpty(unknown, "REF_LIST", m_handlerRefList.getUnknownXMLElement());
            m_curEntry.setUnknownXMLElementsTable(unknown);

            // Entries are added at the element's end, after their text and sizes are set.
            m_vComps.addElement(m_curEntry);
        }

        /**
         * Handles a DEP (dependee) or REF (referencer) element.
         */
        private class OiiiCompPairElementHandler extends OixsElementHandler
        {
            private boolean m_bDependee;
            private Object[] m_curRec;

            OiiiCompPairElementHandler(String sTag, boolean bDependee)
            {
                super(sTag);
                m_bDependee = bDependee;
            }

            public void onStart(String strName, AttributeList attrs)
            {
                // Integer.parseInt throws NumberFormatException for a missing attribute too, so
                // both a missing and an unreadable HOME_IDX fall back to this home.
                int nHomeIdx = m_nHomeIndex;
                try
                {
                    nHomeIdx = Integer.parseInt(attrs.getValue("HOME_IDX"));
                }
                catch (NumberFormatException nfe)
                {
                    // without a home index the pair is in this home
                }
                // Only DEP carries a group. The type is looked up now, so it is found only for a
                // DEP_GRP read earlier inside the same element.
                String sGroup = m_bDependee ? attrs.getValue("DEP_GRP_NAME") : null;
                Integer type = (sGroup == null) ? null
                    : (Integer) m_hDepGroupTypes.get(sGroup.toLowerCase());
                // NAME and VER are kept as strings because the id is resolved later, in
                // addPendingPairs, once every entry of the file exists.
                m_curRec = new Object[] { m_curEntry, Boolean.valueOf(m_bDependee),
                                          attrs.getValue("NAME"), attrs.getValue("VER"),
                                          new Integer(nHomeIdx), sGroup, type, null };
                m_vPendingPairs.addElement(m_curRec);
            }

            public void onEnd(String strName)
            {
                // The record is already queued, so filling slot 7 here changes the queued record
                // itself.
                XMLElement unknown = getUnknownXMLElement();
                if (!OixsXMLOps.isEmpty(unknown))
                    m_curRec[7] = unknown;
            }
        }
    }
}
