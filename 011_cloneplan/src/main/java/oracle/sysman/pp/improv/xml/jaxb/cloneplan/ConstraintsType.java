/*
 * Declares eight single-valued nested sections of a constraints element, each with a typed setter
 * and getter.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public abstract interface ConstraintsType
{

  /**
   * ConstraintsTypeImpl casts each setter's argument to JaxbNode, so any implementation passed in
   * must extend JaxbNode.
   */
  public abstract void setTargetTopologyProperties(TargetTopologyPropertiesType paramTargetTopologyPropertiesType);

  public abstract TargetTopologyPropertiesType getTargetTopologyProperties();

  public abstract void setTargetRelationships(TargetRelationshipsType paramTargetRelationshipsType);

  public abstract TargetRelationshipsType getTargetRelationships();

  public abstract void setTargetGroups(TargetGroupsType paramTargetGroupsType);

  public abstract TargetGroupsType getTargetGroups();

  public abstract void setExceptions(ExceptionsType paramExceptionsType);

  public abstract ExceptionsType getExceptions();

  public abstract void setDependencies(DependenciesType paramDependenciesType);

  public abstract DependenciesType getDependencies();

  public abstract void setExternalFiles(ExternalFilesType paramExternalFilesType);

  public abstract ExternalFilesType getExternalFiles();

  /**
   * The preclone and postclone sections are declared last, matching slots 6 and 7 in the
   * implementation.
   */
  public abstract void setPreclone(PrecloneType paramPrecloneType);

  public abstract PrecloneType getPreclone();

  public abstract void setPostclone(PostcloneType paramPostcloneType);

  public abstract PostcloneType getPostclone();
}
