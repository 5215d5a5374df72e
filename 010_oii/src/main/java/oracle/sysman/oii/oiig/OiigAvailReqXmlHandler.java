/*
 * Parser callback that builds one OiigAvailSoftRequest from an AvailSoftReq element and its child
 * lists. doStartTag creates the request at the AvailSoftReq tag and attaches it to the element.
 * doText keeps the latest text, and doEndTag turns that text into numbers for whichever
 * KnownComps, KnownSets or ReqSets element just closed. Start, text and end calls must arrive in
 * document order for the text to belong to the right element.
 */
package oracle.sysman.oii.oiig;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;

/**
 * Handler for OiigAvailsoftRequest.
 */
public class OiigAvailReqXmlHandler implements OixpIRegHandler
{
    private OiigAvailSoftRequest m_availReq;
    private String m_text;

    private static final String[] s_hndlTags ={ "AvailSoftReq"};

    public OiigAvailReqXmlHandler()
    {
    }

    public boolean doStartTag(OixpIElement p_elem)
    {
        // Reset on every start tag, so an element with no text yields "" rather than the previous
        // element's text.
        m_text = "";
        String ty = p_elem.getType();
        if (ty.equalsIgnoreCase("AvailSoftReq"))
        {
            // Only the first AvailSoftReq creates a request; a later one is attached to the same
            // object, so one handler builds at most one request.
            if (m_availReq == null)
                m_availReq = new OiigAvailSoftRequest(p_elem);
            p_elem.setObject(m_availReq);
        }
        return false;
    }

    public boolean doText(OixpIElement p_elem, String p_text)
    {
        debug("In doText text=" + p_text);
        m_text = p_text;
        return false;
    }

    // For the child elements of the request, convert the String data
    // into proper objects
    public boolean doEndTag(OixpIElement p_elem)
    {
        String ty = p_elem.getType();
        debug("In doETag, Element type=" + ty);
        // A list element that closes before any AvailSoftReq start tag finds m_availReq null and
        // throws NullPointerException.
        if (ty.equalsIgnoreCase(OiigAvailSoftRequest.KNOWNCOMPS_TAG))
        {
            // KnownComps : long[]
            m_availReq.setKnownComps(OiigXmlOps.parseLongArrFromString(m_text));
        }
        else if (ty.equalsIgnoreCase(OiigAvailSoftRequest.KNOWNSETS_TAG))
        {
            // KnownSets : long[]
            m_availReq.setKnownSets(OiigXmlOps.parseLongArrFromString(m_text));
        }
        else if (ty.equalsIgnoreCase(OiigAvailSoftRequest.REQSETS_TAG))
        {
            // ReqSets : Vector
            m_availReq.setReqSets(OiigXmlOps.parseLongVectFromString(m_text));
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

    public OiigAvailSoftRequest getAvailSoftReq()
    {
        return m_availReq;
    }
}
