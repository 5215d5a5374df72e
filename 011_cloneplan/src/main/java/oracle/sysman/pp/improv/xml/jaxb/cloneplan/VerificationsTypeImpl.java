/*
 * Binds a verifications element that holds two boolean attribute flags and a repeated list of
 * verification children. The flags are stored as attributes with no namespace, printed and parsed
 * through JaxbDatatypeConverter's boolean methods. On reading, populateNodeArray registers each
 * verification child with no namespace into node-vector slot 0. getVerification returns that slot
 * as a list, and createJaxbNode turns each such element into a VerificationTypeImpl.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

public class VerificationsTypeImpl
    extends JaxbNode
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationsType {

  public VerificationsTypeImpl() {}

  public VerificationsTypeImpl(XMLDocument _d) {
    super("verifications", "", _d);
  }

  public VerificationsTypeImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public VerificationsTypeImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

  /**
   * For example, setDefaultTest(true) stores the text true in attribute defaultTest, which
   * isDefaultTest parses back to true.
   */
  public void setDefaultTest(boolean value) {
    String lexval = JaxbDatatypeConverter.printBoolean(value);
    super.setJaxbAttr("defaultTest", "", lexval);
  }

  public boolean isDefaultTest() {
    String lexval = (String)super.getJaxbAttr("defaultTest", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setTopologyNodeVerify(boolean value) {
    String lexval = JaxbDatatypeConverter.printBoolean(value);
    super.setJaxbAttr("topologyNodeVerify", "", lexval);
  }

  public boolean isTopologyNodeVerify() {
    String lexval = (String)super.getJaxbAttr("topologyNodeVerify", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  /**
   * Slot 0 must match the slot populateNodeArray fills, or parsed verification children would not
   * appear in the list.
   */
  public java.util.List getVerification() {
    return (java.util.List)
            getList("verification", "", this, 0);
  }


  public Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    String nm = node.getLocalName();
    String uri = node.getNamespaceURI();
    if (uri==null) uri = ""; //N.B. null means empty for v2

    // A verification element in any namespace is handed to the base class instead of being
    // wrapped.
    if (nm.equals("verification") && uri.equals("")) {
      oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationTypeImpl obj =
          new oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationTypeImpl((oracle.xml.parser.v2.XMLElement)node);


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

        // Nodes with no local name, such as text or comments between elements, are skipped before
        // the name test.
        if (nm == null) {
          n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
          i++;
          continue;
        }

        if (uri==null) uri = ""; //N.B. null means empty for v2

        if (nm != null && nm.equals("verification") && uri.equals("")) {
          super.setNodeVectorValue("verification", "", this, 0,n);
        }


      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }

      // The base class still processes the node after the verification children have been
      // registered.
      super.populateNodeArray(node);
  }


  protected final static Object[] _Verification = new Object[]{
                                             };

  /**
   * Schema table holding one entry, the verification child list; getSchemaObject returns it.
   */
  protected final static Object[] _VerificationsType = new Object[]{
                                                 _Verification,
                                             };

  protected Object[] getSchemaObject()
  {
    return _VerificationsType;
  }

}
