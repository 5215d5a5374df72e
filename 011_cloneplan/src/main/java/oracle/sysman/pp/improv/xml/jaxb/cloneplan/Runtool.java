/*
 * Joins RuntoolType's attribute and property accessors with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface Runtool extends RuntoolType, Element
{
}
