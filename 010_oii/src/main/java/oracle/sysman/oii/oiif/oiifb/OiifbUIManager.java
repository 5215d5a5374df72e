package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;

/**
 * Gives code outside the wizard the retry dialog of the running session.
 */
public class OiifbUIManager {

    /**
     * Shared by all callers; while it is null, retries fall back to silent handling.
     */
    private static OiicPullSession s_session = null;

    public static void setSession(OiicPullSession session) {
        s_session = session;
    }

    /**
     * Returns the retry handler of the current session's interface manager, offering Retry.
     * With no session running, the message is only logged (silent handling).
     */
    public static OiifbIRetry getRetryInterface(String msg) {
        OiicSessionInterfaceManager im = OiicSessionInterfaceManager.getInterfaceManager();

        // Both a session and an interface manager are needed; otherwise the adapter only logs msg.
        if( s_session == null || im == null )
            return new OiifbSilentRetryAdapter(msg, 2, 0);

        return im.getRetryHandler(msg, 2, 0);
    }
}
