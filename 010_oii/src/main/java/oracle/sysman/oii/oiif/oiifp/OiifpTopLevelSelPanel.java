package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifd.OiifdLangsDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmSingleSelectPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwTopLevelSelWCDE;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Wizard panel for selecting the top-level component to install.
 *
 */
public class OiifpTopLevelSelPanel extends OiifpWizPanel implements ActionListener,
                                                                    ItemListener
{
    /**
     * Debugging information for this class is shown if this variable is
     * set to true.
     */
    private static final boolean s_debug = false;

    /**
     * The debugging category for this class.
     */
    private static final int s_debugCategory = 256;

    private static final int HGAP = 5;
    private static final int VGAP = 5;


    /**
     * The list of top-level components (staged or already installed) available for
     * installation to the target.
     */
    private Vector m_compIDs;

    private OiicPullSession m_pullSession;

    private OiifmSingleSelectPanel m_compPanel;

    private LWContainer m_coverPanel;

    private Vector m_vLangs;

    private String m_sSelected = null;

    private LWButton m_langsButton;


    /**
     * Constructor.
     */
    public OiifpTopLevelSelPanel()
    {
        super(OiixResourceBundle.getString("S_AVAIL_PRODS"));
    }

    /**
     * Creates the panel content.
     */
    public void createPanelElements()
    {
        OiiiCompInstallID id;
        Vector availTopLevelCompIDs;

        // Get the session that supplies the available components.
        m_pullSession = m_wcde.getVarOwner().getSession();
        m_vLangs = null;

        // Create a list of names and descriptions for
        // the OiifmSingleSelectPanel.
        availTopLevelCompIDs = 
                m_pullSession.getAvailTopLevelCompIDs();

        // m_compIDs and infoList are filled in the same order, so an index chosen in m_compPanel
        // is also an index into m_compIDs; getTopLevelComp depends on this match.
        int count = availTopLevelCompIDs.size();
        m_compIDs = new Vector(count);
        OiifmInfo infoList[] = new OiifmInfo[count];
        for (int i = 0; i < count; i++)
        {
            id = (OiiiCompInstallID)availTopLevelCompIDs.elementAt(i);
            infoList[i] = new OiifmInfo();
            // Version display follows the same OiixOraparam.showVersion() switch used in
            // setTopLevelComp, so the label built here matches the string later passed to
            // setSelection(String).
            if (OiixOraparam.showVersion())
            {
                infoList[i].name = getCompInvEntry(id).getFullDisplayName(OiixOraparam.canIgnoreBuildNumber(), false);
            }
            else
            {
                infoList[i].name = getCompInvEntry(id).getName();
            }

            infoList[i].desc = getCompInvEntry(id).getDescription();
            m_compIDs.addElement(id);
        }

        String promptString =
            OiixResourceBundle.getString("S_CHOOSE_PROD_PROMPT");

        m_compPanel = new OiifmSingleSelectPanel(promptString, infoList);
        // Index 0 is selected from the start, so getTopLevelComp returns non-null when at least
        // one component is listed; setLanguageButtonState below dereferences that result without a
        // null check.
        m_compPanel.setSelection(0);

        // Set the help class and title for the Info button.
        m_compPanel.setInfoHelpID("OiifdCompInfoDlg");
        m_compPanel.setInfoTitleID("S_PROD_INFO_LABEL");

        m_compPanel.addItemListener(this);

        // The list is added to the panel later, in validate().
        // m_coverPanel is simply an empty placeholder container
        // until m_compPanel takes its place.
        m_coverPanel = new LWContainer();
        ((Container)dlgPanel).add(m_coverPanel, BorderLayout.CENTER);

        // Create the panel to host the Change Languages button. The button is
        // not shown when the selected languages are advised or when all
        // available components are patch sets.

        LWContainer langsButtonPanel = new LWContainer(new BorderLayout());
        // The pull session is cast to OiicInstallSession here and in actionPerformed, so this
        // panel requires the session to be an install session.
        OiicInstallSession session = ((OiicInstallSession)m_pullSession);

        // The button is created only when SELECTED_LANGUAGES is not advised and at least one
        // component is not a patch set; otherwise m_langsButton stays null and every later use
        // checks for that.
        if ( !((OiicInstallSession)m_pullSession)
            .getSessionContext()
            .getVariable(OiicSessionContext.SELECTED_LANGUAGES).getAdvice() && !allPatchSets())
        {
            m_langsButton = new LWButton(
                OiixResourceBundle.getString("S_CHANGE_LANGUAGES_BUTTON"));
            ((PushButton)m_langsButton).setLeftmost(true);
            ((PushButton)m_langsButton).setRightmost(true);
            ((PushButton)m_langsButton).addActionListener(this);
            langsButtonPanel.add(m_langsButton, BorderLayout.EAST);
        }

        // Add the language button panel.
        ((Container)dlgPanel).add(langsButtonPanel, BorderLayout.SOUTH);
        // This must come after m_compPanel has a selection, because it reads the selected
        // component's type.
        setLanguageButtonState();

        // Put the wizard dialog into view-only mode.
        ((OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.
            getInterfaceManager()).getWizardDialog().setViewOnly(true);
    }


    /**
     * Returns true when every listed component has type 4, and also when the list is empty.
     */
    private boolean allPatchSets()
    {
        boolean allPatchSets = true;

        int count = m_compIDs.size();
        for (int i = 0; i < count; i++)
        {
            // Component type 4 denotes a patch set.
            if (((OiiiCompInstallID)m_compIDs.elementAt(i)).getCompType() != 4)
            {
                allPatchSets = false;
                break;
            }
        }

        return allPatchSets;
    }


    /**
     * Gets called when the panel is revalidated.
     */
    public void validate()
    {
        Dimension sz;

        // Runs once: m_coverPanel is set to null at the end, so later calls only reach
        // super.validate(). It also waits for a parent so that the placeholder has a real size to
        // measure.
        if ((getParent() != null) && (m_coverPanel != null))
        {
            sz = m_coverPanel.getSize();

            // If the OiifmSingleSelectPanel is bigger than this panel's cover panel,
            // then force that panel to display its list below its combo box.
            if (compPanelTooTall(sz))
            m_compPanel.forceListDisplay();

            ((Container)dlgPanel).remove(m_coverPanel);
            ((Container)dlgPanel).add(m_compPanel);

            // A selection made through setTopLevelComp before the swap is kept in m_sSelected and
            // restored here; otherwise the first entry is selected.
            if (m_sSelected != null)
            {
                m_compPanel.setSelection(m_sSelected);
            }
        else
            {
            m_compPanel.setSelection(0);
            }

            m_coverPanel = null;
            ((Component)dlgPanel).repaint();
        }

        // Always called, so the normal container layout still happens after the first swap.
        super.validate();
    }


    /**
     * Helper method to determine if the fully expanded state of
     * the OiifmSingleSelectPanel would be taller than the given
     * Dimension.
     *
     * The Dimension passed in should usually be the size of the
     * cover panel.
     */
    private boolean compPanelTooTall(Dimension sz)
    {
        // Create a panel for the purpose of getting dimension
        // information.
        BufferedDialog dlg =
            new BufferedDialog(WindowUtils.parentFrame(this));
        // The panel is placed in a temporary dialog so that its preferred height is measured with
        // the cover panel's width. The dialog is sized as that width and height plus its insets;
        // for example, a 400x300 cover with insets 20/5/5/5 gives 410x325.
        dlg.setLayout(new BorderLayout());
        dlg.add(m_compPanel);
        dlg.pack();

        Insets insets = dlg.getInsets();
        int diffHeight = (insets.top + insets.bottom);
        int diffWidth = (insets.left + insets.right);

        dlg.setSize(new Dimension(sz.width + diffWidth, sz.height + diffHeight));
        dlg.validate();

        Dimension compSize = m_compPanel.getPreferredSize();
        if (compSize.height > sz.height)
        {
            // The measurement dialog is disposed only on this branch; on the other path dlg is
            // left as it is.
            dlg.remove(m_compPanel);
            dlg.dispose();
            return true;
        }

        return false;
    }


    /**
     * Helper method to get a comp inv entry for the given comp inst id. The
     * comp may be either staged (for a stage inventory) or already installed
     * (for an install inventory).
     *
     * @param   id  the comp install id
     * @return      the comp inv entry for the comp install id.
     */
    private OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID id)
    {
        OiiiCompInvEntry entry;

        OiiiStageInventory stageInventory = m_pullSession.getSourceAccess().getStageInventory();

        // The source inventory may be an install inventory, which uses a different lookup than a
        // stage inventory.
        if ((Object)stageInventory instanceof OiiiInstallInventory) {
            entry = ((OiiiInstallInventory)(Object)stageInventory).getInstallCompInvEntry(id, 0);
        } else {
            entry = ((OiiiStageInventory)stageInventory).getStageCompInvEntry(id);
        }

        return entry;
    }


    /**
     * Get the top level component selected for installation.
     */
    public OiiiCompInstallID getTopLevelComp()
    {
        OiiiCompInstallID topCompID = null;

        if (m_compPanel != null)
        {
            int selIndex = m_compPanel.getSelectionIndex();
            // -1 means nothing is selected; in that case null is returned instead of indexing
            // m_compIDs.
            if (selIndex != -1)
            {
                topCompID = (OiiiCompInstallID)m_compIDs.elementAt(selIndex);
            }
        }

        return topCompID;
    }

    /**
     * Set the top level component selected for installation.
     */
    public void setTopLevelComp(OiiiPatchSetInstallID compID)
    {
        // A patch set ID is handled as an ordinary component install ID.
        setTopLevelComp((OiiiCompInstallID)compID);
    }

    public void setTopLevelComp(OiiiCompInstallID compID)
    {
        // Check for initialised wizard panel, just for safety.
        if ((m_compPanel != null) && (m_compIDs != null))
            {
                OiiiCompInvEntry compEntry = getCompInvEntry(compID);

                // The name must equal the label built in createPanelElements for
                // setSelection(String) to find the entry. Here the no-argument getFullDisplayName
                // is used, while the list uses the two-argument form.
                m_sSelected = (OiixOraparam.showVersion() ? compEntry.getFullDisplayName()
                                                        : compEntry.getName());
                m_compPanel.setSelection(m_sSelected);

               ((OiifwTopLevelSelWCDE)m_wcde).setCompInstallID(compID);

                setLanguageButtonState();
            }
    }

    /**
     * Get the languages which the user selected for installation. See
     * setLangsSel() method below.
     *
     * @return Vector contains only the valid languages to be installed with the
     *                top level component. If there are none, the default
     *                languages for the top level component are returned.
     */
    public Vector getLangsSel()
    {
        Vector validatedLangs = getValidatedLangs();

        // An empty result, from no input or no matching language, falls back to the defaults, so
        // the caller never gets an empty vector this way.
        if ((validatedLangs != null) && (validatedLangs.size() > 0))
        {
            return validatedLangs;
        }
        else
        {
            OiiiCompInstallID compID = null;
            return getDefaultLangs();
        }

    }

    /**
     * Set the languages which user wishes to install the top level component with. This
     * method sets the internal data member only, the data member may contain invalid language
     * strings. The getLangsSel() method returns only the valid language for the top level component.
     * If this method is not called, the current locale on the system will be used when getLangsSel()
     * is called.
     *
     * @param inputLangs a vector of Locales that user wants to install the top level component with.
     *                      To un-set it, input a NULL vector or Empty vector.
     */
    public void setLangsSel(Vector inputLangs)
    {
        m_vLangs = inputLangs;
    }


    /**
     *
     * Returns validated language vector for the top level comp.
     *
     * @return    Vector a list of valid languages for the top level comp.
     *            Vector is empty if no languages are set or no top level comp is selected.
     */
    private Vector getValidatedLangs()
    {
        Vector validatedLangs  = new Vector();
        int    sizeInputLangs  = 0;

        if ( (m_vLangs != null) && ((sizeInputLangs = m_vLangs.size()) > 0) )
        {
            OiiiCompInstallID compID = getTopLevelComp();
            if ( compID != null )
            {
                // Retrieve all available langs for the top-level comp
                Vector stgComLangs = m_pullSession.getStgCompLangs(
                                            (OiiiCompInstallID)compID);             
                int index;
                Locale locale;

                // Browse through the input vector, put all the
                // valid languages in the output vector
                for (int i = 0; i < sizeInputLangs; i++)
                {
                    locale = (Locale)m_vLangs.elementAt(i);
                    // A requested locale is kept only if the selected component is staged with it;
                    // input order is preserved.
                    if ((index = OiixVectorOps.vectIndexOf(stgComLangs, locale)) != -1)
                    {
                        validatedLangs.addElement(locale);
                    }
                }
            }
        }

        return validatedLangs;
    }

    /**
     * Return the default language to be installed with the top-level comp.
     * This is the current locale if the comp supports it, otherwise the
     * first language available for the comp. If no top-level comp is
     * selected, the current locale is returned.
     *
     * @return a vector containing only the default languages.
     */
    private Vector getDefaultLangs()
    {
        Vector defaultLangs  = new Vector();
        OiiiCompInstallID compID = getTopLevelComp();
        int index;
        Locale currentLangs = Locale.getDefault();

        if (compID != null )
        {
             // Retrieve all available langs for the top-level comp
            Vector stgComLangs = m_pullSession.getStgCompLangs( (OiiiCompInstallID)compID );

            // First find out if the valid language vector contains the current lang
            if ((index = OiixVectorOps.vectIndexOf(stgComLangs, currentLangs)) == -1)
            {
                defaultLangs.addElement(stgComLangs.elementAt(0));
            }
            else
            {
                 defaultLangs.addElement(stgComLangs.elementAt(index));
            }
        }
        else
        {
            defaultLangs.addElement(currentLangs);
        }

        return defaultLangs;
    }


    /**
     * Event listening method.
     */
    public void actionPerformed(ActionEvent evt)
    {
        OiifdLangsDlg langsDlg;
        OiiiCompInstallID  installID;
        Vector topLevelCompIDs;
        String[] vSelCompText;
        Vector selectedLangs;

        // Handle change languages button events.
        if (evt.getSource() == m_langsButton)
        {
            OiicInstallSession session =
                (OiicInstallSession)m_pullSession;
            try
            {
              // Initialize the SelectedTopLevelComp variable with the top level comp selected
              OiisVariable selectedTopLevelComp = session.getSessionContext().getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);

              installID = getTopLevelComp();
              // The selected component is stored in the session before the dialog is built,
              // because OiifdLangsDlg reads the session. An exception here is printed and the
              // dialog still opens.
              selectedTopLevelComp.setValue(new OiisAdvisedValue(installID, false));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            langsDlg = new OiifdLangsDlg(session.getMainFrame(),
                                         session);

            topLevelCompIDs = new Vector();
            topLevelCompIDs.addElement(getTopLevelComp());

            // Cause the dialog to appear.
            langsDlg.doModal();

            // After returning from the dialog, put all the selected languages into the top level comp.
            vSelCompText = (String[])
                ((OiicInstallSession)m_pullSession)
                    .getSessionContext()
                    .getVariable(OiicSessionContext.SELECTED_LANGUAGES)
                    .getValue();

            // The dialog's result is read back from SELECTED_LANGUAGES after doModal returns, so
            // this runs only once the modal dialog has closed.
            selectedLangs = OiixLanguage.getLangsVector(vSelCompText);

            m_pullSession.setSelectedLanguages(selectedLangs);
        }
    }


    /**
     * Gets called when the a different top level component is selected.
     */
    public void itemStateChanged(ItemEvent avt)
    {
        // The button state and the WCDE's component ID are both updated from the new selection on
        // every change.
        setLanguageButtonState();

        OiiiCompInstallID compID = getTopLevelComp();
        ((OiifwTopLevelSelWCDE)m_wcde).setCompInstallID(compID);
    }


    /**
     * Enables or disables the Change Languages button according to
     * whether the component is a patch set or not.
     */
    private void setLanguageButtonState()
    {
        if (m_langsButton != null)
        {
            // Assumes a selection exists; getTopLevelComp returns null when nothing is selected.
            int selectedCompType = getTopLevelComp().getCompType();
            if (selectedCompType == 4)
                {
                    m_langsButton.setEnabled(false);
                }
            else
            {
                    m_langsButton.setEnabled(true);
            }
        }
    }


    /**
     * Releases all of the ui resources and other resources used by this panel and the panels it owns.
     *
     * <p><em>WARNING: After calling this method, this panel is no longer useful and should not be used.</em>
     */
    public void dispose()
    {
        if (m_compIDs !=  null)
        {
            m_compIDs.removeAllElements();
        }

            if (m_compPanel != null)
            {
            m_compPanel.removeAll();
            m_compPanel = null;
        }

            if (m_coverPanel != null)
            {
                m_coverPanel.removeAll();
                m_coverPanel = null;
            }

            m_langsButton = null;

        if (m_vLangs != null)
        {
                m_vLangs.removeAllElements();
                m_vLangs = null;
            }

            // removeNotify releases native peers after the children have been removed;
            // m_pullSession is cleared last.
            removeAll();
            removeNotify();
            m_pullSession = null;
    }
}
