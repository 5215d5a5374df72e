package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmConstrainedMLLabel;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifdReadmeAppPanel extends LWContainer implements ActionListener {

  // Abstract: This panel requests the executable program to use when
  //           viewing the Readme file.

  // Layout parameters
  private static final int INSETS = 15;
  private static final int TEXT_BUTTON_GAP = 10;
  // Fields
  private LWTextField   m_appText;
  private LWButton      m_browse;
  private ActionListener m_listener;
  /**
   * The boolean argument is ignored; this delegates to the
   * single-argument constructor.
   */

  public OiifdReadmeAppPanel(boolean dummy, String fileName) {

      // The flag is never read; both constructors end up with the same panel.
      this(fileName);
  }

  public OiifdReadmeAppPanel() {

      // An empty name is substituted into the prompt text, so the prompt shows no file name.
      this("");
  }

  public OiifdReadmeAppPanel(String fileName) {
    // general preferences
    super();
    // layout this panel
    setLayout(new BorderLayout());
    // set to standard insets
    setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));

    // Stacks the prompt above the text/button row, with TEXT_BUTTON_GAP pixels between them.
    LWContainer sp = new LWContainer();
    sp.setLayout(new BorderLayout(0, TEXT_BUTTON_GAP));
    this.add(sp, BorderLayout.CENTER);

    // request box for program
    String s = MessageFormat.format(OiixResourceBundle.getString("S_README_VIEWER"),
                                   new String[] {fileName});

    // word-wrapped label for the prompt
    MultiLineLabel select = new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(), s);
    select.setFont(new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12));
    sp.add(select, BorderLayout.NORTH);
    // set up the main panel w/ the text and the browse button
    Container sp1 = new LWContainer();
    // Puts TEXT_BUTTON_GAP pixels between the text field and the Browse button.
    sp1.setLayout(new BorderLayout(TEXT_BUTTON_GAP, 1));
    sp.add(sp1, BorderLayout.CENTER);
    // ensure text box does not get too big
    Container sp2 = new LWContainer(new BorderLayout());
    m_appText = new LWTextField();
    // Placed NORTH of its own container so the field keeps its preferred height instead of
    // stretching with the row.
    sp2.add(m_appText, BorderLayout.NORTH);
    // Enter in the field arrives in actionPerformed and is forwarded to m_listener as an OK press.
    m_appText.addActionListener(this);
    sp1.add(sp2, BorderLayout.CENTER);
    // ensure button does not get too big
    Container sp3 = new LWContainer(new BorderLayout());
    m_browse = new LWButton(OiixResourceBundle.getString("S_BROWSE_BUTTON"));
    m_browse.setRightmost(true);
    m_browse.addActionListener(this);
    // Placed NORTH for the same reason as the text field: the button keeps its preferred height.
    sp3.add(m_browse, BorderLayout.NORTH);
    sp1.add(sp3, BorderLayout.EAST);
    // set mnemonics
    OiifmMnemonicOps.processMnemonic(sp1);
    // done
    validate();
    // set the default focus on the text area
    this.setDefaultFocus();
  }

  /**
   * Sets the app to display in the text box.
   * @param appPath the app to put in the text box
   */
  public void setSelApp(String appPath) {
    if (m_appText != null) {
      m_appText.setText(appPath);
    }
  }

  /**
   * Returns the app selected by the user or presented by default.
   * @return the full path to the app that should be used to view the
   *         Readme File.
   */
  public String getSelApp() {
    // Returns the raw field text, which may be empty or name a file that does not exist.
    return m_appText.getText();
  }

  /**
   * Handles pushing the BROWSE button and pressing Enter in the text box
   * @param ev the event information
   */
  public void actionPerformed(ActionEvent ev) {
    // determine initial value for directory
    String fileDir;
    // see which object fired
    Object sou = ev.getSource();
    // Browse opens the file dialog in the folder of the current entry, or in the user's home
    // folder.
    if (sou == m_browse) {
      FileDialog fd = new FileDialog(WindowUtils.parentFrame(this),
                                     OiixResourceBundle.getString("S_PREDEF_INSTALL"),
                                     FileDialog.LOAD);
      // get directory
      fileDir = m_appText.getText();
      if (fileDir != null) {
        File file = new File(fileDir);
        // An entry that names no existing file is ignored, so the dialog never opens in a missing
        // folder.
        if (file.exists()) {
          // remove non-path info from the path name
          fileDir = file.getParent();
        }
        else {
          // did not exist, clear and go with the default
          fileDir = null;
        }
      }
      // if there was no initial value, default to home
      if (fileDir == null) {
        // Reached when the field is empty of a usable path or the existing file has no parent.
        fileDir = System.getProperty("user.home");
      }
      fd.setDirectory(fileDir);
      // get a file name
      fd.show();
      // broke out on cancel
      if ((fd.getDirectory() == null) || (fd.getFile() == null)) {
        // Cancel leaves both the field and the saved selection unchanged.
        return;
      }
      // set as new app
      m_appText.setText(fd.getDirectory() + fd.getFile());
    }
    else {
      // Enter in the text field acts like pressing OK in the enclosing dialog.
      if (sou == m_appText) {
        // it is a run via the text box
        ActionEvent oev = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                          "simulate an OK button pressed event");
        // Throws NullPointerException if Enter is pressed before addActionListener has been
        // called.
        m_listener.actionPerformed(oev);
      }
    }
  }

  public void setDefaultFocus() {
    // set the default focus on the text area
    this.m_appText.requestFocus();
  }
  
  public void addActionListener(ActionListener l) {
      // Keeps only one listener; each call replaces the previous one.
      m_listener = l;
  }
  
}
