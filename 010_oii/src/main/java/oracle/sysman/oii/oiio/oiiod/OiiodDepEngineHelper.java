package oracle.sysman.oii.oiio.oiiod;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiDeinstallObjects;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Static helpers for dependency computations over the inventory.
 *
 */

public class OiiodDepEngineHelper {

    private static final boolean s_debug = false;

    private static final int s_debugCategory = 0x2004000;

    /**
     * The platform is read once at class load. Every platform-aware lookup here uses it.
     */
    private static int m_nCurPlatform = OiixPlatform.getCurrentPlatform();

    /**
     * Returns all objects specified by <tt>ob</tt> that have direct or indirect dependencies
     * with <tt>ob</tt>.
     * @param inv The inventory to use
     * @param ob The object
     * @param deinstallingObjs The objects already being deinstalled
     * @param oneoffResults An output parameter. Oneoffs that will also need to be
     * deinstalled will be placed in this vector.
     */
    public static Vector getRefsToDeinstall
        (OiiiAreaInventory inv, OiiiCompIdOhPair ob, Vector deinstallingObjs, Vector oneoffResults) {
        // Fresh tables are made per call, so nothing is reused between calls. The deinstalling
        // vector is cloned before use, and null is accepted.
        return getAllRecursiveDependents(inv, ob, new Hashtable(), deinstallingObjs,
                                         oneoffResults, new Hashtable());
    }

    /**
     * Finds all products that must be uninstalled if the products specified by <tt>objs</tt>
     * are to be uninstalled.
     * @param inv The inventory
     * @param objs The Vector of OiiiCompIdOhPairs.
     * @param oneoffResults An output parameter. Oneoffs that will also need to be
     * deinstalled will be placed in this vector.
     * @param dependeeCache A Hashtable of the oneoff ids that have already been handled.
     */
    public static Vector getDependeesToDeinstall(OiiiAreaInventory inv, Vector objs,
                                                 Vector oneoffResults,
                                                 Hashtable dependeeCache) {
        // res starts as a copy, so the requested objects always stay in the result and objs itself
        // is left unchanged.
        Vector res = (Vector)objs.clone();
        Vector dependees = new Vector();
        int objsSize = objs.size();
        Hashtable dependeesMap = new Hashtable();
        for (int i = 0; i < objsSize; i++) {
            OiiiCompIdOhPair obj = (OiiiCompIdOhPair)objs.elementAt(i);
            // Sharing one dependeesMap across all objs means each object's dependees are walked
            // once. dependeeCache keeps each oneoff id to a single pass, including across calls.
            OiixVectorOps.unionInPlace(dependees, getAllRecursiveDependees(inv, obj,
                                                                           dependeesMap,
                                                                           oneoffResults,
                                                                           dependeeCache));
        }
        // The sort puts dependents ahead of their dependees. So when a dependee is checked, any
        // referencers among the dependees have already had their chance to join res.
        Vector sortedDeps = sortCompOhsList(inv, dependees, oneoffResults,
                                            dependeeCache);
        Enumeration enm = sortedDeps.elements();
        while (enm.hasMoreElements()) {
            OiiiCompIdOhPair obj = (OiiiCompIdOhPair)enm.nextElement();
            if (!res.contains(obj)) {
                // The entry must be an OiiiInstallCompInvEntry or the cast throws. A dependee
                // joins only when all its referencers are already in res, and one with no entry
                // for this platform is never added.
                OiiiCompInvEntry myInst = (OiiiInstallCompInvEntry)inv.getCompatCompEntry(obj.getCompID(), obj.getOHIndex(), m_nCurPlatform);
                //at the top level get all the reachable components.  If all referencers are
                //present then deinstall it.
                if (myInst != null &&
                    OiixVectorOps.vectorSubset(myInst.getReferencers(), res)) {
                    res.addElement(obj);
                }
            }
        }
        // Each object is preceded by its patch entry's id in the same home, and duplicates are
        // dropped. For example, res [A, B] where A has patch P gives [P, A, B].
        Vector result = new Vector();
        int resSize = res.size();
        for (int i = 0; i < resSize; i++) {
            OiiiCompIdOhPair myObjId = (OiiiCompIdOhPair)res.elementAt(i);
            OiiiCompInstallID myObjCompId = myObjId.getCompID();
            int oh = myObjId.getOHIndex();
            OiiiInstallCompInvEntry myInst = (OiiiInstallCompInvEntry)inv.getCompatCompEntry(myObjCompId, oh, m_nCurPlatform);
            if (myInst != null) {
                OiiiCompInvEntry patchEntry = myInst.getPatchInvEntry();
                if (patchEntry != null) {
                    OiiiCompIdOhPair patchObjId =
                        new OiiiCompIdOhPair(patchEntry.getCompInstallID(), oh);
                    if (!result.contains(patchObjId))
                        result.addElement(patchObjId);
                }
            }
            if (!result.contains(myObjId)) {
                result.addElement(myObjId);
            }

        }

        return result;
    }

    /**
     * Given a list of unique component installs, return the list sorted in
     * dependee -> dependent order.  For example, if a Local install X depends
     * on local install Y, then Y will be placed earlier in the list than X.
     * @param inv The inventory to use
     * @param objs The Vector to sort.
     */
    public static Vector sortCompsList(OiiiAreaInventory inv, Vector objs) {
        int len = objs.size();
        // A list shorter than two comes back as the same vector; a longer one comes back as a new
        // sorted copy.
        if (len < 2) return objs;
        Hashtable dependeesMap = new Hashtable(len);
        for (int i = 0; i < len; i++) {
            OiiiCompInstallID obj = (OiiiCompInstallID)objs.elementAt(i);
            // This overload resolves entries in home 0. It fills dependeesMap for each element and
            // for everything that element depends on.
            getAllRecursiveDependees(inv, obj, dependeesMap);
        }
        return sortCompsList(objs, dependeesMap);
    }

    /**
     * @param comps The components
     * @param dependeesMap A table of component -> OiiiCompInstallIdVector.
     */
    public static Vector sortCompsList(Vector comps, Hashtable dependeesMap) {
        int compsLen = comps.size();
        Vector res = (Vector)comps.clone();
        // This is a braindead bubble sort.  It would be better to put a
        // nice quicksort in here.
        for (int i = 0; i < compsLen - 1; i++) {
            for (int j = i + 1; j < compsLen; j++) {
                OiiiCompInstallID comp1 = (OiiiCompInstallID)res.elementAt(i);
                OiiiCompInstallID comp2 = (OiiiCompInstallID)res.elementAt(j);
                // A swap happens whenever the element at j depends on the element at i, which
                // moves the dependent ahead. For example, [Y, X] where X depends on Y becomes [X,
                // Y]. An element with no entry in dependeesMap is never moved ahead by it.
                Vector comp2Dependees = (Vector)dependeesMap.get(comp2);
                if (comp2Dependees != null &&
                    comp2Dependees.contains(comp1)) {
                    res.setElementAt(comp2, i);
                    res.setElementAt(comp1, j);
                }
            }
        }
        return res;
    }

    /**
     * Given a Vector of OiiiCompInstallIds, return a vector of Vectors where
     * each component in each Vector has the same
     * <ul>
     * <li>Name</li>
     * <li>Current version (<tt>getVersion()</tt>)</li>
     * <li>Component type (<tt>getCompType()</tt>)</li>
     * <li>Available platforms</li>
     * </ul>
     */
    public static Vector groupCIdsVect(Vector cIds) {
        // First group by name/version/comptype
        Vector gpedByNVT = groupCIdsVectIgnoringPlats(cIds);
        Vector res = new Vector();
        int nGpedByNVTElems = gpedByNVT.size();
        for (int i = 0; i < nGpedByNVTElems; i++) {
            Vector gpedByNVTElem = (Vector)gpedByNVT.elementAt(i);
            // Groups built by groupCIdsVectIgnoringPlats always hold at least one id, so this skip
            // never applies to them.
            if (gpedByNVTElem.size() <= 0)
                continue; // too weird...
            OiiiCompInstallID firstId =
                (OiiiCompInstallID)gpedByNVTElem.elementAt(0);
            // Comps of type 4 are copied over without grouping by platform
            if (firstId.getCompType() == 4) {
                res.addElement(gpedByNVTElem);
            } else { // group by platform
                Vector gpsOfCIdsWithSameNVT =
                    splitIntoGpsOfIntPlats(gpedByNVTElem);
                OiixVectorOps.unionInPlace(res, gpsOfCIdsWithSameNVT);
            }
        }
        return res;
    }

    // Partitions cIds into subsets gpedByNVT, where each Vector vNVT in gpedByNVT has the property that
    // for every vNVT, cId in vNVT: cId.getName() = cId1.getName() &&
    // cId.getVersion() = cId1.getVersion() && cId.getCompType() = cId1.getCompType()
    // for every other cId1 in vNVT.
    private static Vector groupCIdsVectIgnoringPlats(Vector cIds) {
        Vector gpedByNVT = new Vector();
        int nCIdsElems = cIds.size();
        for (int i = 0; i < nCIdsElems; i++) {
            OiiiCompInstallID cId = (OiiiCompInstallID)cIds.elementAt(i);
            // Set names, versions and comptypes appropriately
            String name = cId.getName();
            OiiiVersion ver = cId.getVersion();
            int compType = cId.getCompType();
            int gpedByNVTSize = gpedByNVT.size();
            int gpInd;
            // A comp is matched only against each group's first member. Groups keep the order of
            // their first member, and members keep input order. getName and getVersion must be
            // non-null.
            for (gpInd = 0; gpInd < gpedByNVTSize; gpInd++) {
                Vector gp = (Vector)gpedByNVT.elementAt(gpInd);
                OiiiCompInstallID firstGpId =
                    (OiiiCompInstallID)gp.firstElement();
                if (firstGpId.getName().equals(name) &&
                    firstGpId.getVersion().equals(ver) &&
                    (firstGpId.getCompType() == compType)) {
                    gp.addElement(cId);
                    break;
                }
            }

            // gpInd reaches gpedByNVTSize only when no break happened, that is, when no group
            // matched.
            if (gpInd == gpedByNVTSize) {
                Vector gp = new Vector();
                gp.addElement(cId);
                gpedByNVT.addElement(gp);
            }
        }
        return gpedByNVT;
    }


    // Takes a Vector of CIds, which are all of the same name,
    // version and comp type (although this is NOT checked) and partitions
    // the CIds into incomp subsets (in terms of platform).
    private static Vector splitIntoGpsOfIntPlats(Vector cIds) {
        Vector platsAsIntObjs = new Vector();
        int nCIdsElems = cIds.size();
        for (int i = 0; i < nCIdsElems; i++) {
            OiiiCompInstallID idx = (OiiiCompInstallID)cIds.elementAt(i);
            // This collects every platform (as Integer) that any comp supports; these platforms
            // seed the groups.
            OiixVectorOps.unionInPlace(platsAsIntObjs, idx.getPlatforms());
        }
        Vector remPlats = (Vector)platsAsIntObjs.clone();
        // Need this so we can remove components as they are partitioned
        Vector partitioningCompIds = (Vector)cIds.clone();
        Vector partitionedGps = new Vector();
        // A comp with no platforms matches no seed, so it ends up in no group. An empty cIds gives
        // an empty result.
        while (!remPlats.isEmpty()) {
            // Vector of Integers
            Vector curPartitionedCompsPlats = new Vector();
            Vector curPartitionedComps = new Vector();

            // Each group starts from the first platform not yet covered. It grows by every
            // platform of each comp that shares one, so comps are grouped transitively. For
            // example, A {1,2}, B {2,3} and C {4} give [A, B] and [C].
            curPartitionedCompsPlats.addElement(remPlats.firstElement());
            // curPartitionedCompsPlats grows while it is scanned
            for (int curPlatInd = 0; curPlatInd <
                 curPartitionedCompsPlats.size(); curPlatInd++) {
                Integer curPlat =
                    (Integer)curPartitionedCompsPlats.elementAt(curPlatInd);
                int remComps = partitioningCompIds.size();
                int nRemoved = 0;
                for (int i = 0; i < remComps; i++) {
                    OiiiCompInstallID searchCId =
                        (OiiiCompInstallID)partitioningCompIds.elementAt(i - nRemoved);
                    Vector searchCIdPlats = searchCId.getPlatforms();
                    if (searchCIdPlats.contains(curPlat)) {
                        OiixVectorOps.unionInPlace(curPartitionedCompsPlats,
                                                   searchCIdPlats);
                        partitioningCompIds.removeElement(searchCId);
                        curPartitionedComps.addElement(searchCId);
                        nRemoved++;
                    }
                }

            }
            // Removing the group's platforms lets the loop end, because each round removes at
            // least its seed platform.
            OiixVectorOps.subtractInPlace(remPlats, curPartitionedCompsPlats);
            partitionedGps.addElement(curPartitionedComps);
        }
        return partitionedGps;
    }

    /**
     * Given a Vector of group comp id Vectors and a hashtable, outputs a new
     * Vector of group comp id Vectors such that each group comp id Vector in
     * the new Vector comes after the groups upon which it depends.  A group
     * comp id is an element corresponding to the same output from the
     * <tt>groupCIdsVect</tt> method.  This is used to sort components groups
     * with the same name, version and comptype.
     * @param gpdCompIdGps A Vector of Vectors of OiiiCompInstallIDs to sort.
     * @param curGpEntryDeps A Hashtable from the <tt>computeIDGpHashStr()</tt> String
     * of a comp to the Vector of OiiiCompInstallIDs it depends on.
     * @return A Vector of Vectors of OiiiCompInstallIDs sorted as described above.  The
     * key of each OiiiCompInstallID in <tt>curGpEntryDeps</tt> is computed with
     * <tt>computeIDGpHashStr</tt>.
     */
    public static Vector sortCIDGpsList(Vector gpdCompIdGps,
                                        Hashtable curGpEntryDeps) {
        int nGpsToSort = gpdCompIdGps.size();
        Vector res = (Vector)gpdCompIdGps.clone();
        boolean isDone;
        // This again is a braindead nasty sort.  Might have to use a more efficient
        // performing sort.
        for (int i = 0; i < nGpsToSort - 1; i++) {
            for (int j = i + 1; j < nGpsToSort; j++) {
                Vector gp1 = (Vector)res.elementAt(i);
                Vector gp2 = (Vector)res.elementAt(j);
                int gp1Size = gp1.size();
                int gp2Size = gp2.size();
                int ii;
                int jj;
                isDone = false;
                for (ii = 0; !isDone && ii < gp1Size; ii++) {
                    OiiiCompInstallID gp1Comp =
                        (OiiiCompInstallID)gp1.elementAt(ii);
                    for (jj = 0; !isDone && jj < gp2Size; jj++) {
                        OiiiCompInstallID gp2Comp =
                            (OiiiCompInstallID)gp2.elementAt(jj);
                        Vector depsForEntry2 =
                            (Vector)curGpEntryDeps.get(computeIDGpHashStr(gp2Comp));
                        // A group moves ahead when any of its comps lists a comp of the other
                        // group among its deps. isDone stops the scan at the first match, so each
                        // pair of groups is swapped at most once. Every comp must have a key in
                        // curGpEntryDeps.
                        if (depsForEntry2.contains(gp1Comp)) {
                            res.setElementAt(gp2, i);
                            res.setElementAt(gp1, j);
                            isDone = true;
                        }
                    }
                }

            }
        }
        return res;
    }

    /**
     * Returns a string that is used when sorting groups.  The string consists of the
     * following parts separated by ';':
     * <ol>
     * <li>CompInstallID's comp name (<tt>getName()</tt>)</li>
     * <li>CompInstallID's comp type (<tt>getCompType()</tt>, with type 2 counted as 1)</li>
     * <li>CompInstallID's version (<tt>getVersion()</tt>) for type 4, else its
     * replaceable version (<tt>getReplaceVersion()</tt>)</li>
     * </ol>
     * @param compId The OiiiCompInstallID
     * @return The String representing the hash entry
     */
    public static String computeIDGpHashStr(OiiiCompInstallID compId) {
        int compType = compId.getCompType();
        if (compType == 2)
            compType = 1;
        OiiiVersion ver =
            (compType == 4) ? compId.getVersion() : compId.getReplaceVersion();
        // For example, type 2 with replace version v gives "name;1;v", which is the same key as a
        // type 1 id with that name and replace version. A null version appears as "null".
        return compId.getName() + ";" + compType + ";" + ver;
    }

    /**
     * Oneoffs found while sorting go to a throwaway vector, and the cache is fresh for each call.
     */
    public static Vector sortCompOhsList(OiiiAreaInventory inv, Vector objs) {
        return sortCompOhsList(inv, objs, new Vector(), new Hashtable());
    }


    /**
     * Given a list of component oh IDs, return the list sorted in
     * dependee -> dependent order.  For example, if a Local install X depends
     * on local install Y, then Y will be placed earlier in the list than X.
     * @param inv The Inventory to use
     * @param objs The Vector to sort.
     * @param oneoffResults A Vector of <tt>OiiiOneoffIdOhPair</tt>s corresponding
     * to the oneoffs to be deinstalled (or skipped).
     * @param dependeeCache A Hashtable of the oneoff ids that have already been handled.
     */
    public static Vector sortCompOhsList(OiiiAreaInventory inv, Vector objs,
                                         Vector oneoffResults,
                                         Hashtable dependeeCache) {
        int len = objs.size();
        // A list shorter than two comes back as the same vector; a longer one comes back as a new
        // sorted copy.
        if (len < 2) return objs;
        Hashtable dependeesMap = new Hashtable(len);
        for (int i = 0; i < len; i++) {
            OiiiCompIdOhPair obj = (OiiiCompIdOhPair)objs.elementAt(i);
            getAllRecursiveDependees(inv, obj, dependeesMap, oneoffResults,
                                     dependeeCache);
        }
        return sortCompOhsList(objs, dependeesMap);
    }


    public static Vector sortCompOhsList(Vector objs, Hashtable dependeesMap) {
        int objsLen = objs.size();
        Vector res = (Vector)objs.clone();
        // This is a braindead bubble sort.  It would be better to put a
        // nice quicksort in here.
        for (int i = 0; i < objsLen - 1; i++) {
            for (int j = i + 1; j < objsLen; j++) {
                OiiiCompIdOhPair obj1 = (OiiiCompIdOhPair)res.elementAt(i);
                OiiiCompIdOhPair obj2 = (OiiiCompIdOhPair)res.elementAt(j);
                // This uses the same swap rule as sortCompsList. An element with no entry in
                // dependeesMap is never moved ahead by it.
                Vector comp2Dependees = (Vector)dependeesMap.get(obj2);
                if (comp2Dependees != null &&
                    comp2Dependees.contains(obj1)) {
                    res.setElementAt(obj2, i);
                    res.setElementAt(obj1, j);
                }
            }
        }
        return res;
    }

    /**
     * Returns an unsorted vector of OiiiCompInvEntry's corresponding to
     * all comps of the home that are not reachable from a top level comp.
     * @param inv The specified install inventory.
     * @param oh The home index
     */
    public static Vector getUnrefComps(OiiiAreaInventory inv, int oh) {
        // absorb the topcomp refcounts right away
        Vector topComps =
            OiiiCompIdOhPair.createCompIdOhVector(inv.getTopLevelComps(oh),
                                                  oh);
        // topComps starts with the home's top-level comps and grows with every comp found
        // reachable, so it also serves as the visited set for reachable comps. unrefComps is the
        // visited set for the rest.
        Vector allComps = inv.getAllCompsVect(oh);
        Vector unrefComps = new Vector(10, 10);
        int nComps = allComps.size();
        for (int i = 0; i < nComps; i++) {
            OiiiCompInvEntry entry = (OiiiCompInvEntry)allComps.elementAt(i);
            OiiiCompIdOhPair obid =
                new OiiiCompIdOhPair(entry.getCompInstallID(), oh);
            computeUnrefComps(inv, obid, topComps, unrefComps);
        }
        return unrefComps;
    }

    // Subroutine to help the above method
    public static boolean computeUnrefComps(OiiiAreaInventory inv,
                                            OiiiCompIdOhPair obid, Vector topComps,
                                            Vector unrefComps) {
        OiiiCompInstallID compId = obid.getCompID();
        int oh = obid.getOHIndex();

        // Patch ids are replaced by their base comp, so both visited sets hold base comps only.
        if (compId instanceof OiiiPatchInstallID) {
            // Might as well simplify
            compId = ((OiiiPatchInstallID)compId).getCompInstallID();
            obid = new OiiiCompIdOhPair(compId, oh);
        }

        boolean reachable = false;
        int unrefCompsInd = OiixVectorOps.vectIndexOf(unrefComps, compId);

        // check to see if this component has already been visited
        if ((topComps.indexOf(obid) == -1) && (unrefCompsInd == -1)) {

            OiiiCompInvEntry compEntry =
                inv.getCompatCompEntry(compId, oh, m_nCurPlatform);

            // A comp with no entry returns false without being recorded, so it is looked up again
            // on each visit.
            if (compEntry == null) {
                return false;
            }

            Vector referencers = compEntry.getReferencers();

            int nRefs = referencers.size();

            for (int refInd = 0; refInd < nRefs; refInd++) {
                OiiiCompIdOhPair refObId =
                    (OiiiCompIdOhPair)referencers.elementAt(refInd);
                OiiiCompInvEntry refEntry =
                    inv.getCompatCompEntry(refObId.getCompID(), refObId.getOHIndex(), m_nCurPlatform);
                // cannot do anything with unusable referencers
                if (refEntry == null) {
                    continue;
                }

                if (refEntry.isTopLevel()) {
                    // check to see if the OH's are the same
                    if (obid.getOHIndex() == refObId.getOHIndex()) {
                        reachable = true;
                        topComps.addElement(refObId);
                    }
                    // top level comps are never unreferenced so no need
                    // to check the referencers
                    break;
                }

                // check to see if refObId has already been visited
                if (topComps.indexOf(refObId) != -1) {
                    if (obid.getOHIndex() == refObId.getOHIndex()) {
                        reachable = true;
                    }
                    break;
                } else if (OiixVectorOps.vectIndexOf(unrefComps, refObId.getCompID()) ==
                           -1) {
                    // Only referencers from the same home as obid are followed.
                    if ((obid.getOHIndex() == refObId.getOHIndex()) &&
                        computeUnrefComps(inv, refObId, topComps, unrefComps)) {
                        reachable = true;
                        break;
                    }
                }
            }

            // the component is reachable if one of the references is reachable
            if (reachable) {
                topComps.addElement(obid);
            } else {
                // unrefComps receives the inventory entry, not the pair.
                unrefComps.addElement(compEntry);
            }
        } else if (unrefCompsInd != -1) {
            reachable = false;
        } else { // topComps.indexOf(obid) != -1
            reachable = true;
        }

        return reachable;
    }

    /**
     * Returns all objects specified by <tt>ob</tt> that have direct or indirect dependencies
     * with <tt>ob</tt>.
     * @param inv The inventory to use
     * @param ob The object
     * @param visitedComps Hashtable of comps that have been "visited".  This is used to
     * resolve circular dependency chains.
     * @param glblDeinOhs The Vector of objects already being deinstalled up the recursion chain
     * @param oneoffResults An output parameter. Oneoffs that will also need to be
     * deinstalled will be placed in this vector.
     * @param passedOneoffs A Hashtable of the oneoff ids that have already been handled.
     */
    public static Vector getAllRecursiveDependents(OiiiAreaInventory inv,
                                                   OiiiCompIdOhPair ob,
                                                   Hashtable visitedComps,
                                                   Vector glblDeinOhs,
                                                   Vector oneoffResults,
                                                   Hashtable passedOneoffs) {
        // The list is cloned so that additions never reach the caller's vector. Each level sees
        // deeper results only through the unions below.
        Vector deinstallingObjs =
            (glblDeinOhs != null) ? (Vector)glblDeinOhs.clone() :
            new Vector();

        // Oneoffs are read through casts to OiiiInstallInventory, so inv must be one. The cast in
        // the addToOneoffsVect calls sits outside any try.
        Vector localOneoffs = new Vector();
        OiiiCompInstallID compId = ob.getCompID();
        int oh = ob.getOHIndex();
        OiiiPatchInstallID pid = null;
        if (compId instanceof OiiiPatchInstallID) {
            // Might as well simplify
            pid = (OiiiPatchInstallID)compId;
            compId = pid.getCompInstallID();
            ob = new OiiiCompIdOhPair(compId, oh);
        }

        Vector dependents = null;

        // Recurse down the tree unless this object was already visited
        if ((dependents = (Vector)visitedComps.get(ob)) == null) {
            dependents = new Vector();
            // The empty vector is stored before any recursion, so a dependency cycle that leads
            // back to ob finds this partial vector in visitedComps and stops there instead of
            // recursing again.
            visitedComps.put(ob, dependents);
            OiiiCompInvEntry compEntry =
                inv.getCompatCompEntry(compId, oh, m_nCurPlatform);

            if (compEntry == null) {
                // A missing entry leaves ob in visitedComps with an empty vector, so every later
                // visit also yields nothing for it.
                return dependents;
            }
            // For all components that depend on this component
            // make sure they are only dependent on this
            // component if all components upon which they are dep on are
            // provided or in the uninstall list

            // add oneoffs from local comps
            addToOneoffsVect(localOneoffs, ob,
                             (OiiiInstallInventory)inv);
            Vector referencers = compEntry.getReferencers();
            int nRefs = referencers.size();
            for (int refInd = 0; refInd < nRefs; refInd++) {
                OiiiCompIdOhPair refObId =
                    (OiiiCompIdOhPair)referencers.elementAt(refInd);
                // if it has already been included.  No need to check for it's dependency
                if (dependents.contains(refObId))
                    continue;
                if (ob.equals(refObId)) {
                    dependents.addElement(refObId);
                    deinstallingObjs.addElement(refObId);
                    continue;
                }
                OiiiCompInvEntry refObEntry =
                    inv.getCompatCompEntry(refObId.getCompID(),
                                           refObId.getOHIndex(), m_nCurPlatform);
                // cannot do anything with unusable referencers
                if (refObEntry == null)
                    continue;
                // get the dependee list for each referencer and check how it depends on
                // the object.  Otherwise exclude referencer.
                Vector refObDeps = refObEntry.getDependees();
                int refObInd = OiixVectorOps.vectIndexOf(refObDeps, ob);
                if (refObInd != -1) {
                    OiiiCompIdOhPair refObDepObId =
                        (OiiiCompIdOhPair)refObDeps.elementAt(refObInd);
                    int depType = refObDepObId.getDepType();
                    // referencers with dep type 0 are not followed
                    if (depType == 0) {
                        continue;
                    } else if (depType == 1) {
                        // For group deps, the dependent is deinstalled only if every
                        // part of the group is being deinstalled.
                        Vector groupDeps =
                            refObEntry.getDependees(refObDepObId.getDepGroup());
                        // deinstallingObjs holds the caller's list plus the referencers added
                        // during this walk. ob itself counts as deinstalling only when the
                        // caller's list already holds it.
                        int nDeinstallingObjs = deinstallingObjs.size();
                        for (int deinstallIndex = 0;
                             deinstallIndex < nDeinstallingObjs;
                             deinstallIndex++) {
                            OiiiCompIdOhPair deinstallingObjId =
                                (OiiiCompIdOhPair)deinstallingObjs.elementAt(deinstallIndex);
                            int deinInd =
                                groupDeps.indexOf(deinstallingObjId);
                            if (deinInd != -1)
                                groupDeps.removeElementAt(deinInd);

                        }

                        if (!groupDeps.isEmpty()) {
                            // Don't go any deeper in the recursion to deinstall it's dependents.
                            continue;
                        }
                    }
                }
                dependents.addElement(refObId);
                deinstallingObjs.addElement(refObId);
                // add the oneoffs from this comp to the vector
                addToOneoffsVect(localOneoffs, refObId, (OiiiInstallInventory)inv);
                // A referencer still being walked higher up the chain is found here with its
                // partial vector, which is how cycles end on this side.
                Vector refDependents = (Vector)visitedComps.get(refObId);
                if (refDependents == null)
                    refDependents =
                            getAllRecursiveDependents(inv, refObId, visitedComps,
                                                      deinstallingObjs,
                                                      oneoffResults,
                                                      passedOneoffs);
                OiixVectorOps.unionInPlace(dependents, refDependents);
                OiixVectorOps.unionInPlace(deinstallingObjs, refDependents);
                deinstallingObjs.addElement(refObId);
            }
            // For a patch id, the base comp pair itself is reported. For a plain comp, ob appears
            // in its own result only if it lists itself as a referencer.
            if (pid != null) {
                dependents.addElement(ob);
                deinstallingObjs.addElement(ob);
            }
        }

        // consider any breaking oneoffs; each oneoff is handled only once

        int nOneoffs = localOneoffs.size();
        // localOneoffs is filled only when ob was not visited before, so a repeat visit handles no
        // oneoffs. passedOneoffs is keyed by oneoff id and shared across the whole walk, so a
        // oneoff reached from several comps is processed once.
        for (int oneoffIndex = 0; oneoffIndex < nOneoffs; oneoffIndex++) {
            OiiiOneoffIdOhPair ohp =
                (OiiiOneoffIdOhPair)localOneoffs.elementAt(oneoffIndex);
            if (passedOneoffs.get(ohp.getOneoffID()) != null) {
                continue;
            }
            passedOneoffs.put(ohp.getOneoffID(), ohp);
            if (!oneoffResults.contains(ohp))
                oneoffResults.addElement(ohp);
            // By this point the oneoff is already recorded in oneoffResults and passedOneoffs. If
            // reading its base comps throws, the trace is printed and the walk continues without
            // them.
            try {
                Vector baseComps =
                    ((OiiiInstallInventory)inv).getOneoffInvEntry(ohp.getOneoffID().getID(),
                                                ohp.getHomeIndex()).getBaseComps();
                int nbaseComps = baseComps.size();
                for (int i = 0; i < nbaseComps; i++) {
                    OiiiCompIdOhPair curObj =
                        (OiiiCompIdOhPair)baseComps.elementAt(i);
                    // if it has already been included.  No need to check for it's dependency
                    if (visitedComps.get(curObj) != null)
                        continue;
                    Vector curObjDependents =
                        getAllRecursiveDependents(inv, curObj, visitedComps,
                                                  deinstallingObjs,
                                                  oneoffResults,
                                                  passedOneoffs);
                    OiixVectorOps.unionInPlace(dependents, curObjDependents);
                    OiixVectorOps.unionInPlace(deinstallingObjs, curObjDependents);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dependents;
    }

    /**
     * Returns all objects that <tt>obj</tt> depends on, directly or indirectly,
     * including those reached through the base comps of its oneoffs.
     *
     * @param inv The inventory
     * @param obj The object oid pair
     * @param dependeesMap A Hashtable of object -> Vector of its dependees, filled
     * for each object that has been visited.
     * @param oneoffResults An output parameter for the oneoffs found.
     * @param passedOneoffs A Hashtable of the oneoff ids that have already been handled.
     */
    public static Vector getAllRecursiveDependees(OiiiAreaInventory inv,
                                                  OiiiCompIdOhPair obj,
                                                  Hashtable dependeesMap,
                                                  Vector oneoffResults,
                                                  Hashtable passedOneoffs) {
        OiiiCompInstallID compId = obj.getCompID();
        int oh = obj.getOHIndex();
        OiiiPatchInstallID pid = null;

        Vector oneoffsOhDepPairs = new Vector();
        if (compId instanceof OiiiPatchInstallID) {
            pid = (OiiiPatchInstallID)compId;
            compId = pid.getCompInstallID();
            obj = new OiiiCompIdOhPair(compId, oh);
        }

        // NOH comps don't need oh pairs
        if (compId.isNOHComp() == true) {
            // NOH comps are looked up in home 0, while obj, the key in dependeesMap, keeps the
            // caller's home index.
            oh = 0;
        }
        Vector dependees = null;
        OiiiInstallCompInvEntry compEntry = null;
        // A patch id is looked up as itself, so the oneoffs come from the patch entry. The
        // dependees below come from its base comp id.
        if (pid == null) {
            compEntry =
                    (OiiiInstallCompInvEntry)inv.getCompatCompEntry(compId, oh, m_nCurPlatform);

        } else {
            compEntry =
                    (OiiiInstallCompInvEntry)inv.getCompatCompEntry(pid, oh, m_nCurPlatform);
        }
        if (compEntry != null) {
            oneoffsOhDepPairs = getOneoffIdOhVect(compEntry.getOneoffsVect());
        }
        if ((dependees = (Vector)dependeesMap.get(obj)) == null) {
            dependees = new Vector();
            // The empty list is registered before the walk so that an object met again during its
            // own walk returns the partial list held here. This is what ends cycles.
            dependeesMap.put(obj, dependees);

            // get the immediate dependees
            Vector curDependees =
                inv.getCurrentEntryDeps(compId, oh);
            // Iterate through all immediate dependees to make the recursive call
            int nElems = curDependees.size();
            for (int i = 0; i < nElems; i++) {
                OiiiCompIdOhPair curObj =
                    (OiiiCompIdOhPair)curDependees.elementAt(i);
                if (!dependees.contains(curObj)) {
                    dependees.addElement(curObj);

                    Vector curObjDependents =
                        (Vector)dependeesMap.get(curObj);
                    if (curObjDependents == null) {
                        curObjDependents =
                                getAllRecursiveDependees(inv, curObj, dependeesMap,
                                                         oneoffResults,
                                                         passedOneoffs);
                    }
                    OiixVectorOps.unionInPlace(dependees, curObjDependents);
                }
            }
        }

        // get the oneoff dependencies; each oneoff is handled only once

        int nOneoffs = oneoffsOhDepPairs.size();
        // Oneoffs are handled even when obj was visited before; passedOneoffs alone keeps each
        // oneoff id to one pass. The dependees of base comps are merged into the vector cached for
        // obj.
        for (int oneoffIndex = 0; oneoffIndex < nOneoffs; oneoffIndex++) {
            OiiiOneoffIdOhPair ohp =
                (OiiiOneoffIdOhPair)oneoffsOhDepPairs.elementAt(oneoffIndex);
            if (passedOneoffs.get(ohp.getOneoffID()) != null) {
                continue;
            }
            passedOneoffs.put(ohp.getOneoffID(), ohp);
            if (!oneoffResults.contains(ohp))
                oneoffResults.addElement(ohp);
            // If reading a oneoff's base comps throws, the trace is printed and the oneoff stays
            // recorded as handled.
            try {
                Vector baseComps =
                    ((OiiiInstallInventory)inv).getOneoffInvEntry(ohp.getOneoffID().getID(),
                                                ohp.getHomeIndex()).getBaseComps();
                int nbaseComps = baseComps.size();
                for (int i = 0; i < nbaseComps; i++) {
                    OiiiCompIdOhPair curObj =
                        (OiiiCompIdOhPair)baseComps.elementAt(i);
                    // only base comps not visited yet are added
                    if (dependeesMap.get(curObj) == null) {
                        OiixVectorOps.unionInPlace(dependees,
                                getAllRecursiveDependees(inv, curObj, dependeesMap,
                                                         oneoffResults,
                                                         passedOneoffs));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dependees;
    }

    /**
     * Returns all comps that <tt>compId</tt> depends on, directly or indirectly,
     * and records them in <tt>dependeesMap</tt>.
     */
    public static Vector getAllRecursiveDependees(OiiiAreaInventory inv,
                                                  OiiiCompInstallID compId,
                                                  Hashtable dependeesMap) {
        // Entries are looked up in home index 0
        OiiiCompInvEntry compEntry = inv.getCompatCompEntry(compId, 0, m_nCurPlatform);

        Vector dependees = new Vector();
        // A comp without an entry is returned empty and is not recorded in dependeesMap.
        if (compEntry == null) {
            return dependees;
        }

        OiiiCompInstallID realCompId = compId;

        // A patch id is resolved to its base comp. That comp's entry supplies the dependees, and
        // its id becomes the key in dependeesMap.
        if (compId instanceof OiiiPatchInstallID) {
            realCompId = ((OiiiPatchInstallID)compId).getCompInstallID();
            compEntry = inv.getCompatCompEntry(realCompId, 0, m_nCurPlatform);
        }

        // Registered before the walk so that a cycle back to this comp stops here.
        dependeesMap.put(realCompId, dependees);

        // get the immediate dependencies
        Vector curDeps = compEntry.getDependees();

        // Iterate through all immediate dependees and collect theirs
        int nElems = curDeps.size();
        // Dependees here are plain OiiiCompInstallIDs, not home pairs as in the other overload.
        for (int i = 0; i < nElems; i++) {
            OiiiCompInstallID curCompId =
                (OiiiCompInstallID)curDeps.elementAt(i);
            if (!dependees.contains(curCompId)) {
                dependees.addElement(curCompId);

                Vector curObjDeps =
                    (Vector)dependeesMap.get(curCompId);
                if (curObjDeps == null) {
                    curObjDeps = getAllRecursiveDependees(inv, curCompId,
                                                          dependeesMap);
                }
                OiixVectorOps.unionInPlace(dependees, curObjDeps);
            }

        }
        dependeesMap.put(realCompId, dependees);
        return dependees;
    }

    /**
     * Figures out the languages to install for a component, based on the languages
     * selected by the user (or cloned) and the languages supported by the component
     * itself.
     * @param session the pull session
     * @param compId The comp install id
     * @param sciEntry The stage comp inv entry, which has the comp's shipped languages
     * @param languagesToInstall An output parameter for the languages to be installed, based
     * off of the user's preference.
     * @param languagesToDeinstall An output parameter for the display names of installed
     * languages that are not in the shipset.
     * @return false if the languages to install equal the languages currently installed,
     * true otherwise.
     */

    public static boolean getLangsToInstall(OiicPullSession session,
                                            OiiiCompInstallID compId,
                                            OiiiStageCompInvEntry sciEntry,
                                            Vector languagesToInstall,
                                            Vector languagesToDeinstall) {
        boolean fLangsChanged = true;
        Vector supportedLangs = null;
        OiicSessionContext context = session.getSessionContext();
        OiisCompProperties compProps = session.getCompInstall(compId).getProperties();
        supportedLangs = compProps.getSupportedLangs();
        Vector desiredLangForComp = null;
        // In clone mode, the languages come from the comp's install entry instead of the user's
        // selection.
        if (session.isCloneMode()) {
            desiredLangForComp = getInstalledLanguages(session, compId);
        } else {
            Vector selectedLangs =
                OiixLanguage.getLangsVector((String[])context.getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue());
            desiredLangForComp = selectedLangs;
        }
        Vector langVecIntersection =
            OiixVectorOps.intersect(desiredLangForComp, supportedLangs);
        // Add all elements to the languagesToInstall output parameter
        for (int i = 0; i < langVecIntersection.size(); i++)
            languagesToInstall.addElement(langVecIntersection.elementAt(i));

        // Always install English if supported, else the default language
        Locale defaultLocale = null;
        int usEngIndex =
            OiixVectorOps.vectIndexOf(supportedLangs, OiixLanguage.ENGLISH);
        if (usEngIndex != -1) {
            defaultLocale = (Locale)supportedLangs.elementAt(usEngIndex);
        } else {
            // If not supported default Language
            defaultLocale = compProps.getDefaultLang();
            if (defaultLocale == null) {
                // With no English, no default language and an empty supportedLangs, elementAt(0)
                // throws.
                defaultLocale = (Locale)supportedLangs.elementAt(0);
            }
        }

        // The default language is appended last, and only if the intersection lacks it.
        if (languagesToInstall.indexOf(defaultLocale) == -1)
            languagesToInstall.addElement(defaultLocale);

        OiiiAreaInventory inv =
            session.getInstallAreaControl().getAreaInventory();
        int oh = session.getHomeIndex(compId);
        OiiiCompInvEntry currentEntry = inv.getCompatCompEntry(compId, oh);

        // See if we need to deinstall any languages from current install.
        if (currentEntry != null) {
            Vector languagesInstalled = currentEntry.getLanguages();
            // This is computed with an empty deinstalling list and a throwaway oneoff vector. Only
            // its size and first element are read.
            Vector toBeDeinstalledAsNonReplaceableComp =
                getRefsToDeinstall(inv, new OiiiCompIdOhPair(currentEntry.getCompInstallID(),
                                                             oh), new Vector(),
                                   new Vector());

            // Installed languages are considered only when the single ref to
            // deinstall is another comp
            if (!toBeDeinstalledAsNonReplaceableComp.isEmpty() &&
                toBeDeinstalledAsNonReplaceableComp.size() == 1 &&
                !((OiiiCompIdOhPair)toBeDeinstalledAsNonReplaceableComp.elementAt(0)).getCompID().equals(currentEntry.getCompInstallID())) {
                Vector shipSetSupportedLangs = sciEntry.getLanguages();

                // Keep installed languages that are in the shipset for this comp,
                // report the others for deinstallation
                int iLangsInstalledCnt =
                    (languagesInstalled == null) ? 0 : languagesInstalled.size();
                for (int i = 0; i < iLangsInstalledCnt; i++) {
                    Locale alreadyInstalledLocale =
                        (Locale)languagesInstalled.elementAt(i);
                    // Old locale constants are mapped to current ones, so an old-style install
                    // counts as the current English or French.
                    if (alreadyInstalledLocale.equals(OiixLanguage.OLD_US_ENGLISH))
                        alreadyInstalledLocale = OiixLanguage.US_ENGLISH;
                    if (alreadyInstalledLocale.equals(OiixLanguage.OLD_FR_FRENCH))
                        alreadyInstalledLocale = OiixLanguage.FR_FRENCH;
                    // Languages already chosen are neither added twice nor deinstalled.
                    if (languagesToInstall.contains(alreadyInstalledLocale))
                        continue;
                    // Installed languages that the staged shipset lacks are reported for removal
                    // by display name.
                    if (shipSetSupportedLangs.contains(alreadyInstalledLocale))
                        languagesToInstall.addElement(alreadyInstalledLocale);
                    else
                        languagesToDeinstall.addElement(alreadyInstalledLocale.getDisplayName());
                }
            }
            // Without a current entry, fLangsChanged stays true, so a first install always reports
            // a change.
            if (OiixVectorOps.vectorsEqual(languagesToInstall, languagesInstalled))
                fLangsChanged = false;
        }
        return fLangsChanged;
    }


    /*
     * Returns the languages recorded in the install inventory for the comp in the
     * session's home.
     */
    private static Vector getInstalledLanguages(OiicPullSession session,
                                                OiiiCompInstallID compInstallID) {
        // The comp must already have an install entry in this home. This uses getOHIndex, not
        // getHomeIndex(compId).
        int homeIndex = session.getOHIndex();
        Vector changedCompLanguages =
            session.getInstallAreaControl().getInstallInventory().getInstallCompInvEntry(compInstallID,
                                                                                         homeIndex).getLanguages();
        return changedCompLanguages;
    }


    public static void mergeVect(Vector into, Vector additional) {
        // A null additional is a no-op; into must be non-null.
        if (additional == null)
            return;
        int refdObjCompsInd;
        int nDepObs = additional.size();

        Object currentObj = null;
        for (int i = 0; i < nDepObs; i++) {
            currentObj = additional.elementAt(i);
            // Selectors are matched by comp install id, but the selector itself is appended. For
            // example, into [c1] and additional [sel(c1), c2] give [c1, c2].
            if (currentObj instanceof OiiodRuleSelector) {
                // compare selectors by their comp install id
                currentObj =
                        ((OiiodRuleSelector)currentObj).getCompInstallID();
            }
            refdObjCompsInd =
                    OiixVectorOps.vectIndexOf(into, currentObj);
            if (refdObjCompsInd == -1)
                into.addElement(additional.elementAt(i));
        }
    }

    private static void addToOneoffsVect
        (Vector oneoffs, OiiiCompIdOhPair ohpair, OiiiInstallInventory inv) {
        boolean fPatch = false;
        OiiiCompInstallID compInstallId = ohpair.getCompID();

        // comp type 2 is a patch id
        if (compInstallId.getCompType() == 2) {
            compInstallId =
                    ((OiiiPatchInstallID)compInstallId).getCompInstallID();
            fPatch = true;
        }
        OiiiInstallCompInvEntry entry =
            (OiiiInstallCompInvEntry)inv.getCompatCompEntry(compInstallId, ohpair.getOHIndex(), m_nCurPlatform);
        // An entry must exist for this platform.
        Vector oneoffsVect = entry.getOneoffsVect();
        int nOneoffs = oneoffsVect.size();
        for (int j = 0; j < nOneoffs; j++) {
            OiiiOneoffIdOhPair ohp =
                ((OiiiInstallOneoffInvEntry)oneoffsVect.elementAt(j)).getOneoffIdOhPair();
            if (!oneoffs.contains(ohp))
                oneoffs.addElement(ohp);

        }
        // For a plain comp, the oneoffs of its patch entry are collected too. Duplicate pairs are
        // skipped.
        if (!fPatch) { // add patch oneoffs for a comp
            OiiiInstallCompInvEntry ientry =
                entry.getPatchInvEntry();
            if (ientry != null) {
                oneoffsVect = ientry.getOneoffsVect();
                nOneoffs = oneoffsVect.size();
                for (int j = 0; j < nOneoffs; j++) {
                    OiiiOneoffIdOhPair ohp =
                        ((OiiiInstallOneoffInvEntry)oneoffsVect.elementAt(j)).getOneoffIdOhPair();
                    if (!oneoffs.contains(ohp))
                        oneoffs.addElement(ohp);
                }
            }
        }
    }


    private static Vector getOneoffIdOhVect(Vector oneoffs) {
        Vector oneoffOhInfo = new Vector();
        // Null or empty input gives a new empty vector, never null.
        if (oneoffs == null || oneoffs.size() == 0)
            return oneoffOhInfo;
        for (int i = 0, n = oneoffs.size(); i < n; i++) {
            OiiiInstallOneoffInvEntry entry =
                (OiiiInstallOneoffInvEntry)oneoffs.elementAt(i);
            OiiiOneoffIdOhPair ohpair = entry.getOneoffIdOhPair();
            oneoffOhInfo.addElement(ohpair);
        }
        return oneoffOhInfo;
    }

    // Collects the objects and oneoffs to deinstall together with depsObjs.
    public static OiiiDeinstallObjects getDeinstallObjects(OiiiAreaInventory inv,
                                                           Vector depsObjs,
                                                           Vector oneoffResults){
        Vector deReqs = (Vector)depsObjs.clone();
        // visitedComps and passedOneoffs are shared across all roots, so a comp or oneoff reached
        // from several roots is walked once.
        Hashtable visitedComps = new Hashtable();

        Hashtable passedOneoffs = new Hashtable();

        Vector refObs = null;

        int nDepObs = depsObjs.size();
        for (int i = 0; i < nDepObs; i++) {
            // depsObjs is passed as the deinstalling list, so every requested object counts toward
            // group dependencies.
            refObs =
                    getAllRecursiveDependents(inv, (OiiiCompIdOhPair)depsObjs.elementAt(i),
                                              visitedComps, depsObjs,
                                              oneoffResults, passedOneoffs);
            OiixVectorOps.unionInPlace(deReqs, refObs);
        }

        //--table for deinstallation of dependees of a component
        Hashtable dependeeCache = new Hashtable();

        // Dependees are computed from a snapshot of deReqs taken after all dependents were added.
        // dependeeCache keeps each oneoff to one pass.
        refObs = (Vector)deReqs.clone();
        int nRefObs = depsObjs.size();
        for (int i = 0; i < nRefObs; i++) {
            OiixVectorOps.unionInPlace(deReqs, getDependeesToDeinstall(inv, refObs, oneoffResults,
                                                                       dependeeCache));
        }
        // oneoffResults is the caller's vector; both phases fill it, and it is returned inside the
        // result.
        return new OiiiDeinstallObjects(deReqs, oneoffResults);
    }

}
