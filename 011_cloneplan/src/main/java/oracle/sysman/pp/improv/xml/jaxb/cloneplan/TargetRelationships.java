/*
 * Joins TargetRelationshipsType's relationship list with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface TargetRelationships extends TargetRelationshipsType, Element
{
}
