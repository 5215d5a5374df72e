/*
 * Puts a PrintStream in place of System.out or System.err that writes each byte both to the stream
 * it replaced and to a file, and later puts the replaced stream back. Static fields hold, for each
 * channel, the replaced stream and the file path. Setting a tee first restores any earlier one, so
 * tees never wrap tees and the earlier file is closed.
 */
package oracle.sysman.oii.oiix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Copies everything written to System.out or System.err into a file as well
 * (the installer's .out and .err files of a session).
 */
public class OiixTeePrintStream extends PrintStream {
  private static PrintStream s_origOut = null;
  private static PrintStream s_origErr = null;
  private static String s_outFileLoc = null;
  private static String s_errFileLoc = null;

  private OutputStream m_file;

  private OiixTeePrintStream(PrintStream orig, OutputStream file) {
    // Writes reach the replaced stream through PrintStream's own output, and true turns on its
    // autoflush.
    super(orig, true);
    m_file = file;
  }

  public void write(int b) {
    super.write(b);
    try {
      m_file.write(b);
    } catch (IOException e) {
      // PrintStream methods do not throw IOException, so a file failure only marks the stream, and
      // checkError then reports true.
      setError();
    }
  }

  public void write(byte[] buf, int off, int len) {
    super.write(buf, off, len);
    try {
      m_file.write(buf, off, len);
      // The file is flushed on each array write, so its contents keep pace with the console.
      m_file.flush();
    } catch (IOException e) {
      setError();
    }
  }

  /** From now on System.out is also written to the file. */
  public static synchronized void setOutputTee(String fileLoc) throws IOException {
    // Restoring first makes s_origOut the real stream rather than an earlier tee.
    restoreSystemOut();
    s_origOut = System.out;
    System.setOut(new OiixTeePrintStream(s_origOut, new FileOutputStream(fileLoc)));
    s_outFileLoc = fileLoc;
  }

  /** From now on System.err is also written to the file. */
  public static synchronized void setErrorTee(String fileLoc) throws IOException {
    restoreSystemErr();
    s_origErr = System.err;
    System.setErr(new OiixTeePrintStream(s_origErr, new FileOutputStream(fileLoc)));
    s_errFileLoc = fileLoc;
  }

  public static synchronized void restoreSystemOut() throws IOException {
    // If something else has replaced System.out in the meantime, that stream is left in place and
    // only the saved reference is dropped.
    if (s_origOut != null && System.out instanceof OiixTeePrintStream) {
      OiixTeePrintStream tee = (OiixTeePrintStream)System.out;
      System.setOut(s_origOut);
      // The console stream is put back before the file is closed, so later writes go only to the
      // console.
      tee.m_file.close();
    }
    s_origOut = null;
  }

  public static synchronized void restoreSystemErr() throws IOException {
    if (s_origErr != null && System.err instanceof OiixTeePrintStream) {
      OiixTeePrintStream tee = (OiixTeePrintStream)System.err;
      System.setErr(s_origErr);
      tee.m_file.close();
    }
    s_origErr = null;
  }

  public static String getOutFileLoc() { return s_outFileLoc; }

  public static String getErrFileLoc() { return s_errFileLoc; }
}
