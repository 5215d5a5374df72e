package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisCompJarInfo;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarModifier;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Records the directories still in use in the target area and, for each stage jar, a
 * directory-to-files listing of its entries. Entries left in a listing after buildInternal are
 * stripped from the jar by removeExtraInstallDefnJars. Removing an entry from a listing therefore
 * keeps it in the jar.
 */
public class OiiiTargetAreaMap
{
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4096;
  private Vector    m_dirNames;
  private HashMap   m_oJarMap; // maps jar names to file listings in that jar
  private String    m_sStageLoc;
  private int       m_nInstallUnits = 0;
  private Locale[]  m_aoLocales;    // List of Languages used by installer

  public OiiiTargetAreaMap()
  {
    init();
  }

  void setStageLoc(String sLoc)
  {
    m_sStageLoc = sLoc;
  }

  private void init()
  {
    if (m_dirNames == null)
    {
      m_dirNames = new Vector();
    }
    else
    {
      m_dirNames.removeAllElements();
    }
    if (m_oJarMap == null)
    {
      m_oJarMap  = new HashMap();
    }
    else
    {
      m_oJarMap.clear();
    }
    // Locales are read again on each init and used to find the per-language help directories.
    m_aoLocales = OiixLanguage.getLanguages();
  }

  private void addDir(String sDirName)
  {
    // Paths are normalized to directory form so the same directory is stored once, with or without
    // a trailing separator. Duplicates are ignored.
    String sName =  OiixPathOps.directorify(sDirName);
    if (OiixVectorOps.vectIndexOf(m_dirNames, sName) == -1)
    {
      m_dirNames.addElement(sName);
    }
  }

  private boolean existsDir(String sDirName)
  {
    // checks if the given directory exists -- does not check jars
    String sName =  OiixPathOps.directorify(sDirName);
    if (OiixVectorOps.vectIndexOf(m_dirNames, sName) != -1)
    {
      return(true);
    }
    else
    {
      return(false);
    }
  }

  private boolean startsWithDir(String sDirName)
  {
    // checks if the given directory 
    // is the path to some directory in the target area
    // does not check jars
    String sName =  OiixPathOps.directorify(sDirName);
    int n = m_dirNames.size();
    for (int i = 0;i < n; i++)
    {
      // sName ends in a separator, so "a/b/" matches "a/b/c/" but not "a/bc/".
      if ( ((String)m_dirNames.elementAt(i)).startsWith(sName) )
      {
        return(true);
      }
    }
    return(false);
  }

   private void removeDirsUsedByComp(
    OiiiStageCompInvEntry compEntry, String jarName)
  {
    HashMap fileListing = (HashMap)m_oJarMap.get(jarName);

    // the packages folder in the stage location is the same as compInstallID
    String packageName = 
      OiixPathOps.directorify(
        OiiiTargetAreaControl.genPackageNameDir(compEntry.getCompInstallID()));

    // Removing a whole directory key keeps every file under that directory in the jar, not just
    // one entry.
    fileListing.remove(packageName);

    OiisCompJarInfo jarInfo  = compEntry.getCompProperties().getCompJarInfo();
  
    // help directory
    String sHelpDir = OiixPathOps.directorify(jarInfo.getHelpDir());
    fileListing.remove(sHelpDir);

    // help directory for all the languages
    for (int i = 0; i < m_aoLocales.length ; ++i)
    { 
      String sLocale = m_aoLocales[i].toString();
      sLocale = OiixPathOps.concatPath(sHelpDir,sLocale);
      sLocale = OiixPathOps.directorify(sLocale);
      fileListing.remove(sLocale);
    }

    // resources directory
    String sResClass = jarInfo.getResourcesClass();
    sResClass = sResClass.replace('.','/');

    // For example "a.b.Res" becomes "a/b/Res" and then "a/b/". A class with no package gives index
    // 0 and an empty prefix.
    String sResDir = sResClass.substring(0, sResClass.lastIndexOf('/')+1);
    fileListing.remove(OiixPathOps.directorify(sResDir));


  }

  private HashMap getJarMap(String sJarName)
  {
    if (m_oJarMap.containsKey(sJarName) == false)
    {
      addJarToMap(sJarName);
    }

    return((HashMap)m_oJarMap.get(sJarName));
  }

  private void addJarToMap(String sJarName)
  {
    HashMap fileListing = new HashMap();;
    {
      ZipFile z = null;
      try
      {
        try
        {
          z = new ZipFile(sJarName);
          for (Enumeration e = z.entries(); e.hasMoreElements();)
          {
            ZipEntry ze = (ZipEntry)e.nextElement();

            // Directory entries are skipped, so listings hold file names only, grouped by their
            // parent directory.
            if (ze.isDirectory() == false)
            {
              String sFileName = ze.getName();
              String sDirName = OiixPathOps.getParentDir(sFileName);
              // Entries at the jar root have no parent and are grouped under "/".
              sDirName =((sDirName == null) ? 
                "/" : OiixPathOps.directorify(sDirName));

              ArrayList files = null;
              if (fileListing.containsKey(sDirName) == false)
              {
                files = new ArrayList();
                fileListing.put(sDirName,files);
              }
              else
              {
                files = (ArrayList)fileListing.get(sDirName);
              }

              files.add(sFileName);
            }
          }
          // The listing is stored only after every entry has been read. On IOException an empty
          // listing is stored instead, so the jar is kept and nothing is stripped from it.
          m_oJarMap.put(sJarName,fileListing);
        }
        finally
        {
          if (z != null)
          {
            z.close();
          }
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
        m_oJarMap.put(sJarName, new HashMap());
      }
    }
  }

  private void removeFilesUsedByComp(
    OiiiStageCompInvEntry compEntry, String jarName)
  {

    HashMap fileListing = (HashMap)m_oJarMap.get(jarName);

    String[] files = new String[2];

    {
      OiisCompJarInfo jarInfo  = compEntry.getCompProperties().getCompJarInfo();
      String sRes = jarInfo.getResourceBundleClass();
      if (sRes == null)
      {
        sRes = "oracle.sysman.oii.oiix.OiixBaseResourceBundle";
      }
      // For example "a.b.Res" becomes "a/b/Res.class", the form of the entry name in the jar.
      sRes = sRes.replace('.','/') + ".class";
      files[0] = sRes; 
    }

    {
      files[1] = "compHlp.class";
    }

    for (int i = 0; i < files.length; i++)
    {
      String sDirFile = files[i];
      String sDirName = OiixPathOps.getParentDir(sDirFile);
      sDirName = ((sDirName == null) ? 
        "/" : OiixPathOps.directorify(sDirName));

      // find the entry for the expected directory
      ArrayList alFiles = (ArrayList)fileListing.get(sDirName);
      if (alFiles != null)
      {
        int nIndex = alFiles.indexOf(files[i]);
        if (nIndex != -1)
        {
          alFiles.remove(nIndex);
        }
        // if we've used up all the files,
        if (alFiles.size() == 0)
        {
          // eliminate the entry for the directory
          fileListing.remove(sDirName);
        }
      }
    }
  }

  public void buildInternal(OiiiAreaInventory oInst, boolean bFresh)
  {
    // Earlier state is cleared so repeated builds do not accumulate directories or jar listings.
    init();

    if (bFresh)
    {
      // Get dirs generated by each component
      int nOh = oInst.getNumOHs();
      m_nInstallUnits = 0;
      for (int i = 0; i < nOh; i ++)
      {
        Vector vCE = oInst.getAllCompsVect(i);
        // This sums the component counts of all homes.
        // It is only set when bFresh is true. removeExtraCompDirs treats zero as no components
        // left.
        int nComps = vCE.size();
        m_nInstallUnits += nComps;
        for (int  j = 0; j < nComps; j ++)
        {
          OiiiCompInvEntry cie = (OiiiCompInvEntry)vCE.elementAt(j);
          addDir(OiixPathOps.getStandardForm(cie.getLocation()));

          if (cie instanceof OiiiStageCompInvEntry)
          {
            OiiiStageCompInvEntry sce = (OiiiStageCompInvEntry)cie;
            if (sce.isMinInstVersionPreX("2.0") == false)
            {

              String sJarName = ((OiiiStageCompInvEntry)cie).getJarName();
              sJarName = OiixPathOps.concatPath(m_sStageLoc,sJarName);
              // Both removal calls below read m_oJarMap directly, so the listing must be loaded
              // here first.
              getJarMap(sJarName);
              removeFilesUsedByComp((OiiiStageCompInvEntry)cie,sJarName); 
              removeDirsUsedByComp((OiiiStageCompInvEntry)cie,sJarName); 
            }
          }
        }
      }
    }

    // Get libs dirs
    String[] libsLoc = OiiiTargetAreaControl.LIBS_LOC;
    // Index i selects both the library vector and the LIBS_LOC prefix used below, so the two must
    // stay in step.
    for (int i = 0; i < 3; i++)
    {
        Vector vLE = oInst.getAllLibsVect(i);
        int nLib = vLE.size();
        for (int j = 0; j < nLib; j ++ )
        {
            OiiiLibInvEntry le = (OiiiLibInvEntry)vLE.elementAt(j);
            String tmpLoc = OiixPathOps.getStandardForm(le.getLocation());
            // drop everything in front of the libs location
            String sLibLoc = tmpLoc.substring(tmpLoc.indexOf(libsLoc[i]));
            addDir(sLibLoc);
        }
    }

  }

  public void removeExtraInstallDefnJars()
  {
    // get all the install*.jar files that are in the staging area
    Vector vInstallInStage = getInstallJarsInStage(m_sStageLoc);
    int nJar = vInstallInStage.size();
    for (int i = 0; i < nJar; i++)
    {
      String sJarName = (String)vInstallInStage.elementAt(i);
      sJarName = OiixPathOps.concatPath(m_sStageLoc,sJarName);

      // Install jars that no component loaded into the map are deleted whole.
      if (m_oJarMap.containsKey(sJarName) == false)
      {
        String sNativeForm = OiixPathOps.getNativeForm(sJarName);
        (new File(sNativeForm)).delete();
      }
    }

    Object[] oNames = m_oJarMap.keySet().toArray();
    for (int i = 0; i < oNames.length; i ++)
    {

      String sJarName = (String)oNames[i];
      // The first loop deletes only jars absent from the map, so this check only skips listed jars
      // that are not on disk.
      File f = new File(sJarName);
      // if this file was deleted earlier
      if (f.exists() == false)
      {
        // nothing to do here
        continue;
      }
 
      // the file exists - we have to extract the catalog 
      //  and strip out any files owned by removed components
      OiixJarModifier jm = null;
      jm = new OiixJarModifier(sJarName);

      try
      {
        // start the jar modifier session
        jm.setState(1);

        HashMap fileListing = (HashMap)m_oJarMap.get(sJarName);
        Object[] oFiles = fileListing.values().toArray();
        for (int j = 0; j < oFiles.length ; ++j)
        {
          ArrayList alDir = (ArrayList)oFiles[j];
          for (int k = 0; k < alDir.size(); k++)
          {
            String sFileName = (String)alDir.get(k);
            try
            {
              // A failure on one entry is logged, and the remaining entries are still removed.
              jm.removeEntry(sFileName);
            }
            catch (OiixJarModifyException ze)
            {
              System.err.println(ze.getMessage());
            }
          }
        }

        // stop the jar modifier session
        jm.setState(2);
      }
      catch (IOException ioe)
      {
        System.err.println(ioe.getMessage());
      }
      catch (OiifbCancelException oce)
      {
        System.err.println(oce.getMessage());
      }
    }

  }

  private Vector getInstallJarsInStage(String sStageDir)
  {
    Vector oInstallJars = new Vector();

    // get stage area and make sure it's a directory
    File stageArea = new File(sStageDir);
    if (stageArea.exists() && stageArea.isDirectory())
    {
      String[] sStageContents = stageArea.list();
      String sPrefix = "install";
      String sSuffix = ".jar";
      for (int i = 0; i < sStageContents.length; ++i)
      {
        if ( (sStageContents[i].startsWith(sPrefix)) &&
          (sStageContents[i].endsWith(sSuffix)) )
        {
          // For example "install12.jar" yields "12" and is kept. "installer.jar" yields "er",
          // fails to parse and is skipped.
          String sNumber = sStageContents[i].substring(
            sPrefix.length(),
            (sStageContents[i].length() -
              sSuffix.length()));

          try
          {
            new Integer(sNumber);
            oInstallJars.addElement(sStageContents[i]);
          }
          catch (NumberFormatException nfe)
          {
            // not a numbered install jar, skip it
          }

        }
      }
    }

    return(oInstallJars);
  }


  public void removeExtraCompDirs(String instHome)
  {
    File instHome1 = new File(OiixPathOps.getNativeForm(instHome));
    String sNativeHome = OiixPathOps.directorify(instHome1.getPath());
    sNativeHome = OiixPathOps.getNativeForm(sNativeHome);
    int prefixLen = sNativeHome.length();

    String[] sTop = new String[] {"Components", "Patches", "PatchSets"};
    for (int i = 0; i < sTop.length; ++i)
    {
      File aFile = new File(instHome1,sTop[i]);
      if (aFile.exists())
      {
        removeUnusedDirsBelow(prefixLen,aFile);
      }
    }

    // if no components left then remove the extra files
    if (m_nInstallUnits == 0)
    {
      new File(OiixPathOps.concatPath(sNativeHome, "disk.label")).delete();
      new File(OiixPathOps.concatPath(sNativeHome, "products.jar")).delete();
    }

  }

  public void removeExtraCompDirsForHome(int nOh)
  {
    // get xml inventory directories
    OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
    Vector vCE = iac.getInstallInventory().getAllCompsVect(nOh);
    Vector vXMLDirs = new Vector(vCE.size());    ;
    for (int j = 0; j < vCE.size(); j++)
    {
        OiiiInstallCompInvEntry ce =
                (OiiiInstallCompInvEntry)vCE.elementAt(j);
        String sXmlInvLoc = ce.getLocationInXMLInventory();
        // make it standard form
        sXmlInvLoc =
          OiixPathOps.getStandardForm(
            OiixPathOps.directorify(sXmlInvLoc));

        vXMLDirs.addElement(sXmlInvLoc);

        // also add any file which could be created with this inventory dir
        // $HOME/inventory/Components21/componentName/"version"/resources
        String sValidFile =
          OiixPathOps.concatPath(sXmlInvLoc,"resources");
        sValidFile = OiixPathOps.getStandardForm(
          OiixPathOps.directorify(sValidFile));
        vXMLDirs.addElement(sValidFile);
    }
    // This replaces the list built by buildInternal. Later existsDir and startsWithDir checks
    // compare against the XML inventory directories only.
    m_dirNames = vXMLDirs;

    // now remove what needs to be removed
    String[] sXmlInsts =
      { "Components21", "Patches21", "PatchSets21" };
    for (int i = 0; i < sXmlInsts.length; ++i)
    {
      String sXmlInv = iac.getInventoryLocForHome(nOh);
      if ((new File(sXmlInv)).exists() == false)
      {
        // The inventory location is the same on every pass, so if it is missing, none of the three
        // trees is examined.
        break;
      }

      // the format for the oldInventory directory components is:
      // $HOME/inventory/Components21/componentName/"version"
      String sNativeInv = OiixPathOps.getNativeForm(
          OiixPathOps.directorify(sXmlInv));
      File oldInv = new File(sNativeInv,sXmlInsts[i]);
      if (oldInv.exists())
      {
        removeUnusedDirsBelow(sNativeInv.length(),oldInv);
      }
    }

  }

  public void removeScriptsDirs(String instHome)
  {
    String sNtvHome = OiixPathOps.getNativeForm(instHome);

    // scripts directory
    File scriptsDir = new File(sNtvHome);
    if (scriptsDir.exists())
    {
      // This deletes the whole tree at instHome itself, not a subdirectory of it.
      OiixFileOps.recdelete(scriptsDir);
    }
  }

  public void removeExtraLibDirs(
                                 String instHome)
  {
    File instHome1 = new File(OiixPathOps.getNativeForm(instHome));
    String sNativeHome = OiixPathOps.directorify(instHome1.getPath());
    sNativeHome = OiixPathOps.getNativeForm(sNativeHome);
    int prefixLen = sNativeHome.length();

    String[] libsLoc = OiiiTargetAreaControl.LIBS_LOC;
    for (int i = 0; i < libsLoc.length; i++)
    {
        File aFile = new File(instHome1, libsLoc[i]);
        if (aFile.exists())
        {
            // remove extra
            removeUnusedDirsBelow(prefixLen, aFile);
        }
    }
  }

  public void removeUnusedDirsBelow(int prefixLen,
                                    File sDirName)
  {
    String[] sFiles = sDirName.list();

    for (int i = 0; i < sFiles.length; i ++)
    {
      File f = new File(sDirName, sFiles[i]);
      if (f.isDirectory())
      {
        // strip the home prefix and change to generic unix form for comparison
        String sName = (f.getPath()).substring(prefixLen);
        sName =  OiixPathOps.getStandardForm(sName);

        // if the directory is not one that is in use
        if (existsDir(sName) == false)
        {
          // The directory is not in use and has no in-use directory beneath it, so the whole tree
          // goes. Otherwise only its unused children are pruned. A directory that is itself in use
          // keeps all its contents.
          if (startsWithDir(sName) == false)
          {
            OiixFileOps.recdelete(f);
          }
          else
          {
            removeUnusedDirsBelow(prefixLen, f);
          }
        }
      }
    }

    // if the directory is empty, remove it
    if (sDirName.list().length == 0)
    {
      sDirName.delete();
    }
  }

}
