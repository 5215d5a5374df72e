package oracle.ops.mgmt.command;

/**
 * Marks classes that queue commands and release them in a clean-up step (waitToCleanUp, destroy).
 */
public interface Transactional
{
}
