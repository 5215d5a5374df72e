/*
 * Element holding one string through setValue and getValue.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface Subst extends Element
{
   void setValue(String v);

   String getValue();
}
