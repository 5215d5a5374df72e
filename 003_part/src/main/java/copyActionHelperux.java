/*
 * Gathers the UNIX copy-action inputs from the action's input vector and passes them to the
 * inherited copy routines: copyGroupFromJar or copyExpandedGroup for file groups, and
 * copyFileFromJar or copyFileFromStream for single files. Both install methods take their host
 * list from OiClusterList first and fall back to the "selectedNodes" input. The class also
 * supplies the UNIX versions of the permission, timestamp and DLL-check methods, doing the native
 * work through ssOiFileClassux170. Unlike the Windows helper, it forwards permissions, owner,
 * group and the copyAsText flag to the copy routines.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipFile;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * UNIX specific implementation for the copy actions.
 */
public class copyActionHelperux extends copyActionHelper
{
   /**
    * Reads "JarLoc" for a jar-based copy or "groupRelLoc" for a copy from the expanded staging
    * area, checks the required inputs, then sends the request to the matching copy routine. The
    * literal false passed just before outputElements is the argument the Windows helper fills from
    * its "DllGroup" input.
    */
   public void installCopyGroupAction(Vector inputElements, Vector outputElements, boolean copyFromExpanded) throws OiilActionException
   {
      String jarLoc = null;
      String msg = null;
      boolean compress = false;

      // Retrieve the Install Action Input Elements from the input vector
      if (!copyFromExpanded)
         jarLoc = (String) retItem(inputElements, "JarLoc");
      else
         jarLoc = (String) retItem(inputElements, "groupRelLoc");
      OiicInstallSession installSessionProxy = (OiicInstallSession) 
                                               retItem(inputElements, "installSession");
      OiisCompInstallation aCompInstallation = (OiisCompInstallation) 
                                               retItem(inputElements, "compInstallation");
      Vector inputGPList = (Vector) 
                           retItem(inputElements, "gpEntries");
      String hostList = OiClusterList.getClusterList();
      if ((hostList == null))
         hostList = (String) retItem(inputElements, "selectedNodes");

      if (hostList == null)
         hostList = "";

      String permissions = (String) 
                           retItem(inputElements, "permissions");
      String owner = (String) 
                     retItem(inputElements, "owner");
      String group = (String) 
                     retItem(inputElements, "group");
      // "copyAsText" is optional. If it is absent, compress keeps its default of false.
      Boolean compressTmp = (Boolean) 
                        retItem(inputElements, "copyAsText");
      if (compressTmp != null)
         compress = compressTmp.booleanValue();

      // Check if input elements are valid
      if (((copyFromExpanded) && (installSessionProxy == 
            null)) || (inputGPList == null) || (aCompInstallation == 
            null))
      {
         // "installSession" is required only for an expanded copy. "gpEntries" and
         // "compInstallation" are required in both modes, and a missing one fails the action
         // before any file is touched.
         msg = OiActionFileRes.getString("NullInputException_desc");
         throw new 
               OiilActionException("NullInputException_name", msg, 
                                   1);
      }
      // The cast throws ClassCastException if the installation is not an OiisStagedCompRep. The
      // resulting ID is used only by the expanded-group branch.
      OiiiCompInstallID compInstallID = ((OiisStagedCompRep) aCompInstallation).getCompInstallID();
      OiifrProgressActionListener progressListener = (OiifrProgressActionListener) 
                                                     retItem(inputElements, "ProgressListener");
      if (!copyFromExpanded)
        copyGroupFromJar(aCompInstallation, progressListener, hostList, jarLoc, 
                   inputGPList, permissions, owner, group, compress, false,
                   outputElements);
      else
        copyExpandedGroup(installSessionProxy, aCompInstallation, progressListener, 
           hostList, jarLoc, inputGPList, permissions, owner, group, compress, compInstallID, 
           false, outputElements);
  }

  /**
   * Copies one file. If remote is set, the file is taken from inside the jar named by "JarLoc".
   * Otherwise it is read directly from the "source" path. verifyDest turns on the same-path check.
   */
  public void installCopyFileAction(Vector inputElements, Vector outputElements,
                                    boolean verifyDest, boolean remote) throws OiilActionException {
    String destination = null;
    String jarLoc = "";
    String hostList = OiClusterList.getClusterList();

    if (hostList == null)
      hostList = (String) retItem(inputElements, "selectedNodes");

    // Generate the absolute path of the destination.
    String source = (String) retItem(inputElements, "source");
    // The destination is rewritten with forward slashes. If it ends in '/', the last segment of
    // the source is appended. For example, destination "bin/" with source "lib/a.so" becomes
    // "bin/a.so".
    destination = (String) retItem(inputElements, "destination");
    if (remote) {
      jarLoc = (String) retItem(inputElements, "JarLoc");
    }
    // For Windows, "\"s should be converted to "/"s
    destination = destination.replace('\\', '/');

    // If destination indicates a directory, copy the file into it with
    // the same name the file had in the original directory.
    if (destination.lastIndexOf('/') == destination.length() - 1)
      destination += source.substring(source.lastIndexOf('/') + 1);

    String permissions = (String) retItem(inputElements, "permissions");
    String owner = (String) retItem(inputElements, "owner");
    String group = (String) retItem(inputElements, "group");

    OiifrProgressActionListener progressActionListener = 
      (OiifrProgressActionListener) retItem(inputElements, "ProgressListener");

    // source1 uses native separators. It serves as the jar entry name when remote, the path
    // compared against the destination, and the %1% text in error messages.
    String source1 = source.replace('/', File.separatorChar);
    // The destination is converted to native separators only on this path. In the other cases it
    // keeps its forward slashes.
    if (verifyDest && !remote) {
      destination = destination.replace('/', File.separatorChar);
      // The check is plain string equality, so only identically spelled paths are rejected as
      // copying a file onto itself.
      if (source1.equals(destination)) {
        String msg;
        String[] subStrTokens = new String[1];
        String[] replStrTokens = new String[1];
        subStrTokens[0] = new String("%1%");
        replStrTokens[0] = new String(source1);
        msg = OiixInstantiateString.processString(OiActionFileRes.getString("InvalidDestinationException_desc"), subStrTokens, replStrTokens);
        throw new OiilActionException("InvalidDestinationException", msg, 2);
      }
    }
    try {
      String sourceFile = source1;
      // In remote mode the file that gets opened is the jar itself, and source1 then names the
      // entry inside it.
      if (remote) {
        sourceFile = jarLoc;
      }

      // If the source is in HTTP, we need to get a local copy.
      if (OiixPathOps.isHttpLocation(sourceFile))
        sourceFile = getLocalCopy(sourceFile);

      // If the source is an HTTP location, it has already been replaced by a local copy, so both
      // ZipFile and FileInputStream always open a local path.
      if (remote) {
        ZipFile zipfile = new ZipFile(sourceFile);
        copyFileFromJar(zipfile, hostList, source1, 
                        outputElements, destination, 
                        permissions, 
                        owner, group, false, progressActionListener, 
                        verifyDest);
      } else {
        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        copyFileFromStream(fileInputStream, hostList, sourceFile, outputElements, 
                           destination, permissions, 
                           owner, group, -1, false, progressActionListener, verifyDest);
      }
    } catch (IOException ex) {
      // An IOException from fetching, opening or copying is reported as a single
      // OiilActionException. Its message fills %1% with the source and %2% with the destination.
      ex.printStackTrace();
      String msg;
      String[] subStrTokens = new String[2];
      String[] replStrTokens = new String[2];
      subStrTokens[0] = new String("%1%");
      replStrTokens[0] = new String(source1);
      subStrTokens[1] = new String("%2%");
      replStrTokens[1] = new String(destination);
      msg = OiixInstantiateString.processString(OiActionFileRes.getString("IOException_desc"), subStrTokens, replStrTokens);
      throw new OiilActionException("IOException", msg, 2);
    }
  }

  /**
   * No version check is made on UNIX: every file is approved for copying. The Windows helper
   * instead compares the DLL versions before deciding.
   */
  protected boolean performDllChecks(OiiiCompInstallID compInstallID, OiiiSourceAccess aSourceAccess, 
                                     String jarLoc, String entryName, String[] destinationFileAbs,
                                     String hostList, boolean copyFromExpanded) throws OiilActionException, IOException {
    return true;
  }

  /**
   * Permissions are changed first, and a nonzero native return counts as failure. Ownership is
   * changed only after the mode change succeeds. When both owner and group are given, one
   * changeOwnerAndGroup call handles both. When only one is given, the matching single call is
   * made. When neither is given, only the mode changes.
   */
  protected void setPermissions(String fileName, String permissions, String owner, String group) throws OiilActionException  {
    String msg;

    ssOiFileClassux170 filePermissionUX = new ssOiFileClassux170();
    if (filePermissionUX.changePermissions(fileName, permissions) != 0) {
      String[] subStrTokens = new String[1];
      String[] replStrTokens = new String[1];
      subStrTokens[0] = new String("%1%");
      replStrTokens[0] = new String(fileName);
      msg = OiixInstantiateString.processString(OiActionFileRes.getString("SetFilePermissionException_desc"),
                                                subStrTokens, replStrTokens);
      throw new OiilActionException("SetFilePermissionException", msg, 2);
    } else if ((owner != null) && (group != null)) {
      if (filePermissionUX.changeOwnerAndGroup(fileName, owner, group) != 0) {
        String[] subStrTokens = new String[3];
        String[] replStrTokens = new String[3];
        subStrTokens[0] = new String("%fileName%");
        replStrTokens[0] = new String(fileName);
        subStrTokens[1] = new String("%owner%");
        replStrTokens[1] = new String(owner);
        subStrTokens[2] = new String("%group%");
        replStrTokens[2] = new String(group);
        msg = OiixInstantiateString.processString(
                        OiActionFileRes.getString("ChangeOwnerGroupException_desc"),
                        subStrTokens, replStrTokens);
        throw new OiilActionException("ChangeOwnerGroupException", msg, 2);
      }
    } else if (owner != null) {
      if (filePermissionUX.changeOwner(fileName, owner) != 0) {
        String[] subStrTokens = new String[2];
        String[] replStrTokens = new String[2];
        subStrTokens[0] = new String("%fileName%");
        replStrTokens[0] = new String(fileName);
        subStrTokens[1] = new String("%owner%");
        replStrTokens[1] = new String(owner);
        msg = OiixInstantiateString.processString(
                        OiActionFileRes.getString("ChangeOwnerException_desc"),
                        subStrTokens, replStrTokens);
        throw new OiilActionException("ChangeOwnerException", msg, 2);
      }
    } else if (group != null) {
      if (filePermissionUX.changeGroup(fileName, group) != 0) {
        String[] subStrTokens = new String[2];
        String[] replStrTokens = new String[2];
        subStrTokens[0] = new String("%fileName%");
        replStrTokens[0] = new String(fileName);
        subStrTokens[1] = new String("%group%");
        replStrTokens[1] = new String(group);
        msg = OiixInstantiateString.processString(
                        OiActionFileRes.getString("ChangeGroupException_desc"),
                        subStrTokens, replStrTokens);
        throw new OiilActionException("ChangeGroupException", msg, 2);
      }
    }
  }

  /**
   * A timeStamp of -1 means "now", in milliseconds from new Date().getTime(). Any
   * OiilNativeException from setting the time is swallowed, so a timestamp failure never fails the
   * copy.
   */
  protected void setTimeStamp(String destinationFile, long timeStamp) {
    try {
      if (timeStamp == -1) {
        Date date = new Date();
        timeStamp = date.getTime();
      }
      new ssOiFileClassux170().setFileTime(destinationFile, timeStamp);
    } catch (OiilNativeException e) { }
  }

}
