/*
 * Accessors for a relationship's source topology node, destination topology node, relationship
 * name and type, all as strings.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface TargetRelationshipType
{

    public void setSourceTopologyNode(String value);
    public String getSourceTopologyNode();

    public void setDestinationTopologyNode(String value);
    public String getDestinationTopologyNode();

    public void setRelationshipName(String value);
    public String getRelationshipName();

    public void setType(String value);
    public String getType();

}
