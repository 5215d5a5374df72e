/*
 * Keeps, for each selected top-level component of an install session, the dependency modes it
 * offers and the one chosen, and shows them as a two-column table: the component's display name
 * and the chosen mode's display name. The constructor reads every mode and the starting choice
 * once, into parallel arrays indexed by row. Later choices arrive by internal name through
 * setTLDepModes, or by display name from the grid through setData. Choices are stored as internal
 * names, which are matched ignoring case, while display names are matched exactly. selectionGained
 * gives the choice editor the names for a row, and registered listeners hear of each setData call.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifm.OiifmChoiceSelectListener;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpMultiDepModesDataSource implements TwoDDataSource, OiifmChoiceSelectListener
{
    // Listener manager for this class.
    private ListenerManager m_manager;

    /**
     * Always 2 after construction; the number of rows is the number of selected top-level
     * components.
     */
    private int m_columns;
    private int m_rows;

    /**
     * Column indexes used by the switches in getData and setData.
     */
    static final int COMPNAME = 0;
    static final int DEPMODES = 1;

    private OiicInstallSession m_instSession;
    private OiiiCompInstallID[] m_compIDs;
    private OiisDepInfo[] m_depInfos;

    /**
     * Row r of m_depModeIDs and m_depModeNames describe the same modes in the same order, and
     * m_numDepModes[r] is their count. m_depModeIDSels[r] is the internal name of the row's chosen
     * mode.
     */
    private int[] m_numDepModes;
    private String[][] m_depModeIDs;
    private String[][] m_depModeNames;
    private String[] m_depModeIDSels;

    /**
     * Row passed to the last selectionGained call; starts at 0.
     */
    private int     m_selRow;

    //---------------------------------------------------------------------------
    // Constructor for the data source descriptor.
    //
    //---------------------------------------------------------------------------
    public OiifpMultiDepModesDataSource( OiicInstallSession instSession )
    {
        m_instSession = instSession;

        // Rows follow the order of the IDs returned here.
        m_compIDs = m_instSession.getSelTopLevelCompIDs();
        m_rows = m_compIDs.length;
        System.out.println( "In DataSource constructor : #comps : " + m_rows );

        m_columns = 2; // for comp name and dep modes

        m_depInfos = new OiisDepInfo[ m_rows ];
        m_depModeIDs = new String[ m_rows ][];
        m_depModeNames = new String[ m_rows ][];
        m_depModeIDSels = new String[ m_rows ];
        m_numDepModes = new int[ m_rows ];
        for( int r = 0; r < m_rows; r++ ) {
            // component type 4 has no selectable dep modes
            if( m_compIDs[ r ].getCompType() != 4 ) {
                OiisStagedCompRep instCompRep = m_instSession.getCompInstall( m_compIDs[ r ] );
                m_depInfos[ r ] = instCompRep.getDepInfo();
                Vector depModes = m_depInfos[ r ].getDeps().getDepModes();
                // The mode name stored in the component's dependency info is kept as the choice
                // only if the loop below finds it among the offered internal names.
                m_depModeIDSels[ r ] = m_depInfos[ r ].getDepModeName();
                m_numDepModes[ r ] = depModes.size();
                m_depModeIDs[ r ] = new String[ m_numDepModes[ r ] ];
                m_depModeNames[ r ] = new String[ m_numDepModes[ r ] ];
                boolean selExists = false;
                for( int m = 0; m < m_numDepModes[ r ]; m++ ) {
                    OiisDepMode depMode = (OiisDepMode)depModes.elementAt( m );
                    m_depModeIDs[ r ][ m ] = depMode.getInternalName();
                    m_depModeNames[ r ][ m ] = depMode.getName();
                    // The match ignores case, so a stored "typical" matches an offered "Typical",
                    // but the stored spelling is what is kept.
                    if( m_depModeIDs[ r ][ m ].equalsIgnoreCase( m_depModeIDSels[ r ] ) ) {
                        selExists = true;
                    }
                }
                if( ! selExists ) {
                    // With no match, the first offered mode becomes the choice.
                    m_depModeIDSels[ r ] = m_depModeIDs[ r ][ 0 ];
                }
            } else {
                // A type-4 row gets a count of 0, so every mode loop elsewhere skips it. Its
                // internal-name array and dependency info stay null, and its one display name is a
                // localized not-applicable text.
                m_numDepModes[ r ] = 0;
                m_depModeIDSels[ r ] = "Custom";
                m_depModeNames[ r ] = new String[ 1 ];
                m_depModeNames[ r ][ 0 ] =
                    OiixResourceBundle.getString( "S_INSTALL_TYPE_NA" );
            }
        }

        m_selRow = 0;
    }

    /**
     * Applies choices by row position. A null entry, or a name the row does not offer, leaves that
     * row as it was. The caller's own spelling is stored, and listeners are not notified.
     */
    public void setTLDepModes( String[] depModes )
    {
        if( depModes == null ) {
            return; // keep the current selections
        }
        // For example, 3 entries against 5 rows change only rows 0 to 2, and 5 entries against 3
        // rows ignore the last 2.
        int num = Math.min( depModes.length, m_rows );
        for( int r = 0; r < num; r++ ) {
            if( depModes[ r ] != null ) {
                String currDepModeInt = depModes[ r ]; 
                for( int m = 0; m < m_numDepModes[ r ]; m++ ) {
                    if( m_depModeIDs[ r ][ m ].equalsIgnoreCase(
                        currDepModeInt ) )
                    {
                        m_depModeIDSels[ r ] = currDepModeInt;
                        break;
                    }
                }
            }
        }
    }

    public String[] getTLDepModes()
    {
        // Returns the field itself, so writes into the returned array change the selections held
        // here.
        return m_depModeIDSels;
    }

    // implement TwoDDataSource interface
    public int getColumnCount()
    {
        return m_columns;
    }

    // implement TwoDDataSource interface
    public int getRowCount()
    {
        return m_rows;
    }

    // implement TwoDDataSource interface
    public Object getData( int column, int row )
    {
        Object data = null;
        // Only the upper bounds are checked; a negative index fails in the array access instead of
        // reaching the exception below.
        if (column < getColumnCount() && row < getRowCount())
        {
            String s = null;
            switch( column ) {
            case COMPNAME:
                s = m_instSession.getStgCompDisplayName( m_compIDs[ row ] );
                break;
 
            case DEPMODES:
                if( m_compIDs[ row ].getCompType() == 4 )
                {
                    // Type-4 rows show their single not-applicable text.
                    s = m_depModeNames[ row ][ 0 ];
                    break;
                }
                // Turns the stored internal name back into a display name; if no offered name
                // matches, the cell value stays null.
                for( int dm = 0; dm < m_numDepModes[ row ]; dm++ ) {
                    if( m_depModeIDs[ row ][ dm ].equalsIgnoreCase(
                        m_depModeIDSels[ row ] ) )
                    {
                        s = m_depModeNames[ row ][ dm ];
                        break;
                    }
                }
                 
            default:
            }
            data = s;
        } 
        else
        {
            throw new IllegalArgumentException();
        }
        return data;
    }    

    //---------------------------------------------------------------------------
    // This method is called by the choice input handler on a focus change
    //---------------------------------------------------------------------------
    public void selectionGained( ChoiceInputHandler inputHandler, 
                                 int row, int column) 
    {
        if( column < getColumnCount() && row < getRowCount() ) {
            // Only the mode column gets a list, and it is the row's display names; a type-4 row
            // gets its one not-applicable text.
            if( column == 1 ) {
                inputHandler.setItems( m_depModeNames[ row ] );
            }
            // Recorded for any column, after the bounds check.
            m_selRow = row;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public int getLastSelectedRow()
    {
        return m_selRow;
    }

    /**
     * Only the mode column changes state. A String value is matched exactly against the display
     * names, and the matching internal name is stored. Type-4 rows, other value types and unknown
     * names change nothing, yet listeners are still told the cell changed.
     */
    public void setData( int column, int row, Object newdata)
    {
        switch( column ) {
        case DEPMODES:
            if( m_compIDs[ row ].getCompType() == 4 )
            {
                break;
            }
            String depModeName = new String( "" );
            if( newdata instanceof String ) {
                depModeName = (String)newdata;
                for( int dm = 0; dm < m_numDepModes[ row ]; dm++ ) {
                    if( m_depModeNames[ row ][ dm ].equals( depModeName ) ) {
                        m_depModeIDSels[ row ] = m_depModeIDs[ row ][ dm ];
                        break;
                    }
                }
            }
 
        default:
        }
        if( m_manager != null ) {
            invalidateCell( column, row );
        }
    }

    //---------------------------------------------------------------------------
    // This method is called when an object is registered to listen for 
    // change events from this class.
    //---------------------------------------------------------------------------
    public void addDataSourceListener
                                   (TwoDDataSourceListener listener)
    {
        // Created on first registration, so m_manager stays null until a listener is added and
        // setData skips notification until then.
        if (m_manager == null)
            m_manager = new ListenerManager();
        
        m_manager.addListener(listener);
    }

    //---------------------------------------------------------------------------
    // This method is called when an object is unregistered to listen for 
    // change events from this class.
    //---------------------------------------------------------------------------
    public void removeDataSourceListener(TwoDDataSourceListener listener)
    {
        if (m_manager != null)
            m_manager.removeListener(listener);
    }

    //---------------------------------------------------------------------------
    // Send a datasource cell update event to all registered listeners
    //---------------------------------------------------------------------------
    private void invalidateCell(int col, int row)
    {
        Enumeration listeners = m_manager.getListeners();

        if (listeners == null)
            return;
                      
        // The event covers a block one column wide and one row high, starting at the given cell.
        TwoDDataSourceEvent event = 
            new TwoDDataSourceEvent(this, 2007, col, 1, row, 1);
        while (listeners.hasMoreElements())
        {
            // Send event to listener
            ((TwoDDataSourceListener)listeners.nextElement()).invalidateCells(event);
        }
    }
}
