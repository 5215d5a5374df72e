package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;

/**
 * Told of the wizard dialog's navigation buttons.
 */
public interface OiifwWizActionListener {

    /**
     * @return true if the wizard may leave the page going forward
     */
    public boolean onNext() throws OiifbCancelException;

    /**
     * @return true if the wizard may leave the page going back
     */
    public boolean onBack();

    /**
     * Unlike onNext and onBack, the rest return nothing and cannot keep the wizard on the page.
     */
    public void onHelp();

    public void onExit();

    public void onExitConfirm();

    public void onExitCancel();

    public void onView(Vector parms);
}
