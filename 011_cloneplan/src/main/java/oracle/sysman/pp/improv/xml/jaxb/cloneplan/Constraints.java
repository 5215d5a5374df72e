/*
 * Combines the constraints accessors with the JAXB Element marker interface.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface Constraints
  extends ConstraintsType, Element
{
}
