/*
 * Runs the install progress page of the wizard while the install itself runs. setupInstallProgress
 * must be called first: it fills every field that the callbacks below use, builds the progress
 * panel, and registers this object both as the wizard action listener and as the progress UI
 * listener. Cancelling or exiting suspends progress. Resuming continues it. A confirmed cancel or
 * exit marks the install as interrupted in the shared actions-phase status. Next and Back are
 * always refused while this page is showing.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbUserEndException;
import oracle.sysman.oii.oiif.oiifp.OiifpWizInstallPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressUIListener;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifmGraphicInstallPageHandler implements OiifwWizActionListener,
                                                       OiifrProgressUIListener
{
   private OiifwActionsPhaseWCDE      m_installStatus     = null;
   private OiifpWizInstallPanel       m_wizPanel             = null;
   private OiifmGraphicInterfaceManager  m_interfaceManager = null;
   private OiifbProgressControl       m_progressControl   = null;
   private static final String        m_helpKey           = "OiicInstallActionsPhase";
   private OiifrProgressActionListener m_progressActionListener = null;

   public OiifmGraphicInstallPageHandler(OiifmGraphicInterfaceManager guiManager)
   {
      m_interfaceManager  = guiManager;
   }

   public void setupInstallProgress(OiifwActionsPhaseWCDE installStatus, int installMode)
   {
   OiicPullSession pullSession;
   OiifwWizDialog wizDialog;

      m_progressControl = installStatus.getProgressControl();
      m_installStatus   = installStatus;
      pullSession   = (OiicPullSession) m_installStatus.getInstallSession();
      m_wizPanel  =  new OiifpWizInstallPanel(pullSession, installMode);
      // The panel reports progress UI events back to this object.
      m_wizPanel.addProgressUIListener((OiifrProgressUIListener) this);

      wizDialog   =  m_interfaceManager.getWizardDialog();
      wizDialog.addWizardActionListener((OiifwWizActionListener) this);
      wizDialog.setTitle(OiixResourceBundle.getString("S_APP_TITLE",
                                                                  new String [] {((OiifpWizPanel) m_wizPanel).getTitleLabel()}));
      wizDialog.addWizardPanel(m_wizPanel);
       // If the main frame is not yet visible, the splash screen is hidden first and then the
       // frame is shown.
       if (!(((Component)m_interfaceManager.getMainFrame()).isVisible()) )
       {
          wizDialog.hideSplashScr();
          ((Window)m_interfaceManager.getMainFrame()).show();
       }
      m_wizPanel.startProgressStatusPainter();

      // Of the buttons listed, only button 0 is left enabled. All the others are disabled, and
      // their nav states are cleared.
      wizDialog.setEnabledButton(4,  false);
      wizDialog.setEnabledButton(2,  false);
      wizDialog.setEnabledButton(1,  false);
      wizDialog.setEnabledButton(16, false);
      wizDialog.setNavButtonState(2,  false);
      wizDialog.setNavButtonState(4,  false);
      wizDialog.setNavButtonState(1,  false);
      wizDialog.setNavButtonState(16, false);
      wizDialog.setEnabledButton(8,  false);
      wizDialog.setEnabledButton(0,  true);

   String[]  paramLabelArr = {((OiifpWizPanel) m_wizPanel).getTitleLabel()};
   // The S_LOG_PAGE text is filled in with the panel's title label and written to the log at
   // LOG_BASIC level.
   String installTitle = MessageFormat.format(OiixResourceBundle.getString("S_LOG_PAGE"),
                                                                                paramLabelArr);
   OiiolTextLogger.appendText(installTitle, OiiolTextLogger.LOG_BASIC);

   // get a reference to the progress listener for the interface manager
   m_progressActionListener = m_wizPanel.getProgressActionListener();
   // The interface manager receives the panel's progress listener so it can forward progress
   // actions to it.
   m_interfaceManager.setProgressListener((OiifrProgressActionListener) m_progressActionListener);
   }

   public void onCancel()
   {
      // Progress control and the panel listener are both suspended until a cancel is confirmed or
      // onResume runs.
      m_progressControl.suspend();
      m_progressActionListener.onSuspend();
   }

   public void onCancelConfirm(boolean trueCancel)
   {
    Object syncObject;

      syncObject = m_installStatus.getSynchObject();

      // Locking the status's sync object keeps the interrupted flag, the exception, the cancel
      // flag and confirmCancel together as one step, relative to any other code that locks the
      // same object.
      synchronized (syncObject)
      {
         m_installStatus.setInstallInterrupted(true);

         m_installStatus.setInterruptedException(new OiifbEndIterateException(OiixResourceBundle.getString("S_USER_CANCEL_INS")));
         m_installStatus.setSessionCancelled(trueCancel);

         m_progressControl.confirmCancel(new Boolean(trueCancel));
      }
   }

   public void onResume()
   {
      m_progressControl.resume();
   }

   /**
    * Returning false refuses forward navigation while the install runs.
    */
   public boolean onNext()
   {
      return (false);
   }

   public boolean onBack()
   {
      return (false);
   }

   public void onHelp()
   {
      OiixHelp.displayInstHelp(m_helpKey);
   }

   public void onView(Vector oProdComp)
   {
   }

   /**
    * Exiting starts out the same as cancelling. onExitCancel then resumes, and onExitConfirm ends
    * the install.
    */
   public void onExit()
   {
      onCancel();
   }

   public void onExitConfirm()
   {
      // Unlike onCancelConfirm, this path neither sets the session-cancelled flag nor calls
      // confirmCancel on the progress control. It records a user-end exception.
      m_installStatus.setInstallInterrupted(true);
      m_installStatus.setInterruptedException(new OiifbEndIterateException(new OiifbUserEndException()));
   }

   public void onExitCancel()
   {
      onResume();
   }

}
