package oracle.sysman.oii.oiix;

import java.io.OutputStream;

/**
 * Keeps what is written to it (the output of a config tool) and tells a
 * listener of each new character.
 */
public class OiixBufferOutputStream extends OutputStream {
  private StringBuffer m_buffer = new StringBuffer();
  private OiixStreamListener m_listener = null;

  public synchronized void write(int b) {
    // Only the low 8 bits are kept, one char per byte: byte -23 (0xE9) becomes char 233, and
    // multi-byte text is not decoded.
    char c = (char)(b & 0xff);
    m_buffer.append(c);
    if (m_listener != null)
      m_listener.newChar(m_buffer.length(), c);
  }

  public synchronized void write(String str) {
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      m_buffer.append(c);
      if (m_listener != null)
        m_listener.newChar(m_buffer.length(), c);
    }
  }

  /** All that was written so far. */
  public synchronized String getContents() {
    return m_buffer.toString();
  }

  /** The characters from index first to index last, both included. */
  public synchronized char[] getChars(int first, int last) {
    // last is included: getChars(2, 4) gives 3 chars. Indices past the buffer make StringBuffer
    // throw.
    char[] chars = new char[last - first + 1];
    m_buffer.getChars(first, last + 1, chars, 0);
    return chars;
  }

  public synchronized void setStreamListener(OiixStreamListener listener) {
    m_listener = listener;
  }

  public synchronized void resetStreamListener() {
    m_listener = null;
  }

  public String toString() {
    return getContents();
  }
}
