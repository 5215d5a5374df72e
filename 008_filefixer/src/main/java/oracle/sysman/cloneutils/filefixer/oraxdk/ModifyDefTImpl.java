/*
 * Keeps a modify entry inside a JaxbNode DOM node. The body text is read and written through the
 * base string helpers, and each child through an indexed helper. Each index is that name's
 * position in JaxbSchemaInfo.ModifyDefT, which differs from the alter layout: value_ref 0, pattern
 * 1, subst_ref 2, subst 3.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class ModifyDefTImpl              extends JaxbNode
                                         implements ModifyDefT
{
  public ModifyDefTImpl()
  {
    super("modifyDefT","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.ModifyDefT,ObjectFactory.getOwnerDocument());
  }

  /**
   * Used by ModifyCommandImpl to keep these accessors under the modifyCommand tag.
   */
  public ModifyDefTImpl(String localTagName, String namespaceURI, Object[] jaxbType, XMLDocument ownerDoc)
  {
    super(localTagName, namespaceURI, jaxbType, ownerDoc);
  }

  public void setValue(String val)
  {
    super.setJaxbStringValue(val);
  }

  public String getValue()
  {
    return super.getJaxbStringValue();
  }

  /**
   * Index 0 here is value_ref, while the same index in AlterDefTImpl is pattern, so code copied
   * between the two needs its indices remapped.
   */
  public void setValueRef(BigInteger val)
  {
    super.setJaxbElementBigIntegerValue(val,0);
  }

  public BigInteger getValueRef()
  {
    return super.getJaxbElementBigIntegerValue(0);
  }

  public void setPattern(String val)
  {
    super.setJaxbElementStringValue(val,1);
  }

  public String getPattern()
  {
    return super.getJaxbElementStringValue(1);
  }

  public void setSubstRef(BigInteger val)
  {
    super.setJaxbElementBigIntegerValue(val,2);
  }

  public BigInteger getSubstRef()
  {
    return super.getJaxbElementBigIntegerValue(2);
  }

  public void setSubst(String val)
  {
    super.setJaxbElementStringValue(val,3);
  }

  public String getSubst()
  {
    return super.getJaxbElementStringValue(3);
  }

  /**
   * ModifyCommandImpl inherits this, so both classes parse against the same layout.
   */
  public void unmarshal(Node node)
       throws UnmarshalException
  {
    super.unmarshal(node,JaxbSchemaInfo.ModifyDefT);
  }
}
