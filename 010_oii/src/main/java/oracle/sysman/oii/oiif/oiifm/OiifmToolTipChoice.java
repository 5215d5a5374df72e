/*
 * Extends a choice list so each item carries a tool tip string, kept in a Vector at the same index
 * as the item. The insert, remove and removeAll overrides update the list and the Vector together,
 * so index i in one matches index i in the other. Selecting an item pushes its tip to the tool tip
 * display when showing is turned on. Lookups by item text or by tip text honour the
 * case-sensitivity flag.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;

public class OiifmToolTipChoice extends LWChoice
{
    private boolean m_showToolTip;
    private boolean m_caseSensitive;
    private Vector  m_toolTips;


    public OiifmToolTipChoice()
    {
        super();
        m_showToolTip = false;
        m_caseSensitive = true;
        m_toolTips = new Vector();
    }

    public OiifmToolTipChoice(Vector itemNames, Vector toolTips)
    {
        this();
        add(itemNames, toolTips);
    }

    public boolean isShowToolTip()
    {
        return m_showToolTip;
    }

    public void setShowToolTip(boolean showToolTip)
    {
        m_showToolTip = showToolTip;
    }

    public boolean isCaseSensitive()
    {
        return m_caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        m_caseSensitive = caseSensitive;
    }


    public void add(Vector itemNames, Vector toolTips)
    {
        int numItems = itemNames.size();
        int numToolTips = toolTips.size();

        // Names beyond the end of toolTips use their own text as tip, and extra tips are ignored;
        // for example, three names and one tip give the first name that tip and the other two
        // their own names.
        for(int i = 0; i < numItems; i++)
        {
            if (i < numToolTips)
            {
                add((String)itemNames.elementAt(i), (String)toolTips.elementAt(i));
            }
            else
            {
                add((String)itemNames.elementAt(i));
            }
        }
    }


    public void add(String itemName, String toolTip)
    {
        // This check runs before anything is stored, so neither the list nor the tip Vector
        // changes.
        if (itemName == null)
            throw new NullPointerException("cannot add null item to LWChoice");
        // if tool tip is null, set it to the item string itself
        if (toolTip == null)
            toolTip = itemName;

        // get the number of items that we already have
        int cnt = getItemCount();

        // add new item and tool tip
        insert(itemName, toolTip, cnt);

        // the first time we insert an item we select index 0
        // since the list will be empty before this insertion
        if (cnt == 0)
            select(0);
    }


    public void add(String itemName)
    {
        addItem(itemName);
    }

    public void addItem(String itemName)
    {
        // the item name doubles as its tool tip
        add(itemName, itemName);
    }


    public void insert(String itemName, String toolTip, int index)
    {
        super.insert(itemName, index);
        m_toolTips.insertElementAt(toolTip, index);
    }


    public void insert(String itemName, int index)
    {
        insert(itemName, itemName, index);
    }


    public void remove(String itemName)
    {
        int index = indexOf(itemName, true);
        if (index >= 0)
            remove(index);
    }


    public void remove(int index)
    {
        super.remove(index);
        m_toolTips.removeElementAt(index);
    }


    public void removeAll()
    {
        super.removeAll();
        m_toolTips.removeAllElements();
    }


    public void select(int index)
    {
        super.select(index);
        // The tip is pushed only when showing is on and the Vector has an entry at that index;
        // otherwise the displayed tip is left as it was.
        if (index < m_toolTips.size() && m_showToolTip == true)
            setToolTipValue((String)m_toolTips.elementAt(index));
    }


    public void select(String itemName)
    {
        int index = indexOf(itemName, true);
        if (index >= 0)
            select(index);
    }


    //  selects the choice whose tool tip matches the given text
    protected void selectToolTip(String toolTip)
    {
        int index = indexOf(toolTip, false);
        if (index >= 0)
            select(index);
    }


    public String getToolTip(int index)
    {
        return (String)m_toolTips.elementAt(index);
    }


    /**
     * A linear scan returns the first index whose item text (matchItem true) or tip (false) equals
     * s, or -1 if none match; with case sensitivity off, "Disk" and "DISK" both find an item
     * "disk".
     */
    private int indexOf(String s, boolean matchItem)
    {
        int index = -1;
        int cnt = getItemCount();

        for(int i = 0; i < cnt; i++)
        {
            String itemString = matchItem ? getItem(i) : (String)m_toolTips.elementAt(i);
            boolean equals = isCaseSensitive() ? itemString.equals(s) : itemString.equalsIgnoreCase(s);
            if (equals)
            {
                index = i;
                break;
            }
        }
        return index;
    }

}
