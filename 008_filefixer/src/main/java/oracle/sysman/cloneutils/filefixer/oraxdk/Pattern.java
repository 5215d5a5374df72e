/*
 * Element holding one string, read and written through setValue and getValue.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface Pattern extends Element
{
   void setValue(String v);

   String getValue();
}
