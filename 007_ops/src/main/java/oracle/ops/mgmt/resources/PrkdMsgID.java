package oracle.ops.mgmt.resources;

/**
 * Message keys of the PrkdMsg bundles; the bundles are looked up by facility name.
 */
public interface PrkdMsgID
{
  /**
   * Same text as the class name prefix of PrkdMsg.
   */
  String facility = "Prkd";
}
