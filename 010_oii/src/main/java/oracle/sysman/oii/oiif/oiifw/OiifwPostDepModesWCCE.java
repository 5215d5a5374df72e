package oracle.sysman.oii.oiif.oiifw;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Class <code>OiifwPostDepModesWCCE</code> implements OiifbCondWizOperation.
 * When the selected top level components, the installation types or the
 * source location have changed, it stores the new dependency modes on the
 * components and executes the <code>depModeApply</code> method of the
 * <code>OiiodDepEngine</code> object, then validates the resulting tree.
 * <code>getNext</code> chooses between the chain for further dependency
 * questions and the chain for no more questions.
 */
public class OiifwPostDepModesWCCE
    implements ActionListener, OiifbCondWizOperation {

    /**
     * Method devised to allow this class to easily and rapidly turn on debug
     * output.
     */
    private final static boolean s_debug =
        false;
    private final static int s_debugCategory =
        1024;

    /**
     * Reference to the Dependency Engine object of this OiisVariableOwner's
     * session. This reference is used to execute and obtain results of its method.
     */
    private OiiodDepEngine m_depEngine;

    /**
     * OiisVariableOwner object used to reference attributes of the current
     * installation session.
     */
    private OiisVariableOwner m_vo;

    /**
     * Mirror copy of list of selected top levels Components ids. This list is used
     * to determine if the Product Selection has changed, and if so the change
     * alerter is turned to true, and the current value which is the new Product
     * Selection becomes the reference copy made available to all onward
     * iterations of the iterative process.
     */
    private OiiiCompInstallID[] m_comps;

    /**
     * Mirror copy of list of selected installation mode and type ids. This list is
     * used to determine if the Installation Type has changed, and if so
     * the change alerter is turned to true, and the current value which is the new
     * Installation Type becomes the reference copy made available to all onward
     * iterations of the iterative process.
     */
    private String[] m_nModeIds;

    /**
     * Dialog hidden by <code>actionPerformed</code>.
     */
    private Dialog m_vDlg;



    /**
     * Return code form Validation.
     */
    private int m_retValue = 0;

    private boolean m_compsChanged;

    private boolean m_depModesChanged;

    private boolean m_validationFailed;

    /**
     * Mirror copy of the FROM_LOCATION value. Whenever it changes, it forces
     * re-evaluation of the dependency modes.
     */
    private String m_sSourceLoc;


    /**
     * Record of vector which includes changed dependency modes after executing
     * friction detection in DepEngine.
     */
    private Vector m_changedDepModes;
    private OiicInstallSession m_instSession;
    private int m_moreQnsInd;
    private  int m_noMoreQnsInd;
    /**
     * Constructor for <code>OiifwPostDepModesWCCE</code> object.
     *
     * @param vo - Reference to the Variable Owner
     * @param moreQnsIBO - Index of the next element if there are more questions
     * @param noMoreQnsIBO - Index of the next element if there are no more questions
     */

    public OiifwPostDepModesWCCE(OiisVariableOwner vo, int moreQnsIBO, int noMoreQnsIBO)
                                                   {
        // The mirror copies start out null or empty, so the first initialize always sees a change
        // in both the components and the source location.
        m_vo = vo;

        // Initialize mirror copy data
        m_comps = null;
        m_nModeIds = null;

        m_retValue = 0;

        // Initialize change alert
        m_compsChanged = false;
        m_depModesChanged = false;
        m_validationFailed = false;

        m_instSession = (OiicInstallSession) m_vo.getSession();

        // Retrieve Dependency Engine
        // from session and use it to evaluate dependencies.
        m_depEngine = m_instSession.getDepEngine();
        m_moreQnsInd= moreQnsIBO;
        m_noMoreQnsInd= noMoreQnsIBO;
        m_sSourceLoc = "";
    }

     public void dispose() {
        m_instSession = null;
    }

    public String getName() {
        return this.getClass().getName();
    }

    public void initialize()
    {
        m_compsChanged = false;
        m_depModesChanged = false;

        OiiiCompInstallID[] selTopLevelCompIDs = m_instSession.getSelTopLevelCompIDs();
        String[] modeIds = (String[])m_vo.getVariable(OiicSessionContext.INSTALL_TYPE_IDS).getValue();
        OiisVariable var_InstTypeId = m_vo.getVariable(OiicSessionContext.INSTALL_TYPE_ID);
        if(modeIds == null)
        {
            modeIds = new String[1];
            modeIds[0] = (String)var_InstTypeId.getValue();
        }
        else
            try
            {
                // When several install type ids exist, the first one becomes the single
                // INSTALL_TYPE_ID. Setting advice to false is done the same way in validateModes
                // when it finds conflicts.
                var_InstTypeId.setValue(modeIds[0], false);
                var_InstTypeId.setAdvice(false);
            }

            catch(Exception e)
            {
                e.printStackTrace();
            }

        // This is an assignment inside the condition. A change in the component set marks every
        // component for a mode update. Only when the set is unchanged is the per-index difference
        // computed, and m_changedDepModes is left as it was on the other path.
        if(m_compsChanged = !OiixVectorOps.arraysEqual(m_comps, selTopLevelCompIDs))
            m_depModesChanged = true;
        else
        {
            m_changedDepModes = OiiodDepEngine.getChangedDepModes(m_comps, m_nModeIds, selTopLevelCompIDs, modeIds);
            m_depModesChanged = !m_changedDepModes.isEmpty();
        }

        // The mirrors are updated only after the comparison, so the next call compares against
        // this pass.
        m_comps = selTopLevelCompIDs;
        m_nModeIds = modeIds;

	 String fromLoc = (String)m_instSession.getSessionContext().getVariable(OiicSessionContext.FROM_LOCATION).getValue();

	// Either side may be null, so both are compared null-safely; a null fromLoc after a non-null
	// mirror counts as a change.
	if ( m_sSourceLoc == null ? fromLoc != null : ! m_sSourceLoc.equals(fromLoc) )
	    {
	    	m_depModesChanged = true;
	    	m_sSourceLoc = fromLoc;
	    }

    }
    
    public final int doOperation(boolean back)
        throws OiifbEndIterateException {
        int ret = 0;
         if (!back) {
             // If the inventory changed, the dependency thread is rebuilt and modes are reapplied
             // even when the selection did not change.
             if(m_instSession.isInvChanged())
             {
                 m_depEngine.clearThread(); //First clear the flags marked by previous call to threadBuild
                 m_depEngine.threadBuild();

                 m_depModesChanged = true;
                 m_instSession.setInvChanged(false);
             }
             // A failed earlier pass forces a reapply even when nothing changed.
             if(m_depModesChanged || m_validationFailed)
             {
                String depTitle = OiixResourceBundle.getString("S_DEP_TITLE");

                // Update the compInstall objects with the changed dep modes
                for(int varCtr = 0; varCtr < m_comps.length; varCtr++)
                {
                    // This relies on m_changedDepModes being set whenever m_compsChanged is false.
                    // Indices are boxed Integers of positions in m_comps, and m_nModeIds is
                    // indexed in parallel, so it needs at least as many entries as m_comps.
                    if(m_compsChanged || m_changedDepModes.contains(new Integer(varCtr)))
                    {
                        String modeName = m_nModeIds[varCtr];

                        OiiiCompInstallID compID = m_comps[varCtr];
                        // Dep modes are not set for component types 4 and 2
                        if(compID.getCompType() == 4 ||
                           compID.getCompType() == 2)
                        {
                            continue;
                        }
                        m_instSession.getCompInstall(compID).getDepInfo().setDepModeName(modeName);
                    }
                }

                try
                {
                    // The argument true lets the engine correct the tree while applying modes.
                    m_depEngine.depModeApply(true);              // Setting bDoTreeCorrection flag to true
                }
                catch (OiiodDepException e)
                {
                    m_validationFailed = true;
                    showAlert( depTitle, e.getMessage(), false);
                    // Returning 1 keeps the user on a panel to fix the conflict. In silent mode,
                    // or when no panel can be shown, the iteration ends instead, so it does not
                    // loop on the same failure.
                    if (OiicPullSession.isSilentMode() || m_instSession.isSuppressedSource() || !m_instSession.getWizardDialog().isAnyPanelVisible())
                    {
                        throw new OiifbEndIterateException("");
                    }
                    return 1;
                }
                catch (OiifbCancelException e)
                {
                    throw new OiifbEndIterateException(e.getMessage());
                }
             }


                // Validation runs on every forward pass, even when the modes were not reapplied.
                m_retValue = validateModes();
                if(m_retValue == -1)
                {
                    if (OiicPullSession.isSilentMode() || m_instSession.isSuppressedSource() || !((Component)m_instSession.getMainFrame()).isVisible())
                        throw new OiifbEndIterateException("");
                    return 1;
                }
                // The failure flag is cleared only after both apply and validation succeed.
                m_validationFailed = false;
        }
        else
        {
            // Going backwards returns 1 without touching dependency state.
            ret = 1;
        }
        return ret;
    }

        /**
         * Checks the dependency tree for conflicts and reports them.
         * @return 0 if successful; -1 if not.
         */

    public int validateModes()
    {
        Vector conflicts = new Vector();
        m_depEngine.checkTreeCorrectness(conflicts);
        if( conflicts.size()>0)
        {
            // On conflict, INSTALL_TYPE_ID is marked as not advised; initialize does the same when
            // it sets the variable.
            m_vo.getVariable(OiicSessionContext.INSTALL_TYPE_ID).setAdvice(false);
            String conflictStr = conflicts.toString();
            String[] modeNames = new String[1];
            modeNames[0] = conflictStr;

            String alertMsg = MessageFormat.format(OiixResourceBundle.getString("S_DEP_CONFLICT_ERROR"), modeNames);
            String alertTitle = OiixResourceBundle.getString("S_DEP_CONFLICT");
            showAlert( alertTitle, alertMsg, false);
            return -1;
        }

        return 0;
    }
      public int getNext()
    {
        // Continue with the question panels if the dependency engine has more questions
        if(m_depEngine.moreQuestions())
        {

            return this.m_moreQnsInd;
        }
        else
        {
            return this.m_noMoreQnsInd;
        }

    }

    public int showAlert( String title, String text, boolean lock_out)
    {
        // With lock_out, a generic alert is used with fixed display arguments; without it, a plain
        // error box is used. Every call in this class passes false.
        return lock_out? OiifmAlert.displayAlert(title,text,50,3,1):
                         OiifmAlert.displayError(text, title);
    }

    public void actionPerformed(ActionEvent e)
    {
        // m_vDlg is never assigned in this class, so this handler relies on it being set elsewhere
        // before any action arrives.
        m_vDlg.setVisible(false);
    }

}
