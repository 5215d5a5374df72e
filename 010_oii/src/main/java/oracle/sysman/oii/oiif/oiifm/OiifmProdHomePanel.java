/*
 * A panel with a label, an editable text field and a Browse button for the PROD_HOME of one
 * component installation. setCompInstall copies the stored value into the field. Enter in the
 * field and Browse both reach actionPerformed, which tells the listener when the shown text
 * differs from the stored value. Typing and browsing change only the field. validateProdHome is
 * what writes the shown text into the variable, and it does so only when the text differs.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The destination (PROD_HOME) of the component selected on the component locations page.
 */
public class OiifmProdHomePanel extends LWContainer implements ActionListener
{
    private OiifmProdHomeListener m_listener = null;
    private OiisCompInstallation  m_compInst = null;
    private LWLabel     m_label;
    private LWTextField m_location;
    private PushButton  m_browse;

    public OiifmProdHomePanel()
    {
        setLayout(new BorderLayout(5, 5));
        m_label = new LWLabel("");
        add(m_label, BorderLayout.NORTH);
        m_location = new LWTextField("");
        m_location.addActionListener(this);
        add(m_location, BorderLayout.CENTER);
        m_browse = new PushButton(OiixResourceBundle.getString("S_BROWSE_BUTTON").trim());
        m_browse.addActionListener(this);
        add(m_browse, BorderLayout.EAST);
        // Called after the button is added, so the '&' marker in its label becomes its mnemonic.
        OiifmMnemonicOps.processMnemonic(this);
    }

    public void setProdHomeListener(OiifmProdHomeListener listener)
    {
        m_listener = listener;
    }

    public void setCompName(String name)
    {
        m_label.setText(OiixResourceBundle.getString("S_PRODHOME_LABEL", new String[] { name }));
    }

    public void setCompInstall(OiisCompInstallation compInst)
    {
        m_compInst = compInst;
        String home = getProdHome();
        // A null installation or a null stored home shows an empty field.
        m_location.setText(home != null ? home : "");
    }

    public OiisCompInstallation getCompInstall()
    {
        return m_compInst;
    }

    private String getProdHome()
    {
        return (m_compInst != null) ? m_compInst.getContext().getProdHome() : null;
    }

    /**
     * @return the destination as shown (and maybe edited) in the panel
     */
    public String getDisplayProdHome()
    {
        // Trimmed, so spaces around the typed path are neither compared nor stored.
        return m_location.getText().trim();
    }

    /**
     * Stores the shown destination in the component's PROD_HOME.
     * @throws OiisVarSettingException if the variable refuses the value
     */
    public void validateProdHome() throws OiisVarSettingException
    {
        if (m_compInst == null)
            return;
        String shown = getDisplayProdHome();
        // Unchanged text is not written again; when the stored value is null, equals is false and
        // the shown text, even an empty one, is written.
        if (shown.equals(getProdHome()))
            return;

        OiisVariable var = m_compInst.getContext().getVariable(OiisCompContext.PROD_HOME_VARNAME);
        try
        {
            var.setValue(shown);
        }
        catch (OiifbCancelException e)
        {
            // Turns the cancel raised by setValue into the declared exception, keeping the
            // context, the variable and the message.
            throw new OiisVarSettingException(m_compInst.getContext(), var, e.getMessage());
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        // Read before the field changes; because editing never touches the variable, this is the
        // stored value, not the earlier field text.
        String old = getProdHome();
        if (event.getSource() == m_browse)
        {
            OiifmDirectoryDlg dlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this),
                                                          OiixResourceBundle.getString("S_CHOOSE_DIR"));
            // The chooser opens at the shown path, or at File.separator when the field is empty.
            File dir = dlg.runDialog(new File(getDisplayProdHome().length() > 0 ? getDisplayProdHome()
                                                                                : File.separator));
            // A null result leaves the field unchanged and skips the listener.
            if (dir == null)
                return;
            m_location.setText(dir.getAbsolutePath());
        }
        // Fires for Enter and for Browse whenever the shown text differs from the stored value,
        // and never when nothing is stored. Example: stored /u01/a and Browse picks /u01/b, so the
        // listener gets /u01/a.
        if (m_listener != null && old != null && !old.equals(getDisplayProdHome()))
            m_listener.displayProdHomeChanged(old);
    }

    public void dispose()
    {
        // removeAll takes out the label, field and button, so the panel is not meant to be shown
        // again after this.
        removeAll();
        m_listener = null;
        m_compInst = null;
    }
}
