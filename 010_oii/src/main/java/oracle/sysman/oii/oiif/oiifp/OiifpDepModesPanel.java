/*
 * Builds the install-type wizard page, where the user picks one dependency mode for the selected
 * top-level component. init reads the modes from the component's staged inventory entry, or from
 * the session's component install when that entry has none, and adds a Custom mode if it is
 * absent. It fills a single-select panel with each mode's label, size and description, and records
 * the internal names in m_depModeIDs in the same order. validate swaps a placeholder for that
 * panel once the page has a parent, switching to list display if the panel would not fit.
 * getInstallType and setInstallType map between a selection index and an internal name.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.popup.PopupDialog;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifd.OiifdLangsDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmSingleSelectPanel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifpDepModesPanel extends OiifpWizPanel
  implements ItemListener, ActionListener
{
  private static final int INSETS = 5;
  /**
   * Parallel to the choices array: index x holds the internal name of choice x, so a selection
   * index from m_modePanel maps straight to a mode name here.
   */
  private String[] m_depModeIDs;
  private OiifmSingleSelectPanel m_modePanel;
  /**
   * Holds the Center slot until validate can measure the space; validate then puts m_modePanel
   * there and sets this to null, so the swap runs once per init.
   */
  private LWContainer m_coverPanel;
  private static final boolean s_debug = false;
  /**
   * Written by getInstallType with the raw selection index, which is -1 when nothing is selected.
   */
  private static final int s_debugCategory = 256;
  private OiicInstallSession m_instSession;
  private int m_selPos = 0;
  private LWButton m_langsButton;
  /**
   * The same vector returned by getDepModes(), with Custom possibly appended; updatePanel walks it
   * again in the same order, so its labels stay aligned with m_depModeIDs.
   */
  private Vector m_depModes;

  public OiifpDepModesPanel()
  {
    super("");
  }

  public void createPanelElements()
  {
    // The session must be set before init, since every step of init goes through it.
    this.m_instSession = ((OiicInstallSession)this.m_wcde.getVarOwner().getSession());

    ((Container)this.dlgPanel).setLayout(new BorderLayout());
    init();
  }

  public void init()
  {
    setTitleLabel(OiixResourceBundle.getString("S_INSTALL_TYPE"));

    OiisVariable sLangVar = this.m_instSession.getSessionContext().getVariable(OiicSessionContext.SELECTED_LANGUAGES);

    // When the selected-languages variable is not advised, its current value is pushed into the
    // session's language list before the choices are built.
    if (!sLangVar.getAdvice()) {
      Vector langs = OiixLanguage.getLangsVector((String[])sLangVar.getValue());
      this.m_instSession.setSelectedLanguages(langs);
    }

    ((LWComponent)this.dlgPanel).removeAll();

    // The staged inventory entry is tried first; the session's component install supplies
    // dependency info only when the entry returns none.
    OiiiCompInstallID topLevelCompID = this.m_instSession.getSelTopLevelCompID();
    OiiiStageCompInvEntry topLevelComp = getCompInvEntry(topLevelCompID);
    OiisDepInfo depInfo = topLevelComp.getDepInfo();
    if (depInfo == null) {
      depInfo = this.m_instSession.getCompInstall(topLevelCompID).getDepInfo();
    }

    this.m_depModes = depInfo.getDeps().getDepModes();

    // A "Custom" mode is appended when the component declares none (getDepMode("Custom") builds
    // one when none is declared, so the declared modes are searched). This adds to the vector
    // returned by getDepModes(), so the new entry is also visible to whatever shares that vector.
    if (OiixVectorOps.vectIndexOf(this.m_depModes, "Custom") == -1) {
      this.m_depModes.addElement(depInfo.getCustomDepMode());
    }

    int nmbChoices = this.m_depModes.size();
    this.m_depModeIDs = new String[nmbChoices];

    OiifmInfo[] choices = new OiifmInfo[nmbChoices];

    // Custom is labelled without a size; every other mode gets the size from getModeSize in its
    // label.
    for (int x = 0; x < nmbChoices; x++) {
      OiisDepMode dep = (OiisDepMode)this.m_depModes.elementAt(x);
      choices[x] = new OiifmInfo();
      if (dep.getInternalName().equalsIgnoreCase("Custom")) {
        Object[] args = { dep.getName(false) }; choices[x].depmode = OiixResourceBundle.getString("S_DEP_MODE_NAME_WITHOUT_SIZE", args); choices[x].name = null; } else
      {
        Object[] args = { dep.getName(false), getModeSize(dep.getInternalName()) }; choices[x].depmode = OiixResourceBundle.getString("S_DEP_MODE_NAME_WITH_SIZE", args); choices[x].name = null; }

      choices[x].desc = dep.getDescription();

      this.m_depModeIDs[x] = dep.getInternalName();
    }

    String tmp = OiixResourceBundle.getString("S_INSTALL_TYPE_PROMPT");
    String[] formatting = { topLevelComp.getFullDisplayName() };
    // The prompt's placeholder is filled with the component's full display name, which is also
    // used as the subtitle.
    String prompt = MessageFormat.format(tmp, formatting);

    this.m_modePanel = new OiifmSingleSelectPanel(prompt, choices);
    this.m_modePanel.setInfoHelpID("OiifdInstallTypeInfoDlg");
    this.m_modePanel.setInfoTitleID("S_INSTALL_TYPE_INFO_LABEL");

    this.m_modePanel.addItemListener(this);
    // The first mode starts selected, so getInstallType returns a real mode name even if the user
    // changes nothing.
    this.m_modePanel.setSelection(0);
    this.m_coverPanel = new LWContainer();
    ((Container)this.dlgPanel).add(this.m_coverPanel, "Center");

    // The Change Languages button goes in a bottom row only under the same not-advised condition
    // as the language sync above.
    if (!sLangVar.getAdvice()) {
      LWContainer dummy = new LWContainer();
      dummy.setLayout(new BorderLayout());

      this.m_langsButton = new LWButton(OiixResourceBundle.getString("S_CHANGE_LANGUAGES_BUTTON"));
      ((PushButton)this.m_langsButton).addActionListener(this);
      ((PushButton)this.m_langsButton).setRightmost(true);
      ((PushButton)this.m_langsButton).setLeftmost(true);
      dummy.add(this.m_langsButton, "East");
      ((Container)this.dlgPanel).add(dummy, "South");
    }

    setSubTitleLabel(formatting[0]);
    // While an install page is shown, the wizard's installed-products dialog only lists (no
    // removing); the choices on this page stay selectable.
    this.m_instSession.getWizardDialog().setViewOnly(true);
    validate();
  }

  /**
   * Rebuilds only the labels, after a language change, keeping the mode order so m_depModeIDs and
   * the current descriptions still apply; the labels use getName() where init uses getName(false).
   */
  private void updatePanel() {
    int nmbChoices = this.m_depModes.size();
    OiifmInfo[] choices = new OiifmInfo[nmbChoices];
    for (int x = 0; x < nmbChoices; x++) {
      OiisDepMode dep = (OiisDepMode)this.m_depModes.elementAt(x);
      choices[x] = new OiifmInfo();
      if (dep.getInternalName().equalsIgnoreCase("Custom")) {
        Object[] args = { dep.getName() }; choices[x].depmode = OiixResourceBundle.getString("S_DEP_MODE_NAME_WITHOUT_SIZE", args); choices[x].name = null;
      }
      else {
        Object[] args = { dep.getName(), getModeSize(dep.getInternalName()) }; choices[x].depmode = OiixResourceBundle.getString("S_DEP_MODE_NAME_WITH_SIZE", args); choices[x].name = null;
      }
    }

    this.m_modePanel.updateChoices(choices);
    validate();
  }

  /**
   * Case-insensitive linear search that falls back to 0 when no match is found; with m_depModeIDs
   * {"X","Custom"}, "custom" gives 1 and "Y" gives 0.
   */
  private int getDepModeIndex(String internalName) {
    int selectedIndex = 0;

    for (int x = 0; x < this.m_depModeIDs.length; x++) {
      if (this.m_depModeIDs[x].equalsIgnoreCase(internalName)) {
        selectedIndex = x;
        break;
      }
    }

    return selectedIndex;
  }

  /**
   * Looks up the mode's size for the current platform in the top-level component's staged
   * inventory entry and formats it as a disk-space string.
   */
  private String getModeSize(String internalName) {
    OiiiStageCompInvEntry ce = getCompInvEntry(this.m_instSession.getSelTopLevelCompID());
    long size = ce.getSize(new Integer(OiixPlatform.getCurrentPlatform()), internalName);
    return OiixPathOps.getDiskSpaceString(size, 1);
  }

  public void validate()
  {
    // Runs only once the page is in a container and the placeholder still exists; the
    // placeholder's current size is taken as the room the mode panel has.
    if ((getParent() != null) && (this.m_coverPanel != null)) {
      if (modePanelTooTall(((Component)this.m_coverPanel).getSize()))
      {
        // When the panel is too tall it switches to list display, and the selection is set to 0
        // again after the switch.
        this.m_modePanel.forceListDisplay();

        this.m_modePanel.setSelection(0);
      }
      ((Container)this.dlgPanel).remove(this.m_coverPanel);
      ((Container)this.dlgPanel).add(this.m_modePanel);
      this.m_coverPanel = null;
    }
    super.validate();
  }

  /**
   * Lays m_modePanel out in an off-screen dialog sized to parentSize plus the dialog insets, then
   * compares the panel's preferred height with parentSize.height; with a height of 300 and a
   * preferred height of 350 it returns true.
   */
  private boolean modePanelTooTall(Dimension parentSize)
  {
    BufferedDialog dialog = new BufferedDialog(WindowUtils.parentFrame(this));
    ((PopupDialog)dialog).setLayout(new BorderLayout());
    ((Container)dialog).add(this.m_modePanel);

    ((Window)dialog).pack();
    Insets insets = dialog.getInsets();
    ((Component)dialog).setSize(new Dimension(parentSize.width + insets.left + insets.right, parentSize.height + insets.top + insets.bottom));

    ((Container)dialog).validate();

    // The dialog is disposed only on the true branch; on false the panel stays in it until
    // validate adds it to dlgPanel.
    if (((Container)this.m_modePanel).getPreferredSize().height > parentSize.height)
    {
      ((Container)dialog).remove(this.m_modePanel);
      dialog.dispose();
      return true;
    }

    return false;
  }

  /**
   * Null leaves the selection unchanged; an unknown name selects the first mode through the
   * fallback in getDepModeIndex.
   */
  public void setInstallType(String type)
  {
    if (type != null) {
      int internalIndex = getDepModeIndex(type);

      this.m_modePanel.setSelection(internalIndex);
    }
  }

  /**
   * Only the first name is used; a null or empty array changes nothing.
   */
  public void setTopLevelInstallType(String[] typeID)
  {
    if ((typeID != null) && (typeID.length > 0))
      setInstallType(typeID[0]);
  }

  public String getInstallType()
  {
    int sel = this.m_modePanel.getSelectionIndex();
    String installType;
    // With no selection (-1) the result is "Custom", whether or not Custom is among the listed
    // modes.
    if (sel != -1)
    {
      installType = this.m_depModeIDs[sel];
    }
    else
    {
      installType = "Custom";
    }
    this.m_selPos = sel;
    return installType;
  }

  public String[] getTopLevelInstallType()
  {
    String[] dummy = new String[1];
    dummy[0] = getInstallType();
    return dummy;
  }

  public void itemStateChanged(ItemEvent e)
  {
    e.getItem();
  }

  /**
   * After the modal language dialog closes, the languages variable is read again, pushed into the
   * session, and the choice labels are rebuilt with updatePanel.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == this.m_langsButton) {
      OiifdLangsDlg dlg = new OiifdLangsDlg(this.m_instSession.getMainFrame(), this.m_instSession);
      dlg.doModal();

      Vector langs = OiixLanguage.getLangsVector((String[])this.m_instSession.getSessionContext().getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue());
      this.m_instSession.setSelectedLanguages(langs);

      updatePanel();
    }
  }

  private OiiiStageCompInvEntry getCompInvEntry(OiiiCompInstallID compID)
  {
    return this.m_instSession.getSourceAccess().getStageInventory().getStageCompInvEntry(compID);
  }
}
