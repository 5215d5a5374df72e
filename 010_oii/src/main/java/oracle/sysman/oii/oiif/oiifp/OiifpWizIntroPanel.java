/*
 * Builds the installer's welcome page: a word-wrapped label holding the installer description and
 * the navigation prompt, plus a column of deinstall and about buttons at the bottom right. Clicks
 * on either button go to actionPerformed, which forwards them to the wizard dialog when one exists
 * and then returns focus to the clicked button. The button and cursor fields it uses are
 * inherited, since this class does not declare them.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpWizIntroPanel extends OiifpWizPanel implements ActionListener
{
    // //////////////////////////////////////////////////
    //
    // Attributes
    //
    // //////////////////////////////////////////////////

    private static final boolean s_debug = false;

    private static final int s_debugCategory = 1 << 8;

    /**
     * Used as the bottom inset under each button in the options column.
     */
    private static final int BUTTON_VGAP = 10;

    // //////////////////////////////////////////////////
    //
    // Creation
    //
    // //////////////////////////////////////////////////
    public OiifpWizIntroPanel() 
    {
        super(OiixResourceBundle.getString("S_WELCOME"));

        dlgPanel.setLayout(new BorderLayout());

        String prefFont = OiixResourceBundle.getString("S_PREF_FONT_1");
        Font font = new Font(prefFont, Font.PLAIN, 14);

        Container panel = new LWContainer(new BorderLayout());
        
        // Add Deinstall and About buttons
        panel.add(createOptionsPanel(), BorderLayout.EAST);

        dlgPanel.add(panel, BorderLayout.SOUTH);

        TextWrapper wrapper = WordWrapper.getTextWrapper();

        Container main = new LWContainer();

        main.setLayout(new BorderLayout());

        
        // Add the description.
        String df = OiixResourceBundle.getString("S_INSTALLER_DESC");
       
        // Joins the two strings with a blank line between them, so "A" and "B" become "A\n\nB".
        df = new StringBuffer().append(df).append("\n").append("\n")
                    .append(OiixResourceBundle.getString("S_NAVIGATION_PROMPT"))
                    .toString();



        MultiLineLabel welcomeLabel = new MultiLineLabel(wrapper, df);

        welcomeLabel.setFont(font);

        welcomeLabel.setPreferredAspectRatio(0f);

        main.add(welcomeLabel, BorderLayout.NORTH);

        dlgPanel.add(main, BorderLayout.CENTER);

        validate();
        doLayout();
    }

    // //////////////////////////////////////////////////
    //
    // Lifecycle methods
    //
    // //////////////////////////////////////////////////

    private LWContainer createOptionsPanel() 
    {
        LWContainer componentPanel = new LWContainer();
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gc = new GridBagConstraints();

        // One constraints object is reused for both buttons; only weighty and anchor change
        // between them.
        gc.insets.bottom = BUTTON_VGAP;
        gc.weightx = 1.0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        componentPanel.setLayout(gbag);

        // Create the deinstall button.
        String txt = OiixResourceBundle.getString("S_DEINSTALL_BUTTON");
        m_deinstallButton = new PushButton(txt);
        m_deinstallButton.setEnabled(true);
        m_deinstallButton.setFocusable(true);
        m_deinstallButton.setLeftmost(true);
        m_deinstallButton.setRightmost(true);
        // Deinstall gets weighty 0.9 anchored SOUTHWEST and about gets 0.1 anchored NORTHWEST, so
        // spare height goes mostly above deinstall and the two buttons sit together near the
        // boundary between their rows.
        gc.weighty = 0.9;
        gc.anchor = GridBagConstraints.SOUTHWEST;
        gbag.setConstraints(m_deinstallButton, gc);
        m_deinstallButton.addActionListener(this);

        componentPanel.add(m_deinstallButton);

        // Create the about button
        txt = OiixResourceBundle.getString("S_ABOUT_BUTTON");
        m_aboutButton = new PushButton(txt);
        m_aboutButton.setEnabled(true);
        m_aboutButton.setFocusable(true);
        m_aboutButton.setLeftmost(true);
        m_aboutButton.setRightmost(true);
        gc.weighty = 0.1;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gbag.setConstraints(m_aboutButton, gc);
        m_aboutButton.addActionListener(this);
        componentPanel.add(m_aboutButton);

        return componentPanel;
    }

    public void actionPerformed(ActionEvent e) 
    {
        Object source = e.getSource();
        WindowUtils.parentFrame(this);

        OiifwWizDialog wizDlg = getWizDialog();

        OiifmCursorUtil.setCursor(waitCursor, this);
        // With no wizard dialog, a click only toggles the cursor and refocuses the button.
        if (null != wizDlg) {
            if (source == m_aboutButton) {
                wizDlg.onAbout(false);
            } else if (source == m_deinstallButton) {
                wizDlg.onView();
            }
        }

        OiifmCursorUtil.setCursor(defCursor, this);

        // Focus goes back to the clicked button after the dialog call returns.
        if (source instanceof Component)
            ((Component) source).requestFocus();
    }
}
