/*
 * Extends the common page handler so that on this page nav button 16 takes over from button 4. The
 * dialog setup swaps their states and gives 16 the default focus. A successful Next or Back swaps
 * them back.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * Shows the Summary page, the last before the install starts: Install takes the place of Next
 * and has the focus.
 */
public class OiifmGraphicSummaryPageHandler extends OiifmGraphicPageHandler
{
    public OiifmGraphicSummaryPageHandler(OiifmGraphicInterfaceManager gim) throws Exception
    {
        super(gim);
    }

    protected void setDialogProperties(OiisVariableOwner varOwner, Vector inElems, Vector inOutElems,
                                       LWContainer wizPanel)
    {
        super.setDialogProperties(varOwner, inElems, inOutElems, wizPanel);
        // These calls come after the superclass setup, so they are the last button states applied
        // for this page.
        m_wd.setNavButtonState(4, false);
        m_wd.setNavButtonState(16, true);
        setDefaultFocusBearingButton(16);
    }

    /**
     * Reverses the swap made in setDialogProperties, so the page shown next does not start with
     * button 16 on and button 4 off.
     */
    private void restoreNext()
    {
        m_wd.setNavButtonState(16, false);
        m_wd.setNavButtonState(4, true);
    }

    public boolean onNext() throws OiifbCancelException
    {
        boolean bNext = super.onNext();
        // Undone only when the base handler lets the page change; on false the user stays here and
        // button 16 stays enabled.
        if (bNext)
            restoreNext();
        return bNext;
    }

    public boolean onBack()
    {
        boolean bBack = super.onBack();
        if (bBack)
            restoreNext();
        return bBack;
    }
}
