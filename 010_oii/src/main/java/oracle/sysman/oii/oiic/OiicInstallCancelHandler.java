package oracle.sysman.oii.oiic;

/**
 * Asks whether an install in progress is to be cancelled. doCancelOperation returns 1 (cancel
 * the session), 2 (cancel without keeping the cancel button disabled) or 4 (resume).
 */
public interface OiicInstallCancelHandler
{
    /**
     * The answer is one of the three codes listed above, and it decides what follows.
     */
    public int doCancelOperation();

    /**
     * Called when the handler is no longer needed.
     */
    public void dispose();
}
