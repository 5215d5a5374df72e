/*
 * Leaf old_value node, the counterpart of NewValueImpl under a different tag. Its string value is
 * the node text, handled by the JaxbNode string helpers.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import oracle.xml.jaxb.JaxbNode;

public class OldValueImpl                extends JaxbNode
                                         implements OldValue
{
  public OldValueImpl()
  {
    super("old_value","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.OldValue,ObjectFactory.getOwnerDocument());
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
