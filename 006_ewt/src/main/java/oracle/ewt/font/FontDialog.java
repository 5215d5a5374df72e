/*
 * Wraps a FontPane in a modal dialog with OK and Cancel buttons read from FontBundle for the
 * parent's locale. runDialog packs and centres the dialog, then shows it. Because the dialog is
 * modal, setVisible(true) blocks until _close hides it. OK sets the result to true. Cancel, the
 * window's close box and Escape set it to false. runDialog then returns that result.
 */
package oracle.ewt.font;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * A modal dialog showing a FontPane with OK and Cancel.
 */
public class FontDialog extends BufferedDialog
{
  public FontDialog(FontPane pane, String title, Component parent)
  {
    // A null title becomes an empty string; the dialog's owner is the frame found from the parent
    // component.
    super(WindowUtils.parentFrame(parent), (title == null) ? "" : title, true);
    _pane = pane;
    _parent = parent;
    ResourceBundle rb = ResourceBundle.getBundle("oracle.ewt.font.resource.FontBundle",
                                                 LocaleUtils.getDefaultableLocale(parent));
    PushButton ok = new PushButton(rb.getString("FONTDIALOG.OK"));
    PushButton cancel = new PushButton(rb.getString("FONTDIALOG.CANCEL"));
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _close(true);
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _close(false);
      }
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _close(false);
      }
    });
    ButtonBar buttons = new ButtonBar();
    buttons.add(ok);
    buttons.add(cancel);
    LWContainer content = new LWContainer(new BorderLayout(0, 8));
    content.setBorderPainter(new FixedBorderPainter(8, 8, 8, 8));
    content.add(pane, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    add(content, BorderLayout.CENTER);
  }

  /**
   * Shows the dialog; returns true if it was closed with OK.
   */
  public boolean runDialog()
  {
    // Packing happens before centring so the window's final size is known when its position is
    // computed.
    pack();
    WindowUtils.centerWindow(this, _parent);
    setVisible(true);
    // Reached only after _close hid the modal dialog, so _ok holds the choice made in this run.
    return _ok;
  }

  public void postProcessKey(KeyEvent e)
  {
    // Escape cancels like the Cancel button.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      _close(false);
  }

  private void _close(boolean ok)
  {
    // _ok is set before hiding, because hiding releases the blocked setVisible(true) in runDialog,
    // which then reads it.
    _ok = ok;
    setVisible(false);
  }

  private FontPane _pane;
  private Component _parent;
  private boolean _ok;
}
