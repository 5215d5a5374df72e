/*
 * Runs the last page of the install wizard. processWizardPage stores the page element in
 * m_instEndWCDE and then hands off to the base handler. Every other method here reads that field,
 * so none of them should run before it. The panel is set up from the pull session: its readme
 * listener, end messages, install and tool outcome, and navigation button states. After the user
 * confirms exit, the page either logs that a restart is needed or launches the selected
 * configuration tools. When more than one tool is named, the user picks from a selection dialog.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbReadmeListener;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifd.OiifdConfigToolSelectionDlg;
import oracle.sysman.oii.oiif.oiifp.OiifpWizEndPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwInstEndSessionWCDE;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifmGraphicInstEndPageHandler extends OiifmGraphicPageHandler
{
   /**
    * The page element for the current end page. It is set only in processWizardPage and stays null
    * until then.
    */
   private OiifwInstEndSessionWCDE m_instEndWCDE;

/* -------------------------------------------------------------
   Constructor
   ------------------------------------------------------------- */

   public OiifmGraphicInstEndPageHandler(OiifmGraphicInterfaceManager guiManager) throws Exception
   {
      super(guiManager);
   }

/* -------------------------------------------------------------
   Creates a implementation of the Installer end wizard panel
   ------------------------------------------------------------- */

   protected LWContainer createWizardPanel(OiifbWizChainDlgElem wizPanel) throws OiifbEndIterateException
   {
      super.createWizardPanel(wizPanel);

      // This cast throws ClassCastException if the session is not a pull session. Every method
      // here that casts the session depends on that.
      OiicPullSession pullSession = (OiicPullSession) (m_instEndWCDE.getVarOwner().getSession());

      // The listener works from the post-actions phase together with the same pull session that
      // the line above already cast.
      OiifbReadmeListener readmeListener = new OiifbReadmeListener(m_instEndWCDE.getPostActionPhase(),
                                                                        ((OiicPullSession) m_instEndWCDE.getVarOwner().getSession()));
      ((OiifpWizEndPanel) m_wizPanel).setReadmeListener(readmeListener);

      Boolean nextSessionBool = (Boolean) (m_instEndWCDE.getVarOwner().getVariable(OiicSessionContext.NEXT_SESSION).getValue());

      // Button 4 is turned off when the source is suppressed or NEXT_SESSION is explicitly false.
      // A missing (null) NEXT_SESSION value leaves the button as it was.
      if ((pullSession.isSuppressedSource()) || ((null != nextSessionBool) && (!nextSessionBool.booleanValue())))
      {
         m_wd.setNavButtonState(4, false);
      }
      m_wd.setNavButtonState(1, true);

      // Button 2 is only ever turned on here. Turning it off when there are no tools happens in
      // setDialogProperties.
      if (m_instEndWCDE.hasALTools())
      {
         m_wd.setNavButtonState(2, true);
      }
      setDefaultFocusBearingButton(8);

      return m_wizPanel;
   }


/* -------------------------------------------------------------
   Displays an instance of the End Page and handles the user actions
   on that panel.
   ------------------------------------------------------------- */

   public int processWizardPage(OiifbWizChainDlgElem wizPage, boolean viewOnly) throws OiifbEndIterateException
   {
      // The field is assigned before delegating so that the overrides below have this page's
      // element to work with. If they ran while it was still null, they would throw
      // NullPointerException.
      m_instEndWCDE = (OiifwInstEndSessionWCDE) wizPage;
      return  (super.processWizardPage(wizPage,viewOnly));
   }


/* -------------------------------------------------------------
   Click on the "Finish" button - overriden to clear
   first panel.
   ------------------------------------------------------------- */
    public boolean onNext() throws OiifbCancelException
    {
      boolean bOnNext = super.onNext();
      if (bOnNext)
      {
        // The first panel is cleared only after the base handler accepts the step. If it refuses,
        // the wizard state is left unchanged.
        m_instEndWCDE.getVarOwner().getSession().getWizardDialog().setFirstPanel(null);
      }
      return (bOnNext);
   }
/* -------------------------------------------------------------
   Click on the "Yes" button in the confirmation dialog that appears
   if we exit the panel.
   ------------------------------------------------------------- */
   public void onExitConfirm()
   {
      // Both values are read up front. Only the tool-launch branch uses them.
      boolean installSucceeded = m_instEndWCDE.isInstallSuccess();
      Vector toolNames = m_instEndWCDE.getToolNames();

      // launch selectedTools
      if (m_instEndWCDE.getVarOwner().getSession().isRebootInfoSet())
      {
         // This return skips super.onExitConfirm, so the base exit handling does not run when a
         // restart is pending.
         OiiolTextLogger.appendText("System needs to be restarted ...");
         return;
      }
      else if ( (!(OiicPullSession.isSilentMode() )) &&
                (installSucceeded) && (null != toolNames) && (toolNames.size() > 0))
      {
         // One launcher, built on the post-actions phase, serves both the direct call below and
         // the selection dialog.
         OiicInstPostActionsPhase postActionsPhase = m_instEndWCDE.getPostActionPhase();
         OiifbConfigLauncher configLauncher = new OiifbConfigLauncher(postActionsPhase);
      // If there is only one tool selected, configure it immediately.
      // Otherwise display a tool selection dialog.
         if (1 == toolNames.size())
         {
            configLauncher.onSelectConfig((String) toolNames.elementAt(0), 0,
                                                                                                    3, null);
         }
         else
         {
            // The dialog is given the tool names as a String array, plus the launcher that
            // configures whichever tool is chosen.
            OiifdConfigToolSelectionDlg toolDlg = new OiifdConfigToolSelectionDlg(m_oGraphicInterfaceManager.getMainFrame(),
                                                                                          OiixVectorOps.vect2StrArr(toolNames),
                                                                                          configLauncher);
            toolDlg.runDialog();
         }
         // The config log is written after either the single-tool path or the dialog path, and
         // only when tools were launched at all.
         postActionsPhase.writeConfigLog();
      }

      super.onExitConfirm();
   }
/* -------------------------------------------------------------
   Refreshes the panel with the new readmes and tools of the
   viewed components
   ------------------------------------------------------------- */
   public void onView(Vector oProdComp)
   {
    String [] newReadmeArr;
    Vector    newTools;

      super.onView(oProdComp);
      // The readmes and tools are recomputed for just the components being viewed, then passed to
      // the panel so it can redraw.
      newReadmeArr = m_instEndWCDE.getPostActionPhase().getNewReadmes(oProdComp);
      newTools     = m_instEndWCDE.getPostActionPhase().getNewTools(oProdComp);
      ((OiifpWizEndPanel) m_wizPanel).refreshPanel(newReadmeArr,newTools);
   }

/* -------------------------------------------------------------
   Click on the "Back" Button
   ------------------------------------------------------------- */
   public boolean onBack()
   {
      boolean retBool = super.onBack();
      return (retBool);
   }

/* -------------------------------------------------------------
   set the properties of the current wizard dialog
   ------------------------------------------------------------- */

   protected void setDialogProperties(OiisVariableOwner varOwner, Vector  oInvensComps, Vector oTopVec,
                                                                 LWContainer wizPanel)
   {
   String pullAssyMsg;

    OiicPullSession pullSession = (OiicPullSession) (m_instEndWCDE.getVarOwner().getSession());
    Vector    pullAssyMsgVec;

      // The IDs of the selected top-level components go to the end panel together with the joined
      // messages built below.
      OiiiCompInstallID pullAssyIDsArr [] = pullSession.getSelTopLevelCompIDs();
      pullAssyMsgVec= pullSession.getEndMsgs();

      pullAssyMsg = "";

      // join the non-empty end messages, one per line
      for (int i = 0; i < pullAssyMsgVec.size(); i++)
      {
         // For example, the messages ["A", "", null, "B"] give "A\nB\n". Null and empty entries
         // are dropped, and each kept entry ends with a newline.
         String sValue = (String) pullAssyMsgVec.elementAt(i);
         if ((null != sValue) && (0!=sValue.length()))
         {
            pullAssyMsg = pullAssyMsg+sValue + "\n";
         }
      }

      ((OiifpWizEndPanel) m_wizPanel).init(pullSession, pullAssyIDsArr,
                                           m_instEndWCDE.isInstallSuccess(), m_instEndWCDE.isToolSuccess(), pullAssyMsg);

      // This is the counterpart to createWizardPanel. With no tools, button 2 is disabled here.
      if (!m_instEndWCDE.hasALTools())
      {
         m_wd.setEnabledButton(2, false);
      }

       // View-only mode is cleared before the base class applies its own properties.
       m_wd.setViewOnly(false);
       super.setDialogProperties(varOwner, oInvensComps, oTopVec, wizPanel);
   }
}
