package oracle.ops.mgmt.daemon;

/**
 * The daemon's view of the shared cluster constants.
 */
public interface Constants extends oracle.ops.mgmt.cluster.Constants
{
}
