package oracle.sysman.oii.oiif.oiifb;

/**
 * Thrown when an operation is cancelled, either for the current component only or, when
 * cancelSession is set, for the whole session.
 */
public class OiifbCancelException extends Exception {

    private boolean m_bCancelSession;

    public OiifbCancelException(String message, boolean cancelSession) {
        super(message);
        m_bCancelSession = cancelSession;
    }

    /**
     * True means stop the whole session; false means stop only the current component.
     */
    public boolean isCancelSession() {
        return m_bCancelSession;
    }
}
