package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;

import oracle.ewt.alert.Alert;
import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The About box: what the installer is and its version.
 */
public class OiifdCreditsDlg extends Alert
{
    /**
     * Stored by setPeopleVisible but never read when the message is built.
     */
    private boolean m_bPeople = false;

    public OiifdCreditsDlg(Frame frame)
    {
        super(frame, Alert.ICON_INFORMATION, Alert.BUTTON_OK);
        setTitle(OiixResourceBundle.getString("S_ABOUT_DIALOG_TITLE"));
        updateMessage();
    }

    /**
     * Ctrl+Shift+Help also names the people behind the installer; no such list ships with it, so
     * the text stays the same.
     */
    public void setPeopleVisible(boolean people)
    {
        m_bPeople = people;
        updateMessage();
    }

    private void updateMessage()
    {
        String version;
        // If the version lookup throws, the dialog still opens and shows the description, with an
        // empty line where the version would be.
        try
        {
            version = OiicInstVersion.getVersionString();
        }
        catch (Exception e)
        {
            version = "";
        }
        setMessage(OiixResourceBundle.getString("S_INSTALLER_DESC") + "\n\n" + version);
    }
}
