package oracle.sysman.oix.oixw;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Writing helpers for OixwIXmlWriters. */
public class OixwXmlWriterOps {

  /** The string with &amp; &lt; &gt; &quot; &apos; escaped, for text and attribute values. */
  public static String encodeSplChars(String str) {
    // Null is written as empty text, never as "null".
    if (str == null)
      return "";
    StringBuffer buf = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      switch (c) {
      case '&': buf.append("&amp;"); break;
      case '<': buf.append("&lt;"); break;
      case '>': buf.append("&gt;"); break;
      case '"': buf.append("&quot;"); break;
      case '\'': buf.append("&apos;"); break;
      default: buf.append(c);
      }
    }
    return buf.toString();
  }

  /** Writes each element that is an OixwIXmlWriter. */
  public static void writeXmlForm(Vector objs, PrintWriter out) throws IOException {
    if (objs == null)
      return;
    for (int i = 0; i < objs.size(); i++)
      writeXmlForm(objs.elementAt(i), out);
  }

  /** Writes an OixwIXmlWriter, or each value of a Vector or Hashtable. */
  public static void writeXmlForm(Object obj, PrintWriter out) throws IOException {
    // Other objects, null among them, are skipped silently. Hashtable values come in no set order.
    if (obj instanceof OixwIXmlWriter)
      ((OixwIXmlWriter)obj).writeXmlForm(out);
    else if (obj instanceof Vector)
      writeXmlForm((Vector)obj, out);
    else if (obj instanceof Hashtable)
      for (Enumeration e = ((Hashtable)obj).elements(); e.hasMoreElements();)
        writeXmlForm(e.nextElement(), out);
  }
}
