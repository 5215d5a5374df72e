package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolConfigLogManipulator;
import oracle.sysman.oii.oiio.oiiol.OiiolInstallLog;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLInstallLog;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixFileChangeMonitor;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceVariants;
import oracle.sysman.oii.oiix.OiixSet;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class controls the Installer's Inventory on the File System. It contains the core functionality of converting  the Java objects from and to
 * the
 * files in the filesystem.
 */

public class OiiiInstallAreaControl extends OiiiTargetAreaControl
{
  public static final String PLATFORM_FILE_NAME = "install.platform";

  public static final String SECTION_NAME = "Platform";

  public static final String VARIABLE_NAME = "ID";

  public static final int INV_FILE_SIZE = 100*1024;

  public static final int INV_PLATFORM_FILE_SIZE = 1*1024;

  protected static OiiiTargetAreaControl s_invAreaControl = null;

  /**
   * constructor- access restricted to allow only this class to construct the object
   */
  private OiiiInstallAreaControl(String rootArea) throws IOException
  {
    super(rootArea);

    // The monitor thread is shared by every instance and started only once. It is a daemon so it
    // never keeps the JVM alive.
    if (s_fileChangeMonitor == null)
    {
      s_fileChangeMonitor = new OiixFileChangeMonitor();
      s_fileMonitorThread = new Thread(s_fileChangeMonitor, "File-Change-Monitor");
      s_fileMonitorThread.setDaemon(true);
      s_fileMonitorThread.start();
    }

    // A new control starts with no tracked files, so changes seen by an earlier control are not
    // reported against this one.
    s_fileChangeMonitor.unregisterAllFiles();
  }

  public void loadInstallInventory() throws IOException
  {
    OiiiAreaInventory invModel = this.initInstallInv();
    if (invModel != null)
    {
      invModel.setAreaControl(this);
      setAreaInventory(invModel);

      //SYNCHRONIZATION LOGIC
      if (xmlInventoryExists() && !isReadOnlySession())
      {
        //synchronize the inventory- i.e., if we find either the homes list or the comps
        //  list to be out of date with the inventory.xml, update the necessary files.
        try
        {
          synchInstallInventory();
        }
        catch (IOException e) //can ignore the IOExceptions- just can't do the comps synch
        {
          e.printStackTrace();
        }
        catch (OiifbCancelException ee)
        {
          //can be thrown by synchInstallInventory
        }
      } //synch logic
    }

  } //loadInstallInventory()

  public Object loadObject(String fileName)
  {
    fileName = fileName + OiiiInstallAreaControl.FILE_EXTENSION;

    //Get the fileName with the extended path
    //
    String fileNameWithExtPath = genFileInvLoc(fileName);

    FileInputStream inStream;
    ObjectInputStream ois;
    Object o = null;

    try
    {
      inStream = new FileInputStream(fileNameWithExtPath);
      ois = new OiiiObjectInputStream(inStream);
      o = ois.readObject();
      inStream.close();

    }
    catch (Exception ioexp)
    {
      Object[] noticeParams = new Object[1];
      noticeParams[0] = fileNameWithExtPath;
      String msg = MessageFormat.format(OiixResourceBundle.getString("S_LOG_INV_READ_ERROR"), noticeParams);
      OiiolTextLogger.appendText(msg, 0);
      o = null;
    }
    return o;

  } // loadObject(String objectName)

  //we'll be loading the lists anew for all the Oracle Homes
  private OiiiInstallInventory loadPartialInstallInv() throws IOException
  {
    OiiiInstallInventory invModel = new OiiiInstallInventory(this); //pass in a reference to this control.
    setAreaInventory(invModel);
    invModel.readHomes();
    invModel.initPartialLoad(invModel.getHomes().size());

    return invModel;
  }
  
  private boolean shouldPartialLoad() {
    // assuming we do partial
    return true;
  }

  /**
   * Initializes the inventory. Reads the data from the .ser files and creates the OiiiInstallInventory object
   */
  private OiiiInstallInventory initInstallInv() throws IOException
  {
    // Read the platform file "install.platform" to ensure that the
    // inventory platform is same as the native platform
    // If not then do not open the inventory.

    if (!readPlatformFile(getAreaRoot()))
    {
      // A platform mismatch leaves the inventory unset. loadInstallInventory then skips both
      // setAreaInventory and synchronization.
      return null;
    }

    OiiiInstallInventory invModel = null;

    // shouldPartialLoad always returns true, so the full-deserialization branch below never runs
    // as the code stands.
    if (shouldPartialLoad())
    {
      // m_bPartialLoad later makes saveInstallInventory rebuild the rep from the per-home .ser
      // files through getVerIndInv, instead of re-reading install.inventory.
      m_bPartialLoad = true;
      invModel = loadPartialInstallInv();
      return invModel;
    }
    else
    {
      //Get the file name with the extended path
      String invFileName = genFileSysLoc(OiiiInstallAreaControl.INSTALL_INV_FILENAME);

      //create temp vector with loaded values
      FileInputStream fileIn;
      ObjectInputStream s;
      Object result;

      try
      {
        fileIn = new FileInputStream(invFileName);
        s = new OiiiObjectInputStream(fileIn);

        result = s.readObject();

        if (result instanceof OiivVerIndObjectRep)
        { //check for OiiiInstallInvHome object
          OiivVerIndObjectRep ivoRep = (OiivVerIndObjectRep)result;
          invModel = (OiiiInstallInventory)ivoRep.getVerDepVersion();
          OiixDebug.printTime("OiiiInstallAreaControl", "After conversion  ");
        }
        else if (result instanceof OiiiInstallInventory)
        {
          invModel = (OiiiInstallInventory)result;
        }
        else
        {
          throw new IOException(OiixResourceBundle.getString("S_UNKNOWN_CLASS"));
        }

        s.close();
        fileIn.close();

        Vector homes = invModel.getHomes();
        int numHomes = homes.size();
        // There is one extra slot because index 0 is the install area itself, which has no entry
        // in the homes vector. For example, homes with indices 3 and 5 give {0, 3, 5}.
        int[] homeIndices = new int[numHomes + 1];
        //the install area always has index 0, so enumerate it first
        homeIndices[0] = 0;
        for (int i = 0; i < numHomes; i++)
        {
          OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)homes.elementAt(i);
          homeIndices[i + 1] = home.getIndex();
        }

        OiiiInstallCompInvEntry compEntry = null;
        Enumeration comps = null;

        /* SET AREA CONTROL OBJECT */
        for (int i = 0; i <= numHomes; i++)
        {
          comps = invModel.getAllComps(homeIndices[i]);
          while (comps.hasMoreElements())
          {
            compEntry = (OiiiInstallCompInvEntry)comps.nextElement();
            compEntry.setAreaControl(this);
          }
        }
      }
      catch (Exception ioexp)
      {
        if (!(ioexp instanceof FileNotFoundException))
        {
          ioexp.printStackTrace();
        }
        // On any failure, including a missing file, an empty inventory is used instead of failing
        // the load. Only unexpected errors are printed.
        invModel = new OiiiInstallInventory();
      }

      return invModel;
    }

  } //initInstallInv()

  private void initFileMapInventory()
  {
    //initialize the file-map inventory
    OiiiInstallInventory invModel = (OiiiInstallInventory)getInstallInventory();
    if (invModel != null)
    {
      m_fileMapInv = new OiiiFileMapInventory(invModel.getHomes(), this.getAreaRoot());
    }
  }

  public OiiiFileMapInventory getFileMapInventory()
  {
    return m_fileMapInv;
  }

  public OiivVerIndObjectRep getVerIndInv()
  {
    OiivVerIndObjectRep returnRep = new OiivVerIndObjectRep();
    OiiiInstallInventory invModel = (OiiiInstallInventory)this.getInstallInventory();
    returnRep.setClassName(invModel.getClass().getName());
    OiivVerIndObjectRep ohomesRep = (OiivVerIndObjectRep)loadObject(OHOME_FILENAME);
    Vector oracleHomes = new Vector();
    if (ohomesRep != null)
    {
      oracleHomes = (Vector)ohomesRep.getObjectForName("oracleHomes");
    }

    Vector compOHsList = new Vector();
    // Home indices are assumed to run from 1 to the number of homes, plus slot 0 for the install
    // area. So 2 homes give slots 0, 1 and 2, and a home with a larger index would be missed.
    int numElems = oracleHomes.size() + 1;
    compOHsList.setSize(numElems);
    OiivVerIndObjectRep compRep = null;
    OiivVerIndObjectRep patchRep = null;
    OiiiCompInstallID compID = null;

    Vector homes = ((OiiiInstallInventory)getInstallInventory()).getHomes();
    int vectIndex = -1;
    int numComps = 0;
    for (int i = 0; i < numElems; i++)
    {
      //check the index- 0 index always corresponds to the install area;
      //  component list for install area should always be loaded
      if (i != 0)
      {
        // Looks up a home by its integer index. This relies on vectIndexOf matching an
        // OiiiOracleHomeInfo against an Integer.
        vectIndex = OiixVectorOps.vectIndexOf(homes, new Integer(i));
        //get the OiiiOracleHomeInfo corresponding to this index
        OiiiOracleHomeInfo oracleHome = null;
        if (vectIndex != -1)
        {
          oracleHome = (OiiiOracleHomeInfo)homes.elementAt(vectIndex);
        }

        //if OiiiOracleHomeInfo exists and there is no denoted need to rewrite the corresponding comp list
        //  then the list does not need to be updated, so it can continue.
        //
        //  The need to rewrite the comp list is denoted either by a null OiiiOracleHomeInfo
        //  or by a dirty status.
        if ((oracleHome != null) && (!oracleHome.isDirty()))
        {
          continue;
        }
      }

      Vector compsInfo = null;

      //load the comp information and the patch information
      compRep = (OiivVerIndObjectRep)loadObject(COMPS_LIST_FILENAME + i);
      compsInfo = new Vector();
      if (compRep != null)
      {
        compsInfo = (Vector)compRep.getObjectForName("compsInfo");
      }
      patchRep = (OiivVerIndObjectRep)loadObject(PATCHES_LIST_FILENAME + i);
      Vector patchesInfo = new Vector();
      if (patchRep != null)
      {
        // Patch lists are stored under the same "compsInfo" name as component lists.
        patchesInfo = (Vector)patchRep.getObjectForName("compsInfo");
      }

      Vector compsInfoForCompare = OiivVerIndObjectRep.getVerDepFormOfVect(compsInfo);
      Vector patchesInfoForCompare = OiivVerIndObjectRep.getVerDepFormOfVect(patchesInfo);
      //compare the information in the comps information and the patch information;
      //  patches and patch sets found in the patch list replace their entries in the comp list
      numComps = compsInfoForCompare.size();
      for (int compCounter = 0; compCounter < numComps; compCounter++)
      {
        OiiiCompInvEntry compInvEntry = (OiiiCompInvEntry)compsInfoForCompare.elementAt(compCounter);
        compID = compInvEntry.getCompInstallID();
        // Only component types 2 and 4 (patches and patch sets, per getXMLCollectionDir) are
        // replaced by their entries from the patch list.
        if ((compID.getCompType() == 2) || (compID.getCompType() == 4))
        {
          // The lookup runs on the version-dependent copies, but the replacement is written into
          // compsInfo. Both vectors therefore have to keep the same order and size.
          vectIndex = OiixVectorOps.vectIndexOf(patchesInfoForCompare, compID);
          if (vectIndex != -1)
          {
            //then need to change the refer info
            compsInfo.setElementAt(patchesInfo.elementAt(vectIndex), compCounter);
          }
        }
      }

      compOHsList.setElementAt(compsInfo, i);
    }
    returnRep.addNVPair("compOHsList", compOHsList);
    returnRep.addNVPair("libsInfo",
      (Vector[])loadObject(LIBS_FILENAME));
    returnRep.addNVPair("oracleHomes", oracleHomes);

    return returnRep;
  }

  public ResourceBundle getResourceBundle(OiiiCompInvEntry compEntry)
  {
    //if it's an installation product, then check to see whether there's a directory within
    //  the installation directory
    if (!(compEntry instanceof OiiiInstallCompInvEntry))
    {
      return null;
    }

    OiiiInstallCompInvEntry instCompEntry = (OiiiInstallCompInvEntry)compEntry;

    //precompute the location of the resources directory in the XML, if possible
    String xmlResourcesDir = null; // = null if the comp has not yet been installed, so not stored in xml
    String compXMLInvLoc = instCompEntry.getLocationInXMLInventory();
    if (compXMLInvLoc != null)
    {
      xmlResourcesDir = OiixPathOps.concatPath(getInventoryLocForHome(instCompEntry.getOHIndex()), compXMLInvLoc);
      xmlResourcesDir = OiixPathOps.concatPath(xmlResourcesDir, OiiiInstallAreaControl.RESOURCES_DIR);
      // The subdirectory here is "compID", while the log path below uses "resources/CompID". The
      // two spellings differ, which matters on case-sensitive file systems.
      xmlResourcesDir = OiixPathOps.concatPath(xmlResourcesDir, "compID");
    }

    //log resources directory
    String logResourcesDir = genLogLoc(OiixPathOps.concatPath(instCompEntry.getLocation(),
      "resources/CompID"));

    boolean resourceFound = false; //flag to denote that the needed resource has been found
    String resourceFile = null;
    PropertyResourceBundle propBundle = null;
    boolean useXMLDir, useLogDir; //local variables for convenience
    FileInputStream file;
    // Variants are tried in the order genResourceVariants gives them, and the loop stops at the
    // first variant whose file exists. If the load then fails, null is returned rather than trying
    // further variants.
    for (Enumeration propFileVars = OiixResourceVariants.genResourceVariants(); !resourceFound && propFileVars.hasMoreElements(); )
    {
      String propFileVariant = (String)propFileVars.nextElement();
      file = null;
      resourceFile = null;

      useXMLDir = (xmlResourcesDir != null); //flag is true if the comp has a resources directory in the XML inventory
      useLogDir = true;

      //attempt to load the resource file
      if (useXMLDir)
      {
        //build the property file name and see that it exists
        resourceFile = OiixPathOps.getNativeForm(xmlResourcesDir + propFileVariant + ".properties");

        // An XML resource file, when present, takes priority over the log copy for this variant.
        // The log directory is checked only when the XML file is absent.
        useLogDir = !(new File(resourceFile).exists()); // don't use the logDir if the XML resource is there

        resourceFound = !useLogDir;
      }

      if (useLogDir)
      {
        //build the property file name and see that it exists
        resourceFile = OiixPathOps.getNativeForm(logResourcesDir + propFileVariant + ".properties");

        // With no file in either location, the loop moves on to the next variant without touching
        // propBundle.
        if (!(new File(resourceFile).exists())) continue; //keep going through variants until one exists

        resourceFound = true;
      }

      try
      {
        file = new FileInputStream(resourceFile);
        propBundle = new PropertyResourceBundle(file);
        file.close();

      }
      catch (Exception ex)
      {
        System.out.println("Cannot load resource for " + instCompEntry);
        ex.printStackTrace();
      }
    } //for properties file variants

    return propBundle;

  } //getResourceBundle


  /**
   * Returns the reference to OiiiInstallInventory for iterating over
   * the Oracle Homes, components, dependees etc.
   *
   * @return OiiiInstallInventory object
   */
  public OiiiInstallInventory getInstallInventory()
  {
    return (OiiiInstallInventory)getAreaInventory();
  }

  public static OiiiTargetAreaControl getInventoryAreaControl()
  {
    return s_invAreaControl;
  }

  public void propagateInventoryToNodes(String remoteInstDir, String[] clusterNodes)
    throws OiiiClusterException
  {
    OiiiInstallInventory invModel = this.getInstallInventory();
    if (invModel != null)
    {
      invModel.propagateInventoryToNodes(remoteInstDir, clusterNodes);
    }
  }

  /**
   * Saves the Install Inventory to disk.
   *
   * @exception IOException
   * @exception OiifbCancelException
   */
  public void saveInstallInventory() throws IOException, OiifbCancelException
  {
    saveInstallInventory(null);
  }

  public void saveInstallInventory(String[] sharedTargetIPLocs) throws IOException, OiifbCancelException
  {
    // Read-only sessions can never save. The level is fixed by setAccessLevel when the control is
    // created.
    if (m_nAccessLevel < ACCESSLEVEL_READWRITE)
    {
      throw new IOException("Current access level does not allow " +
        "writing to the inventory");

    }
    //delete the inventory-- we're going to write the inventory fresh each time
    String invFileName = OiixPathOps.getNativeForm(this.genFileSysLoc(INSTALL_INV_FILENAME));
    File file = new File(invFileName);
    if (file.exists())
    {
      file.delete();
    }

    //compare the time stamps of all the tracked file to that of when the inventory was
    // last loaded from the disk.  If they have changed then throw up an alert
    // asking the user to refresh the inventory.
    //
    Vector modifiedFiles = s_fileChangeMonitor.getModifiedFilesNow();
    if (modifiedFiles != null && !modifiedFiles.isEmpty())
    {
      String msg = OiixResourceBundle.getString("S_ERR_FILES_MODIFIED");
      String modFileStr = OiixVectorOps.objToString(modifiedFiles);
      Object[] args = new Object[]
      {
        modFileStr
      };
      msg = MessageFormat.format(msg, args);
      int retCode = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"), msg,
        50,
        3,
        20
      );
      // Alert return code 1 is treated as cancel. Any other code goes on and overwrites.
      if (retCode == 1)
      {
        throw new OiifbCancelException("File(s) modified on disk: " + modFileStr, true);
      }
    }

    //if only partially loaded, then resave these objects, even though none of the components/patches were loaded,
    //  because the components/patches vectors are emptied when the OracleHomes are saved
    OiivVerIndObjectRep readRep = null;
    FileInputStream fileIn;
    ObjectInputStream s;
    Object result;
    if (m_bPartialLoad)
    {
      readRep = this.getVerIndInv();
    }
    else
    {
      //read the install inventory in and see whether a newer version of that inventory has been written, and if so, merge
      fileIn = null;
      s = null;

      try
      {
        fileIn = new FileInputStream(invFileName);
        s = new OiiiObjectInputStream(fileIn);

        result = s.readObject();

        if (result instanceof OiivVerIndObjectRep)
        { //check for OiiiInstallInvHome object
          readRep = (OiivVerIndObjectRep)result;
        }

      }
      catch (Exception ioexp)
      {
        result = null;
      }
      finally
      {
        if (s != null)
        {
          s.close();
        }
        if (fileIn != null)
        {
          fileIn.close();
        }
      }
    }

    OiivVerIndObjectRep rep;
    OiiiInstallInventory invModel = (OiiiInstallInventory)this.getInstallInventory();
    if (readRep == null)
    { //if no previous install inventory could be read in, then just
      //   write out the current version
      rep = invModel.getVerIndRep(); //get the rep for this instance
    }
    else
    { //otherwise, merge this instance with the previous one, and write
      //   out the new version
      rep = invModel.mergeVerIndRep(readRep);
    }

    // save the file map inventory too before saving install inv
    m_fileMapInv.save();

    this.writeInstallInv(rep, sharedTargetIPLocs);

    int fileNameIndex = invFileName.indexOf(OiiiInstallAreaControl.INSTALL_INV_FILENAME);
    // The platform file goes into the directory that holds install.inventory. That directory is
    // found by stripping the file name from the end of the path.
    this.writePlatformFile(invFileName.substring(0, invFileName.length() - OiiiInstallAreaControl.INSTALL_INV_FILENAME.length()));

    if (m_invEnvUpdater != null)
    {
      m_invEnvUpdater.updateEnv(invModel);
    }
    invModel.logInvToLogFile();

    // homes are not dirty after saving the inventory
    Vector homes = invModel.getHomes();
    for (int i = 0; i < homes.size(); i++)
    {
      OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)homes.elementAt(i);
      home.setDirty(false);
    }

  } //saveInstallInventory()

  private void writeInstallInv(OiivVerIndObjectRep rep, String[] sharedTargetIPLocs)
    throws IOException, OiifbCancelException
  {
    OiiiInstallInventory invModel = (OiiiInstallInventory)this.getInstallInventory();

    //before writing it to disk, check to see that the Contents directory exists

    //first, generate the contents dir.
    String contentsDir = this.genFileSysLoc("Contents");
    File contentsDirFile = new File(contentsDir);
    if (!contentsDirFile.exists())
    {
      OiixFileOps.mkdirs(contentsDirFile);

      //check again to see that it succeeded...
      if (!contentsDirFile.exists())
      {
        String invSetupError = OiixResourceBundle.getString("S_INV_SETUP_ERR");
        throw new IOException(invSetupError);
      }
    }

    //update the homes for this inventory before saving it
    updateHomes(invModel);

    boolean retry = true;
    while (retry)
    {
      try
      {
        invModel.saveInventory(rep, sharedTargetIPLocs);
        retry = false;
      }
      catch (IOException e)
      {
        // The write is retried only when free space is under 409600 bytes. Other IOExceptions
        // propagate. If the user cancels the disk-space prompt, the cancel is passed to the caller.
        if (!OiipgFileSystem.isSpaceAvailable(409600L, contentsDir))
        {
          try
          {
            OiixFileOps.validateDiskSpace(409600L, contentsDir, false, true);
          }
          catch (OiifbCancelException ex)
          {
            throw ex;
          }
          retry = true;
        }
        else
        {
          throw e;
        }
      }
    }

  } //writeInstallInv(OiivVerIndObjectRep, String[])

  //update the inventory through interaction with the registry
  private void updateHomes(OiiiInstallInventory sourceInvModel)
  {
    Vector allHomes = sourceInvModel.getAllOUIHomes();

    Vector homes = new Vector(allHomes.size());
    for (int i = 0; i < allHomes.size(); i++)
    {
      OiiiOracleHomeInfo ohome = (OiiiOracleHomeInfo)allHomes.elementAt(i);
      try
      {
        // Removed homes are left out of the new list. Renamed homes take priority over moved ones,
        // so a home flagged both way updates only its name this round while the moved flag stays
        // set.
        if (ohome.isRemoved())
        {
          // Remove the entry from the registry
          OiipgOracleHomes.removeHome(ohome.getLocation());
        }
        else
        {
          homes.add(ohome);
          if (ohome.isRenamed())
          {
            // Rename the entry in the registry
            OiipgOracleHomes.updateHomeName(ohome.getLocation(), ohome.getName());
            ohome.setRenamed(false);
          }
          else if (ohome.isMoved())
          {
            // Update the path of the entry in the registry
            OiipgOracleHomes.updateHomePath(ohome.getName(), ohome.getLocation());
            ohome.setMoved(false);
          }
        }
      }
      catch (OiilNativeException e)
      {
        // Registry failures are only printed, and the home is still kept or dropped as decided
        // above.
        e.printStackTrace();
      }
    }

    // Update the list in the model
    sourceInvModel.setHomes(homes);
  }

  public void writeObjToFile(String fileName, Object obj) throws IOException, OiifbCancelException
  {
    fileName = fileName + OiiiInstallAreaControl.FILE_EXTENSION;

    //Get the fileName with the extended path
    //
    String fileNameWithExtPath = genFileInvLoc(fileName);

    FileOutputStream os;
    ObjectOutputStream oos = null;
    boolean retry = true;
    while (retry)
    {
      try
      {
        os = new FileOutputStream(fileNameWithExtPath);
        oos = new ObjectOutputStream(os);
        oos.writeObject(obj);
        oos.flush();
        retry = false;
      }
      catch (IOException e)
      {
        // Retries only when less than INV_FILE_SIZE (100 KB) is free. Cancelling the space prompt
        // ends the retry loop and is passed to the caller.
        if (!OiipgFileSystem.isSpaceAvailable(OiiiInstallAreaControl.INV_FILE_SIZE, fileNameWithExtPath))
        {
          try
          {
            OiixFileOps.validateDiskSpace(OiiiInstallAreaControl.INV_FILE_SIZE, fileNameWithExtPath, false, true);
          }
          catch (OiifbCancelException ex)
          {
            throw ex;
          }
          retry = true;
        }
        else
        {
          throw e;
        }
      }
      finally
      {
        // This close runs on every pass through the loop, including failed ones. On a retry it can
        // close the stream left over from the previous attempt again.
        if (oos != null)
        {
          oos.close();
        }
      }
    } // while (retry)
  } // writeObjToFile(String fileName, Object obj) throws IOException

  public void setInvEnvUpdater(OiiiInventoryEnvUpdater invEnvUpdater)
  {
    m_invEnvUpdater = invEnvUpdater;
  }

  OiiiStageInventory getSourceStageInventory()
  {
    OiiiStageInventory stageInv = null;
    if (m_sourceStageProvider != null)
    {
      stageInv = m_sourceStageProvider.getStageInventory();
    }
    return stageInv;
  } // getSourceStageInventory()

  public void setSourceStageProvider(OiiiSourceStageProvider stageProvider)
  {
    m_sourceStageProvider = stageProvider;
  }

  /**
   * @param aOracleHomeIndex
   *        the index of the home into which the jar file is to be saved
   *
   * @param aNum
   *        the number denoted by the filename installxx.jar
   *
   *        Sample calls: <code> getAvailableInstallJarName(0, 0); getAvailableInstallJarName(index, 0); </code>
   */
  String getAvailableInstallJarName(int aOracleHomeIndex, int aNum)
  {
    String baseDir = getScriptsLoc(aOracleHomeIndex);

    final String filenamePrefix = "install";
    final String extension = ".jar";

    String returnedFilename = null;
    boolean isAvailableFileNameFound = false;
    int counter = aNum;
    // Counts upward from aNum to the first installN.jar that does not exist in the scripts
    // directory. For example, with install0 and install1 present, the result is install2.jar.
    while (!isAvailableFileNameFound)
    {
      returnedFilename = filenamePrefix + counter + extension;

      String fullPathName =
        OiixPathOps.getNativeForm(
          OiixPathOps.concatPath(baseDir, returnedFilename)
        );

      File fileObj = new File(fullPathName);
      if (fileObj.exists())
      { //if found, then continue with next name
        counter++;
      }
      else
      { //otherwise, break out with this name
        isAvailableFileNameFound = true;
      }
    }

    return returnedFilename;
  } // getAvailableInstallJarName(int aOracleHomeIndex, int aNum)

  public static OiiiInstallAreaControl getInstallAreaControl()
  {
    return s_instAreaControl;
  }

  /**
   * Access level can be ACCESSLEVEL_READ or ACCESSLEVEL_READWRITE.
   */
  private void setAccessLevel(int nAccessLevel)
  {
    if ((nAccessLevel != ACCESSLEVEL_READ && nAccessLevel != ACCESSLEVEL_READWRITE))
    {
      throw new IllegalArgumentException("Invalid access level: " + nAccessLevel);
    }
    m_nAccessLevel = nAccessLevel;
  }

  /**
   * Access level can be ACCESSLEVEL_READ or ACCESSLEVEL_READWRITE.
   */
  public int getAccessLevel()
  {
    return m_nAccessLevel;
  }

  /**
   * Tells whether this session has read-only access to the inventory.
   *
   * @return boolean
   */
  public boolean isReadOnlySession()
  {
    return (getAccessLevel() == ACCESSLEVEL_READ);
  }

  public String getLogsLoc()
  {
    return genLogLoc(LOGS_DIR);
  }

  public String getLocksDir()
  {
    return OiixPathOps.concatPath(getAreaRoot(), LOCKS_DIR);
  }

  public static void setInventoryAreaControl(OiiiTargetAreaControl invAreaControl)
  {
    s_invAreaControl = invAreaControl;
  }

  /**
   * Inits the AreaControl from the inventory location file.
   *
   * @param accessLevel
   *        Access level for the Inventory areaControl. Can be ACCESSLEVEL_READ or ACCESSLEVEL_READWRITE.
   */
  public static void initAreaControl(int accessLevel) throws IOException, OiiiInventoryDoesNotExistException
  {
    OiipgPropertyLoader properties = new OiipgPropertyLoader();
    String location = properties.getLocationFileLoc();

    try
    {
      if (location == null)
      {
        throw new OiiiInventoryDoesNotExistException();
      }
      File invLoc = new File(location);
      // A missing location is an error only for read-only sessions. A read-write session goes on
      // and creates it.
      if ((!invLoc.exists()) && accessLevel == ACCESSLEVEL_READ)
      {
        //a read-only session needs an existing inventory
        throw new OiiiInventoryDoesNotExistException();
      }
      if (invLoc.exists() && (!invLoc.canRead()))
      {
        throw new OiiiInstallInventoryReadException(
          MessageFormat.format(OiixResourceBundle.getString("S_ERR_INV_LOC_NOT_READABLE"),
          new String[] { location }
        ));
      }

      //a missing inventory location is created by initAreaControl(String, int)
      initAreaControl(location, accessLevel);
    }
    catch (OiiiInstallInventoryReadException e)
    {
      throw e;
    }
  } // initAreaControl(int accessLevel))

  public static void initAreaControl(String rootArea) throws IOException
  {
    initAreaControl(rootArea, ACCESSLEVEL_READWRITE /* write */);
  }

  public static void initAreaControl(String rootArea, final int nAccessLevel) throws IOException
  {
    OiiiTargetAreaControl invAreaControl = null;
    try
    {
      try
      {
        File areaRootFile = new File(rootArea);
        if (!areaRootFile.exists())
        {
          /* create the inventory if need be */
          OiixFileOps.mkdirs(areaRootFile);
        }
        // The root directory is created first so that a read-write session can start an empty
        // inventory at a new location.
        invAreaControl = new OiiiInstallAreaControl(rootArea);
        ((OiiiInstallAreaControl)invAreaControl).setAccessLevel(nAccessLevel);
        // The static control is set before loading because loading and synchronization reach the
        // current control through getInstallAreaControl.
        s_instAreaControl = (OiiiInstallAreaControl)invAreaControl;
        ((OiiiInstallAreaControl)invAreaControl).loadInstallInventory();
        ((OiiiInstallAreaControl)invAreaControl).initFileMapInventory();
      }
      catch (OiiiInstallInventoryReadException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        // Other IOExceptions during setup leave both static references null and are rethrown to
        // the caller.
        s_instAreaControl = null;
        invAreaControl = null;
        setInventoryAreaControl(null);
        throw e;
      }

      setInventoryAreaControl(invAreaControl);
      
      s_instAreaControl = (OiiiInstallAreaControl)invAreaControl;
      
      //give every Oracle home without a name one that is not already registered
      if (OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory() != null)
      {
        OiiiInstallAreaControl.assignOracleHomeNames();
      }

    }
    catch (OiiiInstallInventoryReadException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  } // initAreaControl()
  
  private static void assignOracleHomeNames()
  {
    String[] names = null;
    try 
    {
      names= OiipgOracleHomes.getAllOracleHomeNames();
    }
    catch (OiilNativeException e)
    {
      // nothing to do
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // One counter is shared across every unnamed home, so generated names never repeat within a
    // single pass. For example, if ORACLE_HOME1 is already registered, the first two unnamed homes
    // get ORACLE_HOME2 and ORACLE_HOME3.
    int index = 1;
    
    Vector invHomes= OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory().getHomes();
    for (int i = 0, size = invHomes.size(); i < size; i++)
    {
      OiiiOracleHomeInfo ohomeInfo = (OiiiOracleHomeInfo)invHomes.elementAt(i);
      String name = ohomeInfo.getName();
      if (name == null || name.equals(""))
      {
        // need to assign names
        do
        {
          name = "ORACLE_HOME" + index;
          index++;
        }
        while (isDuplicateName(name, names));
        ohomeInfo.setName(name);
      }
    }
  } // assignOracleHomeNames()
  
  private static boolean isDuplicateName(String name, String[] names)
  {
    if (names == null)
    {
      // When the registry names could not be read, no name counts as a duplicate.
      return false;
    }
    
    for (int i = 0; i < names.length; i++)
    {
      // The comparison ignores case, so "oracle_home1" in the registry blocks ORACLE_HOME1.
      if (names[i].equalsIgnoreCase(name))
      {
        return true;
      }
    }
    return false;
  } // isDuplicateName(String name, String[] names
  
  public static boolean writePlatformFile(String loc)
  {
    String fileName = OiixPathOps.concatPath(loc, PLATFORM_FILE_NAME);
    Integer curPlat = new Integer(OiixPlatform.getCurrentPlatform());
    boolean retry = true;
    OiixIniFile iniFile = new OiixIniFile(fileName);
    iniFile.setProfileString(OiiiInstallAreaControl.SECTION_NAME, OiiiInstallAreaControl.VARIABLE_NAME,
      curPlat.toString()
    );
    while (retry)
    {
      try
      {
        iniFile.writeIniFile();
        retry = false;
      }
      catch (IOException e)
      {
        // Same retry rule as writeObjToFile, using a 1 KB threshold. Failures that are not about
        // space, and a cancelled space prompt, return false instead of throwing.
        if (!OiipgFileSystem.isSpaceAvailable(OiiiInstallAreaControl.INV_PLATFORM_FILE_SIZE, loc))
        {
          try
          {
            OiixFileOps.validateDiskSpace(OiiiInstallAreaControl.INV_PLATFORM_FILE_SIZE, loc, false, true);
          }
          catch (OiifbCancelException ex)
          {
            return false;
          }
          retry = true;
        }
        else
        {
          return false;
        }
      }
    }
    return true;
  } // writePlatformFile(String loc)

  public static boolean readPlatformFile(String loc)
  {
    String fileName = OiixPathOps.concatPath(loc, PLATFORM_FILE_NAME);
    String contents = null;
    Integer curPlat = new Integer(OiixPlatform.getCurrentPlatform());
    try
    {
      OiixIniFile iniFile = new OiixIniFile(fileName);
      contents =
          iniFile.getProfileString(OiiiInstallAreaControl.SECTION_NAME, OiiiInstallAreaControl.VARIABLE_NAME, "");
    }
    catch (IOException e)
    {
      // An unreadable or missing platform file is treated as a match, so inventories written
      // before the platform file existed can still be opened.
      return true;
    }
    // A platform file that is present but has no ID entry yields the empty default, which never
    // matches the current platform, so the inventory is refused. A file that cannot be read at all
    // is accepted by the catch above.
    if (contents.equalsIgnoreCase(curPlat.toString()))
    {
      return true;
    }
    else
    {
      return false;
    }
  } // readPlatformFile
  
  /**
   * Generates the absolute path of the specified 'file' relative
   * to the "Contents" directory.
   *
   * @param file the relative (to Contents dir) name of the file
   * @return fullName the full name
   */
  public String genFileInvLoc(String file)
  {
    return OiixPathOps.concatPath(genFileSysLoc(OiiiInstallAreaControl.INV_LOC), file);
  }

  /**
   * Returns the XML relative path for the component, represented by the OiiiCompInstallID parameter.
   *
   * @param compID
   *        The ID of the component that we need to get the relative XML path for.
   *
   * @return The relative XML location of the component data, relative to the "Contents" directory.
   */
  public String getXMLCompRelativeLoc(OiiiCompInstallID compID, int ohIndex)
  {
    String relativeLoc;

    // Build the comp dir path: <collection dir>/<component name>/<component version>/
    relativeLoc = getXMLCollectionDir(compID.getCompType()) + "/" + compID.getName() +
      "/" + compID.getVersion() + "/";

    return relativeLoc;
  } // getXMLCompRelativeLoc

  /**
   * Returns the XML absolute path for the component, represented by the OiiiCompInstallID parameter.
   *
   * @param compID
   *        The ID of the component that we need to get the relative XML path for.
   *
   * @return The absolute native path of the component data
   */
  public String getXMLCompFullLoc(OiiiCompInstallID compID, int ohIndex)
  {
    String compPath = getXMLCompRelativeLoc(compID, ohIndex);
    String compFullPath = OiixPathOps.concatPath(getInventoryLocForHome(ohIndex), compPath);

    compFullPath = OiixPathOps.getStandardForm(OiixPathOps.directorify(compFullPath));

    return compFullPath;
  }

  /**
   * Returns the XML location of the One-offs directory of a home.
   *
   * @param ohIndex
   *        The index of the Oracle Home
   *
   * @return The location of the One-offs directory
   */
  public String getXMLOneoffsLoc(int ohIndex)
  {
    String oneoffsRoot = getInventoryLocForHome(ohIndex);
    String oneoffsLoc = OiixPathOps.concatPath(oneoffsRoot, XML_ONEOFFS_DIR);
    oneoffsLoc = OiixPathOps.getStandardForm(OiixPathOps.directorify(oneoffsLoc));
    return oneoffsLoc;
  }

  /**
   * Returns the XML relative location for the One-off
   *
   * @param id
   *        The ID of the One-off that we need to get the relative XML path for
   *
   * @param ohIndex
   *        The Oracle Home to which the Onoff belongs to
   *
   * @return The relative XML location of the One-off data
   */
  public String getXMLOneoffFullLoc(OiiiOneoffInstallID id, int ohIndex)
  {
    String oneoffFullLoc = OiixPathOps.concatPath(XML_ONEOFFS_DIR, id.getID());
    oneoffFullLoc = OiixPathOps.getStandardForm(OiixPathOps.directorify(oneoffFullLoc));
    return oneoffFullLoc;
  }

  /**
   * Returns the XML relative path for the this lib, represented by the OiiiLibraryID parameter.
   *
   * @param libID
   *        The ID of the lib that we need to get the relative XML path for.
   *
   * @param libType
   *        0 for action libraries, 1 for query libraries, 2 for dialog libraries
   */
  public String getXMLLibRelativeLoc(OiiiLibraryID libID, int libType, int ohIndex)
  {
    String relativePath = "";
    String collectionDirName;

    switch (libType)
    {
      case 0:
        collectionDirName = OiiiInstallAreaControl.XML_ACTIONS_DIR;
        break;
      case 1:
        collectionDirName = OiiiInstallAreaControl.XML_QUERIES_DIR;
        break;
      case 2:
        collectionDirName = OiiiInstallAreaControl.XML_DIALOGS_DIR;
        break;
      default:
        throw new IllegalArgumentException("Unknown library type: " + libType);
    }

    // Build the lib dir path: <collection dir>/<library name>/<library version>/
    relativePath =
        collectionDirName + "/" + libID.getName() +
      "/" + libID.getVersion() + "/";

    return relativePath;
  } // getXMLLibRelativeLoc()

  private String getXMLCollectionDir(int compType)
  {
    String collectionDirName;

    switch (compType)
    {
      case 1:
        collectionDirName = OiiiInstallAreaControl.XML_COMPONENTS_DIR;
        break;
      case 2:
        collectionDirName = OiiiInstallAreaControl.XML_PATCHES_DIR;
        break;
      case 4:
        collectionDirName = OiiiInstallAreaControl.XML_PATCHSETS_DIR;
        break;
      default:
        throw new IllegalArgumentException("Unknown component type: " + compType);
    }

    return collectionDirName;
  }

  /**
   * Returns the fully-qualified filename of the file holding the
   * serialized list of Oracle Homes, in the "Contents" dir.
   *
   * @return the location of the file
   */
  public String getOracleHomesFileLoc()
  {
    return genFileInvLoc(OHOME_FILENAME + FILE_EXTENSION);
  }

  public String getInventoryFileLoc()
  {
    return OiixPathOps.concatPath(getContentsDir(0), XML_INVENTORY_FILENAME);
  }

  private String getContentsDir(int ohIndex)
  {
    String contentsDir = "";
    // Index 0 is the install area under the area root. Any other index resolves to
    // <home>/inventory/ContentsXML/.
    if (ohIndex == 0)
    {
      contentsDir = genFileSysLoc(OiiiInstallAreaControl.XML_CONTENTS_DIR);
    }
    else
    {
      contentsDir = OiixPathOps.concatPath(getInstallInventory().getHomeLocation(ohIndex),
          OiiiInstallAreaControl.INVENTORY_DIR
        );
      contentsDir = OiixPathOps.concatPath(contentsDir, XML_CONTENTS_DIR);
      contentsDir = OiixPathOps.directorify(contentsDir);
    }
    return contentsDir;
  }

  /**
   * @param ohIndex the index of the Oracle Home whose comps file location to be returned
   *
   * @return the fully-qualified filename of the file holding the
   * XML list of components.
   *
   */
  public String getXMLCompsFileLoc(int ohIndex)
  {
    String compsFileLoc;
    String contentsDir = this.getContentsDir(ohIndex);
    compsFileLoc = OiixPathOps.concatPath(contentsDir, XML_COMPS_FILENAME);

    return OiixPathOps.getStandardForm(compsFileLoc);
  }

  /**
   * @param ohIndex the index of the Oracle Home whose serial comps file location to be returned
   *
   * @return the fully-qualified filename of the file holding the
   * serialized list of components, in the "Contents" dir.
   */
  public String getSerializedCompsFileLoc(int ohIndex)
  {
    return genFileInvLoc(COMPS_LIST_FILENAME + ohIndex + FILE_EXTENSION);
  }

  /**
   * @param ohIndex the index of the Oracle Home whose libs file location to be returned
   *
   * @return the fully-qualified filename of the file holding the
   * XML list of libraries.
   *
   */
  public String getXMLLibsFileLoc(int ohIndex)
  {
    String libsFileLoc = this.getContentsDir(ohIndex);
    libsFileLoc = OiixPathOps.concatPath(libsFileLoc, XML_LIBS_FILENAME);
    return OiixPathOps.getStandardForm(libsFileLoc);
  }

  /**
   * @return the fully-qualified filename of the file holding the
   * serialized list of libraries, in the "Contents" dir.
   */
  public String getSerializedLibsFileLoc()
  {
    return genFileInvLoc(LIBS_FILENAME + FILE_EXTENSION);
  }

  /*
   * Returns the absolute path of clone.xml for the home with the given index.
   */
  String getCloneFileLoc(int ohIndex)
  {
    String cloneLoc = OiixPathOps.concatPath(getInventoryLocForHome(ohIndex), CLONE_DIR);
    cloneLoc = OiixPathOps.concatPath(cloneLoc, CLONE_FILENAME);
    return cloneLoc;
  }

  /**
   * Returns the path of clone.xml below the inventory directory of the given Oracle home location.
   */
  String getCloneFileLoc(String ohome)
  {
    String cloneLoc = OiixPathOps.concatPath(ohome, INVENTORY_DIR);
    cloneLoc = OiixPathOps.concatPath(cloneLoc, CLONE_DIR);
    cloneLoc = OiixPathOps.concatPath(cloneLoc, CLONE_FILENAME);
    return cloneLoc;
  }

  /**
   * @param ohIndex the index of the Oracle Home whose scripts file location to be returned
   *
   * @return scriptsLoc the fully-qualified filename
   */
  public String getScriptsLoc(int ohIndex)
  {
    String rootDir = getInventoryLocForHome(ohIndex);
    String scriptsLoc =
      OiixPathOps.concatPath(rootDir, OiiiInstallAreaControl.SCRIPTS_DIR);

    return scriptsLoc;
  } // getScriptsLoc(int ohIndex)

  String getComputeAtCloneFileLoc(int ohIndex)
  {
    return OiixPathOps.concatPath(getScriptsLoc(ohIndex), COMPUTE_AT_CLONE_VARS_LIST);
  }

  public String getExecuteToolsAtCloneFileLoc(int ohIndex)
  {
    return OiixPathOps.concatPath(getScriptsLoc(ohIndex), EXECUTE_TOOLS_AT_CLONE_LIST);
  }

  public String getTemplatesLoc(int ohIndex)
  {
    String rootDir = getInventoryLocForHome(ohIndex);
    String locObj = OiixPathOps.concatPath(rootDir, OiiiInstallAreaControl.TEMPLATES_DIR);
    return locObj;
  }
  
  public String getRemovedFilesLoc(int ohIndex)
  {
    String rootDir = getInventoryLocForHome(ohIndex);
    String locObj = OiixPathOps.concatPath(rootDir, OiiiInstallAreaControl.REMOVED_FILES_DIR);
    return locObj;
  }  

  /**
   * Returns the location of the serialized stage inventory file.
   *
   * @param ohIndex the index of the Oracle Home whose scripts file location to be returned
   *
   * @return scriptsLoc the fully-qualified filename
   */
  String getStageInventoryFileLoc(int ohIndex)
  {
    String scriptsLoc = getScriptsLoc(ohIndex);
    String stageInvLoc = OiixPathOps.concatPath(scriptsLoc, "products.jar");
    return stageInvLoc;
  }

  public OiiiInstallInventoryReader getReaderForHome(int ohIndex)
  {
    boolean outOfSynch = this.compsOutOfSynch(ohIndex);
    OiiiInstallInventoryReader reader = null;
    if (outOfSynch)
    {
      reader = OiiiInstallSerializedReader.getReader();
    }
    else
    {
      reader = OiiiInstallXMLReader.getReader();
    }
    return reader;
  }

  public OiiiInstallInventoryReader getReaderForOracleHomes()
  {
    boolean outOfSynch = this.homesOutOfSynch();
    OiiiInstallInventoryReader reader = null;
    if (outOfSynch)
    {
      reader = OiiiInstallSerializedReader.getReader();
    }
    else
    {
      reader = OiiiInstallXMLReader.getReader();
    }
    return reader;
  }

  //this entails the synchronization of homes, components and libraries
  public void synchInstallInventory() throws IOException, OiifbCancelException
  {
    //synch oracle homes
    this.synchHomes();
    //then synch comps
    Vector homes = ((OiiiInstallInventory)this.getInstallInventory()).getHomes();
    int numHomes = homes.size();
    OiiiOracleHomeInfo home = null;
    int ohIndex = -1;
    // Homes are synced before the install area (index 0), which is synced last.
    for (int i = 0; i < numHomes; i++)
    {
      home = (OiiiOracleHomeInfo)homes.elementAt(i);
      ohIndex = home.getIndex();
      this.synchComps(ohIndex);
    }

    //then synch area comps
    this.synchComps(0);
  } // synchInstallInventory()

  private void synchHomes() throws IOException
  {
    //exit, if no homes need synchronization
    if (!(this.homesOutOfSynch()))
    {
      return;
    }
    //if they are out of synch, then load the homes from the serialized format
    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_SYNCH_HOMES"));
    Vector homes = this.getInstallInventory().getHomes();
    if (homes == null)
    {
      // Serialized homes are read only when the model has none. Otherwise the homes already in
      // memory are written out as XML.
      homes = OiiiInstallSerializedReader.getReader().readHomes();
    }
    //store them in the OiiiInstallInventory object
    ((OiiiInstallInventory)this.getInstallInventory()).setHomes(homes);
    //write them back to the inventory in XML format
    OiiiInstallXMLWriter.getWriter().writeHomes();
  }

  private void synchComps(int ohIndex) throws IOException, OiifbCancelException
  {
    if (!(compsOutOfSynch(ohIndex)))
    {
      return;
    }
    //if they are out of synch, then load the comps from the serialized format
    Vector serComps = null;
    try
    {
      serComps = OiiiInstallSerializedReader.getReader().readComps(ohIndex).getCompsVect();
    }
    catch (IOException e)
    {
      serComps = new Vector();
    }
    // With no serialized comps there is nothing to bring over. In that case the XML list is not
    // touched and libraries are not synced for this home.
    if ((serComps == null) || (serComps.isEmpty()))
    {
      return;
    }

    try
    {
      // This set collects library IDs while the binary logs are converted. synchLibs then uses it
      // and clears it to null afterwards.
      m_synchLibIDs = new OiixSet("oracle.sysman.oii.oiii.OiiiLibraryID");
    }
    catch (OiixInvalidDataException e)
    {
      e.printStackTrace();
      m_synchLibIDs = null;
    }

    //otherwise, go through and synch them
    String synchMessage = OiixResourceBundle.getString("S_SYNCH_COMPS");
    Object[] objs = null;
    String oracleHomeName = null;
    if (ohIndex == 0)
    {
      oracleHomeName = OiixResourceBundle.getString("S_INDEP_PRODS_LABEL");
    }
    else
    {
      OiiiOracleHomeInfo home = this.getInstallInventory().getHomeInfo(ohIndex);
      oracleHomeName = home.getName();
      String homeLocation = home.getLocation();
      // check if we have permissions to write to the home
      try
      {
       // A home that cannot be written is skipped after a logged warning, leaving its XML
       // inventory out of date.
       OiipgFileSystem.checkWritablePath(homeLocation);
      }
      catch (OiipgPathException e)
      {
       // we don't have permission to write to the Oracle Home. Let's print a warning and exit the synch method.
       objs = new Object[2];
       objs[0] = oracleHomeName;
       objs[1] = homeLocation;
        OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_ERROR_SYNCH_PERMISSION"), objs));       
        return;
      }
    }
    objs = new Object[]
    {
      oracleHomeName
    };
    OiiolTextLogger.appendText(MessageFormat.format(synchMessage, objs));

    String synchCompMessage = OiixResourceBundle.getString("S_SYNCH_COMP");
    MessageFormat synchCompMsgFormat = new MessageFormat(synchCompMessage);
    Vector newComps = new Vector();
    Vector xmlComps = null;
    try
    {
      xmlComps = OiiiInstallXMLReader.getReader().readComps(ohIndex).getCompsVect();
    }
    catch (IOException e)
    {
      xmlComps = new Vector();
    }

    //if neither the xml comps list nor the ser comps list has entries for an Oracle Home,
    //  there is nothing to synch
    if ((serComps.size() == 0) && (xmlComps.size() == 0) && ohIndex != 0)
    {
      this.getInstallInventory().setAllCompsVect(ohIndex, new Vector());
      return; //if ohIndex corresponds to an Oracle Home with no comps, then nothing to update
    }

    this.syncCompsImpl(serComps, xmlComps, newComps, ohIndex);

    //set the comps info vector comps in the object model
    OiiiInstallInventory invModel = (OiiiInstallInventory)this.getInstallInventory();
    invModel.setAllCompsVect(ohIndex, newComps);
    //first, set the refs/deps set
    invModel.setupRefsForVect(ohIndex);
    //then write out the XML comps file for this ohIndex
    OiiiInstallXMLWriter.getWriter().writeComps(ohIndex);

    //set the libs in again
    OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_SYNCH_LIBS"), objs));
    synchLibs(ohIndex);

    //remove extraneous directories with no comps from the file map inventory
    OiiiTargetAreaMap fileInv = new OiiiTargetAreaMap();
    fileInv.removeExtraCompDirsForHome(ohIndex);
  } // synchComps(int ohIndex)

  private void syncCompsImpl(Vector serComps, Vector xmlComps, Vector newComps, int ohIndex)
    throws IOException, OiifbCancelException
  {
    String synchCompMessage = OiixResourceBundle.getString("S_SYNCH_COMP");
    Format synchCompFormat = new MessageFormat(synchCompMessage);
    OiiiInstallCompInvEntry readEntry;
    int counter = 0;
    int vectIndex;
    Object[] objs;
    OiiiInstallCompInvEntry serEntry;
    // The result contains exactly the serialized entries, in serialized order. XML-only entries
    // are dropped.
    for (; counter < serComps.size(); counter++)
    {
      serEntry = (OiiiInstallCompInvEntry)serComps.elementAt(counter);
      serEntry.setAreaControl(this);

      readEntry = null;
      vectIndex = OiixVectorOps.vectIndexOf(xmlComps, serEntry.getCompInstallID());
      if (vectIndex != -1)
      {
        readEntry = (OiiiInstallCompInvEntry)xmlComps.elementAt(vectIndex);
        //only need to reset the refs/deps sets and the location- we don't need to reset much else
        readEntry.setReferencers(serEntry.getReferencers());
        readEntry.setDependees(serEntry.getDependees());
        readEntry.setLocation(serEntry.getLocation());

        //patchSets have the patch information stored in the binary and not in the xml,
        //  so we need to copy that info here
        if ((serEntry instanceof OiiiInstallPatchSetInvEntry) && (readEntry instanceof OiiiInstallPatchSetInvEntry))
        {
          Vector patches = ((OiiiInstallPatchSetInvEntry)serEntry).getPatches();
          ((OiiiInstallPatchSetInvEntry)readEntry).setPatches(patches);
        }
      }
      else
      { //add the ser entry and copy around the binary log
        // Entries found only in the serialized form are cloned, given their XML location, and have
        // their files converted by synchComp.
        readEntry = (OiiiInstallCompInvEntry)serEntry.clone();
        readEntry.setLocationInXMLInventory(this.getXMLCompRelativeLoc(readEntry.getCompInstallID(), ohIndex));
        //set the name of the clone to be the same as that of the ser entry
        readEntry.setName(serEntry.getName());

        objs = new Object[]
        {
          readEntry.getFullDisplayName()
        };
        OiiolTextLogger.appendText(synchCompFormat.format(objs), 1);

        synchComp(readEntry, ohIndex);
      }
      readEntry.setAreaControl(this);
      readEntry.setOHIndex(ohIndex);
      newComps.addElement(readEntry);
    } //for remaining ser entries

  } // syncCompsImpl(Vector serComps, Vector xmlComps, Vector newComps, int ohIndex)

  private void synchComp(OiiiInstallCompInvEntry compEntry, int ohIndex) throws IOException, OiifbCancelException
  {
    try
    {
      //convert the binary install log to the XML location
      String binLogRel = compEntry.getLocation();
      String binLogRoot = OiixPathOps.concatPath(this.getAreaRoot(), binLogRel);
      String xmlLogRoot = OiixPathOps.concatPath(getInventoryLocForHome(ohIndex), compEntry.getLocationInXMLInventory());

      String binLog = OiixPathOps.concatPath(binLogRoot, OiiiInstallAreaControl.INSTALLOG_FILENAME);
      String xmlLog = OiixPathOps.concatPath(xmlLogRoot, OiiiInstallAreaControl.XML_INSTALLLOG_FILENAME);
      this.convertBinaryLogToXMLLog(binLog, xmlLog);

      //convert the context file to the XML location
      String binCtxLoc = this.getContextLoc(compEntry.getLocation());
      String xmlCtxLoc = this.getXMLContextLoc(ohIndex, compEntry.getLocationInXMLInventory());
      binCtxLoc = OiixPathOps.getNativeForm(binCtxLoc);
      xmlCtxLoc = OiixPathOps.getNativeForm(xmlCtxLoc);
      this.convertBinaryContextFileToXML(binCtxLoc, xmlCtxLoc);

      //convert the config log file to the XML location, if it exists
      String binCfgLogLoc = this.getConfigLogLoc(compEntry.getLocation());
      binCfgLogLoc = OiixPathOps.getNativeForm(binCfgLogLoc);
      File configLog = new File(binCfgLogLoc);
      if (configLog.exists())
      {
        String xmlCfgLogLoc = this.getXMLConfigLogLoc(ohIndex, compEntry.getLocationInXMLInventory());
        xmlCfgLogLoc = OiixPathOps.getNativeForm(xmlCfgLogLoc);
        this.convertBinaryConfigLogToXML(binCfgLogLoc, xmlCfgLogLoc);
      }

      //copy the resources directory to the XML directory structure.
      String binResourcesDirLoc = OiixPathOps.concatPath(binLogRoot, RESOURCES_DIR);
      File binResourcesDir = new File(binResourcesDirLoc);
      if (binResourcesDir.exists())
      {
        //create the resources directory in the XML directory
        String xmlResourcesDirLoc = OiixPathOps.concatPath(xmlLogRoot, RESOURCES_DIR);
        xmlResourcesDirLoc = OiixPathOps.getNativeForm(xmlResourcesDirLoc);
        OiixFileOps.mkdirs(new File(xmlResourcesDirLoc));

        File[] files = binResourcesDir.listFiles();
        String binFileLoc, xmlFileLoc;
        if (files != null)
        {
          for (int fileCounter = 0; fileCounter < files.length; fileCounter++)
          {
            binFileLoc = OiixPathOps.concatPath(binResourcesDirLoc, files[fileCounter].getName());
            binFileLoc = OiixPathOps.getNativeForm(binFileLoc);
            if (new File(binFileLoc).isDirectory())
            {
              continue;
            }

            //copy over the resource file
            xmlFileLoc = OiixPathOps.concatPath(xmlResourcesDirLoc, files[fileCounter].getName());
            xmlFileLoc = OiixPathOps.getNativeForm(xmlFileLoc);

            OiixFileOps.copyFile(binFileLoc, xmlFileLoc, true, false);
          }
        }
      }

    }
    catch (IOException e)
    {
      String replaceStrs[] = new String[]
      {
        compEntry.getFullDisplayName(),
        e.getMessage()
      };
      String errorMsg = OiixResourceBundle.getString("S_ERROR_SYNCH_COMP", replaceStrs);

      OiiolTextLogger.appendText(errorMsg);
    }
  } // synchComp(OiiiInstallCompInvEntry compEntry, int ohIndex)

  private void convertBinaryLogToXMLLog(String binLog, String xmlLog) throws IOException
  {
    OiiolInstallLog binary = new OiiolInstallLog(binLog);
    OiiolXMLInstallLog xmlLogFile = new OiiolXMLInstallLog(xmlLog);
    xmlLogFile.startWrite();
    OiiolActionLogEntry logEntry;
    for (Enumeration entries = binary.getEntries(); entries.hasMoreElements(); )
    {
      logEntry = (OiiolActionLogEntry)entries.nextElement();
      // Only entries with the deinstall flag are written to the XML log. The library ID of every
      // entry is still collected.
      if (logEntry.getDeinstallFlag())
      {
        xmlLogFile.addEntry(logEntry);
      }
      //while iterating through the log entries, add the LibraryIDs so that the
      //  synchLibs method need not read the binary log again
      try
      {
        // This relies on synchComps having created m_synchLibIDs. It is null whenever the set
        // could not be created.
        m_synchLibIDs.addElement(logEntry.getLibraryID());
      }
      catch (OiixInvalidDataException e)
      {
        e.printStackTrace();/*nothing can be done; log and move on*/
      }
    }
    xmlLogFile.close();
  } // convertBinaryLogToXMLLog

  private void convertBinaryContextFileToXML(String binLoc, String xmlLoc) throws IOException
  {
    OiisCompContext context = new OiisCompContext();
    try
    {
      context.readContext(binLoc);
    }
    catch (OiisVarSettingException e)
    {
      e.printStackTrace();
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    // The XML context is written even when reading the binary context failed, so it may hold a
    // partial or empty context.
    context.writeXMLContext(xmlLoc);
  } // convertBinaryContextFileToXML

  private void convertBinaryConfigLogToXML(String binLoc, String xmlLoc) throws IOException
  {
    new OiiolXMLConfigLog(xmlLoc).writeConfigLog(OiiolConfigLogManipulator.readComponentToolEntries(binLoc));
  } // convertBinaryConfigLogToXML

  private OiiiLibrariesInfo getXMLLibsInfo(int ohIndex)
  {
    OiiiLibrariesInfo libsInfo;
    try
    {
      Vector[] libsList = OiiiInstallXMLReader.getReader().readLibs(ohIndex);
      libsInfo = new OiiiLibrariesInfo(libsList);
    }
    catch (IOException e)
    {
      libsInfo = new OiiiLibrariesInfo();
    }
    return libsInfo;
  }

  private OiiiLibrariesInfo getSerializedLibsInfo()
  {
    OiiiLibrariesInfo libsInfo;
    try
    {
      Vector[] libsList = OiiiInstallSerializedReader.getReader().readLibs(/*ohIndex*/0);
      libsInfo = new OiiiLibrariesInfo(libsList);
    }
    catch (IOException e)
    {
      libsInfo = new OiiiLibrariesInfo();
    }
    return libsInfo;
  }

  private void synchLibs(int ohIndex) throws IOException, OiifbCancelException
  {
    //given component information at a particular index, synchronize the
    //  libraries to the XML location
    OiiiInstallInventory installInv = (OiiiInstallInventory)getInstallInventory();
    String inventoryDir = this.getInventoryLocForHome(ohIndex);

    //the library IDs were collected while converting the binary install logs of the comps
    OiiiLibrariesInfo libsInfo = this.getXMLLibsInfo(ohIndex);
    Vector libsVect = m_synchLibIDs.elementsVect();
    OiiiLibrariesInfo serLibsInfo = this.getSerializedLibsInfo();
    OiiiLibInvEntry serLibEntry;
    // Only library type 0, action libraries, is synced.
    int libType = 0;

    String synchLibMsg = OiixResourceBundle.getString("S_SYNCH_LIB");
    Format synchLibMsgFormat = new MessageFormat(synchLibMsg);

    OiiiLibraryID libID;
    for (int counter2 = 0; counter2 < libsVect.size(); counter2++)
    {
      libID = (OiiiLibraryID)libsVect.elementAt(counter2);
      //need to first prepare the ID's plat list;
      libID.optimizePlatList();
      //first, check to see if this already exists in the XML libs
      if (libsInfo.getLibInvEntry(libID, libType) != null)
      {
        continue;
      }
      //if not, then get it from the serialized location and copy it.
      serLibEntry = serLibsInfo.getCompatLibInvEntry(libID, libType, OiicInstVersion.getInstallerVersion());
      if (serLibEntry == null)
      {
        continue;
      }
      //copy the library from the serializedLoc to it's XML location
      libID = serLibEntry.getLibraryID();
      Object[] libs = new Object[]
      {
        serLibEntry.getDisplayName()
      };
      OiiolTextLogger.appendText(synchLibMsgFormat.format(libs), 1);

      String serLibLoc = this.genLibLoc(serLibEntry.getLocation());
      String libFileName = OiixPathOps.getFileName(serLibLoc);
      String relLibLoc = this.getXMLLibRelativeLoc(libID, libType, ohIndex);
      relLibLoc = OiixPathOps.concatPath(relLibLoc, libFileName);
      String xmlLibLoc = OiixPathOps.concatPath(inventoryDir, relLibLoc);
      OiixFileOps.copyFile(serLibLoc, xmlLibLoc, true, true);
      //add this lib to the libsInfo map
      libsInfo.addLibInvEntry(new OiiiLibInvEntry(libID, relLibLoc), libType);
    } //for libs counter

    //store the libsInfo obj in the model, and just write a new libs file
    installInv.setAllCompsLibsInfo(ohIndex, libsInfo);
    m_synchLibIDs = null;
    OiiiInstallXMLWriter.getWriter().writeLibs(ohIndex);

 } // synchLibs(int ohIndex)

 private boolean compsOutOfSynch(int ohIndex)
 {
   String xmlCompsFileLoc = this.getXMLCompsFileLoc(ohIndex);
   //file objects for each of these files
   File xmlCompsFile = new File(xmlCompsFileLoc);
   //out of synch if the serialized file is later than the xml file
   String serCompsLoc = this.getSerializedCompsFileLoc(ohIndex);
   File serCompsFile = new File(serCompsLoc);

   // Out of sync only when the serialized comps file is newer than comps.xml. File.lastModified
   // returns 0 for a missing file, so a missing serialized file never triggers a synch, and a
   // missing comps.xml triggers one whenever the serialized file exists.
   if ((serCompsFile.lastModified() > xmlCompsFile.lastModified()))
   {
     return true;
   }
   return false;
 }

 private boolean homesOutOfSynch()
 {
   String xmlHomesFileLoc = this.getInventoryFileLoc();
   File xmlHomesFile = new File(xmlHomesFileLoc);

   String serHomesLoc = this.getOracleHomesFileLoc();
   // Same rule for the homes list: a missing file counts as time 0. A missing inventory.xml next
   // to an existing OracleHomesList.ser therefore always reports out of sync.
   if ((new File(serHomesLoc).lastModified() > xmlHomesFile.lastModified()))
   {
     return true;
   }
   return false;
 }

 /**
  * Returns the context file location, given the component
  * install location.
  *
  * @param compLoc the location of the component
  *
  * @return the location of the context file
  */
 public String getContextLoc(String compLoc)
 {
   String root = OiixPathOps.concatPath(this.getAreaRoot(), compLoc);
   String location = OiixPathOps.concatPath(root, OiiiInstallAreaControl.COMPCONTEXT_FILENAME);
   return location;
 }

  /**
   * Returns the config log file location, given the component
   * install location.
   *
   * @param compLoc the location of the component
   *
   * @return the location of the config log file
   */
  public String getConfigLogLoc(String compLoc)
  {
    String root = OiixPathOps.concatPath(this.getAreaRoot(), compLoc);
    String location = OiixPathOps.concatPath(root, OiiiInstallAreaControl.CONFIGLOG_FILENAME);
    return location;

  }

  /**
   * Returns the binary log file location, given the component
   * install location.
   *
   * @param compLoc the location of the component
   *
   * @return the location of the binary log file
   */
  public String getBinaryLogLoc(String compLoc)
  {
    String root = OiixPathOps.concatPath(this.getAreaRoot(), compLoc);
    String location = OiixPathOps.concatPath(root, OiiiInstallAreaControl.INSTALLOG_FILENAME);
    return location;
  }

  /**
   * Returns the XML log file location, given the component
    * install location.
    *
   * @param compLoc the location of the component
   *
   * @return the location of the XML log file
   */
  public String getXMLLogLoc(int ohIndex, String compLoc)
  {
    return this.getXMLInvFileLoc(ohIndex, compLoc, XML_INSTALLLOG_FILENAME);
  }

  /**
   * Returns the XML log file location, given the component
    * install location.
    *
   * @param compLoc the location of the component
   * @param logType the type of the log file
   * @return the location of the XML log file
   */
  public String getXMLLogLoc(int ohIndex, String compLoc, int logType)
  {
    String logLoc = null;
    // Log types other than 1, 2 and 8 leave the file name null, which is passed on as it is.
    switch (logType)
    {
      case 1:
        logLoc = OiiiInstallAreaControl.XML_IP1_INSTALL_LOG_FILENAME;
        break;
      case 2:
        logLoc = OiiiInstallAreaControl.XML_LINK_INSTALL_LOG_FILENAME;
        break;
      case 8:
        logLoc = OiiiInstallAreaControl.XML_IP2_INSTALL_LOG_FILENAME;
        break;
    }
    return getXMLInvFileLoc(ohIndex, compLoc, logLoc);
  }

  /**
   * Returns the XML context file location, given the component
    * install location.
    *
   * @param compLoc the location of the component
   *
   * @return the location of the context file
   */
  public String getXMLContextLoc(int ohIndex, String compLoc)
  {
    return this.getXMLInvFileLoc(ohIndex, compLoc, XML_COMPCONTEXT_FILENAME);
  }

  /**
   * Returns the XML configlog file location, given the component
    * install location.
    *
   * @param compLoc the location of the component
   *
   * @return the location of the configlog file
   */
  public String getXMLConfigLogLoc(int ohIndex, String compLoc)
  {
    return this.getXMLInvFileLoc(ohIndex, compLoc, XML_CONFIGLOG_FILENAME);
  }

  /**
   * Returns the XML location of the the configtools XML file
    * for the Oracle Home denoted by ohIndex.
    *
   * @param ohIndex
   *        int index of the home whose configtools information is to be loaded.
   */
  public String getXMLConfigToolsLoc(int ohIndex)
  {
    String xmlDir = getContentsDir(ohIndex);
    return OiixPathOps.concatPath(xmlDir, XML_CONFIGTOOLS_FILENAME);
  }

  /**
   * Returns the complete location of the given
   * relative file location w.r.t the inventory location
   * of the installarea/oracle.home, whichever applicable,
   * given by the index.
   *
   * @param ohIndex the index; 0 => install area
   * @param fileRelLoc the relative location of a file
   *        w.r.t inventory location of install area/oracle home
   * @param fileName the file name of the file
   *
   * @return the fully qualififed location of the file
   */
  private String getXMLInvFileLoc(int ohIndex, String fileRelLoc, String fileName)
  {
    //ohIndex == 0 corresponds to the installarea
    String invFileLoc = "";
    // Index 0 resolves against the area's log location rather than an inventory directory.
    if (ohIndex == 0)
    {
      invFileLoc = this.genLogLoc(OiixPathOps.concatPath(fileRelLoc, fileName));
    }
    else
    {
      //otherwise, get the invLoc directly from the OiiiOracleHomeInfo corr. to this ohIndex
      String ohomeInvLoc = ((OiiiInstallInventory)this.getInstallInventory()).getHomeLocation(ohIndex);
      invFileLoc = OiixPathOps.concatPath(ohomeInvLoc, OiiiInstallAreaControl.INVENTORY_DIR);
      invFileLoc = OiixPathOps.concatPath(invFileLoc, fileRelLoc);
      invFileLoc = OiixPathOps.directorify(invFileLoc);
      invFileLoc = OiixPathOps.concatPath(invFileLoc, fileName);
    }

    return invFileLoc;

  } // getXMLInvFileLoc(int ohIndex, String fileRelLoc, String fileName)

  public String getInventoryLocForHome(int ohIndex)
  {
    String inventoryDir = null;
    if (ohIndex == 0)
    {
      inventoryDir = this.getAreaRoot();
    }
    else
    {
      String ohomeRoot = ((OiiiInstallInventory)this.getInstallInventory()).getHomeLocation(ohIndex);
      inventoryDir = OiixPathOps.concatPath(ohomeRoot, OiiiInstallAreaControl.INVENTORY_DIR);
    }
    return inventoryDir;
  }

  public OiixFileChangeMonitor getFileChangeMonitor()
  {
    return s_fileChangeMonitor;
  }

  private boolean xmlInventoryExists()
  {
    String xmlInvLoc = this.getInventoryFileLoc();
    return (new File(xmlInvLoc).exists());
  }

  /*
   * FILE MAP INVENTORY ACCESSORS
   */
  public OiiiFileMapFileEntry registerFile(String oracleHome, String childDirName, OiiiCompInstallID referencingComponent)
  {
    String lowerCaseOH = OiixPathOps.getStandardForm(oracleHome);
    // Only this overload brings the home path into standard form before the lookup. The other
    // overloads use oracleHome exactly as given.
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(lowerCaseOH);
    OiiiFileMapFileEntry registeredFileEntry = null;
    if (ohFileMap != null)
    {
      registeredFileEntry = ohFileMap.addFileEntry(childDirName, referencingComponent);
    }

    return registeredFileEntry;
  }

  public OiiiFileMapFileEntry registerFile(String oracleHome, String fileDirectory, String fileName,
    OiiiCompInstallID referencingComponent)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    OiiiFileMapFileEntry registeredFileEntry = null;
    if (ohFileMap != null)
    {
      // getFileEntry may return null for an unknown directory, and the call chained onto it would
      // then throw.
      registeredFileEntry = ohFileMap.getFileEntry(fileDirectory).addFileEntry(fileName, referencingComponent);
    }
    return registeredFileEntry;
  }

  public OiiiFileMapFileEntry registerFile(String oracleHome, String childDirName, OiiiOneoffInstallID referencingOneoff)
    throws OiiiOneoffException
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    OiiiFileMapFileEntry registeredFileEntry = null;
    if (ohFileMap != null)
    {
      registeredFileEntry = ohFileMap.addFileEntry(childDirName, referencingOneoff);
    }

    return registeredFileEntry;
  }

  public OiiiFileMapFileEntry registerFile(String oracleHome, String fileDirectory, String fileName,
    OiiiOneoffInstallID referencingOneoff) throws OiiiOneoffException
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    OiiiFileMapFileEntry registeredFileEntry = null;
    if (ohFileMap != null)
    {
      registeredFileEntry = ohFileMap.getFileEntry(fileDirectory).addFileEntry(fileName, referencingOneoff);
    }
    return registeredFileEntry;
  }

  public void deregisterFile(String oracleHome, String subDirName, OiiiCompInstallID referencingComponent)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      OiiiFileMapDir parentDir = ohFileMap.getFileMapDir(ohFileMap.getParentDir(subDirName));
      parentDir.removeFileEntry(subDirName, referencingComponent);
    }
  }

  public void deregisterFile(String oracleHome, String subDirName, OiiiOneoffInstallID referencingOneoff)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      OiiiFileMapDir parentDir = ohFileMap.getFileMapDir(ohFileMap.getParentDir(subDirName));
      parentDir.removeFileEntry(subDirName, referencingOneoff);
    }
  }

  public void deregisterFile(String oracleHome, String fileDirectory, String fileName,
    OiiiCompInstallID referencingComponent)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      ohFileMap.getFileEntry(fileDirectory).removeFileEntry(fileName, referencingComponent);
    }
  }

  public void deregisterFile(String oracleHome, String fileDirectory, String fileName,
    OiiiOneoffInstallID referencingOneoff)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      ohFileMap.getFileEntry(fileDirectory).removeFileEntry(fileName, referencingOneoff);
    }
  }

  public Vector getReferencerComponentsForFile(String oracleHome, String fileDirectory)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    Vector referencerComponents = null;
    if (ohFileMap != null)
    {
      referencerComponents = ohFileMap.getFileEntry(fileDirectory).getReferencerComponents();
    }
    return referencerComponents;
  }

  public Vector getReferencerOneoffsForFile(String oracleHome, String fileDirectory)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    Vector referencerOneoffs = null;
    if (ohFileMap != null)
    {
      referencerOneoffs = ohFileMap.getFileEntry(fileDirectory).getReferencerOneoffs();
    }
    return referencerOneoffs;
  }

  public Vector getReferencerComponentsForFile(String oracleHome, String subDirName, String fileName)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    Vector referencerComponents = null;
    if (ohFileMap != null)
    {
      referencerComponents = ohFileMap.getFileEntry(subDirName).getFileEntry(fileName).getReferencerComponents();
    }
    return referencerComponents;
  }

  public Vector getReferencerOneoffsForFile(String oracleHome, String subDirName, String fileName)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    Vector referencerOneoffs = null;
    if (ohFileMap != null)
    {
      referencerOneoffs = ohFileMap.getFileEntry(subDirName).getFileEntry(fileName).getReferencerOneoffs();
    }
    return referencerOneoffs;
  }

  void cleanupHomeDir(OiiiOracleHomeInfo ohomeInfo) throws IOException
  {
    String invLoc = getInventoryLocForHome(ohomeInfo.getIndex());
    OiixFileOps.recdelete(new File(invLoc));

    // remove the home directory too if its platform file could be deleted
    String platformFileLoc = OiixPathOps.concatPath(ohomeInfo.getLocation(), PLATFORM_FILE_NAME);
    // The home directory is removed only after its platform file has been deleted, and File.delete
    // only removes an empty directory.
    if (new File(platformFileLoc).delete())
    {
      new File(ohomeInfo.getLocation()).delete();
    }
  } // cleanupHomeDir()

  public OiiiFileMapFileEntry getFileMapFileEntry(String oracleHome, String fileName)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    OiiiFileMapFileEntry searchedFileEntry = null;
    if (ohFileMap != null)
    {
      searchedFileEntry = ohFileMap.getFileEntry(fileName);
    }
    return searchedFileEntry;
  }

  /**
   * Loads the files of the specified directory of an Oracle Home
   * into memory.
   *
   * @param oracleHome the Oracle Home
   * @param fileDirectory the directory from which the files are to be
   *        loaded
   *
   * @see #loadFiles(String,String,String)
   */
  public void loadFiles(String oracleHome, String fileDirectory)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      ohFileMap.loadFileMapDir(fileDirectory);
    }
  }

  /**
   * Loads the files of the specified directory of an Oracle Home
   * that match <code>pattern</code> into memory.
   *
   * @param oracleHome the Oracle Home
   * @param fileDirectory the directory from which the files are to be
   *        loaded
   * @param pattern the pattern of the files to be loaded
   *
   * @see #loadFiles(String,String)
   */
  public void loadFiles(String oracleHome, String fileDirectory, String pattern)
  {
    OiiiFileMap ohFileMap = m_fileMapInv.getFileMapForHome(oracleHome);
    if (ohFileMap != null)
    {
      ohFileMap.loadFileMapDir(fileDirectory, pattern);
    }
  }
  
  private static boolean hasWritePermissions(String invLoc)
  {
    try
    {
      OiipgFileSystem.checkWritablePath(invLoc);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  } // hasWritePermissions(String invLoc)
  
  private static boolean isValidInventory(String invLoc)
  {
    return readPlatformFile(invLoc);
  } // isValidInventory(String invLoc)
  
  private static boolean writeInventoryPlatformFile(String invLoc)
  {
    File dir = new File(invLoc);
    OiixFileOps.mkdirs(dir);
    return writePlatformFile(invLoc);
  } // writeInventoryPlatformFile(String invLoc)
  
  public static void createInventory(String invLoc, String venId) throws OiiiInventoryException, IOException
  {
    if (invLoc == null)
    {
      invLoc = getDefaultInventoryLocation();
    }
    
    // ensure that we are on a clean filesystem
    OiipgBootstrap bs = new OiipgBootstrap();
    // Inventories are created only on a machine the bootstrap reports as clean. Error code 1 means
    // not clean, 3 means a platform mismatch, and 2 means no write permission.
    if (!bs.isCleanMachine())
    {
      String message = OiixResourceBundle.getString("S_INV_CREATE_API_ERR", new Object[] { invLoc });
      throw new OiiiInventoryException(message, 1);
    }
    
    // check if we have permission to the inv location and possibly create it
    if (hasWritePermissions(invLoc))
    {
      // A location with no platform file also passes this check, because readPlatformFile returns
      // true when the file cannot be read.
      if (isValidInventory(invLoc))
      {
        writeInventoryPlatformFile(invLoc);
        // No session interface manager here: a pointer file that cannot be written is not
        // handed to a root script dialog.
        bs.updateInventoryLoc(null, invLoc, venId);
      }
      else
      {
        String msg = OiixResourceBundle.getString("S_INV_LOC_PLATFORM_ERR");
        throw new OiiiInventoryException(msg, 3);
      }
    }
    else
    {
      String msg = OiixResourceBundle.getString("S_INV_LOC_RECOV_ERR", new Object[] { invLoc });
      throw new OiiiInventoryException(msg, 2);
    }

  } // createInventory(String invLoc, String venId)
  
  public static boolean isCleanMachine()
  {
    OiipgBootstrap bs = new OiipgBootstrap();
    return bs.isCleanMachine();
  } // isCleanMachine()
  
  private static String getDefaultInventoryLocation()
  {
    OiipgBootstrap bs = new OiipgBootstrap();
    String path = bs.getDefaultLocationFileLoc();
    try
    {
      path = OiixPathOps.getUnexpandedCanonicalPath(path);
    }
    catch (Exception e)
    {
      // could not canonicalize the default path. nothing to do, use the non-canonicalized path
    }
    return path;
  } // getDefaultInventoryLocation
  
  /**
   * Test entry point.
   */
  public static void main(String[] args)
  {
    OiicStandardInventorySession session = new OiicStandardInventorySession("wrapper", "10.1.0.0.0");
    try
    {
      session.initSession(1);
    }
    catch (Exception e)
    {
    }

    OiiiInstallAreaControl control = session.getInstallAreaControl();
    control.getInstallInventory();

    String[] clusterNodes = new String[]
    {
      "node1.example",
      "node2.example"
    };
    String remInstDir = "/private/someuser/inv1";
    try
    {
      control.propagateInventoryToNodes(remInstDir, clusterNodes);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  } // main(String[] args)

  //inventory should never be saved for readonly access level
  public static final int ACCESSLEVEL_READ = 0;
  public static final int ACCESSLEVEL_READWRITE = 1;
  private int m_nAccessLevel = ACCESSLEVEL_READWRITE;

  private static OiiiInstallAreaControl s_instAreaControl = null;
  //transient because it is not part of the persisted state
  private transient OiiiInventoryEnvUpdater m_invEnvUpdater = null;
  private transient boolean m_bPartialLoad = false;

  private static OiixFileChangeMonitor s_fileChangeMonitor;
  private static Thread s_fileMonitorThread;

  private OiixSet m_synchLibIDs;

  /* FILE METADATA INVENTORY */
  private OiiiFileMapInventory m_fileMapInv;

  /*debug switch and debug category. DO NOT CHANGE ACCESS SPECIFIER*/
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4096;

  //variables to hold the stage inventory provider
  private OiiiSourceStageProvider m_sourceStageProvider;

  public static final String INSTALL_INV_FILENAME = "install.inventory";
  public static final String OHOME_FILENAME = "OracleHomesList";
  public static final String COMPS_LIST_FILENAME = "CompsList";

  public static final String PATCHES_LIST_FILENAME = "PatchesList";
  public static final String LIBS_FILENAME = "LibsList";
  public static final String INSTALLOG_FILENAME = "install.log";
  public static final String COMPCONTEXT_FILENAME = "context.ser";
  public static final String CONFIGLOG_FILENAME = "config.log";
  public static final String RESOURCES_DIR = "resources";
  private static final String FILE_EXTENSION = ".ser";
  private static final String INV_LOC = "Contents";

  private static final String LOGS_DIR = "logs";
  private static final String LOCKS_DIR = "locks";

  public static final String INVENTORY_DIR = "inventory";

  public static final String XML_INSTALLLOG_FILENAME = "installlog.xml";
  private static final String XML_INVENTORY_FILENAME = "inventory.xml";
  private static final String XML_FILE_EXTENSION = "xml";
  private static final String XML_CONTENTS_DIR = "ContentsXML";
  private static final String XML_COMPS_FILENAME = "comps.xml";
  private static final String XML_LIBS_FILENAME = "libs.xml";
  private static final String XML_ACTIONS_DIR = "Actions21";
  private static final String XML_DIALOGS_DIR = "Dialogs21";
  private static final String XML_QUERIES_DIR = "Queries21";

  public static final String XML_COMPCONTEXT_FILENAME = "context.xml";
  public static final String XML_CONFIGLOG_FILENAME = "configlog.xml";
  public static final String XML_CONFIGTOOLS_FILENAME = "configtools.xml";
  public static final String XML_HOME_CENTRAL_INVENTORY = "central_inventory";

  //XML install log filenames
  public static final String XML_IP1_INSTALL_LOG_FILENAME = "installIP1Log.xml";
  public static final String XML_IP2_INSTALL_LOG_FILENAME = "installIP2Log.xml";
  public static final String XML_LINK_INSTALL_LOG_FILENAME = "installLinkLog.xml";
  public static final String OH_LOG_DIR = "cfgtoollogs";
  static final String XML_COMPONENTS_DIR = "Components21";
  static final String XML_PATCHES_DIR = "Patches21";
  static final String XML_PATCHSETS_DIR = "PatchSets21";
  static final String ONEOFFS_BINARY_FILENAME = "oneoffs";
  static final String ONEOFFS_BINARY_EXT = ".oo";
  static final String XML_ONEOFFS_DIR = "Oneoffs21";

  static final String SCRIPTS_DIR = "Scripts";
  static final String TEMPLATES_DIR = "Templates";

  static final String REMOVED_FILES_DIR = "RemovedFiles";

  //these filenames are relative to the set of the scripts directories (either areacontrol or oraclehome)
  public static final String COMPUTE_AT_CLONE_VARS_LIST = "computeAtCloneVars.txt";
  public static final String EXECUTE_TOOLS_AT_CLONE_LIST = "executeToolsAtClone.txt";
  private static final String CLONE_DIR = "Clone";
  private static final String CLONE_FILENAME = "clone.xml";
}
