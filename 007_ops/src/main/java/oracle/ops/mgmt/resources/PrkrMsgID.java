package oracle.ops.mgmt.resources;

/**
 * Message keys of the PrkrMsg bundles; the bundles are looked up by facility name.
 */
public interface PrkrMsgID
{
  /**
   * Same text as the class name prefix of the Prkr bundles.
   */
  String facility = "Prkr";
}
