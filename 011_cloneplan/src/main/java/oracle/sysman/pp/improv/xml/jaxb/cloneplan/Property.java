/*
 * Combines PropertyType's name and value accessors with the JAXB Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public abstract interface Property extends PropertyType, Element
{
}
