package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressUIListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifdRemoveDlg extends BufferedDialog
                            implements ActionListener,
                                       KeyListener,
                                       OiifrProgressActionListener,
                                       WindowListener
{
  // Macros and static data
  private final static boolean s_debug         = false;
  private final static int     s_debugCategory = 32;

  // Command codes returned from this dialog
  public static final int CANCEL  = 1;

  // Defaults
  private static final int INSETS    = 5;
  private static final int WIDTH     = 350;
  private static final int HEIGHT    = 200;

  // Data fields
  private OiifrProgressPanel      m_progress;
  private LWButton		  m_cancel;

  private OiifrProgressUIListener m_listener;
  private Dimension               m_prefSize;

  // Constructor
  public OiifdRemoveDlg(Frame parent) {

    // Modal dialog; doModal blocks in setVisible(true) until it is hidden.
    super(parent, OiixResourceBundle.getString("S_REMOVE"), true);

    setBackground(Color.lightGray);
    setLayout(new BorderLayout(5,5));

    // Until a listener is set, Cancel only asks for confirmation and updates this dialog.
    m_listener = null;

   // Set the main panel for the whole dialog
    LWContainer mainPanel = new LWContainer();
    // set the layout for this panel
    mainPanel.setLayout(new BorderLayout());
    // set the general offset for the panel from the frame
    mainPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));
    // stuff the panel into the larger frame
    add(mainPanel, BorderLayout.CENTER);

    // Add the main area of action
    Container actionPanel = new LWContainer();
    actionPanel.setLayout(new BorderLayout(INSETS, INSETS));
    {
      // Set up the progress panel
      m_progress = new OiifrProgressPanel(1);
      actionPanel.add(m_progress, BorderLayout.CENTER);

      Container buttonPanels = new LWContainer();
      buttonPanels.setLayout(new BorderLayout(INSETS, INSETS));
      {
        m_cancel = new LWButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        m_cancel.addActionListener(this);
        m_cancel.setRightmost(true);
        m_cancel.setLeftmost(true);
        m_cancel.addKeyListener(this);
        m_cancel.setVisible(true);
        m_cancel.setEnabled(true);
        buttonPanels.add(m_cancel, BorderLayout.WEST);
      }
      actionPanel.add(buttonPanels, BorderLayout.SOUTH);
    }
    mainPanel.add(actionPanel, BorderLayout.CENTER);

    // Initialize default size
    m_prefSize = new Dimension(WIDTH, HEIGHT);

    // Scan for mnemonics that need to be processed
    OiifmMnemonicOps.processMnemonic(mainPanel);

    // Register for window events that would trigger an exit
    addWindowListener(this);

    // Ensure everything is properly sized
    validate();
  }

  //
  // ActionListener Methods
  //
  public void actionPerformed(ActionEvent ev) {
    // determine the source of the event
    Object source = ev.getSource();
    if (source == m_cancel) {
      // Cancel, Enter on the button, Escape and closing the window all lead to onCancel.
      onCancel();
    }
  }

  /**
   * The driver is told about the cancel request before the confirmation prompt opens, so work can
   * be paused while the user decides.
   */
  private void onCancel() {
    // tell driver that we wish to cancel
    if (m_listener != null) {
      m_listener.onCancel();
    }

    // confirm with the user
    int status = OiifmAlert.displayAlert(
                         OiixResourceBundle.getString("S_CONFIRMATION"),
                         OiixResourceBundle.getString("S_CONF_REMOVE_CANCEL_PROMPT"),
                         30, 3, 4, 10);
    // 1 confirms the cancel and ends the dialog; 2 resumes the work; any other result leaves the
    // driver paused, with neither onCancelConfirm nor onResume sent.
    switch (status) {
      case 1:
        // tell the driver that we do want to cancel
        if (m_listener != null) {
          m_listener.onCancelConfirm(true);
        }
        // have the progress put up a done string
        m_progress.onDoneProgress();
        // dialog considered ended
        setVisible(false);
        break;
      case 2:
        // tell the driver that we do not want to cancel;
        // okay, place back in continue mode
        if (m_listener != null) {
          m_listener.onResume();
        }
        break;
      default:
        break;
    }
  }

  //
  // OiifrProgressActionListener Methods
  //
  // Indicate that the operation was complete
  public void onDoneProgress() {
    // Called when the operation ends normally; hiding the dialog lets doModal return.
    m_progress.onDoneProgress();
    // dialog considered ended on this step
    setVisible(false);
  }

  /**
   * Always returns 0; CANCEL is never returned from here.
   */
  public int doModal() {
    // calc size should be the requested sizes
    pack();

    // Move the dialog to the center of its parent
    WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
    // start the progress painter. Need to do or screen not updated correctly.
    m_progress.startProgressPainter();
    // get peoples attention?
    Toolkit.getDefaultToolkit().beep();
    // set visibility
    setVisible(true);

    // Set the focus to cancel button. Must do after visible.
    m_cancel.requestFocus();

    // dummy return value
    return 0;
  }

  // Indicate that we are using the progress we want
  public boolean isNewProgressUsed() {
    return true;
  }

  public Dimension getPreferredSize() {
    // Fixed at WIDTH x HEIGHT (350 x 200), so pack() always produces that size.
    return m_prefSize;
  }

  //
  // ProgressPanel Methods
  //
  // Set the listener for progress UI events
  public void addProgressUIListener(OiifrProgressUIListener listener) {
    // for future communication with the dialog
    m_listener = listener;
  }

  public OiifrProgressActionListener getProgressActionListener() {
    // The dialog itself receives progress events and passes each one on to m_progress.
    return this;
  }

  // include the name of the component that is currently being processed
  public void onCurrentComponent(String compName) {
    m_progress.onCurrentComponent(compName);
  }

  // update the total percent completed
  public void addPercentage(int percent) {
    m_progress.addPercentage(percent);
  }

  // update the byte count
  public void addBytes(int bytes) {
    m_progress.addBytes(bytes);
  }

  // Indicate that deinstall step started
  public void onStartDeinstall() {
    m_progress.onStartDeinstall();
  }

  // Indicate that install step started
  public void onStartInstall() {
    m_progress.onStartInstall();
  }

  // Indicate that link step started
  public void onStartLink() {
    m_progress.onStartLink();
  }

  // Indicate that install-phase2 step started
  public void onStartInstallPhase2() {
    m_progress.onStartInstallPhase2();
  }

  // Indicate that deinstallation was complete
  public void onDoneDeinstall() {
    m_progress.onDoneDeinstall();
  }

  // Indicate that installation was complete
  public void onDoneInstall() {
    m_progress.onDoneInstall();
  }

  // Indicate that link was complete
  public void onDoneLink() {
    m_progress.onDoneLink();
  }

  // Indicate that install-phase2 was complete
  public void onDoneInstallPhase2() {
    m_progress.onDoneInstallPhase2();
  }

  // Indicate that install has been suspended
  public void onSuspend() {
    m_progress.onSuspend();
  }

  // Indicate install has been resumed
  public void onResume() {
    m_progress.onResume();
  }

  // set the status text
  public void setStatus(String status) {
    m_progress.setStatus(status);
  }

  // pass in the total bytes for the total bar
  public void setTotalBytes(long total) {
    m_progress.setTotalBytes(total);
  }

  public void removeBytes(int bytes) {
    m_progress.removeBytes(bytes);
  }

  public void keyReleased(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_ENTER:
        // Enter cancels only when the Cancel button has focus; Escape cancels from any component
        // listening here.
        if (e.getSource() == m_cancel) {
          // consume the event
          e.consume();
          onCancel();
        }
        break;
      case KeyEvent.VK_ESCAPE:
        // consume the event
        e.consume();
        onCancel();
        break;
      default:
        break;
    }
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
  }

  public void windowActivated(WindowEvent e)
  {
  }

  public void windowClosed(WindowEvent e)
  {
  }

  public void windowClosing(WindowEvent e)
  {
    // Closing the window goes through the same confirmation as Cancel instead of closing at once.
    onCancel();
  }

  public void windowDeactivated(WindowEvent e)
  {
  }

  public void windowDeiconified(WindowEvent e)
  {
  }

  public void windowIconified(WindowEvent e)
  {
  }

  public void windowOpened(WindowEvent e)
  {
  }
}
