package Components.oracle.swd.oui.v2_3_0_10_0;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompActions;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisVarSettingException;

/**
 * Component action hook for the installer's own component; the installer framework calls into it and the
 * phase 1 work is handed to CompInstallPhase1.
 */
public class CompActions extends OiisCompActions
{
    /**
     * Null until stateChangeActions first runs; from then on every call hands this same context to
     * CompInstallPhase1.
     */
    private OiisCompContext m_oCompContext;

//******************************** Action methods ********************************/

    // Lazily fetches the install context and runs the phase 1 state change actions
    public void stateChangeActions()
            throws OiifbCancelException, OiilActionException, OiisVarSettingException {

        // The context is fetched on first use and cached, so repeated calls reuse the same context
        // object.
        if(m_oCompContext == null){
            m_oCompContext = super.m_myCompInstall.getContext();
        }
        // A new CompInstallPhase1 is built on each call, so only the context carries over between
        // calls. Its exceptions reach the caller unchanged.
        CompInstallPhase1 oCompInstallPhase1 = new CompInstallPhase1(m_oCompContext, this);
        oCompInstallPhase1.stateChangeActions();
    }

    /**
     * The handler array and the three flags are forwarded exactly as received.
     */
    public void doAction(OiiiLibraryID oCurrentLibId, String sCurrentAction, Vector actionId, OiilExceptionHandler oExceptionHandler[], boolean bTerminate, boolean bStop, boolean bVerbose)
            throws OiifbCancelException, OiilActionException {

        // Passes every argument straight to the base class; no action here is handled locally.
        super.doAction(oCurrentLibId, sCurrentAction, actionId, oExceptionHandler, bTerminate, bStop, bVerbose);

    }
}
