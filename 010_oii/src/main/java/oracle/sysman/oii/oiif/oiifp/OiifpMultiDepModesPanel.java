/*
 * Wizard panel that shows a prompt above a SpreadTable built over OiifpMultiDepModesDataSource, in
 * which component names cannot be edited and the mode column is edited through a dynamic choice
 * handler. init rebuilds the data source, table and handlers each time it runs, so setTLDepModes,
 * getTLDepModes and getLastSelectedRow reach real data only after init; before that they do
 * nothing or return null or 0. The data source is registered as the choice handler's select
 * listener. A pending choice reaches the data source when the inner grid loses focus or refresh is
 * called, and refresh writes the choice's selected display name through setData.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifm.OiifmDynamicChoiceInputHandler;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpMultiDepModesPanel extends OiifpWizPanel
               implements ItemListener, ActionListener, FocusListener {

    private final static int INSETS = 5;

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;

    private   OiicInstallSession   m_instSession;

private SpreadTable m_oGrid = null;
private OiifpMultiDepModesDataSource m_dataSource;
private OneDDataSource m_columnNames;

/**
 * Column indexes that match the data source's COMPNAME and DEPMODES constants and that index
 * colexpSize.
 */
private int COMPNAME            = 0;
private int DEPMODES            = 1;
    /**
     * Widths that init applies to the two columns.
     */
    private int[] colexpSize    =  {250, 120};	

private  OiifmDynamicChoiceInputHandler    m_choiceHandler;

    public OiifpMultiDepModesPanel( OiicInstallSession   instSession ) 
    {
        // The title is set later, in init.
        super( "" );
        m_instSession = instSession;
        ((Container)dlgPanel).setLayout(new BorderLayout());
    }

     public void init()
     {
         // Dialog title
        setTitleLabel(OiixResourceBundle.getString("S_INSTALL_TYPE"));

         // prompt for the components dep modes selection
         
         String prompt = OiixResourceBundle.getString("S_INSTALL_TYPES_PROMPT");
         MultiLineLabel mlabel = new MultiLineLabel(WordWrapper.getTextWrapper(), prompt);
         mlabel.setPreferredAspectRatio(0.0f);
         
         ((LWComponent)dlgPanel).removeAll();
         // Removing the old table and this panel's own focus listener first means a repeated init
         // neither stacks tables nor registers this listener twice.
         if(m_oGrid != null) remove(m_oGrid);
         removeFocusListener(this);

         m_columnNames = getColumnHeaderDataSource();
         // A fresh data source reloads choices from the session, so earlier picks are lost unless
         // setTLDepModes is called again after init.
         m_dataSource = new OiifpMultiDepModesDataSource( m_instSession );

         m_oGrid = new SpreadTable(m_dataSource, m_columnNames, null);

         m_oGrid.setDefaultColumnWidth(80);

         // Focus listeners go on the table, the panel and the inner grid, but focusLost acts only
         // on events from the inner grid.
         m_oGrid.addFocusListener(this);
         addFocusListener(this);

         m_oGrid.setHorizontalSeparatorsVisible(false);
         m_oGrid.setVerticalSeparatorsVisible(false);

         Grid grid = m_oGrid.getGrid();
         grid.addFocusListener(this);

         m_oGrid.setColumnWidth(COMPNAME, colexpSize[COMPNAME]);
         m_oGrid.setColumnWidth(DEPMODES, colexpSize[DEPMODES]);

         // Give the grid a default cell input handler, which is the text field
         // input handler. This will be attached to all cells by default.
	 //
         grid.setDefaultInputHandler(
                TextFieldInputHandler.getCellInputHandler());

	     // Specify a column cell input handler which overwrites the default
	     // for the component column (col 0)
	     grid.setColumnCellInputHandler(COMPNAME, NullInputHandler.getCellInputHandler());

         // Specify a drop-down list cell input handler
	     m_choiceHandler = new OiifmDynamicChoiceInputHandler();
         // The data source's selectionGained fills the choice list with the current row's mode
         // names.
         m_choiceHandler.addSelectListener( m_dataSource );
	                     
	     // Attach this handler to the dep modes column (column 1)
	     grid.setColumnCellInputHandler(DEPMODES,
	                                m_choiceHandler);

         ((Container)dlgPanel).add(mlabel, BorderLayout.NORTH);
         ((Container)dlgPanel).add(m_oGrid, BorderLayout.CENTER);

         validate();
     }

    /**
     * Titles are placed by the same column indexes the grid uses.
     */
    private OneDDataSource getColumnHeaderDataSource()
    {
        String[] titles = new String[2];

        titles[COMPNAME] = OiixResourceBundle.getString("S_INSTALL_TYPES_COL_COMPNAME");

        titles[DEPMODES] = OiixResourceBundle.getString("S_INSTALL_TYPES_COL_DEPMODES");

        ArrayOneDDataSource ads = new ArrayOneDDataSource(titles);
    	return ads;
    }  
 
    /**
     * Reads the size that the staged inventory records for this component, for the current
     * platform and the given mode, and formats it as a disk-space string.
     */
    private String getModeSize( OiiiCompInstallID compID, String mode ) 
    {
        return OiixPathOps.getDiskSpaceString(
            m_instSession.getSourceAccess().getStageInventory()
                .getStageCompInvEntry( compID )
                .getSize( new Integer(OiixPlatform.getCurrentPlatform()), mode ), 1 );
    }

     public void validate() {

        
        if (getParent() != null) {
            
        }
        super.validate();
     }

    /**
     * Before init there is no data source, so the call is ignored.
     */
    public void setTLDepModes( String[] depModes )
    {
        if( depModes == null ||
            m_dataSource == null )
        {
            return;
        }
        m_dataSource.setTLDepModes( depModes );
    }

    public String[] getTLDepModes()
    {
        // Null until init has run.
        return ( m_dataSource != null ) ? m_dataSource.getTLDepModes() : null;
    }

    public int getLastSelectedRow() {
        // 0 before init, which is also the data source's starting value.
        int row = 0;

        if (m_dataSource != null) {
            row = m_dataSource.getLastSelectedRow();
        }

        return row;
    }

    public void itemStateChanged(ItemEvent e) {
        e.getItem();
    }

    /**
     *	Returns the column widths of the grid.
     *
     * @return int[]
     */
    public int[] getColumnsWidth() {

        m_oGrid.getGrid();

        // Returns the field itself, so writes into it change the widths the next init applies.
        return  colexpSize;
    }

    /**
     *	Commits the pending choice edit of the focused cell to the data source.
     */
    public void refresh() {

        // Before init there is no grid, so there is nothing to commit.
        if (m_oGrid == null) {return;}

        getColumnsWidth();
        Grid g = m_oGrid.getGrid();
        // Null when no cell has focus, and then nothing is committed.
        Cell fc = g.getFocusCell();

        if( m_choiceHandler != null && fc != null ) {
            // A null control means the focused cell has no open choice editor, as in the name
            // column.
            LWChoice comp = (LWChoice)((ChoiceInputHandler) m_choiceHandler).getEditControl( g, fc.column, fc.row );
            if( comp !=  null ) {
                ((ChoiceInputHandler)m_choiceHandler).commitEdit( m_oGrid.getGrid(), fc.column, fc.row );
                m_dataSource.setData( fc.column, fc.row, comp.getSelectedItem() );
            }

        }

    }

    public void actionPerformed(ActionEvent ae) {
    }

    //--------------------------------------------------------------------------
    // Method: focusGained(FocusEvent)
    //      Currently not used
    //--------------------------------------------------------------------------
    public void focusGained(FocusEvent e)
    {
    }

    //--------------------------------------------------------------------------
    // Method: focusLost(FocusEvent)
    //
    //      Commits the pending edit when the grid loses focus.
    //--------------------------------------------------------------------------
    public void focusLost(FocusEvent e)
    {
        // Focus lost by the outer table or the panel itself is ignored; only the inner grid holds
        // the cell editor.
        if (e.getSource() == m_oGrid.getGrid()) {
            refresh();
        }
    }

}
