package oracle.sysman.oii.oiix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;

/**
  * Class OiixJarModifier implements methods to add entries to or
  * remove entries from the existing JAR file, create a new
  * JAR file or commit/rollback the changes made.
  *
  * Typical usage of the class-
  * <p>
  * [1]<code>OiixJarModifier jm = new OiixJarModifier("myjar",true);</code><br>
  * [2]<code>jm.setState(OiixJarModifier.OPEN);</code><br>
  * [3]<code>....</code><br>
  * [4]<code>....</code><br>
  *    Insert/Remove calls on jar<br>
  * [5]<code>jm.setState(<i>OiixJarModifier.COMMIT|OiixJarModifier.ROLLBACK)</i></code><br>
  *    Commit must be called from a jar in OPEN state to update it, and Rollback
  *    to close it.
  * <p>
  * Note : We append ".bak" to the old archive while creating an archive backup,
  *        and keep any ".bak" archives intact, hence an existing ".bak" archive will
  *        only be overwritten if we encounter the same named archive while doing a Commit
  *        and with in the same execution.
  *
 */

public class OiixJarModifier
{
    private Hashtable m_zipEntryHash;
    private String m_sModJarLoc;
    private String m_sModJarBakLoc;
    private String m_sTargetJarLoc;
    private FileOutputStream m_fos;
    private ZipOutputStream m_zos;
    private int m_iInserts=0;
    private int m_iRemovals=0;
    private boolean m_bFileExists;
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 16777216;

    // Maximum preferred entries per jar archive.
    public final static int MAX_SUGGESTED_ENTRIES = 2000;

    // Placeholder comment assigned to directories.
    public final static String DIR_ENTRY_COMMENT = "EMPTY_DIR";

    /**
    *  State of the Jar
    */
    private int m_iJarState=0;

    /**
    * Jar's are in this state before any modify operation has been undertaken
    */
    public final static int NONE=0;

    /**
    * Jar's are in this state when they are in an unchanged state and ready
    * for any modification.
    */
    public final static int OPEN=1;

    /**
    * Jar is committed after any modification set using this flag, this also makes
    * sure that if any ".new" files remain after commit, they are deleted.
    */
    public final static int COMMIT=2;

    /**
    * Jars are rolled back by setting this flag. This scenario erases the ".new"
    * files, and any alterations in the jar are ignored.
    */
    public final static int ROLLBACK=3;

    /**
    * Clean up all existing temporary entries associated with this JarModifier
    * object. Note that the operation performed here can not be rolled back.
    */
    public final static int CLEANUP=4;

    /**
    * The reverse of a COMMIT operation. That is, attempt to undo what
    * has been committed and revert to the prior Jar contents. The operation may fail if
    * a backup file does not exist.
    */
    public final static int REVERT=5;

    // Marker value for entries already present in the archive.
    private final static String S_OLD = "old";

    // Default settings for the jar/zip archives.
    public final static boolean CREATE_BACKUP = true;
    public final static boolean CREATE_NO_BACKUP = false;

    //Counter variable, used to count the # of entries in jar when fetching info
    private int m_iEntryCount=0;

    //Keeps track of backup status.
    private boolean m_bBackupCreated = false;
    private boolean m_bCreateBackup = false;

    // Preferred block size for buffering data.
    private final static int BUFF_SIZE = 32768;
    private final static int MIN_BUFF_SIZE = 128;

/**
 * Create an object to edit a ZIP/JAR file.
 * @param jarLoc String The physical locations of the ZIP file.
 */
    public OiixJarModifier(String jarLoc)
    {
        this(jarLoc,false,false);
    }

/**
 * Create an object to edit a ZIP/JAR file.
 * @param jarLoc String The physical locations of the ZIP file.
 * @param pathIsNative boolean If true, the path argument passed in is an actual
 * path in native form. If false, the given path is in standard form, or casts
 * to standard form without error.
 */
    public OiixJarModifier(String jarLoc, boolean pathIsNative)
    {
        this(jarLoc,pathIsNative,false);
    }

    /**
     * Create an object to edit a ZIP/JAR file.
     * @param jarLoc String The physical location of the ZIP file.
     * @param pathIsNative boolean If true, the given jarLoc is an actual
     * path in native form. If false, it is in standard form, or casts to
     * standard form without error.
     * @param createBackup If true, on a {@link #COMMIT} operation, the existing
     * archive, if it exists is renamed to a name with the extension ".bak".
     * By default, no such backup file is created.
     */
    public OiixJarModifier(String jarLoc, boolean pathIsNative, boolean createBackup)
    {
        if (pathIsNative) {
            this.m_sModJarLoc = jarLoc;
        }
        else {
            try {
                m_sModJarLoc = OiixPathOps.getNativeForm(
                    OiixPathOps.getCanonicalPath(jarLoc));
            }
            catch (IOException e) {
                //Retain given jarLoc.
                m_sModJarLoc = jarLoc;
            }
        }
        initialize();
        m_iJarState = NONE;
        m_bCreateBackup=createBackup;
    }

/**
* This method initializes this class's object
* to default values.
*/
    private void initialize ()
    {
        m_sModJarBakLoc = m_sModJarLoc + ".bak";
        m_sTargetJarLoc = m_sModJarLoc + ".new";
        m_zipEntryHash = null;
        m_zos = null;
        m_iEntryCount=0;
        m_iInserts=0;
        m_iRemovals=0;
    }
/**
 * Returns the current state of the jar.
 */
    synchronized int getState()
    {
        return m_iJarState;
    }
/**
* Set's the state of the jarfile to one of OPEN,COMMIT,ROLLBACK,CLEANUP,REVERT,
* which starts, ends, reverses, removes previous temporary entries or reverts.
* @param iNewState OiixJarModifier An integer representing a predefined state constant.
* @throws IOException
* @throws OiifbCancelException
*/
    public void setState(int iNewState) throws IOException, OiifbCancelException {
        // Asking for the current state does nothing; unknown values are ignored.
        if (iNewState != m_iJarState)
            switch (iNewState)  {
                case OiixJarModifier.OPEN :
                    startModify();
                    break;
                case OiixJarModifier.COMMIT :
                    endModify();
                    break;
                case OiixJarModifier.ROLLBACK :
                    cancelModify();
                    break;
                case OiixJarModifier.CLEANUP :
                    cleanup();
                    break;
                case OiixJarModifier.REVERT :
                    revert();
                    break;
            }
    }// end setState

 /* This method is invoked from setState(OiixJarModifier.OPEN);
    a temporary variable to hold zipEntries is initialized in starting,
    table of contents of the jar archive is read into the variable,
    3 counter variables -entry count,insert count,remove count are set to 0,
    and a new zip outputstream is opened for the target jar, the fixed location jar.new,
    where the pre-existing as well as newly added entries get written in the
    same session; the transfer takes place to the actual jar archive only if the
    session is committed.
    If the jar being modified does not exist yet, the target jar is made
    to point to the modified jar.
 */
    private synchronized void startModify() throws IOException{


        if (m_iJarState == OPEN)
            return;

        // Also resets the .new target path, which an earlier session may have pointed at the
        // archive itself.
        initialize();
        m_zipEntryHash = new Hashtable();
        m_iRemovals=0;
        m_iInserts=0;
        m_bFileExists=false;

        //Read the entries of an existing jar archive.
        if (new File(m_sModJarLoc).exists()){
            m_bFileExists=true;
            ZipFile zf = new ZipFile(m_sModJarLoc);
            Enumeration entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                m_zipEntryHash.put(zipEntry.getName(),OiixJarModifier.S_OLD);
                m_iEntryCount++;
            }
            zf.close();
        }
        else{
            // With no existing archive, output goes straight to the final path; commit then only
            // closes the stream and rollback deletes that file.
            m_sTargetJarLoc=m_sModJarLoc;
        }
        m_fos = new FileOutputStream(m_sTargetJarLoc);
        m_zos = new ZipOutputStream(m_fos);
        //set the jar to modifiable state
        m_iJarState = OPEN;

    }

    /**
    * Returns true if the named entry exists.
    * @param name The name of the entry to be searched for.
    */
    public boolean contains (String name) {

        if (m_zipEntryHash == null || name == null)
            return false;

        return m_zipEntryHash.containsKey(name);
    }

    public String getJarName() { return m_sModJarLoc; }

    // Close and destroy the output streams.
    private void closeOutputStreams() throws IOException {

        if (m_zos != null) {
            // The zip stream is closed only when the session would leave at least one entry;
            // otherwise just the file stream is closed.
            if (getEntryCount() > 0) {
                try {
                    m_zos.close();
                }
                catch (ZipException zipExcept) {
                    //don't worry if nothing was added right now
                }
            }
            m_zos = null;
        }
        if (m_fos != null) {
            m_fos.close();
            m_fos = null;
        }
    }

    /**
    * Add an entry from the specified input stream, provided the entry has not
    * already been written in this session. A null stream can be used to
    * construct a <i>directory entry</i>.
    * @param inStream The stream to be inserted into the Jar archive
    * @param entryName The name the entry should have.
    * @param modTime The last modified time of the entry.
    * @return ZipEntry The new entry added to the archive.
    * @throws IOException
    * @throws OiifbCancelException
    * @throws OiixJarModifyException if the given entry has already been written
    */
    public synchronized ZipEntry insertEntryFromStream(InputStream inStream,
        String entryName, long modTime) throws IOException, OiifbCancelException,
        OiixJarModifyException{

        if (m_iJarState != OiixJarModifier.OPEN)
            throw new OiixJarModifyException (
                OiixResourceBundle.getString("S_NOT_IN_MODIFY_SESSION"));


        String existingJar = (String)m_zipEntryHash.get(entryName);
            // Only entries already present in the archive may be replaced.
            if ((existingJar != null) && !existingJar.equals(S_OLD)) {
                String[] appendMsgArgs = { entryName, existingJar };
                String refmsg = OiixResourceBundle.getString("S_ENTRY_ALREADY_WRITTEN");
                // Prevent overwriting entries.
                throw new OiixJarModifyException (MessageFormat.format(refmsg,
                    appendMsgArgs));
            }

        // The duplicate check above uses the name as given, while the table and the archive use
        // its standard form, so the caller should pass names already in standard form.
        entryName = OiixPathOps.getStandardForm(entryName);
        ZipEntry newEntry = new ZipEntry(entryName);
        newEntry.setMethod(ZipOutputStream.DEFLATED);

        // Set the last modified time.
        newEntry.setTime(modTime);
        // Once the value is not S_OLD, commit no longer copies the archived entry of the same
        // name, so the new data replaces it.
        m_zipEntryHash.put(entryName,"InputStream");

	    // A null stream writes an empty entry; the archive comment, not the entry comment, is set
	    // to the directory marker.
	    if (inStream == null) {
            m_zos.putNextEntry (newEntry);
            m_zos.closeEntry();

            m_zos.setComment (OiixJarModifier.DIR_ENTRY_COMMENT);
        }
        else
            insertZipEntryFromStream(inStream, m_zos, newEntry);

        // Replacing an archived entry counts as both a removal and an insert, so getEntryCount
        // stays unchanged for replacements.
        if (existingJar != null) m_iRemovals++;
        m_iInserts++;
        return newEntry;
    }

    /**
    * Add an entry from a given input stream. This method is equivalent
    * to {@link #insertEntryFromStream(InputStream, String, long)} using the
    * current system time as the default. A null stream can be used to
    * construct a <i>directory entry</i>. Directories should be explicitely
    * created to avoid conflict with another stream that may be intended
    * for a file rather than an <i>implicit</i> directory.
    * @param inStream The stream to be inserted into the Jar archive
    * @param entryName The name the entry should have.
    * @return ZipEntry The new entry added to the archive.
    * @throws IOException
    * @throws OiifbCancelException
    * @throws OiixJarModifyException if the given entry already exists
    */
    public synchronized ZipEntry insertEntryFromStream(InputStream inStream,
        String entryName) throws IOException, OiifbCancelException,
        OiixJarModifyException {
        return insertEntryFromStream(inStream,entryName,new Date().getTime());
    }


   /**
    * Add an entry from a given file. This method is equivalent
    * to {@link #insertEntryFromStream(InputStream, String, long)}. A directory
    * is inserted as a <i>directory entry</i>. Directories should
    * be explicitely created to avoid conflict with another stream that may
    * be lined to a file rather than an <i>implicit</i> directory.
    * @param entry The file providing data to be inserted into the Jar archive
    * @param entryName The name the entry should have.
    * @return ZipEntry The new entry added to the archive.
    * @throws IOException
    * @throws OiifbCancelException
    * @throws OiixJarModifyException if the given entry already exists
    */
    public synchronized ZipEntry insertEntryFromStream(File entry,
        String entryName) throws IOException, OiifbCancelException,
        OiixJarModifyException {

        FileInputStream inStream = entry.isDirectory()
            ? null : new FileInputStream(entry);

        ZipEntry zipEntry = insertEntryFromStream(inStream,entryName,
            entry.lastModified());

        if (inStream != null) inStream.close();
        return zipEntry;
    }

    /*
      This method brings in all the entries from inputJar into the currently
      opened archive and only for the
      entries that match the specified prefix section selectPrefix. The existing
      entries are differentiated from the inserted files within the same
      session by keeping the values in the hashtable created for this purpose.
    */
    public synchronized void insertEntriesFromJar (String sInJar, String selectPrefix,
     String oldPath, String newPath, boolean failOnDuplicate) throws IOException, OiifbCancelException,
     OiixJarModifyException{

        StringBuffer sbAllMsg = new StringBuffer();
        if (m_iJarState != OiixJarModifier.OPEN)
            throw new OiixJarModifyException (
                OiixResourceBundle.getString("S_NOT_IN_MODIFY_SESSION"));


        //Only proceed when the selected prefix starts with the old path.
        //Otherwise nothing is done here.
        if (selectPrefix.startsWith(oldPath)){

            //sInJar has to be converted to os specific form here.
            ZipFile inZipFile = new ZipFile(OiixPathOps.getNativeForm(sInJar));

            Enumeration entries = inZipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry inZipEntry = (ZipEntry) entries.nextElement();
                if (inZipEntry.getName().startsWith(selectPrefix)) {

                    ZipEntry outZipEntry = cloneZipEntry(
                        inZipEntry, oldPath, newPath);
                    String sEntryName = outZipEntry.getName();
                    //Has already an entry been written for this path
                    String existingJar = (String)m_zipEntryHash.get(sEntryName);

                    // A name may be written once per session: it is accepted when unseen or when
                    // it only marks an entry of the opened archive. Such an entry is then counted
                    // as a removal, because the copy made at commit skips every name whose value
                    // is no longer S_OLD.
                    if ((existingJar == null) || (existingJar.equals(S_OLD)
                        && !existingJar.equals(sInJar))){

                        // A new or pre-existing entry is written from the input jar.
                        m_zipEntryHash.put(sEntryName, sInJar);
                        insertZipEntry(inZipFile,m_zos, inZipEntry, outZipEntry);
                        /** if the entry exists in the runs prior to the current run , then
                        *  increment the remove counter, until the commit is done, the entries
                        *  will only be marked for removal and will be actually removed only upon
                        *  commit. insert counter is also incremented. Everything else is eventually written
                        *  out during the total terminiation i.e. entire set re-written to the jar.
                        */
                        if (existingJar != null) m_iRemovals++;
                        m_iInserts++;
                    }
                    else {
                        // The entry has already been written in this session.
                        String[] appendMsgArgs = { sEntryName, existingJar };
                        String refmsg = OiixResourceBundle.getString("S_ENTRY_ALREADY_WRITTEN");
                        if (failOnDuplicate) {
                            throw new OiixJarModifyException(MessageFormat.format(refmsg, appendMsgArgs));
                        }
                        else {
                            String appendmsg = MessageFormat.format(refmsg, appendMsgArgs);
                            sbAllMsg.append(appendmsg + '\n');
                        }
                    }
                }
            }
            inZipFile.close();
            // Without failOnDuplicate, every other matching entry is still copied, and all
            // duplicate messages are reported together in one exception at the end.
            if (!failOnDuplicate && sbAllMsg.length() > 0) {
                throw new OiixJarModifyException(sbAllMsg.toString());
            }
        }
    }

    // Insert source archive contents at path.
    public synchronized void insertEntriesFromJar (String sInJar, String selectPrefix,
     String oldPath, String newPath) throws IOException, OiifbCancelException,
     OiixJarModifyException {

        insertEntriesFromJar(sInJar, selectPrefix, oldPath, newPath, false);
    }


    /**
     * This method is used to add a single entry to the jar file opened in OPEN state.
     * The entry is only inserted if its name starts with oldPath and it exists in the
     * source jar; the oldPath prefix is replaced by newPath. An entry that has already
     * been written in the current session is not written again.
     * @param name is the name of the entry in the source jar
     * @throws OiixJarModifyException if the entry has already been written
    */
    public synchronized void insertEntryFromJar (String sInJar, String name,
       String oldPath, String newPath) throws IOException, OiifbCancelException,
       OiixJarModifyException {
        if (m_iJarState != OiixJarModifier.OPEN)
            throw new OiixJarModifyException (
                OiixResourceBundle.getString("S_NOT_IN_MODIFY_SESSION"));


        ZipFile inZipFile = new ZipFile(OiixPathOps.getNativeForm(sInJar));
        ZipEntry inZipEntry = inZipFile.getEntry(name);
        if (name.startsWith(oldPath) && inZipEntry != null) {

            ZipEntry outZipEntry = cloneZipEntry(inZipEntry, oldPath, newPath);
            String sEntryName = outZipEntry.getName();
            String existingJar = (String)m_zipEntryHash.get(sEntryName);
            if ((existingJar == null) || (existingJar.equals(S_OLD)
                && !existingJar.equals(sInJar))){

                m_zipEntryHash.put(sEntryName, sInJar);
                insertZipEntry(inZipFile, m_zos, inZipEntry, outZipEntry);
                if (existingJar != null) m_iRemovals++;
                m_iInserts++;
             }
             else {
                String[] appendMsgArgs = { sEntryName, existingJar };
                String refmsg = OiixResourceBundle.getString("S_ENTRY_ALREADY_WRITTEN");
                throw new OiixJarModifyException(MessageFormat.format(refmsg, appendMsgArgs));
             }
        }
        inZipFile.close();
    }


    /**
    * This method is used locally to create a new zip entry for a file about to be
    * inserted to the Jar.
    * @param source ZipEntry The original entry.
    * @param oldPath String The old path prefix.
    * @param newPath String The new path prefix to replace the old.
    * @return ZipEntry The new zipEntry.
    */
    // Return a modified clone of the given entry.
    private ZipEntry cloneZipEntry(ZipEntry source, String oldPath, String newPath) {

        // Assumes the entry name starts with oldPath; only the length of oldPath is cut off,
        // without checking the text.
        final int oldPathLength = oldPath.length();
        String sourceEntryName = source.getName();

        //Strip out old prefix and prepend new one.
        String sDestZipEntry = newPath
            + sourceEntryName.substring(oldPathLength);

        // Convert to standard form.
        sDestZipEntry = OiixPathOps.getStandardForm(sDestZipEntry);

        ZipEntry dest = new ZipEntry(sDestZipEntry);

        // These values are intended to be preserved or replicated.
        dest.setComment(source.getComment());
        // The CRC and size are carried over so that a STORED entry can be written without
        // recomputing them.
        dest.setCrc(source.getCrc());
        dest.setExtra(source.getExtra());
        dest.setMethod(source.getMethod());
        dest.setSize(source.getSize());
        dest.setTime(source.getTime());

        return dest;
    }

    /*
      This method is used locally to read the data from the source jar and write
      out to the jar archive that is being modified.
    */
    private void insertZipEntry(ZipFile srcZip,ZipOutputStream outStream, ZipEntry srcZipEntry,
                ZipEntry dstZipEntry) throws IOException, OiifbCancelException{

        String comment = srcZipEntry.getComment();
        // The source entry comment is set on the whole output archive, not on the entry.
        if (comment != null) outStream.setComment(comment);
        // In case that setMethod is needed for proper reading of the information.
        outStream.setMethod(srcZipEntry.getMethod());

        // The size may be needed beforehand in some case.
        dstZipEntry.setSize(srcZipEntry.getSize());

        insertZipEntryFromStream(srcZip.getInputStream(srcZipEntry),
            outStream, dstZipEntry);
    }

    /**
     *  Do the actual bulk copying here.
     */
    private void insertZipEntryFromStream(InputStream inStream,
        ZipOutputStream outStream, ZipEntry dstZipEntry) throws IOException,
        OiifbCancelException {

        outStream.putNextEntry(dstZipEntry);

        // Block size limited to BUFF_SIZE, falling back to MIN_BUFF_SIZE.
        int availBytes = Math.min(BUFF_SIZE, inStream.available());
        // An empty or unsized stream reports zero available bytes, so a 128-byte block is used
        // instead; the later availBytes > 0 test therefore always holds.
        if (availBytes <= 0) availBytes = MIN_BUFF_SIZE;
        BufferedOutputStream bos = new BufferedOutputStream(outStream,availBytes);

        if (availBytes > 0) {

            //First transfer the desired number of bytes from the inStream.
            byte[] inBuffer = new byte[availBytes];
            BufferedInputStream bis =
                new BufferedInputStream(inStream,availBytes);

            long outputSize = dstZipEntry.getSize();
            // With a known size the first read is capped at it; for example a 100-byte entry with
            // 32768 available reads at most 100 bytes at once.
            if ( outputSize != -1) availBytes = availBytes > outputSize
                    ? (int) outputSize : availBytes;

            long runningTotal = 0;
            int copiedBytes = 0;

            do {
                copiedBytes = -1;
                try {
                    copiedBytes = bis.read(inBuffer,0,availBytes);
                }
                catch (EOFException eofExcept) {
                    // Treated as end of stream.
                }
                // End of stream ends the copy even if fewer bytes than the declared size were
                // read.
                if (copiedBytes == -1) break;

                try {
                    bos.write(inBuffer,0,copiedBytes);
                }
                catch (java.io.IOException ioe) {
                    // Check for disk space if there is a problem writing data.
                    if (!OiipgFileSystem.isSpaceAvailable(copiedBytes + 5120L,
                             m_sModJarLoc))
                        OiixFileOps.validateDiskSpace(copiedBytes,m_sModJarLoc);
                    else throw ioe;
                }
                runningTotal += copiedBytes;

                // Shrinks the next read to what remains of the declared size; for example 32768 of
                // 40000 read leaves 7232. Once the declared size is reached, availBytes is 0, read
                // returns 0 and the loop ends.
                if (outputSize != -1 &&
                    runningTotal + availBytes > outputSize) {
                    availBytes = (int) (outputSize - runningTotal);
                }

            } while (copiedBytes != 0);

        }

        //Having written the required # of bytes close the entry.
        bos.flush();
        outStream.closeEntry();
    }


    /* This method is used for the purpose of deleting all the entries in this jar archive
       that matches the provided removePrefix
       and also increments the total # of entries to be deleted when termination with commit is
       requested.
    */
    public synchronized void removeEntries (String removePrefix) throws OiixJarModifyException{

        int iEntriesRemoved=0;

        if (m_iJarState != OiixJarModifier.OPEN)
            throw new OiixJarModifyException (
                OiixResourceBundle.getString("S_NOT_IN_MODIFY_SESSION"));

        // Only names still marked S_OLD are removed; entries inserted in this session stay. It
        // throws when nothing matched, after the counters are updated.
        Enumeration entries = m_zipEntryHash.keys();

        //Enumerate through all keys and mark for removal, all S_OLD value keys that matches the removePrefix.
        while (entries.hasMoreElements()) {
            String entryName = (String) entries.nextElement();

            Object entryValue = m_zipEntryHash.get(entryName);
            if (entryName.startsWith(removePrefix)) {
                if (entryValue != null) {
                    if (((String) entryValue).equals(OiixJarModifier.S_OLD)) {
                        iEntriesRemoved++;
                        m_zipEntryHash.remove(entryName);
                    }
                }
            }
        }
        m_iRemovals += iEntriesRemoved;
        if (iEntriesRemoved == 0)
            throw new OiixJarModifyException(
                OiixResourceBundle.getString("S_NOSUCH_ENTRIES"));
    }

    /**
    * This method returns a Vector of all entries known in the current
    * modify session: the entries of the archive when it was opened, plus
    * those inserted with
    * {@link #insertEntryFromStream(InputStream, String, long)},
    * {@link #insertEntryFromStream(InputStream, String)},
    * {@link #insertEntryFromStream(File, String)} or
    * {@link #insertEntriesFromJar(String, String, String, String)}, minus
    * those removed with {@link #removeEntries(String)}.
    * @return Vector The names of the current entries.
    */
    public synchronized Vector getCurrentEntries() {

        /*
          Note that the Hash Table does not give you the elements sorted.
        */
        Vector vEntries = new Vector(m_zipEntryHash.size(),5);
        Enumeration entries = m_zipEntryHash.keys();
        while (entries.hasMoreElements()) {
            vEntries.addElement((String)entries.nextElement());
        }
        return vEntries;
    }

    /**
    * This method removes an entry from the jar store
    */
    public synchronized void removeEntry (String name) throws OiixJarModifyException{

        if (m_iJarState != OiixJarModifier.OPEN)
            throw new OiixJarModifyException(
                OiixResourceBundle.getString("S_NOT_IN_MODIFY_SESSION"));


        // An entry inserted in this session is found but not removed, and no error is raised; only
        // an unknown name throws.
        Object entryValue = m_zipEntryHash.get(name);

        // Only flag for removal archived entries.
        if (entryValue != null) {
            if (((String) entryValue).equals(OiixJarModifier.S_OLD)){
                    m_iRemovals++;
                    m_zipEntryHash.remove(name);
                    }
            }
        else throw new OiixJarModifyException(
            OiixResourceBundle.getString("S_NOSUCH_ENTRIES"));
    }

    /**
    * This method is invoked from setState(OiixJarModifier.ROLLBACK);
    * Nullify the temp variable holding all table of contents info,
    * close the open zip output stream,
    * delete any ".new" files left, and set the jar state to NONE
    */
    private synchronized void cancelModify() throws IOException{

        if (m_iJarState == OiixJarModifier.OPEN) {
            // Set early to avoid cross-thread concerns.
            m_iJarState = OiixJarModifier.ROLLBACK;

            m_iRemovals=0;
            m_iInserts=0;

            closeOutputStreams();

            File czf = new File(m_sTargetJarLoc);
            // Also deletes a new archive that was written directly to its final path.
            czf.delete();
            m_zipEntryHash = null;

            // reset state
            m_iJarState=OiixJarModifier.NONE;
        }
    }

    /**
    * This method is invoked from setState(OiixJarModifier.COMMIT);
    * If the temp variable has changed and if there is a pre-existing jar archive
    * with existing entries that are not marked for removal, then its duplicated
    * into the newly created jar archive, and the archive pointers updated.
    * all table of contents info,
    * jar state now points to NONE,close the open zip output stream,
    * delete any ".new" files left, and set the jar state to NONE
    */

    private synchronized void endModify() throws IOException, OiifbCancelException{

        if (m_iJarState == OiixJarModifier.OPEN) {
            // Set early to avoid cross-thread concerns.
            m_iJarState = OiixJarModifier.COMMIT;

            ZipEntry ze;



            // Only a pre-existing archive needs merging; a new one was written directly to its
            // final path.
            if ((m_bFileExists)){

                // Any changes made to the jar archive
                if (((m_iInserts > 0) || (m_iRemovals > 0))) {

                    ZipFile zf = new ZipFile(m_sModJarLoc);
                    Enumeration entries = zf.entries();

                    /*
                       Run through a list of entries existing already and if they have
                       not been marked for removal, then copy the entire zip entries into the
                       new archive temp created for this purpose.
                     */


                    while (entries.hasMoreElements()) {
                        ze = (ZipEntry) entries.nextElement();
                        String zeName = ze.getName();
                        Object zeVal = m_zipEntryHash.get(zeName);


                        // Copies archived entries that were neither removed nor replaced in this
                        // session into the .new file after the inserted ones.
                        if (zeVal != null && ((String) zeVal).equals(S_OLD)) {
                            ZipEntry ze2 = cloneZipEntry(ze, zeName, zeName);
                            insertZipEntry(zf, m_zos, ze, ze2);
                        }
                    }
                    zf.close();

                    // The output must be closed before the archive files are renamed or deleted.
                    closeOutputStreams();

                    // Manipulate the archive files if necessary:
                    File infile = new File(m_sModJarLoc);

                    if (infile.exists()) {

                        // Any earlier .bak is deleted first so that the rename can succeed; the
                        // result of the rename is kept for cleanup and revert.
                        if (m_bCreateBackup) {
                            File outfile = new File(m_sModJarBakLoc);
                            if (outfile.exists()) {
                                outfile.delete();
                            }
                            m_bBackupCreated = infile.renameTo(outfile);
                        }
                        infile.delete();
                    }
                    File czf = new File(m_sTargetJarLoc);
                    // When no entries remain, the original is deleted and not replaced, and the
                    // empty .new file is removed.
                    if (getEntryCount() > 0) {
                        czf.renameTo(infile);
                    }
                    czf.delete();

                }
                else { // No changes or insertions
                    closeOutputStreams();
                    new File(m_sTargetJarLoc).delete();
                }
            } else {
                // A new archive was written directly to its final location.
                closeOutputStreams();

            }

            // In any case, clear out the existing hashmap of Jar Entries.
            m_zipEntryHash = null;
            // reset state to none.
            m_iJarState = OiixJarModifier.NONE;

            // A replaced archive is dropped from the classloader cache so that its old contents
            // are not served again.
            if ((m_bFileExists)) {
                // A replaced Jar archive is also removed from the classloader cache.
                OiixJarClassLoader.forgetLoader(m_sModJarLoc);
            }
        }
    }

    /**
    * This method deletes the backup if it was created from a prior Commit, but has
    * not already been removed.
    */
    private void cleanup() {
        // Backup cleanup and revert work only outside an edit session, and only when a backup was
        // made by a commit of this object.
        if (m_iJarState != OiixJarModifier.NONE) {
            return;
        }
        if (m_bCreateBackup && m_bBackupCreated) {
            // The backup file has not moved or been deleted yet.
            if (new File(m_sModJarBakLoc).delete()) {
                m_bBackupCreated = false;
            }
        }
    }

    /**
     * Attempt to revert to the previous version of this file, if it exists.
     */
    private void revert() {
        if (m_iJarState != OiixJarModifier.NONE) {
            // Can't do during an edit.
            return;
        }
        if (!m_bCreateBackup || !m_bBackupCreated) {
            // No archive backup has been created.
            return;
        }
        File infile = new File(m_sModJarBakLoc);
        File outfile = new File(m_sModJarLoc);

        // The original is deleted before the backup is renamed onto it; if the rename fails,
        // neither file is at the original path.
        if (outfile.exists()) {
            if (outfile.delete()) {
                if (infile.renameTo(outfile)) {
                    infile.delete();
                    m_bBackupCreated = false;
                }
            }
        }
    }



//Entry count at the start of the modify session plus inserts minus removals
    public synchronized int getEntryCount() {
        // For example, 10 archived entries, 3 inserts with 1 replacing an archived entry, and 2
        // removals give 10 + 3 - 3 = 10.
        return m_iEntryCount+m_iInserts-m_iRemovals;
    }

    public static void main (String args[]) throws Exception {
        if(args.length==0){
        	System.out.println("Usage : OiixJarModifier INSENTRIESFROMJAR <iterations> <inJar> <outJar> <dirName> <newdirName> <state>");
        	System.out.println("Usage : OiixJarModifier ADDFILE <iterations> <outJar> <addFile> <entryName> <state>");
        	System.out.println("Usage : OiixJarModifier REMFILE <iterations> <outJar> <removeFile> <state>");
        	System.out.println("Usage : OiixJarModifier INSENTRYFROMJAR <iterations> <inJar> <outJar> < file> <state>");
            return;
        }

        long st, en;
        String optString = args[0];
        // Integer.decode accepts hex and octal forms as well as decimal.
        int iterations = Integer.decode(args[1]).intValue();
        boolean usageError = false;
        for (int i = 0; !usageError && i < iterations; i++) {

            System.out.println("Iteration " + (i+1) + " of " + iterations);
            st = System.currentTimeMillis();

            if(optString.equalsIgnoreCase("INSENTRIESFROMJAR")){
    	        if(args.length == 7){
    	            String sInJar = args[2];
                    String targetJar = args[3];
                    String selectPrefix = args[4];
    	    		String prefixToBeInserted = args[5];
    	            String stateString = args[6];

                    OiixJarModifier om = new OiixJarModifier(targetJar);
                    om.setState(OiixJarModifier.OPEN);
                    om.insertEntriesFromJar(sInJar, selectPrefix, selectPrefix,prefixToBeInserted);
                    if (stateString.equalsIgnoreCase("commit")) {
                        om.setState(OiixJarModifier.COMMIT);
                    }
                    else {
                        om.setState(OiixJarModifier.ROLLBACK);
                    }
                    // See resulting contents:
                    ZipFile f = new ZipFile(targetJar);
                    Enumeration entries = f.entries();
                    while (entries.hasMoreElements()) {
                        System.out.println(entries.nextElement());
                    }
                    f.close();
                }
    	        else{
    	        	usageError = true;
    	        }
            }
            else if(optString.equalsIgnoreCase("ADDFILE")){
    	        if(args.length == 6){
    	            String targetJar = args[2];
    	    		String addFile = args[3];
    	            String entryName = args[4];
    	            String stateString = args[5];

                    OiixJarModifier om = new OiixJarModifier(targetJar);
                    om.setState(OiixJarModifier.OPEN);
                    InputStream inStream = new FileInputStream(addFile);
                    om.insertEntryFromStream(inStream,entryName);
                    inStream.close();
                    if (stateString.equalsIgnoreCase("commit")) {
                        om.setState(OiixJarModifier.COMMIT);
                    }
                    else {
                        om.setState(OiixJarModifier.ROLLBACK);
                    }
                    // See resulting contents:
                    File newFile = new File(targetJar);
                    if (newFile.exists()) {
                        ZipFile f = new ZipFile(targetJar);
                        Enumeration entries = f.entries();
                        while (entries.hasMoreElements()) {
                            System.out.println(entries.nextElement());
                        }
                    f.close();
                    }
                    else System.out.println("File does not exist.");
                }
        	    else{
        	    	usageError = true;
        	    }
            }
       	    else if(optString.equalsIgnoreCase("REMFILE")){
       	        if(args.length == 5){
       	            String targetJar = args[2];
               	    String removeFile = args[3];
       	            String stateString = args[4];

                    OiixJarModifier om = new OiixJarModifier(targetJar);
                    om.setState(OiixJarModifier.OPEN);
                    om.removeEntries(removeFile);
                    if (stateString.equalsIgnoreCase("commit")) {
                        om.setState(OiixJarModifier.COMMIT);
                    }
                    else {
                         om.setState(OiixJarModifier.ROLLBACK);
                    }
                    // See resulting contents:
                    File newFile = new File(targetJar);
                    if (newFile.exists()) {
                        ZipFile f = new ZipFile(targetJar);
                        Enumeration entries = f.entries();
                        while (entries.hasMoreElements()) {
                            System.out.println(entries.nextElement());
                        }
                        f.close();
                    }
                    else System.out.println("File does not exist.");
                }
       	        else{
       	        	usageError = true;
       	        }
           }
       	    else if(optString.equalsIgnoreCase("INSENTRYFROMJAR")){
       	        if(args.length == 6){
       	            String sInJar = args[2];
                    String targetJar = args[3];
                    String selectPrefix = args[4];
               	    String prefixToBeInserted = "";
       	    		String oldPath="";
       	            String stateString = args[5];

                    OiixJarModifier om = new OiixJarModifier(targetJar);
                    om.setState(OiixJarModifier.OPEN);
                    // Here selectPrefix is the exact entry name, and empty paths keep the name
                    // unchanged.
                    om.insertEntryFromJar(sInJar, selectPrefix, oldPath,prefixToBeInserted);
                    if (stateString.equalsIgnoreCase("commit")) {
                        om.setState(OiixJarModifier.COMMIT);
                    }
                    else {
                        om.setState(OiixJarModifier.ROLLBACK);
                    }
                    // See resulting contents:
                    ZipFile f = new ZipFile(targetJar);
                    Enumeration entries = f.entries();
                    while (entries.hasMoreElements()) {
                        System.out.println(entries.nextElement());
                    }
                    f.close();
                }
       	        else{
       	        	usageError = true;
       	        }
            }

            en = System.currentTimeMillis();
            System.out.println("Time for this iteration: " + (en-st));
        }
        if (usageError) {
        	System.out.println("Usage : OiixJarModifier INSENTRIESFROMJAR <iterations> <inJar> <outJar> <dirName> <newdirName> <state>");
        	System.out.println("Usage : OiixJarModifier ADDFILE <iterations> <outJar> <addFile> <entryName> <state>");
        	System.out.println("Usage : OiixJarModifier REMFILE <iterations> <outJar> <removeFile> <state>");
        	System.out.println("Usage : OiixJarModifier INSENTRYFROMJAR <iterations> <inJar> <outJar> < file> <state>");
        }
    }
}
