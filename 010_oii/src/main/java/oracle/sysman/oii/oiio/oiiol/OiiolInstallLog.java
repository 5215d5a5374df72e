/*
 * Stores serialized action log entries in one random-access file as a chain of blocks, each a
 * fixed 110-byte header followed by a payload that is one Java object stream. The constructor
 * loads every header into m_blockHeaders, and the read, write and rewrite operations all work from
 * that list. Reading moves a shared cursor (m_blockIndex, m_entryIndex): forward reads skip
 * through the block's stream, and reverse reads load a whole block into memory. Writing needs
 * startWrite before addEntry. terminateLog, reverseLog and compactLog build a ".tmp" file, put it
 * in place of the log and reload the headers.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiiolInstallLog implements OiiolLogManipulator
{
    static final int SAFE_BLOCK_SIZE = 10240;
    static final int NUM_BLOCK_ENTRIES = 25;

    private static final int s_debugCategory = 65536;
    private static final boolean s_debug = false;
    /**
     * Each payload begins BLOCK_HEADER_SIZE bytes after its header's file position, and
     * terminateLog pads a shorter header with zeros to this size so that readBlockHeaders can
     * still walk the chain.
     */
    private static final int BLOCK_HEADER_SIZE = 110;

    /**
     * Null after close; openRead and startWrite reopen the file and reload the headers when it is
     * null.
     */
    private RandomAccessFile m_raf;
    private Vector m_blockHeaders = null;
    /**
     * Cursor: both indexes at -1 mean nothing has been read yet; m_entryIndex counts across the
     * whole log, so its offset inside a block is m_entryIndex minus that block's getStartIndex().
     */
    private int m_blockIndex = -1;
    private int m_entryIndex = -1;
    private String m_logLoc;

    private ObjectInputStream m_ois;
    /**
     * Filled only by nextEntryReverse, because an object stream cannot be read backwards.
     */
    private Vector m_currentBlockEntries;
    private ByteArrayOutputStream m_baos;
    private ObjectOutputStream m_oos;
    /**
     * Number of m_baos bytes already written to the file for the current block, so addEntry writes
     * only the bytes each new entry adds.
     */
    private int m_oldStreamSize;

    public OiiolInstallLog(String logPath) throws IOException
    {
        m_logLoc = OiixPathOps.getNativeForm(logPath);
        m_raf = new RandomAccessFile(m_logLoc, "rw");
        readBlockHeaders();
    }

    /**
     * Walks the chain from offset 0, with each next header at the previous header position plus
     * 110 plus its block length; for example a block of length 500 at offset 0 puts the next
     * header at 610. The walk stops at the first read that returns fewer than 110 bytes, such as
     * at end of file.
     */
    private void readBlockHeaders() throws IOException
    {
        long filePos = 0;
        m_blockHeaders = new Vector();
        byte[] headerBuf = new byte[BLOCK_HEADER_SIZE];

        m_raf.seek(filePos);
        while(m_raf.read(headerBuf) == BLOCK_HEADER_SIZE) {
            OiLogBlockHeader blockHdr = new OiLogBlockHeader(headerBuf);
            m_blockHeaders.addElement(blockHdr);
            filePos += BLOCK_HEADER_SIZE + blockHdr.getBlockLength();
            m_raf.seek(filePos);
        }
    }

    /**
     * The reversed flag is kept only in the first block's header, so an empty log reports false.
     */
    public boolean isReversed()
    {
        boolean status = false;
        if (m_blockHeaders.size() > 0) {
            status = ((OiLogBlockHeader)m_blockHeaders.firstElement()).isReversed();
        }
        return status;
    }

    /**
     * Does nothing on a log with no blocks; otherwise the first header is rewritten on disk at
     * once.
     */
    public void setReversed(boolean status) throws IOException
    {
        if (m_blockHeaders.size() > 0) {
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.firstElement();
            blockHdr.setReversed(status);
            blockHdr.writeHeader(m_raf);
        }
    }

    private void closeInputStream() throws IOException
    {
        if (m_ois != null) {
            m_ois.close();
            m_ois = null;
        }
    }

    /**
     * Resets the cursor to before the first entry, so the next forward or reverse call starts from
     * the first or the last entry.
     */
    public void openRead() throws IOException
    {
        m_blockIndex = -1;
        m_entryIndex = -1;
        closeInputStream();

        if (m_raf == null) {
            m_raf = new RandomAccessFile(m_logLoc, "rw");
            readBlockHeaders();
        }
    }

    /**
     * Does not move the cursor. Inside the current block it asks for an entry after the cursor's
     * offset, for example offset 2 when m_entryIndex is 27 and the block starts at 25. A later
     * block starts above m_entryIndex and gets -1, so its first entry counts.
     */
    public boolean hasMoreEntries()
    {
        int numBlocks = m_blockHeaders.size();
        int startBlock = (m_blockIndex == -1) ? 0 : m_blockIndex;
        boolean status = false;

        for (int i = startBlock; i < numBlocks; i++) {
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(i);
            int startBlockEntry = (m_entryIndex < blockHdr.getStartIndex()) ? -1 : m_entryIndex - blockHdr.getStartIndex();
            if (blockHdr.firstEntryAfter(startBlockEntry) != -1) {
                status = true;
                break;
            }
        }
        return status;
    }

   public boolean hasMoreEntriesReverse()
    {
        int numBlocks = m_blockHeaders.size();
        // With no cursor the search starts from the last block; each block is asked for an entry
        // before the cursor's offset in it.
        int startBlock = (m_blockIndex == -1) ? numBlocks - 1 : m_blockIndex;
        boolean status = false;

        for (int i = startBlock; i >= 0; i--) {
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(i);
            // With no cursor the offset is the block's entry count, so its last entry qualifies.
            // For an earlier block, for example cursor 25 against a block starting at 0, the
            // offset is 25, which places all of its entries before the cursor.
            int startBlockEntry = (m_entryIndex == -1) ? blockHdr.getNumEntries() : m_entryIndex - blockHdr.getStartIndex() ;
            if (blockHdr.firstEntryBefore(startBlockEntry) != -1) {
                status = true;
                break;
            }
        }

        return status;
    }

    /**
     * Exceptions are printed and turned into a null result, which main relies on after checking
     * hasMoreEntries.
     */
    public OiiolActionLogEntry getNextEntry()
    {
        OiiolActionLogEntry entry = null;
        try {
            entry = nextEntry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Finds the next entry's global index the same way hasMoreEntries does, then reaches it by
     * reading objects from the current block stream. Callers such as compactLog check
     * hasMoreEntries first.
     */
    public OiiolActionLogEntry nextEntry() throws IOException, ClassNotFoundException
    {
        OiLogBlockHeader blockHdr = null;
        int numBlocks = m_blockHeaders.size();
        int oldBlockIndex = m_blockIndex;
        int oldEntryIndex = m_entryIndex;
        int startBlockEntry, nextEntry, numToSkip;

        // find the next entry
        
        if (m_blockIndex == -1) {
            m_blockIndex = 0;
        }

        for (int i = m_blockIndex; i < numBlocks; i++) {
            blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(i);
            startBlockEntry = (m_entryIndex < blockHdr.getStartIndex()) ? -1 : m_entryIndex -
              blockHdr.getStartIndex();
            nextEntry = blockHdr.firstEntryAfter(startBlockEntry);
            if (nextEntry != -1) {
                m_blockIndex = i;
                m_entryIndex = blockHdr.getStartIndex() + nextEntry;
                break;
            }
        }

        OiiolActionLogEntry result = null;              
        
        if (m_entryIndex != -1) {
            // oldBlockIndex is -1 on the first call, so the first block's stream is opened then as
            // well.
            if (m_blockIndex > oldBlockIndex) {
                // moved to a new block
                blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(m_blockIndex);
                initBlockInputStream(blockHdr);
            }

            // skip entries within block, if necessary

            if (oldEntryIndex == -1 || m_blockIndex > oldBlockIndex) {
                startBlockEntry = blockHdr.getStartIndex();
            }
            else {
                startBlockEntry = oldEntryIndex + 1;
            }

            numToSkip = m_entryIndex - startBlockEntry;
            
            for (int i = 0; i < numToSkip; i++) {
                m_ois.readObject();
            }
            
            result = (OiiolActionLogEntry)m_ois.readObject();
        }
        else {
            result = null;
        }

        return result;
    }

    /**
     * Moves the cursor backwards the same way hasMoreEntriesReverse searches, then returns the
     * entry from the in-memory copy of its block.
     */
    public OiiolActionLogEntry nextEntryReverse() throws IOException, ClassNotFoundException
    {
        OiLogBlockHeader blockHdr = null;
        int numBlocks = m_blockHeaders.size();
        int oldBlockIndex = m_blockIndex;
        int oldEntryIndex = m_entryIndex;
        int startBlockEntry, nextEntry;
        
        // find the next entry in reverse order
        
        if (m_blockIndex == -1) {
            m_blockIndex = numBlocks - 1;
        }

        for (int i = m_blockIndex; i >= 0; i--) {
            blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(i);
            startBlockEntry = (m_entryIndex == -1) ? blockHdr.getNumEntries() :
              m_entryIndex - blockHdr.getStartIndex();
            nextEntry = blockHdr.firstEntryBefore(startBlockEntry);
            if (nextEntry != -1) {
                m_blockIndex = i;
                m_entryIndex = blockHdr.getStartIndex() + nextEntry;
                break;
            }
        }

        OiiolActionLogEntry result = null;
        
        if (m_entryIndex != -1) {
            // On entering a block, including the first call, every entry of that block is
            // deserialized into m_currentBlockEntries, and later calls in the same block only
            // index that vector.
            if (m_blockIndex < oldBlockIndex || oldBlockIndex == -1) {
                // moved to a new block
                blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(m_blockIndex);
                initBlockInputStream(blockHdr);
                readBlockEntries(blockHdr);
            }            

            int entryInBlock = m_entryIndex - blockHdr.getStartIndex();
            result = (OiiolActionLogEntry)m_currentBlockEntries.elementAt(entryInBlock);
        }
        else {
            result = null;
        }            

        return result;
    }

    /**
     * Reads exactly getNumEntries() objects in file order into m_currentBlockEntries, marked
     * entries included.
     */
    private void readBlockEntries(OiLogBlockHeader blockHdr) throws IOException, ClassNotFoundException
    {
        int numEntries = blockHdr.getNumEntries();
        m_currentBlockEntries = new Vector(numEntries);
        for (int i = 0; i < numEntries; i++) {
            OiiolActionLogEntry entry = (OiiolActionLogEntry)m_ois.readObject();
            m_currentBlockEntries.addElement(entry);
        }
    }

    /**
     * Reads the whole payload of the block into memory, so the returned stream is independent of
     * later seeks on m_raf. The ObjectInputStream constructor consumes the stream header that
     * addEntry's ObjectOutputStream wrote at the block's start.
     */
    private void initBlockInputStream(OiLogBlockHeader blockHdr) throws IOException
    {
        closeInputStream();
        int blockLength = blockHdr.getBlockLength();
        long blockStartPos = blockHdr.getFilePos() + BLOCK_HEADER_SIZE;

        byte[] buf = new byte[blockLength];
        m_raf.seek(blockStartPos);
        m_raf.read(buf);
        ByteArrayInputStream bais = new ByteArrayInputStream(buf);
        m_ois = new ObjectInputStream(bais);
    }

    /**
     * Closes the in-memory stream of the block being written; the next addEntry on an empty block
     * starts a new one.
     */
    private void closeOutputStream() throws IOException
    {
        if (m_oos != null) {
            m_oos.close();
            m_baos.close();
            m_oos = null;
        }
    }

    /**
     * Appends an empty in-memory header placed just after the last block and continuing its
     * numbering. For example, a last block at 5000 with 10 entries from index 25 and length 2000
     * gives a new block at 5000+110+2000=7110 starting at index 35. It reaches the file only when
     * addEntry writes it, and writing always starts a new block because an existing object stream
     * cannot be continued.
     */
    public void startWrite() throws IOException
    {
        int numEntries = 0;
        long filePos = 0;

        if (m_raf == null) {
            m_raf = new RandomAccessFile(m_logLoc, "rw");
            readBlockHeaders();
        }
        
        int numBlocks = m_blockHeaders.size();
        if (numBlocks > 0) {
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.lastElement();
            numEntries = blockHdr.getStartIndex() + blockHdr.getNumEntries();
            filePos = blockHdr.getFilePos() + BLOCK_HEADER_SIZE + blockHdr.getBlockLength();
        }
        OiLogBlockHeader blockHdr = new OiLogBlockHeader(numEntries,filePos);
        m_blockHeaders.addElement(blockHdr);
        closeOutputStream();
    }

    public void close() throws IOException
    {
        closeInputStream();
        closeOutputStream();
        if (m_raf != null) {
            m_raf.close();         
            m_raf = null;
        }
    }

    public void writeEntry(OiiolActionLogEntry entry) throws IOException
    {
        addEntry(entry);
    }

    /**
     * Appends to the last header in m_blockHeaders, so startWrite must run first.
     */
    public void addEntry(OiiolActionLogEntry entry) throws IOException
    {
        OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.lastElement();

        // The new block starts right after the full one, in both entry numbering and file
        // position.
        if (blockHdr.isFull()) {
            closeOutputStream();
            
            // start a new block
            
            int startIndex = blockHdr.getStartIndex() + blockHdr.getNumEntries();
            long filePos = blockHdr.getFilePos() + BLOCK_HEADER_SIZE + blockHdr.getBlockLength();
            OiLogBlockHeader newBlock = new OiLogBlockHeader(startIndex, filePos);
            m_blockHeaders.addElement(newBlock);
            blockHdr = newBlock;
        }

        // Each block is its own object stream, so the first entry's byte count includes the stream
        // header written by the ObjectOutputStream constructor.
        if (blockHdr.getNumEntries() == 0) {
            m_baos = new ByteArrayOutputStream();
            m_oos = new ObjectOutputStream(m_baos);
            m_oldStreamSize = 0;
        }

        m_oos.writeObject(entry);
        // Only the bytes after m_oldStreamSize belong to this entry; for example, growth from 300
        // to 420 bytes writes 120 bytes at header end plus 300.
        byte[] buf = m_baos.toByteArray();
        int streamSize = buf.length;
        int entrySize = streamSize - m_oldStreamSize;
        boolean bAsked = false;
        
        while (true)  {         
            m_raf.seek(blockHdr.getFilePos() + BLOCK_HEADER_SIZE + m_oldStreamSize);
            try {
                m_raf.write(buf, m_oldStreamSize, entrySize);
            }
            catch( IOException ioe )
            {
                // After one failed write, the disk-space check runs once; the write is retried
                // only if it returns, and a second failure is thrown.
                if( bAsked ) {
                    // disk space has already been checked once - give up
                    throw ioe;
                }
                else {
                    // check the disk space once; if that succeeds, retry the write
                    try {
                        OiixFileOps.validateDiskSpace(entrySize,m_logLoc,false);
                        bAsked = true;
                        continue;
                    }
                    catch (oracle.sysman.oii.oiif.oiifb.OiifbCancelException e) {
                        throw new IOException(e.getMessage());
                    }
                }
            }                
            // The header is updated and rewritten only after the entry's bytes were written, so a
            // failed write leaves the header unchanged.
            blockHdr.addEntry(entrySize);
            blockHdr.writeHeader(m_raf);
            m_oldStreamSize = streamSize;
            buf = null;
            return;
        }
    }
    
    /**
     * Marks the entry at the cursor in its block header and saves the header at once; reverseLog
     * leaves marked entries out. It does nothing before the first read.
     */
    public void markCurrentEntry() throws IOException
    {
        if (m_entryIndex != -1) {
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(m_blockIndex);
            blockHdr.markEntry(m_entryIndex - blockHdr.getStartIndex());
            blockHdr.writeHeader(m_raf);
        }
    }

    /**
     * Cuts the log just before the cursor's entry. The bytes before the current block are copied
     * unchanged, the entries of that block that precede the cursor are rewritten as one new block,
     * and the rest of the log is dropped. It does nothing before the first read.
     */
    public void terminateLog() throws IOException, ClassNotFoundException
    {
        if (m_entryIndex == -1) {
            return;
        }
        
        OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(m_blockIndex);
        // The block stream is opened while m_raf is still open, because initBlockInputStream reads
        // through it.
        initBlockInputStream(blockHdr);

        // copy the log up to the start of the current block to a temp file
        m_raf.close();
        String tempFile = m_logLoc + ".tmp";        
        FileOutputStream fos = new FileOutputStream(tempFile);
        FileInputStream fis = new FileInputStream(m_logLoc);
        long filePos = blockHdr.getFilePos();
        long totalBytes = 0;
        int bufSize = 512;
        // When the kept prefix is shorter than 512 bytes, the buffer shrinks to its length, so one
        // read covers it.
        if (filePos > 0 && filePos < bufSize) {
            bufSize = (int)filePos;
        }
        BufferedOutputStream bos = new BufferedOutputStream(fos, bufSize);
        byte[] buf = new byte[bufSize];

        while (totalBytes < filePos) {
            int bytesRead = fis.read(buf, 0, bufSize);
            if (bytesRead == -1) {
                break;
            }
            
            totalBytes += bytesRead;
            bos.write(buf, 0, bytesRead);
        }

        // A file shorter than the current block's position cannot be cut there.
        if (totalBytes < filePos) {
            throw new IOException(OiixResourceBundle.getString("S_XCPT_UNEXPECTED_EOF"));
        }
        
        bos.flush();
        
        // read the entries before the current one and write them to the end of the temp file

        int numValid = m_entryIndex - blockHdr.getStartIndex();
        // With the cursor on the block's first entry, only the prefix is kept.
        if (numValid > 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            for (int i = 0; i < numValid; i++) {
                oos.writeObject((OiiolActionLogEntry)m_ois.readObject());
            }
            oos.flush();
            
            byte[] byteArray = baos.toByteArray();

            // create the block header and write it out
            
            OiLogBlockHeader oldHeader = blockHdr;
            // The new header starts with no marks. The whole re-serialized payload is counted
            // against the first entry and the others as zero, so the header holds numValid
            // entries.
            OiLogBlockHeader newHeader = new OiLogBlockHeader(oldHeader.getStartIndex(), oldHeader.getFilePos());
            newHeader.addEntry(byteArray.length);
            for (int i = 1; i < numValid; i++) {
                newHeader.addEntry(0);
            }
            byte[] headerBuf = newHeader.toByteArray();
            bos.write(headerBuf);     
            int diff = BLOCK_HEADER_SIZE - headerBuf.length;
            for (int i = 0; i < diff; i++) {
                bos.write(0);
            }
            
            // write the entries
            bos.write(byteArray);
            bos.flush();
        }

        fis.close();
        fos.close();
        closeInputStream();
        // The cursor is not reset here; callers use openRead before reading again.
        deleteAndRename(tempFile);
        m_raf = new RandomAccessFile(m_logLoc, "rw");
        readBlockHeaders();        
    }    

    /**
     * Writes entries into a new log in the opposite order, taking blocks from last to first and
     * each block's entries from last to first. Marked entries are left out, and the result holds
     * the inverted reversed flag. The new log groups entries into its own blocks.
     */
    public void reverseLog() throws IOException, ClassNotFoundException
    {
        String tempFile = m_logLoc + ".tmp";
        OiiolInstallLog outputLog = new OiiolInstallLog(tempFile);
        outputLog.startWrite();

        closeInputStream();
        for (int i = m_blockHeaders.size() - 1; i >= 0; i--) {
            Vector v = new Vector();
            OiLogBlockHeader blockHdr = (OiLogBlockHeader)m_blockHeaders.elementAt(i);
            initBlockInputStream(blockHdr);
            int numEntries = blockHdr.getNumEntries();
            for (int j = 0; j < numEntries; j++) {
                OiiolActionLogEntry entry = (OiiolActionLogEntry)m_ois.readObject();
                if (!blockHdr.isEntryMarked(j)) {
                    v.addElement(entry);
                }
            }

            for (int j = v.size() - 1; j >= 0; j--) {
                OiiolActionLogEntry entry = (OiiolActionLogEntry)v.elementAt(j);
                outputLog.addEntry(entry);
            }
        }

        // The flag goes into the new log's first header.
        outputLog.setReversed(!isReversed());
        outputLog.close();
        m_raf.close();
        deleteAndRename(tempFile);
        m_raf = new RandomAccessFile(m_logLoc, "rw");
        readBlockHeaders();
    }
    
    /**
     * Copies into a new log every entry that the forward cursor visits, packing them into full
     * blocks; the cursor is reset by openRead.
     */
    public void compactLog() throws IOException, ClassNotFoundException
    {
        String tempFile = m_logLoc + ".tmp";
        OiiolInstallLog outputLog = new OiiolInstallLog(tempFile);
        outputLog.startWrite();

        openRead();
        while (this.hasMoreEntries()) {
            OiiolActionLogEntry entry = this.nextEntry();
            outputLog.addEntry(entry);
        }

        outputLog.close();
        m_raf.close();
        deleteAndRename(tempFile);        
        m_raf = new RandomAccessFile(m_logLoc, "rw");
        readBlockHeaders();
    }
    
    /**
     * m_raf must already be closed; the old log is deleted and the temp file takes its name.
     */
    private void deleteAndRename(String tempFile)
    {
        File f1 = new File(m_logLoc);
        File f2 = new File(tempFile);
        f1.delete();
        f2.renameTo(f1);
    }

    public Enumeration getEntries() throws IOException
    {
        return new OiiolLogEnumerator(this, false);
    }

    /**
     * Enumerates from the last entry to the first through the reverse cursor.
     */
    public Enumeration getEntriesForDeinstall() throws IOException
    {
        return new OiiolLogEnumerator(this, true);
    }    

    /**
     * Shares the log's single cursor, so two enumerations open at once would move each other.
     */
    class OiiolLogEnumerator implements Enumeration
    {
        private OiiolInstallLog m_installLog;
        private boolean m_bReverse;

        public OiiolLogEnumerator(OiiolInstallLog ol, boolean bReverse) throws IOException
        { 
            m_installLog = ol; 
            m_bReverse = bReverse;  
            // Resets the cursor, so every enumeration starts at one end of the log.
            m_installLog.openRead();
        }        

        public boolean hasMoreElements()
        {
            boolean bMore = false;
            
            if (m_bReverse) {
                bMore = m_installLog.hasMoreEntriesReverse();
            }
            else  {
                bMore = m_installLog.hasMoreEntries();
            }
                

          try {
            // The log is closed once nothing is left; a later openRead reopens the file.
            if (bMore == false) {
              m_installLog.close();
            }
          } catch(IOException ioe) {
            ioe.printStackTrace();
          }
          return bMore;
        }        

        /**
         * Returns null after printing the error if reading fails.
         */
        public Object nextElement()
        {
          OiiolActionLogEntry entry = null;
          try {
            if (m_bReverse) {
                entry = m_installLog.nextEntryReverse();
            }
            else  {
                entry = m_installLog.nextEntry();
            }        
          } catch(IOException ioe) {
            ioe.printStackTrace();
          } catch(ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
          }
          return entry;
        }
    }
    

    /**
     * Writes a numbered "Action: n name Library : name version" line per entry, first to
     * outdir/refFile by forward reading after reversing the log if needed, then to outdir/outFile
     * by reverse reading. Between the two passes the log is reversed again.
     */
    public static void main(String[] args)
    {
        String usage = "Usage : OiiolInstallLog <logFileName> <outdir>";
        // With fewer than two arguments it prints the usage and exits with status 0.
        if (args.length < 2) {
            System.err.println(usage);
            System.exit(0);
        }

        String fileName = args[0];
        String outdir       = args[1];

        try {
        OiixPathOps.getNativeForm(fileName);
        OiiolInstallLog log = new OiiolInstallLog(fileName);
        if (!log.isReversed()) {
            log.reverseLog();
        }
        log.openRead();
            
        String refFile = outdir + "/refFile";
        refFile = OiixPathOps.getNativeForm(refFile);
        FileWriter FW = new FileWriter(refFile);
        PrintWriter REF = new PrintWriter(FW);            

        int count = 0;
        while(log.hasMoreEntries()) {
            OiiolActionLogEntry actEntry = log.getNextEntry();
            String actName = actEntry.getActionName();
            OiiiLibraryID    libID = actEntry.getLibraryID();
            actEntry.getInputs();
            REF.println("Action: " + (count+1) +" "+actName+ " Library : " + libID.getName() + " " + libID.getVersion());
            count++;
        }
        REF.close();
        FW.close();
        log.reverseLog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
        OiixPathOps.getNativeForm(fileName);
        OiiolInstallLog log = new OiiolInstallLog(fileName);
        log.openRead();
            
        String outFile = outdir + "/outFile";
        outFile = OiixPathOps.getNativeForm(outFile);
        FileWriter FW1 = new FileWriter(outFile);
        PrintWriter OUT = new PrintWriter(FW1);            

        int count = 0;
        while(log.hasMoreEntriesReverse()) {
            OiiolActionLogEntry actEntry = log.nextEntryReverse();
            String actName = actEntry.getActionName();
            OiiiLibraryID libID = actEntry.getLibraryID();
            actEntry.getInputs();
            OUT.println("Action: " + (count+1)  +" "+actName + " Library : " + libID.getName() + " " + libID.getVersion());
            count++;
        }
        OUT.close();
        FW1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
    
    private static OiiolActionLogEntry createTestEntry(int x)
    {
        Vector inputVector = new Vector();
        String platStr = "NT";
        inputVector.addElement(platStr);

        OiiiVersion currVer = new OiiiVersion("0.0");
        OiiiLibraryID libID = new OiiiLibraryID("a1",currVer,inputVector,currVer);
        String actionName = "action1";
        Vector inputs = new Vector();

        // Number of inputs
        int nInput = (int)(Math.random()*4)+1;
        System.out.println("Adding "+nInput+" inputs");
        for (int i=0;i<nInput;i++)
          inputs.addElement(new Integer(x));
        
        Vector fileVector = new Vector();
        Vector dirVector  = new Vector();

        OiiolActionLogEntry entry = new OiiolActionLogEntry(libID, actionName, inputs, fileVector, dirVector);
        return entry;
    }
}
