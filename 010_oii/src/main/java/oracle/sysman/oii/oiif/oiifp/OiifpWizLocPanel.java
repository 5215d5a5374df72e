/*
 * Builds the wizard page where the user picks an install source (the "from" combo) and one or two
 * target homes (the "to" area). The source combo is filled from the session's staging-area URLs
 * and then its public-server URLs. A login-status label and a settings button appear only when
 * public-server URLs exist, and they follow the chosen source. Each target home gets a nested
 * OiifpHomePanel that keeps a name combo and a location combo in step by searching the shared
 * m_ohi array, which refreshOHList builds from inventory homes plus OS-reported homes.
 * createPanelElements must run before the getters, setters and refresh methods, because they use
 * the combos and panels it creates.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifd.OiifdPubPS;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmTitlePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwInstLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiig.OiigAuthDetails;
import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This panel allows the user to select the media location and the directory [Oracle Home] location.
 */
public class OiifpWizLocPanel extends OiifpWizPanel implements java.awt.event.ActionListener,
                                                               java.io.FilenameFilter,
                                                               java.awt.event.ItemListener,
                                                               java.awt.event.TextListener
{
    //******************** D A T A    M E M B E R S ********************
    // instance variables
    private final int CONTENT_GAP = 3;
    /**
     * Bottom inset, in pixels, placed under the About button in createOptionsPanel.
     */
    private final int PANEL_GAP = 10;
    private final int BUTTON_VGAP = 10;


    // from panel
    private boolean m_stgMode = false;
    /**
     * Browse button for the source; actionPerformed matches events against this reference to open
     * the products.jar file dialog.
     */
    private PushButton m_fromBrowse = null;
    /**
     * Source combo: staging-area URLs first, then public-server URLs. getSourceLocation reads its
     * trimmed selection, and its item and text events both recompute the login status.
     */
    private ComboBox   m_fromCombo  = null;

    // login status
    private boolean m_bLoginStuffAdded = false;
    /**
     * Created only when public servers are listed, so it stays null otherwise; calcLoginStatus
     * returns early through m_bLoginStuffAdded before touching it.
     */
    private LWLabel m_loginStatus      = null;
    private PushButton  m_settingsBtn  = null;

    // to panels
    private OiifpHomePanel m_oOracleHomePanel = null;
    /**
     * Second target panel (home type 1). It stays null unless the location descriptor asks for
     * ApplTop, so callers null-check it.
     */
    private OiifpHomePanel m_oApplTopPanel    = null;

    // to panel methods, variables
    private transient OiifwWizDialog m_wd;

    // inventory data
    private OiiiInstallInventory m_inventory = null;

    // browse dialog
    private java.awt.FileDialog m_fromBrowseDlg = null;

    /**
     * Bold 14-point title font. It is set in createPanelElements before createFromPanel and
     * createToPanel, which apply it to the section titles.
     */
    private java.awt.Font font_bold = null;
    /**
     * Word wrapper for the multi-line prompts; each OiifpHomePanel constructor also reassigns it.
     */
    private TextWrapper twrap = null;
    /**
     * Merged home list shared with both nested panels. It is null until refreshOHList runs, and
     * OiifpHomePanel.refreshCombos calls that before any lookup reads its length.
     */
    private OiiiOracleHomeInfo[] m_ohi = null;
    /**
     * File-system helper whose areLocsSame decides whether two home paths name the same place,
     * during both merging and matching.
     */
    private OiipgFileSystem      m_pgFS = null;
    /**
     * Source configuration from the session. It supplies the staging and public-server URL lists
     * and per-server auth details, and it is passed to the settings dialog.
     */
    private OiigSourceConfigs    m_srcCfgs = null;
    private OiisVariableOwner    m_vo  = null;
    /**
     * Copied from the location descriptor; it decides whether createToPanel adds the second (type
     * 1) home panel.
     */
    private boolean              m_bShowAppltop = false;

    //******************** C O N S T R U C T O R S ********************

    /**
     * Iff, the constructor the Oracle_Home panel is created.
     */
    public OiifpWizLocPanel( )
    {
        // The resource string passed to the superclass constructor is used as the panel title.
        super( OiixResourceBundle.getString( "S_FILE_LOC" ));
        m_ohi = null;

        // Made here, ahead of createPanelElements, so that refreshOHList and the nested panels'
        // location comparisons always have it.
        m_pgFS = new OiipgFileSystem();
    }

    //******************** P U B L I C   M E T H O D S ********************

    /**
     * Iff, the gui elements are created and added.
     */
    public void createPanelElements( )
    {
        // This local shadows the inherited field with a cast to the location-specific descriptor.
        // Any other descriptor type makes the cast throw ClassCastException.
        OiifwInstLocWCDE m_wcde     = (OiifwInstLocWCDE)super.m_wcde;

        m_bShowAppltop = m_wcde.isShowApplTop();
        m_vo  = m_wcde.getVarOwner();
        // The source configs must be loaded before createFromPanel, which reads them to fill the
        // combo and to decide whether login controls are needed.
        m_srcCfgs = m_vo.getSession().getSourceConfigs();

        // get inventory data, user may not have an inventory file
        OiisVariable invVar = m_vo.getVariable(
                                 OiicSessionContext.INVENTORY_LOCATION );
        // The inventory is only looked up when the inventory-location variable gives advice.
        // Otherwise m_inventory stays null, refreshOHList starts from an empty list, and
        // getSelectedHomeIndex returns -1.
        if ( invVar.getAdvice() )
        {
            OiiiTargetAreaControl ctrl =
                   OiiiInstallAreaControl.getInventoryAreaControl( );

            if ( null != ctrl )
            {
                OiiiAreaInventory areaInventory = ctrl.getAreaInventory();
                // Only an install inventory is kept; any other area inventory type leaves
                // m_inventory null.
                if ( areaInventory instanceof OiiiInstallInventory )
                {
                    m_inventory = (OiiiInstallInventory)areaInventory;
                }
            }
        }

        twrap = WordWrapper.getTextWrapper();
        // The font family comes from resources and the style from the language helper, at a fixed
        // size of 14.
        font_bold = new java.awt.Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(java.awt.Font.BOLD), 14);

        // setup the main panel
        ((java.awt.Container)super.dlgPanel).setLayout(new java.awt.BorderLayout() );

        // add the 'About' Panel
        java.awt.Container gridPanel = new oracle.ewt.lwAWT.LWContainer(new java.awt.BorderLayout() );
        // The About button panel sits at the east end of a strip added at the south edge of the
        // page.
        gridPanel.add(createOptionsPanel(), "East");
        (( java.awt.Container)super.dlgPanel).add(gridPanel, "South");

        // add the 'from' and 'to' panels
        gridPanel = new oracle.ewt.lwAWT.LWContainer();

        java.awt.GridBagLayout          gbl = new java.awt.GridBagLayout( );
        java.awt.GridBagConstraints     gbc = new java.awt.GridBagConstraints( );

        gridPanel.setLayout( gbl );
        gbc.insets = new java.awt.Insets( CONTENT_GAP, CONTENT_GAP, CONTENT_GAP, CONTENT_GAP );
        gbc.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gbc.fill   = java.awt.GridBagConstraints.HORIZONTAL;

        // An empty path makes createFromPanel select the first source entry, if there is one.
        LWContainer oracleHomePanel = createFromPanel("");
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // REMAINDER makes the source section fill its whole grid row.
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbl.setConstraints( oracleHomePanel, gbc );
        gridPanel.add( oracleHomePanel );

        // createToPanel builds the home panels, whose constructors call refreshCombos. That needs
        // m_vo, m_inventory and m_pgFS, which are all set by this point.
        LWContainer m_toPanel = createToPanel("");
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridheight = 2;
        gbc.gridx=0;
        // gridy 1 puts the target section in the row under the source section, spanning two rows.
        gbc.gridy=1;
        gbl.setConstraints( m_toPanel, gbc );
        gridPanel.add( m_toPanel );
        ((java.awt.Container)super.dlgPanel).add( gridPanel );

        // initialize the buttons and labels
        OiifmGraphicInterfaceManager gim = (OiifmGraphicInterfaceManager)oracle.sysman.oii.oiic.OiicSessionInterfaceManager.getInterfaceManager();
        // The dialog is taken from the session's interface manager here, not from m_wd, which only
        // setWizDialog fills.
        OiifwWizDialog wd = gim.getWizardDialog();

        // set the navigation button states
        wd.setViewOnly( false );
        // Four navigation buttons are set by numeric id: three enabled and one disabled.
        wd.setNavButtonState( 8, true );
        wd.setNavButtonState( 4, true );
        wd.setNavButtonState( 1, true );
        wd.setNavButtonState( 16, false );
        // Lays out the newly added component tree.
        validate( );
    }

    /**
     * Iff, the from panel is created.
     * @return The completed panel.
     */
    private LWContainer createFromPanel(String path)
    {
        LWContainer fromPanel = new LWContainer();
        // Zero gaps; spacing inside this section comes only from the GridBag insets below.
        fromPanel.setLayout( new java.awt.BorderLayout(0,0) );


        String fromString = OiixResourceBundle.getString("S_FROM");
        LWComponent fromTitle    = new LWLabel(fromString);
        fromTitle.setFont( font_bold );

        LWContainer forContentPane = new LWContainer();
        forContentPane.setLayout( new java.awt.BorderLayout(0,0) );
        // The title label and the content pane are wrapped together in a title panel that fills
        // the section.
        fromPanel.add( new OiifmTitlePanel( fromTitle, forContentPane), "Center");

        String s =OiixResourceBundle.getString( "S_FROM_PROMPT" );
        // Aspect ratio 0 is passed to the wrapping prompt label, which sits above the path row.
        MultiLineLabel promptLabel = new MultiLineLabel( twrap, s);
        promptLabel.setPreferredAspectRatio(0);
        forContentPane.add(promptLabel,"North");

        Container fromMiddle = new LWContainer();
        forContentPane.add( fromMiddle, "Center");

        java.awt.GridBagLayout          gbl = new java.awt.GridBagLayout( );
        java.awt.GridBagConstraints     gbc = new java.awt.GridBagConstraints( );

        fromMiddle.setLayout( gbl );
        // No left inset, so the label lines up with the prompt text above it.
        gbc.insets = new java.awt.Insets( CONTENT_GAP, 0, CONTENT_GAP, CONTENT_GAP );
        gbc.anchor = java.awt.GridBagConstraints.NORTHWEST;

        // Tiny x-weight for the label and 0.98 for the combo below, so nearly all spare width goes
        // to the combo.
        gbc.weightx = 0.01;
        gbc.weighty = 0.98;
        gbc.gridwidth = 1;
        gbc.fill   = java.awt.GridBagConstraints.HORIZONTAL;

        s=OiixResourceBundle.getString( "S_FROM_PATH_LABEL");
        LWLabel fromLabel = new LWLabel(s);
        gbl.setConstraints( fromLabel, gbc );
        fromMiddle.add( fromLabel );

        gbc.weightx = 0.98;
        gbc.gridwidth = java.awt.GridBagConstraints.RELATIVE;
        gbc.fill   = java.awt.GridBagConstraints.HORIZONTAL;
        m_fromCombo = new ComboBox();
        // Fills the combo before any selection is attempted, so index 0 and path matching see the
        // full list.
        addSrcsToCombo(m_fromCombo);

        // A null or blank path becomes "", which selects the first entry instead of searching for
        // a match.
        path = (null != path) ? path.trim() : "";
        if( 0 >= path.length() )
        {
            // Guards index 0 so an empty source list leaves the combo with no selection.
            if( m_fromCombo.getItemCount() > 0 )
            {
                comboSelect(m_fromCombo,0);
            }
        }
        else
        {
            comboSelect(m_fromCombo, path);
        }
        // Listeners are attached after the initial selection; the login status for that selection
        // comes from the explicit calcLoginStatus call at the end of the login block.
        m_fromCombo.addTextListener(this);
        m_fromCombo.addItemListener(this);
        gbl.setConstraints(m_fromCombo, gbc);
        fromMiddle.add( m_fromCombo );
        // Ties the label to the combo for accessibility and mnemonic focus.
        fromLabel.setLabelFor(m_fromCombo);


        gbc.weightx = 0.01;
        // REMAINDER closes the row with the Browse button after the RELATIVE combo.
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        s=OiixResourceBundle.getString( "S_FROM_BROWSE_BUTTON");
        m_fromBrowse = new PushButton(s);
        m_fromBrowse.setEnabled(true);
        m_fromBrowse.setFocusable(true);
        m_fromBrowse.addActionListener(this);
        m_fromBrowse.setRightmost(true);
        m_fromBrowse.setVisible(true);
        gbl.setConstraints(m_fromBrowse, gbc);
        fromMiddle.add( m_fromBrowse );

        // add login status and settings button if there are pub svrs in the list
        m_bLoginStuffAdded = pubSvrInList();
        if ( m_bLoginStuffAdded )
        {
            Container viewPanel = new LWContainer();
            GridBagLayout viewLayout = new GridBagLayout();
            viewPanel.setLayout( viewLayout );
            // The login row goes at the bottom of the source section, under the path row.
            forContentPane.add(viewPanel, "South");

            GridBagConstraints viewConstraints = new GridBagConstraints();

            // Weights 0.4, 0.3 and 0.3 split spare width between the status label, a blank spacer
            // and the settings button.
            viewConstraints.weightx = .4;
            viewConstraints.gridwidth = 1;
            m_loginStatus = new LWLabel("", 40);
            viewLayout.setConstraints( m_loginStatus, viewConstraints );
            viewPanel.add( m_loginStatus );

            viewConstraints.weightx = .3;
            viewConstraints.gridwidth = GridBagConstraints.RELATIVE;
            Container blank = new LWContainer();
            viewLayout.setConstraints( blank, viewConstraints );
            viewPanel.add( blank );

            viewConstraints.weightx = .3;
            viewConstraints.gridwidth = GridBagConstraints.REMAINDER;
            s=OiixResourceBundle.getString("S_CHG_LOGIN_SETTINGS");;
            m_settingsBtn = new PushButton(s);
            m_settingsBtn.setEnabled(true);
            m_settingsBtn.addActionListener( this );
            m_settingsBtn.setLeftmost( true );
            m_settingsBtn.setRightmost( true );
            m_settingsBtn.setVisible( true );
            viewLayout.setConstraints( m_settingsBtn, viewConstraints );
            viewPanel.add( m_settingsBtn );

            // Must follow creation of m_loginStatus and m_settingsBtn, since calcLoginStatus
            // writes to both.
            calcLoginStatus();
        }
        return fromPanel;
    } // createFromPanel

    /**
     * One or more public servers are in the list.
     * @return boolean
     */
    private boolean pubSvrInList()
    {
        // True when the source configs list at least one public-server URL.
        return !m_srcCfgs.getPubSvrURLs().isEmpty();
    } // pubSvrInList

    /**
     * Add source(s) to the combo box.
     * @param combo Add the source(s) to this combo box.
     */
    private void addSrcsToCombo( ComboBox combo )
    {
        String src = null;
        // clearList empties m_fromCombo, not the argument. Both callers pass m_fromCombo, so the
        // list is rebuilt from scratch instead of appended to.
        clearList();
        // Staging URLs go in first, so a default selection at index 0 picks the first staging URL
        // whenever any exist.
        Vector stgDirs = m_srcCfgs.getStgAreaURLs();
        int size = stgDirs.size();

        for ( int i = 0; i < size; i++)
        {
            src = (String)stgDirs.elementAt(i);
            combo.add(src);
        }

        Vector pubSvrs = m_srcCfgs.getPubSvrURLs();
        size = pubSvrs.size();
        for(int i=0; i < size; i++ )
        {
            src = (String)pubSvrs.elementAt(i);
            combo.add(src);
        }
    } // addSrcsToCombo

    /**
     *  Calculate the login status message.
     */
    public void calcLoginStatus()
    {
        // Without the login controls there is nothing to update.
        if ( !m_bLoginStuffAdded )
            return;

        String src = null;
        boolean bInStg = false;
        boolean bIsPub = false;
        src = getSourceLocation();

        String sTmp;
        sTmp = OiixResourceBundle.getString("S_LOGIN_STATUS");
        String sSettings = "";
        Vector stgDirs = m_srcCfgs.getStgAreaURLs();
        int size = stgDirs.size();
        // The current source is compared exactly, case included, with each staging URL; the first
        // hit stops the search.
        for (int i = 0; i < size; i++)
        {
            if (src.equals((String)stgDirs.elementAt(i)))
            {
                bInStg = true;
                break;
            }
        }

        // Public servers are only searched when the source is not a staging URL, so a URL in both
        // lists counts as staging.
        if (!bInStg)
        {
            Vector pubSvrs = m_srcCfgs.getPubSvrURLs();
            size = pubSvrs.size();
            for (int i = 0; i < size; i++)
            {
                if (src.equals((String)pubSvrs.elementAt(i)))
                {
                    bIsPub = true;
                    break;
                }
            }

            if (bIsPub)
            {
                // Auth details come from the matching server's config. An anonymous login gets a
                // fixed message; otherwise the user name and category fill the two placeholders of
                // S_LOGIN_SPEC.
                OiigAuthDetails auth = m_srcCfgs.getSvrConfig(src).getAuthDets();
                if (auth.isAnonLogin())
                {
                    sSettings =
                          OiixResourceBundle.getString("S_LOGIN_ANONLOGIN");
                }
                else
                {
                    String[] params = new String[2];
                    params[0] = auth.getUsername();
                    params[1] = auth.getCategory();
                    sSettings = java.text.MessageFormat.format(
                              OiixResourceBundle.getString("S_LOGIN_SPEC"),
                              params);
                }
            }
            else
            {
                // A source in neither list, such as a typed path, gets the unspecified-login
                // message.
                sSettings = OiixResourceBundle.getString("S_LOGIN_UNSPEC");
            }
        }
        else
        {
            // A staging source gets the not-applicable message.
            sSettings = OiixResourceBundle.getString("S_LOGIN_NA");
        }


        // Only a public-server source gets the S_LOGIN_STATUS template filled with its settings
        // text. Every other source gets a run of spaces, so no status text shows.
        sTmp = (bIsPub == true) ? java.text.MessageFormat
                                         .format(sTmp, new String [] {
                                                 sSettings}) :
                "                                       ";
        // repaint follows so the lightweight label shows the new text at once.
        m_loginStatus.setText(sTmp);
        m_loginStatus.repaint();
        // Login settings can only be changed while a public-server source is selected.
        m_settingsBtn.setEnabled(bIsPub);
    } // calcLoginStatus

    /**
     * Iff, the to panel is created.
     * @return The completed panel.
     */
    private LWContainer createToPanel(String path)
    {
        // One grid row for the Oracle home panel, plus one more when ApplTop is shown.
        int nTitlePanels = m_bShowAppltop ? 2 : 1;

        LWContainer toPanel = new LWContainer();
        toPanel.setLayout( new java.awt.BorderLayout() );

        String toString = OiixResourceBundle.getString("S_TO");
        LWComponent toTitle    = new LWLabel(toString);
        toTitle.setFont( font_bold );

        LWContainer forContentPane = new LWContainer();
        // A single-column GridLayout gives each home panel an equal share of the height.
        forContentPane.setLayout( new java.awt.GridLayout(nTitlePanels,1 ));
        toPanel.add( new OiifmTitlePanel( toTitle, forContentPane), "Center");

        String s = OiixResourceBundle.getString( "S_TO_PROMPT" );
        // Home type 0 is the one that getOracleHome, getOracleHomeName and the matching setters
        // use.
        m_oOracleHomePanel = new OiifpHomePanel(this, 0, s);
        forContentPane.add(  m_oOracleHomePanel );

        if ( m_bShowAppltop )
        {
          s = OiixResourceBundle.getString( "S_APPLTOP_PROMPT" );
          // Home type 1, read from the ApplTop session variable in getCurrentHomePath.
          m_oApplTopPanel = new OiifpHomePanel( this, 1, s);
          forContentPane.add(  m_oApplTopPanel );
        }
        return toPanel;
    } //  createToPanel


    /**
     * Iff, The panel that contains the 'About' button.
     * @return The completed panel.
     */
    private LWContainer createOptionsPanel()
    {
        LWContainer aboutPanel = new LWContainer();

        java.awt.GridBagLayout          aboutPanel_gbl = new java.awt.GridBagLayout( );
        java.awt.GridBagConstraints     gbc = new java.awt.GridBagConstraints( );
        // Only the bottom inset is set, which leaves PANEL_GAP pixels under the button.
        gbc.insets.bottom = PANEL_GAP;
        gbc.weightx = 1.0;
        gbc.fill   = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        aboutPanel.setLayout( aboutPanel_gbl);

        String s=oracle.sysman.oii.oiix.OiixResourceBundle.getString( "S_ABOUT_BUTTON" );
        // Stored in the inherited field so that actionPerformed can recognise its events by
        // reference.
        super.m_aboutButton = new PushButton(s);
        super.m_aboutButton.setEnabled( true );
        super.m_aboutButton.setFocusable( true );
        super.m_aboutButton.setLeftmost( true );
        super.m_aboutButton.setRightmost( true );
        gbc.weighty = 0.9;
        // SOUTHWEST anchor plus 0.9 y-weight pushes the button to the bottom left of its panel.
        gbc.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        aboutPanel_gbl.setConstraints(super.m_aboutButton, gbc);
        super.m_aboutButton.addActionListener(this);
        super.m_aboutButton.setVisible(true);
        aboutPanel.add(super.m_aboutButton );
        return aboutPanel;
    } // createOptionsPanel

    /**
     * Specify the WiZard Dialog.
     * @param wz The wizard dialog.
     */
    public void setWizDialog( OiifwWizDialog wz )
    {
        // Stored for the nested panels, which centre their directory dialog over it; it stays null
        // until this is called.
        m_wd = wz;
    } // setWizDialog

    /**
     * Implement an action listener to listen for events from the components
     * added.
     * @param ae The activate event.
     */
    public void actionPerformed( java.awt.event.ActionEvent ae )
    {
        Object o = ae.getSource();

        // Shows a wait cursor while the event is handled. The default cursor is put back after
        // every branch below.
        OiifmCursorUtil.setCursor( super.waitCursor, this );
        if ( o == m_fromBrowse )
        {
             onFromBrowse();
        }
        else if (o == super.m_aboutButton )
        {
            ((OiifpWizPanel)this).getWizDialog().onAbout (false);
        }
        else if ( o == m_settingsBtn )
        {
            // Opens the public-server settings dialog on the shared source configs. The status is
            // recomputed afterwards because the auth details may have changed.
            OiifdPubPS ps = new OiifdPubPS( m_srcCfgs );
            ps.launchDialog( this, true );

            calcLoginStatus();
            // Only a deletion rebuilds the combo, since a removed server must leave the list. The
            // rebuild refills it from the current staging and public-server lists.
            if (ps.hasDeletion())
                addSrcsToCombo(m_fromCombo);
        }
        // Focus goes back to the component that raised the event, when it is an AWT component.
        OiifmCursorUtil.setCursor( super.defCursor, this );
        if (o instanceof java.awt.Component)
        {
            ((java.awt.Component)o).requestFocus();
        }
    }  // actionPerformed

    /**
     * Shows the file dialog for choosing the source products.jar.
     */
    private synchronized void onFromBrowse( )
    {
        // The file dialog is created lazily and reused on later clicks.
        if ( null == m_fromBrowseDlg )
        {
            m_fromBrowseDlg = new java.awt.FileDialog(
                 oracle.ewt.util.WindowUtils.parentFrame( this ),
                 OiixResourceBundle.getString("S_FROM"),
                 java.awt.FileDialog.LOAD);
            m_fromBrowseDlg.setVisible( false );
        }
        // A second click while the dialog is showing only raises it.
        if ( m_fromBrowseDlg.isVisible() )
        {
            m_fromBrowseDlg.toFront( );
        }
        else
        {
            oracle.ewt.util.WindowUtils.centerWindow(m_fromBrowseDlg,oracle.ewt.util.WindowUtils.parentFrame(this));
            // The panel acts as the filename filter, so only files named exactly products.jar are
            // offered.
            m_fromBrowseDlg.setFilenameFilter( this );

            // The file name field is pre-filled with products.jar.
            m_fromBrowseDlg.setFile( "products.jar" );
            // Reselects the trimmed current source, applying the case-insensitive match where the
            // file system needs it.
            comboSelect(m_fromCombo, getSourceLocation() );
            String lcn = (String)m_fromCombo.getSelectedItem();
            // If the combo is empty, use the current working directory.
            if (null == lcn)
            {
                // With no selected source, browsing starts in the process working directory.
                lcn = System.getProperty("user.dir");
            }
            java.io.File f = new java.io.File(lcn);
            // A directory is used as is, and a file is replaced by its parent. For example,
            // /media/stage/products.jar gives /media/stage; a path with no parent yields null, and
            // then no start directory is set.
            lcn = f.isDirectory() ? f.getPath(): f.getParent();
            if ( null != lcn )
            {
                  m_fromBrowseDlg.setDirectory( lcn );

            }
            // AWT FileDialog is modal, so this blocks until the user closes it.
            m_fromBrowseDlg.setVisible( true );

            // Cancelling leaves the file null, and the source selection is then left alone.
            if (( null != m_fromBrowseDlg.getDirectory()) &&
                ( null != m_fromBrowseDlg.getFile()))
            {
                // The directory string and the file name are joined with no separator added. For
                // example, /media/stage/ plus products.jar gives /media/stage/products.jar.
                comboSelect((ComboBox)m_fromCombo,m_fromBrowseDlg.getDirectory()+m_fromBrowseDlg.getFile());
            }
        }
    } //  onFromBrowse

    /**
     * Clear the list from combo box.
     */
    private void clearList()
    {
        // Null-checked because addSrcsToCombo runs inside createFromPanel; the combo is assigned
        // just before that call.
        if ( null != m_fromCombo )
        {
            m_fromCombo.removeAll();
        }
    } //  clearList

    /**
     * Implemention of method of FilenameFilter.
     * @param f The directory.
     * @param ext The file name.
     * @return boolean
     */
    public boolean accept( java.io.File f, String ext )
    {
        // Exact, case-sensitive match on the file name; the directory is ignored and a null name
        // is rejected.
        return (null != ext) ? ext.equals("products.jar"):false;
    } // accept

    /**
     * Implementation required for implementing the Item Listener.
     * @param ie The item state change event.
     */
    public void itemStateChanged( ItemEvent ie )
    {
        // Deselect events are skipped, so each change of source recomputes the status only once.
        if( ie.getStateChange() == ItemEvent.SELECTED)
        {
            if ( ie.getSource() == m_fromCombo )
            {
                calcLoginStatus();
            }
        }
    }

    /**
    * Implementation required for implementing the Text Listener.
    * @param e The event for a text change.
    */
    public void textValueChanged(TextEvent e)
    {
        // Text events may come from the combo's inner text field; mapping to the parent lets the
        // source check below compare against the combo.
        Object ti = e.getSource();
        if (ti instanceof LWTextField)
        {
            ti = ((LWTextField)ti).getParent();
        }

        // Only text changes in the source combo recompute the login status, so typing a URL
        // updates the status as it is typed.
        if (ti != null && ti instanceof ComboBox &&
            e.getID() == TextEvent.TEXT_VALUE_CHANGED )
        {
            if (ti == m_fromCombo)
            {
                calcLoginStatus();
            }
        }
    }

    /**
     * Update the panel by refreshing the home lists.
     */
    public void updatePanel()
    {
        // Each refreshCombos call rebuilds the shared m_ohi first, so the ApplTop panel sees a
        // list rebuilt after the Oracle home panel's refresh.
        m_oOracleHomePanel.refreshCombos(0);
        if( m_oApplTopPanel != null )
        {
            m_oApplTopPanel.refreshCombos(1);
        }
    }

    /**
     * Maps a home type to its session variable: 0 to the Oracle home variable, 1 to the ApplTop
     * variable, and any other type keeps the Oracle home default. It returns the variable's value,
     * or null when the variable does not exist.
     */
    private String getCurrentHomePath(int nHomeType)
    {
        String sHomePath = null;
        String sHomeVar = OiicSessionContext.ORACLE_HOME_VAR_NAME;
        switch( nHomeType )
        {
            case 0:
                 sHomeVar = OiicSessionContext.ORACLE_HOME_VAR_NAME;
                 break;
            case 1:
                 sHomeVar = OiicSessionContext.APPLTOP_VAR_NAME;
                 break;
            default:

        }


        OiisVariable var = m_vo.getVariable(sHomeVar);
        if (null != var)
        {
            sHomePath = (String) var.getValue( );
        }

        return( sHomePath );
    }

    /**
     * Select the appropriate entry in the combo box.
     * @param cbList The combo box
     * @param key The string key to match
     */
    private void comboSelect( ComboBox cbList, String key )
    {
        if ((null != cbList) && ( null != key ))
        {
            // On a case-insensitive file system the key is matched against each item ignoring case
            // and selected by index. For example, C:\ORACLE selects an item stored as c:\oracle,
            // keeping the list's spelling.
            if (!OiipgFileSystem.isCaseSensitive())
            {
                String[] items = cbList.getItems();
                if (items != null)
                {
                    for(int i=0;i<items.length;i++)
                    {
                        if(key.equalsIgnoreCase(items[i]))
                        {
                             cbList.select(i);
                             return;
                        }
                    }
                }
            }

            // Reached on case-sensitive systems, or when no item matched ignoring case; the key
            // itself is handed to the combo.
            cbList.select( key );
        }
    } //  comboSelect

    /**
     * Select the appropriate entry in the combo box.
     * @param cbList The combo box.
     * @param idx The index to select.
     */
    private void comboSelect( ComboBox cbList, int idx )
    {
        // Index selection with no bounds check; callers guard it, as createFromPanel does with
        // getItemCount.
        cbList.select( idx );
    } //  comboSelect

    /**
     * Rebuild the list of homes from the inventory and the OS-specific home list.
     */
    private void refreshOHList( )
    {
        Vector invList = null;
        Vector osdList = null;
        if( m_inventory != null )
        {
            // The inventory's home vector is cloned so that appending OS homes below does not
            // change the inventory's own list.
            invList = (Vector) m_inventory.getHomes().clone();
        }
        else
        {
            invList = new Vector();
        }

        osdList = null;
        try
        {
            // A native failure is treated the same as having no OS-reported homes.
            osdList = oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes.getOsdOracleHomeInfo();
        }
        catch( oracle.sysman.oii.oiil.OiilNativeException ne )
        {
           osdList = null;
        }

        // The size is captured before merging, so each OS home is compared only with the inventory
        // entries, not with OS entries appended in this loop.
        int invListSize = invList.size();

        // Add OS-specific homes not already in the inventory list
        if( osdList != null)
        {
            int subCacheSize = osdList.size();
            for( int i=0; i<subCacheSize; i++ )
            {
                OiiiOracleHomeInfo ohi = (OiiiOracleHomeInfo) osdList.elementAt(i);
                boolean found = false;
                for( int j=0; j<invListSize; j++)
                {
                    OiiiOracleHomeInfo tmpInfo = (OiiiOracleHomeInfo) invList.elementAt(j);
                    // Locations are compared through the file-system helper rather than by string
                    // equality, so one path spelled in different ways can still count as already
                    // listed.
                    if( m_pgFS.areLocsSame( tmpInfo.getLocation(),ohi.getLocation()) )
                    {
                        found =true;
                    }
                }
                if( !found )
                {
                    invList.addElement( ohi );
                }
            }
        }


        // Copy the merged list into the array
        m_ohi = new OiiiOracleHomeInfo[invList.size()];
        // The array is replaced on every refresh, and both home panels read the new one.
        invList.copyInto(m_ohi);
    } // refreshOHList

    /**
     * Get the source location.
     * @return The source (media) location.
     */
    public String getSourceLocation( )
    {
        // Null when the combo has no selection. Otherwise it is trimmed, so " /media/stage "
        // becomes "/media/stage".
        String srcLoc = (String)m_fromCombo.getSelectedItem();
        if ( null != srcLoc )
        {
            srcLoc = srcLoc.trim();
        }
        return( srcLoc );
    } // getSourceLocation

    /**
     * Get the Oracle home.
     * @return The Oracle home specified.
     */
    public String getOracleHome( )
    {
        // Delegates to the Oracle home (type 0) panel; the ApplTop panel has no getter here.
        return( m_oOracleHomePanel.getHomeLocation());
    } // getOracleHome


    /**
     * Get the current selection.
     * @return The Oracle home name specified.
     */
    public String getOracleHomeName(  )
    {
        return( m_oOracleHomePanel.getHomeName() );
    } //getOracleHomeName

    /**
     * Get the index of the selected Oracle home.
     * @return The index of the selected Oracle home.
     */
    public int getToLocationIndex(  )
    {
        // The inventory index of the selected Oracle home location, or -1 when there is no
        // inventory or no match.
        return( m_oOracleHomePanel.getSelectedHomeIndex ( 0 )
              );
    } //getToLocationIndex

    /**
     * Set the source location in the FROM panel.
     * @param val The source location.
     */
    public void setSourceLocation(String val)
    {
        // Goes through comboSelect, so the case-insensitive matching rules apply.
        comboSelect(m_fromCombo, val );
    } //setSourceLocation

    /**
     * Set the Oracle home name in the TO panel.
     * @param val The Oracle home name.
     */
    public void setOracleHomeName(String val)
    {
        // The name also moves the location combo to the matching home, or clears it, through
        // setHomeName.
        m_oOracleHomePanel.setHomeName(val);
    } //setOracleHomeName

    /**
     * Set the Oracle home location in the TO panel.
     * @param val The Oracle home location.
     */
    public void setOracleHome(String val)
    {
        // The location also moves the name combo to the matching home, or clears it; a null value
        // is ignored.
        m_oOracleHomePanel.setHomeLocation(val);

    } //setOracleHome

    /**
     * Update all the active, enabled controls
     * @param bForward Whether the controls are enabled.
     */
    public void updateEnabledComponentsStatus( boolean bForward )
    {
        // Each control is null-checked, so this can run before createPanelElements or after
        // dispose.
        super.updateEnabledComponentsStatus( bForward );

        if ( null != m_fromBrowse )
        {
            // Focusability and the enabled state are both switched, so the button is also skipped
            // in keyboard traversal while disabled.
            m_fromBrowse.setFocusable( bForward );
            m_fromBrowse.setEnabled( bForward );
        }
        if ( null != m_fromBrowseDlg )
        {
            m_fromBrowseDlg.setEnabled( bForward );
        }

        if ( null != m_fromCombo )
        {
            m_fromCombo.setEnabled( bForward );
        }

        if (null != m_oOracleHomePanel)
        {
            m_oOracleHomePanel.updateEnabledComponentsStatus(bForward);
        }

        if (null != m_oApplTopPanel)
        {
            m_oApplTopPanel.updateEnabledComponentsStatus(bForward);
        }
    } // updateEnabledComponentsStatus

    /**
     * Free up resources held by this panel.
     */
    public void dispose()
    {
        // Drops references so the panel no longer holds session, inventory or dialog objects.
        m_vo = null;

        // inventory data
        m_inventory = null;
        m_wd = null;
        // from
        m_fromBrowse = null;
        if (null != m_fromBrowseDlg)
        {
            // The cached file dialog is a native window, so it is disposed as well as
            // dereferenced.
            m_fromBrowseDlg.dispose();
            m_fromBrowseDlg = null;
        }
        m_fromCombo  = null;

        // to
        if (null != m_oOracleHomePanel)
        {
            // The nested panels are disposed before being dropped, which releases their directory
            // dialogs.
            m_oOracleHomePanel.dispose();
            m_oOracleHomePanel = null;
        }
        if (null != m_oApplTopPanel)
        {
            m_oApplTopPanel.dispose();
            m_oApplTopPanel = null;
        }
        return;
    }

    /**
     * A name combo and a location combo for one home type (0 or 1), plus a directory browser. It
     * reads the outer panel's shared m_ohi, m_pgFS and m_inventory and selects through the outer
     * comboSelect.
     */
    private static class OiifpHomePanel extends LWContainer
        implements java.awt.event.ActionListener, java.awt.event.ItemListener,
                   java.awt.event.TextListener
    {
        /**
         * Home location combo for this panel's home type.
         */
        private ComboBox m_oLocationCombo = null;

        /**
         * Home name combo for this panel's home type.
         */
        private ComboBox m_oNameCombo     = null;

        /**
         * Opens the directory chooser for this home type.
         */
        private PushButton m_oBrowseButton  = null;
        /**
         * The chooser being shown, or null. onBrowse creates a new one for each browse and drops
         * it afterwards.
         */
        private OiifmDirectoryDlg m_oDirDlg = null;
        /**
         * The last name that matched no known home of this type. It is put back into the name
         * combo when the location text changes and finds no matching name.
         */
        private String     m_lastNewName = "";
        /**
         * The last location that matched no known home of this type, including typed text. It is
         * restored into the location combo when the name text finds no matching home, and reused
         * by refreshCombos when no homes exist.
         */
        private String     m_lastNewHome = "";
        /**
         * 0 for the Oracle home, 1 for ApplTop. It selects which entries of m_ohi this panel lists
         * and matches.
         */
        private int m_nHomeType = 0;
        /**
         * The enclosing page, whose shared state and helpers this panel uses.
         */
        private final OiifpWizLocPanel outer;

        public OiifpHomePanel( OiifpWizLocPanel oOuter, int nHomeType, String s )
        {
            outer = oOuter;
            Container container = new LWContainer();
            m_oLocationCombo = null;
            m_oNameCombo     = null;
            m_oBrowseButton  = null;
            m_oDirDlg        = null;
            m_lastNewName = "";
            m_lastNewHome   = "";
            m_nHomeType     = 0;

            // Must be set before refreshCombos at the end of the constructor, which filters homes
            // by it.
            m_nHomeType = nHomeType;

            container.setLayout( new java.awt.BorderLayout() );
            // Replaces the outer wrapper, which is the same wrapper call createPanelElements made.
            outer.twrap = WordWrapper.getTextWrapper();
            MultiLineLabel promptLabel = new MultiLineLabel( outer.twrap, s );
            promptLabel.setPreferredAspectRatio(0);
                container.add( promptLabel, "North" );

          Container toMiddle = new LWContainer();
          GridBagLayout gbl = new GridBagLayout();
          GridBagConstraints gbc = new GridBagConstraints();
          toMiddle.setLayout( gbl );
          Insets insets = new Insets( outer.CONTENT_GAP, 0, outer.CONTENT_GAP, outer.CONTENT_GAP );
          gbc.insets = insets;
          gbc.anchor = GridBagConstraints.NORTHWEST;
          gbc.fill = GridBagConstraints.HORIZONTAL;

          // Small weights for the labels and 0.98 for the combos give the combos nearly all spare
          // width.
          gbc.weightx = .01;
          gbc.weighty = .01;
          gbc.gridwidth = 1;
          String s1 = OiixResourceBundle.getString( "S_NAME_LABEL");
          LWLabel nameLabel = new LWLabel( s1 );
          gbl.setConstraints( nameLabel, gbc );
          toMiddle.add( nameLabel );

          gbc.weightx = .98;
          gbc.gridwidth = GridBagConstraints.RELATIVE;
          // Both combos listen for item and text changes, so picking or typing in one re-syncs the
          // other.
          m_oNameCombo = new ComboBox( true );
          m_oNameCombo.addItemListener( this );
          m_oNameCombo.addTextListener( this );
          gbl.setConstraints(  m_oNameCombo, gbc );
          toMiddle.add(  m_oNameCombo );
          nameLabel.setLabelFor(m_oNameCombo);


          gbc.weightx = .01;
          gbc.gridwidth = GridBagConstraints.REMAINDER;
          // An empty container fills the third column of the name row, so that row ends with
          // REMAINDER like the path row with its Browse button.
          Container cont = new LWContainer(new BorderLayout());
          gbl.setConstraints( cont, gbc );
          toMiddle.add(cont);

          gbc.weightx = .01;
          gbc.weighty = .98;
          gbc.gridwidth = 1;
          s1 = OiixResourceBundle.getString( "S_TO_PATH_LABEL");
          LWLabel pathLabel = new LWLabel( s1 );
          gbl.setConstraints( pathLabel, gbc );
          toMiddle.add( pathLabel );

          gbc.weightx = .98;
          gbc.gridwidth = GridBagConstraints.RELATIVE;

          m_oLocationCombo = new ComboBox( true );
          m_oLocationCombo.addItemListener(  this );
          m_oLocationCombo.addTextListener( this );
          gbl.setConstraints(  m_oLocationCombo, gbc );
          toMiddle.add(  m_oLocationCombo );
          pathLabel.setLabelFor(m_oLocationCombo);

          gbc.weightx = .01;
          gbc.gridwidth = GridBagConstraints.REMAINDER;
          s1 = OiixResourceBundle.getString( "S_TO_BROWSE_BUTTON");
          m_oBrowseButton = new PushButton( s1 );
          m_oBrowseButton.setEnabled( true );
          m_oBrowseButton.addActionListener( this );
          m_oBrowseButton.setRightmost( true );
          m_oBrowseButton.setVisible( true );
          gbl.setConstraints( m_oBrowseButton, gbc );

          toMiddle.add( m_oBrowseButton );

          container.add( toMiddle, "Center" );
          // Fills both combos and picks the initial selection. This runs outer.refreshOHList, so
          // outer.m_pgFS and the inventory must already be set.
          refreshCombos( m_nHomeType);
          setLayout( new BorderLayout() );
          add(container, "Center");
        } // OiifpHomePanel

        public void actionPerformed( ActionEvent ae )
        {
            Object o = ae.getSource();
            // The wait cursor is shown only on this nested panel while browsing.
            OiifmCursorUtil.setCursor( outer.waitCursor, this );
            if( o == m_oBrowseButton )
                onBrowse();

            OiifmCursorUtil.setCursor( outer.defCursor, this );
        } //actionPerformed


        private void onBrowse()
        {
            // A new chooser is built unless one is already visible; in that case it is only
            // raised.
            if( m_oDirDlg == null || !m_oDirDlg.isVisible() )
            {
                oracle.sysman.oii.oiip.oiipg.OiipgFileSystem pgFS = new oracle.sysman.oii.oiip.oiipg.OiipgFileSystem();

                // A fresh chooser on each browse, which allows creating directories, shows a
                // prompt and lists the drives the file system helper reports.
                m_oDirDlg = new  OiifmDirectoryDlg(oracle.ewt.util.WindowUtils.parentFrame(this), OiixResourceBundle.getString("S_CHOOSE_DIR"));
                m_oDirDlg.setMessage(OiixResourceBundle.getString("S_OHOME_PROMPT"));
                m_oDirDlg.setCreateAllowed(true);
                // Centred over outer.m_wd, which is only set through setWizDialog.
                m_oDirDlg.setCenterOver(outer.m_wd);
                DirectoryDrive[] drives = pgFS.getDirectoryDrives();
                if (drives != null)
                   m_oDirDlg.setDrives(drives);



                String dirStr = (String) m_oLocationCombo.getSelectedItem();
                // A null selection becomes "", which falls through to the working-directory
                // default.
                dirStr = (null != dirStr) ? dirStr.trim() : "";
                File f =  null;

                if (0 < dirStr.length())
                {
                    File tmpF = new File(dirStr);
                    // Only an existing path is canonicalised and used as the start directory. A
                    // missing path, or a canonicalisation error, leaves f null.
                    if (tmpF.exists())
                    {
                        try
                        {
                            dirStr=oracle.sysman.oii.oiix.OiixPathOps.getFileCanonicalPath(dirStr);
                            f = new File(dirStr);

                        }
                        catch(IOException e)
                        {
                             f = null;
                             e.printStackTrace();
                        }
                    }
                    else
                    {
                        f=null;
                    }
                }

                // For example, a typed /u01/new that does not exist yet starts the chooser in
                // user.dir.
                if (null == f) // if we cannot work with the string, use the current dir.
                {
                    dirStr = System.getProperty("user.dir");
                    f = new File(dirStr);
                }

                // Null means the user cancelled, and the combos are then left unchanged.
                File selDir = m_oDirDlg.runDialog(f);
                if(selDir != null)
                {
                  String dirName = selDir.getAbsolutePath();
                  outer.comboSelect(m_oLocationCombo, dirName);
                  // Selecting the path through comboSelect may not fire a text event, so one is
                  // delivered directly. This records the path and re-syncs the name combo.
                  textValueChanged( new TextEvent( m_oLocationCombo,
                                              TextEvent.TEXT_VALUE_CHANGED ));
                }
                // Dropping the reference makes the next click build a new chooser.
                m_oDirDlg = null;
            }
            else
            {
                m_oDirDlg.toFront();
            }
        } // onBrowse

        public void itemStateChanged( ItemEvent ie )
        {
            Object o = ie.getSource();
            String s = null;
            int selIdx = -1;

            if( ie.getStateChange() == ItemEvent.SELECTED)
            {
                 if ( o == m_oLocationCombo )
                 {
                     selIdx = m_oLocationCombo.getSelectedIndex();
                     s = (String) m_oLocationCombo.getSelectedItem();
                     // If a home of this type has this location and a non-blank name, that name is
                     // selected. Otherwise the location is recorded as the last new home.
                     boolean selected = selectMatchingName(s);

                     // Set the selection appropritely
                     selIdx = m_oNameCombo.getSelectedIndex();
                     // With no match, a selected name is cleared by selecting "", so the name
                     // never points at a different home.
                     if( !selected )
                     {
                         if( selIdx >= 0 )
                             outer.comboSelect(m_oNameCombo, "");
                     }
                 }
                 else if ( o == m_oNameCombo )
                 {
                     selIdx = m_oNameCombo.getSelectedIndex();
                     s = (String) m_oNameCombo.getSelectedItem();
                     // The reverse direction: a known name selects its location; otherwise the
                     // name is recorded as the last new name.
                     boolean selected = selectMatchingLoc(s);
                    // Set the selection appropritely
                     selIdx = m_oLocationCombo.getSelectedIndex();
                     if( !selected )
                     {
                         if( selIdx >= 0 )
                             outer.comboSelect(m_oLocationCombo, "");
                     }
                 }
            }
         } //itemStateChanged


        public void textValueChanged( TextEvent textevent )
        {
            Object o = textevent.getSource();
            // As in the outer panel, events from the inner text field are mapped to the parent
            // combo.
            if (o instanceof LWTextField)
            {
                 o = ((LWTextField)o).getParent();
            }
            if( o != null && textevent.getID() == TextEvent.TEXT_VALUE_CHANGED )
            {
                boolean selected =false;
                int selIdx = -1;
                if( o == m_oLocationCombo )
                {
                    // If there was no selection and we are getting text change event
                    // it is a case of user typing - so save it
                    if( -1 == m_oLocationCombo.getSelectedIndex() )
                    {
                        m_lastNewHome = (String)m_oLocationCombo.getSelectedItem();
                    }
                    selected = selectMatchingName(
                       (String) m_oLocationCombo.getSelectedItem() );
                    selIdx = m_oNameCombo.getSelectedIndex();

                    // Set the selection appropritely
                    if( m_oNameCombo.isEnabled() && !selected )
                    {
                        if ( selIdx >= 0 )
                        {
                            outer.comboSelect(m_oNameCombo, m_lastNewName);
                        }
                   }

                }
                else if( o == m_oNameCombo )
                {
                    selected = selectMatchingLoc(
                       (String) m_oNameCombo.getSelectedItem() );
                    selIdx = m_oLocationCombo.getSelectedIndex();

                    // Set the selection appropritely
                    if( !selected && selIdx >= 0 )
                    {
                        // An unknown name puts back the last unmatched location, if the location
                        // combo has a selection.
                        outer.comboSelect(m_oLocationCombo, m_lastNewHome);
                    }
                }
            }
         } //textValueChanged

        /**
         * Scans m_ohi for the first home of this panel's type whose location matches through
         * areLocsSame and whose name is not blank, then selects that trimmed name. For example,
         * location /u01/db with home " OraDb " selects "OraDb".
         */
        private boolean selectMatchingName( String name )
        {
            boolean selected = false;
            String tmp;
            OiiiOracleHomeInfo ohi = null;
            // Requires m_ohi to be built; refreshCombos calls refreshOHList before any caller gets
            // here.
            int count = outer.m_ohi.length;
            for(int i=0; i<count; i++ )
            {
                ohi = outer.m_ohi[i];
                if( outer.m_pgFS.areLocsSame(ohi.getLocation(), name) &&
                    ohi.getHomeType() == m_nHomeType )
                {
                    tmp = ohi.getName();
                    if( tmp != null && tmp.trim().length() > 0 )
                    {
                      tmp = tmp.trim();
                      outer.comboSelect(m_oNameCombo, tmp);
                      selected = true;
                      break;
                    }
                }
            }

            // Also mark this location as most recent new home
            if( !selected )
            {
               // An unmatched location, including null or typed text, becomes the most recent new
               // home.
               m_lastNewHome = name;
            }

            return( selected );
        } //selectMatchingName

        /**
         * Names are matched ignoring case, so "oradb" finds the home named "OraDb", which then
         * selects that home's stored location.
         */
        private boolean selectMatchingLoc( String name )
        {
            boolean selected = false;
            String tmp;
            OiiiOracleHomeInfo ohi = null;
            int count = outer.m_ohi.length;
            for(int i=0; i<count; i++ )
            {
                ohi = outer.m_ohi[i];
                tmp = ohi.getName();
                if( ohi.getHomeType() == m_nHomeType &&
                    tmp != null && tmp.trim().length() > 0 )
                {
                   if( tmp.equalsIgnoreCase(name) ) //ignoring case
                    {
                         outer.comboSelect(m_oLocationCombo, ohi.getLocation());
                         selected = true;
                         break;
                    }
                }
            }

            // Also mark this name as most recent new name
            if( !selected )
            {
               // An unmatched name becomes the most recent new name.
               m_lastNewName = name;
            }

            return( selected );
        } //selectMatchingLoc

        public void refreshCombos(int homeType)
        {
            // Both lists are emptied first, so the refresh replaces rather than appends.
            if(m_oLocationCombo.getItemCount() > 0)
                m_oLocationCombo.removeAll();

            if(m_oNameCombo.getItemCount() > 0)
                m_oNameCombo.removeAll();

            // Rebuilds the shared array, which the other home panel also reads.
            outer.refreshOHList();
            int count  = outer.m_ohi.length;
            int idx = 0;
            for(int i=0; i<count; i++)
            {
                OiiiOracleHomeInfo ohi =outer.m_ohi[i];
                if( ohi.getHomeType() == m_nHomeType )
                {
                    // Insertion at the running count keeps homes of this type in m_ohi order.
                    m_oLocationCombo.insert( ohi.getLocation(), idx);

                    String tmp = ohi.getName();
                    // Only non-blank names are listed, so the two combos can differ in length, and
                    // their indexes do not correspond.
                    if( null != tmp && tmp.trim().length() > 0 )
                    {
                      m_oNameCombo.addItem( tmp.trim() );
                    }
                    ++idx;
                }
            } // for(int i=0; i<count; i++)
            // The environment variable for this home type; an unset variable becomes "".
            String envLoc = oracle.sysman.oii.oiip.oiipg.OiipgEnvironment.getEnv( OiiiOracleHomeInfo.getHomeEnvVar(m_nHomeType) );
            if( envLoc == null )
               envLoc = "";

            // Select appropritate name/oracle home
            if( idx > 0 )
            {
              // With homes listed, the location choice goes to the session variable first, then
              // the environment value, then the first entry. The name combo is then synced.
              String curHome = outer.getCurrentHomePath(m_nHomeType);
              if(( null != curHome) && (0 < curHome.length()) )
              {
                  outer.comboSelect(m_oLocationCombo, curHome);
              }
              else if( envLoc.length() > 0 )
              {
                 outer.comboSelect(m_oLocationCombo, envLoc);
              }
              else
              {
                 outer.comboSelect(m_oLocationCombo, 0);
              }
              if( !selectMatchingName(
                   (String) m_oLocationCombo.getSelectedItem() )
                )
                outer.comboSelect(m_oNameCombo, "");
            }
            else
            {
              // With no homes of this type, the location falls back to the last new home, else the
              // environment value, else the type's default location; null becomes "".
              if ((null == m_lastNewHome) || (m_lastNewHome.length() <= 0))
              {
                   if ( envLoc.length() > 0 )
                   {
                       m_lastNewHome = envLoc;
                   }
                   else
                   {
                       String s = OiiiOracleHomeInfo.getDefHomeLocation(m_nHomeType);
                       m_lastNewHome = (s!=null) ? s:"";
                   }
              }

              outer.comboSelect(m_oLocationCombo, m_lastNewHome);

              // The default name for the type is selected and remembered as the last new name.
              String  defHome= OiiiOracleHomeInfo.getDefHomeName(m_nHomeType);
              outer.comboSelect(m_oNameCombo, defHome);
              m_lastNewName = defHome;
            } // if / else
        } // refreshCombos

        /**
         * Returns the trimmed location, or "" when nothing is selected.
         */
        public String getHomeLocation( )
        {
            OiiiOracleHomeInfo ohi = null;
            String loc = (String) m_oLocationCombo.getSelectedItem();
            if( loc != null )
            {
                loc = loc.trim();
            }
            else
            {
                loc = "";
            }

            if( outer.m_stgMode == false )
            {
               // Typed text that matches a known home through areLocsSame is replaced by the
               // stored spelling. For example, a typed C:\ORACLE\DB may come back as c:\oracle\db,
               // depending on the helper's comparison.
               if( m_oLocationCombo.getSelectedIndex() < 0 )
               {
                  for(int i=0; i<outer.m_ohi.length; i++ )
                  {
                     ohi = outer.m_ohi[i];
                     String tmpName = ohi.getLocation();
                     if( outer.m_pgFS.areLocsSame(tmpName,loc) )
                     {
                         loc = tmpName;
                         break;
                     }
                  } // for(int i=0; i<outer.m_ohi.length; i++ )
               } // if( m_oLocationCombo.getSelectedIndex() < 0 )
            }
            else // stage mode
            {
              // Stage mode appends products.jar unless the text already ends in .jar, so /stage
              // becomes /stage/products.jar on a system that uses / as its separator.
              if( !loc.endsWith(".jar") )
              {
                 File f = new File(loc,"products.jar");
                 loc = f.getPath();
              }
            }

            return( loc );
       } // getHomeLocation


        /**
         * The trimmed name, or "" when nothing is selected.
         */
        public String getHomeName(  )
       {
            String tmp = (String)m_oNameCombo.getSelectedItem();
           if( tmp != null )
           {
               tmp = tmp.trim();
           }
           else
           {
               tmp = "";
           }

           return( tmp );
       } //getHomeName

       public int getSelectedHomeIndex( int type )
       {
         int idx = -1;
         Vector tmp = null;
         if( outer.m_inventory != null )
         {
            // The inventory is searched only among homes of this panel's type.
            tmp = outer.m_inventory.getHomes( m_nHomeType );
         }

         if( tmp != null )
         {
           // The selected location object is matched against that typed list.
           idx = OiiiOracleHomeInfo.getOHIndex( tmp, m_oLocationCombo.getSelectedItem() );
         }

         // Returns the inventory index looked up above, or -1 when there is no inventory or no
         // match.
         return(idx);
       } // getSelectedHomeIndex

       public void setHomeName( String name)
       {
           outer.comboSelect(m_oNameCombo, name);
           // A name with no matching home is remembered and clears any location selection, so the
           // two combos never describe different homes.
           if( !selectMatchingLoc((String)m_oNameCombo.getSelectedItem()) )
           {
               // Just mark input as most recent new name and empty selection
               m_lastNewName = name;
               int selIdx = m_oLocationCombo.getSelectedIndex();
               if( selIdx >= 0 )
               {
                   outer.comboSelect(m_oLocationCombo, "");
               }
           }
       } //setHomeName

       public void setHomeLocation(String loc)
       {
           if( loc != null )
           {
               outer.comboSelect(m_oLocationCombo, loc);
               // An unmatched location clears any name selection.
               if( !selectMatchingName((String) m_oLocationCombo.getSelectedItem())
                 )
               {
                   // Just empty selection
                   int selIdx = m_oNameCombo.getSelectedIndex();
                   if( selIdx >= 0 )
                   {
                       outer.comboSelect(m_oNameCombo, "");
                   }
               }
           }
       } //setHomeLocation

       public void updateEnabledComponentsStatus( boolean bForward )
       {
           if ( null != m_oBrowseButton )
           {
               m_oBrowseButton.setFocusable( bForward );
               m_oBrowseButton.setEnabled( bForward );
           }

           if ( null != m_oLocationCombo )
           {
                m_oLocationCombo.setEnabled( bForward );
           }

           if ( null != m_oNameCombo )
           {
               m_oNameCombo.setEnabled( bForward );
           }
           // The directory chooser exists only while a browse is running, hence the null check.
           if ( null != m_oDirDlg )
           {
               m_oDirDlg.setEnabled( bForward );
           }
       } // updateEnabledComponentsStatus

       public void dispose()
       {
           m_oLocationCombo = null;
           m_oNameCombo     = null;
           m_oBrowseButton  = null;
           // The chooser window is disposed while the other references are cleared.
           if ( null!= m_oDirDlg )
           {
               m_oDirDlg.dispose();
           }
           m_lastNewName = null;
           m_lastNewHome = null;

       } // dispose
    } // OiifpHomePanel
}
