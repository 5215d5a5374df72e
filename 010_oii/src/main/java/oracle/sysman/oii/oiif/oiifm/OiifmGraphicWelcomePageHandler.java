/*
 * Sets up the first wizard page. After the common setup it leaves view-only mode, turns buttons 2
 * and 16 off, turns 4 and 1 on and gives 4 the default focus. A successful Next turns button 2
 * back on.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * Shows the Welcome page: the first page, so Back and Install are off and Next has the focus.
 */
public class OiifmGraphicWelcomePageHandler extends OiifmGraphicPageHandler
{
    public OiifmGraphicWelcomePageHandler(OiifmGraphicInterfaceManager gim) throws Exception
    {
        super(gim);
    }

    protected void setDialogProperties(OiisVariableOwner varOwner, Vector inElems, Vector inOutElems,
                                       LWContainer wizPanel)
    {
        super.setDialogProperties(varOwner, inElems, inOutElems, wizPanel);
        m_wd.setViewOnly(false);
        m_wd.setNavButtonState(2, false);
        m_wd.setNavButtonState(16, false);
        m_wd.setNavButtonState(4, true);
        m_wd.setNavButtonState(1, true);
        setDefaultFocusBearingButton(4);
    }

    public boolean onNext() throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
    {
        boolean bNext = super.onNext();
        // Only on success: if the base handler refuses to move on, this page stays shown and
        // button 2 stays off.
        if (bNext)
            m_wd.setNavButtonState(2, true);
        return bNext;
    }
}
