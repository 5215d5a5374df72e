/*
 * Keeps an installation inventory in memory: one list of component entries per home, indexed by
 * home number with slot 0 reserved for NOH components, plus three library lists indexed by library
 * class. It is built empty or from a version-independent representation, which is converted,
 * corrected by getCorrectedInvList and stored through setAllCompsVect. getVerIndRep turns it back
 * into such a representation, and mergeVerIndRep combines it with a stored one. Lookups search a
 * home's list by exact ID, compatibility, replacement, version range or platform, and most of them
 * redirect NOH components to home 0. A home must exist, through addNewCompsList or a setter,
 * before entries are added to it or looked up in it.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public abstract class OiiiAreaInventory implements Serializable, OiivVerIndMergeCapable {
    /**
     * Fixed serialization ID, so instances written by Java serialization can be read back while
     * the class stays compatible.
     */
    static final long serialVersionUID = 6791025927501753035L;
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 0x1000;

    /**
     * Holds one OiiiInvHomeInfo per home, and an element's position is the home index used by
     * every ohIndex argument. The setters can pad this list with null slots, and
     * getCompOHListElement reports such a slot as a null list.
     */
    private Vector m_compOHsList;

    /**
     * Three library lists, one per library class; toString labels slots 0, 1 and 2 as action,
     * query and dialog libraries. Any libClass or type outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private Vector[] m_libsInfo;

    /**
     * Set only by the representation constructor, and wasCreatedInThisSession reports its
     * negation. Being transient, it comes back false after Java deserialization, because field
     * initializers are not rerun.
     */
    private transient boolean m_storedInInv = false;

    /**
     * Not serialized, so after deserialization it is null until setAreaControl is called again.
     */
    protected transient OiiiTargetAreaControl m_areaControl = null;

    /**
     * Empties the home list, home 0 included, and drops the library array. Afterwards any method
     * that indexes a home or a library class fails. The OiiiInvHomeInfo objects themselves are not
     * disposed here; disposeHomeInvInfo does that.
     */
    public void dispose() {
        m_compOHsList.removeAllElements();

        m_libsInfo = null;
    }

    /**
     * Starts with exactly one home, slot 0, holding an empty component list, and with three empty
     * library lists. Home 0 and library classes 0 to 2 are therefore valid on every newly built
     * inventory.
     */
    public OiiiAreaInventory() {
        m_compOHsList = new Vector();
        // 0 is reserved for the NOH
        m_compOHsList.addElement(new OiiiInvHomeInfo(0, new Vector()));

        m_libsInfo = new Vector[3];

        for (int i = 0; i < 3; i++) {
            m_libsInfo[i] = new Vector();
        }
    } // end Ctor

    /**
     * Rebuilds an inventory from a representation holding "compOHsList", one list per home, and
     * "libsInfo", an array of library lists. It first grows the home list to the stored size, then
     * converts, corrects and installs each home's list.
     */
    public OiiiAreaInventory(OiivVerIndObjectRep repForInv) {
        this();

        // Marks the inventory as loaded, so wasCreatedInThisSession returns false.
        m_storedInInv = true;

        Vector verIndCompOHsList = (Vector)repForInv.getObjectForName("compOHsList");
        int listSize = verIndCompOHsList.size();
        // this() already made home 0, so only listSize - 1 homes are appended: with three stored
        // lists the loop adds homes 1 and 2. A stored list of size 0 or 1 leaves home 0 as the
        // only home.
        for (int i = 1; i < listSize; i++) {
            addNewCompsList();
        }

        Vector verDepRep = null;

        for (int i = 0; i < listSize; i++) {
            verDepRep = OiivVerIndObjectRep.getVerDepFormOfVect((Vector)verIndCompOHsList.elementAt(i));
            // Each home's list goes through getCorrectedInvList before it is stored, so entries
            // are rebuilt as their specific patch or patchset types wherever that method can build
            // them.
            setAllCompsVect(i, getCorrectedInvList(verDepRep, null));
        }

        Vector[] listOfLibLists = (Vector[])repForInv.getObjectForName("libsInfo");
        // The stored array must hold at least three lists, because indices 0 to 2 are read
        // directly.
        for (int i = 0; i < 3; i++) {
            verDepRep = OiivVerIndObjectRep.getVerDepFormOfVect(listOfLibLists[i]);
            setAllLibsInfoForType(i, verDepRep);
        }
    } // end Ctor

    protected Vector getCompOHsList() {
        return m_compOHsList;
    } // end getCompOHsList

    /**
     * Returns the component list of the home at ohIndex, or null when that slot was padded with
     * null. An index at or past the list size throws ArrayIndexOutOfBoundsException, unlike the
     * getters below, which catch it.
     */
    protected Vector getCompOHListElement(int ohIndex) {
        OiiiInvHomeInfo invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        if (invHomeInfo != null) {
            return invHomeInfo.getCompsVect();
        }

        return null;
    } // end getCompOHListElement

    // Gets the whole thing ...
    protected OiiiInvHomeInfo getCompOHListInfo(int ohIndex) {
        OiiiInvHomeInfo tmpInvHomeInfo = null;

        try {
            tmpInvHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        }
        catch (Exception e) {
            tmpInvHomeInfo = null;
        }

        return tmpInvHomeInfo;
    } // end getCompOHListInfo

    /**
     * Returns the home's table of unknown component elements, or null when the index is out of
     * range or the slot is empty.
     */
    protected Hashtable getCompOHUnknownElementsTable(int ohIndex) {
        OiiiInvHomeInfo invHomeInfo = null;

        try {
            invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        }
        catch (Exception e) {
            invHomeInfo = null;
        }

        if (invHomeInfo != null) {
            return invHomeInfo.getUnknownCompElementsTable();
        }

        return null;
    } // end getCompOHUnknownElementsTable

    /**
     * Returns the home's table of unknown library elements, or null when the index is out of range
     * or the slot is empty.
     */
    protected Hashtable getCompOHUnknownLibElementsTable(int ohIndex) {
        OiiiInvHomeInfo invHomeInfo = null;

        try {
            invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        }
        catch (Exception e) {
            invHomeInfo = null;
        }

        if (invHomeInfo != null) {
            return invHomeInfo.getUnknownLibElementsTable();
        }

        return null;
    } // end getCompOHUnknownLibElementsTable

    /**
     * Disposes every home's info except those whose own stored home index appears in
     * indexesNotToDispose. The match is on getHomeIndex, not on list position: with homes 0 to 3
     * and {0, 2}, only homes 1 and 3 are disposed. Disposed infos stay in the list.
     */
    public void disposeHomeInvInfo(int[] indexesNotToDispose) {
        int listSize = m_compOHsList.size();
        OiiiInvHomeInfo invHomeInfo = null;

        for (int i = 0; i < listSize; i++) {
            try {
                invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(i);
            }
            catch (Exception e) {
            }

            if (invHomeInfo != null) {
                int ohIndex = invHomeInfo.getHomeIndex();

                boolean dispose = true;

                // Linear scan of the keep list. A null array throws NullPointerException when its
                // length is read.
                for (int idx = 0; idx < indexesNotToDispose.length; idx++) {
                    if (ohIndex == indexesNotToDispose[idx]) {
                        dispose = false;
                        break;
                    } // if
                }

                if (dispose == true) {
                    invHomeInfo.dispose();
                } // if
            }
        } // for outer loop
    } // end disposeHomeInvInfo

    // Hook for subclasses; does nothing here.
    protected void setupRefsForVect(int ohIndex) {
    } // end setupRefsForVect

    public void setAreaControl(OiiiTargetAreaControl areaControl) {
        m_areaControl = areaControl;
    } // end setAreaControl

    public OiiiTargetAreaControl getAreaControl() {
        return m_areaControl;
    } // end getAreaControl

    /**
     * Stores newCompsVect as the component list of home ohIndex, growing the list first when
     * needed. With two homes and ohIndex 4, the list is resized to five, slots 2 and 3 stay null
     * and slot 4 gets a new info. An existing info keeps its other data and only has its list
     * replaced.
     */
    public void setAllCompsVect(int ohIndex, Vector newCompsVect) {
        if (m_compOHsList.size() <= ohIndex) {
            // setSize pads with nulls, which is why the slot is read back and null-checked below.
            m_compOHsList.setSize(ohIndex + 1);
        }

        OiiiInvHomeInfo invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        OiiiInvHomeInfo tmpInvHomeInfo = null;

        if (invHomeInfo == null) {
            tmpInvHomeInfo = new OiiiInvHomeInfo(ohIndex, newCompsVect);
            m_compOHsList.setElementAt(tmpInvHomeInfo, ohIndex);
        }
        else {
            invHomeInfo.setCompsVect(newCompsVect);
        }
    } // end setAllCompsVect

    /**
     * Replaces the whole info at ohIndex, growing the list with null slots when needed. Unlike the
     * other setters, it keeps nothing from an existing info.
     */
    protected void setInvHomeInfo(int ohIndex, OiiiInvHomeInfo invHomeInfo) {
        if (m_compOHsList.size() <= ohIndex) {
            m_compOHsList.setSize(ohIndex + 1);
        }
        m_compOHsList.setElementAt(invHomeInfo, ohIndex);
    } // end setInvHomeInfo

    /**
     * Sets the library info of one home. When the slot is empty or newly padded, it first creates
     * an info that holds only the home index.
     */
    void setAllCompsLibsInfo(int ohIndex, OiiiLibrariesInfo libsInfo) {
        if (m_compOHsList.size() <= ohIndex) {
            m_compOHsList.setSize(ohIndex + 1);
        }

        OiiiInvHomeInfo invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        OiiiInvHomeInfo newInvHomeInfo = null;

        if (invHomeInfo == null) {
            newInvHomeInfo = new OiiiInvHomeInfo(ohIndex);
            newInvHomeInfo.setLibsInfo(libsInfo);
            m_compOHsList.setElementAt(newInvHomeInfo, ohIndex);
        }
        else {
            invHomeInfo.setLibsInfo(libsInfo);
        }
    } // end setAllCompsLibsInfo

    /**
     * Creates the info through its table-taking constructor when the slot is empty; otherwise it
     * only swaps the unknown component elements table.
     */
    protected void setAllCompsUnknownElementsTable(int ohIndex, Hashtable unknownElemsTable) {
        if (m_compOHsList.size() <= ohIndex) {
            m_compOHsList.setSize(ohIndex + 1);
        }

        OiiiInvHomeInfo invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        OiiiInvHomeInfo tmpInvHomeInfo = null;

        if (invHomeInfo == null) {
            tmpInvHomeInfo = new OiiiInvHomeInfo(ohIndex, unknownElemsTable);
            m_compOHsList.setElementAt(tmpInvHomeInfo, ohIndex);
        }
        else {
            invHomeInfo.setUnknownCompElementsTable(unknownElemsTable);
        }
    } // end setAllCompsUnknownElementsTable

    /**
     * Creates an index-only info and attaches the table when the slot is empty; otherwise it swaps
     * only the unknown library elements table of the existing info.
     */
    protected void setAllCompsUnknownLibElementsTable(int ohIndex, Hashtable unknownLibElemsTable) {
        if (m_compOHsList.size() <= ohIndex) {
            m_compOHsList.setSize(ohIndex + 1);
        }

        OiiiInvHomeInfo invHomeInfo = (OiiiInvHomeInfo)m_compOHsList.elementAt(ohIndex);
        OiiiInvHomeInfo tmpInvHomeInfo = null;

        if (invHomeInfo == null) {
            tmpInvHomeInfo = new OiiiInvHomeInfo(ohIndex);
            tmpInvHomeInfo.setUnknownLibElementsTable(unknownLibElemsTable);
            m_compOHsList.setElementAt(tmpInvHomeInfo, ohIndex);
        }
        else {
            invHomeInfo.setUnknownLibElementsTable(unknownLibElemsTable);
        }
    } // end setAllCompsUnknownLibElementsTable

    /**
     * Replaces the whole library list for one class; the given vector is stored as is, not copied.
     */
    protected void setAllLibsInfoForType(int type, Vector newLibInfoVect) {
        m_libsInfo[type] = newLibInfoVect;
    } // end setAllLibsInfoForType

    /**
     * Builds the version-independent form in three parts. First comes the class name, then
     * "compOHsList" as one converted list per home in index order, then "libsInfo" as an array of
     * the three converted library lists. These are the names that the representation constructor
     * and mergeVerIndRep read.
     */
    public OiivVerIndObjectRep getVerIndRep() {
        OiivVerIndObjectRep repForInv = new OiivVerIndObjectRep();
        repForInv.setClassName(this.getClass().getName());

        // process compOHsList
        Vector verIndCompOHsList = new Vector();
        int listSize = m_compOHsList.size();
        Vector tmpVect = null;

        // Position in the converted list keeps the home index, so the constructor rebuilds the
        // homes in the same order.
        for (int i = 0; i < listSize; i++) {
            tmpVect = getCompOHListElement(i);
            tmpVect = OiivVerIndObjectRep.getVerIndepFormOfVect(tmpVect);

            verIndCompOHsList.addElement(tmpVect);
        }

        repForInv.addNVPair("compOHsList", verIndCompOHsList);

        // process libsInfo
        Vector[] listOfLibsInfo = new Vector[3];

        for (int i = 0; i < 3; i++) {
            tmpVect = m_libsInfo[i];
            tmpVect = OiivVerIndObjectRep.getVerIndepFormOfVect(tmpVect);
            listOfLibsInfo[i] = tmpVect;
        }
        repForInv.addNVPair("libsInfo", listOfLibsInfo);

        return repForInv;
    } // end getVerIndRep

    /*** ---------------- Merge interface -----------------------***/
    public boolean wasCreatedInThisSession() {
        return !m_storedInInv;
    } // wasCreatedInThisSession

    /**
     * Accepts either of the two field names this class writes, whatever keyValue is; any other
     * name gives false.
     */
    public boolean compareKeyValue(String keyName, Object keyValue) {
        if ((keyName.equals("compOHsList")) || (keyName.equals("libsInfo"))) {
            return true;
        }
        else {
            return false;
        }
    } // end compareKeyValue

    /**
     * Merges the given representation, processing only the component list of home 0.
     * 
     * @param verDepRep
     *        : representation holding the version dependent component and library lists
     * @return the merged representation
     */

    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep verDepRep) {
        // With an empty vector of homes, the loop in the two-argument form visits only home 0.
        Vector verIndRepCompOHsList = new Vector(0);
        return mergeVerIndRep(verDepRep, verIndRepCompOHsList);
    } // mergeVerIndRep

    /**
     * Merges the component lists of home 0 and of each dirty home in compOHsList, and the library lists,
     * into this inventory's entries.
     * 
     * @param vDepRep
     *        : representation holding the version dependent component and library lists
     * @param compOHsList
     *        : the Oracle home infos to process besides home 0
     * @return the merged representation
     */

    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep vDepRep, Vector compOHsList) {
        // No copy is made: the given representation itself is updated and returned.
        OiivVerIndObjectRep verIndRep = vDepRep;

        Vector vDCompOHsList = (Vector)vDepRep.getObjectForName("compOHsList");

        Vector[] vDLibsInfo = (Vector[])vDepRep.getObjectForName("libsInfo");

        // A representation without library lists is treated as having three empty ones, so the
        // library merge below still runs.
        if (vDLibsInfo == null) {
            vDLibsInfo = new Vector[3];

            for (int i = 0; i < 3; i++) {
                vDLibsInfo[i] = new Vector();
            }
        }

        int numOHs = getNumOHs();

        int lim = vDCompOHsList.size();

        // Pads the stored home list with empty lists up to the number of homes in memory, so
        // elementAt(ohIndex) below finds a list for every current home. With 2 stored and 4 in
        // memory, two are added. When more are stored than are in memory, numOHs - lim is negative
        // and nothing is added.
        for (int i = 0; i < (numOHs - lim); i++) {
            vDCompOHsList.addElement(new Vector());
        }

        // Index -1 is the pass for home 0, which is always merged. The remaining passes take the
        // homes in compOHsList and skip those not marked dirty.
        for (int i = -1; i < compOHsList.size(); i++) {
            final OiiiOracleHomeInfo ohInfo;
            int ohIndex = 0;
            if (i == -1) {
                ohIndex = 0;
            }
            else {
                ohInfo = (OiiiOracleHomeInfo)compOHsList.elementAt(i);
                if (ohInfo != null && ohInfo.isDirty() == false) {
                    continue;
                }

                // The home index comes from the info itself, not from its position in compOHsList.
                ohIndex = ohInfo.getIndex();
            }

            Vector vDCompsVect = (Vector)vDCompOHsList.elementAt(ohIndex);
            Vector verIndCompsVect = getCompOHListElement(ohIndex);

            // default key, used when the list is empty
            String[] primKeyParts = { "cid" };

            // The key parts come from the first entry of the in-memory list, so all entries of one
            // home are merged on a single key layout.
            if (!verIndCompsVect.isEmpty()) {
                primKeyParts = ((OiiiCompInvEntry)verIndCompsVect.firstElement()).getPrimaryKeyParts();
            }

            // Passes the in-memory list, the stored list and the key parts. Those key parts decide
            // which entries of the two lists count as the same.
            OiivVerIndObjectRep.mergeVDVectIntoVIVect(verIndCompsVect, vDCompsVect, primKeyParts);
        } // for - for each componentlist

        // for each type
        for (int i = 0; i < 3; i++) {
            // Library lists of all three classes are merged on the single key "lid", regardless of
            // which homes are dirty.
            Vector vDLibsVect = vDLibsInfo[i];
            Vector verIndLibsVect = getAllLibsVect(i);
            OiivVerIndObjectRep.mergeVDVectIntoVIVect(verIndLibsVect, vDLibsVect, "lid");
        } // end for each type

        // Puts the padded stored lists back under the same names, so the returned representation
        // has at least one list per current home.
        verIndRep.setNVPair("compOHsList", vDCompOHsList);
        verIndRep.setNVPair("libsInfo", vDLibsInfo);

        return verIndRep;
    } // mergeVerIndRep

    /*** ---------------- end Merge interface -------------------***/

    /**
     * Saves the inventory. Does nothing at this level.
     */
    public void saveInventory(OiivVerIndObjectRep newRepForInv, Vector newComps, Vector newHomeInfo)
                        throws IOException, OiifbCancelException {
    } // end saveInventory

    /**
     * Rebuilds the given component entries, turning patch and patchset entries into their specific entry
     * types.
     */
    public Vector getCorrectedInvList(Vector compsList, Vector platSpecificList) {
        // Returns a new vector with one output entry per input entry, in the order of compsList. A
        // null compsList gives an empty vector.
        Vector retVect = new Vector();

        if (compsList != null) {
            int stageCompsListSize = compsList.size();

            for (int j = 0; j < stageCompsListSize; j++) {
                OiiiCompInvEntry compInvEntry = (OiiiCompInvEntry)compsList.elementAt(j);

                OiiiCompInvEntry newCompInvEntry = compInvEntry;

                OiiiCompInstallID tmpCompID = compInvEntry.getCompInstallID();

                // An install entry of type 2 or 4 is replaced only when the same comp ID is found
                // in platSpecificList. The replacement is built from the found entry's
                // version-independent object, not from this entry's own.
                if (compInvEntry instanceof OiiiInstallCompInvEntry) {
                    // INSTALL: 2 is a patch, 4 is a patchset
                    if ((tmpCompID.getCompType() == 2)
                        || (tmpCompID.getCompType() == 4)) {
                        int indexOfOversionedCompEntry = OiixVectorOps.vectIndexOf(platSpecificList, tmpCompID);

                        if (indexOfOversionedCompEntry != -1) {
                            OiiiCompInvEntry ovsnOflLvlCompEntry = (OiiiCompInvEntry)platSpecificList.elementAt(indexOfOversionedCompEntry);

                            switch (tmpCompID.getCompType()) {
                                case 2: {
                                    // Make a patch ..
                                    newCompInvEntry = new OiiiInstallPatchInvEntry(
                                                            ovsnOflLvlCompEntry.getVerIndObject());

                                    break;
                                } // case

                                case 4: {
                                    // Make a patchSET ..
                                    newCompInvEntry = new OiiiInstallPatchSetInvEntry(
                                                            ovsnOflLvlCompEntry.getVerIndObject());

                                    break;
                                } // case

                                default: {
                                    newCompInvEntry = compInvEntry;

                                    break;
                                } // default
                            } // switch
                        } // if found in ORACLE_HOME
                    } // if
                } // if
                else { // STAGE
                    // Entries that are not install entries become stage patch entries when their
                    // type is 2, built from their own version-independent object. Other types pass
                    // through unchanged.
                    if (tmpCompID.getCompType() == 2) {
                        newCompInvEntry = new OiiiStagePatchInvEntry(compInvEntry.getVerIndObject());
                    } // if
                } // else

                // The version-independent objects are cleared only after any replacement has been
                // built, because the constructors above read them. Both the original entry and its
                // replacement end up with none.
                newCompInvEntry.setVerIndObject(null);
                compInvEntry.setVerIndObject(null);
                retVect.addElement((Object)newCompInvEntry);
            } // for

            int retVectSize = retVect.size();

            // Second pass over the corrected list: install entries get their platform list
            // optimized, and every entry gets its language list optimized.
            for (int i = 0; i < retVectSize; i++) {
                OiiiCompInvEntry curCompEntry = (OiiiCompInvEntry)retVect.elementAt(i);

                if (curCompEntry instanceof OiiiInstallCompInvEntry) {
                    ((OiiiInstallCompInvEntry)curCompEntry).optimizePlatList();
                }

                curCompEntry.optimizeLangList();
            } // for
        } // if top level vector not null

        return retVect;
    } // end getCorrectedInvList

    /**
     * Appends an empty home whose index is the current list size and returns that index: with
     * homes 0 to 2 present, it creates and returns 3.
     */
    public int addNewCompsList() {
        int curNumOracleHomes = m_compOHsList.size();
        m_compOHsList.addElement(new OiiiInvHomeInfo(curNumOracleHomes, new Vector()));
        return curNumOracleHomes;
    } // end addNewCompsList

    /**
     * The count includes home 0 and any null padded slots.
     */
    int getNumOHs() {
        return m_compOHsList.size();
    } // end getNumOHs

    /**
     * If an entry equal to this one by equals is already in the home, it is overwritten in place;
     * otherwise the entry is appended. The list therefore holds at most one entry per equal value,
     * and a replaced entry keeps its position.
     */
    public void addCompInvEntry(OiiiCompInvEntry invEntry, int ohIndex) {

        // NOH comps always go to home 0
        if (invEntry.getCompInstallID().isNOHComp() == true) {
            ohIndex = 0;
        }

        // The home must already have a list; a null slot makes indexOf throw NullPointerException.
        Vector compsList = getCompOHListElement(ohIndex);

        int indexToReplace = compsList.indexOf(invEntry);

        if (indexToReplace == -1) {
            compsList.addElement(invEntry);
        }
        else {
            compsList.setElementAt(invEntry, indexToReplace);
        }
    } // end addCompInvEntry

    public Vector getAllCompsVect(int ohIndex) {
        return getCompOHListElement(ohIndex);
    } // end getAllCompsVect

    public Enumeration getAllComps(int ohIndex) {
        return getAllCompsVect(ohIndex).elements();
    } // end getAllComps

    /**
     * Get all comps in specified home that match platform.
     */
    public Vector getAllCompsVect(int ohIndex, int platform) {
        // Returns a new vector, in the home's order, holding only the entries whose
        // isSupportedOnPlat accepts the platform.
        Vector allComps = getAllCompsVect(ohIndex);
        Vector platComps = new Vector();
        int numComps = allComps.size();

        for (int i = 0; i < numComps; i++) {
            OiiiCompInvEntry allCompsEntry = (OiiiCompInvEntry)allComps.elementAt(i);

            if (allCompsEntry.isSupportedOnPlat(platform)) {
                platComps.addElement(allCompsEntry);
            }
        }
        return platComps;
    } // end getAllCompsVect( "ohIndex", "platform" )

    /**
     * Searches home ohIndex first and searches home 0 only if nothing is found there.
     */
    public OiiiInstallCompInvEntry findCompInRange(int ohIndex, String priKey, String lowerBound, String upperBound) {
        OiiiInstallCompInvEntry test = findCompInRangeImpl(ohIndex, priKey, lowerBound, upperBound);

        if (test == null) {
            return findCompInRangeImpl(0, priKey, lowerBound, upperBound);
        }
        else {
            return test;
        }
    } // end findCompInRange

    /**
     * Makes two passes over the home's entries that have the given name. The first looks for an
     * installed version inside the range, both bounds included. The second looks for an installed
     * version above the upper bound whose replace version is at or below it. The first hit in list
     * order wins, and every entry is cast to OiiiInstallCompInvEntry, so the home must hold only
     * install entries.
     */
    private OiiiInstallCompInvEntry findCompInRangeImpl(int ohIndex, String priKey, String lowerBound, String upperBound) {
        // first pass, match the version range
        Enumeration compsEnum = getAllComps(ohIndex);
        OiiiInstallCompInvEntry tmpInstCompInvEntry = null;
        OiiiCompInstallID tmpCompID = null;

        while (compsEnum.hasMoreElements()) {
            tmpInstCompInvEntry = (OiiiInstallCompInvEntry)compsEnum.nextElement();
            tmpCompID = tmpInstCompInvEntry.getCompInstallID();

            if (tmpCompID.getName().equals(priKey)) {
                // Neat - no upper and lower bounds ..
                if (lowerBound == null) {
                    return tmpInstCompInvEntry;
                }

                OiiiVersion compInstalledVer = tmpCompID.getVersion();

                // Check the bounds themselves first ..
                OiiiVersion lowerBndVer = new OiiiVersion(lowerBound);
                OiiiVersion upperBndVer = new OiiiVersion(upperBound);

                if (compInstalledVer.equals(lowerBndVer) || compInstalledVer.equals(upperBndVer)) {
                    return tmpInstCompInvEntry;
                }
                else if (((compInstalledVer.laterThan(lowerBndVer)) == true)
                         && (upperBndVer.laterThan(compInstalledVer) == true)) {
                    return tmpInstCompInvEntry; // Right on ..
                }
            }
        } // while

        // second pass - match against the replace version
        compsEnum = getAllComps(ohIndex);
        while (compsEnum.hasMoreElements()) {
            tmpInstCompInvEntry = (OiiiInstallCompInvEntry)compsEnum.nextElement();
            tmpCompID = tmpInstCompInvEntry.getCompInstallID();

            if (tmpCompID.getName().equals(priKey)) {
                // Neat - no upper and lower bounds ..
                if (lowerBound == null) {
                    return tmpInstCompInvEntry;
                }

                OiiiVersion compInstalledVer = tmpCompID.getVersion();

                OiiiVersion lowerBndVer = new OiiiVersion(lowerBound);
                OiiiVersion upperBndVer = new OiiiVersion(upperBound);

                // Only need to check the upper one ....
                OiiiVersion replaceVersion = tmpCompID.getReplaceVersion();

                // Example: bounds 1.0 to 2.0 and installed 2.1 with replace version 1.5. Since 2.0
                // is later than 1.5 and 2.1 is later than 2.0, the entry is returned; with replace
                // version 2.5 it would not be.
                if (((upperBndVer.laterThan(replaceVersion) == true) || upperBndVer.equals(replaceVersion) == true)
                    && (compInstalledVer.laterThan(upperBndVer) == true)) {
                    return tmpInstCompInvEntry; // Right on ..
                }
            }
        }

        // Got to here ...
        return null;
    } // end findCompInRangeImpl

    /**
     * Get all comps in specified home that match platform.
     */
    public Enumeration getAllComps(int ohIndex, int platform) {
        return getAllCompsVect(ohIndex, platform).elements();
    } // end getAllComps( "ohIndex", "platform" )

    /**
     * Matches against the cached current-platform vector from getCurPlatVect.
     */
    public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID compID, int ohIndex) {
        return getCompInvEntry(compID, ohIndex, getCurPlatVect());
    } // end getCompInvEntry

    /**
     * Gets the component entry with the specified OiiiCompInstallID, ohIndex, and platforms.
     */
    public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID compID, int ohIndex, Vector platforms) {
        return getCompInvEntry(compID, ohIndex, platforms, true);
    }

    /**
     * Looks up NOH comps in home 0. It collects every entry matching compID through
     * getVectElements, then returns the first that findEntryWithPlats accepts for the platforms,
     * or null.
     */
    public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID compID, int ohIndex, Vector platforms, boolean compareVer) {
        if (compID.isNOHComp() == true) {
            ohIndex = 0;
        }

        Vector allEntriesVect = getAllCompsVect(ohIndex);

        Vector subVect = getVectElements(allEntriesVect, compID);

        if (subVect.isEmpty() == true) {
            return null;
        }
        else {
            return findEntryWithPlats(subVect, platforms);
        }
    } // end getCompInvEntry( compID, ohIndex, "platList", "verCheck" )

    /**
     * search all ORACLE_HOMES for compatible components.
     */
    public OiiiCompIdOhPair getCompatCompInvEntryInAnyHome(OiiiCompInstallID statusCompID, int platform) {
        Vector /* OiiiCompInvEntry */ replaceCompEntriesVect = null;
        Vector /* OiiiCompInvEntry */ compatCompIdEntriesVect = null;
        OiiiCompIdOhPair compOhPair = null;
        int numHomes = m_compOHsList.size();
        for (int homeIndex = 0; homeIndex < numHomes; homeIndex++) {
            replaceCompEntriesVect = null;
            replaceCompEntriesVect = getReplaceCompEntries(statusCompID, homeIndex, platform);
            if (replaceCompEntriesVect.size() > 0) {
                OiiiCompInvEntry replaceEntry = (OiiiCompInvEntry)replaceCompEntriesVect.elementAt(0);
                compOhPair = new OiiiCompIdOhPair(replaceEntry.getCompInstallID(), homeIndex);
                break;
            }
            compatCompIdEntriesVect = null;
            compatCompIdEntriesVect = getCompatCompEntries2(statusCompID, homeIndex);
            if (compatCompIdEntriesVect.size() > 0) {
                OiiiCompInvEntry compatEntry = (OiiiCompInvEntry)compatCompIdEntriesVect.elementAt(0);
                compOhPair = new OiiiCompIdOhPair(compatEntry.getCompInstallID(), homeIndex);
                break;
            }
        }
        return compOhPair;
    }

    public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID statusCompID, int ohIndex, int platform) {
        return getCompatCompEntry(statusCompID, ohIndex, platform, true);
    }

    /**
     * Chooses among the home's entries, all of them when platform is 0, otherwise only those
     * supported on that platform. An exact match by equalsNoPlat wins; otherwise the result is the
     * compatible entry with the latest version, compared with compareVer.
     */
    public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID statusCompID, int ohIndex, int platform, boolean compareVer) {
        Vector allCompsVect;
        OiiiCompInvEntry invEntry = null;

        if (statusCompID.isNOHComp() == true) {
            ohIndex = 0;
        }

        // platform 0: return comps of all platforms
        if (platform == 0) {
            allCompsVect = getAllCompsVect(ohIndex);
        }
        else {
            allCompsVect = getAllCompsVect(ohIndex, platform);
        }

        OiiiCompInvEntry resultInvEntry = null;

        // first pass, look for exact match:
        // p1:p2 == p1:p2
        int allCompsVectSize = allCompsVect.size();
        for (int i = 0; i < allCompsVectSize; i++) {
            invEntry = (OiiiCompInvEntry)allCompsVect.elementAt(i);
            if (invEntry.getCompInstallID().equalsNoPlat(statusCompID, platform, compareVer) == true) {
                resultInvEntry = invEntry;
                break;
            }
        } // end for (int i = 0; i < allComps.Count; i++ )

        // start second pass ..
        if (resultInvEntry == null) {
            // Hmm - I could not find a match for this component, so if there
            // is another version that is compatible, so be it ...
            OiiiVersion maxVer = null;

            // A later entry must be strictly later to replace the current pick, so the first entry
            // seen at the highest version is kept: compatible versions 1.2, 1.5, 1.5 pick the
            // first 1.5.
            for (int i = 0; i < allCompsVectSize; i++) {
                invEntry = (OiiiCompInvEntry)allCompsVect.elementAt(i);
                OiiiCompInstallID invEntryID = invEntry.getCompInstallID();

                // does existing entry match status comp entry?
                if (invEntryID.isCompatible(statusCompID, compareVer) == true) {
                    // I need to get the component version, right, as a patch comp
                    // and a patchset comp need to match ...
                    OiiiVersion maxCompVer = invEntryID.getVersion();

                    boolean chooseMax = false;

                    if (maxVer == null) {
                        // first time through ...
                        chooseMax = true;
                    }
                    else {
                        chooseMax = (maxCompVer.laterThan(maxVer, compareVer) == true);
                    }

                    if (chooseMax == true) {
                        maxVer = maxCompVer;
                        resultInvEntry = invEntry;
                    }
                } // if
            } // end for (int i = 0; i < allCompsList.Count; i++ )
        }

        return resultInvEntry;
    } // end getCompatCompEntry

    /**
     * Uses the current platform and compares versions.
     */
    public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID statusCompID, int ohIndex) {
        return getCompatCompEntry(statusCompID, ohIndex, OiixPlatform.getCurrentPlatform());
    } // end getCompatCompEntry

    public Vector getCompatCompEntries(OiiiCompInstallID statusCompID) {
        return getCompatCompEntries(statusCompID, 0);
    } // end getCompatCompEntries

    /**
     * Returns, in list order, the entries whose ID equalsWithPlatInt the status ID; NOH comps are
     * taken from home 0.
     */
    public Vector getCompatCompEntries(OiiiCompInstallID statusCompID, int ohIndex) {
        if (statusCompID.isNOHComp() == true) {
            ohIndex = 0;
        }

        Vector allCompsVect = getAllCompsVect(ohIndex);
        Vector compatComps = new Vector();

        OiiiCompInstallID tmpCompID = null;

        Enumeration entriesEnum = allCompsVect.elements();

        while (entriesEnum.hasMoreElements()) {
            OiiiCompInvEntry compEntry = (OiiiCompInvEntry)entriesEnum.nextElement();
            tmpCompID = compEntry.getCompInstallID();

            if (tmpCompID.equalsWithPlatInt(statusCompID) == true) {
                compatComps.addElement(compEntry);
            }
        } // while

        return compatComps;
    } // end getCompatCompEntries

    /**
     * Same as getCompatCompEntries, but the test is isCompatible, called on the inventory entry's
     * ID with the status ID as argument.
     */
    public Vector getCompatCompEntries2(OiiiCompInstallID statusCompID, int ohIndex) {
        if (statusCompID.isNOHComp() == true) {
            ohIndex = 0;
        }
        Vector allCompsVect = getAllCompsVect(ohIndex);
        Vector compatComps = new Vector();

        OiiiCompInstallID tmpCompID = null;

        Enumeration entriesEnum = allCompsVect.elements();

        while (entriesEnum.hasMoreElements()) {
            OiiiCompInvEntry compEntry = (OiiiCompInvEntry)entriesEnum.nextElement();
            tmpCompID = compEntry.getCompInstallID();
            if (tmpCompID.isCompatible(statusCompID) == true) {
                compatComps.addElement(compEntry);
            }
        } // while
        return compatComps;
    } // end getCompatCompEntries2

    /**
     * Returns the entry with the latest version among those the upgrade ID is compatible with.
     * Here isCompatible is called on the upgrade ID, the reverse of getCompatCompEntries2. No
     * platform filtering is done, and on equal versions the first entry is kept.
     */
    public OiiiCompInvEntry getReplaceCompEntry(OiiiCompInstallID upgradeCompID, int ohIndex) {
        Vector allCompsVect;
        OiiiCompInvEntry searchResults = null;
        int ohIndex1 = ohIndex;

        if (upgradeCompID.isNOHComp() == true) {
            ohIndex1 = 0;
        }

        allCompsVect = getAllCompsVect(ohIndex1);
        OiiiCompInvEntry invEntry = null;
        OiiiCompInstallID invEntryID = null;
        OiiiVersion maxVer = null;

        int allCompsVectSize = allCompsVect.size();
        for (int i = 0; i < allCompsVectSize; i++) {
            invEntry = (OiiiCompInvEntry)allCompsVect.elementAt(i);
            invEntryID = invEntry.getCompInstallID();
            if (upgradeCompID.isCompatible(invEntryID) == true) {
                OiiiVersion tmpVer = invEntryID.getVersion();

                boolean choose = false;

                if (maxVer == null) {
                    choose = true;
                }
                else {
                    choose = tmpVer.laterThan(maxVer);
                }

                if (choose == true) {
                    maxVer = tmpVer;
                    searchResults = invEntry;
                } // if
            } // if
        } // end for (int i = 0; i < allComps.Count; i++ )

        return searchResults;
    } // end getReplaceCompEntry

    /**
     * Collects, in list order, every entry that statusCompID.canReplace accepts for the platform;
     * the result may be empty but is never null.
     */
    public Vector getReplaceCompEntries(OiiiCompInstallID statusCompID, int ohIndex, int platform) {
        Vector allCompsVect;
        int ohIndex1 = ohIndex;
        Vector result = new Vector();

        if (statusCompID.isNOHComp() == true) {
            ohIndex1 = 0;
        }

        allCompsVect = getAllCompsVect(ohIndex1);
        OiiiCompInvEntry invEntry = null;
        OiiiCompInstallID invEntryID = null;

        int allCompsVectSize = allCompsVect.size();
        for (int i = 0; i < allCompsVectSize; i++) {
            invEntry = (OiiiCompInvEntry)allCompsVect.elementAt(i);
            invEntryID = invEntry.getCompInstallID();
            if (statusCompID.canReplace(invEntryID, platform) == true) {
                result.addElement(invEntry);
            }
        } // end for (int i = 0; i < allComps.Count; i++ )

        return result;
    } // end getReplaceCompEntries

    public Vector getReplaceCompEntries(OiiiCompInstallID statusCompID, int ohIndex) {
        return getReplaceCompEntries(statusCompID, ohIndex, OiixPlatform.getCurrentPlatform());
    }

    public void removeCompInvEntry(OiiiCompInstallID compID, int ohIndex) {
        removeCompInvEntry(compID, ohIndex, getCurPlatVect());
    }

    /**
     * Removes the inventory entry from the ohIndex requested.
     */
    public void removeCompInvEntry(OiiiCompInstallID compID, int ohIndex, Vector platforms) {
        // Removes the entry that getCompInvEntry would return for these platforms. When nothing
        // matches, the list is left unchanged.
        if (compID.isNOHComp() == true) {
            ohIndex = 0;
        }
        Vector compsHome = getAllCompsVect(ohIndex);

        OiiiCompInvEntry entryToRemove = findEntryWithPlats(getVectElements(compsHome, compID), platforms);
        if (entryToRemove != null) {
            compsHome.removeElement(entryToRemove);
        }
    } // end removeCompInvEntry

    /**
     * Returns the entries whose primary key matches compName, found by repeated vectIndexOf
     * searches in getInvEntries.
     */
    public Vector getCompInvEntries(String compName, int ohIndex) {
        return getInvEntries(getAllCompsVect(ohIndex), compName);
    } // end getCompInvEntries

    public Vector getCompInvEntries(String compName, OiiiVersion version, int ohIndex) {
        return getInvEntries(getAllCompsVect(ohIndex), compName, version);
    } // end getCompInvEntries

    /**
     * Returns the IDs, not the entries, of the top-level components, in list order.
     */
    public Vector getTopLevelComps(int ohIndex) {
        Vector tpLevComps = getAllCompsVect(ohIndex);
        tpLevComps = new Vector();

        OiiiCompInvEntry tmpCompInvEntry = null;

        for (Enumeration compsEnum = getAllComps(ohIndex); compsEnum.hasMoreElements();) {
            tmpCompInvEntry = (OiiiCompInvEntry)compsEnum.nextElement();

            if (tmpCompInvEntry.isTopLevel() == true) {
                tpLevComps.addElement(tmpCompInvEntry.getCompInstallID());
            }
        }

        return tpLevComps;
    } // end getTopLevelComps( "ohIndex" )

    /**
     * Get all top level comps in specified home that match platform.
     */
    public Vector getTopLevelComps(int ohIndex, int platform) {
        // Same as the one-argument form, but only over entries supported on the platform.
        Vector tpLevComps = getAllCompsVect(ohIndex);
        tpLevComps = new Vector();

        OiiiCompInvEntry tmpCompInvEntry = null;

        for (Enumeration compsEnum = getAllComps(ohIndex, platform); compsEnum.hasMoreElements();) {
            tmpCompInvEntry = (OiiiCompInvEntry)compsEnum.nextElement();

            if (tmpCompInvEntry.isTopLevel() == true) {
                tpLevComps.addElement(tmpCompInvEntry.getCompInstallID());
            }
        }

        return tpLevComps;
    } // end getTopLevelComps( "ohIndex", "platform" )

    /**
     * Finds the entry for compID, then maps each of its dependees to the ID of a compatible entry
     * currently in the inventory. The lookup order is the exact entry on the current platform,
     * then home 0 for NOH comps, then the latest compatible entry. When no entry is found, the
     * result is an empty vector.
     */
    public Vector getCurrentEntryDeps(OiiiCompInstallID compID, int ohIndex) {
        OiiiCompInvEntry compEntry = getCompInvEntry(compID, ohIndex);

        // fall back to the NOH for NOH comps
        if (compEntry == null) {
            if (ohIndex != 0) {
                if (compID.isNOHComp() == true) {
                    compEntry = getCompInvEntry(compID, 0);
                }
            }
        }// if

        // use compatible entry rather than exact comp getter
        if (compEntry == null) {
            compEntry = getCompatCompEntry(compID, ohIndex);
        } // if

        Vector retDepsVectOfPairs = new Vector();

        if (compEntry == null) {
            return retDepsVectOfPairs;
        }

        Vector dependees = compEntry.getDependees();

        OiiiCompIdOhPair tmpPair = null;

        for (Enumeration depsEnum = dependees.elements(); depsEnum.hasMoreElements();) {
            tmpPair = null;
            tmpPair = (OiiiCompIdOhPair)depsEnum.nextElement();

            compID = null;
            compID = tmpPair.getCompID();

            compEntry = null;

            // Each dependee is resolved in its own recorded home.
            int depOhIndex = tmpPair.getOHIndex();

            // GET + CHECK:
            compEntry = getCompatCompEntry(compID, depOhIndex);

            // Whether home 0 is retried depends on the requested ohIndex, not on the dependee's
            // home.
            if (compEntry == null && ohIndex != 0 && compID.isNOHComp() == true) {
                compEntry = getCompatCompEntry(compID, 0);
            }

            // Dependees with no compatible entry are dropped. Resolved ones keep the dependee's
            // recorded home index, even when they were found in home 0.
            if (compEntry != null) {
                retDepsVectOfPairs.addElement(new OiiiCompIdOhPair(compEntry.getCompInstallID(), depOhIndex));
            }
        } // end for (java.util.Enumeration depsEnum = dependees.elements(); depsEnum.hasMoreElements(); )

        return retDepsVectOfPairs;
    } // end getCurrentEntryDeps( "compID", "ohIndex" )

    public void addCompInvEntry(OiiiCompInvEntry invEntry) {
        // This and the other overloads without a home argument below all act on home 0.
        addCompInvEntry(invEntry, 0);
    } // end addCompInvEntry();

    public Enumeration getAllComps() {
        return getAllComps(0);
    } // end getAllComps();

    public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID compID) {

        return getCompInvEntry(compID, 0);
    } // end getCompInvEntry(compID);

    /**
     * Overload method
     */
    public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID statusCompID) {
        return getCompatCompEntry(statusCompID, 0);
    } // end getCompatEntry()

    /**
     * Overload method
     */
    public OiiiCompInvEntry getReplaceCompEntry(OiiiCompInstallID statusCompID) {
        return getReplaceCompEntry(statusCompID, 0);
    } // end getReplaceCompEntry(statusCompID);

    public void removeCompInvEntry(OiiiCompInstallID compID) {
        removeCompInvEntry(compID, 0);
    } // end removeCompInvEntry(compID);

    public Vector getCompInvEntries(String subString) {
        return getCompInvEntries(subString, 0);
    } // end getCompInvEntries(subString);

    public Vector getCompInvEntries(String subString, OiiiVersion version) {
        return getCompInvEntries(subString, version, 0);
    } // end getCompInvEntries(subString, version);

    public Vector getTopLevelComps() {
        return getTopLevelComps(0);
    } // end getTopLevelComps();

    public Vector getCurrentEntryDeps(OiiiCompInstallID compID) {
        return getCurrentEntryDeps(compID, 0);
    } // end getCurrentEntryDeps( "compID" )

    // ********************* LIBINVENTORY METHODS ***************************************

    // ******************** Library list methods *******************************

    public void addLibInvEntry(OiiiLibInvEntry invEntry, int libClass) {
        // Appends only if no equal entry is present; unlike addCompInvEntry, an existing equal
        // entry is not replaced.
        if (m_libsInfo[libClass].indexOf((Object)invEntry) == -1) {
            m_libsInfo[libClass].addElement(invEntry);
        }
    } // end addLibInvEntry


    public Vector getAllLibsVect(int libClass) {
        return m_libsInfo[libClass];
    } // end getAllLibsVect

    public Enumeration getAllLibs(int libClass) {
        return getAllLibsVect(libClass).elements();
    } // end getAllLibs

    public OiiiLibInvEntry getLibInvEntry(OiiiLibraryID libID, int libClass) {
        // Returns the first entry that vectIndexOf matches against libID, or null.
        return (OiiiLibInvEntry)getVectElement(m_libsInfo[libClass], libID);
    } // end getLibInvEntry

    public void removeLibInvEntry(OiiiLibraryID libID, int libClass) {
        Vector libsList = m_libsInfo[libClass];

        int indexToRemove = -1;

        // Removes only the first matching entry; later duplicates stay.
        if ((indexToRemove = OiixVectorOps.vectIndexOf(libsList, libID)) != -1) {
            libsList.removeElementAt(indexToRemove);
        }
    } // end removeLibInvEntry

    public Vector getLibInvEntries(String libName, int libClass) {
        return getInvEntries(m_libsInfo[libClass], libName);
    } // end getLibInvEntries

    public Vector getLibInvEntries(String libName, OiiiVersion version, int libClass) {
        return getInvEntries(m_libsInfo[libClass], libName, version);
    } // end getLibInvEntries

    // THE two methods for Lib search-find
    public OiiiLibInvEntry getCompatLibEntry(OiiiLibraryID libID, int libType) {
        // A null version turns off the installed-version filter in getCompatibleLibEntry.
        return getCompatLibEntry(libID, libType, null);
    } // end getCompatLibEntry()

    public OiiiLibInvEntry getCompatLibEntry(OiiiLibraryID libID, int libType, OiiiVersion targetVersion) {
        return getCompatibleLibEntry(m_libsInfo[libType], libID, targetVersion);
    } // end getCompatLibEntry( libID, libType, "version" )

    /**
     * Returns the compatible library entry with the latest version.
     */
    protected OiiiLibInvEntry getCompatibleLibEntry(Vector invVect, OiiiLibraryID statusID, OiiiVersion statusVer) {
        // Among entries compatible with statusID, keeps those whose installed version is not later
        // than statusVer when one is given, and picks the latest version; on ties the first wins.
        // Example: statusVer 2.0, entry A installed 1.0 with version 3.1, entry B installed 2.5
        // with version 4.0. B is filtered out and A is returned.
        OiiiVersion maxVer = null;
        OiiiLibInvEntry searchResults = null;

        Enumeration libsEnum = invVect.elements();
        OiiiLibInvEntry tmpLibEntry = null;

        while (libsEnum.hasMoreElements()) {
            tmpLibEntry = (OiiiLibInvEntry)libsEnum.nextElement();

            if (tmpLibEntry.isCompatible(statusID) == true) {
                OiiiVersion invVer = tmpLibEntry.getVersion();
                boolean critFlag = true;
                if ((statusVer != null) && (isInstVerCompatible(tmpLibEntry.getLibraryID().getInstVer(), statusVer)
                                            == false)) {
                    critFlag = false;
                }

                if (critFlag == true) {
                    if ((maxVer == null) || (invVer.laterThan(maxVer) == true)) {
                        maxVer = invVer;
                        searchResults = tmpLibEntry;
                    }
                }
            }
        } // while

        return searchResults;
    } // end getCompatibleLibEntry( invVect, statusID, "statusVer" )

    // used in the method getCompatibleLibEntry
    private boolean isInstVerCompatible(OiiiVersion invInstVer, OiiiVersion statusVer) {
        // trivial case:
        if (invInstVer.equals(statusVer) == true) {
            // True when the entry's installed version equals statusVer or is not later than it:
            // for statusVer 2.0, installed 1.5 or 2.0 pass and 2.5 fails.
            return true;
        }

        if (invInstVer.laterThan(statusVer) == true) {
            return false;
        }
        else {
            return true;
        }
    } // end isInstVerCompatible

    private Vector getInvEntries(Vector invVect, String priKeyName) {
        // The index starts at -1 and is pre-incremented, so each search begins just past the
        // previous hit. With matches at 2 and 5, the searches start at 0, 3 and 6, and the last
        // returns -1.
        int invVectIndex = -1;
        Vector invPossibleEntries = new Vector();

        while ((invVectIndex = OiixVectorOps.vectIndexOf(invVect, priKeyName, ++invVectIndex)) != -1) {
            invPossibleEntries.addElement(invVect.elementAt(invVectIndex));
        }

        return invPossibleEntries;
    } // end getInvEntries( invVect, "priKeyName" )

    private Vector getInvEntries(Vector invVect, String priKeyName, OiiiVersion version) {
        // Same search as above, keeping only entries whose version equals the given one. Each
        // match is cast to OiiiVersioned.
        int invVectIndex = -1;
        Vector invPossibleEntries = new Vector();

        while ((invVectIndex = OiixVectorOps.vectIndexOf(invVect, priKeyName, ++invVectIndex)) != -1) {
            OiiiVersioned invEntry = (OiiiVersioned)invVect.elementAt(invVectIndex);

            if (invEntry.getVersion().equals(version) == true) {
                invPossibleEntries.addElement((Object)invEntry);
            }
        }

        return invPossibleEntries;
    } // end getInvEntries( invVect, "priKeyName", "version" )

    // ******************* END LIBINVENTORY STUFF *************************************

    public String toString() {
        StringBuffer tmpBuff = new StringBuffer();

        tmpBuff.append("Comps :: [").append(OiixVectorOps.objToString(m_compOHsList)).append("], ");
        tmpBuff.append("ActionLibs :: [").append(OiixVectorOps.objToString(m_libsInfo[0])).append("], ");
        tmpBuff.append("QueryLibs :: [").append(OiixVectorOps.objToString(m_libsInfo[1])).append("], ");
        tmpBuff.append("DialogLibs :: [").append(OiixVectorOps.objToString(m_libsInfo[2])).append("]");

        return tmpBuff.toString();
    } // end toString

    private Object getVectElement(Vector sourceVect, Object statusObj) {
        // Returns the first element that vectIndexOf matches against statusObj, or null.
        Object retObj = null;
        int objIndex = -1;

        if ((objIndex = OiixVectorOps.vectIndexOf(sourceVect, statusObj)) != -1) {
            retObj = sourceVect.elementAt(objIndex);
        }

        return retObj;
    } // end getVectElement

    private Vector getVectElements(Vector sourceVect, Object statusObj) {
        // Collects all matches in order, stepping with the same pre-increment as getInvEntries.
        Vector retVect = new Vector();

        int objIndex = -1;

        while ((objIndex = OiixVectorOps.vectIndexOf(sourceVect, statusObj, ++objIndex)) != -1) {
            retVect.addElement(sourceVect.elementAt(objIndex));
        }

        return retVect;
    } // end getVectElements( "sourceVect", statusObj )

    private OiiiCompInvEntry findEntryWithPlats(Vector subVect, Vector platList) {
        // Returns the first entry in list order that either is a patchset or whose platforms pass
        // vectorSubset against platList. An earlier patchset therefore wins over a later platform
        // match, and null means no entry qualified.
        OiiiCompInvEntry retCompInvEntry = null;

        int subVectSize = subVect.size();
        OiiiCompInvEntry curCompEntry = null;

        for (int i = 0; i < subVectSize; i++) {
            curCompEntry = (OiiiCompInvEntry)subVect.elementAt(i);

            // patchsets (type 4) match regardless of platform
            if (curCompEntry.getCompInstallID().getCompType() == 4) {
                retCompInvEntry = curCompEntry;
                break;
            }

            // Else we are dealing with a patch or an install comp ...

            // Plats appear on install and patch comps, but don't matter with patchsets!
            if (OiixVectorOps.vectorSubset(platList, curCompEntry.getPlatforms()) == true) {
                retCompInvEntry = curCompEntry;
                break;
            }
        } // for

        return retCompInvEntry;
    } // end findEntryWithPlats( "subVect", "platList" )

    /**
     * Built lazily on first use, then shared by every instance and every call.
     */
    private static Vector/* <Integer> */s_curPlats = null;

    /**
     * Returns a one-element vector holding the current platform. The same Vector object is
     * returned on every call, so changing it changes the platforms used by the default lookups and
     * removals.
     */
    public static Vector getCurPlatVect() {
        if (s_curPlats == null) {
            s_curPlats = new Vector();
            s_curPlats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
        }

        return s_curPlats;
    } // end getCurPlatVect
}
