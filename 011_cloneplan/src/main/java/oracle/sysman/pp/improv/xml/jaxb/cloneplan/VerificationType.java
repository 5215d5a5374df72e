/*
 * Five paired string accessors for a verification entry: argument, port, component name, test
 * class and subcomponent name.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface VerificationType {


  public void setArgument(String value);
  public String getArgument();
  public void setPort(String value);
  public String getPort();
  public void setComponentName(String value);
  public String getComponentName();
  public void setTestClass(String value);
  public String getTestClass();
  public void setSubComponentName(String value);
  public String getSubComponentName();
}
