package oracle.sysman.oii.oiig;

/**
 * An item of a set of the available software (a set or a component), known by its index.
 */
public interface OiigSetContent
{
  /**
   * Sets name their child sets and components by this index.
   */
  public long getIndex();
}
