/*
 * Builds and runs the conditional sequence of wizard steps that handles dependencies for the
 * selected top-level components. initialize fills m_wceArray, giving each step the array index of
 * the step that should follow it. doOperation then runs the array through an OiifbCondIterator.
 * The inner OiicPreBuildDepObjs step makes the first selected component current and builds or
 * rebuilds the dependency engine. It then routes to the single or multiple dependency-mode step,
 * depending on how many components are selected. getNext hands the enclosing iterator the index
 * given at construction. initialize must run before doOperation, since the iterator is created
 * there.
 */
package oracle.sysman.oii.oiic;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCondIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifw.OiifwCompsToInstallWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwDepModesWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwDepSetPlanWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwDepTopLevelWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwEnableDeinstallWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwHostNameWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwLanguageSelectionWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwMultiDepModesWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwPostDepModesWCCE;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * 
 * TopLevel components Wizard Additions Engine Class. It will call the Dependency
 * Engine Wizard Customization classes to initiate the additional wizard
 * customizations based on the dependency engine requirements.
 * 
 * NOTE: This class runs its steps through an OiifbCondIterator.
 * 
 * <br>
 * <br>
 **/

public class OiicDepWizEngine implements OiifbCondWizOperation
{

  private static final boolean s_debug = false;

  private static final int s_debugCategory = 4;

  private OiicSessionContext m_sessionContext;

  /*
   * m_wceArray List of all the potential Wizard Customization objects for the
   * dep engine specific wizard customizations
   */
  private Vector m_wceArray;

  /*
   * iter CondIterator is used to run the appropriate sequence of wizard pages
   * collected in the m_wceArray
   */
  private OiifbCondIterator iter;

  /**
   * Index handed to the enclosing iterator once this whole sequence finishes.
   */
  private int m_nextInd = 0;

  /**
   * These values are positions in m_wceArray, so they must stay in the same order as the
   * addElement calls in initialize; steps refer to one another only through these numbers.
   */
  public static final int             ENABLE_DEINSTALL_WCCE_IND       = 0;
  public static final int             PRE_BUILD_OBJS_IND              = ENABLE_DEINSTALL_WCCE_IND + 1;
  public static final int             DEPMODES_WCDE_IND               = PRE_BUILD_OBJS_IND + 1;
  public static final int             MULTI_DEPMODES_WCDE_IND         = DEPMODES_WCDE_IND + 1;
  public static final int             POST_DEPMODES_WCCE_IND          = MULTI_DEPMODES_WCDE_IND + 1;
  public static final int             DEP_TOPLEVEL_WCDE_IND           = POST_DEPMODES_WCCE_IND + 1;
  public static final int             DEP_SETPLAN_WCCE_IND            = DEP_TOPLEVEL_WCDE_IND + 1;
  public static final int             LANGUAGE_SELECTION_WCDE         = DEP_SETPLAN_WCCE_IND + 1;
  public static final int             HOSTNAME_WCDE_IND               = LANGUAGE_SELECTION_WCDE + 1;
  public static final int             COMP_PRODLOC_WCDE_IND           = HOSTNAME_WCDE_IND + 1;
  
  /**
   * 
   * This class takes care of what needs to be done when either one or many
   * components are selected for installation.
   * <p>
   * It selects the first top level component, sets the install type advice
   * and (re)builds the dependency engine when the selection changed. The next
   * step depends on whether one or more top level components were selected.
   **/

  private class OiicPreBuildDepObjs implements OiifbCondWizOperation
  {
    private OiicPullSession m_pullSession;

    /**
     * Step index used when exactly one top-level component is selected.
     */
    private int             m_snglTLSelInd;

    /**
     * Step index used when more than one top-level component is selected.
     */
    private int             m_multiTLSelInd;

    public OiicPreBuildDepObjs(OiicPullSession pullSession, int snglTLSelInd,
        int multiTLSelInd)
    {
      m_pullSession = pullSession;

      m_snglTLSelInd = snglTLSelInd;

      m_multiTLSelInd = multiTLSelInd;
    }

    public void initialize() throws OiifbEndIterateException
    {
    }

    public int doOperation(boolean doRollBack) throws OiifbEndIterateException
    {
      // Nothing is undone on rollback; the call just returns 1.
      if (doRollBack)
      {
        /*
         * Nothing to rollback this point.
         */
        return 1;
      }

      // Requires at least one selected ID, because an empty array makes depTLIDs[0] throw.
      OiiiCompInstallID[] depTLIDs = m_pullSession.getSelTopLevelCompIDs();

      OiiiCompInstallID currTLID = depTLIDs[0];

      m_pullSession.setSelTopLevelCompID(currTLID, false);
      
      OiisVariable schemaVar = m_pullSession.getSessionContext().getVariable(OiicSessionContext.INSTALL_TYPE_ID);
      
      // The install-type variable's advice flag is true only when the current top-level component
      // is of type 4.
      if (currTLID.getCompType() != 4) {
        schemaVar.setAdvice(false);
      }
      else {
        schemaVar.setAdvice(true);
      }

      OiiodDepEngine tlPrepEng = m_pullSession.getDepEngine();
      
      // The engine is built when it has no top-level IDs yet. It is cleared and rebuilt only when
      // the current selection differs from the IDs it holds, so an unchanged selection keeps the
      // existing build.
      if (tlPrepEng.getCurrentTLIDs() == null) {
        tlPrepEng.threadBuild();
      }
      else {
        if (OiixVectorOps.arraysEqual(depTLIDs, tlPrepEng.getCurrentTLIDs())) {
        }
        else {
          tlPrepEng.clearThread();
          tlPrepEng.threadBuild();
        }
      }

      return 0;
    }

    public void dispose()
    {
    }

    private OiiiStageCompInvEntry getCompInvEntry(OiiiCompInstallID compID)
    {
      return m_pullSession.getSourceAccess().getStageInventory()
          .getStageCompInvEntry(compID);
    }

    public String getName()
    {
      return (this.getClass().getName());
    }

    /**
     * For example, two selected IDs lead to MULTI_DEPMODES_WCDE_IND, and one leads to
     * DEPMODES_WCDE_IND.
     */
    public int getNext()
    {
      if (m_pullSession.getSelTopLevelCompIDs().length > 1)
        return m_multiTLSelInd;
      else
        return m_snglTLSelInd;
    }
  }
  
  /**
   * Single and muiltiple top level component selection modes constructor
   **/

  public OiicDepWizEngine(OiicSessionContext sessionContext, int nextIndex)
  {
    m_sessionContext = sessionContext;

    m_nextInd = nextIndex;
  }

  public void initialize()
  {
    m_wceArray = new Vector();

    OiicPullSession pullSession = m_sessionContext.getSession();

    // Order of steps: enable deinstall, pre-build, single or multiple dependency modes, and post
    // modes, which is given both the top-level and set-plan indices. Top level leads to set plan;
    // language selection leads to host name, which leads to the last element, index
    // COMP_PRODLOC_WCDE_IND.
    OiifwEnableDeinstallWCCE enableDeinstallWCCE = new OiifwEnableDeinstallWCCE(
        m_sessionContext, true, PRE_BUILD_OBJS_IND);
    m_wceArray.addElement(enableDeinstallWCCE);

    OiicPreBuildDepObjs preBuildDepObjs = new OiicPreBuildDepObjs(pullSession,
        DEPMODES_WCDE_IND, MULTI_DEPMODES_WCDE_IND);
    m_wceArray.addElement(preBuildDepObjs);

    OiifwDepModesWCDE depModesWCDE = new OiifwDepModesWCDE(m_sessionContext,
        POST_DEPMODES_WCCE_IND);
    m_wceArray.addElement(depModesWCDE);

    OiifwMultiDepModesWCDE multiDepModesWCDE = new OiifwMultiDepModesWCDE(
        m_sessionContext, POST_DEPMODES_WCCE_IND);
    m_wceArray.addElement(multiDepModesWCDE);

    OiifwPostDepModesWCCE postDepModesWCCE = new OiifwPostDepModesWCCE(
        m_sessionContext, DEP_TOPLEVEL_WCDE_IND, DEP_SETPLAN_WCCE_IND);
    m_wceArray.addElement(postDepModesWCCE);

    OiifwDepTopLevelWCDE depTopLevelWCDE = new OiifwDepTopLevelWCDE(
        m_sessionContext, DEP_SETPLAN_WCCE_IND);
    m_wceArray.addElement(depTopLevelWCDE);

    OiifwDepSetPlanWCCE setPlanWCCE = new OiifwDepSetPlanWCCE(m_sessionContext);
    m_wceArray.addElement(setPlanWCCE);

    OiifwLanguageSelectionWCDE langSelWCDE = new OiifwLanguageSelectionWCDE(m_sessionContext, HOSTNAME_WCDE_IND);
    m_wceArray.addElement(langSelWCDE);

    OiifwHostNameWCDE hostNameWCDE = new OiifwHostNameWCDE(m_sessionContext, COMP_PRODLOC_WCDE_IND);
    m_wceArray.addElement(hostNameWCDE);
    
    OiifwCompsToInstallWCDE compsToInstWCDE = new OiifwCompsToInstallWCDE(m_sessionContext);
    m_wceArray.addElement(compsToInstWCDE);

    // The iterator is created over the fully populated vector; steps added after this point would
    // need matching index constants.
    iter = new OiifbCondIterator(m_wceArray);
  }

  public void dispose()
  {
    // The null checks let dispose run before initialize or more than once.
    if (iter != null)
    {
      iter.dispose();
      iter = null;
    }

    if (m_wceArray != null)
    {
      m_wceArray.removeAllElements();
      m_wceArray = null;
    }

  }

  public int doOperation(boolean doRollBack) throws OiifbEndIterateException
  {
    return iter.iterate(doRollBack);
  }

  public String getName()
  {
    return (this.getClass().getName());
  }

  /**
   * The enclosing conditional iterator reads this value to choose the step after this engine.
   */
  public int getNext()
  {
    return m_nextInd;
  }

}
