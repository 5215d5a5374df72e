package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;

/**
 * Shows the page of a wizard chain element.
 */
public interface OiifwWizardPageHandler {

    /**
     * @param back true if the page is entered going back
     * @return 0 to go on forward, 1 to go back
     */
    public int processWizardPage(OiifbWizChainDlgElem wcde, boolean back)
        throws oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;

    public void dispose();
}
