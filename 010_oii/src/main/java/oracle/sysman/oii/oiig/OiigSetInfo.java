/*
 * Holds one set of the available software, read from or written as a Set element, with its child
 * sets and components kept as index arrays that OiigXmlOps writes as blank-separated numbers. The
 * child arrays start empty and either grow one index at a time through a full copy in append, or
 * are replaced whole by the setters. The element constructor reads only Name, Index and TopLevel,
 * so the children of a parsed set must be supplied afterwards through the setters or add methods.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * A set of the available software: its name and index, whether it is shown at the top, and
 * the indices of its child sets and components. Written as
 * &lt;Set Name Index TopLevel&gt;&lt;CSets&gt;ids&lt;/CSets&gt;&lt;CComps&gt;ids&lt;/CComps&gt;&lt;/Set&gt;.
 */
public class OiigSetInfo implements OiigSetContent, OixwIXmlWriter
{
  public final static String SET_TAG = "Set";
  private static final String NAME_ATTR = "Name";
  private static final String INDEX_ATTR = "Index";
  private static final String TOPLEVEL_ATTR = "TopLevel";
  private static final String CSETS_TAG = "CSets";
  private static final String CCOMPS_TAG = "CComps";

  private String m_name;
  private long m_index;
  private boolean m_topLevel;
  /**
   * Both arrays start empty rather than null, so toString, writeXmlForm and append work before any
   * child is added.
   */
  private long[] m_childSets = new long[0];
  private long[] m_childComps = new long[0];

  public OiigSetInfo(String name, long index)
  {
    m_name = name;
    m_index = index;
  }

  /**
   * Index must be present and numeric, or parseLong throws.
   */
  public OiigSetInfo(OixpIElement setElement)
  {
    this(setElement.getAttribValue(NAME_ATTR),
         Long.parseLong(setElement.getAttribValue(INDEX_ATTR)));
    String topLevel = setElement.getAttribValue(TOPLEVEL_ATTR);
    // A TopLevel of "T" or "true", in any letter case, makes the set top level; any other value
    // leaves it false, and so does a missing attribute, because equalsIgnoreCase returns false for
    // null. For example, "True" gives true and "F" gives false.
    m_topLevel = "T".equalsIgnoreCase(topLevel) || "true".equalsIgnoreCase(topLevel);
  }

  public String getName() { return m_name; }

  public long getIndex() { return m_index; }

  public boolean isTopLevel() { return m_topLevel; }

  /**
   * Both getters return the internal arrays themselves, so a caller that changes an element
   * changes this set.
   */
  public long[] getChildSetIDs() { return m_childSets; }

  public long[] getChildCompIDs() { return m_childComps; }

  public void setChildrenSets(long[] childSets) { m_childSets = childSets; }

  public void setChildrenComps(long[] childComps) { m_childComps = childComps; }

  /**
   * The int index widens to long, and each call copies the whole array, so adding n children one
   * at a time copies on the order of n squared elements.
   */
  public void addChildSet(int index) { m_childSets = append(m_childSets, index); }

  public void addChildComp(int index) { m_childComps = append(m_childComps, index); }

  private static long[] append(long[] arr, long val)
  {
    // For example, arr {3, 7} and val 9 give a new array of length 3 holding {3, 7, 9}.
    long[] ret = new long[arr.length + 1];
    System.arraycopy(arr, 0, ret, 0, arr.length);
    ret[arr.length] = val;
    return ret;
  }

  public String toString()
  {
    return "\n[Set " + m_index + ": " + m_name +
      ", sets = {" + OiigXmlOps.stringWithNumArr(m_childSets) + "}" +
      ", comps = {" + OiigXmlOps.stringWithNumArr(m_childComps) + "}]";
  }

  public void writeXmlForm(PrintWriter out) throws IOException
  {
    // TopLevel is written as "T" or "F", which the element constructor reads back. An empty child
    // list gives empty tags such as <CSets></CSets>.
    out.println("<" + SET_TAG + " " +
                NAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_name) + "\" " +
                INDEX_ATTR + "=\"" + m_index + "\" " +
                TOPLEVEL_ATTR + "=\"" + (m_topLevel ? "T" : "F") + "\">" +
                "<" + CSETS_TAG + ">" + OiigXmlOps.stringWithNumArr(m_childSets) + "</" + CSETS_TAG + ">" +
                "<" + CCOMPS_TAG + ">" + OiigXmlOps.stringWithNumArr(m_childComps) + "</" + CCOMPS_TAG + ">" +
                "</" + SET_TAG + ">");
  }
}
