/*
 * Builds a wizard panel where the user enters the host name, prefilled from the network lookup.
 * When the machine has more than one network interface, the panel shows the multiple-host prompt
 * and adds a combo box of interface display names above the host name field. Otherwise it shows
 * the single-host prompt.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifw.OiifwHostNameWCDE;
import oracle.sysman.oii.oiin.OiinNICInfo;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**  Panel for HostName and NIC information
* */

public class OiifpHostNamePanel extends OiifpWizPanel {
    private MultiLineLabel m_prompt;
    OiifpTextHintPanel m_textPanel;
    private OiifwHostNameWCDE m_hostWCDE;

    public OiifpHostNamePanel() {
        super(OiixResourceBundle.getString("S_HOSTNAME_TITLE"));
    }

    public void createPanelElements() {
        m_hostWCDE = (OiifwHostNameWCDE) getWizChainDlgElem();

        OiinNetOps netOps = OiinNetOps.getNetOps();

        boolean mulNic = netOps.hasMultipleNICs();

        String hostName = netOps.getHostName();
        String toolTip = OiixResourceBundle.getString("S_HOSTNAME_HINT");

        // prompt shown above the host name field
        String pPanelLabel = OiixResourceBundle.getString(mulNic ? "S_HOSTNAME_PANEL_MULTIPLE_HOST_PROMPT"
                                                                 : "S_HOSTNAME_PANEL_SINGLE_HOST_PROMPT");
        m_prompt = new MultiLineLabel(WordWrapper.getTextWrapper(), pPanelLabel);
        mainPanel.add(m_prompt, BorderLayout.NORTH);

        // Three rows of one column each. With several NICs the rows hold the NIC list, the text
        // field and an empty filler. With one NIC only the text field and the filler are added, so
        // they take the first two rows.
        dlgPanel.setLayout(new GridLayout(3, 1));

        OiixResourceBundle.getString("S_HOSTNAME_PANEL_TEXT_LABEL");
        OiixResourceBundle.getString("S_HOSTNAME_NICINFO_LABEL");

        if (mulNic) {
            dlgPanel.add(getNICListPanel());
        }
        m_textPanel = new OiifpTextHintPanel(hostName,
                                             OiixResourceBundle.getString("S_HOSTNAME_PANEL_TEXT_LABEL"),
                                             toolTip,
                                             mulNic);
        dlgPanel.add(m_textPanel);
        dlgPanel.add(new LWContainer());
        validate();
    }

    private LWContainer getNICListPanel() {
        ArrayList nicInfoList = OiinNetOps.getNetOps().getAllNICInfo();
        ArrayList nicDisplayNameList = new ArrayList(nicInfoList.size());

        // Display names are added in the same order as the NIC info list returned by the network
        // lookup.
        for (int i = 0; i < nicInfoList.size(); i++) {
            nicDisplayNameList.add(((OiinNICInfo) nicInfoList.get(i)).getDisplayName());
        }

        OiifpComboBoxPanel nicListPanel = new OiifpComboBoxPanel(nicDisplayNameList,
                                                                 OiixResourceBundle.getString("S_HOSTNAME_NICINFO_LABEL"),
                                                                 false);

        return nicListPanel;
    }

    /**
     * Both host name accessors work through the text panel, which is created only in
     * createPanelElements and stays null until then, so that method must run before these are
     * called.
     */
    public String getHostName() {
        return m_textPanel.getText();
    }

    public void setHostName(String hostName) {
        m_textPanel.setText(hostName);
    }

    public String getDisplayName() {
        return OiixResourceBundle.getString("S_HOSTNAME_TITLE");
    }
}
