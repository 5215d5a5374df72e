/*
 * Builds a wizard page where the user chooses the inventory directory and sees where inventory
 * files and product files will go beneath it. The constructor stacks an intro text, a
 * product-files section, a description block and the location row, which holds the text field and
 * Browse button. Typing in the field refreshes two preview labels through textValueChanged. Browse
 * fills the field from a directory dialog, and validateInput passes the trimmed field text to the
 * session interface manager for the decision. The field is the state everything reads, so it must
 * exist before any label update runs.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpInvLocationPanel extends OiifpWizPanel implements ActionListener, TextListener {
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;
    private Dimension m_prefSize;
    private OiifwWizDialog m_wd;
    private LWTextField m_textField;
    private LWButton m_browse;
    /**
     * Preview labels that are never edited directly; they are recomputed from the location by
     * changeLocLabels and changeBaseLocLabels.
     */
    private MultiLineLabel m_compLocLabel;
    private MultiLineLabel m_invLocLabel;
    private TextWrapper m_twrap;
    private Font m_font_bold;
    private static final int INSETS = 15;
    private static final int CONTENT_GAP = 5;
    private static final int BLOCK_GAP = 5;

    public OiifpInvLocationPanel(String s) {
        super(OiixResourceBundle.getString("S_SPECIFY_INVENTORY_LOC"));
        m_font_bold = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(1), 12);
        m_twrap = WordWrapper.getTextWrapper();
        // The 15 here matches the INSETS constant, keeping the intro text clear of the panel's
        // edges.
        mainPanel.setBorderPainter(new FixedBorderPainter(0, 15, 0, 15));
        // Each section added below is stacked under the same "Fill Left Top" constraint, so they
        // appear in the order they are added.
        dlgPanel.setLayout(new OiifbStackLayout(1));
        String s1 = "Fill Left Top";
        String s2 = OiixResourceBundle.getString("S_INV_LOC_INTRO");
        MultiLineLabel multilinelabel = new MultiLineLabel(m_twrap, s2);
        multilinelabel.setPreferredAspectRatio(0.0F);
        mainPanel.add(multilinelabel, "North");
        LWContainer lwcontainer = createSection(OiixResourceBundle.getString("S_PROD_FILES_INTRO"), OiixResourceBundle.getString("S_PROD_FILES_SIZE"));
        dlgPanel.add(s1, lwcontainer);
        LWContainer lwcontainer1 = createBaseDirDescPanel();
        dlgPanel.add(s1, lwcontainer1);
        // Creates m_textField and both preview labels, so it must run before changeLocLabels,
        // which dereferences all three.
        LWContainer lwcontainer2 = createBaseDirPanel(s);
        dlgPanel.add(s1, lwcontainer2);
        // Fills the preview labels and writes the field, substituting the default base directory
        // when the given location is null or empty.
        changeLocLabels(s);
        validate();
    }

    public void setWizDialog(OiifwWizDialog oiifwwizdialog) {
        m_wd = oiifwwizdialog;
    }

    private LWContainer createDirFieldPanel(String s) {
        LWContainer lwcontainer = new LWContainer(new BorderLayout(5, 5));
        LWContainer lwcontainer1 = new LWContainer(new BorderLayout());
        m_textField = new LWTextField(s);
        m_textField.addTextListener(this);
        lwcontainer1.add(m_textField, "South");
        m_browse = new LWButton(OiixResourceBundle.getString("S_BROWSE_BUTTON"));
        m_browse.addActionListener(this);
        lwcontainer1.add(m_browse, "East");
        lwcontainer.add(lwcontainer1, "Center");
        return lwcontainer;
    }

    private LWContainer createSection(String s, String s1) {
        LWContainer lwcontainer = new LWContainer(new BorderLayout(5, 5));
        LWContainer lwcontainer1 = new LWContainer(new BorderLayout());
        lwcontainer.add(lwcontainer1, "Center");
        MultiLineLabel multilinelabel = new MultiLineLabel(m_twrap, s);
        multilinelabel.setPreferredAspectRatio(0.0F);
        lwcontainer.add(multilinelabel, "North");
        MultiLineLabel multilinelabel1 = new MultiLineLabel(m_twrap, s1);
        multilinelabel1.setPreferredAspectRatio(0.0F);
        lwcontainer1.add(multilinelabel1, "North");
        return lwcontainer;
    }

    /**
     * Nests three wrapped labels (title, description, requirement) so each sits North of the next
     * container and they read top to bottom; the fixed border painter adds the 25 on one side.
     */
    private LWContainer createBaseDirDescPanel() {
        LWContainer lwcontainer = new LWContainer(new BorderLayout());
        LWContainer lwcontainer1 = new LWContainer(new BorderLayout());
        LWContainer lwcontainer2 = new LWContainer(new BorderLayout());
        lwcontainer.add(lwcontainer1, "Center");
        lwcontainer1.add(lwcontainer2, "Center");
        String s = OiixResourceBundle.getString("S_INV_LOC_LABEL");
        MultiLineLabel multilinelabel = new MultiLineLabel(m_twrap, s);
        multilinelabel.setPreferredAspectRatio(0.0F);
        lwcontainer.add(multilinelabel, "North");
        String s1 = OiixResourceBundle.getString("S_INV_LOC_DESC");
        MultiLineLabel multilinelabel1 = new MultiLineLabel(m_twrap, s1);
        multilinelabel1.setPreferredAspectRatio(0.0F);
        lwcontainer1.add(multilinelabel1, "North");
        String s2 = OiixResourceBundle.getString("S_INV_LOC_REQ");
        MultiLineLabel multilinelabel2 = new MultiLineLabel(m_twrap, s2);
        multilinelabel2.setPreferredAspectRatio(0.0F);
        lwcontainer2.add(multilinelabel2, "North");
        lwcontainer.setBorderPainter(new FixedBorderPainter(0, 0, 0, 25));
        return lwcontainer;
    }

    /**
     * Lays out a bold prompt above a GridBagLayout holding the field-and-Browse row and two
     * caption/value rows for the inventory and product file locations. One constraints object is
     * reused and changed between rows; GridBagLayout.setConstraints stores a copy, so earlier
     * components keep the values they had when set.
     */
    private LWContainer createBaseDirPanel(String s) {
        LWContainer lwcontainer = new LWContainer(new BorderLayout(5, 5));
        LWContainer lwcontainer1 = new LWContainer();
        lwcontainer.add(lwcontainer1, "Center");
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        lwcontainer1.setLayout(gridbaglayout);
        String s1 = OiixResourceBundle.getString("S_INV_LOC_PROMPT");
        LWLabel lwlabel = new LWLabel(s1);
        lwcontainer.add(lwlabel, "North");
        lwlabel.setFont(m_font_bold);
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.weightx = 0.0D;
        gridbagconstraints.weighty = 0.0D;
        // fill 2 is GridBagConstraints.HORIZONTAL and anchor 16 is SOUTHWEST, the standard AWT
        // constants.
        gridbagconstraints.fill = 2;
        gridbagconstraints.anchor = 16;
        gridbagconstraints.insets = new Insets(0, 0, 0, 5);
        LWContainer lwcontainer2 = new LWContainer(new BorderLayout(5, 5));
        // gridwidth 0 is REMAINDER, so the field-and-Browse container ends the first row and takes
        // all of its extra width through weightx 1.
        gridbagconstraints.gridwidth = 0;
        gridbagconstraints.weightx = 1.0D;
        gridbaglayout.setConstraints(lwcontainer2, gridbagconstraints);
        lwcontainer1.add(lwcontainer2);
        LWContainer lwcontainer3 = new LWContainer(new BorderLayout());
        lwcontainer2.add(lwcontainer3, "Center");
        m_textField = new LWTextField(s);
        // Ties the prompt label to the field so the label's mnemonic moves focus there.
        lwlabel.setLabelFor(m_textField);
        m_textField.addTextListener(this);
        lwcontainer3.add(m_textField, "South");
        String s2 = OiixResourceBundle.getString("S_BROWSE_BUTTON");
        m_browse = new LWButton(s2);
        m_browse.setRightmost(true);
        m_browse.addActionListener(this);
        lwcontainer2.add(m_browse, "East");
        LWLabel lwlabel1 = new LWLabel(" ");
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.weightx = 0.0D;
        // gridheight 0 (REMAINDER) lets this blank label fill the first column of every row below,
        // indenting the two caption/value pairs.
        gridbagconstraints.gridheight = 0;
        gridbaglayout.setConstraints(lwlabel1, gridbagconstraints);
        lwcontainer1.add(lwlabel1);
        String s3 = OiixResourceBundle.getString("S_INV_FILES_LOC");
        LWLabel lwlabel2 = new LWLabel(s3);
        gridbagconstraints.gridwidth = 4;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(lwlabel2, gridbagconstraints);
        lwcontainer1.add(lwlabel2);
        m_invLocLabel = new MultiLineLabel(m_twrap, "");
        m_invLocLabel.setPreferredAspectRatio(0.0F);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridwidth = 0;
        gridbaglayout.setConstraints(m_invLocLabel, gridbagconstraints);
        lwcontainer1.add(m_invLocLabel);
        String s4 = OiixResourceBundle.getString("S_PROD_FILES_LOC");
        LWLabel lwlabel3 = new LWLabel(s4);
        gridbagconstraints.gridwidth = 4;
        // weighty 1 on the last row takes all spare vertical space, and anchor 18 (NORTHWEST)
        // keeps the rows pressed to the top instead of centred.
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.weightx = 0.0D;
        gridbagconstraints.anchor = 18;
        gridbaglayout.setConstraints(lwlabel3, gridbagconstraints);
        lwcontainer1.add(lwlabel3);
        m_compLocLabel = new MultiLineLabel(m_twrap, "");
        m_compLocLabel.setPreferredAspectRatio(0.0F);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridwidth = 0;
        gridbaglayout.setConstraints(m_compLocLabel, gridbagconstraints);
        lwcontainer1.add(m_compLocLabel);
        return lwcontainer;
    }

    /**
     * Returns whatever the session interface manager decides for the trimmed location, so an empty
     * field is passed on as "" rather than rejected here.
     */
    public boolean validateInput() {
        String s = new String(getLocationFileLoc());
        return OiicSessionInterfaceManager.getInterfaceManager().validateInvLocForSetup(s);
    }

    public void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getSource() == m_browse) {
            onBrowse();
        }
    }

    /**
     * Shows a modal directory chooser that allows new folders. It starts at the current field
     * text, or at File.separator when the field is empty, and lists the file system's drives when
     * any are returned. The cursor is reset before runDialog blocks. A null result (cancel) leaves
     * the field and labels unchanged; otherwise the chosen absolute path goes into both.
     */
    private void onBrowse() {
        OiifmCursorUtil.setCursor(3, this);
        OiipgFileSystem oiipgfilesystem = new OiipgFileSystem();
        DirectoryDialog directorydialog = new OiifmDirectoryDlg(WindowUtils.parentFrame(this), OiixResourceBundle.getString("S_CHOOSE_DIR"));
        directorydialog.setCenterOver(this);
        directorydialog.setCreateAllowed(true);
        // stripMnemonic removes the mnemonic marker that the same prompt string carries for the
        // on-page label.
        directorydialog.setMessage(StringUtils.stripMnemonic(OiixResourceBundle.getString("S_INV_LOC_PROMPT")));
        DirectoryDrive adirectorydrive[] = oiipgfilesystem.getDirectoryDrives();
        if (adirectorydrive != null)
            directorydialog.setDrives(adirectorydrive);
        String s = getLocationFileLoc();
        if (s.length() == 0)
            s = File.separator;
        File file = new File(s);
        OiifmCursorUtil.setCursor(0, this);
        File file1 = directorydialog.runDialog(file);
        if (file1 != null) {
            String s1 = file1.getAbsolutePath();
            m_textField.setText(s1);
            changeLocLabels(s1);
        }
    }

    /**
     * Trims surrounding whitespace and maps a null text to "", so callers always get a non-null
     * string.
     */
    public String getLocationFileLoc() {
        String s = m_textField.getText();
        String s1;
        if (s != null)
            s1 = s.trim();
        else
            s1 = "";
        return s1;
    }

    /**
     * Example: "/u01/inv" shows the native form of "/u01/inv" as the inventory location and of
     * "/u01/inv/Components" as the product files location. Unlike changeBaseLocLabels it also
     * writes the field, so a null or empty argument puts the default base directory into the
     * field.
     */
    public void changeLocLabels(String s) {
        if (s == null)
            s = OiixResourceBundle.getString("S_INV_BASE_DIR");
        if (s.length() == 0)
            s = OiixResourceBundle.getString("S_INV_BASE_DIR");
        String s1 = OiixPathOps.getNativeForm(s);
        String s2 = OiixPathOps.getNativeForm(s + "/Components");
        m_invLocLabel.setText(s1);
        m_compLocLabel.setText(s2);
        m_textField.setText(s);
        validate();
    }

    /**
     * Same label update as changeLocLabels but never writes the text field. It is the one used
     * while the user types, so clearing the field shows the default base directory in the labels
     * while the field itself stays empty.
     */
    private void changeBaseLocLabels(String s) {
        if (s == null)
            s = OiixResourceBundle.getString("S_INV_BASE_DIR");
        if (s.length() == 0)
            s = OiixResourceBundle.getString("S_INV_BASE_DIR");
        String s1 = OiixPathOps.getNativeForm(s);
        String s2 = OiixPathOps.getNativeForm(s + "/Components");
        m_invLocLabel.setText(s1);
        m_compLocLabel.setText(s2);
        validate();
    }

    public void textValueChanged(TextEvent textevent) {
        // 900 is TextEvent.TEXT_VALUE_CHANGED; events from any other source or of any other kind
        // are ignored.
        if (textevent.getSource() == m_textField && textevent.getID() == 900) {
            changeBaseLocLabels(getLocationFileLoc());
            return;
        } else {
            return;
        }
    }

    public void showAlert(String s) {
        OiifmAlert.displayError(s, OiixResourceBundle.getString("S_INVENTORY_LOC"));
    }
}
