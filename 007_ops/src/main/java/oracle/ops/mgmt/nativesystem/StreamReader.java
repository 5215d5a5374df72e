/*
 * Drains one stream of a child process on its own thread, so the process is not held up by a full
 * pipe. run stores each line until end of stream. getBuffer copies the lines gathered so far, so
 * it gives the full output only after the thread has finished.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Reads a process stream to its end on its own thread, keeping the lines.
 */
public class StreamReader extends Thread
{
  private InputStream m_stream;
  private String m_type;
  private Vector m_lines = new Vector();

  public StreamReader(InputStream stream, String type)
  {
    m_stream = stream;
    m_type = type;
  }

  public void run()
  {
    try
    {
      BufferedReader reader = new BufferedReader(new InputStreamReader(m_stream));
      String line;
      while ((line = reader.readLine()) != null)
        m_lines.addElement(line);
      reader.close();
    }
    catch (IOException e)
    {
      // An I/O error stops reading, and the lines already read are kept.
      Trace.out(m_type + " stream: " + e);
    }
  }

  public String[] getBuffer()
  {
    String[] lines = new String[m_lines.size()];
    m_lines.copyInto(lines);
    return lines;
  }
}
