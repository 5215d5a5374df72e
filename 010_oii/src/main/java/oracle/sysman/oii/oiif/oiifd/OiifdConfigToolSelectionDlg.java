/*
 * Dialog that lists configuration tool names as mutually exclusive checkboxes and, on OK, hands
 * the chosen tool to an OiifbConfigLauncher. The first name is preselected both in the checkbox
 * group and in m_sSelectedTool, and itemStateChanged keeps that field in step by reading the label
 * of the checkbox just selected. onOk maps the label back to its position in the name array,
 * passes name and index to the launcher, then hides and disposes the dialog. The prompt wording
 * differs between one tool and several.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifdConfigToolSelectionDlg extends OiifdGenericDlg
                                    implements ItemListener {
    private String[] m_toolNames;
    private String m_sSelectedTool;
    private OiifbConfigLauncher m_configLauncher;

    public OiifdConfigToolSelectionDlg(Frame frameFather, String[] toolNameList,OiifbConfigLauncher configLauncher) {
        super(frameFather,null,true,3);

        unsetPrefSize();

        m_toolNames = toolNameList;
        // The name list must hold at least one entry, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        m_sSelectedTool =  m_toolNames[0];

        m_configLauncher = configLauncher;

        super.setPanel(createMainPanel());

        this.setTitle(OiixResourceBundle.getString("S_EXIT_CONFIG_TITLE"));
        setHelpID("OiifdConfigToolSelectionDlg");
    }

    private LWContainer createMainPanel() {
        LWContainer mainPanel = new LWContainer();
        mainPanel.setLayout( new BorderLayout(10,10) );

        MultiLineLabel messageLabel = null;
        String sMessage = null;
        // Two or more names select the plural prompt; exactly one selects the singular prompt.
        if ( m_toolNames.length > 1)
            sMessage = OiixResourceBundle.getString("S_EXIT_MULTIPLE_CONFIG_PROMT");
        else
            sMessage = OiixResourceBundle.getString("S_EXIT_SINGLE_CONFIG_PROMT");

        messageLabel = new MultiLineLabel(sMessage);
        mainPanel.add(messageLabel,BorderLayout.NORTH);

        LWContainer centerPanel = createCenterPanel();

        mainPanel.add(centerPanel,BorderLayout.CENTER);

        return mainPanel;
    }

    private LWContainer createCenterPanel() {
        LWContainer checkBoxPanel = new LWContainer(new EqualColumnLayout(10,0,0));
        // The shared group lets only one checkbox be checked at a time.
        LWCheckboxGroup chkGrp = new LWCheckboxGroup();

        for ( int i = 0; i < m_toolNames.length; i++ ) {
            // Only index 0 starts checked, matching the initial value of m_sSelectedTool.
            LWCheckbox chkTool = new LWCheckbox(m_toolNames[i],(i == 0)?true:false,chkGrp);
            checkBoxPanel.add(chkTool);
            chkTool.addItemListener(this);
        }
        return checkBoxPanel;
    }

    protected void onOk() {
        //find index of config tool from selected
        int toolIndex = 0;
        // With names {"A","B","C"} and "C" selected, the loop stops at i=2. Duplicate names
        // resolve to the first match, and with no match the index stays 0.
        for ( int i = 0; i < m_toolNames.length; i++ ) {
            if ( m_sSelectedTool.equals(m_toolNames[i]) ) {
                toolIndex = i;
                break;
            }
        }

        // The launcher is called before the dialog is hidden and disposed.
        m_configLauncher.onSelectConfig(m_sSelectedTool,toolIndex,3,null);
        setVisible(false);
        dispose();
    }

    public void itemStateChanged(ItemEvent event) {
        Object source = event.getSource();
        // Deselection events are ignored; the group's deselecting of the old box raises no change
        // here, only the newly selected box does.
        if ( source instanceof LWCheckbox && event.getStateChange() == ItemEvent.SELECTED )
            m_sSelectedTool = ((LWCheckbox)source).getLabel();
    }
}
