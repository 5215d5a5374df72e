package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * This is the top level operation for staging top level comps.
 */
public class OiicTLCompsStage implements OiifbWizOperation
{
    /** Will keep a reference to the staging session */
    private OiicStageSession  m_stgSession;
    /** Will keep references to the selected top-level components */
    private OiiiCompInstallID[] m_tlCompIDs;
    /**  Iterator over the operation */
    private OiifbLinearIterator m_iter;
    /**  Phase that performs the staging actions */
    private OiicStageActionsPhase m_actionsPhase = null;
    /**  The index element after this one in staging */
    private int m_nextInd;
    /**  Listener that will communicate info abt staging to outside world  */
    private OiicStagingProgressListener m_stgProgListener;
    /**  Progress control */
    private OiifbProgressControl m_progCtrl;


    /**
     * This is the constructor needed for staging.
     * @param ss                    The session context for the top level components staging operation
     * @param nextInd               The index of the next element in the chain
     */
    public OiicTLCompsStage(OiicStageSession ss, int nextInd)
    {
        m_stgSession = ss;
        m_nextInd = nextInd;
    }
    /**
     * Set a reporter object thru this method
     */
    public void setStagingProgressListener(OiicStagingProgressListener sl)
    {
        m_stgProgListener = sl;

        // The phase exists only after initialize() has run addIterEls(); before then the listener
        // is only stored here and handed to the phase when it is created.
        if (m_actionsPhase != null)
        {
            m_actionsPhase.setStagingProgressListener(sl);
        }
    }
    /**
     * Sets the progress control object
     */
    public void setProgressControl(OiifbProgressControl pc)
    {
        m_progCtrl  = pc;

        // Same deferral as the listener: a control set before initialize() is applied when the
        // phase is built, and one set afterwards goes straight to the phase.
        if (m_actionsPhase != null)
            m_actionsPhase.setProgressControl(pc);
    }


    /**
     * @return                   The staging session associated with this op
     */
    public OiicStageSession getStageSession()
    {
        return m_stgSession;
    }

    /**
     * @see oracle.sysman.oii.oiif.oiifb.OiifbWizOperation#initialize
     *
     * Initialize the wizard operation.
     *
     * @throws  OiifbEndIterateException           if the operation completes without error
     *                                            but none of its underlying elements is
     *                                            iterateable by the parent.
     */
    public void initialize()
        throws OiifbEndIterateException
    {
        // The returned dialog is discarded; only the call itself happens here.
        m_stgSession.getWizardDialog();
        m_iter = new OiifbLinearIterator(true);
        // Elements run in the order they are added, so the settings are saved first, the staging
        // actions run second and the inventory update with its lock release comes last.
        addIterEls (m_iter);
    }

    /**
     * @see oracle.sysman.oii.oiif.oiifb.OiifbWizOperation#doOperation
     *
     * Runs the underlying elements of the operation.
     *
     * @param   back                              if 'true', this element will not perform
     *                                            any action and returns 0;
     *                                            if 'false', this element will iterate
     *                                            over its underlying elements
     *
     * @return  int                               an integer indicating the result of
     *                                            the action.
     *
     * @throws  OiifbEndIterateException           if the operation fails without error
     *                                            but none of its underlying elements is
     *                                            "doOperation" -able on this call.
     *
     */
    public int doOperation(boolean back)
        throws
            OiifbEndIterateException
    {
        /*
         * If we're going back here, don't do anything
         */
        int      rc;

        // A backward call never touches m_iter, so it is safe before initialize(); a forward call
        // before initialize() hits a null m_iter.
        if (back)
            rc = 0;
        else
            rc = m_iter.iterate(back);

        return (rc);
    }


    /**
     * Adds iterateable elements to the specified iterator
     */
    private void addIterEls(OiifbLinearIterator iter)
    {
        // First add the element that saves the session settings
        OiicSessionContext sc = m_stgSession.getSessionContext();

        // The session settings element and the inventory element both get the session context
        // returned by m_stgSession.
        iter.addElement(new OiicSessionSettingSaveWCCE(sc));

        // Now add the phase that performs the staging actions
        m_actionsPhase = new OiicStageActionsPhase(m_stgSession);
        // Either value may still be null here if its setter has not been called; the phase
        // receives whatever is stored at this moment.
        m_actionsPhase.setStagingProgressListener(m_stgProgListener);
        m_actionsPhase.setProgressControl(m_progCtrl);
        iter.addElement(m_actionsPhase);

         // inventory updating element is added here
        iter.addElement(new OiicStgSaveInvWCCE(sc));

    }

    /**
     * @see OiifbWizOperation#dispose()
     */
    public void dispose()
    {
        // The null check covers dispose() or finalize() running before initialize() created the
        // iterator.
        if (m_iter != null)
           m_iter.dispose();
    }

    /**
     * @see java.lang.Object#finalize()
     */
    public void finalize()
    {
        // Finalization releases the iterator even if dispose() was never called; dispose() may
        // therefore run twice on the same iterator.
        dispose();
    }
    
    /**
     * Get the next iterator index post this one
     */
    public int getNext()
    {
        // This is the chain index given to the constructor, not a value computed from the staging
        // result.
        return m_nextInd;
    }

}
