package oracle.sysman.oii.oiio.oiiod;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiStagePatchInvEntry;
import oracle.sysman.oii.oiis.OiisCompJarLoader;
import oracle.sysman.oii.oiis.OiisCompStaging;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <p>The nested class OiiodDepGraphObj represents a node in the graph,
 * which stores not only the dependency related information, but also some
 * user flags used in destage analysis.
 */
public class OiiodStageDepGraph
{
   //
   // Member variables
   //

   /**
    * m_graphObjs - Vector of OiiodDepGraphObj objects, containing all
    * nodes in the graph.
    */
   private Vector  m_graphObjs        = null;

   /**
    * m_IEsToGrObjs - maps stage inventory entries to graph object. This is
    * used to retrieve the graph objects when computing all referencing entries.
    */
   private Hashtable  m_IEsToGrObjs       = null;

   /**
    * m_IDsToGrObjsVect - maps component ids to a Vector of
    * graph objects referring to this component id.
    * It is filled during the init().
    */
   private Hashtable  m_IDsToGrObjsVect   = null;

   /**
    * m_IEsToRecDepsObjs - maps inv entries to the vector of graph objects
    * depended on by that entry recursively. This map is used to make the
    * order sorting by getDestageEntries() faster.
    */
   private Hashtable  m_IEsToRecDepsObjs  = null;

   //
   // Public methods
   //

   /**
    * Initializes the dependence information for the stage area.
    * Essentially two steps:
    * 1. Add nodes for each component in the stage inventory.
    * 2. Extract dependence information from each component and correspondingly add dependence
    *    relations between the nodes for them, with the help of the inventory.
    */
   public void init(OiiiStageAreaControl sac)
      throws IOException
   {
      //
      // Init all member variables
      //
      initMembers();

      OiiiStageInventory sInv = sac.getStageInventory();

      //
      // Add all components referred to by the inv entries to graph object
      //
      Vector allCompsInInv = sInv.getAllCompsVect(0);
      int numComps = allCompsInInv.size();
      for ( int i=0; i< numComps; i++ )
         addGraphObjForEntry((OiiiStageCompInvEntry) allCompsInInv.elementAt(i));

      //
      // First, compose the Vector of IDs this component is depending on.
      // Then add dependence relations between this component and the
      // inventory entries matching those IDs.
      //
      for ( int i=0; i<numComps; i++ )
      {
         Vector depComps = null;

         // dependent components are noted differently between
         // comp, patch and pset
         OiiiStageCompInvEntry iEntry = (OiiiStageCompInvEntry) allCompsInInv.elementAt(i);
         OiiiCompInstallID compId = iEntry.getCompInstallID();

         // pset component
         if ( compId.getCompType() == 4 )
         {
            String l = sac.genFileSysLoc(
               OiixPathOps.concatPath(iEntry.getLocation(), "compIns.jar"));
            OiisStagedCompRep compRep = new OiisCompStaging();
            OiisCompJarLoader depJarLoader = new OiisCompJarLoader(l);

            try
            {
               depComps =
 depJarLoader.loadPSetContents().getContainedPatches();
            }
            catch ( Exception e )
            {
               e.printStackTrace();
               throw (IOException) new IOException(e.getMessage()).initCause(e);
            }
         }
         // patch component
         else if ( compId.getCompType() == 2 )
         {
            // Type 2 is a patch. Its dependees come from the patch dependency data, not from the
            // jar.
            depComps = ((OiiiStagePatchInvEntry) iEntry).getPatchDeps().getDependeeIDs();
         }
         else
         {
            OiisDeps deps = iEntry.getDeps();

            // Deps that are not held on the entry are loaded from the component's compIns.jar.
            if ( deps == null )
            {
               String l = sac.genFileSysLoc(
                  OiixPathOps.concatPath(iEntry.getLocation(), "compIns.jar"));
             OiisStagedCompRep compRep = new OiisCompStaging();
            compRep.setCompJarLoader(new OiisCompJarLoader(l));
            deps = compRep.getDepInfo().getDeps();
             }
             depComps = deps.getAllDependees();
         }

         // This must run after every node has been added in the first loop, because addDepsRelns
         // looks up nodes for dependee entries that can appear anywhere in the inventory.
         addDepsRelns(sInv, iEntry, depComps);

      } // for all components
   } // init()




   /**
    * Find out all entries that refer, directly or recursively, to the input entries.
    */
   public Vector getReferringEntries(Vector entries)
   {
      Vector refObjs         = new Vector();
      Vector refEntries      = new Vector();

      //
      // Find out all the referred to graph object. Unique it.
      //
      int numEntries = entries.size();
      for ( int i=0; i<numEntries; i++ )
   {
         OiiiStageCompInvEntry curInvEntry = (OiiiStageCompInvEntry) entries.elementAt(i);
         OiiodDepGraphObj curRefObj = findGraphObjForEntry(curInvEntry);
         // The node's own entry is used for deduplication. This makes two input objects that map
         // to the same hash key count as one. An entry with no node makes curRefObj null here.
         OiiiStageCompInvEntry curRefEntry = curRefObj.getInvEntry();

         if ( !refEntries.contains(curRefEntry) )
         {
            refObjs.addElement(curRefObj);
            refEntries.addElement(curRefEntry);
         }
      }

      //
      // Given the referred graph objects, find out all the referring ones
      //
      Vector refRefEntries = new Vector();
      int numRef     = refEntries.size();
      for ( int i=0; i<numRef; i++ )
         addRefEntries((OiiodDepGraphObj)refObjs.elementAt(i), entries, refRefEntries);

      return refRefEntries;
   }




   /**
    * Computes the entries to destage for the given input entries.
    * Besides the input entries, a dependee of them is destaged too when it is
    * not a top level component, is not preserved and all components referencing
    * it are destaged.
    * The returned stage inventory entries must be destaged in the sequence as in output vector
    * because of dependence relation among them.
    */
   public Vector getDestageEntries(Vector inputEntries)
   {
      //
      // Initialize all flags.
      //
      clearAllMarks();

      //
      // Collect the input entries together with all their recursive dependees,
      // sort them so that referencers come before their dependees, then
      // mark each entry that can be destaged.
      //

      Vector  destageObjs = new Vector();
      int numEntries = inputEntries.size();
      for ( int i=0; i<numEntries; i++ )
      {
         OiiiStageCompInvEntry curEntry = (OiiiStageCompInvEntry) inputEntries.elementAt(i);
         OiiodDepGraphObj curGObj   = findGraphObjForEntry(curEntry);

         // get this entry's recursive dependees and union with the overall result
         OiixVectorOps.unionInPlace(destageObjs, getAllRecursiveDependees(curEntry, m_IEsToRecDepsObjs));
         // also union with the input graph objects
         if ( !destageObjs.contains(curGObj) )
            destageObjs.addElement(curGObj);
      }

      // next, sort the nodes
      Vector sortedObjs = sortGraphObjsList(destageObjs, m_IEsToRecDepsObjs);

      // for each entry, if all its referrers are marked, then finally it
      // gets added to destage order vect.
      Vector  entriesDestage = new Vector();
      int numSorted = sortedObjs.size();
      for ( int i=0; i<numSorted; i++ )
      {
         OiiodDepGraphObj curObj     = (OiiodDepGraphObj) sortedObjs.elementAt(i);
         OiiiCompInvEntry curEntry = curObj.getInvEntry();

         // Input entries are always destaged. Any other entry is destaged only if the checks below
         // let it through. Because the list is sorted referencer-first, every referencer that will
         // be destaged is already marked when its dependee is checked here.
         boolean canRemove = inputEntries.contains(curEntry);
         if ( !canRemove )
         {
            // an entry not asked for can be removed only when it is neither
            // top level nor preserved, and all components depending on it
            // directly will be removed.
            if ( curEntry.isTopLevel() || curObj.shouldPreserve() )
               continue;

            // A referencer outside this destage set is never marked, because clearAllMarks reset
            // it. So a dependee still used by a remaining component is kept.
            if ( !curObj.allReferencersMarked() )
               continue;

            canRemove = true;
         }

         entriesDestage.addElement(curEntry);
         // curObj is now of final status of this round
         curObj.setMarked(true);
      }

      return entriesDestage;
   }




   /**
    * Set the preserve flag for entries.
    */
   public void setPreserveFlags(Vector entries, boolean flag)
   {
      int numEntries = entries.size();
      for ( int i=0; i<numEntries; i++ )
      {
         OiiiStageCompInvEntry curEntry = (OiiiStageCompInvEntry) entries.elementAt(i);
         OiiodDepGraphObj curObj = findGraphObjForEntry(curEntry);
         // An entry with no node in the graph throws NullPointerException here.
         curObj.setPreserve(flag);
      }
   }




   /**
    * Clears (resets) all preserve flags in the graph.
    */
   public void clearPreserveFlags()
   {
      int numGrObj = m_graphObjs.size();
      for ( int i=0; i<numGrObj; i++ )
      {
         OiiodDepGraphObj curObj = (OiiodDepGraphObj) m_graphObjs.elementAt(i);
         curObj.setPreserve(false);
      }
   }

   //
   // Private methods
   //

    /**
    * Initialize all graph members
    */
   private void initMembers()
   {
      m_graphObjs       = new Vector();
      m_IEsToGrObjs      = new Hashtable();
      m_IDsToGrObjsVect = new Hashtable();
      m_IEsToRecDepsObjs = new Hashtable();
   }




   /**
    * Add a node for the component INVENTORY enty in the graph, if not already added.
    */
   private void addGraphObjForEntry(OiiiStageCompInvEntry iEntry)
   {
      // first try to find the obj, if already exists, return
      String keyStr = computeEntryHashString(iEntry);
      OiiodDepGraphObj curGrObj = (OiiodDepGraphObj) m_IEsToGrObjs.get(keyStr);
      if ( curGrObj != null )
         return;
      else
      {
         // else add a new entry and map from the entry
         OiiodDepGraphObj newObj = new OiiodDepGraphObj(iEntry);
         m_graphObjs.addElement(newObj);
         m_IEsToGrObjs.put(keyStr, newObj);

         // add it to the IDsToGrObjsVect map
         String idKeyStr = computeIDHashString(iEntry.getCompInstallID());
         Vector dependees = (Vector) m_IDsToGrObjsVect.get(idKeyStr);
         if ( dependees == null )
         {
            dependees = new Vector();
            m_IDsToGrObjsVect.put(idKeyStr, dependees);
         }
         dependees.addElement(newObj);
      }
   } // addGraphObjForEntry()




   /**
    * Find the node for the component entry in the graph.
    */
   private OiiodDepGraphObj findGraphObjForEntry(OiiiStageCompInvEntry iEntry)
   {
      String keyStr = computeEntryHashString(iEntry);
      return (OiiodDepGraphObj) m_IEsToGrObjs.get(keyStr);
   } // findGraphObjForEntry()




   /**
    * Given the refereed to component is specified by its ID,
    * find a Vector of graph objects whose physical representation is for the component
    */
   private Vector findGraphObjVectForID(OiiiCompInstallID id)
   {
      String keyStr = computeIDHashString(id);
      return (Vector) m_IDsToGrObjsVect.get(keyStr);
   }




   /**
    * Assumes all nodes are added in the graph.
    * add all the dependee relationships for this entry.
    * This requires find the actual inventory entries referred to by the ids.
    */
   private void addDepsRelns
      (OiiiStageInventory sInv, OiiiStageCompInvEntry referEntry, Vector dependees)
   {
      Vector referringPlats = referEntry.getPlatforms();

      //  Finding out the inv entries starts from the ID's the component depends on:
      //  for each ID, all compatible inventory entries are looked up.

      int numDeps = dependees.size();
      for ( int j=0; j<numDeps; j++ )
      {
         OiiiCompInstallID curDepID = (OiiiCompInstallID) dependees.elementAt(j);

         // A single dependee ID can match several staged entries, for example the same component
         // staged at different times. Each of these gets an edge.
         Vector comps = sInv.getCompatCompEntries2(curDepID, 0);

         int numComps = comps.size();
         for ( int k=0; k<numComps; k++ )
         {
            OiiiStageCompInvEntry c = (OiiiStageCompInvEntry) comps.elementAt(k);

            Vector referredPlats = c.getPlatforms();
            Vector commonPlats = OiixVectorOps.intersect(referredPlats, referringPlats);
            // add when the referring entry is a pset or there's a platform intersection
           boolean pset = referEntry.getCompInstallID().getCompType() == 4;
            // A pset links to every compatible entry. Any other component links only to entries
            // that share at least one platform with it, so a dependee built for other platforms
            // gets no edge.
            if ( pset || !commonPlats.isEmpty() )
            {
               addGraphReln(
                  findGraphObjForEntry(referEntry),
                  findGraphObjForEntry(c));
            }
         }
      } // for each dep
   } // addDepsRelns()




   /**
    * Add one direction of relation: A depends on B. i.e., add B as A's dependee,
    * A as B's referrer.
    */
   private void addGraphReln(OiiodDepGraphObj A, OiiodDepGraphObj B)
   {
      // Both directions are stored so that dependees can be walked for destaging and referencers
      // for the referring-entries lookup. Adding the same pair twice stores duplicate links.
      A.addDependee(B);
      B.addReferencer(A);
   }




    /**
   * Recursively collects all entries referencing the given graph object.
   * @param   curGrObj    OiiodDepGraphObj whose referencers will be considered
   * @param   entries      to be destaged entries
   * @param   referEntries  referencing entries, result vector
   */
   private void addRefEntries(OiiodDepGraphObj curGrObj, Vector entries, Vector referEntries)
   {
      Vector referrersVect = curGrObj.getReferencers();

      int numReferrers = referrersVect.size();
      for ( int i=0; i<numReferrers; i++ )
      {
         OiiodDepGraphObj referrerObj = (OiiodDepGraphObj) referrersVect.elementAt(i);
         OiiiStageCompInvEntry referrerEntry = referrerObj.getInvEntry();

         // if not among the input entries and not previously processed, add it and recursively its referrers
         if ( !entries.contains(referrerEntry) && !referEntries.contains(referrerEntry) )
         {
            // this is a parent we seek out, add to referrers
            referEntries.addElement(referrerEntry);
            // and collect its parent
            addRefEntries(referrerObj, entries, referEntries);
         }
      } // for
   }


   /**
    * Clears the *marked* flags in all graph objects.
    */
   private void clearAllMarks()
   {
      int numGrObjs = m_graphObjs.size();
      for ( int i=0; i<numGrObjs; i++ )
      {
         OiiodDepGraphObj curObj = (OiiodDepGraphObj) m_graphObjs.elementAt(i);
         curObj.setMarked(false);
      }
   }




    /**
    * recursively find all dependees of the entry, caching the result
    * for each entry in the given map.
    */
   private Vector getAllRecursiveDependees(OiiiStageCompInvEntry entry, Hashtable IEsToRecDeps)
   {
      Vector allDependees = null;

      String keyStr = computeEntryHashString(entry);
      OiiodDepGraphObj startObj = findGraphObjForEntry(entry);

      allDependees = (Vector) IEsToRecDeps.get(keyStr);
      if ( allDependees != null )
         return allDependees;

      allDependees = new Vector();
      // The empty vector is cached before recursing, so a dependency cycle back to this entry
      // finds it and stops instead of recursing forever. Entries on the cycle may then see an
      // incomplete set.
      IEsToRecDeps.put(keyStr, allDependees);
      Vector childDeps = startObj.getDependees();
      int numNext     = childDeps.size();
      for ( int i=0; i<numNext; i++ )
      {
         OiiodDepGraphObj     curObj = (OiiodDepGraphObj) childDeps.elementAt(i);
         OiiiStageCompInvEntry curEntry = curObj.getInvEntry();

         // The same dependee can be reached twice, either through a repeated edge or through an
         // earlier child's sub-dependees. Skipping it keeps the result free of duplicates.
         if ( allDependees.contains(curObj) )
            continue;

         allDependees.addElement(curObj);

         // get or add the subdependees of the child to the current set
         Vector subDeps = (Vector) IEsToRecDeps.get(computeEntryHashString(curEntry));
         if ( subDeps == null )
            subDeps = getAllRecursiveDependees(curEntry, IEsToRecDeps);
         OiixVectorOps.unionInPlace(allDependees, subDeps);
      }

      return allDependees;
   }




   /**
    * Sorts the input graph object list so that an object comes before
    * the objects it depends on recursively.
    * Important: Works only if the list contains no loop !!!
    */
   private Vector sortGraphObjsList(Vector inputGraphObjs, Hashtable IEsToRecDepsObjs)
   {
      // Bubble-style pairwise pass that swaps whenever the later object depends recursively on the
      // earlier one. It relies on every object having an entry in IEsToRecDepsObjs, which
      // getDestageEntries guarantees by calling getAllRecursiveDependees for each input first. A
      // cycle would make the swaps oscillate and give no valid order.
      Vector sortListObjs = (Vector) inputGraphObjs.clone();
      int  numObjs   = sortListObjs.size();

      for ( int i=0; i<numObjs-1; i++ )
         for ( int j=i+1; j<numObjs; j++ )
         {
           OiiodDepGraphObj curObj = (OiiodDepGraphObj) sortListObjs.elementAt(i);
          OiiodDepGraphObj nextObj = (OiiodDepGraphObj) sortListObjs.elementAt(j);

          Vector subDeps = (Vector) IEsToRecDepsObjs.get(computeEntryHashString(nextObj.getInvEntry()));

          // Both objects are re-read at every j, so after a swap the new object at i is the one
          // compared against the rest of the list.
          if ( subDeps.contains(curObj) )
          {
             // nextObj depends on curObj: swap them so nextObj comes first
              sortListObjs.setElementAt(nextObj, i);
              sortListObjs.setElementAt(curObj , j);
          }
       }

      return sortListObjs;
   }




   /**
    * hash string for graph obj: name; version; save time tag; unsaved changes; stage time tag.
    */
   private static String computeEntryHashString(OiiiStageCompInvEntry compEntry)
   {
      OiiiCompInstallID id = compEntry.getCompInstallID();
      StringBuffer str = new StringBuffer();
      // Example: name "a", version "1.0", tags 5, false, 7 give "a;1.0;5;false;7". Two entries
      // match only when all five fields are equal.
      str.append(id.getName()).append(';').append(id.getVersion().getVerString()).append(';');
      str.append(compEntry.getSaveTimeTag()).append(';').append(compEntry.getUnsavedChanges());
      str.append(';').append(compEntry.getStageTimeTag());
      return str.toString();
   }




   /**
    * hash string for comp ids: name, version
    */
   private static String computeIDHashString(OiiiCompInstallID compId)
   {
      StringBuffer str = new StringBuffer();
      str.append(compId.getName()).append(';').append(compId.getVersion().getVerString());
      return str.toString();
   }

   //
   // Inner classes
   //


   /**
    * Represents a node in the graph
    */
   class OiiodDepGraphObj
   {
      // Member variables

      /**
       * Associated inv entry
       */
      private OiiiStageCompInvEntry m_invEntry = null;

      /**
       * Vector of OiiodDepGraphObj's
       */
      private Vector m_dependees    = null;

      /**
       * Vector of OiiodDepGraphObj's
       */
      private Vector m_referencers = null;

      /**
       * m_preserve - preserve flag
       */
      private boolean   m_preserve    = false;

      /**
       * m_marked - destage flag
       */
      private boolean   m_marked       = false;

      // Constructors
      public OiiodDepGraphObj(OiiiStageCompInvEntry iEntry)
      {
         m_invEntry     = iEntry;
         m_dependees    = new Vector();
         m_referencers = new Vector();
         m_preserve    = false;
         m_marked       = false;
      }

      // Public methods

      /**
       * Gets the inventory entry associated with this graph object.
       */
      public OiiiStageCompInvEntry getInvEntry()
      {
         return m_invEntry;
      }

      /**
       * Returns the preserve flag for this node.
       */
      public boolean shouldPreserve()
      {
         return m_preserve;
      }

      /**
       * Sets the preserve flag for this node.
       */
      public void setPreserve(boolean flag)
      {
         m_preserve = flag;
      }

      /**
       * Gets the value of the 'isMarked' flag.
       * True means the node is to be destaged.
       */
      public boolean isMarked()
      {
         return m_marked;
      }

      /**
       * Sets the value of the 'isMarked' flag.
       * True means the node is to be destaged.
       */
      public void setMarked(boolean flag)
      {
         m_marked = flag;
      }


      public void addDependee(OiiodDepGraphObj dependee)
      {
         m_dependees.addElement(dependee);
      }




      public void addReferencer(OiiodDepGraphObj referencer)
      {
         m_referencers.addElement(referencer);
      }




      public Vector getDependees()
      {
         return m_dependees;
      }




      public Vector getReferencers()
      {
         return m_referencers;
      }




      /**
      * Helper funtion to specify wether all components that are depending on this node
       * are marked, i.e., to be destaged.
       * If this is true, then this node can be destaged.
       */
      public boolean allReferencersMarked()
      {
         // A node with no referencers counts as all marked, so only the top-level and preserve
         // checks can keep it.
         boolean allMarked = true;
         int  numReferencers = m_referencers.size();
         for ( int i=0; i<numReferencers; i++ )
         {
            OiiodDepGraphObj curObj = (OiiodDepGraphObj) m_referencers.elementAt(i);
            if ( !curObj.isMarked() )
              {
                  allMarked = false;
                  break;
              }
        }

         return allMarked;
      }




      public String toString()
      {
         return m_invEntry.toString();
      }

   } // OiiodDepGraphObj


}  // OiiodStageDepGraph
