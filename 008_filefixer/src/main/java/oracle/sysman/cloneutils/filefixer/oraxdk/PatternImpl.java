/*
 * Implements the pattern element by keeping its string as the node's own value, using the
 * inherited JaxbNode string accessors.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import oracle.xml.jaxb.JaxbNode;

public class PatternImpl extends JaxbNode implements Pattern
{
   public PatternImpl()
   {
      super
      (
         "pattern", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.Pattern,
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
