/*
 * Element-level form of OperationType that adds only the JAXB Element marker.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface Operation               extends OperationType, Element
{
}
