/*
 * Shows install progress and handles user cancellation. The constructor builds a progress panel
 * sized by the dependency engine's total required space, puts a stop button under it and an
 * advertisement panel to the east that the progress panel drives, and replaces the description
 * label with a log-file notice. The stop button leads to onCancel, which notifies the progress UI
 * listener, suspends progress, asks the session's cancel handler how to proceed, and then confirms
 * the cancel or resumes. addProgressUIListener must be called before the button can be pressed,
 * because onCancel uses that listener.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifr.OiifrAdvertisementPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressUIListener;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpWizInstallPanel extends OiifpWizPanel implements
        ItemListener, ActionListener {
    // //////////////////////////////////////////////////
    //
    // Attributes
    //
    // /////////////////////////////////////////////////
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 1 << 8;

    private LWButton m_button;
    private OiifrProgressUIListener m_listener;
    private OiifrProgressPanel m_progressPanel;
    private OiicPullSession m_oSession;
    private int m_displayedAdIndex;
    private LWTextArea m_logPrompt;
    /**
     * True while onCancel's cancel dialog is open, so repeated presses do not open a second one.
     */
    private boolean m_cancelDlgIsShowing;

    // //////////////////////////////////////////////////
    //
    // Creation
    //
    // //////////////////////////////////////////////////
    public OiifpWizInstallPanel(OiicPullSession oSess, int mode) {
        super(OiixResourceBundle.getString("S_INSTALL_HEADING"));
        m_oSession = oSess;

        m_displayedAdIndex = 0;

        m_cancelDlgIsShowing = false;

        String txt = OiixResourceBundle.getString("S_STOP_INSTALL_BUTTON");
        m_button = new LWButton(txt);
        m_button.addActionListener(this);
        m_button.setRightmost(true);
        m_button.setLeftmost(true);

        OiiodDepEngine dep = m_oSession.getDepEngine();
        // Without a dependency engine, the progress panel is built with a total of 0 bytes.
        long totalBytes = (dep != null) ? dep.getTotalRequiredSpace() : 0;

        m_progressPanel = new OiifrProgressPanel(mode, totalBytes);

        // centerPanel holds the progress panel and the stop button;
        // secondCard holds the advertisement panel.

        dlgPanel.setLayout(new BorderLayout());
        GridBagLayout gBag = new GridBagLayout();
        Container centerPanel = new LWContainer(gBag);
        GridBagConstraints gc = new GridBagConstraints();
        // These settings are shared by both cells, with REMAINDER giving each component its own
        // row and a 30-pixel right inset.
        gc.insets = new Insets(5, 0, 5, 30);
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1.0;
        gc.weighty = 0.2;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gBag.setConstraints(m_progressPanel, gc);
        centerPanel.add(m_progressPanel);
        // The button's row gets weighty 0.8 against 0.2 for the progress panel, but with fill NONE
        // the button keeps its preferred size at the NORTHWEST of its tall cell.
        gc.weighty = 0.8;
        gc.fill = GridBagConstraints.NONE;
        gBag.setConstraints(m_button, gc);
        centerPanel.add(m_button);
        dlgPanel.add(centerPanel, BorderLayout.CENTER);

        Container secondCard = new LWContainer(new OiifbStackLayout());
        OiifrAdvertisementPanel advPanel = new OiifrAdvertisementPanel();
        secondCard.add("Right", advPanel);

        dlgPanel.add(secondCard, BorderLayout.EAST);

        // Set the OiifrAdvertisementPanel on the m_progressPanel.
        m_progressPanel.setAdImagePanel(advPanel);

        // The inherited description label is removed only if mainPanel actually holds it, which
        // frees the spot for the log notice.
        if (m_descLabel.getParent() == mainPanel)
            mainPanel.remove(m_descLabel);

        // Notification of the log file name.
        String msg = OiixResourceBundle.getString("S_LOG_LOC_PROMPT");
        // A null log name becomes an empty string so the format below still gets an argument.
        String logFile = OiiolTextLogger.getCurLogFileName();
        if (logFile == null)
            logFile = "";

        Object[] messageArguments = { logFile };
        // MessageFormat puts the log name into any {0} placeholder of the prompt; single quotes in
        // the resource text follow MessageFormat's quoting rules.
        MessageFormat formatter = new MessageFormat(msg);

        msg = formatter.format(messageArguments);
        m_logPrompt = new LWTextArea(msg);
        m_logPrompt.setTextWrapper(WordWrapper.getTextWrapper());
        m_logPrompt.setEditable(false);
        m_logPrompt.setBorderPainter(NullPainter.getPainter());
        m_logPrompt.setFill(NullPainter.getPainter());
        m_logPrompt.setRows(4);
        m_logPrompt.setFont(new Font("SansSerif", Font.PLAIN, 11));

        mainPanel.add(m_logPrompt, BorderLayout.SOUTH);
    }

    public OiifpWizInstallPanel(OiicPullSession oSess) {
        this(oSess, 3);
    }

    // //////////////////////////////////////////////////
    //
    // Lifecycle methods
    //
    // //////////////////////////////////////////////////
    // Item listener

    public void itemStateChanged(ItemEvent e) {
        e.getItem();
    }

    // Action listener
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_button) {
            onCancel();
        }
    }

    public void startProgressStatusPainter() {
        m_progressPanel.startProgressPainter();
    }

    // //////////////////////////////////////////////////
    //
    // Private methods
    //
    // //////////////////////////////////////////////////

    private void onCancel() {
        // The listener hears onCancel on every press, even before the guard below returns for a
        // dialog already showing.
        m_listener.onCancel();

        if (m_cancelDlgIsShowing == true)
            return;

        m_cancelDlgIsShowing = true;

        // Disabling the button and suspending progress before the dialog keeps the install paused
        // while the user decides.
        m_button.setEnabled(false);

        m_progressPanel.onSuspend();

        // Ask the user how to proceed with the cancel.
        int cancelStyleOption = 5;
        int returnAction = 0;

        // Determine the cancel options.
        if (m_progressPanel.getPhase() != 1) {
            cancelStyleOption |= 2;
        }

        OiicSessionInterfaceManager aim = OiicSessionInterfaceManager
                .getInterfaceManager();
        OiicInstallCancelHandler cancelHandler = aim.getInstallCancelHandler(
                cancelStyleOption, null, returnAction);

        returnAction = cancelHandler.doCancelOperation();

        // Result 1 disables cancelling and confirms with true; result 2 confirms with false and
        // leaves the button usable again; result 4 disposes the handler and resumes both listener
        // and panel. Any other value changes nothing here, so progress stays suspended.
        switch (returnAction) {

        case 1:
            enableCancel(false);
            m_listener.onCancelConfirm(true);

            m_progressPanel.setStatus(OiixResourceBundle
                    .getString("S_WAIT_ON_CANCEL"));

            m_progressPanel.onSuspend();
            break;

        case 2:
            m_listener.onCancelConfirm(false);

            m_progressPanel.setStatus(OiixResourceBundle
                    .getString("S_WAIT_ON_CANCEL"));

            m_progressPanel.onSuspend();
            break;

        case 4:
            cancelHandler.dispose();

            m_listener.onResume();

            m_progressPanel.onResume();
            break;
        }

        // This runs after any result; the button stays disabled after case 1 disabled
        // it.
        m_cancelDlgIsShowing = false;
        if (returnAction != 1) {
            m_button.setEnabled(true);
            m_button.requestFocus();
        }

    }

    /**
     * Also called by onCancel's result 1, which keeps the stop button disabled afterwards.
     */
    public void enableCancel(boolean bEnable) {

        m_button.setEnabled(bEnable);
    }

    public void addProgressUIListener(OiifrProgressUIListener pulistener) {
        m_listener = pulistener;
    }

    /**
     * The progress panel itself serves as the action listener that receives progress updates.
     */
    public OiifrProgressActionListener getProgressActionListener() {
        return m_progressPanel;
    }

}
