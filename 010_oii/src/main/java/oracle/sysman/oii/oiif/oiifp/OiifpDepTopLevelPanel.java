/*
 * Builds the Dependencies wizard page, which shows the dependency engine's component tree in a
 * scroll box under a prompt. init clears and rebuilds the main and dialog panels on each call and
 * builds the tree in show-all mode when m_bshowAll is set or a patch-set reinstall is under way.
 * If the tree has no items, init returns before adding the scroll box, controls or prompt. For a
 * Custom install type, a show-all checkbox rebuilds the tree and swaps the scroll box when
 * toggled.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifc.OiifcCompTree;
import oracle.sysman.oii.oiif.oiifd.OiifdLangsDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpDepTopLevelPanel extends OiifpWizPanel
  implements ActionListener, ItemListener
{
  private final int LEFT_GAP = 50;

  private final int WIDTH = 500;

  private final int TOP_GAP = 10;

  private final int LABEL_HEIGHT = 20;

  private final int BUTTON_HEIGHT = 30;

  private final int PANEL_WIDTH = 500;

  private final int PANEL_HEIGHT = 180;

  private final int PANEL_TOP_GAP = 70;
  private final int BORDER_VGAP = 5;
  private final int BORDER_HGAP = 5;
  private MultiLineLabel m_promptLabel;
  /**
   * Set to 10 by 10 in createPanelElements and returned by getPreferredSize whatever the page
   * holds.
   */
  private Dimension m_preferredSize;
  private LWButton m_buttonLang;
  private ScrollBox m_scrollbox;
  private LWCheckbox m_showAll;
  private boolean m_bMessageDisplayed = false;

  private OiifcCompTree cmpTree;

  private OiicInstallSession m_instSession;

  /**
   * Starts as true in createPanelElements; in this class it is only read and written through
   * setShowCustomTree and getShowCustomTree.
   */
  private Boolean m_bShowTree;

  /**
   * Survives repeated init calls, so a tree rebuilt by init keeps the last show-all choice.
   */
  private boolean m_bshowAll;

  public OiifpDepTopLevelPanel()
  {
    super("");
  }

  public void createPanelElements()
  {
    this.m_instSession = ((OiicInstallSession)this.m_wcde.getVarOwner().getSession());

    this.m_preferredSize = new Dimension(10, 10);

    this.m_buttonLang = new LWButton(OiixResourceBundle.getString("S_CHANGE_LANGUAGES_BUTTON"));
    ((PushButton)this.m_buttonLang).addActionListener(this);
    ((PushButton)this.m_buttonLang).setRightmost(true);
    ((PushButton)this.m_buttonLang).setLeftmost(true);

    this.m_bShowTree = new Boolean(true);
    this.m_bshowAll = false;
    init();
  }

  public void init()
  {
    ((BorderLayout)((Container)this.mainPanel).getLayout()).setVgap(5);

    ((LWComponent)this.mainPanel).removeAll();
    ((LWComponent)this.dlgPanel).removeAll();

    ((Container)this.dlgPanel).setLayout(new BorderLayout(5, 5));

    ((Container)this.mainPanel).add(this.dlgPanel, "Center");

    OiicSessionContext context = this.m_instSession.getSessionContext();

    // A patch-set reinstall forces show-all on; the checkbox and the languages button are both
    // left out in that case.
    if (this.m_instSession.getDepEngine().isPatchSetReinstall()) {
      this.m_bshowAll = true;
    }
    this.cmpTree = new OiifcCompTree(this.m_instSession.getDepEngine(), this.m_bshowAll);

    // An empty tree leaves the page with no scroll box, title or prompt, and validate is not
    // called; cmpTree is still set, so getSelectedCompID reads it.
    if (!this.cmpTree.hasItems()) {
      return;
    }
    this.m_scrollbox = new ScrollBox(this.cmpTree, 0, 0);
    ((Container)this.dlgPanel).add(this.m_scrollbox, "Center");

    Container panel = new LWContainer();
    panel.setLayout(new BorderLayout(5, 5));

    // The checkbox appears only when INSTALL_TYPE_ID equals Custom, ignoring case; its state is
    // set from m_bshowAll so it matches the tree just built.
    if ((((String)context.getVariable(OiicSessionContext.INSTALL_TYPE_ID).getValue()).equalsIgnoreCase("Custom")) && (!this.m_instSession.getDepEngine().isPatchSetReinstall()))
    {
      this.m_showAll = new LWCheckbox(OiixResourceBundle.getString("S_SHOWALL_DEPS"));
      this.m_showAll.addItemListener(this);
      panel.add(this.m_showAll, "West");
      this.m_showAll.setState(this.m_bshowAll);
    }

    if ((!context.getVariable(OiicSessionContext.SELECTED_LANGUAGES).getAdvice()) && (!this.m_instSession.getDepEngine().isPatchSetReinstall()))
    {
      panel.add(this.m_buttonLang, "East");
    }
    ((Container)this.dlgPanel).add(panel, "South");

    OiiiCompInstallID[] compIDs = this.m_instSession.getSelTopLevelCompIDs();

    setTitleLabel(OiixResourceBundle.getString("S_DEPENDENCIES"));

    String text;
    // With several top-level components a generic prompt is used and no subtitle is set; with one,
    // its staged name fills both the subtitle and the prompt.
    if (compIDs.length > 1) {
      text = OiixResourceBundle.getString("S_DEPS_PROMPT");
    } else {
      String name = this.m_instSession.getStgCompName(compIDs[0]);
      String[] replace = { name };
      setSubTitleLabel(replace[0]);
      text = MessageFormat.format(OiixResourceBundle.getString("S_DEP_PROMPT"), replace);
    }
    this.m_promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), text);
    this.m_promptLabel.setPreferredAspectRatio(0.0F);
    ((Container)this.mainPanel).add(this.m_promptLabel, "North");

    validate();
  }

  public Dimension getPreferredSize()
  {
    return this.m_preferredSize;
  }

  public OiiiCompInstallID getSelectedCompID()
  {
    return this.cmpTree.getHilightedCompID();
  }

  public void setShowCustomTree(Boolean bst)
  {
    this.m_bShowTree = bst;
  }

  public Boolean getShowCustomTree()
  {
    return this.m_bShowTree;
  }

  /**
   * Only opens the language dialog; this page does not rebuild anything after the dialog closes.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == this.m_buttonLang) {
      OiifdLangsDlg dlg = new OiifdLangsDlg(this.m_instSession.getMainFrame(), this.m_instSession);
      dlg.doModal();
    }
  }

  /**
   * Builds a new tree for the checkbox state, replaces the scroll box in the Center slot, and
   * revalidates; the cursor is changed for the rebuild and reset afterwards.
   */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == this.m_showAll) {
      OiifmCursorUtil.setCursor(3, this);

      this.m_bshowAll = this.m_showAll.getState();
      OiifcCompTree newcmpTree = new OiifcCompTree(this.m_instSession.getDepEngine(), this.m_bshowAll);
      ((Container)this.dlgPanel).remove(this.m_scrollbox);
      this.m_scrollbox = new ScrollBox(newcmpTree, 0, 0);
      ((Container)this.dlgPanel).add(this.m_scrollbox, "Center");
      // cmpTree must point at the new tree so getSelectedCompID reads what is on screen.
      this.cmpTree = newcmpTree;
      validate();
      OiifmCursorUtil.setCursor(0, this);
    }
  }
}
