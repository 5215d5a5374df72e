/*
 * Holds a session's install plan: ordered lists of components to add and to remove, one-off
 * removals, patch sets and homes to remove, plus per-component reference and dependency tables and
 * the top-level and selected components. Each planned add or remove is an OiListObj that carries
 * its id, the caller's plan info object and a phase number. Callers move entries forward with
 * setAdditionPhase and setRemovalPhase, and the getters filter on that phase with <, == or >=. The
 * whole plan is Java-serialized: writePlan stores the session's plan in "sessionPlan.ser" at the
 * location given by the session's target area control, and readPlan loads it and puts it back on
 * the session.
 */
package oracle.sysman.oii.oiic;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiOneoffInstallID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiicSessionPlan implements Serializable
{
   /**
    * A fixed serialVersionUID lets readPlan load a file written by writePlan as long as the
    * class's serialized form stays compatible.
    */
   static final long serialVersionUID = -4612516814397642620L;
   private final static boolean s_debug = false;
   private final static int     s_debugCategory = 4;
   /**
    * Phases are plain ints, ordered by value with gaps between them. An addition set to
    * PHASE_CONFIG (50) is returned by getAdditions(PHASE_INVENTORIED), since 50 < 60, but not by
    * getAdditions(PHASE_CONFIG).
    */
   public final static int PHASE_START               = 0;
   public final static int PHASE_PRE_INTERVIEW       = 5;
   public final static int PHASE_INTERVIEW           = 10;
   public final static int PHASE_STATE_CHANGE_1      = 20;
   public final static int PHASE_STATE_CHANGE_LINK   = 30;
   public final static int PHASE_STATE_CHANGE_2      = 40;
   public final static int PHASE_CONFIG              = 50;
   public final static int PHASE_INVENTORIED         = 60;
   public final static int PHASE_COMPLETE            = 70;
   
   /**
    * The Vectors hold OiListObj entries, except m_topComps, which holds bare ids; every getter
    * walks them in insertion order.
    */
   private Vector                        m_removeOrder;
   private Vector                        m_addOrder;
   private Vector                        m_patchSets;
   private Vector                        m_removeOneoffOrder;
   /**
    * Created on the first home removal, so getHomesToRemove returns null until then; clearPlan
    * does not touch it.
    */
   private java.util.List                m_homesToRemove;
   private OiiiCompInstallID             m_selectedComp;
   private OiiiCompInstallID[]           m_selectedComps;
   /**
    * Maps a component id to a Vector. getRefs and getDeps search these tables by compatibility in
    * either direction rather than by exact key.
    */
   private Hashtable                     m_delRefs;
   private Hashtable                     m_delDeps;
   private Vector                        m_topComps;
   
   /**
    * Each constructor sets either m_cid or m_oid, never both, and starts the entry at PHASE_START.
    * addPatchSet passes an OiiiPatchSetInstallID to the component-id constructor, so it is stored
    * as m_cid. As a non-static inner class, each entry is serialized together with its enclosing
    * plan.
    */
   private class OiListObj implements Serializable
   {
      private OiiiCompInstallID m_cid;
      private OiiiOneoffInstallID m_oid;
      private int                 m_curPhase;
      private Object              m_planInfo;
      
      OiListObj(OiiiCompInstallID cid, Object planInfo)
      {
         m_cid       = cid;
         m_curPhase  = PHASE_START;
         m_planInfo  = planInfo;
      }

      OiListObj(OiiiCompInstallID cid)
      {
         this(cid, null);
      }

      OiListObj(OiiiOneoffInstallID oid, Object planInfo)
      {
         m_oid       = oid;
         m_curPhase  = PHASE_START;
         m_planInfo  = planInfo;
      }

      OiListObj(OiiiOneoffInstallID oid)
      {
         this(oid, null);
      }

      OiiiCompInstallID getCompID()
      {
         return m_cid;
      }

      OiiiOneoffInstallID getOneoffID()
      {
         return m_oid;
      }
      
      Object getPlanInfo()
      {
         return m_planInfo;
      }
      
      public boolean equals(OiiiOneoffInstallID oid)
      {
          return m_oid.equals(oid);
      }
     
      public boolean equals(OiiiOneoffIdOhPair oidOhPair)
      {
          return m_planInfo.equals(oidOhPair);
      }
      
      public boolean equals(OiiiCompInstallID compInstID)
      {
          return m_cid.equalsWithPlatInt(compInstID);
      }
      
      public boolean equals(OiiiCompIdOhPair compIdOhPair)
      {
          return m_planInfo.equals(compIdOhPair);
      }
      
      /**
       * Picks one of the overloads above from the runtime type of the argument. A component id is
       * matched against m_cid with equalsWithPlatInt, an id/home pair against the plan info, and a
       * one-off id against m_oid. Any other object falls back to identity, and null gives false.
       * This lets a list of entries be searched with a bare id or pair.
       */
      public boolean equals(Object other)
      {
          if (other != null)
          {
              if (other instanceof OiiiCompInstallID)
              {
                  return equals((OiiiCompInstallID) other);
              }
              else if (other instanceof OiiiCompIdOhPair)
              {
                  return equals((OiiiCompIdOhPair) other);
              }
              else if (other instanceof OiiiOneoffInstallID)
              {
                  return equals((OiiiOneoffInstallID) other);
              }
              else if (other instanceof OiiiOneoffIdOhPair)
              {
                  return equals((OiiiOneoffIdOhPair) other);
              }
              else
              {
                  return super.equals(other);
              }
          }
          return false;
      }

      void setPhase(int phase)
      {
         m_curPhase = phase;
      }
      
      int getPhase()
      {
         return m_curPhase;
      }
   }
   
   /**
    * clearPlan allocates the lists and tables that the add and get methods use.
    */
   public OiicSessionPlan()
   {
      clearPlan();
   }
   
   public void dispose()
   {
      m_addOrder.removeAllElements();
      m_removeOrder.removeAllElements();
      m_patchSets.removeAllElements();
   }

   private static String genPlanLocation(OiicPullSession session)
   {
      return session.getTargetAreaControl().genFileSysLoc("sessionPlan.ser");
   }
   
   /**
    * Writes session.getSessionPlan(), not necessarily this instance, and replaces any existing
    * file. Every plan info object reachable from the plan must be Serializable, or writeObject
    * throws NotSerializableException.
    */
   public static void writePlan(OiicPullSession session) throws IOException
   {
      String           filepath    = genPlanLocation(session);      
      FileOutputStream fos         = new FileOutputStream(filepath);
      ObjectOutputStream out = new ObjectOutputStream(fos);
      out.writeObject(session.getSessionPlan());
      out.flush();
      out.close();
      fos.close();
   }

   /**
    * Replaces the session's current plan with the one read from the file. If the file holds an
    * object of another type, the cast throws ClassCastException before the session is changed.
    */
   public static OiicSessionPlan readPlan(OiicPullSession session) 
      throws IOException, ClassNotFoundException
   {
      OiicSessionPlan  sessionPlan;
      String           filepath    = genPlanLocation(session);      
      FileInputStream  fis         = new FileInputStream(filepath);
      ObjectInputStream in         = new ObjectInputStream(fis);
      sessionPlan                  = (OiicSessionPlan) in.readObject();
      in.close();
      fis.close();
      session.setSessionPlan(sessionPlan);
      return sessionPlan;
   }
   
   /**
    * Gives fresh, empty containers and nulls m_selectedComp; m_homesToRemove and m_selectedComps
    * keep their values.
    */
   public void clearPlan()
   {
      m_removeOrder       = new Vector();
      m_addOrder          = new Vector();
      m_patchSets         = new Vector();
      m_delRefs           = new Hashtable();
      m_delDeps           = new Hashtable();
      m_topComps          = new Vector();
      m_selectedComp      = null;    
      m_removeOneoffOrder = new Vector();
   }
      
   public void addRemoval(OiiiCompIdOhPair compIdOhPair)
   {
      addRemoval(compIdOhPair.getCompID(), compIdOhPair);
   }
   /**
    * Duplicates are detected with planInfo as the key, not cid, so two entries for the same id
    * with unequal plan info are both kept. Any duplicate call after the first is ignored.
    */
   public void addRemoval(OiiiCompInstallID cid, Object planInfo)
   {
      if (OiixVectorOps.vectIndexOf(m_removeOrder,planInfo) == -1)
      {
         m_removeOrder.addElement(new OiListObj(cid,planInfo));
      }
   }
   
   /**
    * Searches by component id and removes only the first matching entry; it does nothing if none
    * matches.
    */
   public void deleteRemoval(OiiiCompInstallID cid)
   {
      int    vectIndexOf = -1;
      
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_removeOrder, cid)) != -1)
      {        
         m_removeOrder.removeElementAt(vectIndexOf);
      }
   }
   
   public void addRemoval(OiiiOneoffIdOhPair oneoffIdOhPair)
   {
       addRemoval(oneoffIdOhPair.getOneoffID(), oneoffIdOhPair);
   }
   /**
    * Same rule as the component version: duplicates are judged by planInfo, and the entry goes to
    * the separate one-off list.
    */
   public void addRemoval(OiiiOneoffInstallID oid, Object planInfo)
   {
      if (OiixVectorOps.vectIndexOf(m_removeOneoffOrder, planInfo) == -1)
      {
         m_removeOneoffOrder.addElement(new OiListObj(oid,planInfo));
      }
   }

   public void deleteRemoval(OiiiOneoffInstallID oid)
   {
      int    vectIndexOf = -1;
      
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_removeOneoffOrder, oid)) != -1)
      {        
         m_removeOneoffOrder.removeElementAt(vectIndexOf);
      }
   }
   
   /**
    * A home already in the list is not added a second time.
    */
   public void addRemoval(OiiiOracleHomeInfo oh)
   {
       if (m_homesToRemove == null)
       {
           m_homesToRemove = new ArrayList();
       }
       if (OiixVectorOps.vectIndexOf(m_homesToRemove, oh) == -1)
       {
           m_homesToRemove.add(oh);
       }
   }
   public List getHomesToRemove()
   {
       return m_homesToRemove;
   }
   
   public void addAddition(OiiiCompInstallID cid, Object planInfo)
   {
      addAddition(cid, planInfo, true);
   }
   /**
    * Unlike addRemoval, the duplicate check here uses the patch-set id.
    */
   public void addPatchSet(OiiiPatchSetInstallID psid, Object planInfo)
   {
      if (OiixVectorOps.vectIndexOf(m_patchSets,psid) == -1)
      {
         m_patchSets.addElement(new OiListObj(psid,planInfo));
      }
   }
   /**
    * With noDups false the entry is always appended, so one component can occur several times.
    * Phase lookups by cid then find only the first occurrence.
    */
   public void addAddition(OiiiCompInstallID cid, Object planInfo, boolean noDups)
   {
       if (!noDups || OiixVectorOps.vectIndexOf(m_addOrder, cid) == -1)
       {
         m_addOrder.addElement(new OiListObj(cid,planInfo));
       }
       
   }
   /**
    * Finds the entry by its id/home pair, which matches the stored plan info; it does nothing if
    * there is no such entry.
    */
   public void setRemovalPhase(OiiiCompIdOhPair compIdOhPair, int newPhase)
   {
      int    vectIndexOf = -1;
      
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_removeOrder, compIdOhPair)) != -1)
      {        
         OiListObj obj = ((OiListObj)m_removeOrder.elementAt(vectIndexOf)); 
         obj.setPhase(newPhase);
      }
   }
   /**
    * Returns PHASE_START both for a missing entry and for one not yet advanced, so the two cases
    * look the same to the caller.
    */
   public int getRemovalPhase(OiiiCompIdOhPair compIdOhPair)
   {
      int    vectIndexOf = -1;
      
      int curPhase = PHASE_START;
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_removeOrder, compIdOhPair)) != -1)
      {        
         OiListObj obj = ((OiListObj)m_removeOrder.elementAt(vectIndexOf)); 
         curPhase = obj.getPhase();
      }
      return curPhase;
   }
   public void setAdditionPhase(OiiiCompInstallID cid, int newPhase)
   {
      int    vectIndexOf = -1;
      
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_addOrder, cid)) != -1)
      {        
         OiListObj obj = ((OiListObj)m_addOrder.elementAt(vectIndexOf)); 
         obj.setPhase(newPhase);
      }
   }
   public int getAdditionPhase(OiiiCompInstallID cid)
   {
      int    vectIndexOf = -1;
      
      int curPhase = PHASE_START;
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_addOrder, cid)) != -1)
      {        
         OiListObj obj = ((OiListObj)m_addOrder.elementAt(vectIndexOf)); 
         curPhase = obj.getPhase();
      }
      return curPhase;
   }
   /**
    * Keeps entries whose phase is strictly below the argument. With entries at 20 and 40,
    * getRemoves(40) returns only the plan info of the first.
    */
   public Vector getRemoves(int phase)
   {
      Vector res = new Vector();
      Enumeration  e = m_removeOrder.elements();
      while (e.hasMoreElements())
      {
         OiListObj obj = (OiListObj) e.nextElement();
         if (obj.getPhase() < phase)
         {
            res.addElement(obj.getPlanInfo());
         }
      }
      return res;
   }
   
   /**
    * Returns all one-off plan info, with no phase filter.
    */
   public Vector getOneoffRemoves()
   {
      Vector res = new Vector();
      Enumeration  e = m_removeOneoffOrder.elements();
      while (e.hasMoreElements())
      {
          res.addElement(((OiListObj) e.nextElement()).getPlanInfo());
      }
      return res;
   }

   public Vector getAdditions(int phase)
   {
      Vector res = new Vector();
      Enumeration  e = m_addOrder.elements();
      while (e.hasMoreElements())
      {
         OiListObj obj = (OiListObj) e.nextElement();
         if (obj.getPhase() < phase)
         {
            res.addElement(obj.getPlanInfo());
         }
      }
      return res;
   }
   
   /**
    * Looks up an addition whose plan info equals the argument and returns the stored object, or
    * null when there is none.
    */
   public Object getAdditionInfo(Object planInfo)
   {
      int    vectIndexOf = -1;
      Object res = null;
      if ((vectIndexOf = OiixVectorOps.vectIndexOf(m_addOrder,planInfo)) != -1)
      {
         res = ((OiListObj)m_addOrder.elementAt(vectIndexOf)).getPlanInfo();
      }
      return res;
   }
   
   /**
    * Same filter as getAdditions, but it returns the component ids instead of the plan info.
    */
   public Vector getCompIdAdditions(int phase)
   {
      Vector res = new Vector();
      Enumeration  e = m_addOrder.elements();
      while (e.hasMoreElements())
      {
         OiListObj obj = (OiListObj) e.nextElement();
         if (obj.getPhase() < phase)
         {
            res.addElement(obj.getCompID());
         }
      }
      return res;
   }
   
   public Vector getPatchSets()
   {
      Vector res = new Vector();
      Enumeration  e = m_patchSets.elements();
      while (e.hasMoreElements())
      {
         res.addElement(((OiListObj)e.nextElement()).getPlanInfo());
      }
      return res;
   }

   /**
    * Component ids whose phase is at least PHASE_INVENTORIED, for example 60 or 70.
    */
   public Vector getSuccessfulAdditions()
   {
      Vector res = new Vector();
      int    n = m_addOrder.size();
      OiListObj obj;
      
      for (int i=0; i<n; i++)
      {
         obj = (OiListObj) m_addOrder.elementAt(i);
         if (obj.getPhase() >= PHASE_INVENTORIED)
         {
            res.addElement(obj.getCompID());
         }
         
      }
      return res;
   }
   
   public Vector getSuccessfulAdditions(int phase)
   {
      return getSuccessfulAdditions(phase, false);
   }
   
   /**
    * With trueAtleast, entries at or beyond the phase are kept; otherwise only those exactly at
    * it. Either way the result is plan info.
    */
   public Vector getSuccessfulAdditions(int phase, boolean trueAtleast)
   {
      Vector res = new Vector();
      Enumeration  e = m_addOrder.elements();
      
      while (e.hasMoreElements())
      {
         OiListObj obj = (OiListObj) e.nextElement();
         if (trueAtleast)
         {
            if (obj.getPhase() >= phase)
            {
               res.addElement(obj.getPlanInfo());
            }
         }
         else
         {
            if (obj.getPhase() == phase)
            {
               res.addElement(obj.getPlanInfo());
            }
         }
         
      }
      return res;
   }
   
   /**
    * getSuccessfulAdditionsForContext.
    * Collects the plan info of the additions that are exactly in the given
    * phase.  If such an addition is a patch and the next addition in the list
    * is the component it patches, that component is added first, followed by
    * the patch, and the component is skipped.
    * @param phase
    * @return Vector
    */
   public Vector getSuccessfulAdditionsForContext(int phase)
   {
      Vector                  res         = new Vector();
      int                     n           = m_addOrder.size();
      OiListObj               obj;
      OiListObj               nextObj;
      OiiiCompInstallID       nextCid;
      OiiiCompInstallID       cid;
      OiiiPatchInstallID      pid;
      
      // Example: the list is [P, C, D], all at the phase, and P is a patch on C. At i=0 the result
      // gets C and then P, and i skips to D, giving [C, P, D]. The look-ahead checks only the next
      // entry, so if C comes before P in the list, C is not moved.
      for (int i=0; i<n; i++)
      {
         obj = (OiListObj) m_addOrder.elementAt(i);
         if (obj.getPhase() == phase)
         {
            cid = obj.getCompID();
            
            // comp type 2 marks a patch
            if (cid.getCompType() == 2
                  && (i+1) <n)
            {
               nextObj = (OiListObj) m_addOrder.elementAt(i+1);
               nextCid = nextObj.getCompID();
               pid     = (OiiiPatchInstallID) cid;
               // C is pulled ahead only if it matches the patch's component and is at the same
               // phase. Otherwise it is handled on its own turn of the loop.
               if (nextCid.equalsWithPlatInt(pid.getCompInstallID())
                     && nextObj.getPhase() == phase)
               {
                  res.addElement(nextObj.getPlanInfo());
                  i++;   // Increment to skip the next comp
               }
            }
            res.addElement(obj.getPlanInfo());
         }
         
      }
      
      return res;
   }
   
   /**
    * Patch sets and one-off removals are not counted here, so a plan holding only those reports
    * empty.
    */
   public boolean isEmpty()
   {
       return (m_addOrder.isEmpty() && m_removeOrder.isEmpty() && (m_homesToRemove == null || m_homesToRemove.isEmpty()));
   }
   
   /**
    * Counts add and remove entries, including any duplicates that addAddition(..., false) allowed.
    */
   public int getNumChanges()
   {
      return m_addOrder.size() + m_removeOrder.size();
   }

   /**
    * A later call for an equal id replaces the earlier Vector. A null id or Vector throws
    * NullPointerException, since Hashtable rejects nulls.
    */
   public void noteRefs(OiiiCompInstallID compInstID, Vector refs)
   {
      m_delRefs.put(compInstID, refs);
   }
   
   /**
    * Merges, through OiixVectorOps.unionInPlace, the Vectors of every key compatible with forComp
    * in either direction into a new Vector. If no key is compatible, the result is empty.
    */
   public Vector getRefs(OiiiCompInstallID forComp)
   {
      Vector res = new Vector();
		
      Enumeration    e       = m_delRefs.keys();
      OiiiCompInstallID tmpCid;
		
      while (e.hasMoreElements())
      {
         tmpCid = (OiiiCompInstallID) e.nextElement();
         if (forComp.isCompatible(tmpCid) || tmpCid.isCompatible(forComp))
         {
            OiixVectorOps.unionInPlace(res, (Vector) m_delRefs.get(tmpCid));
         }
      }
		
      return res;
   }

   public void noteDeps(OiiiCompInstallID compInstID, Vector refs)
   {
      m_delDeps.put(compInstID, refs);
   }
   
   /**
    * Works like getRefs, but over the dependency table.
    */
   public Vector getDeps(OiiiCompInstallID forComp)
   {
      Vector res = new Vector();
		
      Enumeration    e       = m_delDeps.keys();
      OiiiCompInstallID tmpCid;
		
      while (e.hasMoreElements())
      {
         tmpCid = (OiiiCompInstallID) e.nextElement();
         if (forComp.isCompatible(tmpCid) || tmpCid.isCompatible(forComp))
         {
            OiixVectorOps.unionInPlace(res, (Vector) m_delDeps.get(tmpCid));
         }
      }
		
      return res;
   }
     
   /**
    * Keeps the caller's array itself, so later changes to it show through getSelectedComps.
    */
   public void setSelectedComps(OiiiCompInstallID[] selCids)
   {
      m_selectedComps = selCids;
   }
   
   public OiiiCompInstallID[] getSelectedComps()
   {
      return m_selectedComps;
   }
   
   /**
    * Method setSelectedComp
    *
    * @param    selCid              an OiiiCompInstallID
    *   
    */
   public void setSelectedComp(OiiiCompInstallID selCid)
   {
      m_selectedComp = selCid;
   }

   /**
    * Method getSelectedComp
    *
    * @return   the selected OiiiCompInstallID, or null
    *   
    */
   public OiiiCompInstallID getSelectedComp()
   {
      return m_selectedComp;
   }
   
   /**
    * Ids already in the list are skipped.
    */
   public void addToTopLevelList(OiiiCompInstallID selCid)
   {
      if (OiixVectorOps.vectIndexOf(m_topComps, selCid)==-1)
      {
         m_topComps.addElement(selCid);
      }
   }

   /**
    * Compatibility is tested in both directions, so an id that was never added can still count as
    * top level.
    */
   public boolean isTopLevelComp(OiiiCompInstallID selCid)
   {
      boolean res = false;
      int n = m_topComps.size();
      
      for (int i=0; i<n; i++)
      {
         OiiiCompInstallID cid = (OiiiCompInstallID) m_topComps.elementAt(i);
         if (cid.isCompatible(selCid) || selCid.isCompatible(cid))
         {
            res = true;
            break;
         }
      }

      return res;
   }
}
