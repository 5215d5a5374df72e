/*
 * Builds a wizard page where the user picks a non-cluster install or a cluster install and, for
 * the latter, ticks which cluster nodes take part. createPanelElements pulls the node list and the
 * show-status flag from the wizard data object, then builds the standalone panel, the cluster
 * checkbox and the node table. The table's rows live in a two-dimensional data source with a
 * Boolean selection column, a name column and an optional status column. The two checkboxes share
 * installMode, and itemStateChanged keeps m_bStandalone, the grid and the Select All / Deselect
 * All buttons in step with the chosen checkbox. The first node's selection cell is locked by
 * isCellEnabled and the proxy input handler, and Deselect All leaves it ticked; getClusterNodes
 * reads the ticked names back from the data source, or returns an empty array in standalone mode.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicClusterNode;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwNodeSelWCDE;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *
 * This class is used to display the node selection in a cluster environment. Here, we display
 * all the Cluster nodes in a grid format and also if there is some non-fatal error for any of
 * the nodes, we display this error in the status column. Also, we have select-all & deselect-all
 * buttons for changing the selection of the nodes.
 *
 **/
public class OiifpNodeSelPanel extends OiifpWizPanel implements ItemListener, ActionListener
{
    private static final int INSETS  = 3;

    //Debug statements
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;

    // the selected nodes through gui or command line.
    private String[] m_selectedNodes =null;
    
    // contains the node list
    private String[] m_nodeList;
    
    // contains the pull session
    private OiicPullSession m_pullSession;
    
    // local reference to the variable owner 
    private OiisVariableOwner m_vo;

    private final int HGAP = 5;
    private final int VGAP = 2;
        
    /**
     * Static, so the value createPanelElements assigns is shared by every instance; it sizes both
     * the header array and the data source columns, 2 or 3.
     */
    private static int NUM_COLUMNS = 2;
    private final int PREF_ROWS = 8;
    
    /**
     * Column indexes into the header and data sources; NODE_STATUS_COL exists only when
     * m_bShowStatus makes NUM_COLUMNS 3.
     */
    private final int NODE_SELECTION_COL = 0;
    private final int NODE_NAME_COL      = 1;
    private final int NODE_STATUS_COL    = 2;
    private final int NUM_COLS_WITH_STATUS    = 3;
    private final int NUM_COLS_WITHOUT_STATUS    = 2;

    // data source for the grid 
    private ArrayTwoDDataSource m_dataSource;    
    private ArrayOneDDataSource m_dataSource_oneD;    
    private ArrayOneDDataSource m_headerSource;    
    
    // components for the GUI

    private LWButton m_btnDeselectAll;
    private LWButton m_btnSelectAll;
    private LWButton m_statusCheck;
    
    public LWCheckboxGroup installMode; 
    private LWCheckbox m_cbxClusterInstall;
    private LWCheckbox m_cbxStandaloneInstall;

    // Multiple row selection object for the table
    MultipleRowSelection rowSelObj;
    
    // Table to display the Node List
    SpreadTable m_tblNodeList;    
    
    // true when we do not want to show the cluster ware installation.
    // This is set to true, when we do the standalone install. Default value is true.
    private boolean     m_bStandalone = true;
    
    /**
     * Read from the wizard data object in createPanelElements; when true the table gains a status
     * column listing each node's availability errors.
     */
    private boolean m_bShowStatus = false;

    /*******************************************************************************
    *
    *    Constructors
    *
    *******************************************************************************
    */
    
    /**
     * This constructor will call the super title & it will also set the sub title label.
     *
     **/
    public OiifpNodeSelPanel()
    {
        super(OiixResourceBundle.getString("S_NODE_SELECTION_TITLE"));
        
        setSubTitleLabel(OiixResourceBundle.getString("S_CLUSTER_MODE_SELECTION"));
    }
    
    
    /*******************************************************************************
    *
    *    Overridden Methods
    *
    *******************************************************************************
    */
    
    public void createPanelElements()
    {
        // The wizard data object must be an OiifwNodeSelWCDE, or this cast throws
        // ClassCastException.
        OiifwNodeSelWCDE m_wcde = (OiifwNodeSelWCDE) super.m_wcde;
        
        m_pullSession = m_wcde.getVarOwner().getSession();

        m_nodeList = m_wcde.getAllClusterNodes();
        
        m_bShowStatus = m_wcde.showStatus();

        // Must be set before createTablePanel runs, because createDataSources sizes its arrays
        // from NUM_COLUMNS.
        NUM_COLUMNS = (m_bShowStatus ? NUM_COLS_WITH_STATUS : NUM_COLS_WITHOUT_STATUS);
        
        ((Container)(super.dlgPanel)).setLayout(new BorderLayout());
        // Created before both checkboxes so that both are constructed into the same group.
        installMode = new LWCheckboxGroup();
        
        Font normLabelFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(0), 14);
        
        // Each child is added with a BorderLayout position while dlgPanel still uses BorderLayout,
        // and its constraints are recorded in gb; the later setLayout(gb) hands placement to gb,
        // which with gridwidth REMAINDER gives each child its own row in add order: standalone
        // panel, cluster checkbox, table panel.
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0,0,0,0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // create parent panel for standalone install
        gbc.weightx = 0.4;
        gbc.weighty = 0.02;
        // Creates m_cbxStandaloneInstall, which the mode branch below relies on; m_bStandalone
        // still holds its default true here, so that checkbox starts ticked.
        LWContainer standAlonePanel = createStandAlonePanel();
        gb.setConstraints(standAlonePanel, gbc);
        ((Container)(super.dlgPanel)).add(standAlonePanel,"North");

        // create lwcheckbox for the cluster install
        m_cbxClusterInstall = new LWCheckbox(OiixResourceBundle.getString("S_CLUSTER_INSTALL"), !m_bStandalone, installMode);
        // This checkbox starts unticked because m_bStandalone is still true; the mode branch below
        // sets its final state.
        m_cbxClusterInstall.addItemListener(this);
        m_cbxClusterInstall.setFont(normLabelFont);

        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gb.setConstraints(m_cbxClusterInstall, gbc);
        ((Container)(super.dlgPanel)).add(m_cbxClusterInstall,"Center");
 
        // create the parent panel for the table
        LWContainer tablePanel = createTablePanel();
        // createTablePanel, just above, creates m_tblNodeList and both selection buttons, which
        // the mode branch below uses without a null check.
        gbc.weightx = 1.0;
        gbc.weighty = 0.1;
        gb.setConstraints(tablePanel, gbc);
        ((Container)(super.dlgPanel)).add(tablePanel,"South");

        ((Container)(super.dlgPanel)).setLayout(gb);
        
        // With CFC_INSTALL equal to TRUE in any case, the standalone option is ticked and every
        // cluster control is disabled, so getClusterNodes returns an empty array; any other value
        // selects cluster mode.
        if (OiipgEnvironment.getEnv("CFC_INSTALL").equalsIgnoreCase("TRUE"))
        {
            // for a CFC install, we select the standalone install by default and
            // disable the cluster options like Selection buttons, cluster install radio option, table, etc.
            m_bStandalone = true;
            
            m_cbxClusterInstall.setState(false);
            
            m_tblNodeList.getGrid().setEnabled(false);
            m_btnSelectAll.setEnabled(false);
            m_btnDeselectAll.setEnabled(false);
            m_cbxClusterInstall.setEnabled(false);
            m_cbxStandaloneInstall.setState(true);
        }
        else
        {
            // Outside a CFC install the standalone option is cleared and locked, and the cluster
            // install is selected with the table and selection buttons enabled.
            m_bStandalone = false;
            m_cbxStandaloneInstall.setState(false);
            m_cbxClusterInstall.setState(true);
            m_tblNodeList.getGrid().setEnabled(true);
            m_btnSelectAll.setEnabled(true);
            m_btnDeselectAll.setEnabled(true);

            // With the standalone checkbox disabled, the user has no control on this page to leave
            // cluster mode.
            m_cbxStandaloneInstall.setEnabled(false);
        }

        // set the wizard dialog to view only mode.
        ((OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager()).getWizardDialog().setViewOnly(true);

        ((Container)(this)).validate();
    }
    
    /**
     * A tick on the standalone checkbox sets standalone mode and disables the grid and both
     * buttons; an untick from that checkbox changes nothing. Any event from the cluster checkbox
     * clears m_bStandalone and enables both buttons, but it enables the grid only when that
     * checkbox is ticked.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        Object source = ie.getSource();
                
        if(source == m_cbxStandaloneInstall) 
        {
           if(m_cbxStandaloneInstall.getState() )
           {
                m_bStandalone = true;    
                m_tblNodeList.getGrid().setEnabled(false);
                m_btnSelectAll.setEnabled(false);
                m_btnDeselectAll.setEnabled(false);
            } 
        }
        else if(source == m_cbxClusterInstall)
        {
            m_bStandalone = false;
            
            if(m_cbxClusterInstall.getState()) 
            {
                m_tblNodeList.getGrid().setEnabled(true);
            }
            m_btnSelectAll.setEnabled(true);
            m_btnDeselectAll.setEnabled(true);            
        }        
    }
    
    
    public void setClusterNodes(String[] nList)
    {
        // Only stores the array; the table rows are not changed, and the next getClusterNodes call
        // overwrites it.
        m_selectedNodes = nList;
    }
    
     public String[] getClusterNodes()
     {
         // Standalone mode yields an empty array whatever is ticked in the table.
         if ( m_bStandalone)
         {
             return (new String[0]);
         }

         Vector nList = new Vector(1);

         // Walks rows 0 to m_nodeList.length - 1, which match the data source rows built in
         // createDataSources, keeping names whose selection cell prints as "true" ignoring case;
         // with nodes a, b, c and only b unticked the result is {a, c}.
         for (int cnt = 0 ; cnt < m_nodeList.length ; cnt++ )
         {
            if (m_dataSource.getData(NODE_SELECTION_COL,cnt).toString().equalsIgnoreCase("true"))
            {
                nList.addElement(m_dataSource.getData(NODE_NAME_COL,cnt));
            }
         }

         m_selectedNodes = OiixVectorOps.vect2StrArr((nList));
        return m_selectedNodes;
    }
    
    /**
     * Only the selection cell of the first node, row 0 and column 0, reports false.
     */
    boolean isCellEnabled(int row, int col)
    {
        // Consulted by the selection column's input handler, which blocks edits to cell (0,0), and
        // by Deselect All, which uses it to keep row 0 ticked.
        if(0 == row && 0 == col)
            return false;
        else
            return true;
    }
    
    /*******************************************************************************
    *
    *   Private Methods
    *
    *******************************************************************************
    */
    private LWContainer createTablePanel()
    {    
        // Reading m_nodeList[0] below requires at least one node; an empty list throws
        // ArrayIndexOutOfBoundsException.
        LWContainer tablePanel = new LWContainer(new BorderLayout()); 
        String[] avlList = new String[1];
        avlList[0] = m_nodeList[0];

        Font normLabelFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(0), 14);
        Font smallFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12);

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0,0,0,0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // constraints for the cluster install checkbox
        gbc.weightx = 0.0;
        gbc.weighty = 0.5;
        gb.setConstraints(m_cbxClusterInstall, gbc);

        gbc.insets = new Insets(0,HGAP * 3,0,0);
        String label = OiixResourceBundle.getString("S_NODE_SEL_DESC");
        MultiLineLabel  mDesc = 
                        new MultiLineLabel(WordWrapper.getTextWrapper(),label);
        mDesc.setFont(smallFont);
        mDesc.setPreferredAspectRatio(0.0f);

        // RELATIVE makes the description the next-to-last row, leaving the last row to the table
        // stack added later with REMAINDER.
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gb.setConstraints(mDesc, gbc);
        tablePanel.add(mDesc,"North");

        // create the datasource for this panel.
        createDataSources();

        // createDataSources must have run just above, since the table is built from m_dataSource
        // and m_headerSource.
        m_tblNodeList = new SpreadTable(m_dataSource, m_headerSource, null);

        Grid grid = m_tblNodeList.getGrid();

        grid.setDefaultPainter(new TextPainter());
        grid.setVerticalSeparatorsVisible(false);
        grid.setHorizontalSeparatorsVisible(false);
        grid.setPreferredRowsOnScreen(PREF_ROWS);
        grid.setDrawFocusCellHighlite(false);

        // The selection column takes input through OiifpNodeSelectionInputHandler, which hands out
        // the wrapped boolean handler except for cells isCellEnabled rejects, and CheckPainter
        // draws those Boolean cells.
        grid.setColumnCellInputHandler(NODE_SELECTION_COL, new OiifpNodeSelectionInputHandler(this, BooleanInputHandler.getCellInputHandler()));
        grid.setColumnPainter(NODE_SELECTION_COL, CheckPainter.getPainter());

        ComplexAppearanceManager app  = new ComplexAppearanceManager();
        m_tblNodeList.getGrid().setAppearanceManager(app);        

        Appearance apTemp = app.getColumnAppearance(NODE_SELECTION_COL);
        apTemp.setHorizontalJustify(3);
        app.setColumnAppearance(NODE_SELECTION_COL, apTemp);

        MultipleRowSelection selection = new MultipleRowSelection();

        // The selection is linked both ways: it gets the grid as parent here, and the grid gets it
        // as its selection on the next line.
        selection.setParent(grid);

        grid.setGridSelection(selection);
        
        // Put the table in a scrollbox
        TableScrollBox scrollBox = new TableScrollBox(m_tblNodeList, 0, 0);
    
        Header hdrColumn = m_tblNodeList.getColumnHeader();
        // Header clicks select nothing and columns cannot be resized, so the widths set below stay
        // fixed.
        hdrColumn.setHeaderSelection( NullItemSelection.getHeaderSelection());
        hdrColumn.setCanResizeItems(false);
    
        m_tblNodeList.setColumnWidth(NODE_SELECTION_COL, 60);

        // we are showing the status column 
        m_tblNodeList.setColumnWidth(NODE_NAME_COL, (m_bShowStatus ? 200: 530));
        // Either way the columns add up to 590: 60 + 200 + 330 with the status column, 60 + 530
        // without it.
        if(m_bShowStatus)
        {
            m_tblNodeList.setColumnWidth(NODE_STATUS_COL, 330);
        }

       // Select All Button
        m_btnSelectAll = new LWButton( OiixResourceBundle.getString("S_SELECT_ALL"));
        m_btnSelectAll.setRightmost(true);
        m_btnSelectAll.setLeftmost(true); 
        m_btnSelectAll.addActionListener(this);
        
        // Deselect All Button
        m_btnDeselectAll = new LWButton( OiixResourceBundle.getString("S_DESELECT_ALL"));
        m_btnDeselectAll.setLeftmost(true); 
        m_btnDeselectAll.setRightmost(true);
        m_btnDeselectAll.addActionListener(this);
 
        // disable the table & the buttons.
        m_tblNodeList.getGrid().setEnabled(false);
        // Table and buttons start disabled here; createPanelElements enables them again only
        // outside a CFC install.
        m_btnSelectAll.setEnabled(false);
        m_btnDeselectAll.setEnabled(false);

        // Add the buttons to a ButtonBar
        ButtonBar bar = new ButtonBar();
        bar.add(m_btnSelectAll);
        bar.add(m_btnDeselectAll);

        // Stack the table with the button bar at its top right.
        LWContainer vert = new LWContainer(new OiifbStackLayout(1));
        vert.add("Top Left Wide Tall", scrollBox);
        vert.add("Top Right", bar);

        // add the table & the buttons to the table panel
        gbc.insets = new Insets(0,HGAP * 3,0,0);
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gb.setConstraints(vert, gbc);
        tablePanel.add(vert,"Center");
       
        // Same pattern as the dialog panel: from here gb places the children by their recorded
        // constraints, description above the table stack.
        tablePanel.setLayout(gb); 
                
        return (tablePanel);
    } 

    private LWContainer createStandAlonePanel()
    {
        // The standalone checkbox joins installMode, so createPanelElements must create that group
        // before calling this method.
        LWContainer p = new LWContainer(new BorderLayout());

        Font normLabelFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 14);
        Font smallFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12);
                                        
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0,0,0,0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        
        m_cbxStandaloneInstall = new LWCheckbox(OiixResourceBundle.getString("S_NON_CLUSTER_INSTALL"), m_bStandalone, installMode);
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        m_cbxStandaloneInstall.setFont(normLabelFont);
        m_cbxStandaloneInstall.addItemListener(this);
        gb.setConstraints(m_cbxStandaloneInstall, gbc);
        
        gbc.insets = new Insets(0,HGAP * 3,0,0);
        String label = OiixResourceBundle.getString("S_NON_CLUSTER_DESC");
        MultiLineLabel mInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), label);
        mInfo.setPreferredAspectRatio(0.0f);
        mInfo.setFont(smallFont);

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gb.setConstraints(mInfo, gbc);
        
        p.add(m_cbxStandaloneInstall, BorderLayout.NORTH);
        p.add(mInfo, BorderLayout.SOUTH);
        // Once gb takes over, the checkbox, with weights 0, keeps its preferred size while the
        // description, with weights 0.5, takes the extra space.
        p.setLayout(gb);
        return(p);
    }

    private void createDataSources()
    {
        // Needs NUM_COLUMNS and m_nodeList from createPanelElements; the status header slot exists
        // only when NUM_COLUMNS is 3.
        String[] header = new String[NUM_COLUMNS];
        header[NODE_SELECTION_COL] = OiixResourceBundle.getString("S_SELECTION");
        header[NODE_NAME_COL] = OiixResourceBundle.getString("S_ADDITIONAL_NODE_NAMES");

        if (m_bShowStatus)
        {
            header[NODE_STATUS_COL] = OiixResourceBundle.getString("S_STATUS");
        }

        m_headerSource = new ArrayOneDDataSource(header);
        
       // create the array datasource
        m_dataSource = new ArrayTwoDDataSource(NUM_COLUMNS, m_nodeList.length);

        // Looked up once and used to match every node after the first.
        OiicClusterInstallInfo admInfo = OiicClusterInstallInfo.getClusterInstallInfo();

        // update the data source.
        for(int x=0; x<m_nodeList.length; x++)
        {
            // select the first node by default.
            Boolean firstChecked = (0 == x) ? Boolean.TRUE : Boolean.FALSE;
            // Row 0 always starts ticked; other rows start unticked and can be ticked below only
            // when the status column is shown.
            m_dataSource.setData(NODE_SELECTION_COL, x, firstChecked);

            m_dataSource.setData(NODE_NAME_COL, x, m_nodeList[x]);
            
            if ( m_bShowStatus )
            {
                String availability = null;

                // Row 0 is reported available without consulting the cluster install info.
                if (0 == x)
                {
                    availability = OiixResourceBundle.getString("S_NODE_AVAILABLE");
                }
                else
                {
                    OiicClusterNode cluster_node = admInfo.getClusterNode(m_nodeList[x]);

                    // A node counts as known only when the lookup returns a node whose name equals
                    // the row's name ignoring case; unknown nodes stay unticked with a null
                    // status.
                    if ( (cluster_node != null) &&
                            (cluster_node.getName()).equalsIgnoreCase(m_nodeList[x]) )
                    {
                        // nodes known to the cluster install info are selected
                        m_dataSource.setData(NODE_SELECTION_COL, x, OiixUtilityOps.booleanValueOf(true));

                        Vector errors = cluster_node.getAvailabilityErrorList();

                        // A null or empty error list leaves availability null, so the status cell
                        // stays blank; otherwise implodeList joins the errors with a comma
                        // separator.
                        if ((null != errors) && (0 < errors.size()))
                        {
                            availability = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(errors), ",");
                        }
                    }
                }
                m_dataSource.setData(NODE_STATUS_COL, x, availability);
            }
        }
    }

    /*
    *
    *    All the event handlers go here
    *
    */
    public void actionPerformed(ActionEvent aev)
    {
        // Events from any other source leave the rows unchanged. Select All sets every row to
        // TRUE. Deselect All stores the negation of isCellEnabled(0, x), which is false only for x
        // = 0, so row 0 stays TRUE and every other row becomes FALSE.
        Object source = aev.getSource();
        
        int noOfRows = m_dataSource.getRowCount();
        
        for(int x = 0; x < noOfRows; x++)
        {
            if(source == m_btnSelectAll)
            {
                m_dataSource.setData( NODE_SELECTION_COL, x, Boolean.TRUE );        
            }
            else if(source == m_btnDeselectAll)
            {
                // With rows a, b and c all ticked, Deselect All leaves only a ticked.
                m_dataSource.setData( NODE_SELECTION_COL, x, new Boolean ( !isCellEnabled(NODE_SELECTION_COL, x) ) );
            }
        }
    }
    
    /*
    *   Private Class for input handler
    */
    private static class OiifpNodeSelectionInputHandler extends ProxyInputHandler
    {
        /**
         * The panel whose isCellEnabled rule decides which cells accept input.
         */
        private final OiifpNodeSelPanel this$0;
        
        public OiifpNodeSelectionInputHandler(OiifpNodeSelPanel sp, CellInputHandler ih)
        {
            super(ih);
            
            this$0 = sp;
        }

        public CellInputHandler getCellInputHandler(Grid g, int row, int col)
        {
            // Cells the panel rejects, only (0,0), get NullInputHandler's handler instead of the
            // wrapped one, so the boolean handler never receives input for that cell.
            if ( !this$0.isCellEnabled(row, col) )
            {
                return (NullInputHandler.getCellInputHandler());
            }

            return super.getCellInputHandler(g, row, col);
        }
    }
}
