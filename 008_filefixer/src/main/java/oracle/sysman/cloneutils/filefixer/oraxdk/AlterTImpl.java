/*
 * Node-backed alter operation. Its two file names are stored as attributes, cluster comes from
 * AnyOperationImpl, and the commands are read as a list from child group 0 of
 * JaxbSchemaInfo.AlterT.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class AlterTImpl                  extends AnyOperationImpl
                                         implements AlterT
{
  public AlterTImpl()
  {
    super("alterT","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.AlterT,ObjectFactory.getOwnerDocument());
  }

  public AlterTImpl(String localTagName, String namespaceURI, Object[] jaxbType, XMLDocument ownerDoc)
  {
    super(localTagName, namespaceURI, jaxbType, ownerDoc);
  }

  public void setAlterFileName(String val)
  {
    super.setJaxbAttrStringValue("alter_file_name","",val);
  }

  public String getAlterFileName()
  {
    return super.getJaxbAttrStringValue("alter_file_name","");
  }

  public void setReferenceFileName(String val)
  {
    super.setJaxbAttrStringValue("reference_file_name","",val);
  }

  public String getReferenceFileName()
  {
    return super.getJaxbAttrStringValue("reference_file_name","");
  }

  /**
   * The list is typed by the alterDefT child order, so each entry exposes pattern, value_ref,
   * subst and subst_ref.
   */
  public List getAlterCommand()
  {
    return super.getList(this,0,JaxbSchemaInfo.AlterDefT);
  }

  /**
   * Position 0, the only group in JaxbSchemaInfo.AlterT, yields a fresh AlterDefTImpl; every other
   * position yields null.
   */
  public Object createJaxbNode(int pos, XMLNode node)
  {
    switch (pos)
    {
      case 0:
        return new AlterDefTImpl();
      default:
        return null;
    }
  }

  public void unmarshal(Node node)
       throws UnmarshalException
  {
    super.unmarshal(node,JaxbSchemaInfo.AlterT);
  }
}
