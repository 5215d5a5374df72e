package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifdReadmeDlg extends OiifdTextFileDlg
{

  // Abstract: This class displays the readme file.  It provides an option
  //           to choose an external program for display.


  // The return status of a clicked button.
  public static int FILE_VIEWED = 0;
  /**
   * Returned by doModal when the user picked an external viewer; the caller should launch getApp()
   * on the file.
   */
  public static int SPAWN_VIEWER = 1;
  private int       m_status;
  // Fields
  private LWButton  m_viewer;
  // app selected for viewing the readme
  private static String m_app = null;
  /**
   * m_app is static, so a viewer chosen in one readme dialog is offered again in every later one
   * in this JVM.
   */
  public OiifdReadmeDlg(Frame parent, File file) {
    super(parent, file, OiixResourceBundle.getString("S_README_TITLE"), "");
    // remove OK button

    m_buttonPanel.remove(m_ok);
    // add a pick application button
    m_viewer = new LWButton(OiixResourceBundle.getString("S_PICKAPP_BUTTON"));
    // set to standard button size
    m_viewer.setRightmost(true);
    // set to standard button size
    m_viewer.setLeftmost(true);
    // put it on the left side
    m_buttonPanel.add("Top Left", m_viewer);
    // and track button presses
    m_viewer.addActionListener(this);
    // relabel the OK button as "Done"
    m_ok.setLabel(OiixResourceBundle.getString("S_DONE_BUTTON"));
    // set to standard button size
    m_ok.setRightmost(true);
    // set to standard button size
    m_ok.setLeftmost(true);
    // put it on the right side
    m_buttonPanel.add("Top Right", m_ok);
    // set the mnemonics
    OiifmMnemonicOps.processMnemonic(m_buttonPanel);
  }

  /**
   * Displays the viewer dialog
   */
  public int doModal() {
    // default status
    m_status = FILE_VIEWED;
    // size should be the requested sizes
    pack();
    // move the dialog to the center of its parent
    WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
    // default button
    m_ok.requestFocus();
    // get the user's attention
    Toolkit.getDefaultToolkit().beep();
    // done, show
    setVisible(true);
    // return the status
    return m_status;
  }

  /**
   * Handles an action
   */
  public void actionPerformed(ActionEvent ev) {
    // default the status
    m_status = FILE_VIEWED;
    // base class method
    super.actionPerformed(ev);
    // see who fired
    Object obj = ev.getSource();
    // The OK button is handled by the superclass call above; only the viewer button is handled
    // here.
    if (obj == m_viewer) {
      // get the file name
      OiifdReadmeAppPanel file = new OiifdReadmeAppPanel(m_file.getName());
      // now define the dialog box that will hold the panel
      OiifdGenericDlg d = new OiifdGenericDlg(WindowUtils.parentFrame(this), file, true,
                                              3);
      // The dialog's action listener is wired to the panel so that Enter in the field ends the
      // dialog like OK.
      d.setTitle(OiixResourceBundle.getString("S_SPECIFY_VIEWER_TITLE"));
      d.setHelpID("OiifdSpecifyViewerDlg");
      // d.runDialog() returning 1 is treated as the confirming button; any other result keeps the
      // readme dialog open.
      d.setPrefSize(300, 200);
      // tie to the listener
      file.addActionListener(d);
      // did they previously specify one?
      if (m_app != null) {
        // set it
        file.setSelApp(m_app);
      }
      // run the dialog and evaluate the status
      int sta = d.runDialog();
      // see which button they clicked
      if (sta == 1) {
        // record the app
        m_app = file.getSelApp();
        // inform the caller to launch another viewer with the
        // last selected (this) viewer
        m_status = SPAWN_VIEWER;
        // no more dialog for me
        setVisible(false);
      }
    }
  }

  /**
   * Returns viewing application to use
   */
  public String getApp() {
    // Static value, shared by all instances; null until a viewer has been chosen or set.
    return m_app;
  }

  /**
   * Sets the viewing application to use for the readme form
   * @param app the fully-qualified pathname of the application
   */
  public void setApp(String app) {
    // set it for future viewing
    m_app = app;
  }
   
  /**
   * Left empty, so this dialog's own resources are not released by dispose().
   */
  public void dispose() { }

}
