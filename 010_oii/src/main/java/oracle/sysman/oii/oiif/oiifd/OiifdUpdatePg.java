/*
 * Lets the user opt in to update notifications: a checkbox turns on email and host fields, a view
 * selector and a product table whose first column marks the components to be notified about. The
 * constructor copies the stored notification settings and this session's per-home component table
 * from the session's notification checker, and onCreatePage builds the table and controls and
 * fills the rows for the current-session view. Per-home tables (home id to component entries) are
 * regrouped lazily into per-component groups keyed by name and version, cached per view and shown
 * one row per group. validateControls checks the fields, writes the settings back and pushes each
 * row's check onto every inventory entry in its group.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicNotifChecker;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiig.OiigNotifConfig;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Listens to its own opt-in checkbox and view selector through itemStateChanged; actionPerformed
 * does nothing.
 */
public class OiifdUpdatePg extends OiifdPropertyPage
        implements ItemListener,ActionListener
{

  /**
   * Column count handed to the data source; setupGrid's justification loop also stops at it, so it
   * covers columns 1 to 3.
   */
  protected short m_totalColumns = 4;

  // View choice indices.
  private static final int THIS_SESSION = 0;
  /**
   * Used both as indices into m_perHomes and m_perComps and as the view selector's item index, so
   * they must match the order the two items are added in addControls.
   */
  private static final int ALL_COMPS = 1;

  private final int m_extMargin = 5;

  private static final short CHECK_COL = 0;
  private static final short PROD_COL = 1;
  private static final short VERSION_COL = 2;
  /**
   * Holds the row's OiifdCompOHs group object; setupGrid gives it zero width and hides it.
   */
  private static final short OBJ_COL = 3;

  private static final short CHECK_COL_WIDTH = 20;
  private static final short PROD_COL_WIDTH = 340;
  private static final short VERSION_COL_WIDTH = 70;

  private static final String INTERNAL = "internal";

  private LWCheckbox m_selProdsChk = null;
  private PushButton m_deleteBtn;

  private LWLabel m_emailLabel = null;
  private LWLabel m_hostLabel = null;
  private boolean m_bHasDeletion = false;
  private LWChoice m_viewChoice = null;

  private String m_emailId = null;
  private String m_hostName = null;

  private LWTextField m_emailTF = null;
  private LWTextField m_hostTF = null;

  /**
   * Whether the user opted in; starts from the stored configuration and is overwritten from the
   * checkbox in validateControls.
   */
  private boolean m_bSpecify = false;
  /**
   * Indexed by view constant; each slot maps an Integer home id to a Vector of component inventory
   * entries.
   */
  private Hashtable[] m_perHomes = new Hashtable[2];
  /**
   * Indexed by view constant; each slot maps "name&version" to that component's OiifdCompOHs
   * group, built from m_perHomes on first display and then reused, so row check states survive
   * view switches.
   */
  private Hashtable[] m_perComps = new Hashtable[2];

  private OiifdScrollableTable m_prodsTable = null;
  private SortableTwoDDataSource m_prodsTableData = null;
  private OiicInstallSession m_insSession = null;
  private OiiiInstallInventory m_inventory = null;

  // Constructor
  public OiifdUpdatePg(OiicInstallSession insSession)
  {
    super(OiixResourceBundle.getString("S_UPDATES_TITLE"));

    // Settings are read into fields here because the controls that show them are only built later
    // in addControls.
    m_insSession = insSession;
    OiicNotifChecker ncheck = m_insSession.getNotifChecker();
    OiigNotifConfig notifConfig = ncheck.getNotifConfig();
    m_bSpecify = notifConfig.shouldRegisterForNotifs();
    m_emailId = notifConfig.getEmailId();
    m_hostName = notifConfig.getHostName();
    // Only this view's source is known up front; the all-components slot stays null until
    // refreshList builds it from the inventory.
    m_perHomes[THIS_SESSION] = ncheck.getPatchCheckComps();

    // Kept so the all-components table can be built on demand.
    m_inventory = m_insSession.getInstallAreaControl().getInstallInventory();
  }

  public void itemStateChanged(ItemEvent ie)
  {
    Object source = ie.getSource();

    // The checkbox toggles the dependent controls; a view change rebuilds the table rows.
    if (source == m_selProdsChk)
    {
      boolean state = m_selProdsChk.getState();
      enableSpecify(state);
    }
    else if (source == m_viewChoice)
    {
        refreshList();
    }
  }

  protected short getColumnCount()
  {
    return m_totalColumns;
  }

  protected OiifdScrollableTable getMCW()
  {
    return m_prodsTable;
  }

  protected SortableTwoDDataSource getTableData()
  {
    return m_prodsTableData;
  }

  // Return the table's grid.
  protected Grid getGrid()
  {
        return m_prodsTable.getTable().getGrid();
      }

  // Get column headers.
  protected ArrayOneDDataSource getColumnHeaders()
  {
        // The check column and the hidden object column get empty headers.
        ArrayOneDDataSource colHeaders = new ArrayOneDDataSource(new String[] {
                "",
                OiixResourceBundle.getString("S_REG_PRODUCT"),
                OiixResourceBundle.getString("S_REG_VERSION"),
                ""
        });
        return colHeaders;
  }

  // Highlight a row.
  public void setSelectedRow(int row)
  {
        Grid theGrid = m_prodsTable.getTable().getGrid();
        // Skips selection on an empty table, where the requested row would not exist.
        if (theGrid.getRowCount() == 0)
                return;
        theGrid.getGridSelection().setRowSelected(row, true);
  }

  // Clear email and host name.
  private void clearInputFields()
  {
        m_emailTF.setText("");
        m_hostTF.setText("");
  }

  private void refreshList()
  {
        int viewIndex = m_viewChoice.getSelectedIndex();
        // Built only on the first switch to the all-components view; later switches reuse this
        // table rather than reading the inventory again.
        if (viewIndex == OiifdUpdatePg.ALL_COMPS && m_perHomes[ALL_COMPS] == null)
        {
          m_perHomes[OiifdUpdatePg.ALL_COMPS] = getInterestingInvComps(m_inventory);
        }

        populateIPList(viewIndex);
  }

  /**
   * Turns every control that depends on the opt-in checkbox on or off together; m_prodsTable must
   * already exist because its grid is touched.
   */
  private void enableSpecify(boolean enabled)
  {
        ((LWTextComponent)m_emailTF).setEnabled(enabled);
        ((LWTextComponent)m_hostTF).setEnabled(enabled);
    m_viewChoice.setEnabled(enabled);
        m_prodsTable.getGrid().setEnabled(enabled);
  }

  void addControls()
  {

        EwtContainer contentPanel = new EwtContainer(new GridBagLayout());

        EwtContainer specifyBox = new EwtContainer(new GridBagLayout());

      m_selProdsChk = new LWCheckbox(OiixResourceBundle.getString("S_REG_SEL_PRODS"));

    // Initial opt-in state comes from the configuration read in the constructor.
    m_selProdsChk.setState(m_bSpecify);

    LWLabel emailHostLabel = new LWLabel(OiixResourceBundle.getString("S_REG_INS_PRODS"));

        GroupBoxContainer emailHostBox = new GroupBoxContainer(emailHostLabel, specifyBox);

      m_emailLabel = new LWLabel(OiixResourceBundle.getString("S_REG_EMAIL"));
    m_hostLabel = new LWLabel(OiixResourceBundle.getString("S_REG_HOSTNAME"));

    LWLabel viewLabel = new LWLabel(OiixResourceBundle.getString("S_REG_VIEWBY"));

        m_hostTF = new LWTextField(30);
    // Both fields are prefilled with the stored host and email.
    m_hostTF.setText(m_hostName);

        m_emailTF = new LWTextField(30);
    m_emailTF.setText(m_emailId);

    m_viewChoice = new LWChoice();
    // Item order fixes the selector indices, which must equal THIS_SESSION and ALL_COMPS.
    m_viewChoice.addItem(OiixResourceBundle.getString("S_REG_CUR_INS"));
    m_viewChoice.addItem(OiixResourceBundle.getString("S_REG_ALL"));

    add(m_selProdsChk,
        0,
        0,
        2,
        1,
        GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST,
        0.0,
        0.0,
        10,
        8,
        0,
        8,
        0,
        0
    );

        add(m_emailLabel,
        0,
        1,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.WEST,
        0.0,
        0.0,
        m_extMargin,
        8,
        0,
        2,
        0,
        0
    );

        add(m_emailTF,
        1,
        1,
        0,
        1,
        GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST,
        1.0,
        0.0,
        5,
        2,
        0,
        8,
        0,
        0
    );

        add(m_hostLabel,
        0,
        2,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.WEST,
        0.0,
        0.0,
        5,
        8,
        5,
        2,
        0,
        0
    );

        add(m_hostTF,
        1,
        2,
        1,
        1,
        GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST,
        1.0,
        0.0,
        5,
        2,
        0,
        8,
        0,
        0
    );

        add(emailHostBox,
        0,
        3,
        2,
        1,
        GridBagConstraints.BOTH,
        GridBagConstraints.WEST,
        1.0,
        1.0,
        15,
        8,
        8,
        8,
        0,
        0
    );

        // These calls pass specifyBox as the target container, so the view selector and the
        // product table sit inside the group box created above rather than directly on the page.
        add(specifyBox,
        viewLabel,
        0,
        0,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.EAST,
        1.0,
        0.0,
        5,
        0,
        5,
        8,
        0,
        0
    );

    add(specifyBox,
        m_viewChoice,
        1,
        0,
        1,
        1,
        GridBagConstraints.HORIZONTAL,
        GridBagConstraints.EAST,
        0.0,
        0.0,
        5,
        0,
        5,
        8,
        0,
        0
    );

    add(specifyBox,
        m_prodsTable,
        0,
        1,
        3,
        1,
        GridBagConstraints.BOTH,
        GridBagConstraints.WEST,
        1.0,
        1.0,
        5,
        8,
        8,
        8,
        0,
        0
    );
    // Applied only after every control exists, so when the user has not opted in the fields,
    // selector and grid start disabled.
    enableSpecify(m_bSpecify);
    }

  protected void initializePage()
  {
        // Only fixes the grid's preferred height; rows are filled in onCreatePage.
        initTableData();
  }

  protected void onCreatePage()
  {
        // Locate the owning property sheet.
        OiifdPropertySheet propSheet = null;
        Component parent = this;
        while (propSheet == null && (parent = parent.getParent()) != null)
        {
                if (parent instanceof OiifdPropertySheet)
                        propSheet = (OiifdPropertySheet)parent;
        }
        LWCheckboxGroup CheckBoxGroup1 = new LWCheckboxGroup();
        LWCheckboxGroup CheckBoxGroup2 = new LWCheckboxGroup();
        LWCheckboxGroup CheckBoxGroup3 = new LWCheckboxGroup();

        // The data source starts with four columns and no rows, and the table must be created and
        // set up before populateIPList and addControls run, since both use m_prodsTable or
        // m_prodsTableData.
        ArrayOneDDataSource colHeaders = getColumnHeaders();

        // Create the sortable data source.
        m_prodsTableData = new SortableTwoDDataSource(getColumnCount(), 0);

        // Create the MultiColumnWrapper & tie into the dialog.
        m_prodsTable = new OiifdScrollableTable(m_prodsTableData, colHeaders, null, this);

        // Configure the grid.
        setupGrid(m_prodsTable.getGrid());

        // Populate mcw with default data.
        populateIPList(THIS_SESSION);

        // Place mcw table in the dialog.
        add(m_prodsTable,
            0,
            1,
            4,
            6,
            GridBagConstraints.BOTH,
            GridBagConstraints.NORTHWEST,
            1.0,
            1.0,
            2,
            8,
            8,
            8,
            0,
            0
        );

        // Add the input controls.
        addControls();

        // Layout.
        validate();

        // Add listeners to controls.
        addActionListeners();

        // Repopulates the same view: the rows filled above first have their check values saved
        // into their group objects, then are rebuilt from them.
        populateIPList(THIS_SESSION);

  }

  protected void addComponents()
  {
  }

  private void addActionListeners()
  {
        // Both controls route into itemStateChanged; listeners are attached last so building the
        // controls fires no events here.
        m_selProdsChk.addItemListener(this);
        m_viewChoice.addItemListener(this);
  }

  public void actionPerformed(ActionEvent e)
  {
  }

  public boolean validateControls()
  {
        String err_msg_str = null;
        // Fields are trimmed, so input of only spaces counts as empty.
        String email_str   = m_emailTF.getText().trim();
        String host_str    = m_hostTF.getText().trim();

        m_bSpecify = m_selProdsChk.getState();

        // Example: opted in with a non-empty email and a blank host shows the warning and returns
        // false before anything is stored. When not opted in, empty fields pass and are stored as
        // they are.
        if (m_bSpecify)
        {
          if (email_str.equals("") || host_str.equals(""))
          {
          err_msg_str = OiixResourceBundle.getString("S_REG_ERROR");
          }

          if (err_msg_str != null)
          {
       OiifmAlert.displayAlert("Warning", err_msg_str, 50, 1, 1, 10);
       return false;
          }
        }

        // Reached when the fields passed the check or the user did not opt in.
        notifyBkend(email_str,host_str);

        return true;
  }

  /*
   * Propagate notification checks to appropriate components inventory entries.
   */
  public void propagateChecks()
  {
        Vector hids = null;
        Enumeration keyEnum = null;
          Vector allCompsVect;
          boolean checked;
        // Check each item to see if it has been checked.
        int rows = m_prodsTableData.getRowCount();
        OiifdCompOHs compOHs = null;
        Vector checks = new Vector();

        // Covers only the rows of the view now shown. Example: a checked row whose group holds
        // entries from homes 0 and 3 marks both entries as requested, and an unchecked row clears
        // both.
        for (int row = 0; row < rows; row++)
        {
          checked = ((Boolean) m_prodsTableData.getData(CHECK_COL, row)).booleanValue();
          compOHs = (OiifdCompOHs) m_prodsTableData.getData(OBJ_COL, row);
          allCompsVect = compOHs.getCompEntries();

          for (int i = 0; i < allCompsVect.size(); i++)
          {
            ((OiiiInstallCompInvEntry) allCompsVect.elementAt(i)).setNotifRequested(checked);
          }
        }
  }


  // Store the notification settings and requested components in the notif checker.
  private void notifyBkend(String email_str, String host_str)
  {
    Vector hids = null;

    OiicNotifChecker ncheck = m_insSession.getNotifChecker();
    OiigNotifConfig notifConfig = ncheck.getNotifConfig();
    // Configuration is updated before the component flags, whatever the opt-in state.
    notifConfig.setEmailId(email_str);
    notifConfig.setHostName(host_str);
    notifConfig.setRegisterForNotifs(m_bSpecify);

    // Figure out checks at components level from Oracle Homes level.
    propagateChecks();
        // In the all-components view the checker is told to use all requests and receives every
        // interesting component per home, checked or not; which ones are wanted travels only
        // through the entry flags set by propagateChecks just above. In the current-session view
        // no component list is added.
        if (m_viewChoice.getSelectedIndex() == OiifdUpdatePg.ALL_COMPS)
        {
          ncheck.setAllReqs(true);
          addReqCompsToNotifChecker(ncheck, m_perHomes[OiifdUpdatePg.ALL_COMPS]);
        }
  }

  private void addReqCompsToNotifChecker(OiicNotifChecker ncheck, Hashtable tAllCompsHash)
  {
      Enumeration keyEnum;
      keyEnum = tAllCompsHash.keys();
      while(keyEnum.hasMoreElements())
      {
        // Keys are the Integer home ids put in by getInterestingInvComps.
        Integer hidInt = (Integer)keyEnum.nextElement();
        ncheck.addNotifReqComps(hidInt,(Vector)tAllCompsHash.get(hidInt));
      }
  }

  // Set up painters, input handlers and appearance of the grid.
  protected void setupGrid(Grid grid)
  {
        // Grid uses a multi-cell painter type which can customize several
        // row/column/cell attributes independently.
        ComplexAppearanceManager appearMgr = new ComplexAppearanceManager();
        // The manager is kept so per-column justification can be set at the end.
        grid.setAppearanceManager(appearMgr);

        // Set-up fixed column widths.
        m_prodsTable.setColumnWidth(CHECK_COL, CHECK_COL_WIDTH);
        m_prodsTable.setColumnWidth(PROD_COL, PROD_COL_WIDTH);
        m_prodsTable.setColumnWidth(VERSION_COL, VERSION_COL_WIDTH);
        // The object column stays in the data source but is hidden, so each row carries its
        // OiifdCompOHs group without showing it.
        m_prodsTable.setColumnWidth(OBJ_COL, 0);
        grid.setColumnVisible(OBJ_COL, false);

        // Use simple text painter for columns
        grid.setColumnPainter(PROD_COL, new TruncatingTextPainter());
        grid.setColumnPainter(VERSION_COL, new TruncatingTextPainter());


    // Show tool tips for grid cells.
        ((LWComponent)grid).setToolTipValue(GridToolTipClient.getToolTipClient());

        // Set up check box painter for col 0
        grid.setColumnPainter(CHECK_COL, CheckPainter.getPainter());

        // Set up check box input handler for col 0
        grid.setColumnCellInputHandler(CHECK_COL, BooleanInputHandler.getCellInputHandler());

        Appearance appearance;

        // Set justification for all but the check column.
        for (int i=PROD_COL; i < m_totalColumns; i++)
        {
                // Applies to the product, version and hidden object columns; the check column
                // keeps its default appearance.
                appearance = appearMgr.getColumnAppearance(i);
                appearance.setHorizontalJustify(1);
                appearance.setVerticalJustify(1);
                appearMgr.setColumnAppearance(i,appearance);
        }
  }

  // Set the number of rows shown on screen.
  private void initTableData()
  {
        Vector iprodList = new Vector();
        int count = 0;
        // Five rows give the grid its preferred visible height.
        m_prodsTable.getGrid().setPreferredRowsOnScreen(5);

        if (count > 0)
        {
          setSelectedRow(0);
        }
  }

  // Fill the table with the components of the given view.
  public void populateIPList(int viewIndex)
  {
        int rows = m_prodsTableData.getRowCount();
        // Old rows are cleared first because the same data source is reused for both views.
        // The current check values are kept on their row objects before the rows are cleared.
        for (int r = 0; r < rows; r++)
          ((OiifdCompOHs) m_prodsTableData.getData(OBJ_COL, r)).setChecked(
              ((Boolean) m_prodsTableData.getData(CHECK_COL, r)).booleanValue());
        if (rows > 0)
          m_prodsTableData.removeRows(0, rows);

        // Groups are built once per view and kept. Example: checking a row in the current-session
        // view, switching to all components and back shows it still checked; the all-components
        // view holds separate groups, so the check does not show there.
        if (m_perComps[viewIndex] == null)
          m_perComps[viewIndex] = convertPerHomesToPerComps(m_perHomes[viewIndex]);

        rows = m_perComps[viewIndex].size();
        // Rows are added first, then filled in Hashtable enumeration order, not in any sorted
        // order.
        m_prodsTableData.addRows(0, rows);
        int row = 0;
        Enumeration e = m_perComps[viewIndex].elements();
        OiifdCompOHs compOHs = null;
        while (e.hasMoreElements())
        {
          compOHs = (OiifdCompOHs) e.nextElement();
          setAllColsAtRow(row, compOHs);
          row++;
        }
  }

  private void setAllColsAtRow(int row, OiifdCompOHs compOHs )
  {
  String pname = null;
         String version = null;
   // Name and version shown come from the group's first-seen entry.
   OiiiCompInvEntry cie = compOHs.getCompInvEntry();
    pname = cie.getFullDisplayName();
    version = cie.getVersion().getVerString();
        m_prodsTableData.setData(PROD_COL, row, pname);
        m_prodsTableData.setData(VERSION_COL, row, version);
        m_prodsTableData.setData(OBJ_COL, row, compOHs);
        // Stored as a Boolean because propagateChecks and populateIPList cast the cell back to
        // Boolean.
        m_prodsTableData.setData(CHECK_COL, row, new Boolean(compOHs.isChecked()));
  }

  /**
   * Builds a per-home table for every home id from getOracleHomeIds, holding the non-deleted
   * components whose update site location is non-null and non-empty; a home with no such component
   * still gets an empty Vector.
   */
  private Hashtable getInterestingInvComps(OiiiInstallInventory inst)
  {
      Hashtable hTable = new Hashtable();
      Vector allCompsVect = null;
      Vector allIntCompsVect = null;
      Integer homeInd = null;
      String upsiteloc = null;

      Vector hids = getOracleHomeIds(inst);
      int hs = hids.size();
      for(int i = 0 ; i < hs ; i++)
      {
        // Create hash table for each oracle home
        allIntCompsVect = new Vector();
        homeInd = (Integer)hids.elementAt(i);
        allCompsVect = (Vector)inst.getAllCompsVect(homeInd.intValue());
        int cs = allCompsVect.size();
        OiiiInstallCompInvEntry comp = null;
        for (int j = 0 ; j < cs ; j++)
        {
          comp = (OiiiInstallCompInvEntry)allCompsVect.elementAt(j);
          if (comp.isDeleted()) continue;
           upsiteloc = comp.getUpdateSiteLoc();
           if (upsiteloc != null && upsiteloc.length() > 0)
          {
            allIntCompsVect.addElement(comp);
          }
        }
          hTable.put(homeInd,allIntCompsVect);
    }
    return hTable;
  }

  /**
   * Return a vector of all managed oracle home ids.
   */
  private Vector getOracleHomeIds(OiiiInstallInventory inst)
  {
    Vector ohVect = new Vector();
    // Home id 0 is always listed first, ahead of the indices of the inventory's homes: for homes
    // with index 1 and 2 the result is [0, 1, 2].
    Integer cohId = new Integer(0);
    ohVect.addElement(cohId);

    Vector allInstOH = (Vector)inst.getHomes();
    int size = allInstOH.size();
    OiiiOracleHomeInfo tOHI = null;
    Integer tOHInt = null;

    for (int i=0; i < size; i++)
    {
      tOHI = (OiiiOracleHomeInfo) allInstOH.elementAt(i);
      tOHInt = new Integer(tOHI.getIndex());
      ohVect.addElement(tOHInt);
    }

    return ohVect;
  }

  /**
   * Regroups per-home entries into one OiifdCompOHs per component name and version, skipping
   * deleted entries.
   */
  private Hashtable convertPerHomesToPerComps(Hashtable perHomes)
  {
    Hashtable perComps = new Hashtable();
    Enumeration keyEnum = perHomes.keys();
    Integer ohId = null;
    int iOhId = 0;
    Vector oraHomeComps = null;
    OiiiInstallCompInvEntry comp = null;
    String cand = null;
    OiifdCompOHs compOHs = null;
    OiiiCompInstallID ciid = null;

    while(keyEnum.hasMoreElements())
    {
      ohId = (Integer)keyEnum.nextElement();
      iOhId = ohId.intValue();
      oraHomeComps = (Vector)perHomes.get(ohId);

      int oncomps = oraHomeComps.size();
      for(int j = 0 ; j < oncomps ; j++)
      {
        comp = (OiiiInstallCompInvEntry)oraHomeComps.elementAt(j);
        if (comp.isDeleted()) continue;
        ciid = comp.getCompInstallID();
        // Example: component "Net" version 9.2 found in homes 0 and 2 gives key "Net&9.2" and one
        // group with home ids [0, 2] and both entries.
        cand = ciid.getName()+"&"+ciid.getVersion().toString();
        compOHs = (OiifdCompOHs)perComps.get(cand);
        if (compOHs == null)
        {
          compOHs = new OiifdCompOHs(comp);
          perComps.put(cand,compOHs);
        }
        compOHs.addOHInd(iOhId,comp);
        // The check is only ever turned on here, so one requesting entry checks the whole group.
        if (comp.isNotifRequested())
        {
          compOHs.setChecked(true);
        }
      }
    }
    return perComps;
  }


  // Internal class grouping one component's inventory entries across oracle homes.
  private class OiifdCompOHs
  {
    /**
     * Representative entry for the row's name and version: the first entry seen for the group.
     */
    private OiiiInstallCompInvEntry m_icie = null;
    /**
     * Parallel to m_icies: position k in both refers to the same home and its entry, since
     * addOHInd appends to both together.
     */
    private Vector m_ohIds = null;
    private Vector m_icies = null;
    /**
     * Row check state; set from inventory flags when grouped and from the table cell each time
     * populateIPList clears rows.
     */
    private boolean    m_checked       = false;

    public OiifdCompOHs(OiiiInstallCompInvEntry comp)
    {
      m_icie = comp;
      m_ohIds = new Vector();
      m_icies = new Vector();
    }

    public OiiiInstallCompInvEntry getCompInvEntry()
    {
      return m_icie;
    }

    public void addOHInd(int ohInd,OiiiCompInvEntry comp)
    {
      m_ohIds.addElement(new Integer(ohInd));
      m_icies.addElement(comp);
    }

    public Vector getOHIds()
    {
      return m_ohIds;
    }

    public boolean isChecked()
    {
      return m_checked;
    }
    public void setChecked(boolean checked)
    {
      m_checked = checked;
    }
    /*
     * Return the component entries that exist across homes.
     */
    public Vector getCompEntries()
    {
      // Returns the field itself, so propagateChecks updates the entries held by this group.
      return m_icies;
    }
  }
}
