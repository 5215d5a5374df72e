package oracle.sysman.oix.oixx;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * A PrintWriter that writes to another one and copies everything into a log
 * file (appended, under a label line), for looking at what was sent.
 */
public class OixxLoggingPrintWriter extends PrintWriter {
  private PrintWriter m_log;

  public OixxLoggingPrintWriter(String logFile, String label, PrintWriter out) {
    // Autoflush, so println and format push each line on to the wrapped writer.
    super(out, true);
    try {
      // The log is appended to under a label line, so several writers can share one file.
      m_log = new PrintWriter(new FileWriter(logFile, true), true);
      m_log.println("---- " + label);
    } catch (IOException e) {
      // If the log cannot be opened, writing goes on without a copy.
      m_log = null;
    }
  }

  public void write(int c) {
    super.write(c);
    if (m_log != null)
      m_log.write(c);
  }

  public void write(char[] buf, int off, int len) {
    super.write(buf, off, len);
    if (m_log != null)
      m_log.write(buf, off, len);
  }

  public void write(String s, int off, int len) {
    super.write(s, off, len);
    if (m_log != null)
      m_log.write(s, off, len);
  }

  public void flush() {
    super.flush();
    if (m_log != null)
      m_log.flush();
  }

  public void close() {
    super.close();
    if (m_log != null)
      m_log.close();
  }
}
