/*
 * Stores a replacement definition in a JaxbNode. The plain value is the node's own string, while
 * pattern, valueRef, oldValue and newValue sit in child element slots 0 to 3. The no-argument
 * constructor names the node replaceDefT. The four-argument constructor lets subclasses such as
 * ReplaceCommandImpl supply their own name and schema info.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class ReplaceDefTImpl extends JaxbNode implements ReplaceDefT
{
   public ReplaceDefTImpl()
   {
      super
      (
         "replaceDefT", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.ReplaceDefT,
         ObjectFactory.getOwnerDocument()
      );
   }

   public ReplaceDefTImpl(String name, String uri, Object[] infos, XMLDocument doc)
   {
      super(name, uri, infos, doc);
   }

   public void setValue(String s)
   {
      super.setJaxbStringValue(s);
   }

   public String getValue()
   {
      return super.getJaxbStringValue();
   }

   public void setPattern(String p)
   {
      // Each field's setter and getter share one slot index, so renumbering only one side would
      // read or overwrite another field's data.
      super.setJaxbElementStringValue(p, 0);
   }

   public String getPattern()
   {
      return super.getJaxbElementStringValue(0);
   }

   public void setValueRef(BigInteger v)
   {
      // valueRef is the only numeric child and uses the BigInteger accessors on slot 1.
      super.setJaxbElementBigIntegerValue(v, 1);
   }

   public BigInteger getValueRef()
   {
      return super.getJaxbElementBigIntegerValue(1);
   }

   public void setOldValue(String o)
   {
      super.setJaxbElementStringValue(o, 2);
   }

   public String getOldValue()
   {
      return super.getJaxbElementStringValue(2);
   }

   public void setNewValue(String n)
   {
      super.setJaxbElementStringValue(n, 3);
   }

   public String getNewValue()
   {
      return super.getJaxbElementStringValue(3);
   }

   public void unmarshal(Node n) throws UnmarshalException
   {
      super.unmarshal(n, JaxbSchemaInfo.ReplaceDefT);
   }
}
