package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;

import oracle.ewt.alert.Alert;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;

/**
 * Shows the name and description of a choice of a selection page.
 */
public class OiifdInfoDlg extends Alert
{
    public OiifdInfoDlg(Frame frame, String title, OiifmInfo info, String helpID)
    {
        super(frame, Alert.ICON_INFORMATION, Alert.BUTTON_OK);
        setTitle(title);
        // The mnemonic marker is stripped from the name before it is shown; the description
        // follows after a blank line only if there is one.
        String name = info.getDisplayName();
        setMessage((name != null ? oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps.stripMnemonic(name) : "")
                   + (info.desc != null ? "\n\n" + info.desc : ""));
    }
}
