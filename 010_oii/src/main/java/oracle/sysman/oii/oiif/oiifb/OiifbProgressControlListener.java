package oracle.sysman.oii.oiif.oiifb;

/**
 * Controls a running operation from its progress dialog.
 */
public interface OiifbProgressControlListener {

    /**
     * Pauses the operation; resumeProgress() continues it and cancelProgress() ends it.
     */
    public void suspendProgress();

    public void resumeProgress();

    public void cancelProgress();
}
