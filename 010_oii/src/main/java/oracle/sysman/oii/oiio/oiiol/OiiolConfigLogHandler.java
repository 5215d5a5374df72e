package oracle.sysman.oii.oiio.oiiol;

import java.util.Vector;

import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 *  This class extends  the  OixsDefaultHandler
 *  and allows the parser to parse the XML logs of Java
 *  configToolFiles (which is also XML) and generate command lines
 *  for execution of the configTools.
 */

public class OiiolConfigLogHandler extends OixsDefaultHandler
{
    // Vector to hold the log entries
    private Vector m_vConfigLogEntries;

    // Handler to handle actual entries
    private OiiolConfigEntryHandler m_oConfigEntryHandler;


    /**
     *  Constructor
     */
    public OiiolConfigLogHandler() throws SAXException
    {
        super();
    }


    /**
     *  Callback for start of the document
     *
     *  @exception    SAXException Exception parsing XML
     */
    public void startDocument() throws SAXException
    {
        // A fresh Vector per document means each parse fills its own list, and a list returned
        // earlier is never appended to.
        m_vConfigLogEntries = new Vector(5,1);
        // This relies on createElementHandlers having already set m_oConfigEntryHandler. Otherwise
        // this call throws NullPointerException.
        m_oConfigEntryHandler.setEntriesVector(m_vConfigLogEntries);
    }

    /**
     *  Callback for end of document
     *
     *  @exception    SAXException Exception parsing XML
     */
    public void endDocument() throws SAXException
    {

    }


    /**
     *  Accessor for the parsed config log entries
     *
     *  @return Vector the config log entries
     */
    public Vector getConfigLogEntries()
    {
        // This is null until startDocument runs, and afterwards it holds one entry for each CT
        // element in document order.
        return m_vConfigLogEntries;
    }


    /**
     *  Creates the OixsElementHandlers for the XML
     *  For OiiolConfigLogHandler it is a three level tree:
     *
     *                      CONFIG_LIST
     *                          |
     *                         CT (n)
     *                     /              \
     *         INTERACTIVE CMD           SILENT CMD
     */
    protected OixsElementHandler createElementHandlers()
    {
        // Create the required handlers
        OixsElementHandler oListHandler = new OixsElementHandler(
            "CONFIG_LIST");
        // The entry handler is kept in a field so startDocument can hand it the Vector that will
        // receive the entries.
        m_oConfigEntryHandler = new OiiolConfigEntryHandler(
            "CT");

        // Add the children of the handlers
        oListHandler.addChildHandler("CT",
            m_oConfigEntryHandler);

        // Only the CONFIG_LIST root is returned. CT is reached solely as its child, so a CT
        // element found elsewhere is not handled here.
        return oListHandler;
    }



    /**
     *  Handler for a config tool entry of the config log.
     */
    private class OiiolConfigEntryHandler extends OixsElementHandler
    {
        private Vector m_vConfigEntries;
        private String m_sConfigToolName;
        private boolean m_bSilent;

        /**
         * One handler instance of each kind is reused for every CT element, so each holds only the
         * command line from the last INTERACTIVE or SILENT child it saw.
         */
        OiiolCmdHandler m_oInteractiveHandler, m_oSilentHandler;


        /**
         *  Simple constructor.
         *
         *  @param sElementName name of element
         */
        public OiiolConfigEntryHandler(String sElementName)
        {
            super(sElementName);

            //Create handlers
            m_oInteractiveHandler = new OiiolCmdHandler(
                "INTERACTIVE");
            m_oSilentHandler = new OiiolCmdHandler(
                "SILENT");

            //Add as children
            addChildHandler("INTERACTIVE",
                m_oInteractiveHandler);
            addChildHandler("SILENT",
                m_oSilentHandler);
        }

        /**
         *  Sets the entry vector
         *
         *  @param vector The new entries vector
         */
        public void setEntriesVector(Vector vector)
        {
            m_vConfigEntries = vector;
        }


        //-----------------------------------------------//
        // Skeleton method implementations
        //-----------------------------------------------//


        /**
         *  Callback executed when start of the element is encountered.
         *  Stores the config tool name and whether it supports silent mode.
         *
         *  @param sName name of DTD entity that caused event
         *  @param oAtts attributes beloging to DTD entity
         */
        public void onStart(String sName, AttributeList oAtts)
        {
            // Store the config tool name
            m_sConfigToolName = oAtts.getValue("NAME");
            m_oInteractiveHandler.m_sCmdLine = null;
            m_oSilentHandler.m_sCmdLine = null;

            // See if it is a silent
            // installer - set the boolean
            if (oAtts.getValue("SUPPORT_SILENT")
                .equalsIgnoreCase("T"))
                m_bSilent = true;
            else
                m_bSilent = false;
        }


        /**
         *  Callback executed when end of the element is encountered.
         *  Adds a config log entry built from the collected data.
         */
        public void onEnd(String sName)
        {
            // If a CT element has no INTERACTIVE child, this returns null, since onStart clears
            // the command lines for each CT element.
            String sInCmdLine = m_oInteractiveHandler.getCmdLine();
            String sSilentCmdLine = m_oSilentHandler.getCmdLine();

            // The entry takes the name and silent flag recorded in onStart for this same CT
            // element, together with the command lines collected from its children.
            OiiolConfigLogEntry oEntry = new OiiolConfigLogEntry(
                m_sConfigToolName, sInCmdLine, sSilentCmdLine, m_bSilent);

            // Add the config tool entry to the Vector
            m_vConfigEntries.addElement(oEntry);
        }
    }


    /** For the Interactive and Silent command lines
     */
    private class OiiolCmdHandler extends OixsElementHandler
    {
        /**
         *  Command Line holder
         */
        private String m_sCmdLine;

        /**
         *  Constructor
         *
         *  @param sCmdLine name of element
         */
        public OiiolCmdHandler(String sCmdLine)
        {
            super(sCmdLine);
        }

        /**
         *  Accessor for cmd line
         *
         *  @return String command line
         */
        public String getCmdLine()
        {
            return m_sCmdLine;
        }


        /**
         *  DTD entity start.  The command line from the CMD attribute
         *  is stored.
         *
         *  @param sName name of start of entity DTD entity
         *  @param oAtts attributes for DTD entity
         */
        public void onStart(String sName, AttributeList oAtts)
        {
            // getValue returns null when CMD is absent, so the entry may carry a null command
            // line.
            m_sCmdLine = oAtts.getValue("CMD");
        }


        /**
         *  DTD entity end.  Nothing to do for this class.
         *
         *  @param sName name of end of entity DTD entity
         */
        public void onEnd(String sName)
        {
            // do nothing
        }

    }
}
