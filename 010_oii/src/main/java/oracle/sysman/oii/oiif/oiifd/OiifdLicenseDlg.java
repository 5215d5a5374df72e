/*
 * Licence dialog built on the text-file dialog. It relabels the inherited OK button as Accept,
 * adds a Decline button to the button panel, and keeps DECLINE as the default result. The result
 * is reset to DECLINE before every showing, and is set to DECLINE again on a decline press or a
 * window close. Every other button event goes to the inherited handling.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Shows the licence agreement. doModal() returns OK (0) only when the user presses the accept
 * button; declining or closing the window returns DECLINE (1).
 */
public class OiifdLicenseDlg extends OiifdTextFileDlg
{
    public static final int DECLINE = 1;

    protected LWButton m_decline;

    public OiifdLicenseDlg(Frame parent, File path)
    {
        this(parent, path, OiixResourceBundle.getString("S_LICENSE_TITLE"));
    }

    public OiifdLicenseDlg(Frame parent, File path, String title)
    {
        super(parent, path, title, OiixResourceBundle.getString("S_LICENSE_DESCRIPTION"));

        m_ok.setLabel(OiixResourceBundle.getString("S_LICENSE_ACCEPT_BUTTON"));
        m_decline = new LWButton(OiixResourceBundle.getString("S_LICENSE_CANCEL_BUTTON"));
        m_buttonPanel.add("Top Right", m_decline);
        m_decline.addActionListener(this);
        OiifmMnemonicOps.processMnemonic(m_buttonPanel);

        // The result is seeded here as well as in doModal, so it reads DECLINE even before the
        // first showing.
        m_buttonPressed = DECLINE;
    }

    public int doModal()
    {
        // Reset so that an accept from an earlier showing does not carry over to this one.
        m_buttonPressed = DECLINE;
        return super.doModal();
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_decline)
        {
            m_buttonPressed = DECLINE;
            setVisible(false);
        }
        else
            super.actionPerformed(event);
    }

    public void windowClosing(WindowEvent event)
    {
        // Overrides the inherited close handling so that closing the window counts as declining.
        m_buttonPressed = DECLINE;
        setVisible(false);
    }
}
