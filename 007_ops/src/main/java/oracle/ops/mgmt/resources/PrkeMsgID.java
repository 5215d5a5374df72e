package oracle.ops.mgmt.resources;

/**
 * Message keys of the PrkeMsg bundles; the bundles are looked up by facility name.
 */
public interface PrkeMsgID
{
  /**
   * Same text as the class name prefix of PrkeMsg.
   */
  String facility = "Prke";
}
