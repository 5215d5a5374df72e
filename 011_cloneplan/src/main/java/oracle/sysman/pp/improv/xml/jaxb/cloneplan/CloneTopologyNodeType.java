/*
 * Declares a topology node's string and boolean attributes, plus its two single nested children,
 * targetInfo and constraints.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public abstract interface CloneTopologyNodeType
{

  public abstract void setSourceName(String paramString);

  public abstract String getSourceName();

  public abstract void setRollback(boolean paramBoolean);

  public abstract boolean isRollback();

  public abstract void setStartComponents(boolean paramBoolean);

  public abstract boolean isStartComponents();

  public abstract void setTopologyType(String paramString);

  public abstract String getTopologyType();

  /**
   * The implementation casts values passed here to JaxbNode, so they must also extend JaxbNode.
   */
  public abstract void setTargetInfo(TargetInfoType paramTargetInfoType);

  public abstract TargetInfoType getTargetInfo();

  public abstract void setConstraints(ConstraintsType paramConstraintsType);

  public abstract ConstraintsType getConstraints();
}
