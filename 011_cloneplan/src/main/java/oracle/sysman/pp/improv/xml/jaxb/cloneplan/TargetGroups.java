/*
 * Joins TargetGroupsType's group list with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface TargetGroups extends TargetGroupsType, Element
{
}
