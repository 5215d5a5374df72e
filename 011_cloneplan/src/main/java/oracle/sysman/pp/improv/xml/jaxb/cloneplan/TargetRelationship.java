/*
 * Joins TargetRelationshipType's four string accessors with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface TargetRelationship extends TargetRelationshipType, Element
{
}
