/*
 * Leaf new_value node with no child layout. Its value is the node's text, read and written through
 * the base JaxbNode string helpers.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import oracle.xml.jaxb.JaxbNode;

public class NewValueImpl                extends JaxbNode
                                         implements NewValue
{
  public NewValueImpl()
  {
    super("new_value","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.NewValue,ObjectFactory.getOwnerDocument());
  }

  public void setValue(String val)
  {
    super.setJaxbStringValue(val);
  }

  public String getValue()
  {
    return super.getJaxbStringValue();
  }
}
