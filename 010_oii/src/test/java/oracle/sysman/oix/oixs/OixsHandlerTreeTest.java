/*
 * ListHandler builds a handler tree: a LIST root with ITEM and DESC child handlers. A document is
 * parsed by the SAX1 parser from OixsXMLOps, with the handler serving as both document and error
 * handler. The test checks the ITEM start and end callbacks, the trimmed DESC text, an unknown NEW
 * element kept with its child as XML on the parent's unknown element, and a SAXException for a
 * malformed document.
 */
package oracle.sysman.oix.oixs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Vector;

import oracle.xml.parser.v2.XMLElement;

import org.junit.jupiter.api.Test;
import org.xml.sax.AttributeList;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/** The SAX1 handler tree the inventory and log readers are built on. */
class OixsHandlerTreeTest
{
  static class ListHandler extends OixsDefaultHandler
  {
    Vector names;
    Vector ends;
    OixsTextElementHandler desc;
    OixsElementHandler list;

    ListHandler() throws SAXException
    {
    }

    /**
     * Returns the root handler; ITEM records each NAME attribute and each end, and DESC collects
     * its text.
     */
    protected OixsElementHandler createElementHandlers()
    {
      names = new Vector();
      ends = new Vector();
      list = new OixsElementHandler("LIST");
      OixsElementHandler item = new OixsElementHandler("ITEM")
      {
        public void onStart(String name, AttributeList attrs)
        {
          names.addElement(attrs.getValue("NAME"));
        }

        // only the no-arg form: reached through the default onEnd(String)
        public void onEnd()
        {
          ends.addElement("ITEM");
        }
      };
      desc = new OixsTextElementHandler("DESC");
      list.addChildHandler("ITEM", item);
      list.addChildHandler("DESC", desc);
      return list;
    }
  }

  private static ListHandler parse(String xml) throws Exception
  {
    ListHandler handler = new ListHandler();
    Parser parser = OixsXMLOps.createSAXParser();
    parser.setDocumentHandler(handler);
    parser.setErrorHandler(handler);
    parser.parse(new InputSource(new StringReader(xml)));
    return handler;
  }

  @Test
  void routesElementsAndKeepsUnknownOnes() throws Exception
  {
    // Two ITEM elements with an unknown NEW element between them, which has no handler under LIST.
    ListHandler h = parse("<LIST><ITEM NAME=\"a\"/><NEW K=\"v\"><SUB>t</SUB></NEW>"
                          + "<ITEM NAME=\"b\"/><DESC>  some text </DESC></LIST>");
    assertEquals(2, h.names.size());
    assertEquals("b", h.names.elementAt(1));
    assertEquals(2, h.ends.size());
    // The spaces around the DESC text are trimmed.
    assertEquals("some text", h.desc.getText());

    XMLElement unknown = h.list.getUnknownXMLElement();
    assertFalse(OixsXMLOps.isEmpty(unknown));
    XMLElement kept = (XMLElement) unknown.getFirstChild();
    // The kept element reproduces its start tag with its attribute, and its end tag.
    assertEquals("<NEW K=\"v\">", OixsXMLOps.getStartTag(kept));
    assertEquals("</NEW>", OixsXMLOps.getEndTag(kept));
    assertEquals("t", kept.getFirstChild().getTextContent());
    // DESC had no unknown children, so its unknown element is empty.
    assertTrue(OixsXMLOps.isEmpty(h.desc.getUnknownXMLElement()));
  }

  @Test
  void malformedDocumentThrows()
  {
    // The end tag </LIST> does not match the open <ITEM>.
    assertThrows(SAXException.class, () -> parse("<LIST><ITEM></LIST>"));
  }
}
