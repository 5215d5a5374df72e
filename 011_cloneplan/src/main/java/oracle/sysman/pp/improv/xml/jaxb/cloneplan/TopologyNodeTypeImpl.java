/*
 * Backs a topology node by an XML element and keeps its name and type as attributes with no
 * namespace rather than as fields. Each setter converts the value to its lexical form through
 * JaxbDatatypeConverter and stores it on the element. Each getter reads the same attribute back
 * and parses it, so the element is the only store. The element declares no child elements, so its
 * schema table is empty.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

public class TopologyNodeTypeImpl
    extends JaxbNode
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.TopologyNodeType {

  public TopologyNodeTypeImpl() {}

  public TopologyNodeTypeImpl(XMLDocument _d) {
    super("topologyNode", "", _d);
  }

  public TopologyNodeTypeImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public TopologyNodeTypeImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

  public void setName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() {
    String lexval = (String)super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setType(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("type", "", lexval);
  }

  public String getType() {
    String lexval = (String)super.getJaxbAttr("type", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Walks the direct children and skips nodes with no local name, but registers none of them, then
   * leaves the node to the base class.
   */
  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
        String nm = n.getLocalName();
        String uri = n.getNamespaceURI();

        if (nm == null) {
          n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
          i++;
          continue;
        }

        if (uri==null) uri = ""; //N.B. null means empty for v2



      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }

      super.populateNodeArray(node);
  }


  protected final static Object[] _TopologyNodeType = new Object[]{
                                             };

  protected Object[] getSchemaObject()
  {
    return _TopologyNodeType;
  }

}
