/*
 * Node-backed base for AlterTImpl and ModifyTImpl. It holds the cluster attribute and forwards the
 * tag name, schema array and owner document that subclasses supply to JaxbNode.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class AnyOperationImpl            extends JaxbNode
                                         implements AnyOperation
{
  public AnyOperationImpl()
  {
    // A bare anyOperation node uses an empty schema array because it declares no child elements.
    super("anyOperation","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.AnyOperation,ObjectFactory.getOwnerDocument());
  }

  public AnyOperationImpl(String localTagName, String namespaceURI, Object[] jaxbType, XMLDocument ownerDoc)
  {
    super(localTagName, namespaceURI, jaxbType, ownerDoc);
  }

  public void setCluster(String val)
  {
    super.setJaxbAttrStringValue("cluster","",val);
  }

  public String getCluster()
  {
    return super.getJaxbAttrStringValue("cluster","");
  }

  /**
   * AlterTImpl and ModifyTImpl override this to parse against their own child layout instead of
   * the empty one here.
   */
  public void unmarshal(Node node)
       throws UnmarshalException
  {
    super.unmarshal(node,JaxbSchemaInfo.AnyOperation);
  }
}
