/*
 * Holds one component record of a notification request and moves it between a parsed XML element
 * and its written form. The element constructor reads the same four attributes that writeXmlForm
 * writes, so the attribute names must stay the same in both directions.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * An installed component named in a notification request: its index in the request, its
 * internal name, version and home index. Written as &lt;DepComp Index InternalName VerStr
 * HomeIdx/&gt;.
 */
public class OiigDepComp implements OiigSetContent, OixwIXmlWriter
{
  public final static String DEPCOMP_TAG = "DepComp";
  private static final String INDEX_ATTR = "Index";
  private static final String INTNAME_ATTR = "InternalName";
  private static final String VERSTR_ATTR = "VerStr";
  private static final String HOMEIDX_ATTR = "HomeIdx";

  private long m_index;
  private String m_internalName;
  private String m_verStr;
  private int m_homeIdx;

  public OiigDepComp(long index, String internalName, String verStr, int homeIdx)
  {
    m_index = index;
    m_internalName = internalName;
    m_verStr = verStr;
    m_homeIdx = homeIdx;
  }

  public OiigDepComp(OixpIElement elem)
  {
    // Index and HomeIdx are parsed as numbers, so a non-numeric value throws
    // NumberFormatException. The name and version are kept as they are read.
    this(Long.parseLong(elem.getAttribValue(INDEX_ATTR)), elem.getAttribValue(INTNAME_ATTR),
         elem.getAttribValue(VERSTR_ATTR), Integer.parseInt(elem.getAttribValue(HOMEIDX_ATTR)));
  }

  public long getIndex() { return m_index; }

  public String getInternalName() { return m_internalName; }

  public String getVerStr() { return m_verStr; }

  public int getHomeIdx() { return m_homeIdx; }

  public String toString()
  {
    return "\n[DepComp " + m_index + ": " + m_internalName + " " + m_verStr + " home "
      + m_homeIdx + "]";
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // The name and version are free text, so they go through encodeSplChars; the index and home
    // index are numbers and are written unchanged. The whole element is written as one
    // self-closing line.
    out.println("<" + DEPCOMP_TAG + " " +
                INDEX_ATTR + "=\"" + m_index + "\" " +
                INTNAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_internalName) + "\" " +
                VERSTR_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_verStr) + "\" " +
                HOMEIDX_ATTR + "=\"" + m_homeIdx + "\"/>");
  }
}
