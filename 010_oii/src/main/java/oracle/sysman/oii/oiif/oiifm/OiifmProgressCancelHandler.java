/*
 * Connects a progress dialog's cancel controls to one actions phase. Stop suspends the phase's
 * progress control, and Resume resumes it. Confirming marks the phase interrupted with a
 * user-cancel exception, records whether the whole session is cancelled, and hands the choice to
 * the progress control.
 */
package oracle.sysman.oii.oiif.oiifm;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressUIListener;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Passes the Stop button of a progress dialog on to the running actions phase, as the install
 * page does (OiifmGraphicInstallPageHandler).
 */
public class OiifmProgressCancelHandler implements OiifrProgressUIListener
{
    private OiifwActionsPhaseWCDE m_actionsPhase;
    private OiifbProgressControl  m_progressControl;

    public OiifmProgressCancelHandler(OiifwActionsPhaseWCDE actionsPhase)
    {
        m_actionsPhase = actionsPhase;
        // The progress control is taken from the phase once, here, and used by all three
        // callbacks.
        m_progressControl = actionsPhase.getProgressControl();
    }

    public void onCancel()
    {
        m_progressControl.suspend();
    }

    public void onCancelConfirm(boolean trueCancel)
    {
        // The four updates run under the phase's own lock, so code synchronizing on that object
        // sees them together; confirmCancel comes after the flags are set.
        synchronized (m_actionsPhase.getSynchObject())
        {
            m_actionsPhase.setInstallInterrupted(true);
            m_actionsPhase.setInterruptedException(
                new OiifbEndIterateException(OiixResourceBundle.getString("S_USER_CANCEL_INS")));
            m_actionsPhase.setSessionCancelled(trueCancel);
            // new Boolean wraps the flag as the object that confirmCancel receives.
            m_progressControl.confirmCancel(new Boolean(trueCancel));
        }
    }

    public void onResume()
    {
        m_progressControl.resume();
    }
}
