/*
 * Builds and runs the last wizard page, shown when an install session ends. createPanelElements
 * reads the readme names from the session's end data and lays out a bold result prompt, a reminder
 * text area, and, only when readmes exist, a release-info label and button; it then adjusts the
 * wizard dialog's navigation buttons. init must run after that, because it writes the result
 * message and title into those controls and shows the reminder area only when text is given.
 * Clicking the readme button runs onShowReadmes, which sends a single readme straight to the
 * listener or opens a selection dialog for several, with a flag that blocks re-entry.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbReadmeListener;
import oracle.sysman.oii.oiif.oiifd.OiifdGenericDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifw.OiifwInstEndSessionWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Registers itself as the readme button's action listener; every control field stays null until
 * addControls runs.
 */
public class OiifpWizEndPanel extends OiifpWizPanel implements ActionListener {
    // //////////////////////////////////////////////////
    //
    // Attributes
    //
    // //////////////////////////////////////////////////
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 1 << 8;
    /**
     * MARGIN is passed as the last width of the main panel's border painter; HGAP and VGAP are the
     * gaps of the top panel's BorderLayout.
     */
    private final int MARGIN = 40;
    private final int HGAP = 10;
    private final int VGAP = 10;
    private MultiLineLabel m_prompt;
    private LWTextArea m_message;
    private LWButton m_readmeButton;
    private LWButton m_regSettingBtn;
    /**
     * Set by addControls and refreshPanel and read by onShowReadmes, which uses index 0 when the
     * list holds only one name.
     */
    private String[] m_readmes;
    private OiifbReadmeListener m_rlistener;
    /**
     * Starts as TRUE and the setter ignores null, so the getter never returns null.
     */
    private Boolean m_bShow = Boolean.TRUE;
    private LWLabel m_toolsLabel = null;
    private LWLabel m_relLabel = null;
    private LWLabel m_exitLabel = null;
    private OiiiCompInstallID[] m_cids = null;
    private LWLabel m_remLabel;
    private ScrollBox m_scroll;

    /**
     * Guards onShowReadmes against re-entry while a readme dialog or listener call is still in
     * progress.
     */
    private boolean m_bDialogShown = false;

    // //////////////////////////////////////////////////
    //
    // Creation
    //
    // //////////////////////////////////////////////////
    // Create panel elements
    public void createPanelElements() {
        // m_wcde must be an OiifwInstEndSessionWCDE or the cast throws ClassCastException; this
        // must run before init or refreshPanel, which dereference the controls built here.
        addControls(((OiifwInstEndSessionWCDE) m_wcde).getReadmeNames());

        // The session's interface manager must be the graphical one for this cast to succeed.
        OiifwWizDialog d =
                ((OiifmGraphicInterfaceManager) OiicSessionInterfaceManager
                        .getInterfaceManager()).getWizardDialog();
        // Navigation buttons are addressed by numeric ids; the exit label is refreshed before
        // focus moves to button 1.
        d.setNavButtonState(8, true);
        d.updateExitLabel();
        d.setNavButtonState(4, false);
        d.setFocusToButton(1);
    }

    // //////////////////////////////////////////////////
    //
    // Lifecycle methods
    //
    // //////////////////////////////////////////////////
    private void addControls(String[] readmes) {

        m_readmes = readmes;
        m_relLabel =
                new LWLabel(OiixResourceBundle.getString("S_REL_BTN_DESC"));
        m_exitLabel =
                new LWLabel(OiixResourceBundle.getString("S_EXIT_DESC"));

        m_readmeButton =
                new LWButton(OiixResourceBundle.getString("S_RELEASE_INFO"));
        m_readmeButton.setLeftmost(true);
        m_readmeButton.setRightmost(true);
        OiifmMnemonicOps.processMnemonic(m_readmeButton);

        mainPanel.setBorderPainter(new FixedBorderPainter(0, 0, 0, MARGIN));

        Container topPanel = new LWContainer(new BorderLayout(HGAP, VGAP));

        String endMsg = OiixResourceBundle.getString("S_DEF_ENDMSG");

        m_prompt = new MultiLineLabel(WordWrapper.getTextWrapper(), endMsg);

        m_prompt.setFont(new Font(OiixResourceBundle
                .getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD), 14));

        m_prompt.setPreferredAspectRatio(0);
        topPanel.add(m_prompt, BorderLayout.NORTH);

        LWContainer labelPanel = new LWContainer();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        labelPanel.setLayout(gridbag);

        Font labFont =
                new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD),
                        14);

        m_exitLabel.setFont(labFont);

        // Zero weights keep the reminder label at its preferred height so that the scroll box
        // below takes the spare space.
        c.anchor = GridBagConstraints.SOUTHWEST;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;

        // Reminder label; init() hides it when there is no reminder text.
        m_remLabel =
                new LWLabel(OiixResourceBundle.getString("S_REMINDER_LABEL"));
        m_remLabel.setFont(new Font(OiixResourceBundle
                .getString("S_DEFAULT_FONT"), Font.PLAIN, 14));
        gridbag.setConstraints(m_remLabel, c);
        labelPanel.add(m_remLabel);

        // The scroll box goes in row 1 with weightx 1.0, weighty 0.6 and fill BOTH, so it soaks up
        // most of the extra space in the label panel.
        c.weightx = 1.0;
        c.weighty = 0.6;
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;

        m_message = new LWTextArea("");
        m_message.setTextWrapper(WordWrapper.getTextWrapper());
        m_message.setEditable(false);
        m_message.setRows(5);
        m_message.setFont(new Font(OiixResourceBundle
                .getString("S_DEFAULT_FONT"), Font.PLAIN, 14));
        m_scroll = new ScrollBox(m_message, 2, 0);
        gridbag.setConstraints(m_scroll, c);
        labelPanel.add(m_scroll);

        // Rows 0 and 1 hold the reminder label and scroll box, so readme controls start at row 2:
        // with readmes {"a"} the label lands in row 2 and the button in row 3. With no readmes,
        // add is never called and the value 4 goes unused.
        int row = 4;
        boolean enableReadmeButton = false;

        if ((m_readmes != null) && m_readmes.length > 0) {
            row = 2;
            enableReadmeButton = true;
        } else {
            enableReadmeButton = false;
        }

        // release info
        if (enableReadmeButton == true) {
            // Arguments 5, 5, 0, 5 map to top, left, bottom, right, giving Insets(5, 5, 0, 5).
            add(labelPanel, m_relLabel, 0, row, 1, 1,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
                    0.0, 5, 5, 0, 5, 0, 0);
            add(labelPanel, m_readmeButton, 0, row + 1, 1, 1,
                    GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                    1.0, 0.0, 5, 5, 0, 5, 0, 0);
            // The listener is attached only when readmes exist, so with none the button is never
            // added to the layout and never triggers onShowReadmes.
            m_readmeButton.addActionListener(this);
        }
        dlgPanel.add(topPanel, BorderLayout.CENTER);
        topPanel.add(labelPanel, BorderLayout.CENTER);

        // The button is always created above, so this call is valid even when it was left out of
        // the layout.
        m_readmeButton.setEnabled(enableReadmeButton);

        validate();
    }

    public Boolean getShowEndSession() {
        return m_bShow;
    }

    public void setShowEndSession(Boolean b) {
        if (b != null)
            m_bShow = b;
    }

    public void init(OiicPullSession oSess, OiiiCompInstallID[] ids,
            boolean blng) {
        // Passes bReminder true with null text, so init hides the reminder label and scroll box.
        init(oSess, ids, blng, true ,null);
    }

    /**
     * This only hides the release label and button when the new list is empty; a non-empty list
     * neither shows them again nor adds them if addControls laid out none. shortcutVector is not
     * read.
     */
    public void refreshPanel(String[] readmes, Vector shortcutVector)
    {
        boolean enableReadmeButton =
                ((readmes != null) && (readmes.length > 0));

        if (m_readmeButton != null)
        {
            if (!enableReadmeButton)
            {
                m_relLabel.setVisible(enableReadmeButton);
                m_readmeButton.setVisible(enableReadmeButton);
            }
        }

        // Stored for the next onShowReadmes, so a later click uses this list and not the one given
        // to addControls.
        m_readmes = readmes;

        validate();

    }

    public void init(OiicPullSession oSess, OiiiCompInstallID[] ids,
            boolean blng, boolean bReminder , String reminderText)
    {
        String endMsg;

        endMsg = ((OiifwInstEndSessionWCDE) m_wcde).getSessionResultMessage();

        m_prompt.setText(endMsg);
        setTitleLabel(((OiifwInstEndSessionWCDE) m_wcde).getDisplayName());

        // All three must hold: text non-null, at least one character, and bReminder true. For
        // example, bReminder false with text "x" still hides the area.
        if ((reminderText != null) && (reminderText.length()> 0) && bReminder)
        {
            m_message.setText(reminderText);
            m_message.setBackground(Color.white);
            m_remLabel.setVisible(true);
            m_scroll.setVisible(true);
        }
        else
        {
            m_remLabel.setVisible(false);
            m_scroll.setVisible(false);
        }
        // The visibility changes above take effect only after validate and doLayout recompute the
        // layout.
        validate();
        doLayout();

        
    }

    // //////////////////////////////////////////////////
    //
    // Private methods
    //
    // //////////////////////////////////////////////////

    private void onShowReadmes() {

        // Checking and setting the flag under the monitor makes a second click during a running
        // dialog return at once.
        synchronized (this) {
            if (m_bDialogShown)
                return;
            m_bDialogShown = true;
        }

        // With more than one name, a selection panel wired to the same listener is shown in a
        // generic dialog; with exactly one, the listener gets it directly with index 0.
        // m_rlistener must be set through setReadmeListener first.
        if (m_readmes.length > 1) {
            OiifpConfigReadmePanel reamePanel =
                    new OiifpConfigReadmePanel(m_readmes, true);
            reamePanel.setReadmeListener(m_rlistener);
            OiifdGenericDlg d =
                    new OiifdGenericDlg(WindowUtils.parentFrame(this),
                            reamePanel, true);
            d.setHelpID("OiifdReadmes");
            d.setTitle(OiixResourceBundle.getString("S_READMES"));
            d.runDialog();
        } else
            m_rlistener.onSelectReadme(m_readmes[0], 0);

        // Cleared only after the dialog or listener call returns, which allows the next click.
        m_bDialogShown = false;
    }

    public void setReadmeListener(OiifbReadmeListener rlistener) {
        m_rlistener = rlistener;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // The cursor switch applies to any event source, but only the readme button does any work.
        OiifmCursorUtil.setCursor(3, this);
        if (source == m_readmeButton) {
            onShowReadmes();
        }

        OiifmCursorUtil.setCursor(0, this);
    }

    /**
     * Builds fresh constraints for each item. comp must use a GridBagLayout or the cast throws.
     * Insets are replaced only when their sum is positive; otherwise the default zero insets stay.
     * For example, (t5, l5, b0, r5) sums to 15 and becomes Insets(5, 5, 0, 5).
     */
    protected void add(LWContainer comp, Component item, int x, int y,
            int width, int height, int fill, int anchor, double wx, double wy,
            int t, int l, int b, int r, int ix, int iy) {

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.gridheight = height;

        c.fill = fill;
        c.anchor = anchor;
        c.weightx = wx;
        c.weighty = wy;

        if ((t + b + r + l) > 0) {
            c.insets = new java.awt.Insets(t, l, b, r);
        }

        c.ipadx = ix;
        c.ipady = iy;

        ((GridBagLayout) comp.getLayout()).setConstraints(item, c);
        comp.add(item);

    }
}
