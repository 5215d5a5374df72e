/*
 * Accessors for a topology node's name and type, both held as strings.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface TopologyNodeType {


  public void setName(String value);
  public String getName();
  public void setType(String value);
  public String getType();
}
