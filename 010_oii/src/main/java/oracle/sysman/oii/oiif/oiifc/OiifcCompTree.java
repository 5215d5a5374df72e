package oracle.sysman.oii.oiif.oiifc;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmDetailsAlert;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepNode;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepEngErrListener;
import oracle.sysman.oii.oiio.oiiod.OiiodOneoffNode;
import oracle.sysman.oii.oiio.oiiod.OiiodOneoffRuleNode;
import oracle.sysman.oii.oiio.oiiod.OiiodPatchesNode;
import oracle.sysman.oii.oiio.oiiod.OiiodRuleSelector;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class shows the components and component nodes of the dep engine as a tree.
 * It derives from the <code>SpreadTable</code> of EWT.
 *
 * The table has two columns: the component column and the install status column.
 * Its rows are held in an <code>OiifcCTTwoDDataSource</code>; each row holds an
 * <code>OiifcCompTreeObject</code> wrapping the dep engine object.
 *
 * The first column is painted and handled by proxies created in
 * <code>OiifcCTUtils.createCTProxies</code>. The second column paints the install
 * status and takes no input.
 *
 * This class also reports errors and warnings of the dep engine.
 */
public class OiifcCompTree extends SpreadTable implements OiiodIDepEngErrListener
{

    /**
     * Defines the number of columns required in the CompTree content
     */
    private static int NUM_COLS = 2;

    /**
     * Defines the width of the component column width
     */
    private static int S_CMP_COL_WIDTH = 395;

    /**
     * Defines the width of column which represents InstallStatus
     */
    private static int S_INSTALL_STATUS_COL_WIDTH = 120;

    /**
     * Holds the reference to the dep engine
     */
    private OiiodDepEngine m_depEngine;

    /**
     * A flag denoting, whether the whole tree will be displayed, or
     * only the visible data will be diaplayed. Default value is that
     * the tree is having only visible data.
     */
    private boolean m_bShowAll = false;

    public OiifcCompTree(OiiodDepEngine depEngine)
    {
    	// By default only the visible children are shown.
    	this(depEngine, false);
    }

    /**
     * The OiifcCompTree constructor. The following is done in this constructor
     *    column_count=2
     *    row_count=0
     *
     * 1) Creates the data source and fills in the top level items.
     * 2) Assigns painters and input handlers to the two columns of the tree.
     * 3) Other items include, graphical enhancement, setting of APIs for proper display
     *    of table.
     *
     * @param depEngine
     * @param bShowAll whether all children or only the visible ones are shown
     */
    public OiifcCompTree(OiiodDepEngine depEngine, boolean bShowAll)
    {
        m_depEngine = depEngine; // Set the dep Engine
        m_bShowAll = bShowAll; // Set if all the tree is to be displayed or not.

        // Define the TwoD DataSource which holds the contents of the table
        OiifcCTTwoDDataSource dataSource = new OiifcCTTwoDDataSource(NUM_COLS, 0);

        // Add table headers. One of two column header
        // fields that are represented in the table.

        // Define the array of column headers
        String[] headings =
        { OiixResourceBundle.getString("S_CT_CMP_HEADER"),
          OiixResourceBundle.getString("S_CT_IS_HEADER")
        	};

        // Create the column header DataSource
        ArrayOneDDataSource columnHeaderDataSource = new ArrayOneDDataSource(headings);

        // Obtain the underlying grid for this SpreadTable
        Grid grid = getGrid();

        // Set the DataSources for the table
        dataSource.setTreeObject(this);
        // The data sources must be set before initDataSource, which reads the data source back
        // from the grid and would otherwise get null.
        setDataSources(dataSource, // Tree data
                       columnHeaderDataSource, // Column Header.
                       null);

        // Initialize the dataSource - Root items
        this.initDataSource(dataSource);

        // Column headers cannot be selected.
        getColumnHeader().setHeaderSelection(NullItemSelection.getHeaderSelection());
        // Set the font from S_DEFAULT_FONT
        setFont(new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 11));

        // The default width applies to every column, then column 0 is widened; with two columns
        // the status column keeps 120 and the component column gets 395.
        setDefaultColumnWidth(S_INSTALL_STATUS_COL_WIDTH); // Sets the default column width
        setColumnWidth(0, S_CMP_COL_WIDTH); // Sets the col width of the component col
        setHorizontalSeparatorsVisible(true);

        // Only one row can be selected at a time
        grid.setGridSelection(new SingleRowSelection());

        // Create the Column Painter Proxies
        Vector oProxies = OiifcCTUtils.createCTProxies(grid);

        // First Column Painter Proxy
        grid.setColumnPainter(0, (Painter) oProxies.elementAt(0));

        // First Column Cell Input Handler Proxy
        grid.setColumnCellInputHandler(0, (CellInputHandler) oProxies.elementAt(1));

        // Second Column Painter
        grid.setColumnPainter(1, new OiifcCTGridDisablingPainter(new OiifcCTInstallStatusPainter()));

        // Second Column CellInputHandler
        grid.setColumnCellInputHandler(1, NullInputHandler.getCellInputHandler());

        ((LWComponent)grid).setToolTipValue(OiifcCTToolTipClient.getToolTipClient());

        // Appearance Features for Grid
        ComplexAppearanceManager cam = new ComplexAppearanceManager();
        // The appearance manager is installed first, then column 1 is styled through it.
        grid.setAppearanceManager(cam);

        // Setting the appearance for the second column
        Appearance app = cam.getColumnAppearance(1);
        app.setForeground(Color.black);
        app.setBackground(Color.lightGray);
        cam.setColumnAppearance(1, app);
    } // constructor

    /**
     * This function returns the data source associated to this tree
     * @return the two dimensional datasource of this tree.
     */
    public OiifcCTTwoDDataSource getDataSource()
    {
        TwoDDataSource twoDDS = getGrid().getDataSource();
        if (twoDDS instanceof OiifcCTTwoDDataSource)
        {
            return (OiifcCTTwoDDataSource) twoDDS;
        }
        else
        {
            // Null when the grid holds another kind of source; callers such as hasItems and
            // enableSubtree do not check for it.
            return null;
        }
    } // getDataSource

    /**
     * This function initializes the data source with top level components.
     * It simply calls the addChildrenToTree with specific signature.
     * @param dataSource data source to be initialized.
     */
    protected void initDataSource(OiifcCTTwoDDataSource dataSource)
    {
        if (dataSource == null)
        {
            // A null source leaves the tree empty; the root rows are added to the grid's own
            // source, not to this argument.
            return;
        }
        // New starting hierarchy
        addChildrenToTree(-1, null, true, 0);
    } // initDataSource

    /**
     * This function returns a boolean value indicating whether the
     * tree has some items to display or not.
     * @return true -> if the tree has some items to display
     */
    public boolean hasItems()
    {
        // Counts top-level rows only, not expanded descendants.
        return (((HArrayTwoDDataSource) getDataSource()).getRowCount() > 0);
    } //hasItems

    /**
     * This function makes subtree of a parent to enable/disable
     * @param row: for which subtree has to be disabled/enabled
     * @param flag: value of enable
     */
    public void enableSubtree(int row, boolean flag)
    {
        HArrayTwoDDataSource dataSource = getDataSource();
        int count = dataSource.getDescendantCount(row);
        OiifcCompTreeObject oCTObject = null;
        // Descendants follow the parent directly, so row + i walks the whole subtree in order; i
        // starts at 1 to skip the parent itself.
        for (int i = 1; i <= count; i++)
        {
            // The column index is 0 and the row index is row + i, as the expanded data source
            // expects.
            oCTObject = OiifcCTUtils.getExpandedCTObjectFromHGrid(getGrid(), 0, row + i);

            // Get IBaseObject -
            oCTObject.getInterfaceObject();

            // Every visited descendant is set, even below a parent that does not allow its
            // children to be enabled.
            oCTObject.setEnabled(flag);
            if (!OiifcCTUtils.allowChildrenEnabled(oCTObject))
            {
                if (flag)
                {
                    // When enabling, the subtree of a child that does not allow enabled children
                    // is skipped, so its descendants keep their state; when disabling nothing is
                    // skipped. For example, with count 5, a blocking child at i = 1 with 2
                    // descendants moves i to 3, and the next row visited is row + 4.
                    i = i + dataSource.getDescendantCount(row + i);
                }
            }
            oCTObject.repaint();
        } // for
    } // enableSubtree

    /**
     * This functions returns the children of parentObject.
     * This function also takes care of correctly (visible or all) children.
     * @param row row of this parent object
     * @param parentObject object whose children has to be found.
     * @param flag value of enable/disable of parent object. It is not used here.
     * @return vector of all children of this parent object.
     */
    public Vector getChildren(int row, OiiodIDepBaseObject parentObject, boolean flag)
    {
        Vector children = null;

        // Row -1 with no parent means the root level; a parent with row -1, or a null parent with
        // another row, takes the child branch.
        if (row == -1 && parentObject == null)
        { // return top level selectors
            if (!m_bShowAll)
            {
                children = m_depEngine.getVisibleTopLevelSelectors();
            }
            else
            {
                children = m_depEngine.getTopLevelSelectors();
            }
        }
        else
        {
            if (!m_bShowAll)
            {
                // A null parent with a row other than -1 throws here.
                children = parentObject.getVisibleChildren();
            }
            else
            {
                children = parentObject.getAllChildren();
            }
        } // else
        return children;
    } // getChildren

    /**
     * This API is a special case. For a given parent, it finds out the children and adds
     * them to the grid. It has to be also noted that child adding is done only once.
     * That is, if they have been added earlier, then they are simply assigned to their
     * respective cells; otherwise they are first added to the grid cells and then
     * assigned to the cells.
     * In addition to adding children, there are special cases for adding Patches
     * and Oneoffs.
     * If a child is a Patches Node, then the oneoffs of its selected patch level
     * are added below it.
     * If parent is a Rule Selector, then oneoffs are added at the end, i.e, after all its children
     * are assigned to their cells.
     * @param row: parent's row number.
     * @param parentObject: object whose children has to be added
     * @param flag: value (enable/disable) of parent object
     * @param level: depth of the recursion; nothing is added beyond level 2
     */
    public void addChildrenToTree(int row, OiiodIDepBaseObject parentObject, boolean flag,
                                  int level)
    {
        // Limit how deep the tree is loaded in one pass
        if (level > 2)
        {
            // Called from the constructor and from row expansion with level 0, so at most four
            // levels, 0 to 3, are loaded in one pass; deeper rows load when they are expanded.
            return;
        }
        
        if (parentObject instanceof OiiodOneoffNode)    // No action for oneoff node
        {
            // Oneoff nodes get their rows from addOneoffChildren, never from here.
            return;
        }

        // Get all the children associated to the parent
        // Pointer to dataSource
        OiifcCTTwoDDataSource dataSource = getDataSource();

        // If row is -1, then the parent is from root
        boolean rootLevel = (row == -1);
        
        Vector children = getChildren(row, parentObject, flag);

        // If children do not exist, simply return
        if (children == null)
        {
            // No children and no rows added; an empty vector also adds no rows.
            return;
        }

        // flag is
        // true -> Add children to the grid
        // false -> do not add children to grid
        int size = children.size();
        boolean addChildren = true;
        if (row != -1)
        {
            // Rows are added only once: a parent that already has descendants is only walked
            // again, to recurse and expand.
            int count = dataSource.getDescendantCount(row);
            if (count > 0)
            {
                addChildren = false;
            } // count > 0
        } // row != -1

        // Add the new TData objects
        Object hIData = null;
        // If addChildren == true
        if (addChildren == true)
        {
            if (rootLevel == true)
            {
                // Add new root row
                dataSource.addRootRows(0, size);
            }
            else
            // Add children to parent's row
            // If parent is rules Node, then add oneoff also
            {
                // The extra row reserves space for the oneoff rule node placed after all children
                // at the end of this method.
                if (parentObject != null && parentObject instanceof OiiodRuleSelector)
                {
                    OiiodDepNode compNode = ((OiiodRuleSelector) parentObject).getCompNode();

                    if (compNode.hasOneoffs())
                    {
                        // One extra row for the oneoff node, which holds all oneoffs as its children
                        dataSource.addChildrenRows(row, size + 1);
                    }
                    else
                    {
                        dataSource.addChildrenRows(row, size);
                    }
                }
                else
                {
                    dataSource.addChildrenRows(row, size);
                }
            }
        }

        OiifcCompTreeObject oCTObject = null;
        OiiodIDepBaseObject oIObject = null;

        // add one to row for first child
        int aRow = row + 1;
        boolean newFlag = flag;
        // aRow tracks the expanded row of child i; each step skips the child and all of its
        // descendants.
        for (int i = 0; i < size; i++)
        {
            // Create HTDataObject for each object
            // Get IBaseObject
            oIObject = (OiiodIDepBaseObject) children.elementAt(i);

            newFlag = flag;

            oCTObject = null; // Set initially

            if (addChildren == true)
            {
                // The tree object stores its row at creation; later insertions above it do not
                // update it.
                oCTObject = new OiifcCompTreeObject(this, aRow, oIObject);   // Create the Tree Data Object
                oCTObject.setEnabled(flag);

                // add this as a listener to the component
            	oIObject.addUIListener(oCTObject);

                for (int j = 0; j < NUM_COLS; j++)
                {
                    // Both columns hold the same tree object, so either column's painter can reach
                    // it.
                    dataSource.setExpandedData(j, aRow, oCTObject); // Assign value proxy to the data
                }
                // The children of this child are enabled by its own rule, not by the parent's
                // flag.
                newFlag = OiifcCTUtils.allowChildrenEnabled(oCTObject);

                // Special case for Patches: the oneoffs of the selected patch level
                // are added below this row.
                if (oIObject instanceof OiiodPatchesNode)
                {
                    OiiodPatchesNode patchesNode = (OiiodPatchesNode) oIObject;

                    OiiodDepNode depNode = patchesNode.getPatchNode(patchesNode.getSelectedPatchLevel());
                    // The oneoff rows are added below this row; aRow stays on this child's row.
                    addOneoffChildren(aRow, depNode, dataSource, true);
                }
            }
            else // addChildren == false
            {
                // See if any oCTObject is present at this cell
                hIData = dataSource.getExpandedData(0, aRow);
                if (hIData instanceof HDataObject)
                {
                    Object idata = ((HDataObject) hIData).getData();
                    if (idata instanceof OiifcCompTreeObject)
                    {
                        oCTObject = (OiifcCompTreeObject) idata;
                        newFlag = OiifcCTUtils.allowChildrenEnabled(oCTObject);
                    } // if
                } // if hIData...
                // Cells without a tree object are skipped without advancing aRow, so the following
                // children read the same row.
                if (oCTObject == null)
                {
                    continue; // Continue with the next object
                }
            } // addChildren == false

            // recursively call this function . In this case
            // Parent is the visible children
            addChildrenToTree(aRow, oIObject, newFlag, level+1);

            // Expand the row if needed
            if (oIObject.isExpandedByDefault() == true)
            {
                // Expanding triggers expandExpandedRow in the data source, which calls this method
                // again for the row; since its children now exist, that call only walks them.
                dataSource.expandExpandedRow(aRow);
            } // if

            // points to the next row
            aRow += dataSource.getDescendantCount(aRow) + 1;
        } // for

        // special case ... add oneoffs for rulenodes.
        if (addChildren == true)
        { // If new children added
            // Root rows never get oneoffs.
            if (rootLevel == false)
            {
                if (parentObject != null && parentObject instanceof OiiodRuleSelector)
                {
                    OiiodDepNode compNode = ((OiiodRuleSelector) parentObject).getCompNode();
                    // aRow is now the row reserved for the oneoff rule node, after the last
                    // child's subtree. The new-row flag is false because that row was already
                    // added above.
                    addOneoffChildren(aRow, compNode, dataSource, false);
                } // if
            } // if
        } // if addChildren == true ...

    } // addChildrenToTree

    /**
     * Adds the oneoff rule node of the given node and its oneoffs to the grid.
     * @param newRow row at or below which the oneoff rule node is placed
     * @param node node whose oneoffs are added
     * @param dataSource data source of the tree
     * @param newRowCreated whether a new child row is to be added below newRow
     * @return the row following the added oneoffs, or newRow if there are none
     */
    private int addOneoffChildren(int newRow, OiiodDepNode node, OiifcCTTwoDDataSource dataSource,
                                  boolean newRowCreated)
    {
        // With no oneoffs, nothing is added and newRow is returned unchanged.
        if (node.hasOneoffs())
        {
            int aRow = newRow; // Points to newRow

            // add oneoffs as oneoff selectors.
            OiiodOneoffRuleNode oneoffNode = node.getOneoffRuleNode(); // Node

            // If the above has not been added to the grid, then create
            // a row and add it to the grid.
            if (newRowCreated == true)
            {
                // The new row is a child of newRow, placed right after it because newRow has no
                // descendants yet at this point.
                dataSource.addChildrenRows(newRow, 1); // Add a row for this
                aRow++;
            } // if

            OiifcCompTreeObject oOneoffCTObject =
                new OiifcCompTreeObject(this, aRow, oneoffNode); // Create the object
            oneoffNode.addUIListener(oOneoffCTObject);

            for (int i = 0; i < NUM_COLS; i++)
            {
                dataSource.setExpandedData(i, aRow, oOneoffCTObject);
            } // for

            Vector oneoffLevel = oneoffNode.getAllChildren(); // Level list
            int intCount = oneoffLevel.size();

			// Oneoffs become children of the oneoff rule node, one row each; for 3 oneoffs the
			// rule node at row r is followed by r+1 to r+3.
			dataSource.addChildrenRows(aRow, intCount); // Add a row for each oneoff

            for (int i = 0; i < intCount; i++)
            {
                OiiodIDepBaseObject oOneoffObject = (OiiodIDepBaseObject) oneoffLevel.elementAt(i);
                aRow++;
                oOneoffCTObject = new OiifcCompTreeObject(this, aRow, oOneoffObject);

                // The OneoffNodeListener would be same as the oOffNode itself
                oneoffNode.addUIListener(oOneoffCTObject);

                for (int j = 0; j < NUM_COLS; j++)
                {
                    dataSource.setExpandedData(j, aRow, oOneoffCTObject);
                } // for j...
            } // for i ...
            // For 3 oneoffs at rule row r, the returned row is r + 4.
            aRow++;

            return aRow;
        } // if oneoffs exist
        else
        {
            return newRow;
        }
    } // addOneoffChildren

    /**
     * This function returns the currently selected component install ID.
     * @return install id of the current component selected.
     */
    public OiiiCompInstallID getHilightedCompID()
    {
        Grid grid = getGrid();
        GridSelection gSel = grid.getGridSelection();
        if (gSel != null)
        {
            // Selection is single-row, so only the first selected row is read.
            int[] rows = gSel.getSelectedRows();
            if (rows != null && rows.length > 0)
            {
                OiiodIDepBaseObject oIObject = null;
                // The selected row is passed as the column index, matching the helper's parameter
                // order.
                oIObject = OiifcCTUtils.getIObjectFromHGrid(grid, 0, rows[0]);
                if (oIObject != null)
                {
                    return oIObject.getCompInstallID();
                }
            }
        }
        return null;
    } // getHilightedCompID

    /**
     * Listener function provided by OiiodIDepEngErrListener interface.
     */
    public void processError(String msg, Vector details)
    {
        OiifmDetailsAlert.displayError(WindowUtils.parentFrame(OiifcCompTree.this),
                                       OiixResourceBundle.getString("S_ERROR"), msg, details);
    }

    /**
     * Listener function provided by OiiodIDepEngErrListener interface.
     */
    public int processWarning(String msg, Vector details)
    {
        String title = OiixResourceBundle.getString("S_CAUTION");
        // Answer 1 from the alert maps to 0 for the dep engine; any other answer maps to 1.
        if ( OiifmDetailsAlert.displayAlert(WindowUtils.parentFrame(OiifcCompTree.this),
                                            1, title, msg, details) ==
             1)
            return 0; 
        
        return 1;
    }

    protected Grid createGrid(TwoDDataSource twoDDS)
    {
        // The table builds its grid through this hook, so the grid is the custom grid class.
        return new OiifcCTHGrid(twoDDS);
    }
}
