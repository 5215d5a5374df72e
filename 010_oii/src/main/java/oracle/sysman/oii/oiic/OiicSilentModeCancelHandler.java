package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The cancel handler of the silent interface manager: no one is there to be asked, so the
 * message is written to the log and the cancel goes ahead.
 */
public class OiicSilentModeCancelHandler implements OiicInstallCancelHandler
{
    private OiicSilentInterfaceManager m_interfaceManager;
    private int m_style;
    private String m_msg;
    private int m_action;

    public OiicSilentModeCancelHandler(OiicSilentInterfaceManager interfaceManager,
                                       int style, String msg, int action)
    {
        m_interfaceManager = interfaceManager;
        m_style = style;
        m_msg = msg;
        m_action = action;
    }

    /**
     * Always answers 1, so a silent session is cancelled without asking anyone. A null message
     * writes nothing to the log.
     */
    public int doCancelOperation()
    {
        if (m_msg != null)
            OiiolTextLogger.appendErrorText(m_msg);
        return 1;
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    public void dispose()
    {
    }
}
