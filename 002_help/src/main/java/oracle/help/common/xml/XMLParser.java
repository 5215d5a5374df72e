package oracle.help.common.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML help file (helpset, map, toc, index, links) into a tree of
 * XMLNodes, using the JDK's XML parser. A DOCTYPE's external DTD is never
 * fetched.
 */
public class XMLParser
{
   /**
    * Parses the whole document from the reader.
    * @param reader the XML text
    * @exception XMLParseException if the text cannot be read or is not well-formed
    */
   public XMLParser(Reader reader) throws XMLParseException
   {
      try
      {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         // Validation and namespaces are off, so tag names are read exactly as written in the
         // file.
         factory.setValidating(false);
         factory.setNamespaceAware(false);
         // Entity references stay in the tree as nodes rather than being replaced by their text.
         factory.setExpandEntityReferences(false);
         try
         {
            // This Xerces feature also keeps the DTD unread. Parsers that do not know the feature
            // throw, and the throw is tolerated.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         }
         catch (Exception e)
         {
            // the resolver below keeps the DTD from being fetched
         }
         DocumentBuilder builder = factory.newDocumentBuilder();
         builder.setEntityResolver(new EntityResolver()
         {
            // Every external entity, the DTD included, resolves to empty text, so a DOCTYPE
            // pointing to the web never causes a fetch.
            public InputSource resolveEntity(String publicId, String systemId)
            {
               return new InputSource(new StringReader(""));
            }
         });
         // errors are reported through the exception alone
         builder.setErrorHandler(new DefaultHandler());
         // The whole file is read and parsed here. Malformed text throws, and the throw is turned
         // into an XMLParseException below.
         Document doc = builder.parse(new InputSource(reader));
         _root = new XMLNode(doc);
      }
      catch (IOException e)
      {
         // Read and parse failures alike keep only the cause's message.
         throw new XMLParseException(e.getMessage());
      }
      catch (Exception e)
      {
         throw new XMLParseException(e.getMessage());
      }
   }

   /**
    * Returns the document node; its first child is the top-level tag.
    * @return document node
    */
   public XMLNode getRoot()
   {
      return _root;
   }

   private XMLNode _root;
}
