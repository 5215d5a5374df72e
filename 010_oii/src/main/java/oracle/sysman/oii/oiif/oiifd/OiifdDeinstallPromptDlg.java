/*
 * A modal dialog with a description label, a text field and OK and Cancel buttons. runDialog shows
 * it centred on its parent frame and returns 1 or 2; getTextValue then gives what was typed.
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
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Asks the user for a value a component's deinstall action needs. runDialog() returns 1 for OK
 * and 2 for Cancel.
 */
public class OiifdDeinstallPromptDlg extends BufferedDialog implements ActionListener
{
    private LWTextField m_text;
    private PushButton  m_ok;
    private PushButton  m_cancel;
    /**
     * 2 until a button or Enter sets it, so the dialog reports Cancel unless OK or Enter is used.
     */
    private int         m_result = 2;

    /**
     * @param type the value's variable type (STRING, NUMBER, ...)
     * @param desc what the value is
     */
    public OiifdDeinstallPromptDlg(Frame frame, String type, String desc)
    {
        super(frame, OiixResourceBundle.getString("S_REMOVE"), true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        // A null description shows an empty label.
        main.add(new MultiLineLabel(WordWrapper.getTextWrapper(), desc != null ? desc : ""), BorderLayout.NORTH);
        m_text = new LWTextField(30);
        // Enter in the field also reaches actionPerformed, where it counts as OK.
        m_text.addActionListener(this);
        main.add(m_text, BorderLayout.CENTER);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_ok = new PushButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        m_cancel = new PushButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        bar.add(m_ok);
        bar.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        main.add(bar, BorderLayout.SOUTH);
        OiifmMnemonicOps.processMnemonic(bar);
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

    public String getTextValue()
    {
        // The text is returned as typed, untrimmed, and it can be read after a Cancel too.
        return m_text.getText();
    }

    public void actionPerformed(ActionEvent event)
    {
        // Only the Cancel button gives 2; OK and Enter in the field give 1.
        m_result = (event.getSource() == m_cancel) ? 2 : 1;
        setVisible(false);
    }
}
