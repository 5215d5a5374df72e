package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixw.OixwIXmlWriter;

/**
 * The contents of a patch set offered in a notification: the index of the patch set component
 * and the indices of the components it contains. Written as
 * &lt;PSetCont Index&gt;ids&lt;/PSetCont&gt;.
 */
public class OiigPSetContInfo implements OixwIXmlWriter
{
  public final static String PSETCONT_TAG = "PSetCont";
  private static final String INDEX_ATTR = "Index";

  private long m_index;
  private long[] m_comps;

  public OiigPSetContInfo(long index, long[] comps)
  {
    m_index = index;
    // Stored as given, not copied, so later changes to the array show in the output.
    m_comps = comps;
  }

  public long getIndex() { return m_index; }

  public long[] getComps() { return m_comps; }

  public String toString()
  {
    return "\n[PSetCont " + m_index + ": {" + OiigXmlOps.stringWithNumArr(m_comps) + "}]";
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // For example, Index 4 with comps {1, 2} is written as one PSetCont element holding both ids,
    // formatted by OiigXmlOps.
    out.println("<" + PSETCONT_TAG + " " + INDEX_ATTR + "=\"" + m_index + "\">" +
                OiigXmlOps.stringWithNumArr(m_comps) + "</" + PSETCONT_TAG + ">");
  }
}
