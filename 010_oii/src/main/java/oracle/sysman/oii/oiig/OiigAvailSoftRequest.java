/*
 * Describes a request for available software: the set ids asked for, the component and set ids the
 * caller already knows, and a level count. writeXmlForm writes an AvailSoftReq element with a
 * NumLevels attribute and one child element for each non-null list. OiigAvailReqXmlHandler reads
 * it back by building the request from the element, which sets only the level count, and then
 * filling in each list as its child element closes.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;

/**
 * Parameters in requesting for available software.  The request in XML form 
 * is understood by OiigAvailReqXmlHandler.  It contains the requested sets, 
 * the known sets and components and the number of levels.
 */
public class OiigAvailSoftRequest implements OixwIXmlWriter
{
    private Vector   m_reqSets;
    private long[]   m_knownComps = null;
    private long[]   m_knownSets = null;
    private int     m_numLevels;

    public static final String MAIN_TAG_TYPE = "AvailSoftReq";
    public static final String KNOWNSETS_TAG = "KnownSets";
    public static final String KNOWNCOMPS_TAG = "KnownComps";
    public static final String REQSETS_TAG = "ReqSets";
    private static final String NUMLEVELS_ATTR = "NumLevels";

    public OiigAvailSoftRequest()
    {
        m_reqSets = new Vector();
        // Level count defaults to -1 and the requested sets start as an empty Vector, so
        // addSetRequest works without an earlier setReqSets.
        m_numLevels = -1;
    };

    public OiigAvailSoftRequest(OiigAvailSoftware p_availSoft)
    {
        this();
        // Copies the id arrays of the given software so the request reports what the caller
        // already holds; numLevels stays -1 and the requested sets stay empty.
        setKnownComps(p_availSoft.getAllCompIDs());
        setKnownSets(p_availSoft.getAllSetIDs());
    }

    public OiigAvailSoftRequest(OixpIElement p_elem)
    {
        this();
        // NumLevels must be integer text or Integer.parseInt throws NumberFormatException. The
        // lists are left for the handler to fill from child elements.
        setNumLevels(Integer.parseInt(p_elem.getAttribValue(NUMLEVELS_ATTR)));
    }

    public void setReqSets(Vector p_set)
    {
        m_reqSets = p_set;
    }

    /**
     * Needs a non-null m_reqSets. A repeated id is skipped through contains, e.g. adding 5 twice
     * keeps one entry.
     */
    public void addSetRequest(int p_set)
    {
        Integer elem = new Integer(p_set);
        if (!m_reqSets.contains(elem))
            m_reqSets.addElement(elem);
    }

    public void setKnownComps(long[] p_comps)
    {
        m_knownComps = p_comps;
    }

    public void setKnownSets(long[] p_sets)
    {
        m_knownSets = p_sets;
    }

    public void setNumLevels(int p_levels)
    {
        m_numLevels = p_levels;
    }

    public Vector getReqSets()
    {
        return m_reqSets;
    }

    public long[] getKnownComps()
    {
        return m_knownComps;
    }

    public long[] getKnownSets()
    {
        return m_knownSets;
    }

    public int getNumLevels()
    {
        return m_numLevels;
    }

    public void writeXmlForm(PrintWriter pw) throws IOException
    {
        String s = "";

        pw.println("<" + MAIN_TAG_TYPE + " " + NUMLEVELS_ATTR + "=\""
                   + m_numLevels + "\">");

        // KNOWN-SETS
        if (m_knownSets != null)
        {
            // Convert the long[] into a string
            s = OiigXmlOps.stringWithNumArr(m_knownSets);
            // Written only when m_knownSets is non-null. With no KnownSets child the handler never
            // calls setKnownSets, so a null array reads back as null.
            pw.println("<" + KNOWNSETS_TAG + ">" + s + "</" + KNOWNSETS_TAG+ ">");
        }

        // KNOWN-COMPONENTS
        if (m_knownComps != null)
        {
            // Convert the long[] into a string
            s = OiigXmlOps.stringWithNumArr(m_knownComps);
            pw.println("<" + KNOWNCOMPS_TAG + ">"
                       + s + "</" + KNOWNCOMPS_TAG + ">");
        }

        // REQ-SETS
        if (m_reqSets != null)
        {
            // Convert the vector into a string
            s = OiigXmlOps.stringWithNumVect(m_reqSets);
            // A null m_reqSets writes no ReqSets child, yet reading back gives the empty Vector
            // from the default constructor, not null.
            pw.println("<" + REQSETS_TAG + ">" + s + "</" + REQSETS_TAG+ ">");
        }
        // Closes the element opened with the NumLevels attribute above; children sit between the
        // two tags, one per line.
        pw.println("</" + MAIN_TAG_TYPE + ">");
    }

    public String toString()
    {
        return "[AvailSoftwareRequest :: "
                + " ReqSets : " + OiixVectorOps.objToString(m_reqSets)
                + " NumLevels : " + m_numLevels
                + " KnownSets : " + OiixVectorOps.objToString(m_knownSets)
                + " KnownComps : " + OiixVectorOps.objToString(m_knownComps)
                + "]";
    }
}
