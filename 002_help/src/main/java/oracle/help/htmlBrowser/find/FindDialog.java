/*
 * Modal find dialog that builds a prompt, text field, case checkbox and Find Next and Close
 * buttons from resource-bundle strings, then shows itself from its constructor. Each Find Next
 * press or Enter in the field pushes the case setting to the Search object, passes the text only
 * when it changed since the last search, and then calls findNext. Close or Escape hides and
 * disposes the dialog.
 */
package oracle.help.htmlBrowser.find;

import ice.pilots.html4.Search;
import ice.storm.StormBase;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.util.MnemonicUtils;

public class FindDialog
  extends  BufferedDialog
  implements ActionListener
{
  /**
   * Object that does the matching; when null, Find Next and Enter do nothing.
   */
  private Search         _search;
  private StormBase      _base;
  private LWLabel        _findWhat;
  private LWTextField    _textField;
  private LWCheckbox     _caseSensitive;
  private LWButton       _findNext;
  private LWButton       _close;
  private String         _viewportId;

  // what was the previous search string
  private String         _prevSearch     = "";

  /**
   * Bundle read once in the constructor; if it or a key is missing, ResourceBundle throws and no
   * dialog is built.
   */
  private static final String MISC_RESOURCE_BUNDLE = "oracle.help.resource.MiscBundle";

  // resource keys for the dialog's strings
  private static final String FIND                = "find.title";
  private static final String FIND_WHAT           = "find.prompt";
  private static final String CASE_SENSITIVE      = "find.case";
  private static final String FIND_NEXT           = "find.next";
  private static final String CLOSE               = "find.close";

  public FindDialog(Frame frame, Search s)
  {
    super(frame, true);

    ResourceBundle bundle =
      ResourceBundle.getBundle(MISC_RESOURCE_BUNDLE);

    // The title string may carry a mnemonic marker, which stripMnemonic removes before it is set
    // as the window title.
    this.setTitle(StringUtils.stripMnemonic(bundle.getString(FIND)));

    _search = s;

    _textField = new LWTextField(20);
    // With the dialog as listener, Enter in the field runs the same search as Find Next.
    _textField.addActionListener(this);

    _findWhat = MnemonicUtils.createLabel(bundle.getString(FIND_WHAT),
                                            _textField);
    _caseSensitive =
      MnemonicUtils.createCheckBox(bundle.getString(CASE_SENSITIVE));

    _findNext = MnemonicUtils.createButton(bundle.getString(FIND_NEXT));
    _findNext.addActionListener(this);

    _close = MnemonicUtils.createButton(bundle.getString(CLOSE));
    _close.addActionListener(this);

    // Prompt and field share one row, with the checkbox below them on the west side; the two
    // buttons stack on the east side, and each side has 5-pixel insets.
    LWContainer c1 = new LWContainer();
    c1.setLayout(new FlowLayout());
    c1.add(_findWhat);
    c1.add(_textField);

    LWContainer left = new LWContainer();
    left.setLayout(new BorderLayout());
    left.add(c1, BorderLayout.NORTH);
    left.add(_caseSensitive, BorderLayout.SOUTH);
    left.setBorderPainter(new FixedBorderPainter(5,5,5,5));

    LWContainer right = new LWContainer();
    right.setLayout(new BorderLayout());
    right.add(_findNext, BorderLayout.NORTH);
    right.add(_close, BorderLayout.SOUTH);
    right.setBorderPainter(new FixedBorderPainter(5,5,5,5));


    this.setLayout(new BorderLayout());
    this.add(left,  BorderLayout.WEST);
    this.add(right, BorderLayout.EAST);

    this.addWindowListener(WindowUtils.getWindowCloser());

    // Packing first gives the dialog its size, which centerWindow needs to centre it on the frame.
    this.pack();

    WindowUtils.centerWindow(this, frame);

    // The dialog shows itself during construction, so callers do not call setVisible.
    this.setVisible(true);

    _textField.requestFocus();
  }


  //
  //  ActionListener interface
  //

  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();

    if (source == _close)
    {
      // Hiding first and then disposing releases the window's resources.
      this.setVisible(false);
      dispose();
    }
    else if (source == _findNext || source == _textField)
    {
      if (_search != null)
      {
        // The flag is sent on every search, so toggling the checkbox takes effect on the next
        // press without retyping.
        _search.setMatchCase(_caseSensitive.getState());
        // The text is sent only when it changes: pressing Find Next twice on "foo" calls
        // setSearchText once and findNext twice. On a first press with an empty field, the text
        // equals the initial empty _prevSearch, so only findNext runs.
        if (!_textField.getText().equals(_prevSearch))
        {
          _prevSearch = _textField.getText();
          _search.setSearchText(_prevSearch);
        }

        _search.findNext();
      }
    }
  }

  public void postProcessKey(KeyEvent e)
  {
    // The base handling runs first; Escape then closes the dialog the same way as the Close
    // button.
    super.postProcessKey(e);

    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      this.setVisible(false);
      dispose();
    }
  }
}
