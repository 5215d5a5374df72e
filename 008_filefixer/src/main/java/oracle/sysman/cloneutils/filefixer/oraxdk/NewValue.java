/*
 * Element that holds one new_value string as its text.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface NewValue                extends Element
{
  void setValue(String value);
  String getValue();
}
