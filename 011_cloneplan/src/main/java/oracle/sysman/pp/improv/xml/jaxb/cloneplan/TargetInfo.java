/*
 * Joins TargetInfoType's name, archiveoh and property accessors with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface TargetInfo extends TargetInfoType, Element
{
}
