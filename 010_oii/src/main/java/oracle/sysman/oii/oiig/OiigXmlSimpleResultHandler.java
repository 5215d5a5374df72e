package oracle.sysman.oii.oiig;

import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oix.oixp.OixpIAttribute;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;

/** 
 * Handler for the RESULT tag of an XML reply. It is good for situations
 * where you just want an int, long, boolean or string back from the server.
 *
 * Usage: register one of these with OiigXmlResultReader.addXmlHandler and
 * read the reply; the caller can then obtain the result from this handler.
 */
public class OiigXmlSimpleResultHandler implements OixpIRegHandler
{
        private String       m_result   = null;
    
        private OiifbProgressControl m_progCtrl = null;
        
        /**
         * Constructor - no control
         */
        public OiigXmlSimpleResultHandler()
        {
                this(null);
        }
        
        /**
         * Constructor 
         * @param progCtrl Used to check for cancellation requests. If there is a cancel
         * request, the handler returns immediately.
         */
        public OiigXmlSimpleResultHandler(OiifbProgressControl progCtrl)
        {
                m_progCtrl = progCtrl;
        }
    
        /**
         * Once the progress control reports a cancel, every callback returns true before looking
         * at the element.
         */
        public boolean doStartTag(OixpIElement e)
        {
            // If client has canceled, return immediately
            if ( (null != m_progCtrl) && (!m_progCtrl.canContinue()) )
                {
                return true;
                }
            
            if (!e.getType().equalsIgnoreCase("RESULT")) return false;
    
            OixpIAttribute[] attribs = e.getAllAttributes();
            if (attribs == null) return false;
            if (attribs.length < 1) return false;
            // Each RESULT tag replaces the value kept from an earlier one.
            setResultString(attribs[0].getValue());
            return false;
        }
    
        public boolean doText(OixpIElement e, String s)
        {
            // If client has canceled, return immediately
            if ( (null != m_progCtrl) && (!m_progCtrl.canContinue()) )
                {
                return true;
                }
    
            return false;
        }
    
        public boolean doEndTag(OixpIElement e)
        {
            // If client has canceled, return immediately
            if ( (null != m_progCtrl) && (!m_progCtrl.canContinue()) )
                {
                return true;
                }
    
            return false;
        }
    
        // These methods are implemented. For interface OixpIRegHandler
        public String[] getTagsForRegistration()
        {
            return (new String[] {"RESULT"});
        }
    
        private void setResultString(String s)
        {
            m_result = new String(s);
        }
    
        public String getResultString()
        {
            return (m_result);
        }
    
        public int getResultInt()
        {
            // Throws NumberFormatException when no RESULT was seen or the text is not an integer.
            return (Integer.parseInt(m_result));
        }
    
        public long getResultLong()
        {
            // Throws NumberFormatException when no RESULT was seen or the text is not a long
            // integer.
            return (Long.parseLong(m_result));
        }
    
        public boolean getResultBoolean()
        {
            // Any text other than "true", in any case, and a missing result both give false.
            return (boolean)(Boolean.valueOf(m_result).booleanValue());
        }
    
        public String toString()
        {
            return("OiigXmlSimpleResultHandler");
        }

}
//end class OiigXmlSimpleResultHandler
