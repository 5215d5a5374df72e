/*
 * Modal dialog that reports an install error and returns which of Retry, Ignore or Stop was
 * pressed. Each optional choice in the buttons mask adds a hint line to the message, and Retry or
 * Ignore is hidden when its bit is absent. Stop is always added. doModal() seeds the result, then
 * blocks in the modal setVisible until actionPerformed stores the pressed button and hides the
 * dialog. It then disposes the window and returns the stored code.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Shows an error of the install and asks what to do: Retry (2), Ignore (4), or Stop, which stops
 * the whole session (16).
 */
public class OiifdInstallErrorDlg extends BufferedDialog implements OiifbIRetry, ActionListener
{
    /**
     * The codes are distinct bits so callers can combine RETRY and IGNORE in the buttons mask. The
     * constructor never reads a STOP bit from the mask; STOP is only returned as a result.
     */
    public static final int RETRY  = 2;
    public static final int IGNORE = 4;
    public static final int STOP   = 16;

    private PushButton m_retry;
    private PushButton m_ignore;
    private PushButton m_stop;
    /**
     * doModal overwrites this before every showing, so the initial value only matters if the field
     * is read before the first doModal.
     */
    private int        m_result = STOP;

    /**
     * @param buttons the choices offered besides Stop: Retry (2) and Ignore (4)
     * @param windowOperation 1 to bring the installer window back up if it is iconified
     */
    public OiifdInstallErrorDlg(OiifmGraphicInterfaceManager gim, String message, int buttons,
                                int windowOperation)
    {
        this(gim, OiixResourceBundle.getString("S_ERROR"), message, buttons, windowOperation, false);
    }

    public OiifdInstallErrorDlg(OiifmGraphicInterfaceManager gim, String title, String message,
                                int buttons, int windowOperation, boolean warning)
    {
        super(gim.getMainFrame(), title, true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
        if (windowOperation == 1 && gim.getMainFrame().getState() == Frame.ICONIFIED)
            gim.getMainFrame().setState(Frame.NORMAL);

        // A null message becomes empty text. With buttons 6 (Retry|Ignore), the text ends with a
        // blank line, then the retry hint, then the ignore hint on its own line.
        StringBuffer text = new StringBuffer(message != null ? message : "");
        if ((buttons & RETRY) != 0)
            text.append("\n\n").append(OiixResourceBundle.getString("S_RETRY_HINT"));
        if ((buttons & IGNORE) != 0)
            text.append("\n").append(OiixResourceBundle.getString("S_IGNORE_HINT"));

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(), text.toString());
        main.add(label, BorderLayout.CENTER);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_retry = new PushButton(OiixResourceBundle.getString("S_RETRY_BUTTON"));
        m_ignore = new PushButton(OiixResourceBundle.getString("S_IGNORE_BUTTON"));
        // Stop is never hidden; the only way to turn it off is setEnableCancel(false).
        m_stop = new PushButton(OiixResourceBundle.getString("S_STOP_BUTTON").trim());
        m_retry.setVisible((buttons & RETRY) != 0);
        m_ignore.setVisible((buttons & IGNORE) != 0);
        bar.add(m_retry);
        bar.add(m_ignore);
        bar.add(m_stop);
        m_retry.addActionListener(this);
        m_ignore.addActionListener(this);
        m_stop.addActionListener(this);
        OiifmMnemonicOps.processMnemonic(bar);
        main.add(bar, BorderLayout.SOUTH);
        add(main, BorderLayout.CENTER);
    }

    /**
     * Besides greying out Stop, this also changes the result that doModal seeds before showing.
     */
    public void setEnableCancel(boolean enable)
    {
        m_stop.setEnabled(enable);
    }

    public int doModal()
    {
        // The seed is what doModal returns if the dialog is hidden without actionPerformed
        // running. While Stop is disabled the seed is RETRY, so the default is never the disabled
        // choice.
        m_result = m_stop.isEnabled() ? STOP : RETRY;
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        // The window is released after each showing; the result field is still readable afterwards
        // and is returned.
        dispose();
        return m_result;
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        // Any source other than Retry or Ignore, which here can only be Stop, maps to STOP.
        if (source == m_retry)
            m_result = RETRY;
        else if (source == m_ignore)
            m_result = IGNORE;
        else
            m_result = STOP;
        setVisible(false);
    }
}
