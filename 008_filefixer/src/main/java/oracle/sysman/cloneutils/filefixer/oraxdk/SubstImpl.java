/*
 * Implements the subst element by keeping its string as the node's own value through the inherited
 * JaxbNode string accessors.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import oracle.xml.jaxb.JaxbNode;

public class SubstImpl extends JaxbNode implements Subst
{
   public SubstImpl()
   {
      super
      (
         "subst", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.Subst,
         ObjectFactory.getOwnerDocument()
      );
   }

   public void setValue(String s)
   {
      super.setJaxbStringValue(s);
   }

   public String getValue()
   {
      return super.getJaxbStringValue();
   }
}
