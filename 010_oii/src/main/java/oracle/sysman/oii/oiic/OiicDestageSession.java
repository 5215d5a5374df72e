package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifd.OiifdRemoveDlg;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiod.OiiodStageDepGraph;
import oracle.sysman.oii.oiix.OiixVectorOps;

/** Session class which computes and executes plans for removing
 * components from a stage area.
 * <BR><BR>
 **/

public class OiicDestageSession extends OiicDelSession implements OiicStageTimeSession
{  
  private static final boolean s_debug = false;

  private static final int s_debugCategory = 4;

  OiicStageActionsPhase   m_actionsPhase = null;

  /**
   * Runs at construction. The global inventory area control must be a stage area control,
   * otherwise the cast throws ClassCastException.
   */
  OiiiStageAreaControl        m_stageAreaControl = (OiiiStageAreaControl)OiiiInstallAreaControl.getInventoryAreaControl();

  private OiicStagingProgressListener m_stgProgListener;
  
  private OiifbProgressControl  m_progCtrl;
  

  /**
   * Creates the session with the given remove dialog
   **/
  public OiicDestageSession(OiifdRemoveDlg rDlg)
  {
    super(rDlg);
  }


  /**
   * Set the staging progress listener.
   **/
  public void setStagingProgressListener(OiicStagingProgressListener stgProgListener)
  {
    m_stgProgListener = stgProgListener;
  }


  /**
   * Set the staging progress control
   **/
  public void setProgressControl(OiifbProgressControl progCtrl)
  {
    m_progCtrl = progCtrl;
  }


  /**
   * Checks if session is silent mode.
   *
   * @return boolean
   *      true if session is silent mode false if not.
   **/
  public boolean isSilentMode()
  {
    // Never silent.
    return false;
  }

  /**
   * Sets the Stage Area
   **/
  public void setStageAreaControl(OiiiStageAreaControl stageAreaControl)
  {
    // This also replaces the global inventory area control, so any code reading it afterwards sees
    // this stage area.
    m_stageAreaControl = stageAreaControl;

    OiiiInstallAreaControl.setInventoryAreaControl(m_stageAreaControl);
  }

  /** Computes a destaging plan for the specified list of components.
  *
  * @param compIDs
  *      the specified components to remove from the stage
  * @param platforms
  *      the platforms whose entries should be removed
  */
  public OiicSessionPlan computeDestagingPlan(Vector compIDs, Vector platforms)
  throws IOException
  {
    
    // Get all components in the stage work area
    OiiiStageInventory stageInv = getStageAreaControl().getStageInventory();

    // Perform all the filtering based on the components to cleanup and the platform selection
    Vector removableCandidates = new Vector();
    
    int sizeCompIDs = compIDs.size();

    for (int i = 0; i < sizeCompIDs; i++) {
      // Get the component inventory already staged
      Vector compInvEntries = stageInv.getCompInvEntries((OiiiCompInstallID)compIDs.elementAt(i), false);
      
      int sizeCompInvEntries =  compInvEntries.size();

      // Add the components (Oracle raw component or patch entries) that should be cleaned up based on the specified selection
      for (int j = 0; j < sizeCompInvEntries; j++) {
        OiiiStageCompInvEntry currCompInvEntry = (OiiiStageCompInvEntry)compInvEntries.elementAt(j);
        
        // Entries of type 4 are always candidates. Other entries qualify only when they share at
        // least one platform with the selection, so an empty platforms vector leaves only type-4
        // entries.
        if (currCompInvEntry.getCompInstallID().getCompType() == 4 ||
          ! OiixVectorOps.intersect(currCompInvEntry.getPlatforms(), platforms).isEmpty()) {
              removableCandidates.addElement(currCompInvEntry);
        }
          
      }
    }

    return computeDestagingPlan(removableCandidates);
  }
  
  /** Computes a destaging plan for the specified list of components.
  *
  * @param compInvEntries
  *      the specified components to remove from the stage
  */
  public OiicSessionPlan computeDestagingPlan(Vector compInvEntries)
  throws IOException
  {    
    // Each call installs a fresh plan, which discards any plan computed before.
    OiicSessionPlan curPlan = new OiicSessionPlan();

    // Reset existing plan
    setSessionPlan(curPlan);
    curPlan.clearPlan();
    
    
    // Initialize the graph
    OiiodStageDepGraph stageDepGraph = new OiiodStageDepGraph();
    // The graph reads the current stage area control, so setStageAreaControl must come first when
    // another area is wanted. The plan holds only the entries the graph returns, which may differ
    // from the candidates passed in.
    stageDepGraph.init(getStageAreaControl());

    
    // Call the dependency graph
    Vector elimRemove = stageDepGraph.getDestageEntries(compInvEntries);     

    // Go through list of components to destage
    for (int i = 0, sizeElimRemove = elimRemove.size(); i < sizeElimRemove; i++)
    {
      OiiiStageCompInvEntry currCompToRemove = (OiiiStageCompInvEntry)elimRemove.elementAt(i);
      
      // Create a removal plan for the candidate
      OiicStagingPlanInfo destagingPlanInfo = new OiicStagingPlanInfo(currCompToRemove);

      // Copy of the entry's platforms
      destagingPlanInfo.setPlatforms((Vector)currCompToRemove.getPlatforms().clone());
      
      OiiiCompInstallID currCompToRemoveID = currCompToRemove.getCompInstallID();
      
      // Insert the destaging plan into the plan for the component to remove      
      System.out.println("Adding removal : " + destagingPlanInfo);
      
      curPlan.addRemoval(currCompToRemoveID, destagingPlanInfo);      
    }

    return (curPlan);
  }

  
  /**
   * Runs only the forward pass, without a remove dialog. The listener and progress control are
   * whatever was set before; if nothing was set, they are null.
   */
  public void executeDestagingPlan() throws OiifbEndIterateException
  { 

    // Perform all the necessary cleanups
   
    OiicStageActionsPhase actionPhase = new OiicStageActionsPhase(this, null);

    actionPhase.setStagingProgressListener(m_stgProgListener);
    actionPhase.setProgressControl(m_progCtrl);

    actionPhase.doOperation(false);
  }


  /**
   * Runs the stage actions phase with the remove dialog of this session.
   **/
  public void startInstall()
  {
    // Create and run the actions phase
    m_actionsPhase = new OiicStageActionsPhase(this, m_remDlg);
    // Unlike executeDestagingPlan, this phase gets the remove dialog but no staging progress
    // listener or progress control.
    m_actionsPhase.doOperationInner();
  }


  public OiiiStageAreaControl getStageAreaControl()
  {
    return m_stageAreaControl;
  }


  public OiiiSourceAccess getSourceAccess()
  {
    // Always null.
    return (null);
  }


}
