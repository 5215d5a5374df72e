/*
 * Implements the value_ref element the same way as SubstRefImpl: its number is the node's own
 * value, handled by the inherited BigInteger accessors.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbNode;

public class ValueRefImpl extends JaxbNode implements ValueRef
{
   public ValueRefImpl()
   {
      super
      (
         "value_ref", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.ValueRef,
         ObjectFactory.getOwnerDocument()
      );
   }

   public void setValue(BigInteger j)
   {
      super.setJaxbBigIntegerValue(j);
   }

   public BigInteger getValue()
   {
      return super.getJaxbBigIntegerValue();
   }
}
