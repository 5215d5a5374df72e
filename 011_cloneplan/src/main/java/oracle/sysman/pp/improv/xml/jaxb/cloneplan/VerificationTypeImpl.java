/*
 * Backs a verification entry by an XML element and stores its five string properties as attributes
 * of that element with no namespace. Every setter prints the value with
 * JaxbDatatypeConverter.printString and writes it under its attribute name. The matching getter
 * reads that same attribute and parses it back, so the name strings in each pair must match. The
 * element has no child elements of its own, so populateNodeArray registers nothing and the schema
 * table is empty. VerificationsTypeImpl creates an instance of this class for each verification
 * child it reads.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

public class VerificationTypeImpl
    extends JaxbNode
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationType {

  public VerificationTypeImpl() {}

  public VerificationTypeImpl(XMLDocument _d) {
    super("verification", "", _d);
  }

  public VerificationTypeImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public VerificationTypeImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

  /**
   * Attribute names are case-sensitive; renaming one here without also renaming it in the getter
   * would make the getter read a different attribute.
   */
  public void setArgument(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("argument", "", lexval);
  }

  public String getArgument() {
    String lexval = (String)super.getJaxbAttr("argument", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPort(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("port", "", lexval);
  }

  public String getPort() {
    String lexval = (String)super.getJaxbAttr("port", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setComponentName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("componentName", "", lexval);
  }

  public String getComponentName() {
    String lexval = (String)super.getJaxbAttr("componentName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setTestClass(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("testClass", "", lexval);
  }

  public String getTestClass() {
    String lexval = (String)super.getJaxbAttr("testClass", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setSubComponentName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("subComponentName", "", lexval);
  }

  public String getSubComponentName() {
    String lexval = (String)super.getJaxbAttr("subComponentName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Skips nodes without a local name and records no children, then passes the node to the base
   * class.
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


  /**
   * Empty because this type declares no child elements.
   */
  protected final static Object[] _VerificationType = new Object[]{
                                             };

  protected Object[] getSchemaObject()
  {
    return _VerificationType;
  }

}
