package oracle.sysman.oii.oiig;

import java.util.Vector;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;

/**
 * Handler for decomposing OiigAvailsoft in the XML form into a set of 
 * OiigCompInfo, OiigSetInfo. 
 */
public class OiigAvailSoftXmlHandler implements OixpIRegHandler
{
    private OiigAvailSoftware m_availSoft;
    private OiigCompInfo m_comp;
    private OiigSetInfo m_set;
    private String m_text;
    private Vector m_addedComps;
    private Vector m_addedSets;

    private static final String[] s_hndlTags ={ "AvailSoft" };

    public OiigAvailSoftXmlHandler(OiigAvailSoftware p_availSoft)
    {
        // The given software object is filled in place as elements are parsed.
        m_availSoft = p_availSoft;
        // These lists are never cleared, so indices build up across every parse run through this
        // handler.
        m_addedSets = new Vector();
        m_addedComps = new Vector();
    }

    public OiigAvailSoftXmlHandler()
    {
        // Starts from a fresh, empty software object.
        this(new OiigAvailSoftware());
    }

    public boolean doStartTag(OixpIElement p_elem)
    {
        String ty = p_elem.getType();
        m_text = "";
        if (ty.equalsIgnoreCase("AvailSoft"))
        {
            p_elem.setObject(m_availSoft);
        }
        else if (ty.equalsIgnoreCase("Comp"))
        {
            // Each Comp or Set start replaces the current object. End tags act on the most recent
            // one, so CSets and CComps must sit inside their Set.
            m_comp = new OiigCompInfo(p_elem);
            p_elem.setObject(m_comp);
        }
        else if (ty.equalsIgnoreCase("Set"))
        {
            m_set = new OiigSetInfo(p_elem);
            p_elem.setObject(m_set);
        }
        return false;
    }

    public boolean doText(OixpIElement p_elem, String p_text)
    {
        debug("In doText text=" + p_text);
        m_text = p_text;
        return false;
    }

    // Add the finished components and sets to the available software, and
    // convert the String data of the child lists into proper objects
    public boolean doEndTag(OixpIElement p_elem)
    {
        String ty = p_elem.getType();
        debug("In doETag, Element type=" + ty);
        if (ty.equalsIgnoreCase("Comp"))
        {
            // The index is read after addComp, so getAddedComps lists components in the order
            // their end tags arrived.
            m_availSoft.addComp(m_comp);
            // Record the index of the component added by this handler
            m_addedComps.addElement(new Long(m_comp.getIndex()));
        }
        else if (ty.equalsIgnoreCase("Set"))
        {
            m_availSoft.addSet(m_set);
            // Record the index of the set added by this handler
            m_addedSets.addElement(new Long(m_set.getIndex()));
        }
        else if (ty.equalsIgnoreCase("CSets"))
        {
            // This parses the last text handed to doText, for example "1 2 3" becomes {1, 2, 3} in
            // whatever form parseLongArrFromString accepts.
            m_set.setChildrenSets(OiigXmlOps.parseLongArrFromString(m_text));
        }
        else if (ty.equalsIgnoreCase("CComps"))
        {
            m_set.setChildrenComps(OiigXmlOps.parseLongArrFromString(m_text));
        }
        return false;
    }

    private void debug(String msg)
    {
    }

    public String[] getTagsForRegistration()
    {
        return s_hndlTags;
    }

    public OiigAvailSoftware getAvailSoftware()
    {
        return m_availSoft;
    }

    // Return the vector containing the new sets that have been added to 
    // available software this time
    public Vector getAddedSets()
    {
        // Holds Long indices, not set objects.
        return m_addedSets;
    }


    // Return the vector containing the components that have been added to
    // available software this time
    public Vector getAddedComps()
    {
        return m_addedComps;
    }
}
