/*
 * Implements the subst_ref element, storing its number as the node's own value with the inherited
 * BigInteger accessors, so no int or long range limit applies.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbNode;

public class SubstRefImpl extends JaxbNode implements SubstRef
{
   public SubstRefImpl()
   {
      super
      (
         "subst_ref", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.SubstRef,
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
