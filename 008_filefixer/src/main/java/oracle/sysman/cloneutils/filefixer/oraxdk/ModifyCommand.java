/*
 * Element-level form of a modifyDefT entry that adds only the JAXB Element marker.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface ModifyCommand           extends ModifyDefT, Element
{
}
