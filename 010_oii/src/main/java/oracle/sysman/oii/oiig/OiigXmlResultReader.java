package oracle.sysman.oii.oiig;

import java.io.InputStream;
import java.util.Vector;

import oracle.sysman.oix.oixp.OixpIAttribute;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIHandler;
import oracle.sysman.oix.oixp.OixpIRegHandler;
import oracle.sysman.oix.oixp.OixpIXmlParser;
import oracle.sysman.oix.oixp.OixpMultiHandler;
import oracle.sysman.oix.oixp.OixpXmlParserFactory;

/**
 * The class provides methods to read and parse the result xml.
 * Design: It handles the OSPUBRLT tag itself. Other features can register
 * handlers for their own tags; those tags are forwarded to them automatically.
 */
public class OiigXmlResultReader implements OixpIRegHandler
{
        // Private data fields
        //
        private int m_returnCode = 50;
        
        // Used for registering handlers that want to read other tags.
        private OixpMultiHandler m_xmlHandlers = null;
        private Vector           m_lsMgr       = null;
        private OixpIXmlParser   m_parser      = null;
        
        /** Constructor */
        public OiigXmlResultReader()
        {
                m_xmlHandlers = new OixpMultiHandler();
                m_lsMgr       = new Vector();
        }
        
        /** 
         * This method reads and parses an input stream.
         */
        public void readResult(InputStream in)
                throws OiigException
        {
                try
                {         
                OixpIXmlParser parser = this.getXmlParser();
                parser.setInputStream(in);
                
                parser.readXML();
                 }
                 catch (Exception e)
                 {
                         throw new OiigException(e.getMessage());
                 }
         }
         
         /**
          * The parser is created once on first use and reused afterwards, so every call goes to
          * the same parser, with this object as its handler.
          */
         public OixpIXmlParser getXmlParser()
                 throws OiigException
         {
                 if (null != m_parser ) { return m_parser; }
                 
                 try
                 {
                         // We will handle this tag and others
                         new OixpMultiHandler();
                         m_parser = OixpXmlParserFactory.createXmlParser();
                         m_parser.setHandler(this);
                 }
                 catch (Exception e)
                 {
                         throw new OiigException(e.getMessage());
                 }
                 return m_parser;
         }
         
         /**
          * Add a XML handler to the handlers
          * This handler typically will take over the xml tags contained within its tags.
          */
         public void addXmlHandler(String s, OixpIHandler o)
         {
                 m_xmlHandlers.registerHandler(s, o);
         }
         
         public void addXmlHandler(OixpIRegHandler o)
         {
                 m_xmlHandlers.registerHandler(o);
         }
         
         /**
          * Only the first attribute of OSPUBRLT is read, and it must hold an integer; anything
          * else throws NumberFormatException out of the parse.
          */
         public boolean doStartTag(OixpIElement e)
         {
                 if (!e.getType().equalsIgnoreCase("OSPUBRLT")) 
                 	return m_xmlHandlers.doStartTag(e);
                 
                 OixpIAttribute[] attribs = e.getAllAttributes();
                 // With no attributes the return code keeps its value, which starts at 50.
                 if (attribs == null) return false;
                 if (attribs.length < 1) return false;
                 setReturnCode(Integer.parseInt(attribs[0].getValue()));
                 return false;
         }
         
         public boolean doText(OixpIElement e, String s)
         {
                 return m_xmlHandlers.doText(e, s);
         }
         
         public boolean doEndTag(OixpIElement e)
         {
                 // Tags other than OSPUBRLT go to the registered handlers; the end of OSPUBRLT
                 // itself returns true.
                 if (!e.getType().equalsIgnoreCase("OSPUBRLT")) 
                 	return m_xmlHandlers.doEndTag(e);
				 else
				 {
				 	return true;
				 }
         }

        // -----------------------------------------------------------------------------------------
         // These methods are implemented. For interface OixpIRegHandler
         //
         public String[] getTagsForRegistration()
         {
                 return new String[] {"OSPUBRLT"};
         }
                
        private void setReturnCode(int returnCode)
        {
                m_returnCode = returnCode;
        }
                
        /** 
         * If an integer return code is present provide it back to caller
         */
        public int getReturnCode()
        {
                return m_returnCode;
        }

}
//end class OiigXmlResultReader
