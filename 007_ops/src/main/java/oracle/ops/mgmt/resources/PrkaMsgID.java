package oracle.ops.mgmt.resources;

/**
 * Message keys of the PrkaMsg bundles; the bundles are looked up by facility name.
 */
public interface PrkaMsgID
{
  /**
   * Same text as the class name prefix of PrkaMsg.
   */
  String facility = "Prka";
}
