package oracle.sysman.oii.oiii;

/**
 * Called back to bring the environment in line with an inventory that was just changed.
 */
public interface OiiiInventoryEnvUpdater
{
    /**
     * Receives the inventory after its change, so the environment can be brought in line with it.
     */
    public void updateEnv(OiiiInstallInventory inv);
}
