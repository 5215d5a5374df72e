package oracle.ewt.dialog.directory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.plaf.basic.BasicFileChooserUI;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

/**
 * A modal dialog to choose a directory, with a message above the
 * chooser. runDialog returns the directory chosen, or null.
 */
public class DirectoryDialog extends BufferedDialog
{
  public DirectoryDialog(Frame parent)
  {
    // Modal, so runDialog blocks in setVisible until the dialog is hidden.
    super(parent, "", true);
    _message = new MultiLineLabel("");
    _message.setWrapWidth(400);
    _chooser = new JFileChooser();
    // Only directories can be chosen, and no all-files filter is offered.
    _chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    _chooser.setAcceptAllFileFilterUsed(false);
    _chooser.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Any chooser action closes the dialog; only the approve command counts as a choice, so
        // cancel leaves _approved false.
        _approved = JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand());
        setVisible(false);
      }
    });
    LWContainer content = new LWContainer(new BorderLayout(6, 6));
    content.setBorderPainter(new FixedBorderPainter(8, 8, 8, 8));
    content.add(_message, BorderLayout.NORTH);
    content.add(_chooser, BorderLayout.CENTER);
    add(content, BorderLayout.CENTER);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing the window counts as a cancel.
        _approved = false;
        setVisible(false);
      }
    });
  }

  public void setMessage(String message)
  {
    _message.setText(message);
  }

  /**
   * Whether the user may create a directory (the chooser's new-folder
   * action).
   */
  public void setCreateAllowed(boolean allowed)
  {
    _createAllowed = allowed;
  }

  public boolean isCreateAllowed()
  {
    return _createAllowed;
  }

  /**
   * The drives to browse; the first is where browsing starts when no
   * directory is given.
   */
  public void setDrives(DirectoryDrive[] drives)
  {
    _drives = drives;
  }

  public void setCenterOver(Component c)
  {
    _centerOver = c;
  }

  /**
   * Shows the dialog, starting at the directory (or its nearest existing
   * parent); returns the chosen directory, or null if cancelled.
   */
  public File runDialog(File start)
  {
    File dir = start;
    // Walks up to the nearest existing directory; a null start, or one with no existing parent,
    // ends as null.
    while (dir != null && !dir.isDirectory())
      dir = dir.getParentFile();
    // Only then does browsing start at the first drive; with no drives, the chooser's current
    // directory stays as it is.
    if (dir == null && _drives != null && _drives.length > 0)
      dir = _drives[0];
    if (dir != null)
      _chooser.setCurrentDirectory(dir);
    // Only a start that is itself an existing directory is preselected.
    if (start != null && start.isDirectory())
      _chooser.setSelectedFile(start);
    // With creation off, the new-folder action is dropped from the action map and, under a Basic
    // UI, disabled; with it on, the Basic UI's action is enabled.
    if (!_createAllowed)
      _chooser.getActionMap().remove("New Folder");
    if (_chooser.getUI() instanceof BasicFileChooserUI)
      ((BasicFileChooserUI)_chooser.getUI()).getNewFolderAction().setEnabled(_createAllowed);
    // Reset before showing, so an approval from an earlier run does not carry over.
    _approved = false;
    pack();
    WindowUtils.centerWindow(this, (_centerOver != null) ? _centerOver : getOwner());
    setVisible(true);
    if (!_approved)
      return null;
    File chosen = _chooser.getSelectedFile();
    // With nothing selected, the directory being browsed counts as the choice.
    return (chosen != null) ? chosen : _chooser.getCurrentDirectory();
  }

  private MultiLineLabel _message;
  private JFileChooser _chooser;
  private boolean _approved;
  private boolean _createAllowed = true;
  private DirectoryDrive[] _drives;
  private Component _centerOver;
}
