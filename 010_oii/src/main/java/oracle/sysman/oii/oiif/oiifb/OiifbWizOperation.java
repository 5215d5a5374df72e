package oracle.sysman.oii.oiif.oiifb;

/**
 * One step of a wizard chain, run by an OiifbWizIterator.
 */
public interface OiifbWizOperation {

    /**
     * Called each time the step is entered going forward, before doOperation().
     */
    public void initialize() throws OiifbEndIterateException;

    /**
     * Performs the step.
     *
     * @param back true if the step is entered going back
     * @return 0 to go on forward, any other value (1) to go back
     */
    public int doOperation(boolean back) throws OiifbEndIterateException;

    /**
     * Counterpart of initialize(); OiifbWizChainCondElem leaves both empty by default.
     */
    public void dispose();
}
