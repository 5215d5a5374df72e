package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class represent the wizard chain conditional element that will
 * update the inventory at the end of staging
 */
class OiicStgSaveInvWCCE extends OiifbWizChainCondElem
{


    /**
     * Kept apart from the superclass's copy so initialize() can reach the session through the same
     * owner passed to the constructor.
     */
    OiisVariableOwner m_vo;
    /**
     * Constructor
     * @param sourceVariableOwner   The session context object
     */
    public OiicStgSaveInvWCCE(OiisVariableOwner sourceVariableOwner)
    {
        super(sourceVariableOwner);
        m_vo = sourceVariableOwner;
    }

    /**
     * Overriding initialize() function in parent class.
     * Updates the inventory and releases the writer lock; a failed update is shown and ends the
     * iteration.
     */
    public void initialize() throws OiifbEndIterateException
    {
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_TL_INIT_STAGEINV"));
        OiicStageSession stageSession;
        try {
            // The cast requires the owner's session to be an OiicStageSession; any other session
            // type throws ClassCastException here.
            stageSession = (OiicStageSession)m_vo.getSession();
            try {
                stageSession.getStageAreaControl().updateInventory();
            } finally {
                // The writer lock is released whether or not updateInventory() succeeds.
                stageSession.getStageAreaControl().releaseWriterLock();
            }
        } catch (OiixJarModifyException e) {
            e.printStackTrace();
            String msg = OiixResourceBundle.getString("S_INVENTORY_ERROR");
            if (e.getMessage() != null)
                msg += e.getMessage();
            OiifmAlert.displayError(msg);
            throw new OiifbEndIterateException(msg);
        } catch (IOException e) {
            e.printStackTrace();
            String msg = OiixResourceBundle.getString("S_INVENTORY_ERROR");
            if (e.getMessage() != null)
                msg += e.getMessage();
            OiifmAlert.displayError(msg);
            throw new OiifbEndIterateException(msg);
        } catch (OiifbCancelException e) {
            e.printStackTrace();
            throw new OiifbEndIterateException(e.getMessage());
        }

    }
    /**
     * Overriding the function in the parent class
     * @return  Next conditional element
     */
    public int getNext()
    {
        // Reached only when initialize() saved the inventory.
        return 1;
    }

}
