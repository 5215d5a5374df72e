/*
 * Performs the platform-specific steps of installer start-up, branching on the platform group (-3
 * Windows, -1 Unix) or on a single platform code. These steps cover where the native library lives
 * and what it is called, where the inventory location is recorded, and where scratch space is
 * created. On Windows the inventory location is a registry value; on Unix it is a properties
 * pointer file holding inventory_loc and inst_group. writeInvLoc either writes that pointer file
 * directly or generates a root shell script and asks the session manager to run the root
 * operations. The static s_UnixGroup and S_UNIX_ROOT_SCRIPT_NAME are shared between methods, so
 * setUnixGroup must run before the pointer file or script is written, and the script name stays
 * null until writeRootScript runs.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * This class handles all the Platform dependent actions. 
 */

public class OiipgBootstrap {

  private static final boolean    s_debug                   = false;
  private static final int        s_debugCategory           = 131072;

  /**
   * Relative directories of the native library, one per platform; getNativeLibraryLoc picks one by
   * platform code.
   */
  public static final String      WIN32_NATIVE_LOC          = "bin\\win32";
  public static final String      WIN64_NATIVE_LOC          = "bin\\win64";  
  public static final String      SOLARIS_NATIVE_LOC        = "bin/solaris";
  public static final String      AIX_NATIVE_LOC            = "bin/aix";
  public static final String      DIGITAL_UNIX_NATIVE_LOC   = "bin/decunix";
  public static final String      LINUX_NATIVE_LOC          = "bin/linux";
  public static final String      HP_UX_NATIVE_LOC          = "bin/hpunix";


  /**
   * The Windows name is used whole; the Unix name gets a platform extension from
   * getNativeLibraryExt.
   */
  public static final String      WIN32_NATIVE_NM           = "oraInstaller.dll";
  public static final String      UNIX_NATIVE_NM            = "liboraInstaller";
  public static final String      SHARED_NM            = "oraInstaller";
  
  public static final String HKEY_LOCAL_MACHINE = "HKEY_LOCAL_MACHINE";
  /**
   * Registry key under HKEY_LOCAL_MACHINE whose inst_loc value holds the Windows inventory
   * location.
   */
  public static final String ORACLE_KEY = "SOFTWARE\\ORACLE";
  public static final String DEFAULT_INVENTORY = "oraInventory";
  public static final String DEFAULT_INVENTORY_WIN32 = "Inventory";
  public static final String JAR_FILENAME = "OraInstaller.jar";
  /**
   * Path of the generated root script, set only by initRootScriptName; the group alert, the
   * root.sh message and the script error messages read it, so they show null until writeRootScript
   * has run.
   */
  public static  String  S_UNIX_ROOT_SCRIPT_NAME = null;
  public static final String EXECFILE_SOL = "runInstaller";
  public static final String Z_OS_NATIVE_LOC = "bin/os390";
  
  // Places the root script in the given directory, falling back to ORACLE_HOME or /tmp
  private void initRootScriptName(String pathToInstaller) {

    // A null or empty directory falls back to the ORACLE_HOME system property, then to /tmp; with
    // neither given, the script becomes /tmp/orainstRoot.sh.
    if ((pathToInstaller == null) || (pathToInstaller.equals(""))) {
      pathToInstaller = System.getProperty("oracle.installer.ORACLE_HOME");
      if (pathToInstaller == null)
        pathToInstaller = "/tmp";
    }
    // The script sits directly in the chosen directory; writeRootScript passes the inventory
    // location, so /u01/app/oraInventory gives /u01/app/oraInventory/orainstRoot.sh.
    S_UNIX_ROOT_SCRIPT_NAME = pathToInstaller + "/orainstRoot.sh";
    
  }

  /**
   * Returns true if the location checks are to be skipped (Unix platforms).
   */
  public boolean ignoreLocChecks() {

    boolean ign = false;
    // Only the Unix group skips the checks; Windows and any other group keep the default false.
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -1: // Unix
        ign = true;
        break;

      case -3: // Windows
        break;

      default:
        break;

    }

    return ign;

  }

  /**
   * Loads the platform dependent libraries
   *
   */
  public static void loadNativeLib() {

    // Platform groups other than Windows and Unix load no native library.
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -3: // Windows
        OiipwWin32NativeCalls.loadNativeLib();
        break;

      case -1: // Unix
        OiipuUnixOps.loadNativeLib();
        break;

      default:
        break;

    }

  }

  /**
   *  Determines if commands need to be executed to load native library
   *
   */
  public static boolean isNatLibExecNeeded() {

    boolean libExecNeeded = false;
    // This matches the platform code itself, not its group; only code 2 (HP-UX) needs the extra
    // commands.
    switch (OiixPlatform.getCurrentPlatform()) {

      case 2: // HP-UX
        libExecNeeded = true;
        break;

      default:
        break;
    }

    return libExecNeeded;

  }

  /**
   * Change the inventory location
   *
   */
  public void setInventoryLoc(String loc) throws IOException {
    
    // Windows writes the registry value and Unix rewrites the pointer file; other groups do
    // nothing, without error.
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -3: // Windows
        setInstallerKey(loc);
        break;

      case -1: // Unix
        modifyUnixInstallFile(loc);
        break;

      default:
        break;


    }
  }
  
  /*
  ---------------------------------------------------------
   UpdateInventoryLoc: writes the inventory location if it differs
   from the one already recorded.
  ---------------------------------------------------------
  */

  public void updateInventoryLoc(OiicSessionInterfaceManager oiic, String invLoc, String group) throws IOException {
    
    String regValue; 
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -3: // Windows
        try{
          // The registry is rewritten only when the stored value differs, compared ignoring case,
          // or when it cannot be read at all.
          regValue  = OiipwWin32NativeCalls.RegGetValue(HKEY_LOCAL_MACHINE,ORACLE_KEY, "inst_loc"); 
          if(!regValue.equalsIgnoreCase(invLoc))
            setInstallerKey(invLoc);
          }
        catch (OiilNativeException en)
           {
             setInstallerKey(invLoc);
           }
        break;

      case -1: // Unix
        /*The oraInst.loc file may be existing but the user may not have written
        to it since the group permission be not set, so if it is existing but the contents
        do not match update just that; if it is not existing then create it
        */
           if (!checkInvFile(invLoc,group))
               writeInvLoc(oiic,invLoc,group,null);
        // checkInvFile returns false both when the pointer file is missing or unreadable and when
        // its location or group differs, so either case leads to a full rewrite through
        // writeInvLoc with no nodes.
        break;

      default:
        break;

    }
  }

  

  /**
   * Returns true only when no inventory location is registered on the
   * machine, that is, during the first installation.
   *
   */
  public boolean isCleanMachine() {

    int platGroup = OiixPlatform.getPlatGroup((OiixPlatform.getCurrentPlatform()));
    boolean isClean = false;

    switch (platGroup) {

      case -3 : // Windows
      {
        String instLoc = null;
        try {
          // Any exception while reading the registry value, such as a missing key, counts as a
          // clean machine.
          instLoc = OiipwWin32NativeCalls.RegGetValue(HKEY_LOCAL_MACHINE,ORACLE_KEY, "inst_loc"); 
          if((instLoc == null) || (instLoc.length() < 0))
            isClean = true; 
          else
            isClean = false;
        }
        catch(Exception e) {
          isClean = true;
        }
        break;
      }
      case -1 : // Unix
      {
        FileInputStream invFile = null;
    
        try {
          // On Unix only the fact that the pointer file opens and parses as properties matters;
          // its contents are not inspected, and any failure, such as a missing file, means clean.
          String propFileName = OiipgPropertyLoader.getUnixPtrFileLoc();
          invFile = new FileInputStream(propFileName);
          Properties invProp = new Properties();
          invProp.load(invFile);
          isClean = false; 
        }
        catch (Exception e) {
          isClean = true;
        }
        finally {
          // The stream is closed in finally so it is released even when load fails; close errors
          // are ignored because the result is already decided.
          if (invFile != null) {
            try {
              invFile.close();
            }
            catch (Exception e) {}
          }
        }
        break;
      }
      default:
        break;
    }

    return isClean;
  }

  /**
   * Create the inventory reference key in the registry
   *
   */
  public void setInstallerKey(String loc) throws IOException {

    try {
      OiipwWin32NativeCalls.RegSetValue(HKEY_LOCAL_MACHINE, ORACLE_KEY, "inst_loc", loc);
    }
    catch (OiilNativeException ne) {

      // The native error is printed here, because the thrown IOException carries only the
      // localized message.
      System.err.println("Error accessing the registry" + ne);

      throw new IOException(OiixResourceBundle.getString("S_ERR_REG_ACCESS"));
    }
  }

  /**
   * Unix specific code called from setInventoryLoc().
   * Writes out the location of the inventory directory in the inventory pointer file.
   *
   */
  public void modifyUnixInstallFile(String invLoc) throws IOException {

    String unixPtrFile = OiipgPropertyLoader.getUnixPtrFileLoc();

    Properties props = new Properties();

    // The stored group comes from the static s_UnixGroup, so setUnixGroup has to run first;
    // writeInvLoc does this before it calls setInventoryLoc.
    props.put("inventory_loc", invLoc);
    props.put("inst_group",s_UnixGroup);

    String ptrFileParent = OiixPathOps.getParentDir(unixPtrFile);

    try {

      // The pointer file's parent directory is created first, so writing still works when that
      // directory does not yet exist.
      OiixFileOps.mkdirs(new File(ptrFileParent));
      FileOutputStream fos = new FileOutputStream(unixPtrFile);

      // Properties.save overwrites the whole file, so only inventory_loc and inst_group remain,
      // under the given header comment.
      props.save(fos, "Oracle Installer Location File Location");

      fos.close();
    }
    catch (IOException e) {
      throw e;
    }
  }

  /** 
   * this method returns true if the Inventory directory is valid,
   * if it is not valid then should come up with the Inventory dialog
   * 
   **/
  private boolean checkInvFile(String invLoc,String group) {

    Properties props;
    FileInputStream fis;
    String loc;
    boolean valid =false; 
    
    try {
	 	  
      // Any exception, including a missing pointer file, a missing inventory_loc entry or a null
      // group, ends in the catch and yields false.
      String unixPtrFile = OiipgPropertyLoader.getUnixPtrFileLoc();
       
      fis = new FileInputStream(unixPtrFile);
      props = new Properties();
      

      props.load(fis);
      loc = (String) props.get("inventory_loc");
      String existingGrp = (String) props.get("inst_group");
      
      // A matching location alone is not enough: the group checks below can still reset valid to
      // false.
      if (loc.equals(invLoc))
        valid = true;
        
      // Check whether there is a group change required
      String trimmedGroup = group.trim();
      if (existingGrp != null) {
        String trimmedExistingGrp = existingGrp.trim();
        // A group change is needed only when both groups are non-empty and differ; for example,
        // stored dba against requested oinstall gives false, while an empty value on either side
        // leaves valid unchanged.
        if ( !trimmedExistingGrp.equals(trimmedGroup) &&
             trimmedExistingGrp.length() !=0 &&
             trimmedGroup.length() !=0
           ) {
          valid=false;
        } 
      } else if (trimmedGroup.length()!=0) {
         valid = false;
      }     
    }
    catch (Exception e) {
      valid = false;
    }
    return valid;
  }

  /**
   * Returns the default location for the oraInventory directory
   *
   */
  public String getDefaultLocationFileLoc() {

    String defLoc = "";
    new OiipgEnvironment();
    int platform = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    String oraBase = OiipgEnvironment.getEnv("ORACLE_BASE");
    // With ORACLE_BASE set, the default is a subdirectory of it: on Unix, /u01/app/oracle joined
    // with oraInventory, and on Windows, joined with Inventory.
    if (oraBase != null && !oraBase.equals("")) {

      String oraBaseStd = OiixPathOps.getStandardForm(oraBase);
      switch (platform) {

        case -3: // Windows
          oraBaseStd = OiixPathOps.concatPath(oraBaseStd, DEFAULT_INVENTORY_WIN32); //default dir
          break;

        case -1: // Unix
          oraBaseStd = OiixPathOps.concatPath(oraBaseStd, DEFAULT_INVENTORY); //default dir
          break;

        default: //wrong platform code
          break;

      }

      defLoc = OiixPathOps.getNativeForm(oraBaseStd);

    }
    else {

      // defLoc starts as the unset ORACLE_BASE value (null or empty); that value is returned as is
      // on other platforms or when the Windows call fails.
      defLoc = oraBase;

      //get the Program Files drive name

      if (platform == -3) {
        try {

          defLoc = OiipwWin32NativeCalls.GetProgramFilesDir();

          // A separator is added only when missing, so C:\Program Files becomes C:\Program
          // Files\Oracle\Inventory.
          if (!defLoc.endsWith("\\"))
            defLoc = defLoc + "\\";
          defLoc = defLoc + "Oracle\\" + DEFAULT_INVENTORY_WIN32;

        }
        catch (OiilNativeException ne) {
          ne.printStackTrace();
        }
      }

      if (platform == -1) {

        // On Unix the default is the user's home directory in directory form followed by
        // oraInventory.
        final String borrowedDir = OiixPathOps.directorify(OiixPathOps.getStandardForm(System.getProperty("user.home")));
      	defLoc =  borrowedDir +  DEFAULT_INVENTORY;
      
      }
    }
    return (defLoc);
  }

  /* The inventory location dialog is suppressed on Windows; on Unix
   * it is displayed unless running in clone or silent mode
   */
  public boolean showInventoryLocationDialog(OiicPullSession invSession) {

    boolean stat = false;
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
      case -3: // Windows

          stat = false;
        break;
      case -1: // Unix

        // On Unix the dialog is shown only in an interactive run: clone mode or silent mode hides
        // it.
        if (!invSession.isCloneMode() && !OiicPullSession.isSilentMode())
          stat = true;
        else {
          stat = false;
        }
        break;

      default:
        break;

    }

    return stat;
   
  }
  
  public  String getFirstWritableDrive() {

    String skiesLimit  =  "";
		if (OiixPlatform.isPlatInGroup(-3, OiixPlatform.getCurrentPlatform())) {
			
			// Drive letters are tried from c upward; each candidate is the letter, a colon, the
			// file separator and oraInventory, for example c:\oraInventory on Windows.
			char[] limitASCII = {'c'};
		 
		 	while (limitASCII[0] < 'z') {
		    
		    String driveLetter = new String (limitASCII);
				driveLetter =driveLetter + ":" +  File.separatorChar + "oraInventory";
				skiesLimit = driveLetter;
				File dir = new File (skiesLimit);
				try  {
					
					if(dir.exists() && dir.isDirectory() && dir.canWrite())
					  break;
					// only a denied access moves on to the next drive
					break;
		            
				}
				catch(SecurityException se) {
					// The result is cleared before moving on, so if every letter from c to y
					// raises a SecurityException the loop ends at z and returns an empty string.
					skiesLimit = "";  
					se.printStackTrace();
					limitASCII [0]++; //goto next drive  
				}
		  }
    }
      
   	return skiesLimit;
	
  }
  
  
  public static String getNativeLibraryLoc() {
    
    String nativeLibFileLoc    = null;
    int platform = OiixPlatform.getCurrentPlatform();
    // Each branch matches exact platform codes; any code not listed, even within a known group,
    // leaves the result null.
    switch (OiixPlatform.getPlatGroup(platform))  {
      
      case -3: // Windows
        switch (platform)  {
          case 50:
          case 615:
          case 912:  
            nativeLibFileLoc   = WIN32_NATIVE_LOC;
            break;
          case 208:  
            nativeLibFileLoc   = WIN64_NATIVE_LOC;
            break;
          default:
            break;

        }
        break;

      case -1: // Unix
        switch (platform)  {
          case 87: // Digital Unix
            nativeLibFileLoc   = DIGITAL_UNIX_NATIVE_LOC;
            break;

          case 453: // Solaris
            nativeLibFileLoc   = SOLARIS_NATIVE_LOC;
            break;

          case 2: // HP-UX
         	  nativeLibFileLoc   = HP_UX_NATIVE_LOC;
            break;

          case 610: // AIX
            nativeLibFileLoc   = AIX_NATIVE_LOC;
            break;

          case 46: // Linux
            nativeLibFileLoc   = LINUX_NATIVE_LOC;
            break;

         case 30: // z/OS
            nativeLibFileLoc    = Z_OS_NATIVE_LOC;
            break;            
			
          default:
            break;

        }
        break;

      default:
        break;
    } 
      return nativeLibFileLoc;

  }
  /*
  -----------------------------------------------------------------------------
  getNativeLibraryExt()
  Returns the shared library extension of the current platform
  -----------------------------------------------------------------------------
  */
  public static String getNativeLibraryExt() {
    
    String nativeLibExt  = null;
    // Only platform code 2 (HP-UX) uses .sl; every other code, Windows included, gets .so, though
    // only the Unix branch of getNativeLibraryFileName calls this.
    switch (OiixPlatform.getCurrentPlatform()) {
      
      case 2: // HP-UX
         nativeLibExt = ".sl";
         break;
      default:
        nativeLibExt = ".so";
    }
     return nativeLibExt;
  }
  
   /*
  -----------------------------------------------------------------------------
  getNativeLibraryFileName()
  Returns the file name of the native installer library
  -----------------------------------------------------------------------------
  */
  public static String getNativeLibraryFileName() {
    
    String fileName   = null;
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
      
      case -3: // Windows
        fileName   = WIN32_NATIVE_NM;
        break;

      case -1: // Unix
        // For example, Linux gives liboraInstaller.so and HP-UX gives liboraInstaller.sl.
        fileName   = UNIX_NATIVE_NM + getNativeLibraryExt();
        break;
      default:
        break;
    }
    return fileName;
  }
  
  
   /*
  -----------------------------------------------------------------------------
  getSharedLibraryName()
  Returns the name of the shared installer library
  -----------------------------------------------------------------------------
  */
  public static String getSharedLibraryName() {
    return SHARED_NM;
  }
  
  /**
   * Unix only: writes the inventory pointer file directly when possible,
   * otherwise generates the root script and requests the root operations.
   */
  public void writeInvLoc(OiicSessionInterfaceManager oiic, String invLoc, String group, String[] nodes) throws IOException {

    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -1: // Unix
      {
        String unixPtrFile = OiipgPropertyLoader.getUnixPtrFileLoc();
        String trimmedGroup;
        // A null group is treated as empty, so s_UnixGroup is never null after this and later
        // steps skip the chgrp.
        if (group == null)
          trimmedGroup = "";
        else
          trimmedGroup = group.trim();
        setUnixGroup(trimmedGroup);

        // The direct path needs write access to the pointer file and the inventory, or to their
        // nearest existing ancestors, and no cluster nodes; any node list forces the root-script
        // path.
        if (hasWritePermissions(unixPtrFile) && hasWritePermissions(invLoc) && (nodes == null || nodes.length <= 0)) {
          setInventoryLoc(invLoc);
          // A failed chgrp does not abort: a root script is written so the group change can be
          // done by root, and the user is told through the alert.
          if (!changeGroup(invLoc)) {
            try {
              writeRootScript(unixPtrFile, invLoc);
              showGroupAlert(trimmedGroup);
            }
            catch (IOException e) {
              String args [] = {S_UNIX_ROOT_SCRIPT_NAME};
              String msg = OiixResourceBundle.getString("S_UNIX_SCRIPT_ERR");
              OiiolTextLogger.writeMessageToConsole(MessageFormat.format(msg, args));
              throw new IOException(msg);
            }
          }
          // The inventory becomes group-accessible (0775) and the pointer file world-readable (0644),
          // matching the chmod 775 and chmod 644 the root script applies.
          setUnixPermissions(invLoc, 0775);
          setUnixPermissions(unixPtrFile, 0644);
          break;
        }

        String scriptName;
        try {
          // Without write access, or with nodes given, the script is always generated and root has
          // to run it.
          scriptName = writeRootScript(unixPtrFile, invLoc);
        }
        catch (IOException e) {
          String args [] = {S_UNIX_ROOT_SCRIPT_NAME};
          String msg = OiixResourceBundle.getString("S_UNIX_SCRIPT_ERR");
          OiiolTextLogger.writeMessageToConsole(MessageFormat.format(msg, args));
          throw new IOException(msg);
        }
        if (oiic != null) {
          // The session manager performs the root operations for the nodes; a false result becomes
          // an IOException with an empty message, and with no manager the exception names the
          // script to run.
          if (!oiic.performInvSetupRootOperations(nodes))
            throw new IOException("");
          break;
        }
        throw new IOException(OiixResourceBundle.getString("S_INV_SETUP_API_ERR", new Object[]{scriptName}));
      }
      default:
        break;
    }
  }
  
  
  /*/
  -----------------------------------------------------------------------------
  setUnixGroup
  Sets the Unix group used for the inventory
  -----------------------------------------------------------------------------
  */
  public static String                   s_UnixGroup               = null; 
  /**
   * s_UnixGroup is static and shared by every instance; modifyUnixInstallFile, writeRootScript and
   * changeGroup all read it, so it must be set before they run.
   */
  public static void setUnixGroup(String group) {
    s_UnixGroup = group;
  }
  
  /*/
  -----------------------------------------------------------------------------
  isUnixGroupNeeded()
  Returns true if Unix Group Dialog is needed
  -----------------------------------------------------------------------------
  */
  public boolean isUnixGroupNeeded() {
    int TEMPORARY_COMPATIBILITY =0;
    boolean grpNeeded = false;
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -3: // Windows
        break;

      case -1: // Unix
        // A group is asked for only in an interactive run on Unix; silent mode and Windows skip
        // it.
        if (!OiicPullSession.isSilentMode())
          grpNeeded = true;
        else
        	grpNeeded = false;
        break;

      default:
        break;

    }
    return grpNeeded;
  }
   /*/
  -----------------------------------------------------------------------------
  isRepaintRequired()
  Returns true if Repaint is needed
  -----------------------------------------------------------------------------
  */
  public boolean isRepaintRequired() {
    int TEMPORARY_COMPATIBILITY =0;
    boolean repaintReq = false;
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {

      case -3: // Windows
        break;

      case -1: // Unix

        // A repaint is reported for every Unix platform, never for Windows or other groups.
        repaintReq = true;
        break;

      default:
        break;

    }
    return repaintReq;
  }
  
  /**
   * This method writes the rootShell script 
   * 
   *
   */
  public String writeRootScript(String invPtrDir, String invLoc) throws IOException {
    // Entries 1 to 3 are prefixes completed with quoted values when written; the rest are written
    // verbatim. The script rewrites the pointer file from scratch and creates the inventory
    // directory only when it is missing.
    String rootSh[] = {
                        "#!/bin/sh",
                        "INVPTR=",
                        "INVLOC=",
                        "GRP=",
                        "PTRDIR=\"`dirname \"$INVPTR\"`\";",
                        OiixResourceBundle.getString("S_ROOTSH_INV_LOC_COM"),
                        "if [ ! -d \"$PTRDIR\" ]; then",
                        " mkdir -p \"$PTRDIR\";",
                        "fi",
                        "echo \"" + OiixResourceBundle.getString("S_ROOTSH_INV_LOC")+"($INVPTR)\";",
                        "echo    \"inventory_loc=$INVLOC\" > \"$INVPTR\"",
                        "echo    \"inst_group=$GRP\" >> \"$INVPTR\"",
                        "chmod 644 \"$INVPTR\"",
                        OiixResourceBundle.getString("S_ROOTSH_INV_DIR_COM"),
                        "if [ ! -d \"$INVLOC\" ];then",
                        " echo \""+OiixResourceBundle.getString("S_ROOTSH_INV_DIR")+"($INVLOC)\";",
                        " mkdir -p \"$INVLOC\";",
                        " chmod 775 \"$INVLOC\";",
                        "fi"
                      };

      // This chgrp block is appended only when a non-empty group is set; a chgrp failure is echoed
      // rather than stopping the script.
      String grpText[] = {
                           "echo \""+OiixResourceBundle.getString("S_ROOTSH_CHGRP")+"$INVLOC"+OiixResourceBundle.getString("S_ROOTSH_TO")+"$GRP.\";",
                           "chgrp \"$GRP\" \"$INVLOC\";",
                           "if [ $? != 0 ]; then",
                           " echo \"" + OiixResourceBundle.getString("S_ROOTSH_CHGRP_ERR") + 
                           "$INVLOC" +
                           OiixResourceBundle.getString("S_ROOTSH_TO") +
                           "$GRP" +
                           OiixResourceBundle.getString("S_ROOTSH_FAILED")+
                           "\";",
                           "fi"
                       };
      // The script path is derived from the inventory location before the file is opened, so
      // S_UNIX_ROOT_SCRIPT_NAME is up to date for the writes and for the return value.
      initRootScriptName(invLoc);
      File rScript = new File (S_UNIX_ROOT_SCRIPT_NAME);      
      OiixFileOps.mkdirs(new File(rScript.getParent()));

      BufferedWriter rWriter = new BufferedWriter(new FileWriter(S_UNIX_ROOT_SCRIPT_NAME));
      
      String writeBuffer = rootSh[0] + "\n";
      rWriter.write(writeBuffer, 0, writeBuffer.length());
      
      // The first parameter becomes INVPTR; writeInvLoc passes the pointer file's own path, and
      // the script takes its dirname as PTRDIR.
      writeBuffer = rootSh[1] + shellQuote(invPtrDir) + "\n";
      rWriter.write(writeBuffer, 0, writeBuffer.length());
      
      writeBuffer = rootSh[2] + shellQuote(invLoc) + "\n";
      rWriter.write(writeBuffer, 0, writeBuffer.length());
      
      writeBuffer = rootSh[3] + shellQuote(s_UnixGroup) + "\n";
      rWriter.write(writeBuffer, 0, writeBuffer.length());
      
      // The loop starts at 4 because entries 0 to 3 were written above with their values attached.
      for(int i=4; i<rootSh.length; i++) {

         writeBuffer = rootSh[i] + "\n";
         rWriter.write(writeBuffer, 0, writeBuffer.length());
      }
      
      if (s_UnixGroup!= null && s_UnixGroup.length() >0 ) {
        for(int k=0; k<grpText.length; k++) {
         writeBuffer = grpText[k] + "\n";
         rWriter.write(writeBuffer, 0, writeBuffer.length());
        }  
      }
      rWriter.flush();
      rWriter.close();
      // The script is made readable and executable only by its owner; a chmod failure only prints
      // a warning.
      setUnixPermissions(S_UNIX_ROOT_SCRIPT_NAME, 0700);
      return S_UNIX_ROOT_SCRIPT_NAME;      

  }

  // Wraps a value in single quotes so that sh takes it literally
  private static String shellQuote(String value) {
    // Inside single quotes sh treats every character literally except the quote itself, so each
    // quote closes, adds an escaped quote and reopens: O'Neil becomes 'O'\''Neil'. A null value
    // becomes the text null.
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer("'");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\'')
        sb.append("'\\''");
      else
        sb.append(c);
    }
    sb.append('\'');
    return sb.toString();
  }
  
  
  /**
  * Determines whether the user has write permissions on a given file or directory.
  * @param pathname the full pathname of the file or directory
  * @return true if the user has permission to write to the file or directory
  */
  public static boolean hasWritePermissions(String pathname) 
  {  
    File dir = new File(pathname);
    // An existing path is judged by its own write flag only; a missing path defers to its parent,
    // so for a missing /u01/app/oraInventory a writable /u01/app gives true.
    if (dir.exists()) {
      if (dir.canWrite())
          return true;
    }
    else {
      String parent = dir.getParent();
      if (parent != null) {
        return hasWritePermissions(parent);
      }
    }
    return false;
  }

 public static boolean changeGroup(String fileName) 
  {
    // With no group set there is nothing to change and the result is true; otherwise only a zero
    // return from chgrp counts as success.
    if (s_UnixGroup!= null && s_UnixGroup.length() !=0)
      if (OiipuUnixOps.chgrp(fileName,s_UnixGroup)  != 0) 
	return false;
    return true;
  }


  // set the modes using a standard octal "###" notation
  public static void setUnixPermissions(String file, int modes) {
    boolean err = false;
    String errmsg = null;
    try {
      // The mode is an integer given in octal, such as 0775, and is printed back with
      // toOctalString as 775; failures are only reported on standard error and never thrown.
      err = ((OiipuUnixOps.chmod(file, modes) != 0));
    } catch (OiilNativeException e) {
      err = true;
      errmsg = OiixResourceBundle.getString("S_PERMISSIONS_NOT_SET", new Object[] {file, Integer.toOctalString(modes), e.getMessage() });
    }

    if (err) {
      // A native exception gives the localized message with file, mode and cause; a non-zero
      // return gives the plain warning.
      if (errmsg != null) {
        System.err.println(errmsg);
      } else {
        System.err.println("Warning: Can't chmod " + file + " to " + Integer.toOctalString(modes));
      }
    }
  }
  public void showGroupAlert (String grp)
  {
    String args [] = new String[2];
    // The message gets the group and the root script path, so this must follow writeRootScript to
    // name a real script.
    args[0] = grp;
    args[1]= S_UNIX_ROOT_SCRIPT_NAME;

    String alertText;
    alertText = MessageFormat.format(
    OiixResourceBundle.getString("S_UNIX_GROUP_ERR"),args);
    OiifmAlert.displayAlert(OiixResourceBundle.getString("S_CAUTION"),
                                    alertText,
                                    30,
                                    1,
                                    10);
  }

  public static String getInstRootSHNeededMsg ()
  {
    String msg;
    // The cluster variant of the message is chosen when cluster mode is detected; both cite the
    // root script path set by writeRootScript.
    if (OiipgDetectCluster.getDetectCluster().isClusterMode())
         msg = OiixResourceBundle.getString("S_ROOTSH_NEEDED_CLUSTER", new Object[]{S_UNIX_ROOT_SCRIPT_NAME});
    else
         msg = OiixResourceBundle.getString("S_ROOTSH_NEEDED", new Object[]{S_UNIX_ROOT_SCRIPT_NAME});

    return msg;
  }

  public static String initScratchLoc(String hostname_time) throws IOException{
    // An explicit scratchPath property is used as given, skipping the writable check and the
    // time-stamped subdirectory; otherwise TEMP, then TMP, then a fixed platform default is used.
    String pathC = System.getProperty("oracle.installer.scratchPath");
    if (pathC == null || pathC.length() == 0) {
      pathC = OiipgEnvironment.getEnv("TEMP");
      if (pathC == null || pathC.length() == 0)  {
        pathC = OiipgEnvironment.getEnv("TMP");
      }

      if (pathC == null || pathC.length() == 0) {
        switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
          case -3: // Windows
            pathC = "c:\\temp";
            break;
          default:
            pathC = "/tmp";
        }

      }
 
     // Check if the path specified is writable
      try {
        OiipgFileSystem.checkWritablePath(pathC);

      } catch (OiipgPathException pe) {

        String msg = OiixResourceBundle.getString("S_SCRATCHPATH_ERROR", new Object[]{pathC});
        System.err.println(msg);
        throw new IOException (pe.getMessage()); 
      }
 

      // The scratch directory is a subdirectory named from the caller's text plus the session time
      // stamp.
      pathC = OiixPathOps.concatPath(pathC, hostname_time + OiixUtilityOps.getSessionTimeStamp());
    }

    File scratchPath = new File(pathC);
    int count=0;
    // Suffixes accumulate instead of replacing each other: if /tmp/x exists it tries /tmp/x0, and
    // if that exists too, /tmp/x01.
    while (scratchPath.exists()) {
      pathC = pathC+count;
      scratchPath = new File(pathC);
      count++;
    }
    if (scratchPath.mkdirs()) 
     { 	
      // The chosen path is stored in the system property, so a later call reuses it as the base
      // path; because that path now exists, a suffix is added.
      System.setProperty("oracle.installer.scratchPath",pathC);
     	return pathC;
     }	
     else
       {
         String msg = OiixResourceBundle.getString("S_SCRATCHPATH_ERROR", new Object[]{pathC});
         throw new IOException(msg); 
         
       }
  }
    
}
