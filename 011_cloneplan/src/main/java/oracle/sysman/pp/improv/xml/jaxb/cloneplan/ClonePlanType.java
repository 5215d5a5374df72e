/*
 * Declares the clone plan's five string properties and its repeating list of clone topology nodes.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public abstract interface ClonePlanType
{

  public abstract void setArchiveLocation(String paramString);

  public abstract String getArchiveLocation();

  public abstract void setMasserver(String paramString);

  public abstract String getMasserver();

  public abstract void setType(String paramString);

  public abstract String getType();

  public abstract void setPassword(String paramString);

  public abstract String getPassword();

  public abstract void setUser(String paramString);

  public abstract String getUser();

  /**
   * This is the only multi-valued member, and it has no matching setter.
   */
  public abstract List getCloneTopologyNode();
}
