package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.xml.parser.v2.XMLElement;

/**
 * Holds the inventory data for one home: components, one-offs, libraries, the unknown XML kept for
 * rewriting, clone info and a stage inventory.
 */
public class OiiiInvHomeInfo implements Serializable
{
   private Vector         m_compsVect;


   private OiiiLibrariesInfo  m_libsInfo;   
   
   /*
    * This is to store any XML elements found in the inventory file that are part 
    * of a product/component/release doc which the current version of OIII doesn't understand,
    * presumably because they were added in a more recent version of OIII.  This 
    * doc will also be used when we (re)write the inventory file to make sure any items
    * present in the read-in inventory file that we don't care about don't
    * get lost.
    */
   private Hashtable      m_hUnknownCompElements = new Hashtable();


   /* same as above, but for <LIB> elements instead */
   private Hashtable      m_hUnknownLibElements;

   /* Used to keep unknown oneoffs */
   private Hashtable      m_hUnknownOneoffElements;
   
   /* oneoffs vector */
   private Vector         m_oneoffsVect;

   
   private int             m_homeIndex;

   private OiiiCloneInfo   m_cloneInfo;

   private OiiiStageInventory m_homeStageInventory;
   
   /**
    * The unknown-lib and unknown-oneoff tables start null here, so setUnknownLibXMLElement fails
    * until setUnknownLibElementsTable has been called.
    */
   OiiiInvHomeInfo(int pHomeIndex)
   {
      m_homeIndex       = pHomeIndex;
      m_compsVect       = new Vector();
      m_oneoffsVect     = new Vector();
   }
   
   OiiiInvHomeInfo(int pHomeIndex, Vector pCompsVect)
   {
      // The delegated constructor builds an empty components vector, and the next line then
      // replaces it with the caller's vector without copying it.
      this(pHomeIndex);
      m_compsVect = pCompsVect;
      m_oneoffsVect = new Vector();      
   }


   /**
    * This constructor does not chain to this(int), so it sets every field that one sets as well as
    * the caller's unknown-components table.
    */
   OiiiInvHomeInfo(int pHomeIndex, Hashtable pUnknownCompsElements)
   {
      m_hUnknownCompElements = pUnknownCompsElements;
      m_homeIndex       = pHomeIndex;      
      m_compsVect       = new Vector();   
      m_oneoffsVect     = new Vector();   
   }   

   void setUnknownCompXMLElement(String pKey, XMLElement pXMLElement)
   {
      m_hUnknownCompElements.put(pKey, pXMLElement);
   }   
   
   XMLElement getUnknownCompXMLElement(String pKey)
   {
      return (XMLElement)m_hUnknownCompElements.get(pKey);
   }

   void setUnknownLibXMLElement(String pKey, XMLElement pXMLElement)
   {
      m_hUnknownLibElements.put(pKey, pXMLElement);
   }
   
   XMLElement getUnknownLibXMLElement(String pKey)
   {
      return (XMLElement)m_hUnknownLibElements.get(pKey);
   }   
   
   void setCompsVect(Vector pCompsVect)
   {
      m_compsVect = pCompsVect;
   }
   
   void setLibsInfo(OiiiLibrariesInfo pLibsInfo)
   {
      m_libsInfo = pLibsInfo;
   }

   /**
    * Returns the live vector, so changes made by the caller show up in this home.
    */
   Vector getCompsVect()
   {
      return m_compsVect;
   }
   
   OiiiLibrariesInfo getLibsInfo()
   {
      return m_libsInfo;
   }   

   void setUnknownCompElementsTable(Hashtable pHashtable)
   {
      m_hUnknownCompElements = pHashtable;
   }
   
   Hashtable getUnknownCompElementsTable()
   {
      return m_hUnknownCompElements;
   }

   void setUnknownLibElementsTable(Hashtable pHashtable)
   {
      m_hUnknownLibElements = pHashtable;
   }
   
   Hashtable getUnknownLibElementsTable()
   {
      return m_hUnknownLibElements;
   }
   
   void setOneoffsVect(Vector pOneoffsVect)
   {
      m_oneoffsVect = pOneoffsVect;
   }
   
   Vector getOneoffsVect()
   {
      return m_oneoffsVect;
   }
   
   void setUnknownOneoffsElementsTable(Hashtable pHashtable)
   {
      m_hUnknownOneoffElements = pHashtable;
   }
   
   Hashtable getUnknownOneoffsElementsTable()
   {
      return m_hUnknownOneoffElements;
   }
   
   
   int getHomeIndex()
   {
      return m_homeIndex;
   }
   
   OiiiStageInventory getHomeStageInventory()
   {
      return m_homeStageInventory;
   }
   
   void setHomeStageInventory(OiiiStageInventory pSInv)
   {
      m_homeStageInventory = pSInv;
   }

   /*
    * Checks all comps in the specifed home and returns true
    * if all are clonable or patches, otherwise returns false
    */
   boolean checkHomeClonable()
   {
      // The casts below expect every element to be an OiiiInstallCompInvEntry; any other type
      // throws ClassCastException.
      Vector lCompsVect = getCompsVect();
      boolean lbHomeClonable;
      OiiiCompInvEntry lCurComp;
      
      lbHomeClonable = true; // start off assuming it's fine
      
      // An empty home counts as not clonable, although the loop below would otherwise return true
      // for it.
      if (lCompsVect.isEmpty()) // comps vector is empty, so can't be clonable in any case
      {
         return false;
      }
      
      for (int lCompCounter = 0; lCompCounter < lCompsVect.size(); lCompCounter++)
      {
         lCurComp = (OiiiInstallCompInvEntry)lCompsVect.elementAt(lCompCounter);
         if ( !(lCurComp instanceof OiiiInstallPatchInvEntry) && !(lCurComp instanceof OiiiInstallPatchSetInvEntry) ) // it's not a patch
         {
            // check the clonable flag now
            if (!lCurComp.isClonable())
            {
               lbHomeClonable = false;
               break; // one non-clonable non-patch component is enough to make the home non-clonable
            }
         }      
      }
      return lbHomeClonable;
   }

   /**
    * Returns null when no clone info has been set, so callers must not assume a list.
    */
   List getCompCloneVars()
   {
      if (m_cloneInfo == null)
      {
         return null;
      }
      return m_cloneInfo.getCompVars();
   }

   OiiiSessionCloneVars getSessionCloneVars()
   {
      if (m_cloneInfo == null)
      {
         return null;
      }
      return m_cloneInfo.getSessionVars();
   }

   OiiiCloneInfo getCloneInfo()
   {
      return m_cloneInfo;
   }
   
   void setCloneInfo(OiiiCloneInfo pCloneInfo)
   {
      m_cloneInfo = pCloneInfo;
   }

   /**
    * Clears the shared collections before dropping them, so anyone still holding those vectors or
    * tables also sees them emptied. The clone info and stage inventory are left as they are.
    */
   public void dispose()
   {
      if (m_compsVect != null)
      {
         m_compsVect.removeAllElements();
         m_compsVect = null;
      }
      if (m_oneoffsVect != null)
      {
         m_oneoffsVect.removeAllElements();
         m_oneoffsVect = null;
      }
      if (m_hUnknownCompElements != null)
      {
         m_hUnknownCompElements.clear();
         m_hUnknownCompElements = null;
      }
      if (m_hUnknownLibElements != null)
      {
         m_hUnknownLibElements.clear();
         m_hUnknownLibElements = null;
      }
      if (m_hUnknownOneoffElements != null)
      {
         m_hUnknownOneoffElements.clear();
         m_hUnknownOneoffElements = null;
      }
      if (m_libsInfo != null)
      {
         m_libsInfo = null;
      }
   }
}
