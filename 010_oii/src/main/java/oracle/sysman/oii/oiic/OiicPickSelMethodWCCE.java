package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;

/**
 * Picks the component selection page of an install session: the publisher inventory page for a
 * publisher session, the stage's top-level page otherwise.
 */
public class OiicPickSelMethodWCCE extends OiifbWizChainCondElem
{
    private OiicInstallSession m_instSession;
    private int m_stgInd;
    private int m_pubInd;

    public OiicPickSelMethodWCCE(OiicInstallSession instSession, int stgInd, int pubInd)
    {
        super(instSession.getSessionContext());
        m_instSession = instSession;
        m_stgInd = stgInd;
        m_pubInd = pubInd;
    }

    /**
     * This is decided on each call, so the kind of session at that moment picks the index of the
     * next wizard step.
     */
    public int getNext()
    {
        if (m_instSession.isPublisherSession())
            return m_pubInd;
        return m_stgInd;
    }
}
