/*
 * Lists the configured servers in a table and lets the user choose anonymous login or a subscriber
 * ID, password and category for the selected one. onCreatePage builds the table, the login panel
 * and the listeners; initTableData then fills rows from m_srcConfigs, and selecting a row drives
 * setupLoginPanel, checkRadio, enableSpecify and fillSubInfo to load that server's auth details
 * into the inputs. Deletions only drop the row and record the config in m_delSvrConfigs.
 * validateControls writes the inputs back into the selected config's auth details, removes
 * recorded deletions from m_srcConfigs and saves the file only when something changed.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiig.OiigAuthDetails;
import oracle.sysman.oii.oiig.OiigServerConfig;
import oracle.sysman.oii.oiig.OiigSourceConfigs;

/**
 * Property page listing the configured servers and their login settings.
 */
public class OiifdLoginPage extends OiifdPropertyPage implements ItemListener,
        TableRowSelectListener, ActionListener {

    /** The total number of columns */
    protected short m_totalColumns = 4;

    /** Margin for component layout */
    private final int m_extMargin = 5;

    /** Column indexes */
    private static final short PUBLISHER_COL = 0;
    /**
     * Visible columns are name (0), URL (1) and subscriber ID (2); index SUB_ID_COL + 1 = 3 is a
     * hidden column whose cells hold the OiigServerConfig objects themselves.
     */
    private static final short URL_COL = 1;
    private static final short SUB_ID_COL = 2;

    /**
     * Passed to setColumnWidth in setupGrid; the hidden fourth column is given width 1 there.
     */
    private static final short PUBLISHER_COL_WIDTH = 140;
    private static final short URL_COL_WIDTH = 180;
    private static final short SUB_ID_COL_WIDTH = 80;

    /**
     * Category name compared case-insensitively against auth detail categories and the category
     * choice.
     */
    private static final String INTERNAL = "internal";

    protected TextPainter m_textPainter = new TextPainter();

    /**
     * Both radios share one LWCheckboxGroup built in addLoginPanel, so checking one unchecks the
     * other; their item events select anonymous or specified login.
     */
    private LWCheckbox m_specifyRadio = null;
    private LWCheckbox m_anoRadio = null;

    private PushButton m_deleteBtn;
    private PushButton m_okButton;
    private PushButton m_cancelButton;

    /**
     * Disabled on every enableSpecify call, whichever radio is chosen.
     */
    private PushButton m_chgPwdBtn = null;

    private LWLabel m_subIdLabel = null;
    private LWLabel m_pwdLabel = null;
    private LWLabel m_catLabel = null;

    /**
     * Set by onDelete and never cleared here; it forces validateControls to save and is forwarded
     * to the property sheet.
     */
    private boolean m_bHasDeletion = false;

    private LWChoice m_catChoice = null;

    private LWTextField m_subIdTF = null;
    private LWPasswordField m_pwdTF = null;

    /**
     * Mirrors the radio state; validateControls reads it to decide between the specified-login and
     * anonymous branches.
     */
    private boolean m_bSpecify = false;

    private OiifdScrollableTable m_table = null;
    /**
     * Created in onCreatePage with getColumnCount() columns, so the hidden config column exists
     * alongside the three visible ones.
     */
    private SortableTwoDDataSource m_tableData = null;

    private OiigSourceConfigs m_srcConfigs = null;

    /**
     * Rebuilt by initTableData from the non-deleted configs; getSelSvrConfig only checks its
     * length and reads configs from the hidden table column instead.
     */
    private OiigServerConfig[] m_svrConfigs = null;

    /** Server configs deleted on this page and not yet removed from m_srcConfigs */
    private Vector m_delSvrConfigs = new Vector();
    
    /**
     * Only stores the config set; no components exist until onCreatePage runs.
     */
    public OiifdLoginPage(final OiigSourceConfigs srcConfigs) {
        super("Login");
        m_srcConfigs = srcConfigs;
    }

    /**
     * Handles the item state change event for the radio buttons and the
     * category choice
     * 
     * @param e
     */
    public void itemStateChanged(final ItemEvent e) {
        // Any source other than the two radios is treated as the category choice, the only other
        // component registered with this listener.
        Object o = e.getSource();

        if (o == m_anoRadio) {
            enableSpecify(false);
        } else if (o == m_specifyRadio) {
            enableSpecify(true);
        } else {
            handleCatChoice();
        }
    }

    /**
     * @return The number of columns
     */
    protected short getColumnCount() {
        return m_totalColumns;
    }

    /**
     * @return table instance
     */
    protected OiifdScrollableTable getMCW() {
        return m_table;
    }

    /**
     * @return table model
     */
    protected SortableTwoDDataSource getTableData() {
        return m_tableData;
    }

    /**
     * @return grid inside of the pub table
     */
    protected Grid getGrid() {
        return m_table.getTable().getGrid();
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellDeselected(GridEvent event) {
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellSelected(GridEvent event) {
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellSelecting(GridEvent event) {
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellDeselecting(GridEvent event) {
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellEditing(GridEvent event) {
    }

    /**
     * Grid cell notification; not used.
     * 
     * @param event
     *            The GridEvent that caused this method to be called.
     */
    public void cellEdited(GridEvent event) {
    }

    /**
     * @param b
     */
    public void setStateChanged(boolean b) {
        setModified(b);
    }

    /**
     * @return table column names
     */
    protected ArrayOneDDataSource getColumnHeaders() {
        // The fourth header is empty because that column only carries the server config object.
        return new ArrayOneDDataSource(new String[] { "Name", "URL",
                "Subscriber ID", "" });
    }

    /**
     * @param row
     */
    public void setSelectedRow(int row) {
        Grid grid = m_table.getTable().getGrid();

        // With no rows the call returns silently; otherwise the row index is passed on without a
        // range check.
        if (grid.getRowCount() == 0) {
            return;
        }

        grid.getGridSelection().setRowSelected(row, true);
    }

    /**
     * Handles a change of the subscriber category
     */
    private void handleCatChoice() {
        String selCat = null;
        selCat = m_catChoice.getSelectedItem();

        // Switching the category discards whatever was typed into the
        // input fields.
        clearInputFields();
    }

    /**
     * 
     */
    private void clearInputFields() {
        // Only clears text; unlike resetInputFields it leaves the fields' enabled state alone.
        m_subIdTF.setText("");
        m_pwdTF.setText("");
    }

    /**
     *  
     */
    private void resetInputFields(boolean specify) {
        // In both branches the subscriber ID field stays enabled; only the password field follows
        // the flag.
        System.out.println("resetInputFields: " + specify);
        m_subIdTF.setText("");
        m_pwdTF.setText("");
        if (specify) {
            m_subIdTF.setEnabled(true);
            m_pwdTF.setEnabled(true);
        } else {
            m_subIdTF.setEnabled(true);
            m_pwdTF.setEnabled(false);
        }
    }

    /**
     * @param bEnable
     */
    private void enableSpecify(boolean bEnable) {
        String name = null;
        boolean bInternal = false;
        OiigAuthDetails authDets = null;

        // Stored before any lookup so validateControls sees the new mode even when no server is
        // selected.
        m_bSpecify = bEnable;

        OiigServerConfig config = getSelSvrConfig();
        if (config != null) {
            authDets = config.getAuthDets();
        }

        if (authDets != null) {
            name = authDets.getCategory();
            if (name.equalsIgnoreCase(INTERNAL)) {
                bInternal = true;
            }
        }

        // The ID field, password field and category choice are editable only in specify mode.
        m_subIdTF.setEnabled(bEnable);
        m_pwdTF.setEnabled(bEnable);
        m_catChoice.setEnabled(bEnable);

        m_chgPwdBtn.setEnabled(false);

        // Reloads the stored username, password and category for the selected server, overwriting
        // anything typed; it returns without touching the fields when no server or no auth details
        // are selected.
        fillSubInfo();
    }

    /**
     * Running when selection changed
     * 
     * @param e
     */
    public void rowSelected(TableEvent e) {
        // Each new row selection resets the radios and inputs from that row's stored config.
        setupLoginPanel();
    }

    /**
     * These methods are not used.
     * 
     * @param event
     */
    public void rowDeselected(TableEvent event) {
    }

    /**
     * These methods are not used.
     * 
     * @param event
     */
    public void rowSelecting(TableEvent event) {
    }

    /**
     * These methods are not used.
     * 
     * @param event
     */
    public void rowDeselecting(TableEvent event) {
    }

    /**
     *  
     */
    void addLoginPanel() {
        EwtContainer panel = new EwtContainer(new GridBagLayout());
        LWCheckbox anoRadio = new LWCheckbox("Login as jdoe", true);
        EwtContainer loginPanel = new EwtContainer(new GridBagLayout());

        LWCheckboxGroup radioGroup = new LWCheckboxGroup();
        // Anonymous starts checked, matching the enableSpecify(false) call at the end of
        // onCreatePage.
        m_anoRadio = new LWCheckbox("Anonymous:", true, radioGroup);
        m_specifyRadio = new LWCheckbox("Specify:", false, radioGroup);

        // The specify radio serves as the group box title, so the category, ID and password inputs
        // appear grouped under it.
        GroupBoxContainer gboxCont = new GroupBoxContainer(m_specifyRadio,
                loginPanel);

        m_subIdLabel = new LWLabel("Subscriber ID:");
        m_pwdLabel = new LWLabel("Password:");
        m_pwdTF = new LWPasswordField(30);
        m_subIdTF = new LWTextField(30);
        m_catLabel = new LWLabel("Subscriber category:");
        m_catChoice = new LWChoice();

        add(loginPanel, m_catLabel, 0, 0, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, (double) 0.0, (double) 0.0, 5, 20, 0,
                8, 0, 0);
        add(loginPanel, m_catChoice, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, (double) 1.0, (double) 0.0, 5, 40, 0,
                8, 0, 0);

        add(loginPanel, m_subIdLabel, 0, 1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, (double) 0.0, (double) 0.0, 10, 20, 0,
                8, 0, 0);
        add(loginPanel, m_subIdTF, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, (double) 1.0, (double) 0.0, 10, 0, 0,
                8, 0, 0);

        add(loginPanel, m_pwdLabel, 0, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, (double) 0.0, (double) 1.0, 5, 20, 5,
                8, 0, 0);
        add(loginPanel, m_pwdTF, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, (double) 1.0, (double) 1.0, 5, 0, 0,
                8, 0, 0);

        m_chgPwdBtn = new PushButton("Change Password...");
        add(loginPanel, m_chgPwdBtn, 1, 3, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.EAST, (double) 0.0, (double) 0.0, 5, 0, 5,
                8, 0, 0);

        // Starts disabled; enableSpecify later sets its state together with the other inputs.
        m_pwdTF.setEnabled(false);
        m_chgPwdBtn.setRightmost(true);
        m_chgPwdBtn.setLeftmost(true);

        // The table occupies grid rows 1 to 6 (y 1, height 6), so the anonymous radio at row 7 and
        // the group box at row 8 sit directly below it.
        add(m_anoRadio, 0, 7, 3, 1, GridBagConstraints.BOTH,
                GridBagConstraints.SOUTHWEST, (double) 1.0, (double) 0.0,
                12, 23, 5, 8, 0, 0);

        add(gboxCont, 0, 8, 3, 1, GridBagConstraints.BOTH,
                GridBagConstraints.SOUTHWEST, (double) 1.0, (double) 0.0,
                0, 8, 8, 8, 0, 0);
    }

    /**
     * @see oracle.sysman.oii.oiif.oiifd.OiifdPropertyPage#initializePage()
     */
    protected void initializePage() {
        initTableData();
    }

    /**
     * @see oracle.sysman.oii.oiif.oiifd.OiifdPropertyPage#onCreatePage()
     */
    protected void onCreatePage() {
        OiifdPropertySheet propSheet = null;

        Component crtComponent = this;

        // The loop runs to the root without breaking, so if several ancestors are property sheets
        // the outermost one is kept.
        while ((crtComponent = crtComponent.getParent()) != null) {
            if (crtComponent instanceof OiifdPropertySheet) {
                propSheet = (OiifdPropertySheet) crtComponent;
            }
        }

        /**
         * Setup table
         */
        LWCheckboxGroup leftButtonGrp = new LWCheckboxGroup();
        LWCheckboxGroup rightButtonGrp = new LWCheckboxGroup();
        LWCheckboxGroup btnGrp = new LWCheckboxGroup();
        ArrayOneDDataSource columnHeaders = getColumnHeaders();

        // Starts with zero rows, then five empty rows are added; initTableData only ever grows the
        // row count, so with two servers rows 2 to 4 stay empty and their hidden cells hold no
        // config.
        m_tableData = new SortableTwoDDataSource(getColumnCount(), 0);
        m_tableData.addRows(0, 5);

        m_table = new OiifdScrollableTable(m_tableData, columnHeaders, null,
                this);

        // Must follow the assignment of m_table because setupGrid calls m_table.setColumnWidth and
        // registers this page as row-select listener on it.
        setupGrid(m_table.getGrid());

        /**
         * Create action buttons
         */
        m_deleteBtn = new PushButton("Delete");
        m_okButton = new PushButton("OK");
        m_cancelButton = new PushButton("Cancel");

        EwtContainer buttonPanel = new EwtContainer(new GridBagLayout());

        m_deleteBtn.setLeftmost(true);
        add(buttonPanel, m_deleteBtn, 0, 0, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.CENTER, (double) 1.0, (double) 0.0, 5, 15, 0,
                0, 0, 0);

        /**
         * Create server list
         */
        add(new LWLabel("Available Servers:"), 0, 0, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.SOUTHWEST, (double) 1.0,
                (double) 0.0, 12, 8, 0, 8, 0, 0);

        add(m_table, 0, 1, 4, 6, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, (double) 1.0, (double) 1.0,
                2, 8, 8, 8, 0, 0);

        m_deleteBtn.setRightmost(true);

        add(m_deleteBtn, 4, 1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST, (double) 1.0, (double) 1.0,
                20, 5, 8, 5, 0, 0);

        // Must run before addActionListeners, which dereferences m_chgPwdBtn, m_catChoice and the
        // radios created inside addLoginPanel.
        addLoginPanel();

        validate();

        addActionListeners();

        // Puts the page in anonymous mode; at this point no row is selected, so the fillSubInfo
        // calls return early without filling anything.
        enableSpecify(false);
        fillSubInfo();
    } // public void onCreatePage()

    protected void addComponents() {
    }

    /**
     *  
     */
    private void addActionListeners() {
        m_deleteBtn.addActionListener(this);
        m_okButton.addActionListener(this);
        m_cancelButton.addActionListener(this);
        m_chgPwdBtn.addActionListener(this);

        m_specifyRadio.addItemListener(this);
        m_anoRadio.addItemListener(this);

        m_catChoice.addItemListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        // Only delete and change password are handled; events from the OK and Cancel buttons fall
        // through with no effect.
        if (e.getSource().equals(m_deleteBtn)) {
            onDelete();
        } else if (e.getSource().equals(m_chgPwdBtn)) {
            onChgPwd();
        }
    }

    /**
     * @return whether a server has been deleted
     */
    public boolean hasDeletion() {
        return m_bHasDeletion;
    }

    /**
     *  
     */
    private void onDelete() {
        int selectedRows[] = null;
        OiigServerConfig svrConfig = null;

        selectedRows = m_table.getGrid().getGridSelection().getSelectedRows();

        // Nothing to delete when no row is selected.
        if (selectedRows == null || selectedRows.length == 0) {
            return;
        }

        svrConfig = getSelSvrConfig();
        if (svrConfig == null) {
            return;
        }

        // Only a return value of 1 from the alert continues with the deletion; any other value
        // leaves the table unchanged.
        int result = OiifmAlert.displayAlert("Warning",
                "Are you sure you want to delete " + svrConfig.getName() + "?",
                30, 3, 4);

        if (result != 1) {
            return;
        }

        // Removes just the first selected row; the grid uses single-row selection, so there is at
        // most one.
        m_tableData.removeRows(selectedRows[0], 1);
        m_bHasDeletion = true;
        // The config stays in m_srcConfigs until validateControls; this vector is what hides it
        // from the table meanwhile.
        m_delSvrConfigs.addElement(svrConfig);

        // The rows are rewritten from m_srcConfigs, leaving out the deleted configs that
        // validateControls removes from it later.
        initTableData();
        // The table was rewritten and row 0 reselected if any server remains, so the login panel
        // is reloaded from the new selection.
        setupLoginPanel();
    }

    /**
     * Validate the user input data and save it.
     * 
     * @return true, for valid information and vice versa.
     */
    public boolean validateControls() {
        String s_subId = null;
        String s_pwd = null;
        String category = null;

        // Starting from the deletion flag means a pending delete alone is enough to trigger the
        // save below.
        boolean bModified = m_bHasDeletion;

        // Inputs are trimmed, so a field holding only spaces counts as empty in the check below.
        s_subId = m_subIdTF.getText().trim();
        s_pwd = m_pwdTF.getText().trim();
        category = m_catChoice.getSelectedItem();

        OiigServerConfig selSvrConfig = getSelSvrConfig();

        boolean bInternal = (category != null && category
                .equalsIgnoreCase(INTERNAL)) ? true : false;

        if (selSvrConfig != null) {
            OiigAuthDetails oad = selSvrConfig.getAuthDets();

            // Specify mode requires both the ID and the password; a missing one shows a warning,
            // moves focus to the ID field if it is empty, otherwise to the password, and returns
            // false without saving.
            if (m_bSpecify) {
                // check if empty
                if (s_pwd.equals("") || s_subId.equals("")) {
                    OiifmAlert.displayAlert("Warning",
                            "You have to sepcify the subscriber id and password",
                            50, 1, 1, 10);

                    // add input focus on correct component
                    if (s_subId.equals("")) {
                        m_subIdTF.requestFocus();
                    } else {
                        m_pwdTF.requestFocus();
                    }

                    return false;
                } else {
                    if (oad != null) { // Server exists
                        // Switching from anonymous to a named login copies all three inputs and
                        // clears the anonymous flag.
                        if (oad.isAnonLogin()) {
                            oad.setUsername(s_subId);
                            oad.setCategory(category);
                            oad.setPassword(s_pwd);

                            oad.setAnonLogin(false);
                            selSvrConfig.setAuthDets(oad);

                            bModified = true;
                        } else {
                            // For a named login, details are rewritten only if the ID or password
                            // differs; a change of category alone with the same ID and password
                            // leaves them untouched and marks nothing modified.
                            if (!oad.isAnonLogin()
                                    && (!oad.getUsername().equals(s_subId)
                                    || !oad.getPassword().equals(s_pwd))) {
                                oad.setUsername(s_subId);
                                oad.setPassword(s_pwd);
                                oad.setCategory(category);
                                selSvrConfig.setAuthDets(oad);

                                bModified = true;
                            }
                        }
                    }
                } // if two input fields are both filled
            } else { // the anonymous button is checked
                if (!m_bSpecify) {
                    // Switching to anonymous keeps the stored username and password and only sets
                    // the anonymous flag.
                    if (oad != null && !oad.isAnonLogin()) {
                        oad.setAnonLogin(true);
                        selSvrConfig.setAuthDets(oad);

                        bModified = true;
                    }
                }
            }
        }

        // Update Modified flag
        if (bModified) {
            ((OiifdPubPS) getPropSheet()).setHasDeletion(m_bHasDeletion);

            if (m_bHasDeletion) {
                // The config leaves m_srcConfigs only here, on validation. onDelete removes the
                // table row and records the config.
                for (int i = 0; i < m_delSvrConfigs.size(); i++) {
                    m_srcConfigs.removeSvrConfig(
                            (OiigServerConfig) m_delSvrConfigs.elementAt(i));
                }
                // Cleared once the configs are gone from m_srcConfigs, so a later validation does
                // not try to remove them again.
                m_delSvrConfigs.removeAllElements();
            }

            // A failed save returns false after the in-memory auth details and config list have
            // already been changed.
            if (!updateConfigFile()) {
                return false;
            }

        }

        // Also reached when nothing changed; in that case the file is not written.
        return true;
    }

    /**
     * 
     */
    private void clearList() {
        int nLeng = 0;
        String[] items = null;

        if (m_catChoice != null) {
            nLeng = m_catChoice.getItemCount();
            // Item names are copied first and then removed by name, because removing while
            // indexing would shift later items to lower indexes.
            items = new String[nLeng];

            for (int i = 0; i < nLeng; i++) {
                items[i] = m_catChoice.getItem(i);
            }

            for (int i = 0; i < nLeng; i++) {
                m_catChoice.remove(items[i]);
            }
        }
    }

    /**
     * @return true if the configuration file was saved
     */
    private boolean updateConfigFile() {
        try {
            // Any IOException from writing the configuration is turned into a warning and a false
            // result.
            m_srcConfigs.saveToFile();
        } catch (IOException e1) {
            OiifmAlert.displayAlert("Warning",
                    "Fail to update configuration file",
                    30, 1, 1);

            return false;
        }

        return true;
    }

    /**
     *  
     */
    private void onChgPwd() {
        OiigServerConfig svrConfig = null;
        OiigAuthDetails oad = null;

        svrConfig = getSelSvrConfig();
        // Without a selected server or its auth details there is nothing to edit, so no dialog
        // opens.
        if (svrConfig == null) {
            return;
        }

        oad = svrConfig.getAuthDets();
        if (oad == null) {
            return;
        }

        // Hands the selected server's auth details object and the frame enclosing this page to the
        // dialog.
        OiifdChgPwdDlg chgPwdDlg = new OiifdChgPwdDlg(oad,
                WindowUtils.parentFrame(this));

        chgPwdDlg.setVisible(true);
    }

    /**
     * Set the parent grid properties
     * 
     * @param grid
     *            The parent grid
     */
    protected void setupGrid(Grid grid) {
        // Installs the appearance manager before the per-column loop below reads and writes column
        // appearances through it.
        ComplexAppearanceManager aptMgr = new ComplexAppearanceManager();
        Appearance appearance;

        // Set up the Grid and its cells
        grid.setAppearanceManager(aptMgr);

        grid.setColumnPainter(PUBLISHER_COL, m_textPainter);
        m_table.setColumnWidth(PUBLISHER_COL, PUBLISHER_COL_WIDTH);
        m_table.setColumnWidth(URL_COL, URL_COL_WIDTH);
        m_table.setColumnWidth(SUB_ID_COL, SUB_ID_COL_WIDTH);

        // Hidden column holding the server config
        m_table.setColumnWidth(SUB_ID_COL + 1, 1);

        // With four columns, i runs over 1 and 2, so the URL and subscriber ID columns get
        // justification 1 while the name and hidden columns keep the default.
        for (int i = 1; i < m_totalColumns - 1; i++) {
            appearance = aptMgr.getColumnAppearance(i);
            appearance.setHorizontalJustify(1);
            appearance.setVerticalJustify(1);
            aptMgr.setColumnAppearance(i, appearance);
        }

        // Set up row selection properties for the Grid
        m_table.getTable().addRowSelectListener(this);

        // Single-row selection is why onDelete and getSelSvrConfig only read the first selected
        // index.
        SingleRowSelection rowSelection = new SingleRowSelection();

        rowSelection.setParent(grid);
        grid.setGridSelection(rowSelection);
    }

    /**
     * @param b
     */
    private void checkRadio(boolean b) {
        // Both states are set explicitly before enableSpecify, so the radios match the mode even
        // when no item event fires.
        m_anoRadio.setState(!b);
        m_specifyRadio.setState(b);
        enableSpecify(b);
    }

    /**
     * @return the selected rows
     */
    private int[] getSelections() {
        int selectedRows[] = null;

        // Reads the current selection from the grid on each call, with no cached copy.
        selectedRows = m_table.getGrid().getGridSelection()
                .getSelectedRows();

        return selectedRows;
    }

    /**
     *  
     */
    private void fillSubInfo() {
        OiigServerConfig svrConfig = null;
        OiigAuthDetails oad = null;
        String[] supCategories = null;
        String username = null;
        String pwdStr = null;

        svrConfig = getSelSvrConfig();
        if (svrConfig == null) { // no server selected
            return;
        }

        oad = svrConfig.getAuthDets();
        if (oad == null) { // no auth details exist for the server config
            return;
        }

        // Populate the category choice list
        if (m_catChoice.getItemCount() > 0) {
            clearList();
        }

        supCategories = getSupCategories(oad);
        // When the server reports no supported categories the choice is left empty, and the
        // current category is not selected.
        if (supCategories != null) {
            int size = supCategories.length;
            for (int i = 0; i < size; i++) {
                m_catChoice.addItem(supCategories[i]);
            }

            // Preselects the server's stored category among the supported ones just added.
            m_catChoice.select(oad.getCategory());
        }

        username = oad.getUsername();
        pwdStr = oad.getPassword();

        // The stored password is shown in the masked field, so validateControls compares it
        // unchanged unless the user edits it.
        m_subIdTF.setText(username);
        m_pwdTF.setText(pwdStr);
    }

    /**
     * Returns the supported categories for the selected server
     * 
     * @param oad
     * @return the supported categories
     */
    private String[] getSupCategories(OiigAuthDetails oad) {
        String[] supCategories = null;

        // Reads the list straight from the auth details; a null result is handled by fillSubInfo.
        supCategories = oad.getSupCategories();

        return supCategories;
    }

    /**
     * Fills the table with the configured servers
     */
    private void initTableData() {
        int numOfSvrs = 0;

        Vector svrConfigs = new Vector();

        Grid grid = m_table.getGrid();

        // The vector assigned just above is replaced by the config set's own list, which may be
        // null.
        svrConfigs = m_srcConfigs.getSvrConfigs();

        if (svrConfigs != null) {
            OiigAuthDetails oad = null;
            boolean bAnon = false;

            // Works on a copy so removeAll hides pending deletions without altering the vector
            // returned by m_srcConfigs.
            svrConfigs = new Vector(svrConfigs);
            svrConfigs.removeAll(m_delSvrConfigs);
            numOfSvrs = svrConfigs.size();
            // Rows are only added, never removed; for example, 7 servers with 5 existing rows
            // calls addRows(5, 2) to reach 7.
            if (m_tableData.getRowCount() < numOfSvrs) {
                m_tableData.addRows(m_tableData.getRowCount(),
                        numOfSvrs - m_tableData.getRowCount());
            }
            m_svrConfigs = new OiigServerConfig[numOfSvrs];

            for (int i = 0; i < numOfSvrs; i++) {
                m_svrConfigs[i] = (OiigServerConfig) svrConfigs.elementAt(i);

                m_tableData.setData(PUBLISHER_COL, i, m_svrConfigs[i]
                        .getName());
                m_tableData.setData(URL_COL, i, m_svrConfigs[i].getURL());

                oad = m_svrConfigs[i].getAuthDets();
                // Every listed config is expected to carry auth details, since they are
                // dereferenced here without a null check.
                bAnon = oad.isAnonLogin();

                m_tableData.setData(SUB_ID_COL, i, bAnon ? "Anonymous" : oad
                        .getUsername());
                // Storing the config object in the hidden column is what lets getSelSvrConfig map
                // a selected row back to its server.
                m_tableData.setData(SUB_ID_COL + 1, i, m_svrConfigs[i]);
            } // for
        }

        // Asks the grid for five visible rows regardless of how many servers are listed.
        grid.setPreferredRowsOnScreen(5);

        // Selecting row 0 fires rowSelected, which loads the first server into the login panel.
        if (numOfSvrs > 0) {
            setSelectedRow(0);
        }
    }

    /**
     * Returns the server config matching the selected
     * 
     * @return the selected server config, or null
     */
    private OiigServerConfig getSelSvrConfig() {
        OiigServerConfig svrConfig = null;
        int selectedRows[] = null;

        selectedRows = getSelections();

        if (selectedRows == null || selectedRows.length == 0) {
            return null;
        }

        // Returns null when no servers are loaded even if a padding row is selected.
        if (m_svrConfigs.length == 0) {
            return null;
        }

        // Retrieve the selected record to get details of login credentials.
        svrConfig = (OiigServerConfig) m_tableData.getData(SUB_ID_COL + 1,
                selectedRows[0]);

        // Null for padding rows: with 2 servers and 5 rows, selecting row 3 reads a hidden cell
        // that initTableData never set.
        return svrConfig;
    }

    /**
     *  
     */
    private void setupLoginPanel() {
        boolean bSpecify = false;
        OiigServerConfig svrConfig = null;
        OiigAuthDetails oad = null;

        svrConfig = getSelSvrConfig();
        // No selected server falls back to anonymous mode with the inputs left as they are.
        if (svrConfig == null) {
            m_bSpecify = false;
            checkRadio(false);
        } else {
            oad = svrConfig.getAuthDets();
            // A config without auth details leaves the radios and inputs in their previous state.
            if (oad == null) {
                return;
            }

            // Specify mode is chosen exactly when the stored details are not anonymous; checkRadio
            // then enables the inputs and refills them from the config.
            bSpecify = !oad.isAnonLogin();

            m_bSpecify = bSpecify;
            checkRadio(bSpecify);
        }
    }

} // class
