/*
 * Shows a read-only wizard page that lists the cluster nodes held by the selected-nodes WCDE, with
 * an optional second column giving each node's status. createPanelElements must run after m_wcde
 * is set: it reads the node list and status flag, fixes NUM_COLUMNS, adds a wrapped prompt, then
 * builds the table through createTablePanel, which calls createDataSources before the SpreadTable
 * is made. Status text comes from OiicClusterInstallInfo: a node's availability errors joined with
 * commas, or the available message when it has none. Building the panel also puts the wizard
 * dialog in view-only mode.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.NullItemSelection;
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
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwSelectedNodesWCDE;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * OiifpSelectedNodesPanel displays the selected nodes for a cluster
 * based installation.
 */

public class OiifpSelectedNodesPanel extends OiifpWizPanel
{
    //-----------------------------------------------------------------------------
    // Literal definitions
    //-----------------------------------------------------------------------------
    private static final boolean s_debug = false;

    private static final int s_debugCategory = 256;

    private static final int LIST_BUTTON_GAP = 5;
    
    /**
     * Number of rows the grid asks to show at once, which sets the table's preferred height.
     */
    private final int   PREF_ROWS = 8;
    
    /**
     * Column indexes into both the header source and the data source; the status column exists
     * only when m_bShowStatus is true.
     */
    private final int   NODE_NAME_COL = 0;
    private final int   NODE_STATUS_COL = 1;
    
    private final int   NUM_COL_WITHOUT_STATUS = 1;
    private final int   NUM_COL_WITH_STATUS = 2;
    
    /**
     * Static, so it is shared by every instance; createPanelElements rewrites it on each build,
     * and createDataSources sizes the data source from it, so that order must hold.
     */
    private static int NUM_COLUMNS = 1;

    //-----------------------------------------------------------------------------
    // Locals 
    //-----------------------------------------------------------------------------
    // Pull session
    private OiicPullSession              m_pullSession;    
	// Var owner for this session
    private OiisVariableOwner            m_vo;

    /**
     * Cell values, indexed as column then row, with one row per entry of m_nodeList.
     */
    private ArrayTwoDDataSource  m_dataSource;

    private ArrayOneDDataSource  m_headerSource;

    private SpreadTable          m_table;

    // The list of strings comprising the nodelist
    private String[]             m_nodeList;

    // A flag that indicates whether we are showing the status of the nodes
    private boolean              m_bShowStatus;
    
    //-----------------------------------------------------------------------------
    // Method section
    //-----------------------------------------------------------------------------

    //-----------------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------------

    public OiifpSelectedNodesPanel()
	{
		super( OiixResourceBundle.getString( "S_SELECTED_NODES_TITLE" ) );
	}

    //-----------------------------------------------------------------------------
    // createPanelElements
    // 
    //-----------------------------------------------------------------------------
    public void createPanelElements()
	{
        OiifwSelectedNodesWCDE clusterWCDE = (OiifwSelectedNodesWCDE)m_wcde;
        
        // The session is taken from the WCDE's variable owner, not passed in; m_vo is not set
        // here.
        m_pullSession  = clusterWCDE.getVarOwner().getSession();

        m_nodeList = clusterWCDE.getNodeList();
        // Whether to show the status of each node.
        m_bShowStatus = clusterWCDE.showStatus();

        // With status the table has 2 columns (name, status); without it, 1.
        if ( m_bShowStatus == true ) 
          NUM_COLUMNS = NUM_COL_WITH_STATUS;
        else
          NUM_COLUMNS = NUM_COL_WITHOUT_STATUS;

        dlgPanel.setLayout(new BorderLayout());   // Setting the layout for the mother panel
        // Description shown above the node list
        String panelPrompt = (String)OiixResourceBundle.getString("S_SEL_NODE_DESC");

        // Word-wrapping label so that long prompt text breaks across lines instead of widening the
        // dialog.
        MultiLineLabel mll = new MultiLineLabel( WordWrapper.getTextWrapper(), panelPrompt );
        mll.setPreferredAspectRatio(0);
        mll.setFont( new Font ( OiixResourceBundle.getString("S_DEFAULT_FONT"),
                OiixLanguage.getFontStyle(Font.PLAIN),
                12));
        // Prompt in NORTH and the table in CENTER, so the table panel gets whatever height is
        // left.
        dlgPanel.add( mll, BorderLayout.NORTH);
        // Node list setup

        dlgPanel.add(createTablePanel(), BorderLayout.CENTER);
                                
        // Make the wizard dialog view only.
        OiifmGraphicInterfaceManager gim = 
           ((OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager());
        // This page only displays data, so the wizard is switched to view-only; the registration
        // panel sets it back to false when it builds.
        gim.getWizardDialog().setViewOnly( true );

		// Revalidation is needed so the components added above are laid out.
		this.validate();
	}

    //-----------------------------------------------------------------------------
    // getClusterNodes
    // Returns the list of selected node names.
    //-----------------------------------------------------------------------------
    public String[] getClusterNodes()
	{
      // Returns the same array the WCDE gave, not a copy; null until createPanelElements has run.
      return m_nodeList;
    } 


	//-----------------------------------------------------------------------------
	// Create the panel for the table
	//-----------------------------------------------------------------------------
        private LWContainer createTablePanel()
	{
		// Create the panel
        LWContainer panel = new LWContainer( new BorderLayout(1,1));

        // Create the display table
        createDataSources();
        // The data sources must be filled before this call, because the table is built from them.
        m_table = new SpreadTable(m_dataSource, m_headerSource, null);

        Grid grid = m_table.getGrid();
        grid.setEnabled(false);               // Don't allow changes to be entered.
        grid.setDefaultPainter( new TextPainter() );
        grid.setVerticalSeparatorsVisible(false);
        grid.setHorizontalSeparatorsVisible(false);

        // With PREF_ROWS at 8, the scroll box asks for eight rows of height and scrolls any
        // further nodes.
        grid.setPreferredRowsOnScreen(PREF_ROWS);
        grid.setDrawFocusCellHighlite(false);
        
        // Setting the width of the columns....
        m_table.setColumnWidth(0,(m_bShowStatus) ? 200 : 600 );
        // Widths add up to 600 either way: 200 + 400 with status, or 600 for the name column
        // alone.
        if ( m_bShowStatus == true ) 
          m_table.setColumnWidth(1,400);

        TableScrollBox sb = new TableScrollBox(m_table, 0, 0 );
                                           
        // Disable selection in the column header
        m_table.getColumnHeader().setHeaderSelection(NullItemSelection.getHeaderSelection());

        // NORTH in a BorderLayout keeps the scroll box at its preferred height instead of
        // stretching it to fill the panel.
        panel.add( sb, BorderLayout.NORTH);
        
        return panel;
       
	}

   

    private void createDataSources()
    {
       
        String[] headers;
        // The header array length matches NUM_COLUMNS in both branches, 2 with status and 1
        // without, so it must stay in step with the data source.
        if ( m_bShowStatus == true ) 
        {
            headers = new String [NUM_COLUMNS];
            headers[NODE_STATUS_COL] = OiixResourceBundle.getString( "S_STATUS"); 
        }
        else
        {
            headers = new String[1];
        }
        headers[NODE_NAME_COL] = OiixResourceBundle.getString( "S_NODE_NAMES" );

        m_headerSource = new ArrayOneDDataSource( headers );

        
        // Arguments are column count then row count; for example, 3 nodes with status gives 2
        // columns by 3 rows.
        m_dataSource = new ArrayTwoDDataSource( NUM_COLUMNS, m_nodeList.length );
        OiicClusterInstallInfo clusterInfo = 
            OiicClusterInstallInfo.getClusterInstallInfo();
        for( int index=0; index<m_nodeList.length; index++)
        {
           m_dataSource.setData( NODE_NAME_COL, index, 
                 m_nodeList[index] );

           // Retrieve the errorlist for this node from installInfo.
           if ( m_bShowStatus == true )
           {
              // Nodes are looked up by name; when no cluster node is found, that row's status cell
              // is left unset.
              OiicClusterNode ccnode = clusterInfo.getClusterNode( m_nodeList[index]);
              if ( ccnode != null )
              {
                 Vector errorlist = ccnode.getAvailabilityErrorList();
                 
                 // A null or empty error list counts as available; otherwise every error string is
                 // shown in one cell, joined by OiixFunctionOps.implodeList with a comma
                 // separator.
                 if ( errorlist != null && 0 < errorlist.size() )
                 {
                      // Convert vector of strings into an array of strings
                      String[] errStr = OiixVectorOps.vect2StrArr( errorlist );

                      // Make comma delimited string and set it in the column matrix
                      m_dataSource.setData(NODE_STATUS_COL, index, OiixFunctionOps.implodeList( errStr, "," ));
                 }
                 else
                    m_dataSource.setData( NODE_STATUS_COL, index, 
                        OiixResourceBundle.getString("S_NODE_AVAILABLE") );
              }
              
           }
        }
    }
}
