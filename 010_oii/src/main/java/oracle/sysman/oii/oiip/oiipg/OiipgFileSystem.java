package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.osd.unix.OiipuFileSystemInformation;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Class for obtaining information and performing operations on files or
 * directories. For operations specific to platforms, implementation is handed
 * off to platform-specific implementation classes, see
 * {@link oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls
 * Win32NativeCalls}.
 */
public class OiipgFileSystem {

  private static final boolean s_debug = false;

  private static final int s_debugCategory = 131072;

  // public static method

  // Function to execute C function chmod and change permssions to a specifed
  // path.
  /**
   * Changes the permissions of the given path to the given octal mask.
   *
   */
  public static void setPermissions(String path, String permissions) throws IOException {
    // A null path or a null mask is a silent no-op. An empty mask is not caught here;
    // getPermissions turns it into 0644.
    if (permissions == null || path == null) {
      return;
    }

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    int intPerms;

    // check if permissions string has valid permission mask
    try {
      // Both parse failures are reported with the same message naming the path and the requested
      // mask, so callers see one error type whatever the reason the mask was rejected.
      intPerms = getPermissions(permissions);
    } catch (NumberFormatException e) {
      String parms[] = { path, permissions };
      throw (new IOException(OiixResourceBundle.getString("S_INCORRECT_PERMISSIONS_SPECIFIED", parms)));
    } catch (IOException e) {
      String parms[] = { path, permissions };
      throw (new IOException(OiixResourceBundle.getString("S_INCORRECT_PERMISSIONS_SPECIFIED", parms)));
    }

    // Platform groups other than -3 and -1 fall through and return without changing anything and
    // without an error.
    switch (platgrp) {
    case -3: // Windows
      try {
        OiipwWin32NativeCalls.chmod(path, intPerms);
      } catch (OiilNativeException e) {
        throw (new IOException(getPermissionErrorMessage(e.getMessage(), path, permissions)));
      }
      break;
    case -1: // Unix
      try {
        OiipuUnixOps.chmod(path, intPerms);
      } catch (OiilNativeException e) {
        throw (new IOException(getPermissionErrorMessage(e.getMessage(), path, permissions)));
      }
      break;
    }
    return;
  }

  /**
   * Function to change owner and group of the specifed path.
   */
  public static int chown(String path, String owner, String group) throws IOException {
    // A null path returns 0 without touching the file system, as does a call with both owner and
    // group null on Unix.
    if (path == null) {
      return 0;
    }

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      return 0;
    case -1: // Unix
      // At least one of owner or group must be given; which of them is empty only changes the
      // wording of the error built by getOwnerErrorMessage.
      if (owner != null || group != null) {
        try {
          return (OiipuUnixOps.chown(path, owner, group));
        } catch (OiilNativeException e) {
          throw (new IOException(getOwnerErrorMessage(e.getMessage(), path, owner, group)));
        }
      } else {
        return 0;
      }
    }
    return 0;
  }

  /**
   * Locate the fixed volume with the most free space.
   *
   * @return that volume, null if there's none
   */
  public String getMaxFreeVolume() {

    // get the best location
    Vector tmp = getAllFixedVolumeNames();
    if (tmp == null) {
      return null;
    }

    int numVols = tmp.size();
    if (numVols == 0) {
      return null;
    }

    // Starts from the first volume and replaces it only on strictly greater free space, so among
    // equal maxima the earliest volume in the list wins. A volume whose size query failed reports
    // -1 and loses to any readable one.
    String maxFreeVolName = (String) tmp.elementAt(0);
    long maxFreeSize = getVolumeFreeSpace(maxFreeVolName);
    for (int i = 1; i < numVols; i++) {
      String volName = (String) tmp.elementAt(i);
      long freeSize = getVolumeFreeSpace(volName);
      if (freeSize > maxFreeSize) {
        maxFreeSize = freeSize;
        maxFreeVolName = volName;
      }
    }

    // return best location
    return maxFreeVolName;
  }

  /**
   * For products containing paths rooted from user home, sequences basically a
   * combination of the best drive/mount point and the subdirectory structure
   * under user home. Derive a fully qualified location from given information
   * (subdir structure and disk drives).
   *
   * @param locToMap
   *          subdirectory structure possibly with embedded env. variables
   */
  public String getDefHomeLocation(String locToMap) {

    // Off Windows the root stays user.home, or "" if that property is unset, in which case the
    // result is just the mapped subdirectory.
    String rootLoc = System.getProperty("user.home", "");
    // replace back slash with forward slash
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
    case -3: // Windows
      String bestLoc = null;
      // select best location
      bestLoc = getMaxFreeVolume();

      // With no fixed volume found, the drive "c:" is used as the root.
      if (bestLoc == null) {
        bestLoc = "c:";
      }

      // Both parts are moved to forward slashes so the "/" checks below work the same on every
      // platform before getNativeForm converts the result back.
      rootLoc = bestLoc.replace('\\', '/');
      locToMap = locToMap.replace('\\', '/');
      break;
    case -1: // Unix
    default:
    }

    // Guarantees exactly one separator between root and subdirectory. For example "c:\" and
    // "app\data" become "c:" and "/app/data", giving "c:/app/data" before native conversion.
    if (!locToMap.startsWith("/")) {
      locToMap = "/" + locToMap;
    }
    if (rootLoc.endsWith("/") || rootLoc.endsWith("\\")) {
      rootLoc = rootLoc.substring(0, rootLoc.length() - 1);
    }

    return OiixPathOps.getNativeForm(rootLoc + locToMap);
  }

  /**
   * Test on sensitivity for filenames on platform.
   *
   * @return true if filenames are case-sensitive and false otherwise
   */
  public static boolean isCaseSensitive() {
    boolean rc;

    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
    case -1: // Unix
      rc = true;
      break;
    case -3: // Windows
    default:
      rc = false;
    }

    return rc;
  }

  /**
   * Compare two locations to see if they are the same.
   */
  public boolean areLocsSame(String loc1, String loc2) {
    return equalPathStrs(loc1, loc2);
  }

  /**
   * Append file separator char at end of path str, if not present already
   */
  public String directorify(String strPath) {
    // Compares against the platform separator only, so a Windows path ending in "/" still gets a
    // "\" appended.
    if (!strPath.endsWith(File.separator)) {
      strPath = strPath + File.separatorChar;
    }
    return strPath;
  }

  /**
   * Get the volume name for this path. <br>
   * On Unix the longest mount point containing this path is returned.
   */
  public String getVolumeName(String path) {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    // copy and get file path in native form

    path = directorify(new String(OiixPathOps.getNativeForm(path)));

    String volName = null;
    String[] volArray;

    switch (platgrp) {
    case -3: // Windows
      // On Windows the volume is everything up to and including the first separator, upper-cased.
      // For example "c:\foo\" gives "C:\". A path without a separator gets one appended.
      int firstIndex = path.indexOf(File.separatorChar);
      if (firstIndex == -1) // no separator char in this array...
      {
        // get the volume
        volName = path.toUpperCase() + File.separatorChar;
      } else {
        volName = path.substring(0, firstIndex + 1).toUpperCase();
      }
      break;
    case -1: // Unix

      // A canonicalisation failure is ignored and the uncanonicalised path is used.
      try {
        path = OiixPathOps.getCanonicalPath(path);
      } catch (IOException e) {
      }

      // construct list of all available disk volumes
      volArray = new String[0];
      try {
        // If the volume list cannot be read, the array stays empty and the result falls back to
        // "/".
        volArray = OiipuUnixOps.ssGetVolList();
      } catch (Exception e) {
        e.printStackTrace();

      }

      // find the matching volume where this path will be installed
      path = path.trim();

      // The path is wrapped in separators so the prefix match below compares whole path
      // components. For example "/u01" does not match "/u011/x/" once it has become "/u01/".
      if (!path.startsWith("" + File.separatorChar)) {
        path = File.separatorChar + path;
      }
      if (!path.endsWith("" + File.separatorChar)) {
        path = path + File.separatorChar;
      }

      Vector matchedVols = new Vector();

      int numVols = volArray.length;
      for (int i = 0; i < numVols; i++) {
        String localVol = new String(volArray[i]);
        // Root is skipped because it prefixes every path; it is only returned when no other mount
        // point matches.
        if (localVol.equals("/")) {
          // do not process the "/" volume (root)
          continue;
        }
        if (!localVol.endsWith("" + File.separatorChar)) {
          localVol = localVol + File.separatorChar;
        }
        if (path.startsWith(localVol)) {
          // The original entry, without the added separator, is stored, so the returned name keeps
          // the form the volume list gave.
          matchedVols.addElement(volArray[i]);
        }
      }
      String matchedVol = "";
      int len = matchedVols.size();
      // Picks the longest matching mount point, that is the most specific one. For "/u01/app/x/"
      // with mounts "/u01" and "/u01/app", "/u01/app" wins. Ties keep the first one listed.
      for (int i = 0; i < len; i++) {
        if (((String) matchedVols.elementAt(i)).length() > matchedVol.length()) {
          matchedVol = (String) matchedVols.elementAt(i);
        }
      }
      volName = new String(matchedVol);
      if (volName.length() == 0) {
        volName = "/";
      }

      break;
    }
    return volName;
  }

  /**
   * Validation logic used by {@link #validatePath(String path)validatePath}.
   */
  private static void tokenPathValidation(String path, String delim, String reservedChar) throws OiipgPathException {
    String validPathErrMsg = OiixResourceBundle.getString("S_PATH_INVALID");
    // For each token subpath
    StringTokenizer stownerdir = new StringTokenizer(path, delim);
    stownerdir.countTokens();
    while (stownerdir.hasMoreTokens()) {
      // For each reserved char
      String token = stownerdir.nextToken();
      // The reserved characters are used as delimiters. A token passes only if its first sub-token
      // is the whole token, which means it holds none of those characters. For example "ab?c"
      // yields "ab", whose length 2 differs from 4, so it fails.
      StringTokenizer stchar = new StringTokenizer(token, reservedChar);
      // A token made only of reserved characters has no sub-token and is rejected.
      if (!stchar.hasMoreTokens()) {
        throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
      }
      int len = stchar.nextToken().length();
      if (len != token.length()) {
        throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
      }
    }
  }

  /**
   * Validates the supplied path to ensure that it is a properly formed
   * directory for Unix. A valid path for this purpose is the unexpanded
   * canonical path of the supplied path, in which invalid characters are
   * verified. If no invalid pieces are found, then that path is returned,
   * otherwise, the error is captured and translated to the LocNLS-able string
   * S_PATH_INVALID and thrown.
   *
   * @param path
   *          the path to validate
   *
   * @return the cannonicalized file path
   *
   * @throws OiipgPathException
   *           with type = OiipgPathException.INVALID_PATH indicating that the
   *           path is invalid.
   *
   */
  public static String validatePathUnix(String path) throws OiipgPathException {
    String validPathErrMsg = OiixResourceBundle.getString("S_PATH_INVALID");

    // Only absolute paths are accepted; a single "/" is returned as is, without canonicalisation.
    if (path.length() < 1) // empty path not valid
    {
      throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
    }

    if (path.charAt(0) != '/') {
      throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
    }

    if (path.length() == 1) // If root directory
    {
      return path;
    }

    // Validation runs on the canonicalised, unescaped form, and that form is what is returned, not
    // the caller's input.
    path = OiixPathOps.getUnexpandedCanonicalPath(OiixPathOps.unEscape(path));

    // Validate after the slash
    tokenPathValidation(path.substring(1), "/", "/*?\"<>|:");

    return path;
  }

  /**
   * Validates the supplied path to ensure that it is a properly formed
   * directory for the windows platform. Any invalid characters in the path are
   * verified. If no invalid pieces are found, then the canonical path is
   * returned, otherwise, the error is captured and translated to the
   * LocNLS-able string S_PATH_INVALID and thrown.
   *
   * @param path
   *          the path to validate
   *
   * @return the cannonicalized file path
   *
   * @throws OiipgPathException
   *           with type = OiipgPathException.INVALID_PATH indicating that the
   *           path is invalid.
   *
   */
  public static String validatePathW32(String path) throws OiipgPathException {
    String validPathErrMsg = OiixResourceBundle.getString("S_PATH_INVALID");

    // A drive letter followed by a colon is required. Exactly "X:" is returned unchanged; longer
    // paths are canonicalised before their components are checked.
    if (path.length() < 2) {
      throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
    }
    if (!Character.isLetter(path.charAt(0)) || path.charAt(1) != ':') {
      throw new OiipgPathException(validPathErrMsg, OiipgPathException.INVALID_PATH);
    }

    if (path.length() == 2) // Current directory
    {
      return path;
    }

    path = OiixPathOps.getUnexpandedCanonicalPath(OiixPathOps.unEscape(path));

    // Validate after the colon
    tokenPathValidation(path.substring(2), "\\", "/*?\"<>|:");

    return path;
  }

  /**
   * Validates the supplied path to ensure that it is a properly formed
   * directory. A valid path for this purpose is the canonical path of the
   * supplied path, in which invalid characters are verified. If no invalid
   * pieces are found, then the canonical path is returned, otherwise, the error
   * is captured and translated to the LocNLS-able string S_PATH_INVALID and
   * thrown.
   *
   * @param path
   *          the path to validate
   *
   * @return the cannonicalized file path
   *
   * @throws OiipgPathException
   *           if the supplied path is empty or fails the test
   *
   */
  public static String validatePath(String path) throws OiipgPathException {
    String result = path;
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    if (path == null) {
      throw new OiipgPathException(OiixResourceBundle.getString("S_PATH_EMPTY"), OiipgPathException.EMPTY_PATH);
    }

    // Surrounding whitespace is removed before the empty check, so a blank path reports EMPTY_PATH
    // rather than INVALID_PATH. Other platform groups return the trimmed path without further
    // checks.
    result = result.trim();

    if (result.equals("")) {
      throw new OiipgPathException(OiixResourceBundle.getString("S_PATH_EMPTY"), OiipgPathException.EMPTY_PATH);
    }
    switch (platgrp) {
    case -3: // Windows
      result = validatePathW32(result);
      break;
    case -1: // Unix
      result = validatePathUnix(result);
      break;
    }
    return result;
  }

  /**
   * Checks whether path is writable; If the path does not exist, checks if it
   * can be created; If it exists, checks if it can be written to. In both case
   * there won't be side effect to the path
   */
  public static String checkWritablePath(String path) throws OiipgPathException {
    // The validated, canonical form is checked and returned, not the raw argument.
    String tmploc = validatePath(path);

    File fCheckWritePath = new File(tmploc);
    if (!fCheckWritePath.exists()) {
      // create it
      try {
        // Creates the missing directories, then removes them again starting from the path
        // createDirForDest returned, so a successful check leaves the tree as it was. If the
        // target still does not exist, this is treated as a failure.
        String toDelPath = OiixFileOps.createDirForDest(tmploc);
        if (fCheckWritePath.exists()) {
          OiixFileOps.recdelete(toDelPath, tmploc);
        } else {
          // Any failure, including this one, is reported to the caller as PERM_PATH with the path
          // in the message.
          throw new IOException("");
        }
      } catch (Exception ioe) {
        String err = OiixResourceBundle.getString("S_PATH_PERM");
        String[] tokens = { tmploc };
        String errfmt = MessageFormat.format(err, tokens);
        throw new OiipgPathException(errfmt, OiipgPathException.PERM_PATH);
      }
    } else {
      // try to create a temporary file in the existing directory
      FileOutputStream f = null;
      // An existing directory is probed by creating a fixed-name file. The file is overwritten if
      // it already exists, and it is deleted afterwards.
      String tmpFile = tmploc + File.separator + "$$$1$$.$$$";
      File fTmp = new File(tmpFile);
      try {
        f = new FileOutputStream(fTmp);
      } catch (IOException ioe) {
        String err = OiixResourceBundle.getString("S_PATH_PERM");
        String[] tokens = { tmploc };
        String errfmt = MessageFormat.format(err, tokens);
        throw new OiipgPathException(errfmt, OiipgPathException.PERM_PATH);
      }
      try {
        if (f != null) {
          f.close();
        }
      } catch (IOException ioe) {
      }
      if (fTmp.exists()) {
        fTmp.delete();
      }
    }
    return tmploc;
  }

  /**
   * Check if a volume where the product is to be installed has sufficient space
   * to hold the contents to be installed.
   *
   * @return true if sufficient space available, false otherwise
   */
  public static boolean isSpaceAvailable(long reqFreeSpace1, String targetHome) {

    // A target whose volume cannot be determined counts as having enough space.
    OiipgFileSystem fs = new OiipgFileSystem();

    // find out the volume on which this product is to be installed
    String myVolName = fs.getVolumeName(targetHome);

    // compare how much space is available on myVolume and how much is needed
    boolean ret = true; // assume there's enough space

    if (myVolName != null) {
      long vFreeSpace = fs.getVolumeFreeSpace(myVolName);
      long needFreeSpace = reqFreeSpace1;
      // Equality counts as insufficient, so exactly the required number of free bytes fails. A
      // size query failure returns -1 and also fails for any non-negative requirement.
      if (vFreeSpace <= needFreeSpace) {
        ret = false;
      }
    }

    return ret;
  }

  /**
   * Creates directory and sets the owner/group permissions for the specificed
   * file.
   */

  public static boolean mkdirs(String dir, String owner, String group) throws IOException, OiifbCancelException {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    boolean res = true;
    boolean permsOwner = true;
    boolean permsGroup = true;

    // An empty owner or group means that attribute is not applied; the empty string is passed on
    // so the native call always gets non-null strings.
    if (owner == null || owner.equals("")) {
      permsOwner = false;
      owner = "";
    }
    if (group == null || group.equals("")) {
      permsGroup = false;
      group = "";
    }

    switch (platgrp) {
    case -1: // Unix
      // 1 Check all the directory path from the given directory
      // 2 Create all nonexisting directory path

      Vector dirPathsVector = new Vector(5, 5);
      String wDir, pDir;
      File wDirFile;
      wDir = dir;

      // Walks upward collecting every missing ancestor until an existing one is found. The list
      // therefore runs deepest first.
      while (wDir != null) {
        wDirFile = new File(wDir);
        if (!wDirFile.exists()) {
          dirPathsVector.addElement(wDir);
          wDir = wDirFile.getParent();
        } else {
          break; // Created path, don't continue/
        }
      }
      // Create the directories
      int numCrPaths = dirPathsVector.size();

      // Creates from the end of the list, the shallowest missing ancestor, downward, so each
      // parent exists before its child.
      int index = numCrPaths - 1;
      boolean retried = false;
      while (index >= 0) {
        pDir = (String) dirPathsVector.elementAt(index);
        try {
          // A -1 return stops creation and makes the method return false instead of throwing.
          if (OiipuUnixOps.ssMkDir(pDir, permsOwner, owner, permsGroup, group) == -1) {
            res = false;
            break;
          }
        } catch (OiilNativeException e) {
          String msg = e.getMessage();
          // On this error the parent is checked for writability and free space. If both pass, the
          // same index is retried once, because continue skips the decrement; a directory that
          // fails this way again is reported as an error.
          if (msg.equalsIgnoreCase("S_UNABLE_TO_CREATE_DIR")) {
            String thisDir = new File(dir).getParent();
            try {
              checkWritablePath(thisDir); // validate disk space
              OiixFileOps.validateDiskSpace(0L, dir);
              // retry the same directory once
              if (!retried) {
                retried = true;
                continue;
              }
              Object[] retryParms = { pDir };
              throw (new IOException(OiixResourceBundle.getString("S_UNABLE_TO_CREATE_DIR_GEN", retryParms)));
            } catch (OiipgPathException e2) {
              Object[] parms = { dir, thisDir };
              throw (new IOException(OiixResourceBundle.getString("S_UNABLE_TO_CREATE_DIR_READ_ONLY", parms)));
            }
          } else if (msg.startsWith("S_OWNER")) {
            String perms = getOwnerErrorMessage(msg, dir, owner, group);
            Object[] parms = { perms };
            throw (new IOException(OiixResourceBundle.getString("S_UNABLE_TO_SET_DIR_PROPS", parms)));
          } else {
            Object[] parms = { dir, owner, group, OiixResourceBundle.getString(e.getMessage()) };
            throw (new IOException(OiixResourceBundle.getString("S_UNABLE_TO_SET_DIR_PROPS_GEN", parms)));
          }
        } // catch
        retried = false;
        index--;
      } // while
      break;

    // Off Unix, owner and group are ignored. Failure is detected only by the directory being
    // absent afterwards, so a pre-existing directory counts as success.
    default:
      // create the given directory together with any missing parents
      File nonWindir = new File(dir);
      mkdirs(nonWindir);
      if (!nonWindir.exists()) {
        Object[] parms = { dir };
        throw (new IOException(OiixResourceBundle.getString("S_UNABLE_TO_CREATE_DIR_GEN", parms)));
      }
    }

    return res;
  }

  /**
   * Create the given directory including any necessary but nonexistent parent
   * directories.
   *
   * @return false if the directory already exists or could not be created
   */
  public static boolean mkdirs(File f) {
    // nothing to do if the directory already exists
    if (f.exists()) {
      // Returning false here does not mean failure; callers that need to know whether the
      // directory exists must check exists() themselves.
      return false;
    }
    if (f.mkdir()) {
      return true;
    }
    String parent = f.getParent();

    String currDirPath = parent;
    // Creates the parent chain recursively, then retries this directory. It fails if there is no
    // parent or if any ancestor cannot be created. A parent that already exists returns false from
    // the recursive call, so this expression is false in that case too.
    return (            // currentdir is not null and
                        // parent creation succeed and
        (currDirPath != null && mkdirs(new File(parent)) && f.mkdir()));

  }

  /**
   * Return drives available on the box/node.
   */
  public DirectoryDrive[] getDirectoryDrives() {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      // get prelim list of drives
      return getW32Drives();
    case -1: // Unix
      return null;
    }
    return null;
  }

  /**
   * Get list of all volumes for a host/node.
   *
   * @return list of all volumes for a node. Returns string[0] instead of NULL
   *         if there are no volumes found.
   */
  public String[] getAllVolumeNames() {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    String allVols[];
    switch (platgrp) {
    case -3: // Windows
      allVols = getW32VolumeNames();
      return allVols;

    case -1: // Unix
      allVols = getUnixVolumeNames();
      return allVols;

    }
    return new String[0];

  }

  /**
   * Returns the fixed/persistent/local disk volumes avaialble on the node.
   *
   * @return list of fixed volumes for a node. Empty if there are no such
   *         volumes.
   */
  public Vector getAllFixedVolumeNames() {
    Vector fixedVolNames = new Vector();

    // Get list of volumes
    String[] allVolNames = getAllVolumeNames();

    // Keep fixed volumes only
    for (int i = 0; i < allVolNames.length; i++) {
      int volType = getVolumeType(allVolNames[i]);
      // Type 3 is what getVolumeType reports for a fixed disk; on Unix every volume reports 3, so
      // all of them are kept.
      if (volType == 3) { // fixed disk
        fixedVolNames.addElement(allVolNames[i]);
      }
    }
    return fixedVolNames;
  }

  /**
   * Returns the fixed/persistent/local and remote disk volumes avaialble on the
   * node.
   *
   * @return list of fixed or remote volumes for a node. Empty if there are no
   *         such volumes.
   */
  public Vector getAllFixedOrRemoteVolumeNames() {
    Vector fixedOrRemoteVolNames = new Vector();

    // Get list of volumes
    String[] allVolNames = getAllVolumeNames();

    // Keep fixed and remote volumes only
    for (int i = 0; i < allVolNames.length; i++) {
      int volType = getVolumeType(allVolNames[i]);
      // Types 3 and 4 are treated as fixed and remote disks respectively.
      if (volType == 3 || volType == 4) { // fixed or remote disk
        fixedOrRemoteVolNames.addElement(allVolNames[i]);
      }
    }
    return fixedOrRemoteVolNames;
  }

  /**
   * Returns an integral constant stating the type of volume made avaialble by
   * the local platform.
   *
   * @return An constant that normalizes the type of a volume across platforms.
   *
   * @param volumeName
   *          string which identifies the volume
   */
  public int getVolumeType(String volumeName) {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      return getW32VolumeType(volumeName);
    case -1: // Unix
      return (3); // fixed disk
    }
    return (-1); // invalid volume
  }

  /**
   * Get the total space available on a volume, in bytes.
   *
   * @return total space on this volume or -1 if it is an invalid volume
   */
  public long getVolumeTotalSpace(String volumeName) {
    long rc;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      rc = getW32VolumeTotalSpace(volumeName);
      break;
    case -1: // Unix
      rc = getUnixVolumeTotalSpace(volumeName);
      break;
    default:
      rc = -1L;
    }

    return rc;
  }

  /**
   * Should case be ignored. i.e., do filenames differ in case or not
   *
   * @return true if case is ignored, false otherwise
   */
  public static boolean ignoreCaseInPath() {
    boolean rc;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      rc = true;
      break;
    case -1: // Unix
      rc = false;
      break;
    default:
      rc = false;
    }

    return rc;
  }

  /**
   * Checks whether a file is a parent/grandparent of another file.
   *
   * @return true if parentFile is a parent of childFile
   * @param parentFile
   *          parent file to look for
   * @param childFile
   *          child file to search parents of
   */
  public static boolean isParentDirOf(File parentFile, File childFile) {
    // A parent that does not exist or is not a directory never matches. A file counts as its own
    // parent, because the loop tests the child itself before moving up.
    if (!parentFile.isDirectory()) {
      return false;
    }
    File parentCanonical = null;
    File childCanonical = null;
    try {
      // Canonical forms resolve ".." and links, so differently written paths to the same place
      // compare equal.
      parentCanonical = parentFile.getCanonicalFile();
      childCanonical = childFile.getCanonicalFile();
    } catch (IOException e) {
      return false;
    }
    while (childCanonical != null) {
      if (childCanonical.equals(parentCanonical)) {
        return true;
      } else {
        childCanonical = childCanonical.getParentFile();
      }
    }
    return false;

  }

  /**
   * Method to verify if <code>path</code>, to be stored in OPatch directory, is
   * absolute and convert it to relative path that match the OPatch storage
   * scheme. For example, on Windows it will convert C:\jdk1.3 to C_\jdk1.3, and
   * on UNIX /opt/jdk1.3.0 will be left as is. <br>
   * Note if relative path is passed in, it will be stored as is.
   */
  public static String getPathAsDirectory(String path) {
    // Only absolute Windows paths change: every colon becomes an underscore, so "C:\jdk" becomes
    // "C_\jdk".
    boolean isAbsolute = new File(path).isAbsolute();
    if (!isAbsolute) {
      return path;
    }
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -3: // Windows
      return path.replace(':', '_');
    default:
      return path;

    }
  }

  /**
   * Compares two path strings for equality. Canonical paths are compared
   *
   * @return true if the two strings are equal, false otherwise
   */
  public static boolean equalPathStrs(String strPathStr1, String strPathStr2) {

    boolean bTF = false;
    File f1, f2;
    String fc1 = null, fc2 = null;

    // A null on either side compares unequal, as does any failure to canonicalise.
    if (strPathStr1 == null || strPathStr2 == null) {
      return bTF;
    }

    try {
      f1 = new File(strPathStr1);
      f2 = new File(strPathStr2);
      fc1 = OiixPathOps.getFileCanonicalPath(strPathStr1);
      fc2 = OiixPathOps.getFileCanonicalPath(strPathStr2);
      // Case is folded on Windows and on unknown platform groups; only the Unix group compares
      // exactly.
      if (isCaseSensitive()) {
        return fc1.equals(fc2);
      } else {
        return fc1.equalsIgnoreCase(fc2);
      }

    } catch (Exception e) {
      System.err.println("Error in equalPathStrs :" + e.getMessage());
    }
    return bTF;
  }

  /**
   * Get the free space available on a volume, in bytes.
   *
   * @return free space on this volume or -1 if it is an invalid volume
   */
  public long getVolumeFreeSpace(String volumeName) {
    long rc;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      rc = getW32VolumeFreeSpace(volumeName);
      break;
    case -1: // Unix
      rc = getUnixVolumeFreeSpace(volumeName);
      break;
    default:
      rc = -1L;
    }

    return rc;
  }

  public static String getTempLoc() {
    // Returns null when the property is not set.
    String tmpdir = System.getProperty("oracle.installer.scratchPath");
    return tmpdir;
  }

  // private methods

  // return the list of drives of the system
  private DirectoryDrive[] getW32Drives() {
    try {
      String localDrives[] = OiipwWin32NativeCalls.GetLogicalDrives();
      DirectoryDrive[] allDrives = new DirectoryDrive[localDrives.length];

      for (int i = 0; i < localDrives.length; i++) {
        // Each drive letter is turned into a root such as "C:\".
        allDrives[i] = new DirectoryDrive(localDrives[i] + ":\\", "");
      }
      return allDrives;
    } catch (Exception e) {
      return null;

    }
  }

  // return the list of all drives of the system
  private String[] getW32VolumeNames() {
    try {
      String devicesList[] = OiipwWin32NativeCalls.GetAllDrives();
      return devicesList;
    } catch (Exception e) {
      return new String[0];

    }
  }

  // return the drive type
  private int getW32VolumeType(String volumeName) {
    try {
      int typeInfo = OiipwWin32NativeCalls.GetDriveTypeInfo(volumeName);
      return typeInfo;
    } catch (Exception e) {
      return (-1); // invalid volume

    }
  }

  // return the total space of the drive
  private long getW32VolumeTotalSpace(String volumeName) {
    try {
      long space = OiipwWin32NativeCalls.GetDriveTotalSpace(volumeName);
      return space;
    } catch (Exception e) {
      return -1L;

    }
  }

  // return the free space of the drive
  private long getW32VolumeFreeSpace(String volumeName) {
    try {
      long freespace = OiipwWin32NativeCalls.GetDriveFreeSpace(volumeName);
      return freespace;
    } catch (Exception e) {
      return -1L;

    }
  }

  /**
   * Clear the maintained hash of fileinformation to make sure that the system
   * is reflecting current information.
   */
  public static void clearInfo() {
    OiipuFileSystemInformation.clearDiskInfo();
  }

  // return the volumes list on UNIX platforms
  private String[] getUnixVolumeNames() {
    try {
      String[] volArray = new String[0];
      try {
        volArray = OiipuUnixOps.ssGetVolList();
      } catch (Exception e) {
        e.printStackTrace();

      }
      return volArray;
    } catch (Exception e) {
      return new String[0];
    }
  }

  private long getUnixVolumeTotalSpace(String volumeName) {
    try {
      long totalDiskSize = OiipuUnixOps.ssGetVolumeTotalSpace(volumeName);
      // The native call reports kilobytes, and they are scaled to bytes. For example 2048 becomes
      // 2097152. A failure yields -1.
      return totalDiskSize * 1024L;
    } catch (Exception e) {
      return -1L;
    }
  }

  private long getUnixVolumeFreeSpace(String volumeName) {

    long freeDiskSize;
    try {
      String temp_volumeName = new String(volumeName);
      // Trailing slashes are stripped before the native query, except on root, so "/u01/" is
      // queried as "/u01".
      if (!temp_volumeName.equals("/") && temp_volumeName.endsWith("/")) {
        // strip the trailing slash unless it is the root
        temp_volumeName = temp_volumeName.substring(0, temp_volumeName.length() - 1);
      }
      if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE) {
        OiiolTextLogger.writeLogWithTimeAndTrace("before OiipuUnixOps.ssGetVolumeFreeSpace" + temp_volumeName,
                                                 OiiolTextLogger.STR_LOG_TRACE);
      }

      freeDiskSize = OiipuUnixOps.ssGetVolumeFreeSpace(temp_volumeName);

      if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE) {
        OiiolTextLogger.writeLogWithTimeAndTrace("after OiipuUnixOps.ssGetVolumeFreeSpace" + temp_volumeName + ":" +
                                                 freeDiskSize, OiiolTextLogger.STR_LOG_TRACE);
      }

      // Kilobytes to bytes, as for the total space above.
      return (freeDiskSize * 1024L);
    } catch (Exception e) {
      e.printStackTrace();
      return -1L;
    }
  }

  /**
   * Mark for file for deletion. This method does nothing on UNIX.
   *
   * @param file
   *          the file to be deleted
   */
  public static void registerFileToDelete(File file) {

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    switch (platgrp) {
    case -3: // Windows
      try {
        OiipwWin32NativeCalls.registerFileToDelete(file.getCanonicalPath());
      } catch (Exception e) {
      }

      break;
    default:
    }

  } // end registerFileToDelete

  private static String getOwnerErrorMessage(String msg, String dir, String owner, String group) {
    String key = "S_OWNERSHIP_ERROR_OWNER_GRP";
    // Selects the message by which attribute was given: group only, owner only, or both.
    if (owner == null || owner.equals("")) {
      key = "S_OWNERSHIP_ERROR_GRP";
    } else if (group == null || group.equals("")) {
      key = "S_OWNERSHIP_ERROR_OWNER";
    }

    Object[] parm = { dir, owner, group, OiixResourceBundle.getString(msg) };
    return OiixResourceBundle.getString(key, parm);
  }

  private static String getPermissionErrorMessage(String msg, String path, String perms) {
    Object[] parm = { path, perms, OiixResourceBundle.getString(msg) };
    return OiixResourceBundle.getString("S_PERMISSIONS_NOT_SET", parm);
  }

  /**
   * Parses the mask as base 8, so "755" gives 0755 (493 decimal); a null, empty or blank string
   * falls back to 0644 (420 decimal). A non-octal digit such as "8" or "9", or a sign-only string,
   * raises NumberFormatException.
   */
  private static int getPermissions(String perms) throws NumberFormatException, IOException {
    int intPerms = 0644; // default chmod
    String permsStr;

    // get permission string, default permission chmod 644
    if (perms == null) {
      permsStr = "0644"; // default value
    } else {
      permsStr = perms.trim();
      // check if permissions is empty
      if (permsStr.length() == 0) {
        permsStr = "0644"; // default value
      }
    }

    // verify if string consists of valid octal numbers. This may generate
    // NumberFormatException
    return Integer.valueOf(permsStr, 8);
  }

  /**
   * Change the permission of the file to be the permission of the reference
   * file. This method does nothing on Windows.
   *
   * @param refPathName
   *          the reference file
   * @param pathName
   *          the file whose permission is to be changed
   * @return zero in case of any exception
   */
  public static int setPermissionsLike(String refPathName, String pathName) throws IOException {
    // NT: does nothing.
    // Unix: change the permission of the file to be the
    // permission of the reference file if not null

    int ret = 0;

    if (refPathName != null) {
      int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
      switch (platgrp) {
      case -3: // Windows
        break;
      case -1: // Unix
        // The reference file's mode is read and applied. If the read fails, nothing is applied
        // and 0 is returned.
        try {
          ret = changePermission(pathName, OiipuUnixOps.getPermission(refPathName));
        } catch (OiilNativeException e) {
          e.printStackTrace();
        }
        break;
      }
    }

    return ret;

  }

  /**
   * Change the group of a file/directory on UNIX. This method does nothing on
   * NT
   *
   * @param pathName
   *          the file whose group is to be changed
   * @param group
   *          group name
   * @return zero on platforms other than UNIX
   */
  public static int changeGroup(String pathName, String group) {
    // NT: does nothing.
    // Unix: change the group of a file

    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.chgrp(pathName, group);
      break;
    default:
    }

    return ret;
  }

  /**
   * Change the owner and group of a file/directory on UNIX. This method does
   * nothing on NT
   *
   * @param pathName
   *          the file whose owner is to be changed
   * @param owner
   *          owner name
   * @param group
   *          group name
   * @return zero in case of any exception
   */
  public static int changeOwnerAndGroup(String pathName, String owner, String group) {
    // NT: does nothing.
    // Unix: change the owner and the group of a file to be owner:group

    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      try {
        ret = OiipuUnixOps.changeOwnerAndGroup(pathName, owner, group);
      } catch (OiilNativeException e) {
        e.printStackTrace();
      }
      break;
    default:
    }

    return ret;

  }

  /**
   * Change the access permission of the file on UNIX. This method does nothing
   * on NT
   *
   * @param pathName
   *          the file whose permission is to be changed
   * @param permission
   *          permission value (only lower 9 bits are used); caution, if you
   *          passed in decimal value, you may get invalid error
   * @return zero in case of any exception
   */
  public static int changePermission(String pathName, int permission) {
    // NT: does nothing.
    // Unix: change the permission of the file

    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      try {
        // Only the low nine bits, the rwx bits for owner, group and others, are passed on; setuid,
        // setgid and sticky bits are dropped. For example 0104755 becomes 0755.
        ret = OiipuUnixOps.changePermission(pathName, permission & 0x01ff);
      } catch (OiilNativeException e) {
        e.printStackTrace();
      }
      break;
    default:
    }

    return ret;

  }

  /**
   * Get the permission of the specified file
   *
   * @param pathName
   *          the file whose permission is to be returned
   * @return zero in case of any exception
   */
  public static int getPermission(String pathName) {
    // NT: does nothing.
    // Unix: get permission of the specified file

    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      try {
        ret = OiipuUnixOps.getPermission(pathName);
      } catch (OiilNativeException e) {
        e.printStackTrace();
      }
      break;
    default:
    }

    return ret;

  }

  /**
   * Execute a custom command on UNIX. This method does nothing on NT
   *
   * @param cmd
   *          the command to execute
   * @return zero in case of any exception
   */
  public static int sysFunction(String cmd) {
    // NT: does nothing.
    // Unix: execute the command

    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      try {
        ret = OiipuUnixOps.sysFunction(cmd);
      } catch (OiilNativeException e) {
        e.printStackTrace();
      }
      break;
    default:
    }

    return ret;
  }

  /**
   * Copy the given directory to the given cluster nodes.
   */
  public static void copyDirsToNodes(String[] nodes, String dir) throws ClusterException {
    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    ClusterCmd clusterCmd = new ClusterCmd();

    switch (platgrp) {
    case -3: // Windows
      try {
        clusterCmd.createDirInNodes(nodes, dir);
        clusterCmd.copyDirContentsToNodes(nodes, dir);
      } catch (Exception e) {
        e.printStackTrace();
        String msg = OiixResourceBundle.getString("S_CLUSTER_COPY_ERROR");
        throw new ClusterException(msg, e);
      }
      break;
    case -1: // Unix
      try {
        // On Unix the copy goes through a tar archive staged in the scratch path, which must
        // therefore be set.
        clusterCmd.copyFilesByTar(nodes, dir, getTempLoc());
      } catch (Exception e) {
        e.printStackTrace();
        String msg = OiixResourceBundle.getString("S_CLUSTER_COPY_ERROR");
        throw new ClusterException(msg, e);
      }
      break;
    default:
    }
  }

  public static String getDllVersion(String dllPath) throws OiilNativeException {
    return OiipwWin32NativeCalls.getDllVersion(dllPath);
  }

  public static String getFixedDllVersion(String dllPath) throws OiilNativeException {
    return OiipwWin32NativeCalls.getFixedDllVersion(dllPath);
  }

  public static boolean isFileInUse(String filePath) throws OiilNativeException {
    return OiipwWin32NativeCalls.isFileInUse(filePath);
  }

  public static int createLink(String src, String dest) {
    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.createLinkFunction(src, dest);
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "createLink", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  public static int touchFile(String linkPath) {
    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.touchFileFunction(linkPath);
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "touchFile", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  public static int executeMakeFile(String targetDir, String makeTarget) {
    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.executeMakeFile(targetDir, makeTarget);
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "executeMakeFile", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  public static int deleteLink(String linkPath) {
    int ret = 0;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.deleteLink(linkPath);
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "deleteLink", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  public static boolean linkExists(String linkPath) throws OiipgInvalidLinkException, OiipgLinkAccessException {
    boolean ret = false;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      try {
        ret = OiipuUnixOps.linkExists(linkPath);
      } catch (OiilNativeException ne) {
        String msg = ne.getMessage();
        // An invalid-link error is told apart from every other access failure by its message key.
        if (msg.equals("S_LINK_SYSTEM_EINVAL")) {
          throw new OiipgInvalidLinkException(OiixResourceBundle.getString(msg));
        } else {
          throw new OiipgLinkAccessException(OiixResourceBundle.getString(msg));
        }
      }
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "linkExists", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  public static boolean validLinkExists(String linkPath) {
    boolean ret = false;

    int platgrp = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    switch (platgrp) {
    case -1: // Unix
      ret = OiipuUnixOps.validLinkExists(linkPath);
      break;
    default:
      String exceptionMasg = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", new String[] {
          "validLinkExists", "UNIX" });
      throw new OiipgMethodUnsupportedOnPlatformException(exceptionMasg);
    }

    return ret;

  }

  // debug driver printing the Unix volume space together with the memory
  // usage before and after each round
  public static void main(String[] args) {
    OiipgFileSystem oiipFileSystem = new OiipgFileSystem();
    Runtime rt = Runtime.getRuntime();
    // The round count comes from the first argument, which is required.
    for (int i = 0; i < new Integer(args[0]).intValue(); i++) {
      long mem = rt.freeMemory();
      long total = rt.totalMemory();
      System.err.println(i + ":" + mem + ":" + total + ":" + (total - mem));

      String[] volumeNames = oiipFileSystem.getUnixVolumeNames();
      for (int k = 0; k < volumeNames.length; k++) {
        System.out.println(volumeNames[k] + ":" + oiipFileSystem.getUnixVolumeFreeSpace(volumeNames[k]));
        System.out.println(volumeNames[k] + ":" + oiipFileSystem.getUnixVolumeTotalSpace(volumeNames[k]));
      }
      volumeNames = null;

      mem = rt.freeMemory();
      total = rt.totalMemory();
      System.err.println(i + ":" + mem + ":" + total + ":" + (total - mem));
    }
    System.exit(0);
  }

}
