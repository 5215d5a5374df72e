/*
 * Modal alert that shows a message and returns which button closed it. When the details vector is
 * non-empty, it also shows a read-only scrolling text area with one element per line. The
 * constructor is private: displayError builds an OK-only variant and displayAlert a Yes/No
 * variant. Each instance is shown once through run(), which packs, centres and blocks until a
 * button hides the dialog. run() then disposes the dialog and returns 1 for the first button or 2
 * otherwise.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * An alert that also lists details (one line per element of a vector), for instance the
 * components behind a dependency error.
 */
public class OiifmDetailsAlert extends BufferedDialog implements ActionListener
{
    private PushButton m_yes;
    /**
     * Stays 2 unless the first button (OK or Yes) is pressed, so a dialog hidden without a button
     * press reports No.
     */
    private int        m_result = 2;

    private OiifmDetailsAlert(Frame frame, String title, String message, Vector details, boolean question)
    {
        super(frame, title, true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        main.add(new MultiLineLabel(WordWrapper.getTextWrapper(), message != null ? message : ""),
                 BorderLayout.NORTH);
        // A null or empty vector leaves out the details area entirely; the dialog then holds only
        // the message and the buttons.
        if (details != null && details.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < details.size(); i++)
                sb.append(details.elementAt(i)).append('\n');
            LWTextArea text = new LWTextArea(sb.toString(), 8, 50);
            text.setEditable(false);
            main.add(new ScrollBox(text, 2, 0), BorderLayout.CENTER);
        }

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_yes = new PushButton(OiixResourceBundle.getString(question ? "S_YES_BUTTON" : "S_OK_BUTTON"));
        m_yes.addActionListener(this);
        bar.add(m_yes);
        if (question)
        {
            PushButton no = new PushButton(OiixResourceBundle.getString("S_NO_BUTTON"));
            no.addActionListener(this);
            bar.add(no);
        }
        OiifmMnemonicOps.processMnemonic(bar);
        main.add(bar, BorderLayout.SOUTH);
        add(main, BorderLayout.CENTER);
    }

    private int run()
    {
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        dispose();
        return m_result;
    }

    public void actionPerformed(ActionEvent event)
    {
        // Only the first button maps to 1. The No button, the only other source this dialog
        // listens to, maps to 2.
        m_result = (event.getSource() == m_yes) ? 1 : 2;
        setVisible(false);
    }

    public static void displayError(Frame frame, String title, String message, Vector details)
    {
        new OiifmDetailsAlert(frame, title, message, details, false).run();
    }

    /**
     * Asks a yes/no question.
     * @return 1 for Yes, 2 for No
     */
    public static int displayAlert(Frame frame, int type, String title, String message, Vector details)
    {
        return new OiifmDetailsAlert(frame, title, message, details, true).run();
    }
}
