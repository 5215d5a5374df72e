package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard panel for unix group specification.
 */
public class OiifpUnixGroupPanel extends OiifpWizPanel
{
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;

    private OiifpComboBoxPanel m_cbPanel;

    /**
     * Set by the setUnixInstallGroup() method.
     */
    private String m_sUserSpecifiedGroup;


    /**
     * Constructor.
     */
    public OiifpUnixGroupPanel()
    {
        super(OiixResourceBundle.getString("S_UNIX_GROUP"));
    }

    /**
     * Returns the selected unix install group.
     */
    public String getUnixInstallGroup()
    {
        // m_cbPanel is created only in createPanelElements; calling this earlier throws
        // NullPointerException.
        return m_cbPanel.getSelectedItem();
    }

    /**
     * Sets the user specified unix install group and refreshes the
     * combo-box item list accordingly.
     */
    public void setUnixInstallGroup(String sUserSpecifiedGroup)
    {
        m_sUserSpecifiedGroup = sUserSpecifiedGroup;
        // The list is rebuilt so that the new user group appears in it, placed after the default
        // group.
        m_cbPanel.setItems(getGroups());
        this.validate();
    }

    /**
     * Creates the panel elements.
     */
    public void createPanelElements()
    {
        String strPrompt =
        OiixResourceBundle.getString("S_UNIX_GROUP_PROMPT");

        MultiLineLabel promptLabel =
           new MultiLineLabel(WordWrapper.getTextWrapper(), strPrompt);

        mainPanel.add(promptLabel, BorderLayout.NORTH);


        // Add the group list panel content.
        dlgPanel.setLayout(new BorderLayout());
        dlgPanel.add(getGroupListPanel(), BorderLayout.CENTER);
    }

    private LWContainer getGroupListPanel()
    {
        m_cbPanel = new OiifpComboBoxPanel(getGroups(),
                                           OiixResourceBundle.getString("S_UNIX_GROUP_LABEL"),
                                           true);

        return m_cbPanel;
    }


    /**
     * Gets the list of group names already defined on the system, as
     * returned by OiipgEnvironment.getUnixGroups(). Prepends the
     *     1.  default group name
     *     2.  user-specified group
     *     3.  current user's group from a platform-specific native method
     *     4.  current user context's active group from a platform-specific native method
     * to this list.
     */
    private ArrayList getGroups()
    {
        // Order sets priority: default group, user-specified group, current group, active group,
        // then system groups. Each name is added only once, and a later duplicate is skipped.
        ArrayList al = new ArrayList(3);

        OiicInstallSession is = (OiicInstallSession)
                OiicSessionInterfaceManager.getInterfaceManager().getSession();

        String defaultGrp = (String)
                is.getSessionContext().getVariable(OiicSessionContext.UNIX_GROUP_NAME).getValue();
        // A null or empty default is left out.
        if (defaultGrp != null && defaultGrp.length() > 0)
        {
            al.add(defaultGrp);
        }

        // If a user-specified group has been registered, then add it to the list.
        if (m_sUserSpecifiedGroup != null && m_sUserSpecifiedGroup.length() > 0 &&
            al.contains(m_sUserSpecifiedGroup) == false)
        {
            al.add(m_sUserSpecifiedGroup);
        }

        // get current user's group
        String strUsrGroup = OiipgEnvironment.ssgetCurrentGroupOfUserux(System.getProperty("user.name"));
        // The string "ErrorException" is treated as a failure result from the native lookup and is
        // not added.
        if (strUsrGroup != null && !strUsrGroup.equals("ErrorException") && al.contains(strUsrGroup) == false)
        {
            al.add(strUsrGroup) ;
        }
        // get current user context's active group if different from current user's group
        String  strActUsrGroup = OiipgEnvironment.ssgetCurrentActiveUserGroupux(System.getProperty("user.name"));
        if ( strActUsrGroup != null && !strActUsrGroup.equals("ErrorException") && !al.contains(strActUsrGroup) )
        {
            al.add(strActUsrGroup) ;
        }

        // Add the unix groups defined on the system.

        String[] groupArray = OiipgEnvironment.getUnixGroups();
        // If getUnixGroups returns null, this line throws; an empty array adds nothing.
        int groupCount = groupArray.length;
        if (groupCount > 0)
        {
            for (int i = 0; i < groupCount; i++)
            {
                String s = groupArray[i];
                if (al.contains(s) == false)
                {
                    al.add(s);
                }
            }
        }

        return al;
    }


    // For handy testing of this panel.
    public static void main(String[] args)
    {
        java.awt.Frame dlg = new java.awt.Frame();
        OiifpUnixGroupPanel p = new OiifpUnixGroupPanel();
        dlg.add(p);
        dlg.setSize(300, 300);
        dlg.setVisible(true);
    }
}
