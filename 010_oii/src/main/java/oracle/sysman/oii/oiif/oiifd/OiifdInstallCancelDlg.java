/*
 * Modal dialog that asks how to handle a request to cancel the install, and returns the chosen
 * code from doCancelOperation(). The constructor builds one checkbox of a shared group for each
 * choice whose bit is set in the style. It preselects the first offered box and records that
 * choice's code as the result. Pressing OK copies the code of the checked box into m_result and
 * hides the dialog. Hiding the dialog ends the blocking setVisible call in doCancelOperation,
 * which then returns that code.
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
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Asks how to stop the install: stop all products (1), stop this component only (2), or go on
 * (4). The style says which of the three choices are offered (the same bits).
 */
public class OiifdInstallCancelDlg extends BufferedDialog implements OiicInstallCancelHandler, ActionListener
{
    /**
     * CHOICES, LABELS and m_boxes are parallel arrays: index i holds a choice's code, its resource
     * key and its checkbox, so all three must keep the same length and order.
     */
    private static final int[]    CHOICES = { 1, 2, 4 };
    private static final String[] LABELS  = { "S_CANCEL_ALL", "S_CANCEL_THIS", "S_DONT_CANCEL" };

    /**
     * Slots for choices missing from the style stay null, which is why actionPerformed checks each
     * slot before reading it.
     */
    private LWCheckbox[] m_boxes = new LWCheckbox[CHOICES.length];
    private PushButton   m_ok;
    /**
     * Starts as the code of the first offered choice, and stays 0 if the style holds none of the
     * bits 1, 2 or 4.
     */
    private int          m_result;

    /**
     * @param message the question, or null for the standard one
     * @param windowOperation 1 to bring the installer window back up if it is iconified
     */
    public OiifdInstallCancelDlg(OiifmGraphicInterfaceManager gim, int style, String message,
                                 int windowOperation)
    {
        super(gim.getMainFrame(), OiixResourceBundle.getString("S_CONFIRMATION"), true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
        if (windowOperation == 1 && gim.getMainFrame().getState() == Frame.ICONIFIED)
            gim.getMainFrame().setState(Frame.NORMAL);

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        String text = (message != null) ? message : OiixResourceBundle.getString("S_CANCEL_ALL_WARNING");
        main.add(new MultiLineLabel(WordWrapper.getTextWrapper(), text), BorderLayout.NORTH);

        LWContainer choices = new LWContainer(new GridLayout(0, 1));
        LWCheckboxGroup group = new LWCheckboxGroup();
        boolean first = true;
        for (int i = 0; i < CHOICES.length; i++)
        {
            // Choices whose bit is absent are skipped. For style 5 (1|4), only "stop all" and "go
            // on" are built, and "stop all" is preselected with m_result = 1.
            if ((style & CHOICES[i]) == 0)
                continue;
            m_boxes[i] = new LWCheckbox(OiixResourceBundle.getString(LABELS[i]), group, first);
            if (first)
                m_result = CHOICES[i];
            first = false;
            choices.add(m_boxes[i]);
        }
        main.add(choices, BorderLayout.CENTER);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_ok = new PushButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        m_ok.addActionListener(this);
        bar.add(m_ok);
        main.add(bar, BorderLayout.SOUTH);
        OiifmMnemonicOps.processMnemonic(main);
        add(main, BorderLayout.CENTER);
    }

    public int doCancelOperation()
    {
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        // The dialog is modal, so setVisible(true) blocks until actionPerformed hides it; by then
        // m_result holds the user's pick.
        return m_result;
    }

    public void actionPerformed(ActionEvent event)
    {
        // Only the checked box of the group assigns its code. If no box is checked, the
        // preselected code set in the constructor is kept.
        for (int i = 0; i < CHOICES.length; i++)
        {
            if (m_boxes[i] != null && m_boxes[i].getState())
                m_result = CHOICES[i];
        }
        setVisible(false);
    }
}
