/*
 * Two boolean flags for the verification set, plus the list of its verification children.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface VerificationsType {


  public void setDefaultTest(boolean value);
  public boolean isDefaultTest();
  public void setTopologyNodeVerify(boolean value);
  public boolean isTopologyNodeVerify();

  public java.util.List getVerification();
}
