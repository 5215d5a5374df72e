package oracle.sysman.oii.oiif.oiifb;

/**
 * Asks whether a failed operation is to be retried.
 */
public interface OiifbIRetry {

    /**
     * @return 2 retry, 4 ignore (continue), 16 stop the session, 32 stop the component
     */
    public int doModal();

    /**
     * Turns the cancel choice of the retry prompt on or off.
     */
    public void setEnableCancel(boolean val);
}
