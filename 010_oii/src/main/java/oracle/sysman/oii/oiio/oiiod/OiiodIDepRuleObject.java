package oracle.sysman.oii.oiio.oiiod;

/** A dependency rule node of the tree. */
public interface OiiodIDepRuleObject extends OiiodIDepBaseObject {
  /**
   * The name of the rule as the tree shows it.
   */
  public String getDisplayName();
}
