/*
 * Builds a modal dialog with a standard icon, a wrapped message and a row of buttons, and reports
 * which button closed it. For each bit set in the buttons mask, the constructor adds a PushButton
 * whose action stores that bit as the result and hides the dialog. The button map ties each bit to
 * its button for default marking and initial focus. runAlert packs the dialog, centres it on the
 * parent and shows it. Once the dialog is hidden, runAlert returns the stored result.
 */
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

/**
 * A modal message box: an icon (ICON_ constant), a message and a set of
 * buttons (BUTTON_ flags ORed). runAlert shows it and returns the button
 * pressed; closing the window counts as Cancel.
 */
public class Alert extends BufferedDialog
{
  public static final int ICON_STOP        = 0;
  public static final int ICON_CAUTION     = 1;
  public static final int ICON_INFORMATION = 2;
  public static final int ICON_QUESTION    = 3;

  public static final int BUTTON_OK     = 1;
  /**
   * YES and OK share bit 1, so a dialog has only one of them, labelled by the constructor.
   */
  public static final int BUTTON_YES    = 1;
  public static final int BUTTON_NO     = 2;
  public static final int BUTTON_CANCEL = 4;
  public static final int BUTTON_HELP   = 8;

  public Alert(Frame parent, int iconType, int buttons)
  {
    super(parent, "", true);
    _parent = parent;
    _buttons = buttons;
    // Cancel is the result until a button stores another, so closing the window or pressing Escape
    // reports Cancel.
    _result = BUTTON_CANCEL;
    _message = new MultiLineLabel("");
    _message.setPreferredAspectRatio(3f);
    LWContainer content = new LWContainer(new BorderLayout(12, 12));
    content.setBorderPainter(new FixedBorderPainter(12, 12, 12, 12));
    content.add(new IconLabel(_icon(iconType)), BorderLayout.WEST);
    content.add(_message, BorderLayout.CENTER);
    ButtonBar bar = new ButtonBar();
    // The first button is labelled Yes when the NO bit is set and OK otherwise; with YES|NO (3)
    // the dialog shows Yes and No.
    boolean yesNo = (buttons & BUTTON_NO) != 0;
    // Buttons are added in the order Yes/OK, No, Cancel, Help, and _addButton skips any whose bit
    // is missing from the mask.
    _addButton(bar, BUTTON_YES, _text(yesNo ? "OptionPane.yesButtonText"
                                             : "OptionPane.okButtonText"));
    _addButton(bar, BUTTON_NO, _text("OptionPane.noButtonText"));
    _addButton(bar, BUTTON_CANCEL, _text("OptionPane.cancelButtonText"));
    _addButton(bar, BUTTON_HELP, _text("FileChooser.helpButtonText"));
    content.add(bar, BorderLayout.SOUTH);
    add(content, BorderLayout.CENTER);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _close(BUTTON_CANCEL);
      }

      public void windowOpened(WindowEvent e)
      {
        // Once the window opens, focus goes to the default button; if no button has the default
        // bit, focus is left unchanged.
        PushButton b = (PushButton)_buttonMap.get(Integer.valueOf(_default));
        if (b != null)
          b.requestFocus();
      }
    });
  }

  public void setMessage(String message)
  {
    _message.setText(message);
  }

  public String getMessage()
  {
    return _message.getText();
  }

  /**
   * The button that Enter presses.
   */
  public void setDefaultButton(int button)
  {
    // Clears the flag on the previous default first, so only one button is marked default.
    PushButton old = (PushButton)_buttonMap.get(Integer.valueOf(_default));
    if (old != null)
      old.setDefault(false);
    // The bit is kept even with no matching button; postProcessKey then ignores Enter, because it
    // tests the default against the mask.
    _default = button;
    PushButton b = (PushButton)_buttonMap.get(Integer.valueOf(button));
    if (b != null)
      b.setDefault(true);
  }

  /**
   * Shows the alert until a button is pressed; returns that button.
   */
  public int runAlert()
  {
    pack();
    WindowUtils.centerWindow(this, _parent);
    setVisible(true);
    // Read after setVisible returns, which for the modal dialog is after _close has stored the
    // pressed button.
    return _result;
  }

  public int getButtons()
  {
    return _buttons;
  }

  public void postProcessKey(KeyEvent e)
  {
    // Escape acts only if there is a Cancel button, and Enter only if the default's bit is in the
    // mask. With OK|CANCEL (5) and default YES (1), Enter returns 1.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE && (_buttons & BUTTON_CANCEL) != 0)
      _close(BUTTON_CANCEL);
    else if (e.getKeyCode() == KeyEvent.VK_ENTER && (_buttons & _default) != 0)
      _close(_default);
  }

  private void _addButton(ButtonBar bar, final int button, String label)
  {
    if ((_buttons & button) == 0)
      return;
    PushButton b = new PushButton(label);
    b.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _close(button);
      }
    });
    bar.add(b);
    // The key is the button's bit, e.g. Integer 4 for Cancel.
    _buttonMap.put(Integer.valueOf(button), b);
  }

  private void _close(int result)
  {
    _result = result;
    // Hiding the dialog ends the modal wait in runAlert.
    setVisible(false);
  }

  // the JDK's localized button label
  private String _text(String key)
  {
    // The label comes from Swing's UIManager for the dialog's locale.
    return javax.swing.UIManager.getString(key, getLocale());
  }

  private static Icon _icon(int iconType)
  {
    String key;
    // Any other value, ICON_STOP included, gets the error icon.
    switch (iconType)
    {
      case ICON_CAUTION:
        key = "OptionPane.warningIcon";
        break;
      case ICON_INFORMATION:
        key = "OptionPane.informationIcon";
        break;
      case ICON_QUESTION:
        key = "OptionPane.questionIcon";
        break;
      default:
        key = "OptionPane.errorIcon";
    }
    return javax.swing.UIManager.getIcon(key);
  }

  // the alert's icon
  private static class IconLabel extends oracle.ewt.lwAWT.LWComponent
  {
    IconLabel(Icon icon)
    {
      // The icon sits in NORTH so that it stays at the top when the message is taller.
      setLayout(new BorderLayout());
      add(new JLabel(icon), BorderLayout.NORTH);
    }
  }

  private Frame _parent;
  private MultiLineLabel _message;
  private int _buttons;
  private int _default = BUTTON_YES;
  private java.util.Hashtable _buttonMap = new java.util.Hashtable();
  private int _result;
}
