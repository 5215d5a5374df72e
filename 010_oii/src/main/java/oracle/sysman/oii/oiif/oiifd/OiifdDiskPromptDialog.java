/*
 * A modal dialog that asks where the next disk of a multi-disk install is. It shows a message
 * built from the disk's name and number, a location field with a Browse button, and OK and Cancel.
 * Browse opens a directory chooser and copies the chosen path into the field without closing the
 * dialog. OK, Enter in the field or Cancel close it, and runDialog returns 1 or 2, after which
 * getDiskLocation gives the trimmed field text.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Asks for the location of the next disk of a multi-disk install. runDialog() returns 1 for OK
 * and 2 for Cancel.
 */
public class OiifdDiskPromptDialog extends BufferedDialog implements ActionListener
{
    private LWTextField m_location;
    private PushButton  m_browse;
    private PushButton  m_ok;
    private PushButton  m_cancel;
    /**
     * Kept so the Browse prompt can be built from the same two message arguments as the main
     * prompt.
     */
    private String      m_diskName;
    private int         m_diskOrdinal;
    private int         m_result = 2;

    public OiifdDiskPromptDialog(Frame frame, String location, int diskOrdinal, String diskName)
    {
        super(frame, OiixResourceBundle.getString("S_MULTI_DISK_TITLE"), true);
        m_diskName = diskName;
        m_diskOrdinal = diskOrdinal;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        // The name is argument 0 and the ordinal, as a decimal string, is argument 1; ordinal 2
        // becomes "2".
        String[] args = { diskName, String.valueOf(diskOrdinal) };
        LWContainer main = new LWContainer(new BorderLayout(10, 10));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        main.add(new MultiLineLabel(WordWrapper.getTextWrapper(),
                                    OiixResourceBundle.getString("S_MULTI_DISK_PROMPT", args)),
                 BorderLayout.NORTH);

        LWContainer field = new LWContainer(new BorderLayout(5, 0));
        // A null location starts the field empty.
        m_location = new LWTextField(location != null ? location : "");
        m_browse = new PushButton(OiixResourceBundle.getString("S_BROWSE_BUTTON").trim());
        field.add(m_location, BorderLayout.CENTER);
        field.add(m_browse, BorderLayout.EAST);
        main.add(field, BorderLayout.CENTER);

        LWContainer bar = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_ok = new PushButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        m_cancel = new PushButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        bar.add(m_ok);
        bar.add(m_cancel);
        main.add(bar, BorderLayout.SOUTH);
        m_browse.addActionListener(this);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        // Enter in the location field reaches actionPerformed and closes the dialog as OK.
        m_location.addActionListener(this);
        // Mnemonics are processed over the whole main container, so the field row and the button
        // bar are both covered.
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

    public String getDiskLocation()
    {
        // Leading and trailing blanks are dropped, so a field holding only spaces gives an empty
        // string.
        return m_location.getText().trim();
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        if (source == m_browse)
        {
            String[] args = { m_diskName, String.valueOf(m_diskOrdinal) };
            OiifmDirectoryDlg dlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this),
                                                          OiixResourceBundle.getString("S_MULTI_DISK_TITLE"));
            dlg.setMessage(OiixResourceBundle.getString("S_MULTI_DISK_BROWSE_PROMPT", args));
            // The chooser starts at the typed location, or at File.separator when the trimmed
            // field is empty. A null result leaves the field unchanged.
            File dir = dlg.runDialog(new File(getDiskLocation().length() > 0 ? getDiskLocation() : File.separator));
            if (dir != null)
                m_location.setText(dir.getAbsolutePath());
            // Returns here, so Browse never closes the dialog or changes the result.
            return;
        }
        // Anything other than Cancel, that is OK or Enter in the field, gives 1.
        m_result = (source == m_cancel) ? 2 : 1;
        setVisible(false);
    }
}
