package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * This class is similar to an OiiiInstallXMLReader, with the exception that it
 * implements the OiiiInstallInventoryStreamReader interface.  It is to
 * be used for reading inventory data in XML format from an Input Stream,
 * rather than the Inventory file.
 * <br>The methods within this class are for each of the types of data we found
 * inside the Inventory file.
 */
public class OiiiInstallXMLStreamReader implements OiiiInstallInventoryStreamReader
{
    private static OiiiInstallXMLStreamReader m_reader = null;

    /**
     * readHomes creates an XMLHandler, and a Parser, and parses the input
     * stream specified.
     *
     * @param stream InputStream object which must contain the inventory records
     * @return Vector of home objects stored in the inventory.
     * @exception java.io.IOException
     */
    public Vector readHomes(InputStream stream) throws IOException
    {
        // The parser is created outside the try, so it is never wrapped by the SAXException
        // handler below.
        Parser p = OixsXMLOps.createSAXParser();
        OiiiInventoryXMLHandler h = null;

        try {
            h = new OiiiInventoryXMLHandler();
            p.setDocumentHandler(h);
            p.setErrorHandler(h);
            // The stream is neither closed nor buffered here; the caller owns it.
            p.parse(new InputSource(stream));
        } catch (SAXException se) {
            se.printStackTrace();
            // Reported the same way as a file-based home read, through the inventory read
            // exception.
            throw new OiiiInstallInventoryReadException(se, se.getMessage());
        }

        // Verify the version of the inventory file we are reading, is earlier than the OUI
        // version
        OiiiVersion ver = h.getMinOUIVersion();
        // The same version check as the file reader: data needing a later installer is refused.
        if (ver.laterThan(OiicInstVersion.getInstallerVersion()))
        {
            String verString = OiixResourceBundle.getString("S_ERR_INVENTORY_VERSION");
            String message = MessageFormat.format(verString,
                        new String []
                        { ver.getVerString() });
            throw new OiiiInstallInventoryReadException(message);
        }
        return h.getHomes();
    }

    /**
     * Reads the XML stream specified as the parameter, by using a SAXParser to
     * invoke the OiiiCompsXMLHandler.
     *
     * @param stream InputStream which contains the Inventory records.
     * @param homeIndex index of the home, between 0 and n
     * @param homeType int corresponding to the type of home this is.
     * @param platform int representing the platform this inventory is running on.
     * @return OiiiInvHomeInfo object
     * @exception java.io.IOException
     */
    public OiiiInvHomeInfo readComps(InputStream stream, int homeIndex, int homeType, int platform) throws IOException
    {
        Parser p;
        OiiiCompsXMLHandler h = null;
        try
        {
            // Initialize Parser and Handler
            p = OixsXMLOps.createSAXParser();
            // Home type and platform come from the caller, because a stream has no home list to
            // look them up in.
            h = new OiiiCompsXMLHandler(homeIndex, homeType, platform);
            p.setDocumentHandler(h);
            p.setErrorHandler(h);
            p.parse(new InputSource(stream));
        }
        // catch any SAX errors.
          catch (SAXException se) {
            se.printStackTrace();
            // Only the SAX message is passed on in the IOException.
            throw new IOException(se.getMessage());
        }

        return h.getComps();
    }

    /**
     * This will read the specified XML stream using the appropriate xml handler,
     * and return the libraries found in it.
     *
     * @param stream The InputStream containing the inventory entries.
     * @param homeIndex int representing the index of this home record.
     * @param platform int representing the platform this installation is running on.
     * @return OiiiLibrariesInfo holding the libraries read.
     * @exception java.io.IOException
     */
    public OiiiLibrariesInfo readLibs(InputStream stream,
                                      int homeIndex,
                                      int platform) throws IOException
    {
        OiiiLibsXMLHandler h = null;

        try
        {
            // Initialize the XMLHandler and Parser
            h = new OiiiLibsXMLHandler(platform);
            Parser p = OixsXMLOps.createSAXParser();

            p.setDocumentHandler(h);
            p.setErrorHandler(h);


            // parse the out the libs, handler will create the libs sorted into
            // the correct vectors.

            p.parse(new InputSource(stream));
        }
        catch (SAXException se) {
            se.printStackTrace();
            throw new IOException(se.getMessage());
        }

        // The handler's library vectors are wrapped in an OiiiLibrariesInfo, whereas the file
        // reader returns the raw vectors.
        OiiiLibrariesInfo libInfo = new OiiiLibrariesInfo(h.getLibraries());
        return libInfo;
    }

    /*  This method returns a singleton OiiiInstallXMLStreamReader.
     */
    public static OiiiInstallInventoryStreamReader getReader()
    {
        // Lazy creation without synchronization, as in the file reader.
        if (m_reader == null)
        {
            m_reader = new OiiiInstallXMLStreamReader();
        }
        return m_reader;
    }


    // empty no arg constructor, prevents instantiation and the creation of multiple singletons.
    private OiiiInstallXMLStreamReader()
    {

    }
}
