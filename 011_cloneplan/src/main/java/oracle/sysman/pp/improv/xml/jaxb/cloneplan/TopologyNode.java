/*
 * Element-level view of a topology node, adding the javax.xml.bind Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface TopologyNode
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.TopologyNodeType, javax.xml.bind.Element {

}
