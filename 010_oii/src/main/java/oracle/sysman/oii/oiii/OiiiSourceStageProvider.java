package oracle.sysman.oii.oiii;

/**
 * Hands out the stage inventory of a source.
 */
public interface OiiiSourceStageProvider
{
    /**
     * Returns the stage inventory of the source this provider stands for.
     */
    public OiiiStageInventory getStageInventory();
}
