package oracle.sysman.oii.oiiz;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepException;
import oracle.sysman.oii.oiio.oiiod.OiiodDepNode;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class is used for determining how the components should be split
 * on multiple CDs, and for moving the data files of the components to
 * the disks they have been allotted to.
 */
public class OiizCDStager
{
// debug flag
    private static boolean s_debug = false;
    //stage inventory
    private OiiiStageInventory m_stageInv;
    // callback interface
    private OiizCallback m_oCallBack;
    private OiizStageVerifier m_oStageVerifier;
    //error flag. Set to true, if any error is encountered during this operation
    private boolean m_bError;

    /**
     * constructor
     *
     */
    public OiizCDStager(OiizStageVerifier oStgVrfy, OiizCallback oCallBack)
    {
        m_oStageVerifier = oStgVrfy;
        m_stageInv = oStgVrfy.getStageInv();
        m_oCallBack = oCallBack;
    }
    /*
     * Tells if the method calculateOrdering() ran smoothly, or was an error encountered.
     *@return true if there was any error while ordering components, false otherwise.
     */
    public boolean isError()
    {
        return m_bError;
    }
    /**
     * Verifies that all the disks the components of the stage are on
     * exist next to the disk containing the stage.
     * @exception IOException if any of the disks is missing
     */
    public void verifyExistingDisks()
    throws IOException
    {
        // Starts at 1, so a stage whose components all report disk 0 or 1 is treated as a
        // single-disk stage, and no disk directories are checked.
        int nMaxDiskNumber = 1;

        callBack(OiizResourceBundle.getString("S_VERIFYING_EXISTING_DISKS")); //$NON-NLS-1$
        Enumeration eComps = m_stageInv.getAllComps(0);
        while (eComps.hasMoreElements())
        {
            OiiiStageCompInvEntry stageCompInv = (OiiiStageCompInvEntry) eComps.nextElement();
            // The highest disk number referenced by any component decides how many DiskN
            // directories must exist.
            nMaxDiskNumber = Math.max(nMaxDiskNumber, stageCompInv.getDiskNumber());
        }
        // DiskN directories are looked for relative to the directory that contains the stage
        // descriptor. Each one is built as "<parent>/../../DiskN".
        String strStagePath = OiixPathOps.getParentDir(OiixPathOps.getStandardForm(m_oStageVerifier.getLocation()));
		// at the time of component selection 
	    // the user can add new components,
		// that were being installed from other disks.
		// so find out if all those guys exist
        String strMissingDisks = ""; //$NON-NLS-1$
        // if multiple disks are being used
        if (nMaxDiskNumber > 1)
        {
            boolean bOneCompMissing = false;
            // Every disk from 1 to the maximum is checked, including disk 1, and all missing ones
            // are gathered into one message rather than stopping at the first.
            for (int n = 1; n <= nMaxDiskNumber; n++)
            {
            	String strDiskPath = OiixPathOps.concatPath(strStagePath, "../../") + "Disk" + n; //$NON-NLS-1$ //$NON-NLS-2$
                File oDiskFile = new File(strDiskPath);
                if (oDiskFile.exists())
                    continue;
                // The first missing disk uses the FIRST message, and each later one is appended
                // through the NEXT message to the text built so far.
                strMissingDisks = bOneCompMissing ?
                 OiizResourceBundle.getString(
                "S_MISSING_DISK_NEXT", new String[]
                { strMissingDisks, "Disk" + n }) //$NON-NLS-1$ //$NON-NLS-2$
                 :
                 OiizResourceBundle.getString(
                "S_MISSING_DISK_FIRST", new String[]
                { "Disk" + n }); //$NON-NLS-1$ //$NON-NLS-2$
                bOneCompMissing = true;
            }
            if (bOneCompMissing)
            {
                throw new IOException(OiizResourceBundle.getString(
                "S_MISSING_DISK_ERROR", new String[]
                { strMissingDisks })); //$NON-NLS-1$
            }
        }
    }
    /**
     * the method returns as vector that identifies the order in which
     * the components should be installed. Since all languages for a given
     * component are stored in the same CD, the ordering works
     * on a component basis.
     *
     * @return Vector of ordered TLIDs. empty if there is no stage inventory
     *
     */
    public Vector calculateOrdering()
    {
        // Stays empty when there is no stage inventory, so callers receive an empty vector rather
        // than null.
        Vector vwInstallSet = new Vector();

// if inventory is null
        if (m_stageInv == null)
            return vwInstallSet;
        // move all the selected components to the print set vector
		// first get all of the top level components
        Vector TLIDs = m_oStageVerifier.getTopLevelComps();
        int nTLIDCount = TLIDs.size();
        if (nTLIDCount > 0)
        {
            OiiiCompInstallID TLIDArr[] = new OiiiCompInstallID[nTLIDCount];
            TLIDs.copyInto(TLIDArr);
            // The result of this lookup is discarded. Only the side effects of the call on the
            // inventory can matter here.
            m_stageInv.getStageCompInvEntry(TLIDArr[0],
              new Vector());
            // initialize the dependency engine
            // get the printset using dependency engine
            OiiodDepEngine oDepEngine = new OiiodDepEngine(m_oStageVerifier);
            // register as an error listener
            oDepEngine.setErrListener(m_oStageVerifier);
            oDepEngine.setInventories(m_stageInv, new OiiiInstallInventory());
            // Platform 0, the same value this class passes to getAllComps everywhere.
            oDepEngine.setCurrentPlatform(0);
            // don't run prereqs
            oDepEngine.setExecutePreReq(false);
            oDepEngine.setCurrentTLIDs(TLIDArr);
            // Build components
            OiiodDepNode oDepNode = null;
            // A dependency failure only sets the error flag. The ordering the engine has produced
            // so far is still returned, so callers should check isError().
            try
            {
                oDepEngine.buildCompArray();
            }
            catch (OiiodDepException oDE)
            {
                m_bError = true;
            }
            vwInstallSet = oDepEngine.getOrderedComps();
            Enumeration ea = m_stageInv.getAllComps(0);
            Vector vectDiffTypeNodes = new Vector();
			// any component that is not part of the install
			// set returned by the depengine should be added to
			// the front of the install set.
            while (ea.hasMoreElements())
            {
                OiiiStageCompInvEntry compInvEntry = (OiiiStageCompInvEntry) ea.
                  nextElement();
                OiiiCompInstallID TLID = compInvEntry.getCompInstallID();
                // Type 1 is looked up as a component node, type 2 as a patch node, and type 4 as a
                // patch set node. Any other type leaves oDepNode holding the value from the
                // previous iteration.
                switch (TLID.getCompType())
                {
                case 1:
                    oDepNode = oDepEngine.getDepNode(TLID);
                    break;
                case 2:
                    oDepNode = oDepEngine.getDepPatchNode(TLID);
                    break;
                case 4:
                    oDepNode = oDepEngine.getPatchSetNode(TLID);
                    break;
                default:
                    break;
                }
                // only if a component id is not found in the
								// bootup graph
                if (oDepNode == null && OiixVectorOps.vectIndexOf(
                  vectDiffTypeNodes, TLID) == -1)
                {
                    vwInstallSet.insertElementAt(TLID, 0);
                    vectDiffTypeNodes.addElement(TLID);
                }
            }
        }
        else
        {
			// no components selected so add all components to the list
            Enumeration ea = m_stageInv.getAllComps(0);
            OiiiStageCompInvEntry compInvEntry = null;
            while (ea.hasMoreElements())
            {
                compInvEntry = (OiiiStageCompInvEntry) ea.nextElement();
                OiiiCompInstallID TLID = compInvEntry.getCompInstallID();
                // Without any top-level selection, every stage component is listed once, in
                // inventory order, with duplicate IDs skipped.
                if (OiixVectorOps.vectIndexOf(vwInstallSet, TLID) == -1)
                    vwInstallSet.addElement(TLID);
            }// end while
        }
        // return the install vector
        return vwInstallSet;
    }
    /**
     * implements the recursion required to sort of count the
     * total number of bytes occupied by a directory tree
     */
    private long getTotalFileSizeInDir(File oDir)
    {
		// the total number of bytes occupied
        long nNoOfBytes = 0;
        String strResponsePath = null;
        String[] strSubFiles = oDir.list();
        String strParentPath = oDir.getAbsolutePath();
        // list() returns null for a path that is not a directory or cannot be read, and such a
        // path counts as 0 bytes.
        if (strSubFiles != null)
        {
            for (int nF = 0; nF < strSubFiles.length; nF++)
            {
                strResponsePath = OiixPathOps.concatPath(strParentPath,
                  strSubFiles[nF]);
                File oFile = new File(strResponsePath);
                if (oFile.isDirectory())
                    nNoOfBytes += getTotalFileSizeInDir(oFile);
                else
										// now add the file size
                    nNoOfBytes += oFile.length();
            }
        }
        return nNoOfBytes;
    }
    /**
     * computes the total of file sizes of all the download files
     * for the installer
     */
    private long getInstallFilesSize()
    {
        // a hash table to cache the distinct jar files
        Hashtable ht = new Hashtable();
		// the total number of bytes occupied
        long nSize = 0;
        // The size of the stage descriptor file itself counts toward the install files. Its parent
        // directory is the base for every relative location below.
        String strLocation = m_oStageVerifier.getLocation();
        File oFile = new File(strLocation);
        // add the size of the products.jar
        nSize += oFile.length();
        // append the location of products.xml to get the parent dir of stage
        String strParentPath = oFile.getParent();
        String strResponsePath = OiixPathOps.concatPath(strParentPath, "Response"); //$NON-NLS-1$
        File oRespFile = new File(OiixPathOps.getNativeForm(strResponsePath));
        if (oRespFile.exists() && oRespFile.isDirectory())
            nSize += OiixFileOps.getTotalFileSize(oRespFile, true);
        Enumeration ea = m_stageInv.getAllComps(0);
        String S_ERROR = OiizResourceBundle.getString("S_ERROR");
        while (ea.hasMoreElements())
        {
            OiiiStageCompInvEntry oEntry = (OiiiStageCompInvEntry) ea.
              nextElement();
            // Stages older than 2.0 keep a separate compIns.jar, help and resources for each
            // component, while patch sets (type 4) contribute none of these.
            if (oEntry.isStageVersionPreX("2.0")) //$NON-NLS-1$
            {
                // for stage versions before 2.0, add the compIns jar,
                // the help and the resources of the component
                if (oEntry.getCompInstallID().getCompType() == 4)
                    continue;
					  strResponsePath = OiixPathOps.concatPath(strParentPath, 
										OiixPathOps.concatPath(oEntry.getLocation(), 
										"compIns.jar")); //$NON-NLS-1$
            	  nSize += (new File(strResponsePath)).length();  
            	  strResponsePath = OiixPathOps.concatPath(strParentPath,
                  OiixPathOps.concatPath(oEntry.getLocation(), "help")); //$NON-NLS-1$
                nSize += OiixFileOps.getTotalFileSize(new File(
                  strResponsePath), true);
					   strResponsePath = OiixPathOps.concatPath(strParentPath,
                  OiixPathOps.concatPath(oEntry.getLocation(), "resources")); //$NON-NLS-1$
                nSize += OiixFileOps.getTotalFileSize(new File(
                  strResponsePath), true);
            }
            else
            {// stage versions 2.0 and above
            	String strJarFile = oEntry.getJarName();
                // From 2.0 onward, components may share one jar, so the table makes sure each jar
                // name is counted only once.
                if (!ht.containsKey(strJarFile))
                {
                    strResponsePath = OiixPathOps.concatPath(strParentPath,
                      OiixPathOps.concatPath(oEntry.getInstallDefnLoc(),
                      strJarFile));
                    nSize += (new File(strResponsePath)).length();
                    // cache all jar files, so each is counted once
                    ht.put(strJarFile, strJarFile);
                }
            }
        }
        // add data files for all seeded libraries
        for (int nType = 0; nType < 3; nType++)
        {
            Vector vectLibs = m_stageInv.getAllLibsVect(nType);
            int nCompCount = vectLibs.size();
            for (int nC = 0; nC < nCompCount; nC++)
            {
                strResponsePath = OiixPathOps.concatPath(strParentPath,
                  ( (OiiiLibInvEntry) vectLibs.elementAt(nC)).getLocation());
                nSize += (new File(strResponsePath)).length();
            }
        }
        return nSize;
    }
    /**
     * method calculates and adds any space needed for JRE/OUI/OUICORE file
     *
     * @param oPrintVect The vector containing the list of TLIDs that are being
     * considered for installation.
     * @return the space needed for the JRE/OUI/OUICORE data files.
     */
    private long getJreOuiSpace(Vector oPrintVect)
    {
        long nSize = 0;
        // Walks backward from the end of the print vector and stops at the first entry that is not
        // the JRE, OUI or OUI core. Only the trailing run of those components is counted, and
        // these are the first ones allotSpace places on disk 1.
        int nSize1 = oPrintVect.size() - 1;
        for (int nV = nSize1; nV >= 0; nV--)
        {
            OiiiCompInstallID oInst = (OiiiCompInstallID) oPrintVect.
              elementAt(nV);
            if (! (oInst.getName().toLowerCase().equals("oracle.swd.jre") || //$NON-NLS-1$
              oInst.getName().toLowerCase().equals("oracle.swd.oui") || //$NON-NLS-1$
              oInst.getName().toLowerCase().equals("oracle.swd.oui.core"))) //$NON-NLS-1$
                break;
            // add the corr component size
            OiiiStageCompInvEntry oEntry = m_stageInv.getStageCompInvEntry(
              oInst, new Vector());
            nSize += getCompDataFileSizes(oEntry);
        }// for
        return nSize;
    }
    /**
     * get total size of data files for a component
     *
     * @param oStageEntry stage comp inv entry of the comp whose data files
     * need to be measured
     * @return total size of data file for a component
     */
    public long getCompDataFileSizes(OiiiStageCompInvEntry oStageEntry)
    {
        String strResponsePath;
        String strLocation = m_oStageVerifier.getLocation();
        // append the location of products.xml to get the parent dir of stage
        String strParentPath = new File(strLocation).getParent();
        long nSize = 0;
        // for patchset the size is zero
        if (oStageEntry.getCompInstallID().getCompType() == 4)
            return nSize;
        // The data directory depends on the entry's current disk number, so this gives the old
        // location only if it is called before allotSpace reassigns the disk.
        strResponsePath = OiixPathOps.concatPath(strParentPath,
          OiiiTargetAreaControl.genDataFilesLocation(oStageEntry.
          getLocation(), oStageEntry.getDiskNumber()));
        strResponsePath = OiixPathOps.getNativeForm(strResponsePath);
        nSize += OiixFileOps.getTotalFileSize(new File(strResponsePath), true);
        return nSize;
    }// end method get file sizes in dir
    /**
     * method splits all the components across the specified number of disks.
     * the splitting will be done in the following fashion
     * each disk contains all of the data files for a given component.
     * The components ares added until the size of the disk is exhausted
     * The install files are always placed on the first disk.
     * @param nFirstCDSize first disk size
     * @param nOtherCDSize the size that is valid for other cd
     * @param oPrintVect the vector of TLIDs of components to be installed
     * @param oDisksTobeCreated hashtable in which this method will place
     * a vector for every disk
	 * 			the key would be the disk number
     * @param vectChangedDiskPosOfComps vector to which this method adds
     * the components whose disk position changed
     * @return the count of disks that are needed
     */
    public int allotSpace(long nFirstCDSize, long nOtherCDSize,
      Vector oPrintVect, Hashtable oDisksTobeCreated, Vector vectChangedDiskPosOfComps)
      throws
      IOException
    {
        int nCurCD = 1;
        int nCompCount = oPrintVect.size();
        OiiiStageCompInvEntry oCompInvEntry;
		// create the vector that'll store stuff for a disk
        Vector vectDiskComps = new Vector(10, 10);
        // put it in the data structure
        oDisksTobeCreated.put(new Integer(nCurCD), vectDiskComps);
        // calculate install files needed
        long nSpace = getInstallFilesSize();
        // This is checked only as a precondition. The JRE/OUI sizes are not added to nCurDiskSize,
        // because the loop below counts those components again as it places them.
        long nCompsSize = nSpace + getJreOuiSpace(oPrintVect);
        if (nCompsSize > nFirstCDSize)
        {
            String strMsg = OiizResourceBundle.getString(
              "S_FIRST_CD_SIZE_SMALL_ERROR"); //$NON-NLS-1$
            // The error reports megabytes to at most 2 fraction digits. For example, 734003200
            // bytes is shown as 700.
            Float oBytes = new Float((float) nCompsSize / (1024 * 1024));
            Object[] oArgs =
            {
            oBytes};
            // format the error strings
            DecimalFormat oFormat = new DecimalFormat();
            oFormat.setMaximumFractionDigits(2);
            MessageFormat oMsgFmt = new MessageFormat(strMsg);
            oMsgFmt.setFormat(0, oFormat);
            strMsg = oMsgFmt.format(oArgs);
            // if there is no room
            throw new IOException(strMsg);
        }
        // space used on the current disk so far
        long nCurDiskSize = nSpace;
		// was the last component added to the current disk
        boolean bCompInstalledOnCurDisk = false;
		// start parsing from the end of list and allot disks going backwards
        for (int nC = nCompCount - 1; nC >= 0; nC--)
        {
            // get the component
            OiiiCompInstallID oCompTLID = (OiiiCompInstallID)oPrintVect.
              elementAt(nC);
            // get the component installunit vector
            Vector vectInstUnits = m_stageInv.getCompInvEntries(oCompTLID);
            // if there are no inventory entries for the tlid
            if (vectInstUnits == null)
            {
                continue;
            }
            for (int nU = 0; nU < vectInstUnits.size(); nU++)
            {
                oCompInvEntry = (OiiiStageCompInvEntry) vectInstUnits.
                  elementAt(nU);
				// only the data file sizes are considered here
                long nCompSize = getCompDataFileSizes(oCompInvEntry);
				// all the data files of a component must fit on one disk
			    if (!bCompInstalledOnCurDisk && nCurCD == 1 && nSpace + nCompSize > nFirstCDSize ||
			     					nCurCD > 1 && nCompSize > nOtherCDSize)
				 	{
                    String S_CD_SIZE_SMALL_ERROR = OiizResourceBundle.
	                  getString("S_CD_SIZE_SMALL_ERROR"); //$NON-NLS-1$
					String strMsg = MessageFormat.format(S_CD_SIZE_SMALL_ERROR,
				                             oCompInvEntry.getFullDisplayName(false),
											   new Long(nCompSize));
					 throw new IOException(strMsg);
				 	}
                // now add it to the installunit
                if (nCurCD == 1 && nCurDiskSize + nCompSize > nFirstCDSize ||
                  nCurCD > 1 && nCurDiskSize + nCompSize > nOtherCDSize)
                {
                    nCurCD++;
                    // init the vector
                    vectDiskComps = new Vector();
                    bCompInstalledOnCurDisk = false;
                    // dump it in the data structure
                    oDisksTobeCreated.put(new Integer(nCurCD), vectDiskComps);
                    // A new disk's used size starts from this component alone.
                    nCurDiskSize = nCompSize;
                }
                else
                {// no change in the disk number
                    bCompInstalledOnCurDisk = true;
                    nCurDiskSize += nCompSize;
                }
                // now add the file to the vector saying that this insunit is gone to
                vectDiskComps.addElement(oCompInvEntry);
                // Only components whose disk changed are recorded. The entry is then changed in
                // place, which rearrangeComps relies on.
                if ( oCompInvEntry.getDiskNumber() != nCurCD){
						    vectChangedDiskPosOfComps.addElement(new OiizCDCompInfo(oCompInvEntry,
							                                        oCompInvEntry.getDiskNumber(), nCurCD, nCompSize));
				// set the new disk number for the component being installed.
							  oCompInvEntry.setDiskNumber(nCurCD);
				}
			} // for inst units inv
        }// outer for
        // The highest disk number opened, which is also the number of disks. It is at least 1,
        // even when the vector is empty.
        return nCurCD;
    }
    /**
     * method does the movement of all files under a directory structure
     * to a different location.
     * the source and destination paths must be complete paths.
     * Entries named "locks" are not moved. The source directory is
     * deleted afterwards.
     * @param strSourceDir source path the files are taken from
     * @param strTargetDir target path where files need to be put
     * @exception IOException if Operation fails
     */
    private void moveDirRecurse(String strSourceDir, String strTargetDir) throws
      IOException
    {
        File oFile1 = new File(strSourceDir);
        File oFile2 = new File(strTargetDir);
        File oSourceFile;
        File oTargetFile;
        // The target must exist after mkdirs, whether it was created now or was already there.
        // Otherwise nothing is moved and an error is thrown.
        OiixFileOps.mkdirs(oFile2);
        if (!oFile2.exists())
        {
            String strMsg = OiizResourceBundle.getString("S_ERROR_CREATEDIR"); //$NON-NLS-1$
            String[] astrArgs = new String[]
              {
              strTargetDir};
            strMsg = MessageFormat.format(strMsg, astrArgs);
            throw new IOException(strMsg);
        }
        String[] astrFiles = oFile1.list();
        if (astrFiles != null)
        {
            String strSourceFile, strTargetFile;
            // convert the passed in paths to standard form
            strSourceDir = OiixPathOps.directorify(OiixPathOps.
              getStandardForm(strSourceDir));
            strTargetDir = OiixPathOps.directorify(OiixPathOps.
              getStandardForm(strTargetDir));
            for (int nF = 0; nF < astrFiles.length; nF++)
            {
                // get the full path to the source location
                strSourceFile = OiixPathOps.getNativeForm(OiixPathOps.
                  concatPath(strSourceDir, astrFiles[nF]));
                // get the full path to the target location
                strTargetFile = strTargetDir + astrFiles[nF];
                oSourceFile = new File(strSourceFile);
                // A "locks" entry is never moved, whether it is a file or a directory. Because of
                // that, the source directory stays non-empty, and the delete at the end leaves it
                // in place.
                if (oSourceFile.isDirectory() && !astrFiles[nF].equals("locks")) //$NON-NLS-1$
                    // if it is a dir, move all of its contents
                    moveDirRecurse(strSourceFile, strTargetFile);
                else
                {// if it is a file, just move it to the dest
                    if (! (astrFiles[nF].equals("locks"))) //$NON-NLS-1$
                    {
                        oTargetFile = new File(OiixPathOps.getNativeForm(
                          strTargetFile));
                        // renameTo is used for each file, so a move across file systems may fail
                        // and abort the whole operation, leaving part of the files already moved.
                        boolean blStatus = oSourceFile.renameTo(oTargetFile);
                        if (!blStatus)
                        {
                            String strMsg = OiizResourceBundle.getString(
                              "S_ERROR_MOVEDIR"); //$NON-NLS-1$
                            String[] astrArgs = new String[]
                              {
                              strSourceFile, strTargetFile};
                            strMsg = MessageFormat.format(strMsg, astrArgs);
                            throw new IOException(strMsg);
                        }// end if
                    }// end if
                }// end else
            }// for loop
        }// if a source files list is obtained
        // delete the dir which is left over after all the contents
		// have been copied
		oFile1.delete();
    }
    /**
     * method that deletes all the empty directories starting from
     * the leaf to the root directory.
     * NOTE: The directories that will be deleted will be empty, i.e
     * either those who were just created or those who were left empty
     * eg Disk2/stage/oracle/apps will be deleted
     * but Disk2/stage/oracle if it contains a dir - stage/oracle/oc4j --
     * will not be deleted.
     * @param strDirPath the starting point, only dirs leading up to this
     * point will be deleted
     */
    private void deleteParentDirs(String strDirPath)
    {
        String strParentPath;
        File oFile = new File(strDirPath);
        // This recursion climbs toward the root and stops at the first directory that still has
        // entries. A null listing also counts as empty, and then the delete simply fails.
        String[] astrFiles = oFile.list();
        // delete the dir if it is empty
        if (astrFiles == null || astrFiles.length == 0)
        {
            strParentPath = oFile.getParent();
            boolean blStatus = oFile.delete();
            // After reaching the file system root, getParent returns null. The next call then
            // builds a File from that null value.
            deleteParentDirs(strParentPath);
        }
    }
    /**
     * moves the data files of the components that changed disks to the
     * locations of their new disks
     * @param vectChangedDiskPosOfComps Vector of components that changed disks after allotSpace
     * @param nTotalCDs total number of disks
     * @return String representing the new location of stage afer the copying
     */
    public String rearrangeComps(Vector vectChangedDiskPosOfComps,
                                 int nTotalCDs) throws IOException
    {
        int nCompCount = vectChangedDiskPosOfComps.size();
        // get the location of the stage file
        String strLoc = m_oStageVerifier.getLocation();
		    // get the parent dir
        String strStageParentDir = (new File(strLoc)).getParent();
		    // store this to return in the end
        String strRearrangedStageDir = strStageParentDir;
        File oDisk1Dir;
        // get the "Disk" dirs
        File oDiskParentDir = new File(strStageParentDir);
        // Nothing moved disk, so the stage stays where it is and nothing on disk is changed.
        if (nCompCount == 0)
        {
            // if there's nothing to rearrange, return the same old value
            return strRearrangedStageDir;
        }
        String strDiskParentDir = oDiskParentDir.getParent();
        if (strDiskParentDir != null)
        {
            // When more than one disk is needed and the stage is not already under Disk1, the
            // whole stage is first moved into <grandparent>/Disk1/stage.
            if (nTotalCDs > 1
              && ! (new File(strDiskParentDir).getName()).equalsIgnoreCase(
                "Disk1")) //$NON-NLS-1$
            { // createthe disk1 dir
                strDiskParentDir = OiixPathOps.getNativeForm(OiixPathOps.
                  concatPath(OiixPathOps.getStandardForm(strDiskParentDir),
                  "Disk1")); //$NON-NLS-1$
                oDisk1Dir = new File(strDiskParentDir);
                OiixFileOps.mkdirs(oDisk1Dir);
                if (!oDisk1Dir.exists())
                {
                    String strMsg = OiizResourceBundle.getString(
                      "S_ERROR_CREATEDIR"); //$NON-NLS-1$
                    String strDiskDir = strDiskParentDir;
                    String[] astrArgs = new String[]
                      {
                      strDiskDir};
                    strMsg = MessageFormat.format(strMsg, astrArgs);
                    throw new IOException(strMsg);
                }
                // invoke message call back
                String strMsg = MessageFormat.format(OiizResourceBundle.getString(
                  "S_MOVE_PROG_MSG2"), // from, to
                    new String[]
                { strStageParentDir,
                  strDiskParentDir}); //$NON-NLS-1$
                callBack(strMsg);
                // now move all files under stage to
                // a directory named "stage"
                // interestingly enough, we need to move
				// products jar after we move stage
                String strProductsJarFrom;
                String strTargetFile2;
                String strDisk1Dir = OiixPathOps.getNativeForm(OiixPathOps.
                  concatPath(OiixPathOps.getStandardForm(strDiskParentDir),
                  "stage")); //$NON-NLS-1$
                // move the stage
                moveDirRecurse(strStageParentDir, strDisk1Dir);
                // the move removes the original stage dir, so recreate it for products.jar
                OiixFileOps.mkdirs(new File(strStageParentDir));
                // move the products.jar
                strProductsJarFrom = OiixPathOps.getNativeForm(OiixPathOps.
                  concatPath(OiixPathOps.getStandardForm(strDisk1Dir),
                  "products.jar")); //$NON-NLS-1$
				// convert it to a true file object
                File oSubStageProductsJar = new File(strProductsJarFrom);
                strTargetFile2 = OiixPathOps.getNativeForm(strLoc);
                // rename it
                boolean blStatus = oSubStageProductsJar.renameTo(new File(
                  strTargetFile2));
                if (!blStatus)
                {
                    strMsg = OiizResourceBundle.getString("S_ERROR_MOVEFILE"); //$NON-NLS-1$
                    String[] astrArgs = new String[]
                      {
                      strProductsJarFrom, strTargetFile2};
                    strMsg = MessageFormat.format(strMsg, astrArgs);
                    throw new IOException(strMsg);
                }
                // set the stage dir name
                strRearrangedStageDir = strDisk1Dir;
            }
            // call the operation on files to be copied
            String strFromDir = null;
            String strToDir = null;
            // normalize the directory names
            String strStageDir = OiixPathOps.directorify(OiixPathOps.
              getStandardForm(strRearrangedStageDir));
            for (int n1 = 0; n1 < nCompCount; n1++)
            {
				// get the component
                OiizCDCompInfo oCompInfo = (OiizCDCompInfo)
                  vectChangedDiskPosOfComps.elementAt(n1);
				// get the stageinv entry
				OiiiStageCompInvEntry oStageInvEntry = oCompInfo.getInvEntry();
				// get where it should go to
			    strToDir = OiiiTargetAreaControl.genDataFilesLocation(oStageInvEntry.
						                                            getLocation(),
							                                  oStageInvEntry.getDiskNumber());
			    // use the native directory forms for target and from directories
               strToDir = OiixPathOps.concatPath(strStageDir, strToDir);
               strToDir = OiixPathOps.getNativeForm(strToDir);
				// now copy from the disk number that the comp existed on prior
                // to rearrange
				strFromDir = OiiiTargetAreaControl.genDataFilesLocation(oStageInvEntry.getLocation(),
							                                            oCompInfo.getOldDiskNumber());
			    // use the native form for the source directory
				strFromDir = OiixPathOps.concatPath(strStageDir, strFromDir);
				strFromDir = OiixPathOps.getNativeForm(strFromDir);
				// invoke message call back
                String strMsg = MessageFormat.format(OiizResourceBundle.getString(
                  "S_MOVE_PROG_MSG1"), // from, to
                    new String[]
                { oStageInvEntry.getFullDisplayName(false),
                  "" + oCompInfo.getOldDiskNumber(),
            "" + oStageInvEntry.getDiskNumber()}); //$NON-NLS-1$
                callBack(strMsg);
				// now move all the files from one location to the other
                moveDirRecurse(strFromDir, strToDir);
                // delete the parent dirs if they are empty and did not
                // belong to the original package
                if (oCompInfo.getOldDiskNumber() != 1)
                    deleteParentDirs(strFromDir);
            }// for loop
        }// if parent
        // return the new location of stage file
        return strRearrangedStageDir;
    }// end method
    /**
     * put out a debug message
     */
    private static void debug(String strMsg)
    {
        if (s_debug)
            System.err.println("OiizStageVerifier::" + strMsg); //$NON-NLS-1$
    }// end method
    /**
     * call the callback method with passed in msg
     */
    private void callBack(String strMsg)
    {
        if (m_oCallBack != null)
            m_oCallBack.appendToMessage(strMsg);
    }
}
