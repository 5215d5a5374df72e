package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Color;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;

/**
 * The installer's main window; it holds the wizard dialog.
 */
public class OiifmMainFrame extends BufferedFrame
{
    private OiifwWizDialog m_wizDialog = null;

    public OiifmMainFrame(String title)
    {
        super(title);
        setLayout(new BorderLayout());
        setBackground(Color.lightGray);
    }

    /**
     * Shows the wizard dialog in this frame. The first time, the frame takes the dialog's size,
     * is centred on the screen and passes its window events (closing it means Exit) to the
     * dialog; later calls lay out the dialog's new page.
     */
    public void addWizardDialog(OiifwWizDialog dialog)
    {
        // Passing the current dialog again only revalidates. Packing and centring happen whenever
        // the dialog changes, not just the first time.
        if (m_wizDialog != dialog)
        {
            if (m_wizDialog != null)
            {
                remove(m_wizDialog);
                // The old dialog must also stop listening, or it would still receive the frame's
                // window events.
                removeWindowListener(m_wizDialog);
            }
            m_wizDialog = dialog;
            add(dialog, BorderLayout.CENTER);
            addWindowListener(dialog);
            // Packs before centring, so centring uses the packed size.
            pack();
            WindowUtils.centerWindow(this);
        }
        // Always runs, so a new page in the same dialog is laid out.
        validate();
    }
}
