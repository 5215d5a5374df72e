package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is WCCE to call save Inventory method. 
 * 
 * The initialize method calls saveInventoryWithUpdate on session to update the inventory.
 * 
 * If saving fails, it displays the error message and ends the iteration.
 * 
 */
public class  OiicInstSaveInvWCCE extends OiifbWizChainCondElem
{
  private final static boolean s_debug = false;
  private final static int s_debugCategory = 4;
  private OiisVariableOwner m_vo;
  private OiicSessionPlan m_sessionPlan;
  private OiifwActionsPhaseWCDE m_actionsPhaseWCDE;  
  
  public OiicInstSaveInvWCCE(OiisVariableOwner vo, OiifwActionsPhaseWCDE actionsPhaseWCDE)
  {
    super(vo);
    m_vo = vo;
    m_actionsPhaseWCDE = actionsPhaseWCDE;
  }

  public void initialize() throws OiifbEndIterateException
  {
    OiicPullSession pull;

    pull = (OiicPullSession)m_vo.getSession();
    // With no session, nothing is saved and the wizard continues.
    if (pull != null)
    {
      try
      {
        pull.saveInventoryWithUpdate();
        // Success is only set while it is still defaulted, so an explicitly set result, including
        // failure, is kept.
        if( pull.isSuccessDefaulted())
            pull.setSuccessfullInstallation(true);

          // Reached only after a successful save; an IOException skips this check.
          checkInstallInterruption();

      }
      catch (IOException ie)
      {
        ie.printStackTrace();
        String msg = OiixResourceBundle.getString("S_INVENTORY_ERROR");
        if (ie.getMessage() != null)
        {
          msg += ie.getMessage();
        } 
        OiifmAlert.displayError(msg);
        // The error is shown before the iteration ends. A cancel ends it without showing a dialog.
        throw (new OiifbEndIterateException(msg));
      }
      catch (OiifbCancelException e)
      {
        throw (new OiifbEndIterateException(e.getMessage()));
      }
    }
  }

  /**
   * Asks the progress control whether the install may continue.
   */
  private void checkInstallInterruption() 
  {
      m_actionsPhaseWCDE.getProgressControl().canContinue();
  }
  public int getNext()
  {
    return -1;
  }
}
