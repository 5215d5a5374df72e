/*
 * Keeps an alter entry inside a JaxbNode DOM node, so getters read the node and setters write it,
 * with no Java fields. The body value goes through the base BigInteger text helpers. Each child
 * element goes through an indexed helper whose index is that name's position in
 * JaxbSchemaInfo.AlterDefT: pattern 0, value_ref 1, subst 2, subst_ref 3.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class AlterDefTImpl               extends JaxbNode
                                         implements AlterDefT
{
  public AlterDefTImpl()
  {
    // Builds a standalone alterDefT node owned by the document that ObjectFactory shares.
    super("alterDefT","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.AlterDefT,ObjectFactory.getOwnerDocument());
  }

  /**
   * Lets subclasses such as AlterCommandImpl keep these accessors under their own tag name and
   * schema array.
   */
  public AlterDefTImpl(String localTagName, String namespaceURI, Object[] jaxbType, XMLDocument ownerDoc)
  {
    super(localTagName, namespaceURI, jaxbType, ownerDoc);
  }

  public void setValue(BigInteger val)
  {
    super.setJaxbBigIntegerValue(val);
  }

  public BigInteger getValue()
  {
    return super.getJaxbBigIntegerValue();
  }

  public void setPattern(String val)
  {
    super.setJaxbElementStringValue(val,0);
  }

  public String getPattern()
  {
    return super.getJaxbElementStringValue(0);
  }

  public void setValueRef(BigInteger val)
  {
    super.setJaxbElementBigIntegerValue(val,1);
  }

  public BigInteger getValueRef()
  {
    return super.getJaxbElementBigIntegerValue(1);
  }

  public void setSubst(String val)
  {
    super.setJaxbElementStringValue(val,2);
  }

  public String getSubst()
  {
    return super.getJaxbElementStringValue(2);
  }

  public void setSubstRef(BigInteger val)
  {
    super.setJaxbElementBigIntegerValue(val,3);
  }

  public BigInteger getSubstRef()
  {
    return super.getJaxbElementBigIntegerValue(3);
  }

  /**
   * AlterCommandImpl does not override this, so alterCommand nodes are also parsed against the
   * alterDefT child order.
   */
  public void unmarshal(Node node)
       throws UnmarshalException
  {
    super.unmarshal(node,JaxbSchemaInfo.AlterDefT);
  }
}
