package oracle.sysman.oii.oiii;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Class used to store and access all libraries.
 */
public class OiiiLibrariesInfo
{
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// public interface ///////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////

   /** Constructor */
   public OiiiLibrariesInfo()
   {
      // One vector per library type, indexed by the OiiiLibType constants.
      m_libsInfo = new Vector[OiiiLibType.NUM_LIB_TYPES];
      for (int i=0; i<OiiiLibType.NUM_LIB_TYPES; ++i)
      {
         m_libsInfo[i] = new Vector();
      }
   }

   /** Constructs an OiiiLibrariesInfo object given an array of Vectors.
    * The order in which the Vectors appear in the array must be the same as what's
    * given by the constants in the OiiiLibType class.
    * @param parLibVectors array of Vectors, one for each of the lib types
    */
   public OiiiLibrariesInfo(Vector[] parLibVectors)
   {
      // The array is kept as it is, not copied. A shorter array causes
      // ArrayIndexOutOfBoundsException for valid types.
      m_libsInfo = parLibVectors;
   }

   /** Returns the libraries of a particular type.
    * @param pnType the given library type
    * @return a vector of OiiiLibInvEntry objects
    */
   public Vector getLibrariesOfType(int pnType)
   {
      // verify the type
      if (!OiiiLibType.validType(pnType))
      {
         throw new IllegalArgumentException("Invalid library type: " + pnType);
      }

      return m_libsInfo[pnType];
   }

   /** Set the libraries of a particular type.
    * @param pnType the given library type
    * @param pLibs vector of OiiiLibInvEntry objects
    */
   public void setLibrariesOfType(int pnType, Vector pLibs)
   {
      // verify the type
      if (!OiiiLibType.validType(pnType))
      {
         throw new IllegalArgumentException("Invalid library type: " + pnType);
      }

      m_libsInfo[pnType] = pLibs;
   }

   /** Adds a library inventory entry.
    * @param pLibEntry the library inventory entry to add
    * @param pnType the library type
    */
   public void addLibInvEntry(OiiiLibInvEntry pLibEntry, int pnType)
   {
      // verify the type
      if (!OiiiLibType.validType(pnType))
      {
         throw new IllegalArgumentException("Invalid library type: " + pnType);
      }

      getLibrariesOfType(pnType).addElement(pLibEntry);
   }

   /** Get a library inventory entry given a library name and type.
    * @param pLID the library id
    * @param pnType the library type
    * @return the library inventory entry that matches given library name;
    *         otherwise, <code>null</code> if entry does not exist
    */
   public OiiiLibInvEntry getLibInvEntry(OiiiLibraryID pLID, int pnType)
   {
      // verify the type
      if (!OiiiLibType.validType(pnType))
      {
         throw new IllegalArgumentException("Invalid library type: " + pnType);
      }

      OiiiLibInvEntry libInvEntry = null;
      Vector libs = getLibrariesOfType(pnType);

      // Searches by ID; this relies on OiiiLibInvEntry.equals accepting an OiiiLibraryID.
      int nIndex = OiixVectorOps.vectIndexOf(libs, (Object)pLID);
      if (nIndex != -1)
      {
         libInvEntry = (OiiiLibInvEntry)libs.elementAt(nIndex);
      }

      return libInvEntry;
   }


   /** Get a COMPATIBLE (same or replaced) library inventory entry given a library name, type, and version
    * @param pLID the library id
    * @param pnType the library type
    * @return the library inventory entry that is compatible with given library name;
    *         otherwise, <code>null</code> if entry does not exist
    */
   public OiiiLibInvEntry getCompatLibInvEntry(OiiiLibraryID pLID, int pnType, OiiiVersion  oiiiLibMinInstVer)
   {
      OiiiLibInvEntry bestInvEntry = null;
      OiiiVersion bestVer = null;
      OiiiLibInvEntry currentInvEntry = null;
      OiiiVersion currentVer = null;
      // verify the type
      if (!OiiiLibType.validType(pnType))
      {
         throw new IllegalArgumentException("Invalid library type: " + pnType);
      }

      // get a list of libraries of the type specified
      Vector libs = getLibrariesOfType(pnType);

   // find the compatible (either same or replaced) library and return it
      for (Enumeration items = libs.elements(); items.hasMoreElements();)
      {
         currentInvEntry = (OiiiLibInvEntry)items.nextElement();
         if (currentInvEntry.isCompatible(pLID))  // Note that this will return true if both libs have the same name/version
         {
            currentVer = currentInvEntry.getVersion();
            // test for a suffcient installer version
            OiiiVersion entryInstalledVer = currentInvEntry.getLibraryID().getInstVer();
            // Skips entries whose install version is strictly later than the required minimum. For
            // example, with a minimum of 2.0 an entry installed at 2.1 is skipped, while one at
            // 2.0 or 1.5 is kept.
            if (oiiiLibMinInstVer != null && !entryInstalledVer.equals(oiiiLibMinInstVer) && entryInstalledVer.laterThan(oiiiLibMinInstVer)) {
                 continue; // skip this library
            }

            //Give preference to the highest version number lib
            if ((bestVer == null) || (currentVer.laterThan(bestVer)))
            {
               bestVer = currentVer;
               bestInvEntry = currentInvEntry;
            }
         }
      }

      return bestInvEntry ;
   }
   
   ///////////////////////////////////////////////////////////////////////////////
   ///////////////////////////// protected interface /////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////

   /*
    * The array of Vectors. This array of vectors has the same number of
    * entries as OiiiLibType.NUM_LIB_TYPES. Each element of the vector is an
    * OiiiLibInvEntry object.
    */
   private Vector m_libsInfo[];
}
