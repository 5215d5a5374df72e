/*
 * A dialog that holds one panel: the panel sits in the centre of a bordered content area above a
 * right-aligned bar with Help, OK and Cancel. The buttons argument is a bit set, so OK (1), CANCEL
 * (2) or 3 picks what is shown, and Help is shown once setHelpID is given a non-null id. runDialog
 * shows the dialog at its preferred size, centred on its parent, and returns what the button
 * actions, onOk or closing the window leave in m_result. Subclasses can override onOk and reach
 * the panel and buttons through the protected fields.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * A dialog that shows one panel above a row of buttons: Help (when a help id is set), then OK
 * and Cancel as the button set asks. OK first checks an OiifpWizPanel's input.
 */
public class OiifdGenericDlg extends BufferedDialog implements ActionListener
{
    public static final int OK      = 1;
    public static final int CANCEL  = 2;

    protected LWContainer   m_panel = null;
    protected PushButton    m_ok;
    protected PushButton    m_cancel;
    protected PushButton    m_help;
    private LWContainer     m_content;
    private String          m_helpID = null;
    /**
     * 500x400 by default; null means the layout's own preferred size is used.
     */
    private Dimension       m_prefSize = new Dimension(500, 400);
    private int             m_result = CANCEL;

    public OiifdGenericDlg(Frame parent, LWContainer panel, boolean modal)
    {
        // Shows only OK.
        this(parent, panel, modal, OK);
    }

    /**
     * @param buttons the buttons shown: OK (1), Cancel (2) or both (3)
     */
    public OiifdGenericDlg(Frame parent, LWContainer panel, boolean modal, int buttons)
    {
        // The title starts empty.
        super(parent, "", modal);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        m_content = new LWContainer(new BorderLayout(10, 10));
        m_content.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        add(m_content, BorderLayout.CENTER);

        LWContainer buttonPanel = new LWContainer(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));
        m_help = new PushButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
        m_help.setVisible(false);
        m_help.addActionListener(this);
        buttonPanel.add(m_help);
        m_ok = new PushButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        m_ok.addActionListener(this);
        // The bits are tested separately, so buttons 3 shows both buttons, 2 shows only Cancel and
        // 0 shows neither.
        m_ok.setVisible((buttons & OK) != 0);
        buttonPanel.add(m_ok);
        m_cancel = new PushButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        m_cancel.addActionListener(this);
        m_cancel.setVisible((buttons & CANCEL) != 0);
        buttonPanel.add(m_cancel);
        m_content.add(buttonPanel, BorderLayout.SOUTH);
        OiifmMnemonicOps.processMnemonic(buttonPanel);

        OiifmKeyActionConverter keys = new OiifmKeyActionConverter();
        keys.setActionListener(this);
        // The converter's cancel button is Cancel when Cancel is shown and OK otherwise, so its
        // cancel key always has a visible button to act on.
        keys.setCancelButton((buttons & CANCEL) != 0 ? m_cancel : m_ok);
        keys.setHelpButton(m_help);
        // The converter sends its actions to this dialog's actionPerformed.
        addKeyListener(keys);

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                m_result = CANCEL;
                setVisible(false);
            }
        });

        // setPanel also runs mnemonic processing on the panel.
        if (panel != null)
            setPanel(panel);
    }

    public void setPanel(LWContainer panel)
    {
        // Only one panel is held; the previous one is removed before the new one takes the centre.
        if (m_panel != null)
            m_content.remove(m_panel);
        m_panel = panel;
        m_content.add(panel, BorderLayout.CENTER);
        OiifmMnemonicOps.processMnemonic(panel);
    }

    public void setHelpID(String helpID)
    {
        m_helpID = helpID;
        // A null id hides Help again.
        m_help.setVisible(helpID != null);
    }

    public void setPrefSize(int width, int height)
    {
        m_prefSize = new Dimension(width, height);
    }

    /**
     * Lets the dialog take the size its contents ask for.
     */
    public void unsetPrefSize()
    {
        m_prefSize = null;
    }

    public Dimension getPreferredSize()
    {
        return (m_prefSize != null) ? m_prefSize : super.getPreferredSize();
    }

    /**
     * Shows the dialog and waits until it is closed.
     * @return OK (1) or CANCEL (2)
     */
    public int runDialog()
    {
        // Reset before showing, so an earlier OK does not carry over into this run.
        m_result = CANCEL;
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        return m_result;
    }

    /**
     * Called for OK (and for actions of the panel, such as Enter in a field): closes the dialog
     * with OK once the panel accepts its input.
     */
    protected void onOk()
    {
        // When the panel rejects its input, this returns without hiding, so the dialog stays open
        // for the user to correct it.
        if (m_panel instanceof OiifpWizPanel && !((OiifpWizPanel)m_panel).validateInput())
            return;
        m_result = OK;
        setVisible(false);
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();

        // Cancel gives CANCEL, and Help shows the help and leaves the dialog open. Every other
        // source, such as OK or an action from the panel or the key converter, goes through onOk.
        if (source == m_cancel)
        {
            m_result = CANCEL;
            setVisible(false);
        }
        else if (source == m_help)
        {
            if (m_helpID != null)
                OiixHelp.displayInstHelp(m_helpID);
        }
        else
        {
            m_result = OK;
            onOk();
        }
    }
}
