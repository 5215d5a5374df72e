/*
 * Stand-in for the outside XML library's JAXB provider (the library can't be had): a JAXBContext
 * whose unmarshaller parses with the oracle.xml.parser.v2 stand-in and hands the root element to the
 * generated packages' ObjectFactory.unmarshal(Node), and whose marshaller writes the element a
 * JaxbNode is bound to.
 */
package oracle.xml.jaxb;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class JaxbContextImpl extends JAXBContext
{
  /** The ObjectFactory classes of the context's packages. */
  private final List factories;

  JaxbContextImpl(List factories)
  {
    this.factories = factories;
  }

  public Unmarshaller createUnmarshaller()
  {
    return new AbstractUnmarshallerImpl()
    {
      public Object unmarshal(XMLReader reader, InputSource source) throws JAXBException
      {
        // The reader argument is ignored, and the source is parsed with a new DOMParser instead;
        // under the abstract unmarshaller's contract, the given reader does the parsing.
        DOMParser parser = new DOMParser();
        try
        {
          parser.parse(source);
        }
        catch (SAXException e)
        {
          throw new UnmarshalException(e);
        }
        catch (IOException e)
        {
          throw new UnmarshalException(e);
        }
        return unmarshal(parser.getDocument());
      }

      /** The object the first package's factory makes for the element; null if none knows it. */
      public Object unmarshal(Node node) throws JAXBException
      {
        if (node instanceof Document)
          node = ((Document)node).getDocumentElement();
        if (!(node instanceof XMLNode))
          node = new XMLDocument().importNode(node, true);
        for (Iterator it = factories.iterator(); it.hasNext();)
        {
          Class factory = (Class)it.next();
          try
          {
            Object bound = factory.getMethod("unmarshal", new Class[] { Node.class })
              .invoke(factory.newInstance(), new Object[] { node });
            if (bound != null)
              return bound;
          }
          catch (InvocationTargetException e)
          {
            if (e.getTargetException() instanceof JAXBException)
              throw (JAXBException)e.getTargetException();
            throw new UnmarshalException(e.getTargetException());
          }
          catch (Exception e)
          {
            throw new UnmarshalException(e);
          }
        }
        return null;
      }

      public UnmarshallerHandler getUnmarshallerHandler()
      {
        // This throws, whereas a javax.xml.bind Unmarshaller hands back a handler that can serve
        // as a component in a SAX pipeline.
        throw new UnsupportedOperationException("getUnmarshallerHandler");
      }
    };
  }

  public Marshaller createMarshaller()
  {
    return new AbstractMarshallerImpl()
    {
      /** Writes the element the object is bound to. */
      public void marshal(Object obj, Result result) throws JAXBException
      {
        if (!(obj instanceof JaxbNode) || ((JaxbNode)obj).node == null)
          throw new MarshalException("not a bound object: " + obj);
        try
        {
          Transformer t = TransformerFactory.newInstance().newTransformer();
          t.setOutputProperty(OutputKeys.ENCODING, getEncoding());
          t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, isFragment() ? "yes" : "no");
          t.setOutputProperty(OutputKeys.INDENT, isFormattedOutput() ? "yes" : "no");
          t.transform(new DOMSource(((JaxbNode)obj).node), result);
        }
        catch (TransformerException e)
        {
          throw new MarshalException(e);
        }
      }
    };
  }

  public Validator createValidator()
  {
    throw new UnsupportedOperationException("createValidator");
  }
}
