package oracle.sysman.oii.oiif.oiifr;

/**
 * Told of the Stop button of a progress panel.
 */
public interface OiifrProgressUIListener
{
    /**
     * The user asked to stop; the work is suspended while the confirmation is shown.
     */
    public void onCancel();

    /**
     * @param trueCancel true if the user confirmed the stop
     */
    public void onCancelConfirm(boolean trueCancel);

    /**
     * The work goes on.
     */
    public void onResume();
}
