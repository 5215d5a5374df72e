package oracle.sysman.oii.oiip.oiipg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * class that implements and displays Dialogboxes.
 *
 */
public class OiipgBootstrapUnixRootDlg extends BufferedDialog implements ActionListener
{
  // Private instance variables

  /** The Help topic of the window : Needed for the Help Menubar. Default = className. */
  private String              m_helpKey = "OiipgBootstrapUnixRootDlg";

  // To enable/disable debug statements
  private final static boolean s_debug = false;

  // The debug category for tracing out methods in this page
  private final static int s_debugCategory = 131072;

  /** Value returned when user clicks Retry button. */
  public static final int RETRY = 0;

  /** Value returned when user clicks Exit button. */
  public static final int EXIT = 1;

  /** Value returned when user clicks Help button. */
  public static final int HELP = 2;

  /**
   * The Button that will be pressed to indicate that the user wants to Continue
   */
  private LWButton             m_btnContinue;

  /** The Button that will be pressed to indicate that the user wants to Cancel */
  private LWButton             m_btnCancel;

  /** The Button that will be pressed to bring up the Help window. */
  private LWButton             m_btnHelp;

  /** Indicates which button the user pressed. */
  private int m_buttonPressed = EXIT;

  /** contains the size of this dialog. */
  private Dimension m_prefSize;

  /** width of this dialog. */
  private static final int WIDTH = 400;

  /** height of this dialog. */
  private static final int HEIGHT = 400;

  /** insets of this dialog. */
  private static final int INSETS = 10;

  /** gap to appear before content. */
  private static final int CONTENT_GAP = 8;

  /** gap to appear between the buttons. */
  private static final int BUTTON_BUTTON_GAP = 18;

  /** frame that invoked this page. */
  private BufferedFrame m_frm;

  /**
   * Create an dialog with which the user can interact.
   * @param frm parent frame which invoked this bootstrap dialog.
   * @param saNodeList cluster node list
   */
  public OiipgBootstrapUnixRootDlg(
    BufferedFrame frm,
    String[] saNodeList)
  {
    // Modal dialog owned by the given frame, titled with the installer name; setVisible(true) in
    // doModal blocks until a button hides it.
    super(
      frm,
      OiixResourceBundle.getString("S_OUI_NAME"),
      true);

    m_frm = frm;

    setBackground(Color.lightGray);
    // The same fixed 400x400 size is kept in m_prefSize and returned by getPreferredSize, so the
    // pack() call in doModal keeps this size instead of fitting the content.
    m_prefSize = new Dimension(WIDTH, HEIGHT);
    this.setSize(m_prefSize);

    setLayout(new BorderLayout());

    /* Now the Dialog and its contents are made */

    LWContainer lwcontent = new LWContainer();
    lwcontent.setLayout(new BorderLayout());
    // The border painter keeps a 10 pixel margin on all four sides between the dialog edge and its
    // content.
    lwcontent.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));
    add(lwcontent, BorderLayout.CENTER);

    GridBagLayout gridbagLayout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(0, CONTENT_GAP, 0, CONTENT_GAP);
    constraints.weighty = 1;
    constraints.weightx = 1;
    constraints.anchor = GridBagConstraints.WEST;
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component added below takes a full
    // row of its own and the rows stack top to bottom.
    constraints.gridwidth = 0;

    LWContainer gridbagContainer = new LWContainer();
    gridbagContainer.setLayout(gridbagLayout);
    lwcontent.add(gridbagContainer, BorderLayout.CENTER);

	String[] saMessageKeys = { OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME };
    String sMessage = OiixResourceBundle.getString("S_BS_ROOTSH_DESC");
    // The script name fills the {0} placeholder of the description text; the same one-element
    // array is used for the single-node message.
    String sMessageReplaced = MessageFormat.format(sMessage, saMessageKeys);
    constraints.fill = GridBagConstraints.BOTH;
    MultiLineLabel mllLong = new MultiLineLabel(WordWrapper.getTextWrapper(),sMessageReplaced);
    // An aspect ratio of 0 is passed so the label wraps to the width it is given rather than
    // asking for a shape of its own.
    mllLong.setPreferredAspectRatio(0);
    gridbagLayout.setConstraints(mllLong, constraints);
    gridbagContainer.add(mllLong);

    String sMessageExec = "";

    // The cluster path runs only for a non-empty node list; a null or empty list falls through to
    // the single-node message.
    if ((saNodeList != null) && (saNodeList.length > 0))
    {
      //saNodeList = nodes that we want to run ./root.sh on
      // get just the nodes that need an entry in the inventory_loc file
      String saInvSetupNodes[] = (new OiipgClusterInvSetup()).getNodesForInvSetup();
      ClusterCmd cl = new ClusterCmd();
      //Copy the root.sh file from the local node to the remote nodes
      try
      {
        // The parent directory is created on every node before the copy, so the copy has a target
        // directory to write into.
        cl.createDirInNodes(saNodeList,(new File(OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME)).getParent());
        cl.copyFileToNodes(OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME, saNodeList);
      }
      catch(ClusterException e)
      {
        // the nodes are passed as the second argument in the message, and so
        // we convert the node list to a string as well
        String sNodes = OiixFunctionOps.implodeList(saNodeList,",");
        String[] args = new String[2];
        args[0] = OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME;
        args[1] = sNodes;
        // A copy failure is only logged and the dialog still opens, so the user may be told to run
        // a script that never reached some nodes.
        OiicSessionInterfaceManager.getInterfaceManager().
            logMessage(OiixResourceBundle.getString("S_ROOT_SCRIPT_COPY_ERROR", args));
      }

      // show the execute rootsh cluster message with a list of all
      //   the nodes we will execute rootsh on
      String sNodes = OiixFunctionOps.implodeList(saInvSetupNodes,",");
      String[] args = new String[2];
      args[0] = OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME;
      args[1] = sNodes;

      // {0} is the script name and {1} the comma-joined node names; for example nodes a and b give
      // "a,b".
      sMessageExec = MessageFormat.format(OiixResourceBundle.getString("S_BS_EXEC_ROOTSH_CLUSTER"), args);
    }
    else
    {
      // show the execute rootsh message
      sMessageExec = MessageFormat.format(OiixResourceBundle.getString("S_BS_EXEC_ROOTSH"), saMessageKeys);
    }

    constraints.fill = GridBagConstraints.BOTH;
    MultiLineLabel mllMessageExec = new MultiLineLabel(WordWrapper.getTextWrapper(),sMessageExec);
    mllMessageExec.setPreferredAspectRatio(0);
    gridbagLayout.setConstraints(mllMessageExec, constraints);
    gridbagContainer.add(mllMessageExec);

    // The button row fills horizontally only, while the two labels above fill both ways and take
    // up the spare height.
    constraints.fill = GridBagConstraints.HORIZONTAL;
    Container buttonContainer = new LWContainer();
    buttonContainer.setLayout(new EqualRowLayout(5));
    gridbagLayout.setConstraints(buttonContainer, constraints);
    gridbagContainer.add(buttonContainer);

    String sLabel = OiixResourceBundle.getString("S_HELP_BUTTON");
    // This reads the same key again instead of using sLabel; both give the same text.
    m_btnHelp = new LWButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
    buttonContainer.add(m_btnHelp);
    m_btnHelp.addActionListener(this);
    // Help is marked as both leftmost and rightmost, so it is drawn as a group of its own, apart
    // from the Continue/Cancel pair.
    m_btnHelp.setLeftmost(true);
    m_btnHelp.setRightmost(true);

    sLabel = OiixResourceBundle.getString("S_CONTINUE_BUTTON");
    m_btnContinue = new LWButton(sLabel);
    buttonContainer.add(m_btnContinue);
    m_btnContinue.addActionListener(this);
    m_btnContinue.setLeftmost(true);

    sLabel = OiixResourceBundle.getString("S_CANCEL_BUTTON");
    m_btnCancel = new LWButton(sLabel);
    buttonContainer.add(m_btnCancel);
    m_btnCancel.addActionListener(this);
    m_btnCancel.setRightmost(true);

    // This puts the mnemonics.
    OiifmMnemonicOps.processMnemonic(buttonContainer);

    // This lays out the children now, before doModal calls pack.
    validate();

  }

  /**
   * validate the inventory location.
   */
  public boolean validateInput()
  {
    String sInventoryLoc = null;
    try
    {
      // Continue is accepted only when the location file path is known and writable; that file is
      // checked as a sign that the root script has been run.
      sInventoryLoc = (new OiipgPropertyLoader()).getLocationFileLoc();
      if((sInventoryLoc != null) && (OiipgBootstrap.hasWritePermissions(sInventoryLoc)))
      {
          return true;
      }
    }
    catch(IOException e)
    {
      // An IOException is printed and treated as a failed check, so the user is asked to retry
      // rather than the dialog closing.
      e.printStackTrace();  
    }    
    return false;
  }

  /**
   * Action listener. Performs actions in response to every event fired from
   * the component for which this listener is registered.
   */
  public void actionPerformed(
    ActionEvent e)
  {
    Object obj = e.getSource();

    if (obj == m_btnContinue)
    {
      if (validateInput())
      {
        // RETRY is stored only after validation passes; on failure the dialog stays open and the
        // result keeps its previous value.
        m_buttonPressed = RETRY;
	    // Hiding the modal dialog lets setVisible(true) in doModal return.
	    setVisible(false);
      }
      else
      {
        String[] saMessageKeys = { OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME };
        String errMsg = ""; 
        errMsg = MessageFormat.format(OiixResourceBundle.getString("S_BS_ROOTSH_ERR"), saMessageKeys);
      
        // On failure the dialog stays open and only an error alert is shown, so the user can run
        // the script and press Continue again.
        OiifmAlert.displayError(errMsg, OiixResourceBundle.getString("S_ERROR"));
      }
    }
    else if (obj == m_btnCancel)
    {
      m_buttonPressed = EXIT;
      setVisible(false);
    }
    else if (obj == m_btnHelp)
    {
      // Help does not change m_buttonPressed and does not close the dialog.
      onHelp();
    }
  }

  /**
   * Bring up the Help window for OUI (doc essentially).
   */
  private void onHelp()
  {
    OiixHelp.displayInstHelp(m_helpKey);
  }

  /**
   * display the window.
   * @return int RETRY if Continue button was pressed, EXIT otherwise.
   */
  public int doModal()
  {
    // In silent mode no UI is shown and the default result, EXIT, is returned without anything
    // being validated.
    if (OiicPullSession.isSilentMode())
    {
      // if silent mode, no need for UI
      return m_buttonPressed;
    }

    // pack() uses getPreferredSize, which returns the fixed 400x400 size set in the constructor.
    pack();
    WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
    m_btnContinue.requestFocus();

    // The beep, and the focus request on Continue above, draw attention to the dialog because it
    // needs the user to do something outside the installer.
    Toolkit.getDefaultToolkit().beep();
    // This blocks until a button handler hides the dialog, because the dialog is modal.
    setVisible(true);

    // This holds RETRY only if Continue passed validation; closing the window by other means
    // leaves EXIT.
    return m_buttonPressed;
  }

  /**
   * the preferred size of this dialog.
   * @return Dimension
   */
  public Dimension getPreferredSize()
  {
    return m_prefSize;
  }
}
