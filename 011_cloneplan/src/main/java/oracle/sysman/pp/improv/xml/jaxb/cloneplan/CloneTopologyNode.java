/*
 * Combines the clone topology node accessors with the JAXB Element marker interface.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public interface CloneTopologyNode
  extends CloneTopologyNodeType, Element
{
}
