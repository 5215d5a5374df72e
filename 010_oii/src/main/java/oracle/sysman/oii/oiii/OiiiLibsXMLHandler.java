package oracle.sysman.oii.oiii;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * XML handler that reads the action, query and dialog library lists of an
 * inventory into library inventory entries.
 *  
 */
class OiiiLibsXMLHandler extends OixsDefaultHandler
{
    // ACTION, Q_PROVIDER, D_PROVIDER
    private Vector m_libs[] = new Vector[3];

    // Top elements XML level - LibraryElement always the top element
    private OixsElementHandler m_handlerLibList;

    /**
     * One LIB handler is shared by all three lists. Each list's onStart points it at that list's
     * vector before its LIB children are read.
     */
    private OiiiLibElementHandler m_handlerLib;

    private OixsElementHandler m_handlerQueryList;

    private OixsElementHandler m_handlerActionList;

    private OixsElementHandler m_handlerDialogList;

    // platform for all libraries in this vector.
    private Vector m_vInvPlat;

    private int m_nPlatform;

    /**
     * OiiiLibsXMLHandler constructor
     */
    public OiiiLibsXMLHandler(int nPlatform) throws SAXException
    {
        super();

        // Next initialise the vectors

        for (int i = 0; i < 3; i++)
        {
            m_libs[i] = new Vector();
        }

        m_nPlatform = nPlatform;
        // A single one-element platform vector shared by every library id this handler creates.
        m_vInvPlat = new Vector(1);
        m_vInvPlat.addElement(new Integer(m_nPlatform));

    }

    /**
     * Get all libraries.
     * 
     * @return The libraries.
     */
    public Vector[] getLibraries()
    {
        // Returns the internal array: index 0 holds action libraries, 1 query providers, 2 dialog
        // providers.
        return m_libs;
    }

    /**
     * Sets up the element handlers required for library list parsing.
     */
    protected OixsElementHandler createElementHandlers()
    {
        m_handlerLibList = new OixsElementHandler("LIB_LIST");
        m_handlerLib = new OiiiLibElementHandler("LIB");

        m_handlerQueryList = new OixsElementHandler("QUERY_LIST")
        {
            public void onStart(String element, AttributeList attrs)
            {

                // LIB entries that follow go into the query vector; the index must match the order
                // given for m_libs.
                m_handlerLib.setLibsVect(m_libs[1]);
            }
        };
        m_handlerDialogList = new OixsElementHandler("DIALOG_LIST")
        {
            public void onStart(String element, AttributeList attrs)
            {

                m_handlerLib.setLibsVect(m_libs[2]);
            }
        };
        m_handlerActionList = new OixsElementHandler("ACTION_LIST")
        {
            public void onStart(String element, AttributeList attrs)
            {

                m_handlerLib.setLibsVect(m_libs[0]);
            }
        };

        // LIB_LIST is the root, and each list accepts only LIB children through the shared
        // handler.
        m_handlerLibList.addChildHandler("QUERY_LIST", m_handlerQueryList);
        m_handlerLibList.addChildHandler("DIALOG_LIST", m_handlerDialogList);
        m_handlerLibList.addChildHandler("ACTION_LIST", m_handlerActionList);

        m_handlerQueryList.addChildHandler("LIB", m_handlerLib);
        m_handlerDialogList.addChildHandler("LIB", m_handlerLib);
        m_handlerActionList.addChildHandler("LIB", m_handlerLib);

        return m_handlerLibList;
    }

    /***************************************************************************
     * Get the platform id for elements.
     * 
     * @return The platform id
     */
    private Vector getInventoryPlatform()
    {
        return m_vInvPlat;
    }

    /**
     * This method returns the hashtable of elements containing any
     * library list, action list, query list or dialog providers list
     * elements that we may not know about. These values are stored under
     * the tags LIB_LIST, ACTION_LIST, QUERY_LIST and DIALOG_LIST respectively.
     * 
     * @return - Any elements that we do not know about
     */
    public Hashtable getUnknownElementsTable()
    {
        Hashtable unknownElementTable = new java.util.Hashtable();

        XMLElement unknownLibXMLElement = m_handlerLibList
                .getUnknownXMLElement();

        XMLElement unknownQueryXMLElement = m_handlerQueryList
                .getUnknownXMLElement();

        XMLElement unknownActionXMLElement = m_handlerActionList
                .getUnknownXMLElement();

        XMLElement unknownDialogXMLElement = m_handlerDialogList
                .getUnknownXMLElement();

        // Only non-empty unknown content is stored, so a key is absent when a list had nothing
        // unrecognised.
        if (!(OixsXMLOps.isEmpty(unknownLibXMLElement)))
            unknownElementTable.put("LIB_LIST", unknownLibXMLElement);

        if (!(OixsXMLOps.isEmpty(unknownActionXMLElement)))
            unknownElementTable.put("ACTION_LIST", unknownActionXMLElement);

        if (!(OixsXMLOps.isEmpty(unknownQueryXMLElement)))
            unknownElementTable.put("QUERY_LIST", unknownQueryXMLElement);

        if (!(OixsXMLOps.isEmpty(unknownDialogXMLElement)))
            unknownElementTable.put("DIALOG_LIST", unknownDialogXMLElement);

        return unknownElementTable;
    }

    /**
     * Handles LIB element parsing
     *  
     */
    private class OiiiLibElementHandler extends OixsElementHandler
    {
        private Vector m_libs;

        private OiiiLibInvEntry m_curLibInvEntry;

        /**
         * OiiiLibElementHandler constructor
         * 
         * @param strElementName -
         *            The element name
         */
        public OiiiLibElementHandler(String strElementName)
        {
            super(strElementName);
        }

        /**
         * Called when the start tag is reached.
         * 
         * @param strName
         *            The name of the element being started.
         * @param attributes
         *            The attributes attached to the element, if any.
         */
        public void onStart(String strName, AttributeList attributes)
        {

            String strLibName = attributes.getValue("NAME");
            OiiiVersion objLibVer = new OiiiVersion(attributes.getValue("VER"));
            OiiiVersion objLibRepVer = new OiiiVersion(attributes
                    .getValue("REP_VER"));
            OiiiVersion objLibMinInstVer = new OiiiVersion(attributes
                    .getValue("MIN_INST_VER"));

            // Create the library id and set its minimum install version.
            OiiiLibraryID objLibID = new OiiiLibraryID(strLibName, objLibVer,
                    getInventoryPlatform(), objLibRepVer);
            // Set before pooling, since the pooled instance replaces this object from here on.
            objLibID.setInstVer(objLibMinInstVer);


            // Get the library id from the library id pool
            objLibID = OiiiLibraryIDPool.getInstance().get(objLibID);

            // The entry keeps the stored inventory location exactly as read.
            String strInvLoc = attributes.getValue("INV_LOC");

            m_curLibInvEntry = new OiiiLibInvEntry(objLibID, strInvLoc);

            // Goes into whichever vector the enclosing list element selected. A LIB outside any
            // list has no target vector.
            m_libs.addElement(m_curLibInvEntry);
        }

        /**
         * Called when the end tag is reached.
         * 
         * @param strName
         *            The name of the element being ended.
         */
        public void onEnd(String strName)
        {
            // Unrecognised child content is kept on the entry just started so it can be written
            // back unchanged.
            XMLElement unknownLibXml = getUnknownXMLElement();
            if (!(OixsXMLOps.isEmpty(unknownLibXml)))
                m_curLibInvEntry.setUnknownXMLElement(unknownLibXml);
        }

        void setLibsVect(Vector vectLibs)
        {
            m_libs = vectLibs;
        }
    }
}
