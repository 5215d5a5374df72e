/*
 * Tracks one block of a log file: the index of its first entry, how many entries and bytes it
 * holds, the file position of its header, a reversed flag and one mark bit per entry. A block
 * grows through addEntry until isFull, entries are marked with markEntry, and writeHeader stores
 * the header at that position; the byte-array constructor rebuilds a header from the bytes
 * toByteArray produces.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.BitSet;

/**
 * This class encapsulates information about a block of an inventory log file.
 * Each block has a start index (the index of the first entry in the block), a
 * number of entries, a length (of all the entries in the block), a file
 * position, and a flag declaring whether it is a reversed block or a forward
 * block.
 */

class OiLogBlockHeader {
   private int m_numEntries;
   private int m_blockLength;
   private int m_startIndex;
   private long m_filePos;
   private boolean m_reversed = false;
   private BitSet m_undone;

   private static final boolean s_debug = false;
   private static final int s_debugCategory = 65536;

   OiLogBlockHeader(int startIndex, long filePos) {
      m_startIndex = startIndex;
      m_numEntries = 0;
      m_blockLength = 0;
      m_reversed = false;
      m_filePos = filePos;
      // Sized for 25 bits, the entry cap used by isFull.
      m_undone = new BitSet(25);
   }

   void setReversed(boolean b) {
      m_reversed = b;
   }

   boolean isReversed() {
      return m_reversed;
   }

   OiLogBlockHeader(byte[] buffer)
      throws IOException
   {
      ByteArrayInputStream baos = new ByteArrayInputStream(buffer);
      ObjectInputStream oos = new ObjectInputStream(baos);

      // Fields are read in exactly the order toByteArray writes them, so a change to one side must
      // be mirrored in the other.
      m_startIndex = oos.readInt();
      m_numEntries = oos.readInt();
      m_blockLength = oos.readInt();
      m_reversed = oos.readBoolean();
      m_filePos = oos.readLong();
      try {
         m_undone = (BitSet)oos.readObject();
      } catch (ClassNotFoundException e) {
         throw new IOException(e.getMessage());
      }

      baos.close();
   }

   byte[] toByteArray()
      throws IOException
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);

      oos.writeInt(m_startIndex);
      oos.writeInt(m_numEntries);
      oos.writeInt(m_blockLength);
      oos.writeBoolean(m_reversed);
      oos.writeLong(m_filePos);
      oos.writeObject(m_undone);
      oos.flush();
      baos.close();

      return baos.toByteArray();
   }

   int getStartIndex() { return m_startIndex; }
   int getNumEntries() { return m_numEntries; }
   /**
    * A block starting at 40 with 3 entries ends at 42; an empty block gives startIndex minus one.
    */
   int getLastIndex() { return m_startIndex+m_numEntries-1; }
   int getBlockLength() { return m_blockLength; }
   long getFilePos() { return m_filePos; }
   void markEntry(int index) {
      m_undone.set(index);
   }
   boolean isEntryMarked(int index) {
      return m_undone.get(index);
   }

   void writeHeader(RandomAccessFile raf) 
      throws IOException
   {
      raf.seek(m_filePos);
      raf.write(toByteArray());
   }

   /**
    * Fullness is checked before an entry is added, so the last entry may push the length past
    * 10240: at 10000 bytes a 500-byte entry is still accepted, giving 10500, and only then does
    * the block report full.
    */
   boolean isFull() { return (m_numEntries >= 25) || (m_blockLength >= 10240); }

   void addEntry(int length) {
      // An entry offered to a full block is dropped without notice, so callers must check isFull
      // first.
      if (!isFull()) {
         m_numEntries++;
         m_blockLength += length;
      }
   }

   int firstEntryAfter(int entry) {
      int ret = -1;
      // Scans positions entry+1 up to numEntries-1 for the first unmarked one, returning -1 if all
      // are marked or entry is already the last position.
      for (int i = entry+1; i < m_numEntries; i++) {
         if (!m_undone.get(i)) {
            ret = i;
            break;
         }
      }
      return ret;
   }

   int firstEntryBefore(int entry) {
      int ret = -1;
      // Walks down from entry-1 to 0 for the first unmarked position, or returns -1 if there is
      // none.
      for (int i = entry-1; i >= 0; i--) {
         if (!m_undone.get(i)) {
            ret = i;
            break;
         }
      }
      return ret;
   }
}
