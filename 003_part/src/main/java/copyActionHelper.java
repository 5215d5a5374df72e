import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisFileEntry;
import oracle.sysman.oii.oiis.OiisPathEntry;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixOptimizer;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Base for copying grouped installer files and removing them on deinstall. Subclasses supply
 * install, permissions, timestamps and DLL checks. Every path copied is recorded in
 * vectActionInputs so that deinstallCopyGroupAction can undo it later.
 */
public abstract class copyActionHelper
{

    private static final int OPS_INSTALL_INDEX = 1;


    //-----------------------------------------------------------------------------
    // Use the jar string as the location of the JAR file in the local 
    // file system. For each file entry in the vector, copy the specified source
    // file from the JAR and place it in the destination specified in the 
    // vector entry.
    //-----------------------------------------------------------------------------
    public void copyGroupFromJar(OiisCompInstallation compInst, OiifrProgressActionListener progAction, String clusterNodes, String jar, Vector vect,
            String user, String group, String permissions, boolean isText, boolean doDllCheck, Vector vectActionInputs)
    throws OiilActionException
    {

        ZipFile zFile = null; // zip file used to extract the components

        try
        {
            // Check that the file exists on the local system.
            File f = new File(jar);
            if (!f.exists())
            {
                throw new FileNotFoundException(jar);
            }

            // Open the file and get access to the contents.
            zFile = new ZipFile(jar);

            // Search the source entry vector for instances of OiisFileEntry.
            for (int j = 0, length = vect.size(); (length > 0) && (j < length); j++)
            {
                OiisPathEntry pathEntry = (OiisPathEntry) vect.elementAt(j);

                // Entries that are not OiisFileEntry are skipped. They add no progress.
                if (pathEntry instanceof OiisFileEntry)
                {
                    OiisFileEntry fileEntry = (OiisFileEntry) pathEntry;

                    // Instantiate and change the destination string.
                    String destFileName = compInst.instantiate(fileEntry.getDestination());

                    // Get the source file name.
                    String sourceName = fileEntry.getSource();
                    sourceName = OiixPathOps.getStandardForm(sourceName);

                    // If the destination string ends in "/", use the source 
                    // file name and append that name to the destination 
                    // string, i.e. DestinationfileName + fileName. Convert 
                    // the destination string to use the platform separator. It is 
                    // assumed that the source file name, by this time, does
                    // not contain backslashes.
                    if (destFileName.lastIndexOf('/') == (destFileName.length() - 1))
                    {
                        String fileName = sourceName.substring(sourceName.lastIndexOf('/') + 1);
                        destFileName = destFileName + fileName;
                    }
                    // Separators are switched only after the name is joined. The '/' test above
                    // then sees the standard form.
                    destFileName = destFileName.replace('/', File.separatorChar);

                    // Perform dll checks
                    boolean bDllCheckPassed = true;
                    if (doDllCheck)
                    {
                        // DLL checks should be performed
                        String[] fNameHolder = new String[1];
                        fNameHolder[0] = destFileName;

                        // A null compID and srcAccess mean a JAR source; the last argument marks
                        // it as not expanded. The check may rename the destination through
                        // fNameHolder[0].
                        bDllCheckPassed = performDllChecks(null, null, jar, sourceName, fNameHolder, clusterNodes, false);

                        // Update the file name with the dll-check-renamed file name.
                        destFileName = fNameHolder[0];
                    }

                    // A skipped file adds no bytes to progress, so the progress total stays below
                    // the group size.
                    if (bDllCheckPassed == false)
                    {
                        // DLL check failed. We should not copy the file.
                        continue;
                    }


                    // Copy this file from the JAR file.
                    copyFileFromJar(zFile, clusterNodes, sourceName, vectActionInputs, destFileName, user, group, permissions, isText, progAction, false);

                    // Update the progress action bar according to this file.
                    if (progAction != null)
                    {
                        progAction.addBytes(fileEntry.getSize());
                    }
                }

            }

        }
        catch (FileNotFoundException e)
        {
            // Print the exception to the standard error stream.
            e.printStackTrace();

            // Create an Oiil action exception and throw it. Use
            // OiActionFileRes to retrieve the messages.
            String exp[] = { jar };
            String patn[] = { "%1%" };
            String msgName = "FileNotFoundException_name";
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("FileNotFoundException_desc"), patn, exp);
            throw new OiilActionException(msgName, msgDesc, 2);
        }
        catch (IOException e)
        {
            // Print the exception to the standard error stream.
            e.printStackTrace();

            // Create an Oiil action exception and throw it. Use
            // OiActionFileRes to retrieve the messages.
            String exp[] = { jar };
            String pat[] = { "%1%" };
            String msgName = "IOException3_name";
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException3_desc"), pat, exp);
            throw new OiilActionException(msgName, msgDesc, 2);
        }
        finally
        {
            // Close the zip file (JAR file).
            try
            {
                if (zFile != null)
                {
                    zFile.close();
                }
            }
            catch (IOException e)
            {
                // Mainly ignore.
                e.printStackTrace();
            }

        }

    }


    //-----------------------------------------------------------------------------
    // This method copies the specified file(entryName) to the specified location
    // (destFileName). The file is in a given JAR file (jFile). If isText is set 
    // to true, the file is copied as text (line by line). 
    //-----------------------------------------------------------------------------
    public void copyFileFromJar(ZipFile jFile, String clusterNodes, String entryName, Vector vectActionInputs, String destFileName, String user, String group,
            String permissions, boolean isText, OiifrProgressActionListener progAction, boolean bAppendCopy)
    throws OiilActionException
    {

        ZipEntry zEntry = null;

        try
        {
            zEntry = jFile.getEntry(entryName);
            if (zEntry == null)
            {
                // A missing entry is turned into an IOException so it is reported through the same
                // FileNotFoundException message, naming the entry.
                throw new IOException();
            }

            // Call copyFileFromStream to copy the file from the JAR source.
            copyFileFromStream(jFile.getInputStream(zEntry), clusterNodes, entryName, vectActionInputs, destFileName, user, group, permissions, zEntry
                    .getTime(), isText, progAction, bAppendCopy);
        }
        catch (IOException e)
        {

            // Create an Oiil action exception and throw it . Use
            // OiActionFileRes to retrieve the messages.
            String exp[] = { entryName };
            String pat[] = { "%1%" };
            String msgName = "FileNotFoundException_name";
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("FileNotFoundException_desc"), pat, exp);
            throw new OiilActionException(msgName, msgDesc, 2);

        }

    }


    public void copyFileFromStream(InputStream zEntryStream, String clusterNodes, String entryName, Vector vectActionInputs, String destFileName,
            String user, String group, String permissions, long eTime, boolean isText, OiifrProgressActionListener progAction, boolean bAppendCopy)
    throws OiilActionException
    {

        // Create a new input stream object based on the zip entry.
        InputStream inStream = null;

        // Cluster logging is only needed when cluster nodes are given.
        String fUser = "";
        String fGroup = "";
        String fPerm = "";
        // Placeholders become "" so the pipe-separated log line never contains "null". They are
        // only filled when cluster nodes are given.
        if (clusterNodes != null)
        {
            if (user == null)
            {
                fUser = "";
            }
            else
            {
                fUser = user;
            }
            if (group == null)
            {
                fGroup = "";
            }
            else
            {
                fGroup = group;
            }
            if (permissions == null)
            {
                fPerm = "";
            }
            else
            {
                fPerm = permissions;
            }
        }

        try
        {
            // Create the destination directory and record the entry for undo.
            processEntry(clusterNodes, destFileName, vectActionInputs);

            // Copy the entry from the JAR file to the local system.
            inStream = zEntryStream;

            // Get the name of the file and update the progress bar.
            if (progAction != null)
            {
                String msg = OiActionFileRes.getString("S_PROGRESS_MSG_runtime");
                String args[] = { OiixPathOps.getFileName(OiixPathOps.getStandardForm(entryName)) };
                progAction.setStatus(MessageFormat.format(msg, args));
            }

            // Write OPS log if required.
            if (clusterNodes != null)
            {
                clusterRegister.writeClusterLog("copyFile|" + destFileName + "|" + fUser + "|" + fGroup + "|" + fPerm);
            }

            if (isText == true)
            {
                // Copy the source file, as text, to the destination.
                copyFileAsText(inStream, destFileName);
            }
            else
            {
                // Copy the source file, as it is by default, to the destination.
                copyFile(inStream, destFileName, bAppendCopy);
            }

            // Set the file permission if any and if supported by the OS.
            setPermissions(destFileName, user, group, permissions);

            // Set the date stamp for each new file.
            setTimeStamp(destFileName, eTime);

            // Close the input stream to the zip file.
            inStream.close();

        }
        catch (IOException e)
        {
            // Print the exception to the standard error stream.
            e.printStackTrace();

            // Create an Oiil action exception and throw it. Use
            // OiActionFileRes to retrieve the messages.
            String exp[] = { destFileName };
            String pat[] = { "%1%" };
            String msgName = OiActionFileRes.getString("IOException2_name");
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException2_desc"), pat, exp);
            throw new OiilActionException(msgName, msgDesc, 2);
        }

    }


    //-----------------------------------------------------------------------------
    // This method copies the specified file group from the expanded group
    // provided by the installation source.
    //-----------------------------------------------------------------------------
    public void copyExpandedGroup(OiicInstallSession sess, OiisCompInstallation compInst, OiifrProgressActionListener progAction,
            String clusterNodes, String jarLocation, Vector fileGroup, String user, String group, String permissions, boolean isText,
            OiiiCompInstallID compID, boolean doDllCheck, Vector vectActionInputs) throws OiilActionException
    {

        // The cast requires a pull session. Any other session type throws ClassCastException.
        OiiiSourceAccess srcAccess = ((OiicPullSession) sess).getSourceAccess();

        // For each entry in the vector, copy the specified source group to the 
        // destination.
        for (int j = 0, copyLength = fileGroup.size(); (copyLength > 0) && (j < copyLength); j++)
        {
            OiisPathEntry pathEntry = (OiisPathEntry) fileGroup.elementAt(j);
            Vector v = new Vector();

            if (pathEntry instanceof OiisFileEntry)
            {
                OiisFileEntry fileEntry = (OiisFileEntry) pathEntry;

                // Get the string representation of the destination.
                String destFileName = compInst.instantiate(fileEntry.getDestination());

                // Get the source file name. Use the same source file name as
                // the file name in the JAR file.
                String sourceFileName = null;

                // Set the source file name to the standard form.
                sourceFileName = fileEntry.getSource();
                sourceFileName = OiixPathOps.getStandardForm(sourceFileName);

                // If the destination string ends in "/", use the source 
                // file name and append that name to the destination 
                // string, i.e. DestinationfileName + fileName. Convert 
                // the destination string to use the platform separator. It is 
                // assumed that the source file name, by this time, does
                // not contain backslashes.
                if (destFileName.lastIndexOf('/') == (destFileName.length() - 1))
                {
                    String fileName = sourceFileName.substring(sourceFileName.lastIndexOf('/') + 1);
                    destFileName = destFileName + fileName;
                }
                destFileName = destFileName.replace('/', File.separatorChar);

                try
                {
                    // Perform dll checks. 
                    boolean bDllCheckPassed = true;
                    if (doDllCheck)
                    {
                        // DLL checks should be performed
                        String[] fNameHolder = new String[1];
                        fNameHolder[0] = destFileName;

                        // An expanded source passes compID and srcAccess so the check can fetch
                        // from the source.
                        bDllCheckPassed = performDllChecks(compID, srcAccess, jarLocation, sourceFileName, fNameHolder, clusterNodes, true);

                        // Update the file name with the dll-check-renamed file name.
                        destFileName = fNameHolder[0];
                    }

                    // This continue skips both the copy and the progress update for the file.
                    if (bDllCheckPassed == false)
                    {
                        // DLL check failed. We should not copy the file.
                        continue;
                    }

                    // Create the destination directory.
                    processEntry(clusterNodes, destFileName, vectActionInputs);

                    // Update the progress bar.
                    if (progAction != null)
                    {
                        // Get the name of the file.
                        String msg = OiActionFileRes.getString("S_PROGRESS_MSG_runtime");
                        String args[] = { OiixPathOps.getFileName(OiixPathOps.getStandardForm(sourceFileName)) };
                        progAction.setStatus(MessageFormat.format(msg, args));

                    }

                    // Copy file from the installation source to the destination.
                    copyExpandedGroupFile(srcAccess, clusterNodes, jarLocation, compID, sourceFileName, destFileName, user, group, permissions, isText);

                }
                catch (IOException e)
                {
                    // Print the exception to the standard error stream.
                    e.printStackTrace();

                    // Create an Oiil action exception and throw it. Use
                    // OiActionFileRes to retrieve the messages.
                    String exp[] = { destFileName };
                    String pat[] = { "%1%" };
                    String msgName = OiActionFileRes.getString("IOException2_name");
                    String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException2_desc"), pat, exp);
                    throw new OiilActionException(msgName, msgDesc, 2);
                }

                // Update the progress action bar according to the size of the
                // file in this entry.
                if (progAction != null)
                {
                    progAction.addBytes(fileEntry.getSize());
                }

            }

        }

    }


    private void copyExpandedGroupFile(OiiiSourceAccess srcAccess, String clusterNodes, String jarLocation, OiiiCompInstallID compID, String sourceFileName,
            String destFileName, String user, String group, String permissions, boolean isText) throws OiilActionException
    {
        // Cluster logging is only needed when cluster nodes are given.
        String fUser = "";
        String fGroup = "";
        String fPerm = "";
        if (clusterNodes != null)
        {
            if (user == null)
            {
                fUser = "";
            }
            else
            {
                fUser = user;
            }
            if (group == null)
            {
                fGroup = "";
            }
            else
            {
                fGroup = group;
            }
            if (permissions == null)
            {
                fPerm = "";
            }
            else
            {
                fPerm = permissions;
            }
        }

        try
        {
            if (isText == true)
            {
                // Text mode fetches to a local path (null destination), then rewrites line by
                // line. Binary mode has the source write straight to destFileName.
                String absFileName = srcAccess.fetchCompFileForExpandedGroup(compID, jarLocation, sourceFileName, null);
                copyFileAsText(new FileInputStream(absFileName), destFileName);
            }
            else
            {
                srcAccess.fetchCompFileForExpandedGroup(compID, jarLocation, sourceFileName, destFileName);
            }

            // No timestamp is set here, unlike copyFileFromStream.
            setPermissions(destFileName, user, group, permissions);

            // Write OPS log if required.
            if (clusterNodes == null)
            {
                // The cluster log line is written only after a successful copy and permission set.
                return;
            }

            clusterRegister.writeClusterLog("copyFile|" + destFileName + "|" + fUser + "|" + fGroup + "|" + fPerm);
        }
        catch (IOException e)
        {
            // Print the exception to the standard error stream.
            e.printStackTrace();

            // Create an Oiil action exception and throw it. Use
            // OiActionFileRes to retrieve the messages.
            String exp[] = { destFileName };
            String pat[] = { "%1%" };
            String msgName = OiActionFileRes.getString("IOException2_name");
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException2_desc"), pat, exp);
            throw new OiilActionException(msgName, msgDesc, 2);
        }
    }


    private String processEntry(String clusterNodes, String fname, Vector vectActionInputs) throws OiilActionException
    {

        // Create a vector to store all the fields that required to undo the action
        Vector vectItem = new Vector();

        // Create a temporary string
        String tmpName = null;

        // Create the destination entry of the file
        try
        {
            tmpName = createDirForDest(fname, clusterNodes);
        }
        catch (IOException e)
        {
            String exp[] = { fname };
            String pat[] = { "%1%" };
            String msgName = OiActionFileRes.getString("IOException6_name");
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException6_desc"), pat, exp);
            // Severity 1 is used here, while copy failures elsewhere use 2.
            throw new OiilActionException(msgName, msgDesc, 1);

        }

        // Populate vector with the value to pass to the "undo" method
        vectItem.addElement(new OiilActionInputElement("destination", fname));
        // An empty node list, however it was built, marks a local entry.
        if ("".equals(clusterNodes))
        {
            vectItem.addElement(new OiilActionInputElement("bselectedNodes", new Boolean(false)));
        }
        else
        {
            vectItem.addElement(new OiilActionInputElement("bselectedNodes", new Boolean(true)));
        }

        // Add the vector to the top level vector vectActionInputs
        vectActionInputs.addElement(vectItem);

        // Return the destination
        return tmpName;

    }


    private void copyFileAsText(InputStream inStream, String destFileName)
    throws IOException
    {

        InputStreamReader inReader = new InputStreamReader(inStream);
        BufferedReader inBStream = new BufferedReader(inReader);

        FileOutputStream outStream = null;
        PrintWriter outWriter = null;

        try
        {
            outStream = new FileOutputStream(destFileName);
            outWriter = new PrintWriter(outStream);

            boolean successCopy = true;
            try
            {
                String inString = null;
                // readLine drops the original line endings. println writes the platform separator,
                // which converts text files.
                while ((inString = inBStream.readLine()) != null)
                {
                    outWriter.println(inString);
                }
            }
            catch (OutOfMemoryError e)
            {
                // On memory failure, lines already written are kept in a file that is closed next.
                // The binary fallback then overwrites it (append false) with only the rest of the
                // stream not yet read, not the whole file.
                successCopy = false;
                e.printStackTrace();
                System.err.println("Was unable to copy file (" + destFileName + ") as text .. trying to copy it in binary mode instead ...");

                System.gc();
            }
            catch (EOFException e)
            {
                outWriter.flush();
                outStream.flush();
            }
            // The writer is closed before any fallback so that the new FileOutputStream does not
            // compete with an open handle. The finally block closes it again, which is harmless.
            outWriter.close();
            outStream.close();

            if (successCopy == false)
            {
                copyFile(inStream, destFileName, false);
            }
        }
        finally
        {
            try
            {
                if (outWriter != null)
                {
                    outWriter.close();
                }
            }
            catch (Exception ignore)
            {
            }
            try
            {
                if (outStream != null)
                {
                    outStream.close();
                }
            }
            catch (Exception ignore)
            {
            }
        }

    }


    public void copyFile(InputStream inStream, String destFileName, boolean bAppendCopy)
    throws IOException
    {
        FileOutputStream outStream = null; // output stream

        try
        {
            // Write to the destination file, appending if bAppendCopy is set.
            outStream = new FileOutputStream(destFileName, bAppendCopy);

            // Create a byte array of a size suited to the stream being read.
            byte[] buf = new byte[OiixOptimizer.getBufLen(inStream.available())];
            int numRead = 0;
            while ((numRead = inStream.read(buf)) != -1)
            {
                outStream.write(buf, 0, numRead);
            }

            // Closing here and again in finally is harmless for FileOutputStream.
            outStream.close();
        }
        catch (EOFException e)
        {
            if (outStream != null)
            {
                outStream.flush();
            }
        }
        catch (IOException e)
        {
            // A rethrow keeps IOException from being caught by any broader handler.
            throw e;
        }
        finally
        {
            if (outStream != null)
            {
                outStream.close();
            }
        }

    }


    //-----------------------------------------------------------------------------
    // Create the directory structure for the fileName.
    //-----------------------------------------------------------------------------
    public String createDirForDest(String fileName, String clusterNodes)
    throws IOException
    {

        // Create a local file object.
        File fl = new File(fileName);
        // The parent is null for a bare file name.
        String parentDir = fl.getParent();

        // Do cluster logging. ONLY if this is not a local installation.
        if (((!"".equals(clusterNodes)) && (parentDir != null)))
        {
            clusterRegister.writeClusterLog("createDirRecurse|" + parentDir);
        }

        // Look for the nearest existing ancestor directory.
        while (parentDir != null)
        {
            File f = new File(parentDir);
            // If the file path does not exists:
            if (f.exists() == false)
            {
                // Continue looking.
                parentDir = f.getParent();
            }
            else
            {
                // The rest of the path (base) is NOT going to vary, break out 
                // of the loop.
                break;
            }

        }

        // Now that we have the existing base directory in a variable (or null),
        // create the full parent directory of the file.
        File newFile = new File(fl.getParent());

        // Create all the non existing directories for the parent directory.
        newFile.mkdirs();

        // This returns the nearest ancestor that already existed, or null if none did. The
        // directories created under it are the ones deleteFile may later remove.
        return parentDir;

    }


    //-----------------------------------------------------------------------------
    // Delete the copied files and any of their parent directories left empty.
    //-----------------------------------------------------------------------------
    public void deinstallCopyGroupAction(Vector vectItems, Vector vectActionInputs)
    throws OiilDeinstallException
    {

        boolean bSelectedNodes = false;
        // Get the length of the vector to iterate thru
        int vectActionLength = vectActionInputs.size();

        // Backward compatibility: older entries hold plain values, newer ones
        // hold OiilActionInputElement items.
        boolean bNew = false;

        // Files that could not be removed.
        StringBuffer sbFailedRemoveFiles = new StringBuffer();

        // Iterate thru the vector containing the entries into the journal file
        for (int i = vectActionLength - 1; i >= 0; i--)
        {
            Object object = vectActionInputs.elementAt(i);

            Vector innerVectorItems = null; // the vector as passed to install
            // A plain String entry carries no node flag. It reuses bSelectedNodes from the
            // previous entry, which starts as false.
            String sName = null;
            if (object instanceof String)
            {
                sName = ((String) object);
            }
            else
            {
                innerVectorItems = (Vector) object;
                // An old-format vector holds the path at index 0 and a Boolean at
                // OPS_INSTALL_INDEX. An empty inner vector throws NoSuchElementException here.
                object = innerVectorItems.firstElement();
                if (object instanceof OiilActionInputElement)
                {
                    bNew = true;
                    sName = (String) retItem(innerVectorItems, "destination");
                }
                else
                {
                    sName = ((String) object);
                }
            }
            if (innerVectorItems != null)
            {
                if (bNew == true)
                {
                    // If the "bselectedNodes" key is missing, retItem returns null and this
                    // unboxing throws NullPointerException.
                    bSelectedNodes = ((Boolean) retItem(innerVectorItems, "bselectedNodes")).booleanValue();
                }
                else
                {
                    bSelectedNodes = ((Boolean) innerVectorItems.elementAt(OPS_INSTALL_INDEX)).booleanValue();
                }
                if (bSelectedNodes == true)
                {
                    clusterRegister.writeClusterLog("removeFile|" + sName);
                }
            }


            // Delete the file from the file system.
            File fl = new File(sName);
            if (fl.exists())
            {
                // A failed delete does not stop the loop. The path is gathered, one per line, and
                // all failures are reported together after every entry has been tried.
                if (fl.delete() == false)
                {
                    sbFailedRemoveFiles.append(sName);
                    sbFailedRemoveFiles.append(System.getProperty("line.separator"));
                }
            }

            // Delete the parent directory if it is empty.
            deleteFile(null, sName, bSelectedNodes);
        }

        // Cleanup already happened for every entry. The exception only reports which files are
        // still left behind.
        if (sbFailedRemoveFiles.length() != 0)
        {
            String[] exp = { sbFailedRemoveFiles.toString() };
            String[] patn = { "%1%" };
            String msgName = "FileDeleteException";
            String msgDesc = OiixInstantiateString.processString(OiActionFileRes.getString("FileDeleteException_desc"), patn, exp);
            throw new OiilDeinstallException(msgName, msgDesc, 2);

        }

    }


    //-----------------------------------------------------------------------------
    // Get a local copy of the file identified by fileRep on a file repository.
    //-----------------------------------------------------------------------------
    public static String getLocalCopy(String fileRep)
    throws IOException
    {
        String repName = OiixPathOps.getStandardForm(fileRep);
        String repRoot = OiixPathOps.getParentDir(repName);
        String fileName = OiixPathOps.getFileName(repName);
        OiiofFileLoader fileLoader = null;

        // Create a file loader.
        fileLoader = OiiofFileLoaderFactory.createFileLoader(repRoot, System.getProperty("oracle.installer.scratchPath"));

        // Get the full file name.
        String fullFileName;

        try
        {
            fullFileName = fileLoader.getLocalCopy(fileName);
        }
        catch (OiifbCancelException e)
        {
            throw new IOException(e.getMessage());
        }

        // Return the local copy.
        return fullFileName;

    }


    //-----------------------------------------------------------------------------
    // This method will be used to implement deletion of files, this method 
    // recursively deletes the parent directory of the fileName provided as long
    // as the directory is empty.
    //-----------------------------------------------------------------------------
    public static void deleteFile(String parentName, String fileName, boolean bSelectedNodes)
    {

        // Get the name of the parent directory.
        String parentDir = null;

        // Get the name of the parent directory.
        File filePath = new File(fileName);
        parentDir = filePath.getParent();

        // No need to clean up an empty path, and do not delete the parent.
        while ((parentDir != null) && (!parentDir.equals(parentName)))
        {
            // Get the path to the parent.
            File f = new File(parentDir);
            // Get the path of this directory's parent (will be used later).
            String pDir = f.getParent();

            // Get the number of items in that directory.
            String[] fileList = f.list();

            // Delete the directory if it is empty.
            if ((fileList == null) || (fileList.length == 0))
            {
                if (bSelectedNodes == true)
                {
                    clusterRegister.writeClusterLog("removeDir|" + f.getPath());
                }
                // The result of delete is ignored. The loop moves on to the parent even if this
                // directory stayed.
                f.delete();
            }
            else
            {
                break;
            }

            // Since we have deleted the parent directory, get the path to its
            // parent again.
            parentDir = pDir;
        }

    }


    //-----------------------------------------------------------------------------
    // This method will be used to retrieve objects stored in the Vector vectItems
    // at key positions (Strings)
    //-----------------------------------------------------------------------------
    public static Object retItem(Vector vectItems, String keyString)
    {

        int keyIndex;

        // Search for the keyString in the vector vectItems
        keyIndex = OiixVectorOps.vectIndexOf(vectItems, keyString);

        // Return null on a miss.
        if (keyIndex == -1)
        {
            // Null means no key, so callers that unbox must have the key present.
            return null;
        }

        // Get the object held by the element at the found position.
        Object object = ((OiilActionInputElement) vectItems.elementAt(keyIndex)).getObject();

        // Return the object.
        return object;
    }


    //-----------------------------------------------------------------------------
    // This is a prototype method used for debuggging purposes and timing
    //-----------------------------------------------------------------------------
    public static void printTime(String groupName, String eventName)
    {

        Date d = new Date();
        // SHORT date with LONG time keeps seconds in the timing output.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
        String s1 = df.format(d);

        System.out.println(groupName + "::" + eventName + " " + s1);
    }


    //-----------------------------------------------------------------------------
    // Installs the specified file Group.
    //-----------------------------------------------------------------------------
    public abstract void installCopyGroupAction(Vector vect, Vector vectActionInputs, boolean bAppendCopy)
    throws OiilActionException;


    /**
     * Called after each copy; null arguments are possible when none were given.
     */
    protected abstract void setPermissions(String fileName, String userName, String groupName, String permissions)
    throws OiilActionException;


    /**
     * Receives the ZIP entry time, which may be -1.
     */
    protected abstract void setTimeStamp(String fileName, long timestamp);


    /**
     * Implementations may rewrite fNameHolder[0] to a new destination. Returning false skips the
     * file.
     */
    protected abstract boolean performDllChecks(OiiiCompInstallID compID, OiiiSourceAccess srcAccess, String jar, String sourceName, String[] fNameHolder,
            String remoteNodes, boolean bExpanded)
    throws OiilActionException, IOException;
}
