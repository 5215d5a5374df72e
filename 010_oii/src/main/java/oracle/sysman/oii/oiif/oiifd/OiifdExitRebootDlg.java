/*
 * A modal dialog that shows the given message with two choices, restart now (selected at the
 * start) or later, and OK and Cancel. runDialog returns 1 only when OK closed it.
 * isRebootNowSelected then reports whether the first choice is still selected.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * At exit, when the system must be restarted: restart now, or later. runDialog() returns 1 for
 * OK and 2 for Cancel.
 */
public class OiifdExitRebootDlg extends BufferedDialog implements ActionListener
{
    /**
     * Only the first choice is kept; both choices share one LWCheckboxGroup, so this one's state
     * tells which is on.
     */
    private LWCheckbox m_now;
    private PushButton m_ok;
    private PushButton m_cancel;
    private int        m_result = 2;

    public OiifdExitRebootDlg(Frame frame, String message)
    {
        super(frame, OiixResourceBundle.getString("S_EXIT_TITLE"), true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        main.add(new MultiLineLabel(WordWrapper.getTextWrapper(), message), BorderLayout.NORTH);

        LWContainer choices = new LWContainer(new GridLayout(2, 1));
        LWCheckboxGroup group = new LWCheckboxGroup();
        // Restart now is selected at the start, so OK without a change means restart now.
        m_now = new LWCheckbox(OiixResourceBundle.getString("S_REBOOT_MESSAGE_YES"), group, true);
        choices.add(m_now);
        choices.add(new LWCheckbox(OiixResourceBundle.getString("S_REBOOT_MESSAGE_NO"), group, false));
        main.add(choices, BorderLayout.CENTER);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_ok = new PushButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        m_cancel = new PushButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        bar.add(m_ok);
        bar.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        main.add(bar, BorderLayout.SOUTH);
        OiifmMnemonicOps.processMnemonic(main);
        add(main, BorderLayout.CENTER);
    }

    public int runDialog()
    {
        // Reset before showing, so an earlier OK does not carry over into this run.
        m_result = 2;
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        return m_result;
    }

    public boolean isRebootNowSelected()
    {
        // Reflects the last selection whatever button closed the dialog, so callers should check
        // runDialog's result first.
        return m_now.getState();
    }

    public void actionPerformed(ActionEvent event)
    {
        // Unlike the other prompts in this package, the test is on OK: any other source gives 2.
        m_result = (event.getSource() == m_ok) ? 1 : 2;
        setVisible(false);
    }
}
