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
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Windows specific implementation for the copy actions
 *
**/
public class copyActionHelperw32 extends copyActionHelper 
{

   /**
    *  Helping constants
    */
   private final static int EQUALS = 0;
   /**
    * Results of compareVersion, read as "the existing version compared to the new one".
    */
   private final static int GREATER_THAN = 1;
   private final static int LESS_THAN = 2;
   /**
    * These copy-policy flags persist on the instance; installCopyGroupAction resets them only for
    * inputs that are present.
    */
   private boolean           m_bAlwaysCopy = false;
   private boolean           m_bUpgrade = false;
   private boolean           m_bDowngrade = false ;

   /**
    * Copies a file group, either from a jar or from the expanded staging area.
    *
    * @param inputElements  All the inputs to the Install Action
    * @param outputElements All the out inputs of the earlier actions
    * @exception OiilActionException If the Action fails.
   **/
   public void installCopyGroupAction(Vector inputElements, Vector outputElements, 
                                      boolean copyFromExpanded) throws OiilActionException 
   {
      String jarLoc = null;
      boolean dllGroup = false;

      // Optional Win32 inputs; a missing one stops reading the rest
      try 
      {
         m_bAlwaysCopy = ((Boolean)retItem(inputElements, "AlwaysCopy")).booleanValue();
         m_bUpgrade = ((Boolean)retItem(inputElements, "UpgradeCopy")).booleanValue();
         m_bDowngrade = ((Boolean)retItem(inputElements, "DowngradeCopy")).booleanValue();
         dllGroup = ((Boolean)retItem(inputElements, "DllGroup")).booleanValue();
     }
      catch (Exception e) 
      { 
      }

      String hostList = OiClusterList.getClusterList();
      if ((hostList == null)) // nonClustercase
         hostList = (String) retItem(inputElements, "selectedNodes");
      if (hostList == null)
         hostList = "";
      // Retrieve the Install Action Input Elements from the input vector
      if (!copyFromExpanded)
         jarLoc = (String) retItem(inputElements, "JarLoc");
      else
         jarLoc = (String) retItem(inputElements, "groupRelLoc");

      OiisCompInstallation aCompInstallation = 
         (OiisCompInstallation)(OiilActionInputElement.getNamedParam(inputElements, 
                                                                     "compInstallation"));
      Vector inputGPList = 
         (Vector)(OiilActionInputElement.getNamedParam(inputElements, 
                                                       "gpEntries"));
      OiicInstallSession installSessionProxy = 
         (OiicInstallSession)(OiilActionInputElement.getNamedParam(inputElements, 
                                                                   "installSession"));
       
      // Check if input elements are valid
      if ((jarLoc=="") || (jarLoc == null) || (inputGPList == null) || (aCompInstallation == null) 
          || ((copyFromExpanded) && (installSessionProxy == null))) 
      {
       
         String msg = OiActionFileRes.getString("NullInputException_desc");
         throw new OiilActionException("NullInputException_name",
                                       msg,
                                       1);
      }
      OiiiCompInstallID compInstallID = ((OiisStagedCompRep) aCompInstallation).getCompInstallID();

      OiifrProgressActionListener progressListener = (OiifrProgressActionListener) retItem(inputElements, "ProgressListener");
      // On Windows, permissions, owner and group are never passed on, and text copying is always
      // off.
      if (!copyFromExpanded)
        copyGroupFromJar(aCompInstallation, progressListener, hostList, jarLoc, 
                   inputGPList, null, null, null, false, dllGroup, outputElements);
      else
        copyExpandedGroup(installSessionProxy, aCompInstallation, progressListener, 
           hostList, jarLoc, inputGPList, null, null, null, false, compInstallID, 
           dllGroup, outputElements);
   }

   /**
    * installAction for the action
    *
    * @param inputElements All the input Elements required for successful
    *                      execution of this action
    * @param outputElements   All the out inputs of the earlier actions 
    * @exception OiilActionException If the Action fails.
   **/
   public void installCopyFileAction(Vector inputElements, Vector outputElements, 
                                     boolean verifyDest, boolean remote) 
   throws OiilActionException 
   {
     String destinationFileAbs = null;
     String jarLoc = "";
      String hostList = OiClusterList.getClusterList();

      if (hostList == null)
         hostList = (String) retItem(inputElements, "selectedNodes");

      // Generate the absolute path of the destination.
      String relSource = (String) retItem(inputElements, "source");
      String relDestination = (String) retItem(inputElements, "destination");
      // For a remote copy the file opened is the jar at JarLoc, and source becomes the entry name
      // inside it.
      if (remote)
         jarLoc = (String) retItem(inputElements, "JarLoc");

       // For Windows, "\"s should be converted to "/"s
       destinationFileAbs = relDestination.replace('\\', '/');

 
 
      // If destinationFileAbs indicates a directory, copy the file into it with
      // the same name the file had in the original directory.
      if (destinationFileAbs.lastIndexOf('/') == (destinationFileAbs.length() - 1))
         destinationFileAbs += relSource.substring(relSource.lastIndexOf('/') + 1);

      OiifrProgressActionListener progressActionListener = (OiifrProgressActionListener) retItem(inputElements, "ProgressListener");

      String source = relSource.replace('/', File.separatorChar);
      destinationFileAbs = destinationFileAbs.replace('/', File.separatorChar);
      // Both paths are in native separator form at this point, so the comparison is textual and
      // case-sensitive.
      if (verifyDest && !remote && 
          source.equals(destinationFileAbs)) 
      {
         String msg;
         String[] subStrTokens = new String[1];
         String[] replStrTokens = new String[1];
         subStrTokens[0] = new String("%1%");
         replStrTokens[0] = new String(source);
         msg = OiixInstantiateString.processString(OiActionFileRes.getString("InvalidDestinationException_desc"), subStrTokens, replStrTokens);

         throw new OiilActionException( "InvalidDestinationException",
                                        msg,
                                        2 );
         }

      try {
        String sourceFile = source;
        if (remote)
           sourceFile = jarLoc; 

        // If source is in HTTP, we need to get local copy 
        if (OiixPathOps.isHttpLocation(sourceFile))
          sourceFile = getLocalCopy(sourceFile); 

        if (remote) 
        {
           // Remote File to be copied from the JAR file
           ZipFile zipfile = new ZipFile(sourceFile);
           copyFileFromJar(zipfile, hostList, source, outputElements, 
                 destinationFileAbs, null, null, null, false, 
                 progressActionListener, verifyDest);

        } 
        else 
        {

           FileInputStream fileInputStream = 
              new FileInputStream(sourceFile);
           copyFileFromStream(fileInputStream, hostList, 
                 sourceFile, outputElements, 
                 destinationFileAbs, null, null, null, 
                 -1, false , progressActionListener, verifyDest);
         }
       } 
       catch (IOException ex) 
       {
         ex.printStackTrace();

         String msg;
         String[] subStrTokens = new String[2];
         String[] replStrTokens = new String[2];
         subStrTokens[0] = new String("%1%");
         replStrTokens[0] = new String(source);
         subStrTokens[1] = new String("%2%");
         replStrTokens[1] = new String(destinationFileAbs);
         msg = OiixInstantiateString.processString(OiActionFileRes.getString("IOException_desc"), subStrTokens, replStrTokens);

         throw new OiilActionException( "IOException",
                                        msg,
                                        2 );
       }
    }

   /**
    * Setter methods for the variables m_bAlwaysCopy, m_bDowngrade
    * and m_bUpgrade required for copy group action
   **/
   public void setAlwaysCopy(boolean b)    { m_bAlwaysCopy = b; }
   public void setUpgrade(boolean b)       { m_bUpgrade = b; }
   public void setDowngrade(boolean b)     { m_bDowngrade = b; }

  /**
   * Windows has no file permissions or ownership to apply, so this method does nothing.
   */
  protected void setPermissions(String destinationFile, String permissions, 
                                String owner, String group) 
  throws OiilActionException {
  }
 
  /**
   * A timestamp of -1 means "now". A native failure is printed and then ignored.
   */
  protected void setTimeStamp(String destinationFile, long timeStamp) {
    try {
      if (timeStamp == -1) {
        Date date = new Date();
        timeStamp = date.getTime();
      }
      new ssOiFileQClassw32170().setFileTime(destinationFile, timeStamp);
    } catch (OiilNativeException e) {
      e.printStackTrace();
    }
  }
 
  // Helper function to compare version
  private int compareVersion(String currentVersion, String newVersion) 
  {
     OiiiVersion oiiVersion1 = new OiiiVersion(currentVersion);
     OiiiVersion oiiVersion2 = new OiiiVersion(newVersion);
     if (oiiVersion1.equals(oiiVersion2))
        return EQUALS;
     else if (oiiVersion1.laterFileVersionThan(oiiVersion2))
        return GREATER_THAN;
     return LESS_THAN;
   }

   /**
    * Decides whether an existing destination may be overwritten, based on the DLL versions and the
    * copy flags. It may rename or requeue the destination, and it can replace
    * destinationFileAbs[0] with a temporary name.
    */
   protected boolean performDllChecks(OiiiCompInstallID compInstallId, OiiiSourceAccess aSourceAccess,
                                      String jarLoc, String entryName, String[] destinationFileAbs,
                                      String hostList, boolean copyFromExpanded) throws OiilActionException, IOException {
     String retVal = "0"; // Stays "0" when m_bAlwaysCopy is set
     boolean retTmpVal = false;
     String destinationFileTmp = destinationFileAbs[0];

     // No Dll checks to be performed if files does not exist
     File tmp = new File(destinationFileTmp);
     // A destination that does not yet exist is always copied.
     if (tmp.exists() == false)
         return true;

     ssdllChecksw32 dllCheck = new ssdllChecksw32();
     // Get the dll version of the file existing at the destination.
     if (m_bAlwaysCopy == false)
        retVal = dllCheck.getDllVersion(destinationFileTmp);
     // For copGroup and CopyFileFromJar we are to do this differently.
     // For CopyExpandedGroup we have to know the srcAccess & 
     // OiiiCompInstallId for getting info
     String temp;
     if (copyFromExpanded) {
        String srcToken = OiixPathOps.concatPath(OiixPathOps.concatPath(OiixPathOps.concatPath(aSourceAccess.getSourceRoot(),
                                         OiixPathOps.concatPath(aSourceAccess.getStageInventory().getStageCompInvEntry(compInstallId).
                                         getGroupFilesLoc(), "Expanded")), jarLoc), entryName);
        temp = dllCheck.getDllVersion(srcToken);
     }
     else { 
        // A jar entry is extracted to the scratch path only to read its version, and the extracted
        // file is deleted right after.
        temp = System.getProperties().getProperty("oracle.installer.scratchPath");
     
        OiixJarClassLoader loader = OiixJarClassLoader.createLoader(jarLoc);
        String srcFile = temp.replace('\\','/');
        srcFile += "/" + entryName;

        // Extract the entry to the scratch path to read its version
        loader.extractFile(entryName, srcFile);

        temp = dllCheck.getDllVersion(srcFile);

        tmp = new File(srcFile);
        tmp.delete();
     }
      // With AlwaysCopy the versions are not compared. retVal stays "0" in that case.
      if (m_bAlwaysCopy == true)
         retTmpVal = true;
      else
      {
      // Compare copyversion with the oldversion and take decisions
      switch(compareVersion(retVal,temp)) 
      {
         // An equal version is never recopied. A newer existing file is replaced only when
         // DowngradeCopy is set, and an older one only when UpgradeCopy is set.
         case EQUALS:
            retTmpVal = false; //ver1 = ver2
            break;
         case GREATER_THAN:
            retTmpVal = false;
            if (m_bDowngrade == true)
               retTmpVal = true;
            break;
         case LESS_THAN:
            retTmpVal = false;
            if (m_bUpgrade == true)
               retTmpVal = true;
            break;
         default:
            break;
      }
      }
 
      boolean rebootReqd = false;
      String tempFileName = "";
      // Check if file is in use only if copy is allowed
      if (retTmpVal == true)
         rebootReqd = dllCheck.isFileInUse(destinationFileTmp);
      int currentPlatform = OiixPlatform.getCurrentPlatform();

      // Only on these platform codes is the file test-renamed and, when locked, replaced through
      // an init-file entry that points at a temporary name.
      if ((currentPlatform == OiixPlatform.WINDOWS_95) || 
          (currentPlatform == OiixPlatform.WINDOWS_98))
      {
        tempFileName = getTempFileName(entryName, destinationFileTmp); 

        // The destination is checked by renaming it and back again; if that fails, the file is
        // treated as in use.
        if ((retTmpVal == true) && (canRenameFile(destinationFileTmp, new File(tempFileName)) == false))
          rebootReqd = true;
      }

      // If rebootReruired is true, rename the file or write into the 
      // init file and call for Reboot
      if (rebootReqd == true) 
      {
        if ((currentPlatform == OiixPlatform.WINDOWS_95) || 
            (currentPlatform == OiixPlatform.WINDOWS_98)) 
        { 
          ssOiFileQClassw32170 fileQ = new ssOiFileQClassw32170();
          fileQ.setWinInitINIFileEntry(destinationFileTmp, tempFileName);
          destinationFileAbs[0] = tempFileName;
        } 
        else 
         {  //Rename the file to a free *.old name
           tmp = new File(destinationFileTmp);
           int i = 0;
           String extn = ".old";
           tempFileName = destinationFileTmp+extn;
           File tmpFile = new File(tempFileName);
           // Picks the first free name from ".old", ".old1", ".old2" and so on, so that earlier
           // backups are never overwritten.
           while (tmpFile.exists() == true) 
           {
               extn = ".old" + (++i);
               tempFileName = destinationFileTmp + extn;
               tmpFile = new File(tempFileName);
           }
           tmp.renameTo(tmpFile);
        }
      }
      // WE should log the existing filename to enable removeclusterfile
      if ((retTmpVal == true) && (!"".equals(hostList)))
      {
      tempFileName = destinationFileTmp + ".old";
      clusterRegister.writeClusterLog("removeFile|" + tempFileName);
      clusterRegister.writeClusterLog("moveFile|" + destinationFileTmp + "|" +
                                      tempFileName);
    }
    return retTmpVal;
  }

  // This will return temp fileName with given path
  private String getTempFileName(String fileName, String destination) {
     // This will return a unique filename in the destination's directory
     String tempFileName = "";
     char pathSeparater = File.separatorChar;
     String newFileName = 
        fileName.substring(fileName.lastIndexOf(pathSeparater) + 1);

     // When the destination has no separator, the whole destination string is used as the
     // directory.
     int lastIndex = destination.lastIndexOf(pathSeparater);
     String newDestDir;
     if (lastIndex != -1)
       newDestDir = destination.substring(0, lastIndex + 1);
     else
       newDestDir = destination;
     tempFileName = 
       new ssOiFileQClassw32170().getTempName(newFileName, newDestDir);
     // Only the name is wanted, so any file created by getTempName is removed.
     new File(tempFileName).delete();

     return tempFileName;
  }

  /**
   * Returns whether the file can be renamed, then renames it back so that the file on disk is left
   * in place.
   */
  private boolean canRenameFile(String fileName, File destFile) 
  {
     File file = new File (fileName);
     boolean rc = file.renameTo(destFile);
     if (rc == true) 
     {
        destFile.renameTo(file);
     }
     return rc;
  }
}
