package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifm.OiifmConstrainedMLLabel;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpEnvironmentTabPanel extends EwtContainer implements ActionListener,
        TableRowSelectListener, GridCellSelectListener {
    // data source, grid and button controls
    private OiifpHomeSelectorGridDataSource m_HSDS;
    private SpreadTable m_oGrid;
    private PushButton m_btnUp, m_btnDown;
    private PushButton m_btnSetPath;
    // Grid related variables
    private int[] colSize = { 40, 130, 182 };
    private final static int SELECT = 0, HOMES = 1, PATH = 2;
    private final static boolean[] ENABLE_COLUMNS = { true, false };
    private SingleRowSelection m_oRowSelection;
    private CellInputHandler m_oSelectCellInputHandler;

    // move homes up
    private static int SHIFT_UP = 0;
    // move homes down
    private static int SHIFT_DOWN = 1;
    private EwtContainer m_detailPanel;
    private LWTextArea m_txtPath;
    private TableScrollBox m_sScrollPanel;
    private OneDDataSource m_cds;
    private Dimension m_gridSize;
    private final static int WIDTH = 450, HEIGHT = 480;
    private final static String S_PATH = "PATH"; // not to be translated.
    private OiiiInstallInventory m_inventory;
    private boolean bUnixPlat = false;

    public OiifpEnvironmentTabPanel(OiiiInstallInventory inventory) {

	// keep the inventory for the home selector data source
	m_inventory = inventory;

	// init() must run first: it creates the data source, grid, scroll box and buttons that
	// initControls() lays out and queries.
	init();
	initControls();
    }

    // Initialize method for Components
    private void initControls() {
	Container rightPanel = new EwtContainer();
	// set up instructions for this dialog
	OiifmConstrainedMLLabel oLabel;
	String str = OiifpHomeSelectorGridDataSource.getCentralInv();
	String pre = "";
	if (str != null)
	    pre = OiixResourceBundle.getString("S_CENTRAL_INV_LABEL",
		    new String[] { str });
	// The grid layout is built only when there is a central inventory and at least one home;
	// otherwise the panel just shows the inventory label followed by the no-homes text.
	if ((m_HSDS.getRowCount() != 0) && (str != null)) {
	    this.removeAll();
	    pre = pre
		    + OiixResourceBundle.getString("S_HOME_SELECTOR_GRID_LABEL");
	    oLabel = new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(),
		    pre);
	    oLabel.setPreferredAspectRatio(0.0f);
	    EwtContainer temp = new EwtContainer();
	    temp.setLayout(new BorderLayout());
	    temp.add(oLabel, BorderLayout.NORTH);

	    // set the grid layout
	    rightPanel.setLayout(new BorderLayout());
	    m_oGrid.setScrollByColumn(true);
	    m_oGrid.setScrollByRow(true);
	    rightPanel.add("Center", m_sScrollPanel);

	    // make a container to hold the arrows and the table
	    // and constrain the right panel, which should occupy
	    // more space than the buttons
	    setLayout(new GridLayout(2, 1, 10, 0));
	    GridBagLayout gbl = new GridBagLayout();
	    GridBagConstraints gbc = new GridBagConstraints();
	    m_detailPanel = new EwtContainer();
	    m_detailPanel.setLayout(gbl);
	    FixedBorderPainter fbp = new FixedBorderPainter(10, 10, 0, 10);
	    temp.setBorderPainter(fbp);

	    // constrain the right panel
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.weighty = 1;
	    gbc.weightx = 1;
	    gbc.gridwidth = 1;
	    gbc.gridheight = 1;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbl.setConstraints(rightPanel, gbc);

	    m_detailPanel.add(rightPanel);

	    // add the buttons after panel and constrain them
	    Container buttonPanel = new EwtContainer();
	    buttonPanel.setLayout(new GridLayout(2, 1, 5, 5));
	    buttonPanel.add(m_btnUp);
	    buttonPanel.add(m_btnDown);

	    gbc.gridx = 1;
	    gbc.weighty = 1;
	    gbc.weightx = 0.05;
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    gbc.anchor = GridBagConstraints.EAST;
	    gbc.fill = GridBagConstraints.NONE;

	    gbl.setConstraints(buttonPanel, gbc);

	    m_detailPanel.add(buttonPanel);
	    temp.add(m_detailPanel, BorderLayout.CENTER);

	    // add the stuff to the panel
	    add(temp);

	    Container pnlSetPath = new EwtContainer();
	    pnlSetPath.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));

	    // get the current set of paths from the homeselector data source
	    m_txtPath = new LWTextArea(m_HSDS.getSystemPath(false), 5, 56);
	    m_txtPath.setTextWrapper(WordWrapper.getTextWrapper());
	    m_txtPath.setEditable(false);
	    m_txtPath.setFocusable(false);
	    ScrollBox sp = new ScrollBox(m_txtPath, 0, 1);
	    Container panel2 = new EwtContainer();
	    LWComponent leftLabel = new LWLabel(OiixResourceBundle
		    .getString("S_ENV_PATH_LABEL"), 1);
	    panel2.setLayout(new BorderLayout());
	    panel2.add(leftLabel, BorderLayout.NORTH);
	    panel2.add(sp, BorderLayout.CENTER);

	    // setPath button goes at the bottom of the scroll box
	    pnlSetPath.add(m_btnSetPath);

	    panel2.add(pnlSetPath, BorderLayout.SOUTH);

	    EwtContainer panel3 = new EwtContainer();
	    panel3.setBorderPainter(fbp);
	    panel3.setLayout(new BorderLayout());
	    panel3.add(panel2, BorderLayout.CENTER);
	    add(panel3);

	    setBtnStates();
	} else { // no homes
	    // Clears any earlier grid layout, so refresh() can call this again once the last home is
	    // gone and the panel is rebuilt as a plain label.
	    this.removeAll();
	    String residual = OiixResourceBundle.getString("S_NO_HOMES_LABEL");
	    setLayout(new FlowLayout(FlowLayout.LEFT));
	    add(new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(), pre
		    + residual));
	}
    }

    // gives the datasource object to other classes.
    public OiifpHomeSelectorGridDataSource getDataSource() {
	return m_HSDS;
    }

    public void saveAs(PrintWriter oSaveOutputWriter) {
	m_HSDS.saveAs(oSaveOutputWriter);
    }

    private void init() {
	// build the column headers
	if (m_cds == null)
	    m_cds = initColumnHeaderDataSource();

	Image btnUpImage = null;
	Image btnDownImage = null;
	boolean imagesOk = true;
	OiifmImage imgLoader = new OiifmImage(this, "Oiir");
	btnUpImage = imgLoader.getImage("6000");
	if (btnUpImage != null)
	    m_btnUp = new PushButton(btnUpImage);
	else
	    imagesOk = false;

	if (imagesOk) {
	    btnDownImage = imgLoader.getImage("6001");
	    if (btnDownImage != null)
		m_btnDown = new PushButton(btnDownImage);
	    else
		imagesOk = false;
	}

	// If either image failed to load, both buttons are rebuilt from whatever images were read, so
	// up and down always come from the same branch; a missing image is passed on as null.
	if (!imagesOk) {
	    m_btnUp = new PushButton(btnUpImage);
	    m_btnDown = new PushButton(btnDownImage);
	}

	m_btnSetPath = new PushButton(OiixResourceBundle
		.getString("S_APPLY_BTN")); // called as setting path in
					    // environment
	// fixed size for the apply button
	((Component) m_btnSetPath).setSize(WIDTH, HEIGHT);

	// create the table, then a scroll box for it.
	m_HSDS = new OiifpHomeSelectorGridDataSource(m_inventory);
	m_oGrid = new SpreadTable(m_HSDS, m_cds, null);

	// select column will have a list of boolean values.
	m_oGrid.getGrid().setColumnPainter(SELECT, CheckPainter.getPainter());
	m_sScrollPanel = new TableScrollBox(m_oGrid, 0, 0);
	// eliminate the empty column
	m_oGrid.setDefaultColumnWidth(100);
	// set the look and feel
	m_oGrid.setHorizontalSeparatorsVisible(true);
	m_oGrid.setVerticalSeparatorsVisible(true);
	m_oGrid.setColumnWidth(0, colSize[0]);
	m_oGrid.setColumnWidth(1, colSize[1]);
	m_oGrid.setColumnWidth(2, colSize[2]);

	// set up row selection
	Grid grid = m_oGrid.getGrid();
	m_oRowSelection = new SingleRowSelection();
	m_oRowSelection.setParent(grid);
	// The column 0 handler is cleared before the row selection is installed and is set again to
	// the boolean handler just below.
	grid.setColumnCellInputHandler(0, null);
	grid.setGridSelection(m_oRowSelection);

	// boolean editing for the select column, no editing for the others
	m_oSelectCellInputHandler = oracle.ewt.grid.BooleanInputHandler
		.getCellInputHandler();
	grid.setColumnCellInputHandler(0, m_oSelectCellInputHandler);
	grid.setColumnCellInputHandler(1, oracle.ewt.grid.NullInputHandler
		.getCellInputHandler());
	grid.setColumnCellInputHandler(2, oracle.ewt.grid.NullInputHandler
		.getCellInputHandler());
	// This size is taken before the grid is placed in any container, so it holds the grid's size
	// at that point only.
	m_gridSize = ((Component) m_oGrid).getSize();

	// select the first row
	if (m_oGrid.getGrid().getRowCount() > 0) {
	    m_oGrid.getGrid().getFocusCell();
	    m_oRowSelection.setRowSelected(0, true);
	}
	setListeners();
	setBtnStates();
    }

    // add the listeners to the components
    private void setListeners() {
	m_oGrid.addRowSelectListener(this);
	m_oGrid.setEnabled(true);
	m_btnUp.addActionListener(this);
	m_btnDown.addActionListener(this);
	m_btnSetPath.addActionListener(this);
    }

    private OneDDataSource initColumnHeaderDataSource() {
	String[] cols = new String[3];
	cols[SELECT] = OiixResourceBundle.getString("S_SELECT");
	cols[HOMES] = OiixResourceBundle.getString("S_HOME");
	cols[PATH] = OiixResourceBundle.getString("S_PATH");
	return new ArrayOneDDataSource(cols);
    }

    /**
	* Handles all button pushes
	*/
    public void actionPerformed(ActionEvent event) {
	// Setting the path leaves the row order unchanged, so it returns early without recomputing the
	// button states.
	if (event.getSource() == m_btnSetPath) {
	    setPath();
	    return;
	}

	if (event.getSource() == m_btnUp)
	    shiftHome(SHIFT_UP);
	if (event.getSource() == m_btnDown)
	    shiftHome(SHIFT_DOWN);
	setBtnStates();
    }

    // set the state of the up/down buttons
    private void setBtnStates() {
	// disable both of them when there are no rows
	if (m_HSDS.getRowCount() == 0) {
	    m_btnUp.setEnabled(false);
	    m_btnDown.setEnabled(false);
	    return;
	}
	// disable up and down buttons for the relative top and bottom rows
	int rows[] = m_oRowSelection.getSelectedRows();
	// With no selection or a single row there is nowhere to move, so both buttons are disabled.
	if ((rows == null) || (m_oGrid.getGrid().getRowCount() == 1)) {
	    m_btnUp.setEnabled(false);
	    m_btnDown.setEnabled(false);
	    return;
	} else {
	    m_btnUp.setEnabled(true);
	    m_btnDown.setEnabled(true);
	    // Only one button is turned off: row 0 disables up and the last row disables down. With
	    // two or more rows these two cases cannot both hold.
	    if (rows[0] == 0)
		m_btnUp.setEnabled(false);
	    else if (rows[0] == (m_oGrid.getGrid().getRowCount() - 1))
		m_btnDown.setEnabled(false);
	}
    }

    private void setPath() {
	// A failure while setting PATH is only printed; the text box below is still refreshed from the
	// data source either way.
	String pathStrg = m_HSDS.getPathToSet();
	try {
	    OiipgEnvironment.setSystemEnvironment(S_PATH, pathStrg);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
	// refresh the path text box
	pathStrg = m_HSDS.getSystemPath(true);
	m_txtPath.removeAll();
	m_txtPath.setText(pathStrg);
    }

    public int getCurrentSelection() {
	// Returns 0 when nothing is selected, which cannot be told apart from a real selection of row
	// 0.
	if ((m_oRowSelection != null)
		&& (m_oRowSelection.getSelectedRows() != null)) {
	    int[] rows = m_oRowSelection.getSelectedRows();
	    int rowno = rows[0];
	    return rowno;
	} else
	    return 0;
    }

    /**
	* Moves the selected home one row up or down, committing a pending
	* edit of the select column first.
	*/
    private void shiftHome(int direction) {
	// first get the selected row
	int[] selRows = m_oRowSelection.getSelectedRows();
	if (selRows != null) {

	    // A pending edit of a check box in the select column is committed to the data source
	    // first, so the value moves with its row instead of staying at the old position.
	    Cell focusCell = m_oGrid.getGrid().getFocusCell();
	    Object value = null;

	    if (focusCell.column == SELECT) {
		value = m_oSelectCellInputHandler.commitEdit(m_oGrid.getGrid(),
			focusCell.column, focusCell.row);
		m_HSDS.setData(focusCell.column, focusCell.row, value);
	    }

	    // The move buttons are disabled on the top and bottom rows, so the selection index stays
	    // in range here. For example, with 3 rows and row 1 selected, down moves it to row 2 and
	    // the selection follows it to row 2.
	    if (direction == SHIFT_DOWN) {
		m_HSDS.moveRowDown(selRows[0]);
		m_oRowSelection.setRowSelected(selRows[0], false);
		m_oRowSelection.setRowSelected(selRows[0] + 1, true);

	    } else {
		m_HSDS.moveRowUp(selRows[0]);
		m_oRowSelection.setRowSelected(selRows[0], false);
		m_oRowSelection.setRowSelected(selRows[0] - 1, true);

	    }
	}
    }

    // grid cell select listener
    public void cellDeselected(GridEvent event) {
    }

    public void cellDeselecting(GridEvent event) {
    }

    public void cellSelected(GridEvent event) {
	setBtnStates();
    }

    public void cellSelecting(GridEvent event) {
    }

    // Table row select listeners
    public void rowSelected(TableEvent event) {
	setBtnStates();
    }

    /**
     * Button states are recomputed at every stage of a row selection change, including the
     * intermediate selecting and deselecting events.
     */
    public void rowSelecting(TableEvent event) {
	setBtnStates();
    }

    public void rowDeselecting(TableEvent event) {
	setBtnStates();

    }

    public void rowDeselected(TableEvent event) {
	setBtnStates();
    }

    // reload the homes
    public void refresh() {
	// The layout is rebuilt when there are no homes, or when homes appear after the panel was shown
	// empty; otherwise only the button states are updated.
	m_HSDS.setHomes();
	if ((m_HSDS.getRowCount() == 0) || (getLayout() instanceof FlowLayout))
	    // no homes exist. Need to refresh the display.
	    initControls();
	else
	    setBtnStates();
    }

    // releases the grid and the data source
    public void dispose() {
	// After this call the grid and data source are null, so any later call to refresh(), saveAs()
	// or an action handler would throw a NullPointerException.
	m_oGrid = null;
	this.removeAll();
	m_HSDS = null;
    }

    public static void main(String[] args) {
	Frame frame = new Frame("Environment");
	// With a null inventory the data source is built without one; this entry point only opens the
	// panel in a frame sized 450 by 418 (480 minus 62).
	OiifpEnvironmentTabPanel panel = new OiifpEnvironmentTabPanel(null);
	frame.setBounds(0, 0, WIDTH, HEIGHT - 62);
	frame.add(panel);
	frame.show();
    }

}
