package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;

/**
 * A dependency between two components of a notification request, by their indices: the
 * referencer depends on the dependee. Written as &lt;DepReln Ref Dep/&gt;.
 */
public class OiigDepReln implements OixwIXmlWriter
{
  public final static String DEPRELN_TAG = "DepReln";
  private static final String REF_ATTR = "Ref";
  private static final String DEP_ATTR = "Dep";

  private long m_ref;
  private long m_dep;

  public OiigDepReln(long ref, long dep)
  {
    m_ref = ref;
    m_dep = dep;
  }

  public OiigDepReln(OixpIElement elem)
  {
    // Both attributes must be present and numeric, or a NumberFormatException is thrown.
    this(Long.parseLong(elem.getAttribValue(REF_ATTR)),
         Long.parseLong(elem.getAttribValue(DEP_ATTR)));
  }

  public long getRef() { return m_ref; }

  public long getDep() { return m_dep; }

  public String toString()
  {
    // For example, "[3 -> 0]" means component 3 depends on component 0.
    return "[" + m_ref + " -> " + m_dep + "]";
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // Numbers only, so nothing needs escaping.
    out.println("<" + DEPRELN_TAG + " " + REF_ATTR + "=\"" + m_ref + "\" " +
                DEP_ATTR + "=\"" + m_dep + "\"/>");
  }
}
