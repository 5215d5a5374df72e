/*
 * Read access to a properties holder's repeated property children as one list.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface TargetTopologyPropertiesType {


  public java.util.List getProperty();
}
