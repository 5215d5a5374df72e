package oracle.sysman.oii.oiif.oiifb;

/**
 * Signals that the user ended the session.
 */
public class OiifbUserEndException extends Exception {

    /**
     * A checked exception, so callers must catch or declare the user's ending of the session.
     */
    public OiifbUserEndException() {
        super();
    }

    public OiifbUserEndException(String message) {
        super(message);
    }
}
