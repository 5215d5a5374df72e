package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiis.OiisCompJarLoader;
import oracle.sysman.oii.oiit.OiitDefaultConflictResolver;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Class for managing read access of product source media.
 * <p>
 * An instance of this class provides access to the stage area whose stage inventory location is given at
 * construction. On a writeable source a reader lock is held until <code>dispose</code> is called.
 *
 * @see         OiiiStageInventory
 * @see         OiiiAreaInventory
 * @see         oracle.sysman.oii.oiio.oiiof.OiiofFileLoader
 *
 */

public class OiiiSourceAccess implements OiiiSourceStageProvider {

   private static final boolean s_debug        = false;
   private static final int     s_debugCategory = 4096;

   private String m_sourceRoot;

   // file loader for product area inventory, stage inventory and library files (including NLS streams)
   private OiiofFileLoader m_fileLoader;

   // file loaders for data disks, keyed by disk number
   private Hashtable m_dataFileLoaders;

   // directory for local copies
   private String m_tempLoc;

   // cached stage inventory
   private OiiiStageInvLoader m_stgLoader;
   private String m_stgLoc; // stage inv. working copy location
   private String m_jarName; // product jar file
   private String m_sourceInvLoc;	// source full path with jar file name for display

   private OiixProgressListener m_progressListener;

   // lock owner
   private oracle.sysman.oii.oiit.OiitLockHeartbeat m_lockHb;

   // global cache of install jar loaders for each component (of interest during a session)
   private Hashtable m_installJarCache;

   /** An argument value for created file loaders.
     * Keep the component install jar open.
     */
   public static final boolean S_KEEP_INSTALL_JAR_OPEN = true;

   /** An argument value for created file loaders.
     * Do not keep the component install jar open.
    */
   public static final boolean S_DONOT_KEEP_INSTALL_JAR_OPEN = !S_KEEP_INSTALL_JAR_OPEN;
   
   
   
   
   /**
    * Applies only to loaders built in getLoaderFromCache.
    */
   private boolean m_bKeepInstallJarOpen = S_DONOT_KEEP_INSTALL_JAR_OPEN;
   
   
   
   
   /////////////////////////////////////////////////
   // working files
   /////////////////////////////////////////////////
   private static final String S_STAGE_INV_FILENAME = "stageInventory.ser";

   private static final String LOCKS_DIR_NAME = "locks";

   /**
    * Constructor for a specified source.
    *
    * @param sourceInvLoc	location of the stage inventory.
    * @param tempDir	directory for local copies
    * @exception IOException Thrown when a file loader to the specified source cannot be created.
    * @exception OiitTargetLockNotAvailableException	indicates that a reader lock could not be granted on the source.
    * @see oracle.sysman.oii.oiit.OiitLockHeartbeat
    * @see oracle.sysman.oii.oiix.OiixProgressListener
    */
   public OiiiSourceAccess(String sourceInvLoc, String tempDir)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      this(sourceInvLoc,  tempDir, null);
   }
   
   public OiiiSourceAccess(String sourceInvLoc, String tempDir, OiixProgressListener progressListener)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      // Passes null as the listener and keeps the jar closed.
      this(sourceInvLoc,  tempDir, null, S_DONOT_KEEP_INSTALL_JAR_OPEN);
   }
   public OiiiSourceAccess(String sourceInvLoc, String tempDir, boolean copyStageInvLocally)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      this(sourceInvLoc,  tempDir, copyStageInvLocally, null, S_DONOT_KEEP_INSTALL_JAR_OPEN);
   }
   public OiiiSourceAccess(String sourceInvLoc, String tempDir, OiixProgressListener progressListener, boolean keepInstallJarOpen)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      this(sourceInvLoc,  tempDir, true, progressListener, keepInstallJarOpen);
   }
   
   public OiiiSourceAccess(String sourceInvLoc, String tempDir, boolean copyStageInvLocally, OiixProgressListener progressListener, boolean keepInstallJarOpen)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      this(sourceInvLoc,  tempDir, copyStageInvLocally, progressListener, keepInstallJarOpen, true);
   }

   public OiiiSourceAccess(String sourceInvLoc, String tempDir, boolean copyStageInvLocally, OiixProgressListener progressListener, boolean keepInstallJarOpen, boolean checkReadOnlySource)
                    throws IOException, oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException {
      super();
      
      // The source root is the directory that holds the stage inventory jar.
      m_sourceRoot = OiixPathOps.getParentDir(sourceInvLoc);
      m_sourceInvLoc = sourceInvLoc;
      
      m_progressListener = progressListener;
      m_bKeepInstallJarOpen = keepInstallJarOpen;
      
      
      String sPathToLocks = OiixPathOps.concatPath(m_sourceRoot, LOCKS_DIR_NAME);
      String sPathToLocksOrLowerDir = sPathToLocks;
      File fileLocks = new File(sPathToLocks);
      // Without a locks directory, writeability is tested on the source root itself.
      if  (fileLocks.exists() == false) {
    	  sPathToLocksOrLowerDir = m_sourceRoot;
      }

      // A reader lock is taken only for writeable sources and only when the check is requested. It
      // stays held until dispose.
      if (checkReadOnlySource) {
	      // acquire a read lock on the source
    	  if (OiiofFileLoaderFactory.isWriteableSource(sPathToLocksOrLowerDir)) {
	       	 OiitDefaultConflictResolver resolver = new OiitDefaultConflictResolver();
	         // The lock is taken before the file loader is created, so a lock failure leaves
	         // nothing else to release.
	         m_lockHb = (new oracle.sysman.oii.oiit.OiitTargetLocker(m_sourceRoot, resolver)).getReaderLock();
	      }
      }

      
      m_fileLoader = oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory.createFileLoader(m_sourceRoot, tempDir, copyStageInvLocally);
      m_stageInv =  null;
      
      m_tempLoc = tempDir;


      // file loaders keyed by disk number, starting with the product disk
      m_dataFileLoaders = new Hashtable(10);
      // Disk 1 is the product disk and shares m_fileLoader. createFileLoader therefore never
      // replaces it.
      m_dataFileLoaders.put(new Integer(1), m_fileLoader);
      
      
      // global install comp jar cache
      m_installJarCache = new Hashtable(5);
   }


    // static methods

    /**
     * Answer a boolean indicating whether a stage area exists at a specified path.
     * <p>
     * A stage area is detected by the products jar file located in a target
     * stage area directory.
     * @param pathToStg	a valid path
     * @return	<code>true</code> iff a valid stage area at <code>pathToStg</code>
    */
    public static boolean stgAreaExists(String pathToStg) {
      pathToStg = OiixPathOps.getStandardForm(pathToStg);

      // Accepts either the stage directory or the products.jar path itself. The suffix test runs
      // on the standard form.
      if (! pathToStg.endsWith("products.jar")) {
          pathToStg = OiixPathOps.concatPath(pathToStg, "products.jar");
      }

      return OiiofFileLoaderFactory.pathExists(pathToStg);
    }


	/**
	* Answer a canonical form of the specified path.
	* @param path	some path
	* @return	a canonical form of <code>path</code>, unless expansion is not possible in which case the original string
	* is returned.
	*/
	public static String getCanonicalForm(String path) {
		// A null path throws NullPointerException. Only existing paths are canonicalized; anything
		// else, including http: URLs, comes back trimmed.
		String rpath = path.trim();
		String canonicalPath = null;
		
		try {
			if  (new File(rpath).exists() == true)	
				canonicalPath = OiixPathOps.getFileCanonicalPath(rpath);
		} catch (Exception e) {
			// ignore.
		}

		// check for URL
		if ((canonicalPath == null) && (rpath.startsWith("http:")))
			canonicalPath = rpath;
		
		if (canonicalPath == null)	
			canonicalPath = rpath;

		return canonicalPath;
	}
	
	/**
	* Answer an absolute form of the specified path.
	* @param path	some path
	* @return	an absolute form of <code>path</code>, unless expansion is not possible in which case the original string
	* is returned.
	*/
	public static String getAbsoluteForm(String path) {
		// Same rules as getCanonicalForm, but symbolic links and aliases are not expanded.
		String rpath = path.trim();
		String absolutePath = null;
		try {
			if  (new File(rpath).exists() == true)	
				absolutePath = OiixPathOps.getUnexpandedCanonicalPath(rpath);
		} catch (Exception e) {
			// ignore.
		}

		// check for URL
		if ((absolutePath == null) && (rpath.startsWith("http:")))
			absolutePath = rpath;
		
		if (absolutePath == null)	
			absolutePath = rpath;
		
		return absolutePath;
	}
	
	
   /**
    * Releases nothing, so dispose must be called explicitly to free loaders and the lock.
    */
   protected void finalize () {
   }
   
   public void disposeStageInventory() {
   	// Clearing both fields makes the next getStageInventory call load again from the source.
   	if (m_stgLoader != null) {
		 m_stgLoader.dispose();
		 m_stgLoader = null;
   	}
   	m_stageInv = null;
   }
   
   /**
    * dispose all resources associated with this OiiiSourceAccess
    */
   public void dispose() {

		// Each field is nulled after release, so a second dispose call does nothing. Fetch methods
		// that use m_fileLoader cannot be called after dispose.
		if (m_fileLoader != null) {
			 m_fileLoader.dispose();
			 m_fileLoader = null;
		}

      // dispose data disk file loaders
      if (m_dataFileLoaders != null) {
      	for (Enumeration e=m_dataFileLoaders.elements(); e.hasMoreElements(); ) {
      	    ((OiiofFileLoader) e.nextElement()).dispose();
      	}
      	m_dataFileLoaders.clear();
      	m_dataFileLoaders = null;
      }

      if (m_lockHb != null) {
         m_lockHb.releaseLock();
         m_lockHb = null;
      }

            // dispose component install jar caches
      if (m_installJarCache != null) {
      	OiisCompJarLoader loader = null;
      	for (Enumeration e = m_installJarCache.elements(); e.hasMoreElements();) {
      		loader = (OiisCompJarLoader) e.nextElement();
      		if (loader != null) {
      			oracle.sysman.oii.oiix.OiixJarClassLoader.forgetLoader(loader.getJarLoc());
      		}
      	}
      	m_installJarCache.clear();
      	m_installJarCache = null;
      	
		// dispose help manager
		OiixHelp.dispose();
      }

      disposeStageInventory();
   }

   /**
    * Answer a canonical form of the location of the stage area source root.
    * <p>
    * @return	a canonical form of the stage area source root.
    * @see #getAbsoluteSourceRoot
    */
   public String getSourceRoot() {
		return getCanonicalForm(m_sourceRoot);
   }

   /**
    * Answer the location of the stage area source root without any expansion.
    * However, this path may specify a symbolic link, alias, etc.
    * <p>
    * @return	the location of the stage area source root.
    * @see #getSourceRoot
    */
   public String getAbsoluteSourceRoot() {
		return getAbsoluteForm(m_sourceRoot);
   }

   /**
    * Create a file loader for the data disk file system, unless one already exists for the disk number
    *
    * @param dataDiskPath path to data disk
    * @param diskNumber data disk number
    * @throws IOException thrown when the file loader cannot be created
    */
   public void createFileLoader(String dataDiskPath, int diskNumber) throws IOException {
	   // An existing loader for the disk number is kept, and the new path is ignored.
	   if (m_dataFileLoaders.get(new Integer(diskNumber))== null) {
   		OiiofFileLoader fileLoader = oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory.createFileLoader(dataDiskPath, m_tempLoc);
	   
   		m_dataFileLoaders.put(new Integer(diskNumber), fileLoader);
	   }
   }
 
   /**
    * Loads the stage inventory from a local copy of the stage inventory jar file.
    * @return An object form of the stage inventory.
    * @exception IOException
    */
	private OiiiStageInventory loadStageInventory(String stgInvLoc, OiixProgressListener progressListener) throws IOException {
		String destLoc = null;
		try {
			// destination location should be the tmp dir.
			String jarName = OiixPathOps.getFileName(stgInvLoc);
			// Any file from an earlier copy at the destination is removed before copying.
			if (m_tempLoc != null) {
				destLoc = OiixPathOps.concatPath(m_tempLoc, jarName);
				(new File(destLoc)).delete();	// delete the file if it exists
			}

			String resLoc = m_fileLoader.getLocalCopyToDest(jarName, destLoc);
			
			m_stgLoc = resLoc;

			// The stage's clone lists go beside the copy too: a home's stage is saved from there
			// (OiiiInstallInventory.saveHomeStageInventory).
			String[] cloneLists = {"computeAtCloneVars.txt", "executeToolsAtClone.txt"};
			for (int i = 0; m_tempLoc != null && i < cloneLists.length; i++)
				if (OiiofFileLoaderFactory.pathExists(OiixPathOps.concatPath(m_sourceRoot, cloneLists[i])))
					m_fileLoader.getLocalCopyToDest(cloneLists[i], OiixPathOps.concatPath(m_tempLoc, cloneLists[i]));

			// The loader is built once. A later reload after disposeStageInventory builds a new
			// one from the fresh copy.
			if  (m_stgLoader == null) {
				m_stgLoader = new OiiiStageInvLoader(resLoc, progressListener);
				m_stgLoader.setSourceAccess(this);
			}
			return m_stgLoader.getStageInventory();
			
		} catch (Exception e) {
			IOException ioe;
			// Non-I/O failures keep only their message.
			if (! (e instanceof IOException)) {

				ioe = new IOException(e.getMessage());
			} else {
				String errorIdStr;
				Object[] args = new Object[1];
				args[0] = stgInvLoc;
				
				// An I/O failure is replaced by a localized message picked from the local state of
				// stgInvLoc: missing, a directory, or otherwise unreadable jar. The original
				// exception is not kept.
				java.io.File fileLoc = new File(stgInvLoc);

				if (fileLoc.exists() == false)	// file does not exist.
					errorIdStr = "S_ERROR_JARFILE_NOT_FOUND";
				else if (fileLoc.isDirectory() == true) // it is a directory
					errorIdStr = "S_ERROR_JARFILE_DIRECTORY";
				else	// can't open jar for reading as the specified file might be corrupted !
					errorIdStr = "S_ERROR_JARFILE_CORRUPT";

				ioe = new IOException( oracle.sysman.oii.oiix.OiixResourceBundle.getString(errorIdStr, args));
			}
			
			throw ioe;
		}
	}

   private OiiiStageInventory m_stageInv;

   /**
    * Answer the object form of the stage inventory, loading it on first use.
    * <p>
    * Answers <code>null</code> if the inventory cannot be loaded.
    */
	public OiiiStageInventory getStageInventory() {
		// Answers null when loading fails. The error is printed to standard error and not thrown.
		OiiiStageInventory si = null;
		try {
			si = getStageInventory(false);
		} catch (IOException e) {
			// ignore it.
		}
		return si;
	}

	public OiiiStageInventory getStageInventory(boolean reportIOException) throws IOException  {

		OiiiStageInventory si = null;
		
		try {
			si = getStageInventoryImpl();
		} catch (IOException e) {
			// With false, the failure goes to standard error and the answer is null.
			if (reportIOException ==  true)
				throw e;
			else
				System.err.println(e.getMessage());
		}
		return si;
	}

	/**
	 * getStageInventoryImpl(): Answers the object form of the stage inventory.
	 * <p>
	 * Loads the inventory by a call to <code>loadStageInventory</code> unless it is already loaded.
	 */
	public OiiiStageInventory getStageInventoryImpl() throws IOException {
		// A failed load leaves the cache empty, so the next call tries again.
		if (m_stageInv == null)
			m_stageInv =  loadStageInventory(m_sourceInvLoc, m_progressListener);
		return m_stageInv;
	}

	/**
	 * Answers a loader for the jars containing the specified component's installation data.
	 * For components whose minimum installer version is not before 2.0, the component install jar is
	 * fetched and its loader cached for the session. Otherwise, the separate install, resource and help
	 * jars are fetched.
	 * @param comp	the component entry in the stage inventory.
	 * @return a loader for the component's jars.
	 */
	public	OiisCompJarLoader getCompJarLoader(OiiiStageCompInvEntry comp)	throws IOException, OiifbCancelException {

		OiisCompJarLoader jarLoader = null;

		// Only 2.0-or-later components are cached. Older ones get a new loader on each call, which
		// dispose does not track.
		if (! comp.isMinInstVersionPreX("2.0") ) {
			jarLoader = getLoaderFromCache(comp);
		} else {	// separate compResJar & compHelpJar for older instVersion.
			String compInsJarLoc = fetchCompInsJar(comp, null);
			String compResJarLoc = fetchCompResJar(comp, null);
			String compHelpJarLoc = fetchCompHelpJar(comp, null);
			
			jarLoader = new OiisCompJarLoader(compInsJarLoc);
			jarLoader.initResHelpLocs(compResJarLoc, compHelpJarLoc);
		}
		return jarLoader;
	}

	private OiisCompJarLoader getLoaderFromCache(OiiiStageCompInvEntry comp)	throws IOException, OiifbCancelException {
	
		OiisCompJarLoader jarLoader = null;
		
		// Keyed by the source-relative jar path, so components naming the same jar share one
		// loader.
		String compJar = OiixPathOps.concatPath(comp.getInstallDefnLoc(), comp.getJarName());
		if (m_installJarCache.containsKey(compJar))
			jarLoader = (OiisCompJarLoader) m_installJarCache.get(compJar);
		else {
			String destLoc = null;

			// now fetch the component installation jar and instantiate a resource manager for it.
			if (m_tempLoc != null) {
				destLoc = OiixPathOps.concatPath(m_tempLoc, comp.getJarName());
				(new File(destLoc)).delete();	// delete the file if it exists
			}

			String resLoc = fetchCompInstallJar(comp, destLoc);
			jarLoader = new OiisCompJarLoader(resLoc, m_bKeepInstallJarOpen);
			
			// The install jar also serves as the resource and help jar.
			jarLoader.initResHelpLocs(resLoc, resLoc);
			m_installJarCache.put(compJar, jarLoader);
		}
		
		return jarLoader;
	
	}

	
	/**
	 * Fetches a local copy of the <b>comp</b>'s install jar.
	 * @param comp	the component.
	 * @param destLoc	the desired location of the copy.
	 * @return	the path to the locally cached copy
	 */
	private String fetchCompInstallJar(OiiiStageCompInvEntry comp, String destLoc) throws IOException, OiifbCancelException {
		String jarLoc = OiixPathOps.concatPath(comp.getInstallDefnLoc(), comp.getJarName());
		// When osp.properties.file is set, copies stop retaining permissions. Nothing here sets
		// the flag back, so later copies through m_fileLoader are affected too.
		if (System.getProperty("osp.properties.file") != null) 
			m_fileLoader.setRetainPermission(false);
		String resLoc = m_fileLoader.getLocalCopyToDest(jarLoc, destLoc);

		return resLoc;
	}

	/**
	 * Fetch the installation program file from the component's media.
	 *
	 * @throws IOException	indicates a catastrophic file access exception
	 */
	public String fetchCompInsJar(OiiiCompInstallID comp, String destLoc) throws IOException, OiifbCancelException {
		return fetchCompInsJar(comp, OiiiAreaInventory.getCurPlatVect(), destLoc);
	}

	/**
	 * Fetch the installation program file from the component's media.
	 *
	 * @throws IOException	indicates a catastrophic file access exception
	 */
	public String fetchCompInsJar(OiiiCompInstallID comp, Vector platform,  String destLoc) throws IOException, OiifbCancelException {
		// Assumes the stage inventory loads, because getStageInventory answers null otherwise.
		return fetchCompInsJar(getStageInventory().getStageCompInvEntry(comp, platform), destLoc);
	}

	
	/**
	 * Fetches the install jar from the respective component entry in the stage inventory
	 * @param comp	a respective component entry in the <b>current stage inventory</b>
	 * @return a pointer to the local copy.
	 */
	public String fetchCompInsJar(OiiiStageCompInvEntry comp, String destLoc) throws IOException, OiifbCancelException {

		String filePath = OiixPathOps.concatPath(comp.getLocation(), "compIns.jar");
		String resLoc = m_fileLoader.getLocalCopyToDest(filePath, destLoc);
		return resLoc;

	}

	/**
	 * Release temp file, possibly delete it, if it a local copy.
	 * @param file	the file that may be deleted.
	 */
	public void releaseCompInsJar(String file) {
		m_fileLoader.releaseTempFile(file);
	}

	
	/**
	 * Fetch the help jar from the component's media.
	 *
	 * @throws IOException	indicates a catastrophic file access exception
	 */
	public String fetchCompHelpJar(OiiiCompInstallID comp, String destLoc) throws IOException {
		return fetchCompHelpJar(getStageInventory().getStageCompInvEntry(comp), destLoc);
	}

	/**
	 * Fetches the help jar from the respective component entry in the stage inventory
	 * @param comp	a respective component entry in the <b>current stage inventory</b>
	 * @return a pointer to the nearest locale's component help.
	 */
	public String fetchCompHelpJar(OiiiStageCompInvEntry comp, String destLoc) throws IOException {
		String jarPath = null;
		String helpDirPath = OiixPathOps.concatPath(comp.getLocation(), "help");
		String helpJarName = null;

		// try the help jar of each locale variant
		Enumeration localeVariants = oracle.sysman.oii.oiix.OiixResourceVariants.genResourceVariants();
		String filePath = null;

		while (localeVariants.hasMoreElements()) {
			// Variants are tried in the order genResourceVariants yields them, each copied to the
			// same destLoc. The first local copy that exists wins.
			helpJarName = "CompHelp" + ((String) localeVariants.nextElement()) + "." + "jar";
			filePath = OiixPathOps.concatPath(helpDirPath, helpJarName);

			try {
				jarPath = m_fileLoader.getLocalCopyToDest(filePath, destLoc);

				if ((new java.io.File(jarPath)).exists()) 
					return jarPath;
			} catch (Exception e) {
				// A failure on one variant moves on to the next.
				jarPath = null;
			}

		}
		
		// With no existing copy, the answer is null or the last path tried, which does not exist.
		return jarPath;
	}


	/**
	 * Release temp file, possibly delete it, if it a local copy. 
	 * @param file	the file that may be deleted.
	 */
	public void releaseCompHelpJar(String file) {
		m_fileLoader.releaseTempFile(file);
	}

	public String fetchCompResJar(oracle.sysman.oii.oiii.OiiiCompInstallID compID, String destLoc) throws IOException {
		return fetchCompResJar(compID, OiiiAreaInventory.getCurPlatVect(), destLoc);
	}

	/**
	 * Fetches the resource jar from the respective component entry in the stage inventory
	 * @param compID	a respective component ID in the <b>current stage inventory</b>
	 * @return a pointer to the local copy.
	 * @see #fetchCompResJar(OiiiStageCompInvEntry, String)
	 */
	public String fetchCompResJar(OiiiCompInstallID compID, Vector platform, String destLoc) throws IOException {
		return fetchCompResJar(getStageInventory().getStageCompInvEntry(compID, platform), destLoc);
	}

	/**
	 * Fetches the resource jar from the respective component entry in the stage inventory
	 * @param comp	a respective component entry in the <b>current stage inventory</b>
	 * @return a pointer to the local copy, or <code>null</code> if it cannot be fetched.
	 */
	public String fetchCompResJar(OiiiStageCompInvEntry comp, String destLoc) {
		String jarPath = null;
		jarPath = OiixPathOps.concatPath(comp.getLocation(), "resources");
		String filePath = OiixPathOps.concatPath(jarPath, "CompRes.jar");
		String resLoc;
		try {
			// Any failure, including a missing jar, answers null instead of throwing.
			resLoc = m_fileLoader.getLocalCopyToDest(filePath, destLoc);
			
		} catch (Exception ioe) {
			resLoc = null;
		}
		return resLoc;
	}


	/**
	 * Release temp file, possibly delete it, if it a local copy.
	 * @param file	the file that may be deleted.
	 */
	public void releaseCompResJar(String file) {
		m_fileLoader.releaseTempFile(file);
	}

	public String fetchCompFilesJar(oracle.sysman.oii.oiii.OiiiCompInstallID compID, String grpJarName, String destLoc) throws IOException, OiifbCancelException {
		return fetchCompFilesJar(compID, OiiiAreaInventory.getCurPlatVect(), grpJarName, destLoc);
	}

	/**
	 * Fetches a group files jar of the respective component entry in the stage inventory
	 * from the disk holding the component.
	 * @param compID	a respective component ID in the <b>current stage inventory</b>
	 * @return a pointer to the local copy.
	 */
	public String fetchCompFilesJar(OiiiCompInstallID compID, Vector platform,  String grpJarName, String destLoc) throws IOException, OiifbCancelException {
		OiiiStageCompInvEntry comp = getStageInventory().getStageCompInvEntry(compID, platform);
		int diskID = comp.getDiskNumber();
		// Disks other than 1 need createFileLoader first. Otherwise this throws
		// S_LOADER_NOT_FOUND.
		OiiofFileLoader ofl = (OiiofFileLoader) m_dataFileLoaders.get(new Integer(diskID));
		if (ofl == null) {
			String errMsg = OiixResourceBundle.getString("S_LOADER_NOT_FOUND");
			throw new IOException(errMsg);
		}

		String jarPath = null;
		String groupSubDir = comp.getGroupFilesLoc();
		jarPath = OiixPathOps.concatPath(groupSubDir, grpJarName);
		String localCopy = ofl.getLocalCopyToDest(jarPath, destLoc);
		return localCopy;
	}
	
	public String fetchCompFileForExpandedGroup(OiiiCompInstallID compID, String grpJarName, String grpFilePath, String destLoc) throws IOException {
		return fetchCompFileForExpandedGroup(compID, OiiiAreaInventory.getCurPlatVect(), grpJarName, grpFilePath, destLoc);
	}

	public String fetchCompFileForExpandedGroup(OiiiCompInstallID compID, Vector platform, String grpJarName, String grpFilePath, String destLoc) throws IOException {
		String localCopy = "";
		try {
			localCopy = fetchCompFileForExpandedGroup(compID, platform, grpJarName, grpFilePath, destLoc, true);
		} catch (OiifbCancelException e) {
			// A cancel reaches callers of this overload as an IOException carrying only its
			// message.
			throw new IOException(e.getMessage());
		}
		return localCopy;
	}

	public String fetchCompFileForExpandedGroup(OiiiCompInstallID compID, Vector platform, String grpJarName, String grpFilePath, String destLoc, boolean bEchoDots) throws IOException, OiifbCancelException {
		OiiiStageCompInvEntry comp = getStageInventory().getStageCompInvEntry(compID, platform);
		int diskID = comp.getDiskNumber();
		OiiofFileLoader ofl = (OiiofFileLoader) m_dataFileLoaders.get(new Integer(diskID));
		if (ofl == null) {
			String errMsg = OiixResourceBundle.getString("S_LOADER_NOT_FOUND");
			throw new IOException(errMsg);
		}

		String groupSubDir = comp.getGroupFilesLoc();
		// Files of an expanded group sit under
		// <groupFilesLoc>/Expanded/<grpJarName>/<grpFilePath>. For example, "g", "a.jar" and "x/y"
		// give g/Expanded/a.jar/x/y.
		String expandedDir = OiixPathOps.concatPath(groupSubDir, "Expanded");
		expandedDir = OiixPathOps.concatPath(expandedDir, grpJarName);
		expandedDir = OiixPathOps.concatPath(expandedDir, grpFilePath);
		String localCopy = (ofl).getLocalCopyToDest(expandedDir, destLoc);
		return localCopy;
		
	}

	public String fetchCompDllFileForExpandedGroup(OiiiCompInstallID compID, String grpJarName, String destLoc) throws IOException {
		String localCopy = null;
		try {
			Vector platform = OiiiAreaInventory.getCurPlatVect();
			OiiiStageCompInvEntry comp = getStageInventory().getStageCompInvEntry(compID, platform);
			int diskID = comp.getDiskNumber();
			OiiofFileLoader ofl = (OiiofFileLoader) m_dataFileLoaders.get(new Integer(diskID));
			if (ofl == null) {
				String errMsg = oracle.sysman.oii.oiix.OiixResourceBundle.getString("S_LOADER_NOT_FOUND");
				throw new IOException(errMsg);
			}
	
			String groupSubDir = comp.getGroupFilesLoc();
			String expandedDir = OiixPathOps.concatPath(groupSubDir, "Expanded");
			expandedDir = OiixPathOps.concatPath(expandedDir, grpJarName);
			// Given the group's expanded directory, not a single file.
			localCopy = ofl.fetchDllFile(expandedDir, destLoc);
		} catch (oracle.sysman.oii.oiif.oiifb.OiifbCancelException e) {
			throw new IOException(e.getMessage());
		}
		return localCopy;
		
	}
	
	
	/**
	 * Release temp file, possibly delete it, if it a local copy.
	 * @param file	the file that may be deleted.
	 */
	public void releaseCompFilesJar(String file) {
			// Goes through the product-disk loader. Use the overload taking a component ID for
			// files fetched from another disk.
			m_fileLoader.releaseTempFile(file);
	}

	/**
	 * Release temp file, possibly delete it, if it a local copy.
	 * @param file	the file that may be deleted.
	 */
	public void releaseCompFilesJar(OiiiCompInstallID compID, String file) {
		// Looks up the entry without a platform vector, unlike the fetch methods.
		OiiiStageCompInvEntry comp = getStageInventory().getStageCompInvEntry(compID);
		int diskID = comp.getDiskNumber();
		OiiofFileLoader ofl = (OiiofFileLoader) m_dataFileLoaders.get(new Integer(diskID));
		// An unknown disk means no loader holds the file, so nothing is released.
		if (ofl != null) {
			(ofl).releaseTempFile(file);
		}
	}

	public String fetchLibJar(OiiiLibraryID lib, String destLoc, int diskNo) throws IOException, OiifbCancelException {
		// diskNo selects the library entry, but the copy always goes through the product-disk
		// loader.
		String filePath = getStageInventory().getLibInvEntry(lib, diskNo).getLocation();
		String resLoc = m_fileLoader.getLocalCopyToDest(filePath, destLoc);
		return resLoc;
	}
	

	/**
	 * Download the specified file from the source medium to a local copy.
	 * @param location	full path to a file IN THE STAGING AREA.
	 * @param destLoc	the location of the copy.
	 * @return a pointer to the local copy of the file. 
	 */
	public String fetchSourceFile(String location, String destLoc) throws IOException, OiifbCancelException {
		String localCopy = m_fileLoader.getLocalCopyToDest(location, destLoc);
		return localCopy;
		
	}

   /**
    * Answers a <code>String</code> indicating the local stage inventory location. The answer
    * is an empty string if the local inventory location has not
    * yet been specified.
    *
    *
    * @returns a <code>String</code> indicating the local stage inventory location
    *
    */
   public String getLocalStgInvLoc() {
      // Set only after loadStageInventory has copied the inventory jar.
      if (m_stgLoc != null) {
         return m_stgLoc;
      }

      return "";
   }

   /**
    * Serialize the stage inventory to the tmp dir.
    * @throws IOException if the stage inventory cannot be serialized/inventory does not exist
    */
	public void backupStageInventory() throws IOException {
		// Uses a fixed file name in the temp directory, so each backup overwrites the previous
		// one.
		String sfPath = OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_tempLoc, S_STAGE_INV_FILENAME));
		
		FileOutputStream fs = new FileOutputStream(sfPath);
		ObjectOutputStream os = new ObjectOutputStream(fs);

		try {
			// Writes the cached inventory as it is, which is null if none has been loaded.
			os.writeObject(m_stageInv);
		}

		finally {
			os.close();
			fs.close();
		}
	}

	/*!
	 * Restore the stage inventory from the .ser file in the tmp dir.
	 * @throws IOException  Thrown when there is an exception in reading the inventory from file.
	 */
	public void restoreStageInventory() throws IOException {
		String sfPath = OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_tempLoc, S_STAGE_INV_FILENAME));
		FileInputStream fs = new FileInputStream(sfPath);
		ObjectInputStream is = new ObjectInputStream(fs);

		try {
			// Only the inventory object is restored. m_stgLoader and m_stgLoc are untouched.
			m_stageInv = (OiiiStageInventory) is.readObject();
		} catch (ClassNotFoundException c) {
			c.printStackTrace();
			// On an unknown class, m_stageInv keeps its previous value and the method returns
			// normally.
			return;
		}
		finally {
			is.close();
			fs.close();
		}

	}
}
