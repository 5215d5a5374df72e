/*
 * Maps a targetTopologyProperties XML element onto a JaxbNode whose only content is a list of
 * property children. When an element is read, populateNodeArray walks its direct children and
 * registers each property element with no namespace into node-vector slot 0. getProperty returns
 * that same slot as a list, and createJaxbNode wraps each such element in a PropertyTypeImpl.
 * Anything else is left to the JaxbNode base class.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

public class TargetTopologyPropertiesTypeImpl
    extends JaxbNode
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetTopologyPropertiesType {

  public TargetTopologyPropertiesTypeImpl() {}

  public TargetTopologyPropertiesTypeImpl(XMLDocument _d) {
    super("targetTopologyProperties", "", _d);
  }

  public TargetTopologyPropertiesTypeImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public TargetTopologyPropertiesTypeImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

  /**
   * Slot 0 is the index populateNodeArray fills, so the two must stay in step or parsed properties
   * would not appear in the list.
   */
  public java.util.List getProperty() {
    return (java.util.List)
            getList("property", "", this, 0);
  }


  public Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    String nm = node.getLocalName();
    String uri = node.getNamespaceURI();
    if (uri==null) uri = ""; //N.B. null means empty for v2

    // Only an element named property with no namespace is wrapped; a property element in some
    // namespace goes to the base class instead.
    if (nm.equals("property") && uri.equals("")) {
      oracle.sysman.pp.improv.xml.jaxb.cloneplan.PropertyTypeImpl obj =
          new oracle.sysman.pp.improv.xml.jaxb.cloneplan.PropertyTypeImpl((oracle.xml.parser.v2.XMLElement)node);


      return obj;
    }

      return super.createJaxbNode(node);
  }

  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
        String nm = n.getLocalName();
        String uri = n.getNamespaceURI();

        // Nodes with no local name, such as text between elements, are skipped before the name
        // test.
        if (nm == null) {
          n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
          i++;
          continue;
        }

        if (uri==null) uri = ""; //N.B. null means empty for v2

        if (nm != null && nm.equals("property") && uri.equals("")) {
          super.setNodeVectorValue("property", "", this, 0,n);
        }


      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }

      // The base class still processes the whole node after the property children have been
      // registered here.
      super.populateNodeArray(node);
  }


  protected final static Object[] _Property = new Object[]{
                                             };

  /**
   * Schema table with a single entry, the property child list; getSchemaObject returns it.
   */
  protected final static Object[] _TargetTopologyPropertiesType = new Object[]{
                                                 _Property,
                                             };

  protected Object[] getSchemaObject()
  {
    return _TargetTopologyPropertiesType;
  }

}
