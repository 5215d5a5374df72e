/*
 * Element that holds one old_value string as its text.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface OldValue                extends Element
{
  void setValue(String value);
  String getValue();
}
