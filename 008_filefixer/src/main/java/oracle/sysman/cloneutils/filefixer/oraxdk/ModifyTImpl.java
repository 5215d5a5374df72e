/*
 * Node-backed modify operation built like AlterTImpl. The two file names are attributes, cluster
 * comes from AnyOperationImpl, and the commands are the list at group 0 of JaxbSchemaInfo.ModifyT.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class ModifyTImpl                 extends AnyOperationImpl
                                         implements ModifyT
{
  public ModifyTImpl()
  {
    super("modifyT","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.ModifyT,ObjectFactory.getOwnerDocument());
  }

  public ModifyTImpl(String localTagName, String namespaceURI, Object[] jaxbType, XMLDocument ownerDoc)
  {
    super(localTagName, namespaceURI, jaxbType, ownerDoc);
  }

  public void setBaseFileName(String val)
  {
    super.setJaxbAttrStringValue("base_file_name","",val);
  }

  public String getBaseFileName()
  {
    return super.getJaxbAttrStringValue("base_file_name","");
  }

  public void setTargetFileName(String val)
  {
    super.setJaxbAttrStringValue("target_file_name","",val);
  }

  public String getTargetFileName()
  {
    return super.getJaxbAttrStringValue("target_file_name","");
  }

  /**
   * Entries are laid out by the modifyDefT order, so their getters use the value_ref-first
   * indices.
   */
  public List getModifyCommand()
  {
    return super.getList(this,0,JaxbSchemaInfo.ModifyDefT);
  }

  /**
   * Position 0, the modifyCommand group, gives a new ModifyDefTImpl; any other position gives
   * null.
   */
  public Object createJaxbNode(int pos, XMLNode node)
  {
    switch (pos)
    {
      case 0:
        return new ModifyDefTImpl();
      default:
        return null;
    }
  }

  /**
   * Passes the one-group ModifyT layout so the modifyCommand children are found at group 0.
   */
  public void unmarshal(Node node)
       throws UnmarshalException
  {
    super.unmarshal(node,JaxbSchemaInfo.ModifyT);
  }
}
