package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

/**
 * JAXB element group
 */
public interface Group  extends GroupType, Element{
}
