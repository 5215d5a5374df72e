package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisLibraryLoader;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Helper class to add libraries to the inventory.
 *   
 */

class OiiiLibraryUpdater
{

    private OiiiInstallAreaControl m_oInstallAreaControl;

    private int m_iHomeIdx;

    OiiiLibraryUpdater(OiiiInstallAreaControl oInstAreaControl, int iHomeIdx)
    {
        m_oInstallAreaControl = oInstAreaControl;
        m_iHomeIdx = iHomeIdx;
    }

    /**
     * Adds all the libraries in a file or directory to the inventory
     * 
     * @param fLibraryLocation
     *            which is a file or a directory
     * @param bRecurseIfReqd
     *            if true, subfolders will be included, otherwise not
     * @return a list of library files that could not be added to the inventory
     * @throws IOException
     *             if the location does not exist
     */
    ArrayList addLibrariesToInv(File fLibraryLocation, boolean bRecurseIfReqd)
            throws IOException
    {
        // Collects absolute paths of files whose add failed with an exception. Files skipped for
        // platform or duplicate reasons return false and are not listed.
        ArrayList libFilesNotAdded = new ArrayList();

        //if location not existing, throw exception
        if (fLibraryLocation == null || !fLibraryLocation.exists())
            throw new IOException(OiixResourceBundle.getString(
                    "S_INCORRECT_LIB_LOCATION_SPECIFIED",
                    new Object[] {fLibraryLocation.getPath()}));

        if (fLibraryLocation.isDirectory())
        {
            File[] aLibFiles = fLibraryLocation.listFiles();
            if (aLibFiles == null)
                throw new IOException(OiixResourceBundle.getString(
                        "S_INCORRECT_LIB_LOCATION_SPECIFIED",
                        new Object[] {fLibraryLocation.getPath()}));

            for (int i = 0; i < aLibFiles.length; i++)
            {
                // Subdirectories are entered only when recursion is requested. An inaccessible
                // subdirectory is reported on stdout and skipped, and its files are not added to
                // the returned list.
                if (aLibFiles[i].isDirectory())
                    try
                    {
                        if (bRecurseIfReqd)
                            libFilesNotAdded.addAll(addLibrariesToInv(aLibFiles[i], bRecurseIfReqd));
                    }
                    catch (IOException e)
                    {
                        // If the folder can't be accessed, carry on
                        System.out.println(e.getMessage());
                    }
                else
                    try
                    {
                        // Failures of one file do not stop the loop; IOException and cancellation
                        // are both recorded as "not added".
                        addLibraryToInv(aLibFiles[i]);
                    }
                    catch (IOException e)
                    {
                        libFilesNotAdded.add(aLibFiles[i].getAbsolutePath());
                    }
                    catch (OiifbCancelException e)
                    {
                        libFilesNotAdded.add(aLibFiles[i].getAbsolutePath());
                    }
            }

        }
        else
            try
            {
                // A plain file location is handled the same way as a single directory entry.
                addLibraryToInv(fLibraryLocation);
            }
            catch (IOException e)
            {
                libFilesNotAdded.add(fLibraryLocation.getAbsolutePath());
            }
            catch (OiifbCancelException e)
            {
                libFilesNotAdded.add(fLibraryLocation.getAbsolutePath());
            }

        return libFilesNotAdded;

    }

    /**
     * Copies the library from the given file path to the appropriate location
     * in the inventory and registers it, if the library is for the current
     * platform and no compatible library is already registered for the home.
     * 
     * @param instLibFile
     *            the library to install
     * @return boolean stating if the library has been added to the home or not
     * @throws IOException
     *             if the library type is invalid or an error occurs copying
     *             the library
     * @throws OiifbCancelException
     */
    boolean addLibraryToInv(File instLibFile) throws IOException,
            OiifbCancelException
    {
        boolean okToInstall = false;

        // Anything that is not a regular file returns false without an exception.
        if (instLibFile.isFile())
        {
            String instLibPath = instLibFile.getCanonicalPath();

            OiisLibraryLoader objLibLdr = new OiisLibraryLoader(instLibPath);
            // Check to see that the library is for this platform
            OiiiLibraryID objLibId = objLibLdr.getLibraryID();
            // Optimize before the platform test so it checks the same list form the inventory
            // uses. An empty platform list is accepted on any platform.
            objLibId.optimizePlatList();
            if (objLibId.getPlatforms().size() == 0
                    || objLibId.forPlatform(OiixPlatform.getCurrentPlatform()))
            {

                int nLibType = objLibLdr.getLibraryMap().getLibType();

                // An unknown library type surfaces as IOException, so addLibrariesToInv reports
                // the file as not added.
                if (!OiiiLibType.validType(nLibType))
                    throw new IOException(OiixResourceBundle.getString(
                            "S_INVALID_LIBRARY_TYPE", new Object[] {instLibFile
                                    .getCanonicalPath()}));
                else
                {

                    OiiiInstallInventory installInv = m_oInstallAreaControl
                            .getInstallInventory();
                    // Without an install inventory nothing is copied and false is returned.
                    if (installInv != null)
                    {

                        // First, determine whether the library was already
                        // installed
                        OiiiLibInvEntry objLibExisting = installInv
                                .getCompatLibInvEntry(objLibId, nLibType,
                                        m_iHomeIdx);

                        // If we don't already have this version of the library,
                        // then copy it to the inventory
                        if (objLibExisting == null)
                        {

                            // The entry stores the path relative to the home's inventory location;
                            // the absolute path is only needed for the copy.
                            String strRelativeLoc = OiixPathOps.concatPath(
                                    m_oInstallAreaControl
                                            .getXMLLibRelativeLoc(objLibId,
                                                    nLibType, m_iHomeIdx),
                                    instLibFile.getName());
                            String strLibPathInv = OiixPathOps.concatPath(
                                    m_oInstallAreaControl
                                            .getInventoryLocForHome(m_iHomeIdx),
                                    strRelativeLoc);

                            OiiiLibInvEntry objLibEntry = new OiiiLibInvEntry(
                                    objLibId, strRelativeLoc);

                            // Copy before registering: if the copy throws, no entry is added that
                            // points at a missing file.
                            OiixFileOps.copyFileRec(instLibPath, strLibPathInv, true);

                            installInv.addLibInvEntry(objLibEntry, nLibType,
                                    m_iHomeIdx);
                            okToInstall = true;
                        }
                    }
                }
            }
        }
        return okToInstall;

    }

    /**
     * Adds the libraries in a file or directory to the install inventory of
     * the given home.
     */
    public static void main(String[] args) throws Exception
    {
        //Read the home path and library file or directory arguments from the command line 
        if (args.length < 2)
        {
            // The third argument is optional; when present it is parsed with Boolean.valueOf, so
            // anything other than "true" (any case) means no recursion.
            System.out
                    .println("Usage: <home path> <filename|directory> <recurse or not>");
            System.exit(1); // Invalid number of arguments
        }

        String strHomePath = args[0];
        String strLibFileOrDir = args[1];
        boolean bRecursive = false;

        if (args.length > 2)
            bRecursive = Boolean.valueOf(args[2]).booleanValue();

        int rc = 0;
        OiicStandardInventorySession invSession = new OiicStandardInventorySession(
                "libraryUpdate", "2.3");
        // Set before the session loads the inventory, so ids read from it and ids loaded from
        // library files are optimized alike and can match in the pools.
        OiiiCompInstallID.setShouldOptimize(true);
        OiiiLibraryID.setShouldOptimize(true);

        try
        {

            invSession.initSession(1);

            OiiiInstallAreaControl oInstallAreaControl = invSession
                    .getInstallAreaControl();

            // The home is located by its path; if it is not registered, nothing is added or saved.
            OiiiOracleHomeInfo homeInfo = oInstallAreaControl
                    .getInstallInventory().getHomeWithLocation(strHomePath);

            if (homeInfo != null)
            {

                int nHomeIdx = homeInfo.getIndex();
                OiiiLibraryUpdater libUpdater = new OiiiLibraryUpdater(
                        oInstallAreaControl, nHomeIdx);
                ArrayList missingLibs = libUpdater.addLibrariesToInv(new File(
                        strLibFileOrDir), bRecursive);

                if (missingLibs.size() > 0)
                    System.out.println("Libraries not added:" + missingLibs);
                
                // Save the inventory
                oInstallAreaControl.saveInstallInventory();
                
            }
            else
                System.out
                        .println("Specified home is not registered with the central inventory. Cannot add library to install inventory.");

        }
        catch (OiitTargetLockNotAvailableException e)
        {
            // Specific failures are caught before the general Exception handler so they get their
            // own messages.
            rc = 1;
            System.out.println("Couldn't lock master inventory: "
                    + e.getMessage());
        }
        catch (IOException e)
        {
            rc = 1;
            System.out.println("Couldn't access master inventory: "
                    + e.getMessage());
        }
        catch (Exception e)
        {

            rc = 1;
            System.out.println("Unknown error obtaining inventory lock:: "
                    + e.getMessage());
        }
        // Clear the object pool
        OiiiCompIDPool.getInstance().clearPool();
        // End the inventory session
        invSession.endSession();
        // Exit only after the pool is cleared and the session ended, so the session is closed
        // before the JVM stops.
        System.exit(rc);
    }
}
