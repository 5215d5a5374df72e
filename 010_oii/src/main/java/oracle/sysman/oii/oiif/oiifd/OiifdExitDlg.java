/*
 * A non-modal progress dialog for the exit steps, with three step labels, a percent label and a
 * Stop Processing button. The caller shows it with displayDialog, updates the percent with
 * setProgPercent and calls doNext as each step finishes. The current step's label is bold, and
 * after the third doNext the dialog is hidden and disposed. Stop disables itself and asks the
 * progress control listener to cancel.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControlListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The progress of the work done on exit: sending the registration, uploading the inventory
 * information and checking for patches. The current step is shown in bold; Stop Processing
 * cancels the work, and once all steps are done the dialog closes.
 */
public class OiifdExitDlg extends BufferedDialog implements ActionListener
{
    /**
     * Resource keys for the step names, in order. An entry's index also chooses its S_EXIT_STEP1
     * to S_EXIT_STEP3 prefix and is what the constructor's enable checks test.
     */
    private static final String[] STEPS = { "S_EXIT_SENDING", "S_EXIT_UPLOAD", "S_EXIT_CHECK_PATCHES" };

    private OiifbProgressControlListener m_listener;
    private LWLabel[]  m_steps = new LWLabel[STEPS.length];
    private LWLabel    m_percent;
    private PushButton m_stop;
    /**
     * Index into STEPS of the step in progress; reaching STEPS.length closes the dialog.
     */
    private int        m_curStep = 0;

    public OiifdExitDlg(Frame frame, boolean checkPatches, boolean registerForNotifs,
                        OiifbProgressControlListener listener)
    {
        // Not modal, so displayDialog returns at once and the caller can go on with the work while
        // the dialog is shown.
        super(frame, OiixResourceBundle.getString("S_EXIT_PROCESSING"), false);
        m_listener = listener;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        LWContainer steps = new LWContainer(new GridLayout(0, 1, 0, 5));
        for (int i = 0; i < STEPS.length; i++)
        {
            m_steps[i] = new LWLabel(OiixResourceBundle.getString("S_EXIT_STEP" + (i + 1)) + ": "
                                     + OiixResourceBundle.getString(STEPS[i]));
            // Step 0 is greyed unless registerForNotifs is set and step 2 unless checkPatches is
            // set; step 1 is always enabled. A greyed step still uses up one doNext call.
            m_steps[i].setEnabled((i != 0 || registerForNotifs) && (i != 2 || checkPatches));
            steps.add(m_steps[i]);
        }
        main.add(steps, BorderLayout.CENTER);
        m_percent = new LWLabel("0%");
        main.add(m_percent, BorderLayout.NORTH);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_stop = new PushButton(OiixResourceBundle.getString("S_EXIT_STOP_PROCESSING"));
        m_stop.addActionListener(this);
        bar.add(m_stop);
        main.add(bar, BorderLayout.SOUTH);
        add(main, BorderLayout.CENTER);
        showStep();
    }

    private void showStep()
    {
        for (int i = 0; i < STEPS.length; i++)
        {
            Font f = m_steps[i].getFont();
            // Labels that have no font yet are skipped. deriveFont keeps the family and size and
            // changes only the style.
            if (f != null)
                m_steps[i].setFont(f.deriveFont(i == m_curStep ? Font.BOLD : Font.PLAIN));
        }
    }

    public void displayDialog()
    {
        pack();
        WindowUtils.centerWindow(this);
        setVisible(true);
    }

    public void setProgPercent(int percent)
    {
        // The value is shown as given, for example 40 becomes "40%"; no range is enforced.
        m_percent.setText(percent + "%");
    }

    /**
     * Moves on to the next step; after the last one the dialog closes.
     */
    public void doNext()
    {
        // Starting from 0, the first call bolds the second step, the second call bolds the third
        // step, and the third call hides and disposes the dialog.
        m_curStep++;
        if (m_curStep >= STEPS.length)
        {
            setVisible(false);
            dispose();
        }
        else
            showStep();
    }

    public void actionPerformed(ActionEvent event)
    {
        // The button is disabled first, so a second click cannot cancel again. The dialog itself
        // stays open until the caller moves on or closes it.
        m_stop.setEnabled(false);
        m_listener.cancelProgress();
    }
}
