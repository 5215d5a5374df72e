package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/*
 * XML Inventory Reader
 * This class knows how to read an inventory file from disk that is in XML format,  creating objects
 * used by the Installer to work with  the information in-memory.
 * Package friendly members implement the OiiiInstallInventoryReader interface
 * methods.
 */
class OiiiInstallXMLReader implements OiiiInstallInventoryReader {

    // The Singelton instance
    private static OiiiInstallXMLReader m_reader = null;

   // Private Constructor for the singleton
    private OiiiInstallXMLReader(){
    };


   // Implements all read*() methods from OiiiInstalLinventoryReader
   // The read methods invoke the parser to read the XML, via Handlers of SAX Events


    public Vector readHomes() throws IOException {
        // Both timing variables are only meaningful when OiixDebug.PRINT_TIME is set; start stays
        // 0 otherwise and total is never read.
        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();

        // Local Variable Set up.
        String invFileLoc = null;
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory inv = iac.getInstallInventory();
        OiiiInventoryXMLHandler handler = null;
        // The inventory file location is taken from the install area control, so every reader and
        // writer works on the same path.
        invFileLoc = iac.getInventoryFileLoc();

        try { // misc exceptions
            // File Reader creation
            FileReader fr = new FileReader(invFileLoc);
            BufferedReader bfr = new BufferedReader(fr);

            // Parser creation

            Parser parser = OixsXMLOps.createSAXParser();

            // Try creating the Inventory XML Handler and parsing the XML File        
            try {             
                // One handler is both document handler and error handler, so parse errors reach it
                // as SAX events and come back out as SAXException.
                handler = new OiiiInventoryXMLHandler(); 
                parser.setDocumentHandler(handler);
                parser.setErrorHandler(handler);
                // register this xml file 
                File xmiFile = new File(invFileLoc);
                // The file's modification time is registered before parsing, so later changes to
                // the file on disk can be detected against this read.
                OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor().registerFile(invFileLoc,xmiFile.lastModified());
                parser.parse(new InputSource(bfr));
            } catch (SAXException se) {
                // catch any SAX errors
                se.printStackTrace();
                // SAX failures are wrapped in the inventory read exception, which callers of
                // readHomes receive as an IOException.
                throw new OiiiInstallInventoryReadException(se, se.getMessage());
            }

            // The readers are closed only on success; when parsing throws, they are left open.
            bfr.close();
            fr.close();

            // Verify the version of the inventory file we are reading, is earlier than the OUI version
            OiiiVersion ver = handler.getMinOUIVersion();
            // An inventory whose minimum installer version is later than this installer is
            // refused, because the file may hold data this installer does not understand.
            if (ver.laterThan(OiicInstVersion.getInstallerVersion()))
            {
                String verString = OiixResourceBundle.getString("S_ERR_INVENTORY_VERSION");
                String message = MessageFormat.format(verString, new String []
                                                         { ver.getVerString() });
                throw new OiiiInstallInventoryReadException(message);

            }
            if (OiixDebug.PRINT_TIME) { 
                total = System.currentTimeMillis() - start;
                OiixDebug.printTimeMsg("XML Reader, Read Homes", total);
            }

            //set the records as XMLElement on the inventory
            inv.setXMLInvUnknownElement(handler.getUnknownInventoryElement());
            // Elements the handler did not recognise are stored on the inventory, so the writer
            // can copy them back and nothing is lost when the file is rewritten.
            inv.setXMLHLUnknownElement(handler.getUnknownHomeListElement());

           
        } 
        // end of try for misc. exceptions

        catch (FileNotFoundException fnfe) {
            // No inventory file: log it and return an empty list of homes.
            OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_HOMELIST_ERROR"));
            // A missing inventory file is not an error: it is logged and yields an empty list of
            // homes, as on a first install.
            return(new Vector());
        }

        // This will be a Vector of the OiiiHome Objects created in the XML Handler
        return handler.getHomes();
    }

    // start of readComps.
    public OiiiInvHomeInfo readComps(int homeId) throws IOException {

        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();

        String invFileLoc = null;

        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory inv = iac.getInstallInventory();
        // home type used when reading the central inventory
        int homeType=2;
        // Home id 0 is the central inventory and has no home entry to look up, so it keeps the
        // default home type of 2.
        if(homeId!=0) // Not for central Inventory
	  homeType=(inv.getHomeInfo(homeId,inv.getAllOUIHomes())).getHomeType();
        OiiiCompsXMLHandler h = null;

        // Try for any Exceptions.
        try {
            // Each home has its own components file; the location depends on homeId.
            invFileLoc = iac.getXMLCompsFileLoc(homeId);
            // Initialize Parser and Handler
            Parser parser = OixsXMLOps.createSAXParser();
            // The handler needs the home id, home type and platform to build the component entries
            // for that home.
            h = new OiiiCompsXMLHandler(homeId,homeType,inv.getPlatform());

            parser.setDocumentHandler(h);
            parser.setErrorHandler(h);

            FileReader fr;
            BufferedReader bfr;
            // Try to initialize the File Reader, if the file is not found log
            // it and return an empty home info.
            try{
                fr = new FileReader(invFileLoc);
                bfr = new BufferedReader(fr);
            }
            catch(FileNotFoundException e)
            {
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_ERROR",new String[]{invFileLoc}));
                // A missing components file is logged and gives an empty home info for this id,
                // not an exception.
                return new OiiiInvHomeInfo(homeId);
            }
            // register this file .  
            File xmiFile = new File(invFileLoc);
            // Registered before parsing, as in readHomes, so changes on disk can be detected
            // later.
            OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor().registerFile(invFileLoc,xmiFile.lastModified());
            // Parse out the Components of the XML file
            parser.parse(new InputSource(bfr));

            bfr.close();
            fr.close();

           if(OiixDebug.PRINT_TIME) {
                total = System.currentTimeMillis() - start;
                OiixDebug.printTimeMsg("XML Reader, Read Comps for Home "+homeId, total);
            }
        }
        // catch any SAX errors.
        catch (SAXException se) {
            se.printStackTrace();
            // SAX errors become a plain IOException here, unlike readHomes; only the message is
            // kept.
            throw new IOException(se.getMessage());
        }

        return h.getComps();
    }

    // Read the library of the requested home.
    public Vector[] readLibs(int homeId) throws IOException {

        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();

        String invFileLoc = null;

        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        invFileLoc = iac.getXMLLibsFileLoc(homeId);

        OiiiLibsXMLHandler h = null;
        FileReader fr = null;
        BufferedReader bfr = null;
        OiiiInstallInventory inv = iac.getInstallInventory();

        try {
            // Initialize the XMLHandler and Parser
            h = new OiiiLibsXMLHandler(iac.getInstallInventory().getPlatform());

            Parser parser = OixsXMLOps.createSAXParser();
            parser.setDocumentHandler(h);
            parser.setErrorHandler(h);

            try{
                // Only a missing file is caught at this point; the parser and handler already
                // exist, so the early return just drops them.
                fr = new FileReader(invFileLoc);
                bfr = new BufferedReader(fr);
            }
            catch(FileNotFoundException e)
            {
                // return the standard set of three librar vectors, 0 entries each
                return new Vector[] {new Vector(),new Vector(),new Vector()};
            }

            // parse the out the libs, handler will create the libs sorted into
            // the correct vectors.
            File xmiFile = new File(invFileLoc);
            OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor().registerFile(invFileLoc,xmiFile.lastModified());

            parser.parse(new InputSource(bfr));

            bfr.close();
            fr.close();
        }
        catch (SAXException se) {
            se.printStackTrace();
            throw new IOException(se.getMessage());
        }
        if (OiixDebug.PRINT_TIME) {
            total = System.currentTimeMillis() - start;
            OiixDebug.printTimeMsg("XML Reader, Read Libs for Home " + homeId, total);
        }

        // Unknown library elements are cached per home, so writeLibs can copy them back unchanged.
        inv.setAllCompsUnknownLibElementsTable(homeId, h.getUnknownElementsTable());
        
        return h.getLibraries();
    }

    public static OiiiInstallInventoryReader getReader()
    {
        // Lazy singleton with no synchronization; two threads calling at once could each create an
        // instance.
        if (m_reader == null)
            m_reader = new OiiiInstallXMLReader();

        return m_reader;
    }

} // End OiiiInstallXMLReader
