/*
 * Declares a single repeating list of topologyNode child elements.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public abstract interface DependenciesType
{
  public abstract List getTopologyNode();
}
