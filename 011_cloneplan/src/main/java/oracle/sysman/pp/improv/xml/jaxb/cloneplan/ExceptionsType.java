/*
 * Declares a single repeating list of topologyNode child elements, as dependencies does.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public abstract interface ExceptionsType
{
  public abstract List getTopologyNode();
}
