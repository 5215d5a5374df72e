/*
 * Loads an identifiers XML stream into a component context. A SAX parser is created, an
 * OiisIdentifiersXMLHandler becomes both its document and error handler, and parsing fills the
 * context as elements are read. The file name is used only in log messages.
 */
package oracle.sysman.oii.oiis;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiisIdentifiersXMLReader
{
  private static OiisIdentifiersXMLReader m_Reader;
  private OiisCompContext  m_oContext;
  
  private OiisIdentifiersXMLReader() { }
  
  public static void loadIdentifiers(String idfile, InputStream is,
                                     OiisCompContext oContext,
                                     OiixJarResourceBundle jrb,
                                     boolean bLoadAllConstants)
  { 
    try
    {
      Parser xmlParser = OixsXMLOps.createSAXParser();

      // A SAXException is printed and logged with the file name, and FileNotFoundException is
      // logged. Any other IOException is ignored, so the caller gets no sign of failure.
      try
      {
        OiisIdentifiersXMLHandler handler =
          new OiisIdentifiersXMLHandler(oContext, jrb, bLoadAllConstants);  
        xmlParser.setDocumentHandler(handler);
        xmlParser.setErrorHandler(handler);
        xmlParser.parse(new InputSource(is)); 
      }
      catch(SAXException se)
      {
        se.printStackTrace();
        OiiolTextLogger.appendText("Exception while parsing Identifiers XML " 
                                   + idfile 
                                   + " : " 
                                   + se.getMessage());
      }
    }
    catch(FileNotFoundException fnf)
    {
      OiiolTextLogger.appendText("Identifiers XML not found in location " + idfile);
    }
    catch(IOException ieo)
    { }
  }
  
  public static void main(String[] args)
  {
    loadIdentifiers(args[0], null, new OiisCompContext(), null, false);
  }
}
