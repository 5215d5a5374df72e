package oracle.sysman.oii.oiis;

/**
 * The context of a patch component: a component context whose product home is set to that of
 * the component patched.
 */
public class OiisPatchContext extends OiisCompContext
{
  public OiisPatchContext()
  {
    super();
  }
}
