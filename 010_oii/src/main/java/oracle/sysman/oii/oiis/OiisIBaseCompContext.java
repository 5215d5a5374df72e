package oracle.sysman.oii.oiis;

/**
 * The context of the component a patch applies to, as the patch sees it: the base component's
 * variables.
 */
public interface OiisIBaseCompContext
{
  public OiisVariable getVariable(String name);
}
