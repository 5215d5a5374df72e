package oracle.sysman.oii.oiix;

import java.util.Vector;

/**
 * A [section] of an INI file: its pairs, comments and raw text in file order.
 */
public class OiixIniSection extends OiixIniObject
{
    private String m_sName;

    /**
     * The items in file order (pairs, comments, raw text). toString writes them in this order, so
     * position matters when inserting.
     */
    private Vector m_Items = new Vector();

    public OiixIniSection(String sName)
    {
        this(sName, 0);
    }

    public OiixIniSection(String sName, int lineNumber)
    {
        m_sName = sName;
        setStartLineNumber(lineNumber);
    }

    public String getName()
    {
        return m_sName;
    }

    public void addItem(OiixIniObject iniObj)
    {
        m_Items.addElement(iniObj);
    }

    /** The pair of that name (matched ignoring case), or null. */
    public OiixIniPair getPair(String sKeyName)
    {
        // The pairs-only iterator makes the cast safe. When a key appears twice, the first pair
        // wins.
        for (OiixIterator iter = getIterator(true); iter.hasMoreItems();)
        {
            OiixIniPair pair = (OiixIniPair) iter.nextItem();
            if (pair.getName().equalsIgnoreCase(sKeyName))
            {
                return pair;
            }
        }
        return null;
    }

    public String getValue(String sKeyName)
    {
        OiixIniPair pair = getPair(sKeyName);
        return (pair == null) ? null : pair.getValue();
    }

    /** Puts the description as the comment just before the pair, replacing one already there. */
    public void setPairDesc(String sKeyName, String sDesc)
    {
        OiixIniPair pair = getPair(sKeyName);
        if (pair == null)
        {
            return;
        }
        int idx = m_Items.indexOf(pair);
        OiixIniComment comment = new OiixIniComment(OiixResourceBundle.getString("S_COMMENT_CHAR") + sDesc);
        // A pair first in the section has nothing before it, so idx 0 must skip the lookback. A
        // comment already above the pair is overwritten, not stacked.
        if (idx > 0 && m_Items.elementAt(idx - 1) instanceof OiixIniComment)
        {
            m_Items.setElementAt(comment, idx - 1);
        }
        else
        {
            // Inserting at the pair's index pushes the pair down one, so the comment lands
            // directly above it.
            m_Items.insertElementAt(comment, idx);
        }
    }

    /** Iterates over the items, or over the pairs only. */
    public OiixIterator getIterator(final boolean bPairsOnly)
    {
        return new OiixIterator()
        {
            private int m_nCurrent = 0;

            public boolean hasMoreItems()
            {
                // Skipping non-pairs happens only here, so in pairs-only mode hasMoreItems must be
                // called before every nextItem.
                while (bPairsOnly && m_nCurrent < m_Items.size()
                       && !(m_Items.elementAt(m_nCurrent) instanceof OiixIniPair))
                {
                    m_nCurrent++;
                }
                return m_nCurrent < m_Items.size();
            }

            public Object nextItem()
            {
                return m_Items.elementAt(m_nCurrent++);
            }
        };
    }

    /** "[name]" and the items, one per line, as written to the file. */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // No newline after the last item.
        sb.append('[').append(m_sName).append(']');
        for (int i = 0; i < m_Items.size(); i++)
        {
            sb.append(NEW_LINE).append(m_Items.elementAt(i).toString());
        }
        return sb.toString();
    }
}
