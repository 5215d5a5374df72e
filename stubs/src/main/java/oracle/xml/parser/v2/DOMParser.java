/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.DOMParser: parses with the
 * JDK's javax.xml parser, namespace-aware, never fetching an external DTD, and hands out the
 * document as an XMLDocument (see XMLNode).
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  private boolean warnings = false;
  private PrintStream err = System.err;
  private XMLDocument document;

  public DOMParser()
  {
  }

  /** Whether parser warnings are written to the error stream. */
  public void showWarnings(boolean yes)
  {
    warnings = yes;
  }

  /** Where parser warnings and errors are written; System.err until set. */
  public void setErrorStream(OutputStream out) throws IOException
  {
    err = (out instanceof PrintStream) ? (PrintStream)out : new PrintStream(out, true);
  }

  public void parse(InputStream in) throws SAXException, IOException
  {
    parse(new InputSource(in));
  }

  /** Parses a document; a fatal error is thrown, the last good document is then no longer held. */
  public void parse(InputSource in) throws SAXException, IOException
  {
    document = null;
    DocumentBuilder builder;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    builder.setErrorHandler(new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        if (warnings)
          err.println(message("Warning", e));
      }

      public void error(SAXParseException e)
      {
        err.println(message("Error", e));
      }

      public void fatalError(SAXParseException e) throws SAXException
      {
        throw e;
      }
    });
    document = (XMLDocument)XMLNode.wrap(builder.parse(in));
  }

  private static String message(String kind, SAXParseException e)
  {
    return kind + " " + ((e.getSystemId() == null) ? "" : e.getSystemId()) + "<" +
      e.getLineNumber() + ":" + e.getColumnNumber() + ">: " + e.getMessage();
  }

  /** The document of the last parse, or null. */
  public XMLDocument getDocument()
  {
    return document;
  }
}
