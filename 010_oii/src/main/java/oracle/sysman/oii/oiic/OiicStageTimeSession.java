package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;

/**
 * A session that works on a stage area (staging or destaging), as the stage actions phase
 * sees it.
 */
public interface OiicStageTimeSession
{
    /**
     * Read and replaced by the stage actions phase while it works on the stage area.
     */
    public OiicSessionPlan getSessionPlan();

    public void setSessionPlan(OiicSessionPlan plan);

    public OiicSessionContext getSessionContext();

    public OiiiStageAreaControl getStageAreaControl();

    public OiifwWizDialog getWizardDialog();

    public OiifmMainFrame getMainFrame();
}
