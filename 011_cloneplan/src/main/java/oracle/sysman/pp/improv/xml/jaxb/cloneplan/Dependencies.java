/*
 * Combines the dependencies accessor with the JAXB Element marker interface.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface Dependencies
  extends DependenciesType, Element
{
}
