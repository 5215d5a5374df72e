package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiit.OiitDefaultConflictResolver;
import oracle.sysman.oii.oiit.OiitLockHeartbeat;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiit.OiitTargetLocker;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarModifier;
import oracle.sysman.oii.oiix.OiixJarModifierPool;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This is the base class for access control and location management
 * APIs for all target areas. It provides access controls for OiiiAreaInventory
 * entries. and provides location management services for such areas.
 */

public abstract class OiiiTargetAreaControl
{
  private static final boolean  s_debug          = false;
  private static final int s_debugCategory   = 4096;

    /**
     * Sub-path constants
     */

    public static final String COMPONENTS_LOC = "Components";
    public static final String PATCHES_LOC = "Patches";
    public static final String PATCHSETS_LOC = "PatchSets";
    public static final String DATAFILES_LOC = "DataFiles";
   public static final String EXPANDED_LOC = "Expanded";
    public static final String DISK_LOC    = "Disk";
    public static final String STAGE_LOC    = "stage";
    public static final String HELP_LOC     = "help";
    public static final String SCRIPTS_DIR = "Scripts";
    /**
     * Indexed by the library type passed to genLibLocation.
     */
    public static final String[] LIBS_LOC = {"Actions", "Queries", "Dialogs"};

    /**
     * Indices to the array returned by <code>genCompLocations()</code>
     */
    public static final int STAGE_COMP_INSTALL_LOC =     0;
    public static final int STAGE_INSTALL_JAR_NAME =     1;
    public static final int STAGE_COMP_PACKAGE_NAME =    2;
    public static final int STAGE_COMP_SCRIPT_LOC =      3;
   public static final int STAGE_COMP_DATAFILES_LOC =   4;
   public static final int STAGE_COMP_GROUPS_LOC =      5;
   public static final int STAGE_COMP_EXPANDED_LOC =    6;
   public static final int STAGE_COMP_SCRIPTS_BASE =    7;         
   public static final int STAGE_COMP_DISK_NUM_STRING = 8;   
   /**
    * This is the length of the array from genCompLocations, so it must stay one past the highest
    * index above.
    */
   public static final int STAGE_LOCATIONS_COUNT =      9;         
   
    /**
     * Global constants
     */
    public static final String INSTALL_JAR_PREFIX = "install";


    /**
     * Instance variables
     */

    private OiiiAreaInventory m_areaInv;
    private String m_areaRoot;
    private OiitLockHeartbeat m_lockHb;
    private OiitLockHeartbeat m_readHb;

    /**
     * Constructor.
     * @arg areaRoot The area root associated with this object.
     */
    public OiiiTargetAreaControl(String areaRoot)
    {
      m_areaRoot = areaRoot;
      m_areaInv = null;
      m_lockHb = null;
      m_readHb = null;
   }


   public void grabWriterLock()
     throws  OiitTargetLockNotAvailableException,
             java.io.IOException
   {
     grabWriterLock(false);
   }

   public void grabWriterLock(boolean blocking)
     throws  OiitTargetLockNotAvailableException,
             java.io.IOException
   {
     try
     {
       OiitDefaultConflictResolver conflictResolver = new OiitDefaultConflictResolver();
       OiitTargetLocker targetLocker = new OiitTargetLocker(m_areaRoot, conflictResolver);
       // The reader heartbeat is cleared even when the upgrade throws, so a later grabReaderLock
       // takes a new reader lock instead of reusing the handle passed to the upgrade.
       m_lockHb = targetLocker.upgradeToWriterLock(m_readHb, false);
     }
     finally
     {
       m_readHb = null;
     }
   }

   public void releaseWriterLock()
   {
     try
     {
       if (null != m_lockHb)
       {
             OiitDefaultConflictResolver conflictResolver = new OiitDefaultConflictResolver();
             OiitTargetLocker targetLocker = new OiitTargetLocker(m_areaRoot, conflictResolver);
        // Releasing the writer lock downgrades it to a reader lock rather than dropping it, so
        // releaseReaderLock is still needed to give up the area completely.
        m_readHb = targetLocker.downgradeToReaderLock(m_lockHb);
        m_lockHb = null;
       }
     }
     catch (Exception e)
     {
       /* We ignore this kind of failures */
       m_lockHb = null;
     }
   }

   public void grabReaderLock()
     throws  OiitTargetLockNotAvailableException,
             java.io.IOException
   {
     // Calling this again while a reader lock is held does nothing.
     if (null == m_readHb)
     {
       OiitDefaultConflictResolver conflictResolver = new OiitDefaultConflictResolver();
       OiitTargetLocker targetLocker = new OiitTargetLocker(m_areaRoot, conflictResolver);
       m_readHb = targetLocker.getReaderLock();
     }
   }

    public void releaseReaderLock()
    {
       // Calling this without a held reader lock does nothing, and clearing the field makes
       // repeated calls harmless.
       if (null != m_readHb)
       {
         m_readHb.releaseLock();
         m_readHb = null;
       }
    }
    /*--------------------------------------------------------
     * Subclass interface
     *--------------------------------------------------------*/

    /**
     * Get the Resource bundle for the Component specified
     * @param OiiiCompInvEntry The Component Entry.
     * @return <code>ResourceBundle</code> Resource bundle Object.
     */
    public ResourceBundle getResourceBundle(OiiiCompInvEntry compEntry)
    {
      return getResourceBundle(compEntry, null);
    }
    
    /**
     * Get the Resource bundle for the Component specified
     * @param OiiiCompInvEntry The Component Entry.
     * @return <code>ResourceBundle</code> Resource bundle Object.
     */
    public ResourceBundle getResourceBundle(OiiiCompInvEntry compEntry, Locale locale)
    {
      // This base implementation has no bundle and returns null for every entry and locale.
      return null;
    }

    /**
     * Sets the AreaInventory associated with this TargetAreaControl object
     * @param invEntryList the AreaInventory Object
     */
    protected void setAreaInventory(OiiiAreaInventory invEntryList)
    {
      m_areaInv = invEntryList;
    }

    /**
     * Gets the AreaInventory associated with this TargetAreaContol object
     * @return   <code>OiiiAreaInventory</code> The AreaInventory Object
     * @see OiiiAreaInventory
     */
    public OiiiAreaInventory getAreaInventory()
    {
        return m_areaInv;
    }

    /**
     * Gives the Area Root associated with this TargetArea Control Object
     * @return <code>String</code> The Area Root
     */
    public String getAreaRoot()
    {
      return m_areaRoot;
    }

    /**
     * Generates the relevant absolute path name from the given area path name
     * that is a relative pathname.
     * @param areaPath relative path name
     * @return <code>String</code> absolute path
     */
    public String genFileSysLoc(String areaPath)
    {
      return OiixPathOps.concatPath(m_areaRoot, areaPath);
    }

    /**
     * Generates the log files location from the given path name,
     * which is relative to the log directory.
     * @param logPath relative path name
     * @return <code>String</code> absolute path
     */
    public String genLogLoc( String logPath )
    {
      // The oracle.installer.log_loc system property replaces the area root as the base when set.
      // For example, genLogLoc("") gives that property's value.
      return OiixPathOps.concatPath(System.getProperties().getProperty(
            "oracle.installer.log_loc", m_areaRoot), logPath );
    }
    
    public String genLibLoc( String libPath )
    {
      // The oracle.installer.lib_loc system property replaces the area root as the base for
      // libraries when set.
      return OiixPathOps.concatPath(System.getProperties().getProperty(
            "oracle.installer.lib_loc", m_areaRoot), libPath );
    }  

    public void cleanUpInvDir()
    {
      cleanUpInvDir(true);
    }

    /**
     * cleanUpInvDir is for deleting the extra Component directories and files
     * which are not known by the Area Inventory
     */
    public void cleanUpInvDir(boolean deleteDir)
    {
      OiiiTargetAreaMap mapGen = new OiiiTargetAreaMap();
      mapGen.setStageLoc(m_areaRoot);
      mapGen.buildInternal(m_areaInv, deleteDir);
      
      if (deleteDir)
      {
        // Component directories are matched under the log location base. That base is the area
        // root unless oracle.installer.log_loc is set.
        mapGen.removeExtraCompDirs(genLogLoc("")); 
        mapGen.removeExtraInstallDefnJars();
        mapGen.removeExtraLibDirs(genLibLoc("")); 

        int numDisks = OiiiTargetAreaControl.getTotalDisks(m_areaInv);
        // Disk 1 lives under the area root itself, because getDefaultDiskLocation leaves the path
        // unchanged for disk 1 or lower, so the loop starts at disk 2. With -1 or 1 disks it does
        // nothing.
        for (int i = 2 ; i <= numDisks ; i++)
        {
          mapGen.removeExtraCompDirs(getDefaultDiskLocation(m_areaRoot, i));
        }
        mapGen.removeScriptsDirs(OiixPathOps.concatPath(m_areaRoot, SCRIPTS_DIR));
      }
    }

    /**
     * genLocation generates location for a Component
     * under a given directory path.
     */
    private String genLocation(String dirName)
    {
      // The directory name is the component name unchanged.
      return dirName;
    }

    /**
     * genCompInstallation location assigns installation location
     * for a Component. Use genCompLocations() instead.
     * @param id ID of a product
     */

    public String genCompInstallLocation(OiiiCompInstallID id) throws IOException
    {
      return genCompInstallLocation( id, new Vector());
    }

   /*-------------------------------------------------------------------------*
    * genSeparateLocations and genSeparateLoc() are for families of products
    * such as DataSources, which have  the same version string for family
    * member but differ in platforms.  These products are kept in separate
    * install locations, so that the same products for different platforms
    * cannot overwrite each other and trigger failures.
    *
    * genSeparateLoc() is the only method to be overriden by subclasses
    * if a separate location needs to be set up for families of products.
    *-------------------------------------------------------------------------*/

    protected boolean genSeparateLoc( OiiiCompInvEntry compInvEntry, Vector platList )
    {
       // A stage entry shares its location only when OiixVectorOps.vectorSubset holds for its
       // platforms against platList. Otherwise a separate location is needed. Other entry types
       // never get a separate one.
       if( compInvEntry instanceof OiiiStageCompInvEntry )
       {
         if( OiixVectorOps.vectorSubset(
            ((OiiiStageCompInvEntry) compInvEntry).getPlatforms(), platList) )
          return false;
      
         return true;
       }
       else
        return false;
    }

    /**
     *  Generates the staging locations of a Component.
     *
     *  @return
     *  <code>String Array</code> of values indexed by  STAGE_
     *  STAGE_COMP_INSTALL_LOC       Component Install Location as a relative
     *                               path (reused if the Component is already
     *                               in the Area Inventory)
     *  STAGE_INSTALL_JAR_NAME       install jar name, install<n>.jar
     *  STAGE_COMP_PACKAGE_NAME      <collection>.<product>.v<version>
     *  STAGE_COMP_SCRIPT_LOC        Scripts/<n>/<package name as path>
     *  STAGE_COMP_DATAFILES_LOC     <install loc>/DataFiles/
     *  STAGE_COMP_GROUPS_LOC        <install loc>/DataFiles/
     *  STAGE_COMP_EXPANDED_LOC      <install loc>/DataFiles/Expanded/
     *  STAGE_COMP_SCRIPTS_BASE      Scripts/<n>
     *  STAGE_COMP_DISK_NUM_STRING   disk number
     *
     *  @param  id      the ID of the Component whose Component Install Location
     *                  is generated it is assumed that id is an id for a
     *                  Component and not for a Component Set
     *  @exception   IOException throw an IO exception if there is failure
     *               in setting up the installation directory for the Component.
     */

    public String[] genCompLocations(OiiiCompInstallID id, Vector platList)
        throws IOException
    {
      String  installLoc = null;
      String  installJarName = null;
      OiiiStageCompInvEntry search = null;

      Vector usedCompNum = new Vector(5);
      Hashtable usedInstallJarNames = new Hashtable(5);

      // Besides the match, this fills usedCompNum with directory numbers taken by other entries
      // and usedInstallJarNames with jars held by them. Both are used below when a new location or
      // jar is needed.
      search = (OiiiStageCompInvEntry)findMatchingEntry(id, platList, usedCompNum, usedInstallJarNames);
      
      if (search != null)
      {
        installJarName = search.getJarName();
        installLoc     = search.getLocation();
      }

      // If no Component Entry found, generate a new install location and install jar
      // for this component. Else, use the jar name and install loc for the already
      // installed component.

      if (search == null)
      {
        installLoc = getNextAvailableCompLoc(id, usedCompNum);
      }

      // The jar name can still be null when a matching entry exists but has no jar. In that case a
      // jar is chosen here while the existing location is kept.
      if (installJarName == null)
      {
        installJarName = getNextAvailableInstallJarName(usedInstallJarNames);
      }

      String[] retLocs = new String[STAGE_LOCATIONS_COUNT];

      retLocs[STAGE_COMP_INSTALL_LOC] = installLoc;
      retLocs[STAGE_INSTALL_JAR_NAME] = installJarName;
      retLocs[STAGE_COMP_PACKAGE_NAME] = genPackageName(id);
      retLocs[STAGE_COMP_SCRIPT_LOC] =
         genScriptLocation(installJarName, retLocs[STAGE_COMP_PACKAGE_NAME]);
      
      // diskNum is -1 for a non-staging inventory. getDefaultDiskLocation then adds no disk
      // prefix, so the data files sit directly under the install location.
      int diskNum       = getDiskNumber(id, platList);
      
      retLocs[STAGE_COMP_DATAFILES_LOC] =
         genDataFilesLocation(installLoc, diskNum);
      
      // Unlike the data files location, the groups location never carries a disk prefix.
      retLocs[STAGE_COMP_GROUPS_LOC]   =
         genGropsLocation(installLoc);
      
      retLocs[STAGE_COMP_EXPANDED_LOC] =
         genExpandedDataFilesLocation(installLoc, diskNum);
      
      retLocs[STAGE_COMP_SCRIPTS_BASE] =
         genScriptBase(installJarName);
       
      // Filling STAGE_COMP_DISK_NUM_STRING
      retLocs[STAGE_COMP_DISK_NUM_STRING] = Integer.toString(diskNum);
       
      return retLocs;
    }

    private String getNextAvailableCompLoc(OiiiCompInstallID id, Vector usedCompNums)
      throws IOException
    {
       // Need to find another directory
       // Find a new name, should go from 1 to n.
       String comp = id.getName();
       OiiiVersion vers = id.getVersion();

       // For component type 1, name "foo" and version string "1.2", the base is
       // "Components/foo/1.2/", and the first candidate is "Components/foo/1.2/1/".
       String newBase = new StringBuffer()
                           .append(getCollectionDir(id.getCompType())).append('/')
                           .append(genLocation(comp)).append('/')
                           .append(vers.toString()).append('/').toString();
       int candidate = 1;
       String newLoc = null;
       boolean validNameFound = false;
       // Numbers taken by inventory entries are skipped, and so are numbers whose directory
       // already exists on disk. The first free one is created, and an IOException is thrown if
       // the directory is still missing afterwards.
       while (! validNameFound)
       {
          // try for each one to see if we're allowed to use it.
          if (!usedCompNums.contains(new Integer(candidate)))
          {
            newLoc = new StringBuffer().append(newBase).append(candidate)
                                       .append('/').toString();

           File newDir = new File(OiixPathOps.getNativeForm(
                          OiixPathOps.concatPath(m_areaRoot, newLoc)));

           if (! newDir.exists())
           {
             validNameFound = true;
             // Now, create the new directory
             OiixFileOps.mkdirs(newDir);

             if (! newDir.exists())
             {
               String[] lArgsList = new String[1];
               lArgsList[0] = newDir.getPath();

               String lTxt = MessageFormat.format(OiixResourceBundle.getString("S_ERROR_CREAT_DIR"), lArgsList);
               throw new IOException(lTxt);
             }
           }
         }
         ++candidate;
       } // while tracking down a "candidate" number.
       return newLoc;
    }
    public Hashtable getAllInstallJarNames()
    {
      Hashtable installJarNames = new Hashtable(5);
      // Only a staging inventory carries jar names. Any other inventory yields an empty table.
      if (m_areaInv instanceof OiiiStageInventory)
      {
        OiiiStageInventory inven = (OiiiStageInventory) m_areaInv;
        Enumeration enumInvEntries = inven.getAllComps(0);
        while (enumInvEntries.hasMoreElements())
        {
          OiiiStageCompInvEntry invEntry = (OiiiStageCompInvEntry)enumInvEntries.nextElement();
          String jarName = invEntry.getJarName();
          if ( jarName != null)
          {
            installJarNames.put(jarName, jarName);
          }
        }
      }
      return installJarNames;
    }

    private String getNextAvailableInstallJarName(Hashtable usedInstallJarNames)
      throws IOException
    {
       String installJarName = null;
       String candidateJar = null;

       // Each install jar is capped at 2000 entries; a jar at or above this count counts as full.
       final int defaultMaxEntryCount = 2000;
        OiixJarModifierPool jarModifierPool = OiixJarModifierPool.getJarModifierPool();
        Hashtable applicableJars = getAllInstallJarNames();
        Enumeration jars = jarModifierPool.getJarModifiers();
        // First pass over jars already open in the pool. It takes the first one under the entry
        // limit that no other component uses. Full jars are added to usedInstallJarNames, which
        // also changes the caller's table.
        while (jars.hasMoreElements())
        {
          OiixJarModifier candidateJarModifier = (OiixJarModifier)jars.nextElement(); 
          int jarEntryCount = candidateJarModifier.getEntryCount();
          if (jarEntryCount < defaultMaxEntryCount)
          {
            // This jar still has room; use it unless it is already taken.
            installJarName = OiixPathOps.getFileName(
               OiixPathOps.getStandardForm(candidateJarModifier.getJarName()));
            if (usedInstallJarNames.containsKey(installJarName))
              installJarName = null;
            else
              break;
          }
          else
          {
            // This jar is full, so add it to the used jar list
            installJarName = OiixPathOps.getFileName(
               OiixPathOps.getStandardForm(candidateJarModifier.getJarName()));
            usedInstallJarNames.put(installJarName, installJarName);
            installJarName = null;
          }
        }

        // Second pass, from install1.jar upward. A name qualifies if no other component uses it
        // and it is either known to the inventory and still has room, or absent from disk.
        // Leftover jars on disk that the inventory does not know are skipped.
        if (installJarName == null)
        {
          int candidate = 1;
          while (true)
          {
            // try for each one to see if we're allowed to use it.
            installJarName = new StringBuffer().append(INSTALL_JAR_PREFIX).append(candidate)
                                       .append(".jar").toString();
           candidateJar =OiixPathOps.concatPath(m_areaRoot, installJarName);

           if ( ! usedInstallJarNames.containsKey(installJarName))
           {
             // First check on the File system for possible leftover jars
             File jarFile = new File(candidateJar);
              if (applicableJars.containsKey(installJarName))
              {
                OiixJarModifier currentJarModifier = jarModifierPool.get(candidateJar);
                if ( currentJarModifier.getEntryCount() < defaultMaxEntryCount)
                  break;
              } 
              else if ( ! jarFile.exists())
                 break;
            } // End of if not in users tracking list
            // This candidate is already used, full or left over on disk,
            // so we increment the counter and try the next one
            ++candidate;
         } // while tracking down a "candidate" jar name.
       } // End of if
       return installJarName;
    }
    public static String genPackageName(OiiiCompInstallID id)
    {
      String comp = id.getName();
      OiiiVersion vers = id.getVersion();
      // Dots in the version become underscores so they add no package segments, while dots in the
      // name are kept. For example, type 1, name "a.b", version "1.2.3" gives
      // "Components.a.b.v1_2_3".
      String versStr = vers.toString().replace('.', '_');
      String packageName = new StringBuffer()
                            .append(getCollectionDir(id.getCompType())).append(".")
                            .append(comp)
                            .append(".v")
                            .append(versStr)
                            .toString();

      return packageName;
    }

    public static String genPackageNameDir(OiiiCompInstallID id)
    {
      // Note: The OUI java package infrastructure currently assumes that
      // the files path under which the package resides matches the java
      // package .
       String packageName = genPackageName(id);
       // The directory form maps each dot to a separator, e.g. "Components/a/b/v1_2_3".
       String packageNameDir = packageName.replace('.', '/');
       return packageNameDir;
   }

   public String genScriptLocation(String jarName, String packageName)
   {
       // Note: The OUI java package infrastructure currently assumes that
       // the files path under which the package resides matches the java
       // package .
       int jarNumber = extractRunCount(jarName);

       String packageDir = packageName.replace('.', '/');
       // For "install3.jar" this gives "Scripts/3/" followed by the package directory, e.g.
       // "Scripts/3/Components/a/b/v1_2_3".
       String scriptLocation = new StringBuffer()
                         .append(SCRIPTS_DIR).append("/").append(jarNumber)
                         .append("/").append(packageDir)
                         .toString();
      return scriptLocation;
   }

   private String genScriptBase(String jarName)
   {
       // Note: The OUI java package infrastructure currently assumes that
       // the files path under which the package resides matches the java
       // package .
       int jarNumber = extractRunCount(jarName);
       String scriptBase = new StringBuffer()
                         .append(SCRIPTS_DIR).append("/").append(jarNumber)
                         .toString();

       return scriptBase;
   }
   private int extractRunCount(String jarName)
   {
     int lastDotInd = jarName.lastIndexOf('.');
     // jarName must start with the install prefix and have a dot after it; otherwise substring
     // throws. For example, "install3.jar" gives 3, and a non-numeric middle gives 0.
     String jarNumber_s = jarName.substring(INSTALL_JAR_PREFIX.length(), lastDotInd);
     int jarNum;

     try
     {
           jarNum = Integer.parseInt(jarNumber_s);
     }
     catch (NumberFormatException e)
     {
           jarNum = 0;
       }
       return jarNum;
   }

    /**
     * genScriptLocation generates the script location
     * for a Component.
     * @param id ID of a component
     */

    public String genScriptLocation(OiiiCompInstallID id, Vector platList)
      throws IOException
    {
      // Note: The OUI java package infrastructure currently assumes that
      // the files path under which the package resides matches the java
      // package .
      String installJarName = genInstallJarName(id, platList);
      // This parses the same way as extractRunCount, with the same precondition on the jar name.
      int lastDotInd = installJarName.lastIndexOf('.');
      String jarNumber_s = installJarName.substring(INSTALL_JAR_PREFIX.length(), lastDotInd);

      int jarNum;
      try {
        jarNum = Integer.parseInt(jarNumber_s);
      }
      catch (NumberFormatException e)
      {
        jarNum = 0;
      }
      String packageName = genPackageName(id);
      String packageDir = packageName.replace('.', '/');
      String scriptLocation = new StringBuffer()
                         .append(SCRIPTS_DIR).append("/").append(jarNum).append("/")
                         .append(packageDir)
                         .toString();

      return scriptLocation;
    }
    
   private String genInstallJarName(OiiiCompInstallID id, Vector platList)
      throws IOException
    {
      Vector usedCompNum = new Vector();
      Hashtable usedInstallJarNames = new Hashtable();
      String installFileDirFormat = null;

      final int defaultMaxEntryCount = 2000;
       OiixJarModifierPool jarModifierPool = OiixJarModifierPool.getJarModifierPool();
 
      OiiiCompInvEntry search = findMatchingEntry(id, platList, usedCompNum, usedInstallJarNames);

      // Try the first jar in which the component has been installed
      // If it passes, then use that jar
      // If it does not pass, then use the next jar that is either already
      // in the pool or not yet on disk, and still has room
      if (search != null)
      {
        OiiiStageCompInvEntry stageSearch = (OiiiStageCompInvEntry)search;
        String installJarName = stageSearch.getJarName();
        if (null != installJarName)
        {
          installFileDirFormat =     new StringBuffer()
                                       .append(m_areaRoot)
                                       .append("/")
                                       .append(installJarName)
                                       .toString();
          OiixJarModifier currentJarModifier = jarModifierPool.get(installFileDirFormat);
          int jarEntryCount = currentJarModifier.getEntryCount();
          // The component's existing jar is reused only while it holds fewer than 2000 entries.
          // Otherwise a new jar is searched for below.
          if (jarEntryCount < defaultMaxEntryCount)
            return installJarName;
        }
      }

      {
        // Candidates here start at install0.jar. The staging path in
        // getNextAvailableInstallJarName starts at install1.jar.
        int candidate = 0;
        String installJarName = INSTALL_JAR_PREFIX;
        String installFileName = "";

        while (true)
        {
         installFileName = new StringBuffer()
                             .append(installJarName)
                             .append(candidate)
                             .append(".jar").toString();

         installFileDirFormat =     new StringBuffer()
                                       .append(m_areaRoot)
                                       .append("/")
                                       .append(installFileName)
                                       .toString();
         // Only jars already opened in this run or not yet on disk qualify
         if (jarModifierPool.containsJar(installFileDirFormat)
             || !new File(installFileDirFormat).exists())
         {
           OiixJarModifier currentJarModifier = jarModifierPool.get(installFileDirFormat);
           int jarEntryCount = currentJarModifier.getEntryCount();
           if (jarEntryCount < defaultMaxEntryCount)
             break;
         }
         ++candidate;
        } // while tracking down a "candidate" jar name.
        return installFileName;
      }
    }

    private OiiiCompInvEntry findMatchingEntry(OiiiCompInstallID id, Vector platList, Vector usedCompNum,
                                               Hashtable usedInstallJarNames)
    {
       // try to get hold of an InvEntry which matches compInst
       OiiiCompInvEntry search = null;
       String comp = id.getName();
       OiiiVersion vers = id.getVersion();

       Vector compInvEntries = m_areaInv.getCompInvEntries(comp, vers, 0);
       Enumeration entries = compInvEntries.elements();
       String location = null;
       OiiiCompInvEntry invEntry = null;
       while (entries.hasMoreElements()) {
         invEntry = (OiiiCompInvEntry) entries.nextElement();
         location = invEntry.getLocation();

         // The loop does not stop at a match, so the last matching entry wins, and every entry's
         // directory number is still collected in usedCompNum.
         if ((invEntry.getCompInstallID().equals(id)) &&
             (!genSeparateLoc(invEntry, platList)))
         {
           search = invEntry;
          }

         // Jar names are collected only from entries examined while no match has been found.
         // Entries after a match add no names.
         if (null == search)
         {
           if (invEntry instanceof OiiiStageCompInvEntry)
           {
             OiiiStageCompInvEntry stageInvEntry = (OiiiStageCompInvEntry)invEntry;
             String jarName = stageInvEntry.getJarName();
             if ( null != jarName)
             {
               usedInstallJarNames.put(jarName, jarName);
             }
            }
         }
         int lastTwo = 0;
         // The number is taken from the name of the parent directory of the stored location. A
         // non-numeric name gives 0 and is not recorded as used.
         String lastTwoStr = OiixPathOps.getFileName(OiixPathOps.getParentDir(location));
         try {
           lastTwo = Integer.parseInt(lastTwoStr);
         }
         catch (NumberFormatException e)
         {
           lastTwo = 0;
           //ignore - it will be zero - we'll use this directory.
         }
         if (lastTwo != 0)
           usedCompNum.addElement(new Integer(lastTwo));
       }
       return search;
    }
    /**
     * genCompInstallLocation assigns installation location
     * for a Component. Use genCompLocations() instead.
     * @param id ID of a component
     */

    public String genCompInstallLocation(OiiiCompInstallID id, Vector platList) throws
        IOException
    {
        return genCompInstallLocation(id, platList, true);
    }

    public String genCompInstallLocation(OiiiCompInstallID id,
            Vector platList, boolean create ) throws IOException
    {

        String comp = id.getName();
        OiiiVersion vers = id.getVersion();
        OiiiCompInvEntry invEntry;

        Vector compInvEntries = m_areaInv.getCompInvEntries(comp, vers, 0);
        Vector usedCompNum = new Vector();
        Enumeration entries = compInvEntries.elements();
        String location;

        while (entries.hasMoreElements()) {
            invEntry = (OiiiCompInvEntry) entries.nextElement();
            location = invEntry.getLocation();
            // The first matching entry's location is returned at once, unlike findMatchingEntry,
            // which keeps scanning.
            if ((invEntry.getCompInstallID().equals(id)) && !genSeparateLoc(invEntry, platList))
                return location;

            String lastTwoStr = OiixPathOps.getFileName(OiixPathOps.getParentDir(location));
            int lastTwo;

            try {
                    lastTwo = Integer.parseInt(lastTwoStr);
            } catch (NumberFormatException e) {
                    lastTwo = 0;
                    //ignore - it will be zero - we'll use this directory.
            }
          if (lastTwo != 0) {
                    usedCompNum.addElement(new Integer(lastTwo));
          }
        }

      // Need to find another directory
      // Find a new name, should go from 1 to n.
      String newBase = new StringBuffer()
                                .append(getCollectionDir(id.getCompType()))
                                .append('/')
                                .append(genLocation(comp)).append('/')
                                .append(vers.toString()).append('/')
                                .toString();
      int candidate = 1;
      String newLoc = null;
      boolean validNameFound = false;
      while (validNameFound == false)
      {
        // try for each one to see if we're allowed to use it.
        if (!usedCompNum.contains(new Integer(candidate)))
        {
          newLoc = new StringBuffer()
                                .append(newBase)
                                .append(candidate)
                                .append('/')
                                .toString();

          File newDir = new File(OiixPathOps.getNativeForm(
                           OiixPathOps.concatPath(m_areaRoot, newLoc)));

          if (! newDir.exists())
          {
            validNameFound = true;
            // Now, create the new directory
            if (create) OiixFileOps.mkdirs(newDir);

            if (create && !newDir.exists())
            {
              String[] lArgsList = new String[1];
              lArgsList[0] = newDir.getPath();
              String lTxt = MessageFormat.format(OiixResourceBundle
                       .getString("S_ERROR_CREAT_DIR"), lArgsList);
              throw new IOException(lTxt);
            }
          }
        }
        ++candidate;
      } // while tracking down a "candidate" number.
      return newLoc;
    }

    /**
     * Keep a product Id-type to directory name mapping in this method.
     */

    protected static String getCollectionDir( int compType )
    {
      // Unknown types produce a directory named "Error" rather than an exception, so their paths
      // still get built.
      switch( compType )
      {
        case 1:
            return COMPONENTS_LOC;
        case 2:
            return PATCHES_LOC;
        case 4:
            return PATCHSETS_LOC;
        default:
            return "Error";
      }
    }

   /**
    * gives Component help files location given the location for a Component.
    * @param compLocation the location directory name for a Component.
    */

  public static String genCompHelpLocation(String compLocation)
  {
    String retPath = OiixPathOps.directorify(OiixPathOps.getStandardForm(compLocation));

    return  new StringBuffer()
           .append(retPath).append(HELP_LOC).append("/")
           .toString();
  }

 public static String genGropsLocation(String compLocation)
 {
    String retPath
         = OiixPathOps.directorify(OiixPathOps.getStandardForm(compLocation));

   return  new StringBuffer()
         .append(retPath).append(DATAFILES_LOC).append('/')
         .toString();
 }
 /**
 * gets the path name for one disk of for staging area.
 */

 public static String getDefaultDiskLocation(String compLocation, int diskNumber)
 {
      // Disk 1 or lower returns the standard form of the path unchanged. For disk 3,
      // "x/Disk1/stage" becomes "x/Disk1/stage/../../Disk3/stage/", a sibling disk directory two
      // levels up.
      String retPath = OiixPathOps.getStandardForm(compLocation);

      if (diskNumber > 1)
      {
         retPath = new StringBuffer()
         .append(OiixPathOps.concatPath(retPath,"../../"))
         .append(DISK_LOC)
         .append(diskNumber)
         .append('/')
         .append(STAGE_LOC)
         .append('/')
         .toString();
      }
      return retPath;
 }

 public static String genStageLocation(String compLocation)
 {
      String retPath
           = OiixPathOps.directorify(OiixPathOps.getStandardForm(compLocation));

      retPath = new StringBuffer()
         .append(retPath)
         .append(DISK_LOC)
         .append(1)
         .append('/')
         .append(STAGE_LOC)
         .append('/')
         .toString();
      
      String productsJar = 
        new StringBuffer()
            .append(retPath)
            .append("products.jar")
            .toString();
      
      File productsJarFile = new File(productsJar);
      // When there is no products.jar under Disk1/stage, a products.jar directly under
      // compLocation makes compLocation itself the stage location. If neither exists, the
      // Disk1/stage path is returned.
      if (! productsJarFile.exists())
      {
        // We did not find the products jar file in DISK1/stage. So search for the jar file directly
        // under the path
        
        String rollbackPath = 
           new StringBuffer().append(OiixPathOps.directorify(OiixPathOps.getStandardForm(compLocation)))
           .append("products.jar").toString();
        File rollbackFile = new File(rollbackPath);
        if (rollbackFile.exists())
        {
           retPath = 
           OiixPathOps.directorify(OiixPathOps.getStandardForm(compLocation));
        }
      }
      return retPath;
 }

 /**
 *  The DataFiles are located under the stage location, prefixed by the
 *  disk path for disks beyond the first one.
 *
 **/
 public static String genDataFilesLocation(String stageLocation, int diskNumber)
 {
      String stageLoc          = stageLocation;
      // With an empty base, disk 1 adds no prefix, while a later disk adds "../../Disk<n>/stage/"
      // ahead of the stage location. For example, "Components/foo/1.2/1/" on disk 1 gives
      // "Components/foo/1.2/1/DataFiles/".
      String defDiskLocation   = getDefaultDiskLocation("", diskNumber);
      String stageLoc_dirified = OiixPathOps.directorify(stageLoc);

      return  new StringBuffer()
           .append(defDiskLocation)
           .append(stageLoc_dirified)
           .append(DATAFILES_LOC)
           .append('/')
           .toString();
 }

 public static String genExpandedDataFilesLocation(String stageLocation,
                                                   int diskNumber)
 {
      String  datafilesLocation
           = genDataFilesLocation( stageLocation ,diskNumber );

      return  new StringBuffer()
           .append(datafilesLocation)
           .append(EXPANDED_LOC)
           .append('/')
           .toString();
  }

  /**
   * Returns the highest disk number used by the Components of a staging
   * area inventory, or -1 if there is none.
   */
  public static int getTotalDisks(OiiiAreaInventory invEntryList)
  {
    // Components with no disk number above -1 leave the result at -1.
    int partition = -1; // -1 when no disk number is found
    int diskNm;

    if (invEntryList instanceof OiiiStageInventory)
    {
      OiiiStageInventory stageInvEntries = (OiiiStageInventory)invEntryList;
      Vector invEntries = stageInvEntries.getAllCompsVect(0);
      int totalEntries = invEntries.size();

      for (int ind = 0; ind < totalEntries; ind++)
      {
        OiiiStageCompInvEntry aEntry
              = (OiiiStageCompInvEntry) (invEntries.elementAt(ind));

        diskNm = aEntry.getDiskNumber();
        if (diskNm > partition)
           partition = diskNm;
      }
    }

    return partition;
  }

  /**
   * returns the number (1, 2, ...) of the disk on which the data files
   * of the provided compInstallId are located, or -1 if the area is not
   * a staging area.
   */
  public int getDiskNumber(OiiiCompInstallID compInstallId, Vector platList)
  {
    int diskNum = -1;

    if (m_areaInv instanceof OiiiStageInventory)
    {
      String compId   = compInstallId.getName();
      OiiiVersion  compVer  = compInstallId.getVersion();
      Vector invEntries = m_areaInv.getCompInvEntries(compId, compVer, 0);
      int totalEntries = invEntries.size();

      for (int ind = 0; ind < totalEntries; ind++)
      {
        OiiiCompInvEntry aInvEntry
              = (OiiiCompInvEntry) (invEntries.elementAt(ind));

        OiiiCompInstallID aInstallId = aInvEntry.getCompInstallID();

        // The first entry with an equal install ID (by equalsWithPlatInt) and overlapping
        // platforms decides the disk.
        if (aInstallId.equalsWithPlatInt(compInstallId) &&
            OiixVectorOps.checkIntersection( aInvEntry.getPlatforms(), platList))
        {
          diskNum = ((OiiiStageCompInvEntry)aInvEntry).getDiskNumber();
          break;
        }
         } // End of ind

         // With no such entry the highest disk used in the area is taken, and an empty staging
         // inventory falls back to disk 1. A non-staging area keeps -1.
         if (diskNum == -1) // Could not find the disk option from the installed set 
                            // of components, so find the number of the highest disk option and allocate that
                            // to the current compInstallId
         {
           diskNum = getTotalDisks(m_areaInv);
         }
         if (diskNum == -1)
         {
           diskNum = 1;
         }
       } // End of if
       return diskNum;
  }


    /**
     * Constructs the location for the specified OiiiLibraryID.
     * @param libId the library id
     * @return the location for the specified OiiiLibraryID
     */
    public String genLibLocation(OiiiLibraryID libId, int libType) throws IOException
    {
        OiiiLibInvEntry invEntry;
        OiiiVersion libVers;
        String libName;
        String newLoc;
        File newDir;
        // exist?
        if ((invEntry = m_areaInv.getLibInvEntry(libId, libType)) != null)
            return OiixPathOps.getParentDir(invEntry.getLocation());

        libName = libId.getName();
        libVers = libId.getVersion();
        // Starts at one above the highest numeric directory among existing versions. For example,
        // directories 1 and 3 give 4, and none gives 1.
        int libNumber = genLibDirNum(m_areaInv.getLibInvEntries(libName, libVers, libType));

        // libType indexes LIBS_LOC, so only 0, 1 and 2 are accepted; any other value throws
        // ArrayIndexOutOfBoundsException.
        String newBase = new StringBuffer()
            .append(LIBS_LOC[libType])
            .append('/')
            .append(genLocation(libName))
            .append('/')
            .append(libVers.toString())
            .append('/')
            .toString();
        // The loop condition holds for every number reached here, so the loop ends only at the
        // break or at the throw. newDir is resolved under genLibLoc, but the returned newLoc stays
        // relative.
        do //Need to find another directory
        {
            // try for each one to see if we're allowed to use it.
            newDir = new File(OiixPathOps.getNativeForm(
                        genLibLoc(newLoc = new StringBuffer()
                            .append(newBase).append(libNumber).append('/').toString())));

            if (!newDir.exists())
            {
                OiixFileOps.mkdirs(newDir);
                if (!newDir.exists())
                    throw new IOException(MessageFormat.format(OiixResourceBundle
                                .getString("S_ERROR_CREAT_DIR"), new String[]{newDir.getPath()}));
                break;
            }
        } while (++libNumber > 1);
        // while tracking down a "candidate" directory.

        return newLoc;
    }

    private int genLibDirNum(Vector libInvEntries)
    {
        int libDirNum = 0;
        // Retrieve the highest number
        for (Enumeration libEntries = libInvEntries.elements(); libEntries.hasMoreElements();)
        {
            // Only the last path component counts. A custom, non-numeric name counts as 0.
            String num = OiixPathOps.getFileName(((OiiiLibInvEntry)libEntries.nextElement()).getLocation());
            int n;
            try
            {
                n = Integer.parseInt(num);
            }
            // May be a custom path name
            catch (NumberFormatException e) { n = 0; }

            if (libDirNum < n)
                libDirNum = n;
        }
        // start from 1
        ++libDirNum;

        return libDirNum;
    }

  public static String getDiskLocation(String location, String cdLabel,
    int cdSeqNo, OiiiIDiskValidator diskValidator) throws OiiiDiskNotFoundException
  {
      String ret = location;

      // With a null label the location is returned unchanged and the validator is never called, so
      // it may be null then.
      if (cdLabel != null)
        ret = diskValidator.getDiskLocation(location,  cdLabel, cdSeqNo);

      return ret;
  }

    public static boolean isValidDisk(String labelFile, String diskName, int diskSeqNo)
    {
        // read label file
        OiiiCdLabel actualDisk = new OiiiCdLabel();

        try
        {
            actualDisk.readLabelFile(labelFile);
        } catch (Exception e) {/* unreadable label file: compare the empty label */}
        // Any failure to read the label file is ignored, and the comparison uses whatever the
        // label holds.
        return actualDisk.equals(diskName, diskSeqNo);
    }
}
