/*
 * Modal Inventory dialog that hosts the contents panel with Help, Save As and Close buttons. An
 * environment tab is added only when the contents panel has loaded an inventory, and it is built
 * on that same inventory. The contents panel gets this dialog so it can switch Save As through
 * enableSave; it also holds the tree, removal and save logic. The dialog routes button presses,
 * key actions and window closing to hiding the window, saving or help. doModal() prepares the tree
 * before packing and showing. dispose() releases the contents panel's remove dialog and the panel
 * itself before the window.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicDelSession;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifp.OiifpContentsTabPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpEnvironmentTabPanel;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The Inventory dialog: the Contents tab (the homes and components of the inventory, with
 * Remove) and the Environment tab (the order of the homes in PATH); Save As writes the contents
 * to a text file.
 */
public class OiifdInventoryDialog extends BufferedDialog implements ActionListener
{
    /**
     * dispose() sets this to null. After that, setDelSession, getDeinstallComps and doModal would
     * fail on it.
     */
    private OiifpContentsTabPanel    m_contents;
    /**
     * Stays null when the contents panel has no inventory; the dialog then shows only the Contents
     * tab.
     */
    private OiifpEnvironmentTabPanel m_environment = null;
    private PushButton               m_help;
    private PushButton               m_save;
    private PushButton               m_close;

    public OiifdInventoryDialog(Frame frame, boolean viewOnly)
    {
        // Defaults to a session that is not a deinstall session, with confirmation and progress
        // shown.
        this(frame, viewOnly, false, true, true);
    }

    public OiifdInventoryDialog(Frame frame, boolean viewOnly, boolean deinstallSession,
                                boolean showConfirmation, boolean showProgress)
    {
        super(frame, OiixResourceBundle.getString("S_INVENTORY"), true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        // the contents panel enables Save As while it is built
        m_help = new PushButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
        m_save = new PushButton(OiixResourceBundle.getString("S_SAVE_AS_BUTTON"));
        m_close = new PushButton(OiixResourceBundle.getString("S_CLOSE_BUTTON"));

        m_contents = new OiifpContentsTabPanel(frame, this, viewOnly, deinstallSession,
                                               showConfirmation, showProgress);

        TabPanel tabs = new TabPanel();
        tabs.addPage(OiifmMnemonicOps.stripMnemonic(OiixResourceBundle.getString("S_CONTENTS_TAB_TITLE")),
                     m_contents);
        // The environment tab needs the inventory that the contents panel loaded. It can only be
        // built after that panel exists, and only if the panel found one.
        if (m_contents.getInventory() != null)
        {
            m_environment = new OiifpEnvironmentTabPanel(m_contents.getInventory());
            tabs.addPage(OiifmMnemonicOps.stripMnemonic(OiixResourceBundle.getString("S_ENVIRONMENT_TAB_TITLE")),
                         m_environment);
        }
        add(tabs, BorderLayout.CENTER);

        LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        buttons.add(m_help);
        buttons.add(m_save);
        buttons.add(m_close);
        add(buttons, BorderLayout.SOUTH);
        m_help.addActionListener(this);
        m_save.addActionListener(this);
        m_close.addActionListener(this);
        OiifmMnemonicOps.processMnemonic(this);

        OiifmKeyActionConverter keys = new OiifmKeyActionConverter();
        keys.setActionListener(this);
        keys.setCancelButton(m_close);
        keys.setHelpButton(m_help);
        addKeyListener(keys);

        addWindowListener(new WindowAdapter()
        {
            // Closing the window hides it, as Close does, instead of disposing it. This lets the
            // caller's blocking setVisible in doModal return.
            public void windowClosing(WindowEvent e)
            {
                setVisible(false);
            }
        });
    }

    public void setDelSession(OiicDelSession session)
    {
        m_contents.setDelSession(session);
    }

    public void enableSave(boolean enable)
    {
        m_save.setEnabled(enable);
    }

    /**
     * @return the components removed while the dialog was open
     */
    public Vector getDeinstallComps()
    {
        return m_contents.getDeinstallComps();
    }

    public void doModal()
    {
        // The tree is prepared before pack() and the blocking setVisible call. Those return once
        // Close or window closing hides the dialog.
        m_contents.prepareInvTree();
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
    }

    private void onSaveAs()
    {
        FileDialog fd = new FileDialog(WindowUtils.parentFrame(this),
                                       OiixResourceBundle.getString("S_SAVE_AS_TITLE"), FileDialog.SAVE);
        fd.setVisible(true);
        // getFile() is null when the user cancels the file dialog, in which case nothing is
        // written.
        if (fd.getFile() == null)
            return;

        File file = new File(fd.getDirectory(), fd.getFile());
        try
        {
            // Any failure while opening the file or writing it, including one thrown from saveAs,
            // is caught below and shown to the user with the file's path instead of being
            // propagated.
            PrintWriter pw = new PrintWriter(new FileWriter(file));
            m_contents.saveAs(pw);
            pw.close();
        }
        catch (Exception e)
        {
            OiifmAlert.displayError(OiixResourceBundle.getString("S_ERR_SAVE_FILE",
                                                                 new String[] { file.getPath() }));
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        if (source == m_close)
            setVisible(false);
        else if (source == m_save)
            onSaveAs();
        else if (source == m_help)
            OiixHelp.displayInstHelp("OiifdInventoryDialog");
    }

    public void dispose()
    {
        // The null check lets a second dispose() call skip the panel cleanup and go straight to
        // the window's own dispose.
        if (m_contents != null)
        {
            // The remove dialog is released before the contents panel itself is disposed.
            m_contents.disposeRemoveDlg();
            m_contents.dispose();
            m_contents = null;
        }
        super.dispose();
    }
}
