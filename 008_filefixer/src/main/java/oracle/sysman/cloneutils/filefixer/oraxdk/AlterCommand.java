/*
 * Element-level form of an alterDefT entry that adds only the JAXB Element marker.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface AlterCommand            extends AlterDefT, Element
{
}
