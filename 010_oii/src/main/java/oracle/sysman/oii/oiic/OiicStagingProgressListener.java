package oracle.sysman.oii.oiic;

import java.io.IOException;

/**
 * Told of each component a stage actions phase adds to or removes from a stage area.
 */
public interface OiicStagingProgressListener
{
    /**
     * Called once for each entry taken out of the stage area; onStageAddition is called for each
     * entry put in.
     */
    public void onStageRemoval(OiicStagingPlanInfo planInfo);

    public void onStageAddition(OiicStagingPlanInfo planInfo);

    public void setPercent(int percent);

    /**
     * @return true to go on with the next component after the failure
     */
    public boolean continueOnException(OiicStagingPlanInfo planInfo, IOException e);
}
