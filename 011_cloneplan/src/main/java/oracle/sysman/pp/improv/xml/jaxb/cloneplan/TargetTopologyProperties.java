/*
 * Joins TargetTopologyPropertiesType with the JAXB Element marker for its element.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface TargetTopologyProperties extends TargetTopologyPropertiesType, Element
{
}
