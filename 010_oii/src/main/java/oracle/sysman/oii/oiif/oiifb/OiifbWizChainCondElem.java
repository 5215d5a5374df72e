package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * A wizard chain step without a page: it does its work in initialize() and names the step that
 * follows in getNext().
 */
public abstract class OiifbWizChainCondElem implements OiifbCondWizOperation {

    protected OiisVariableOwner m_varOwner;

    public OiifbWizChainCondElem(OiisVariableOwner varOwner) {
        m_varOwner = varOwner;
    }

    public void initialize() throws OiifbEndIterateException {
    }

    /**
     * Passes straight through in the direction of travel.
     */
    public int doOperation(boolean back) throws OiifbEndIterateException {
        // Returns 1 going back and 0 going forward, so the chain keeps moving in the same
        // direction.
        return back ? 1 : 0;
    }

    public void dispose() {
    }

    public String getName() {
        // The name is the class name, so two instances of one subclass share it.
        return getClass().getName();
    }
}
