/*
 * Wraps a SpreadTable built from one two-dimensional and two one-dimensional data sources in a
 * scroll box and lets the user sort its rows by column. Pressing a column header first selects
 * that item; pressing it again while it is selected, or a column-selected event from the table,
 * calls sortDataForColumn. That method sorts only when sorting has been enabled and the
 * two-dimensional source is Sortable, and repeated sorts of one column flip between ascending and
 * descending. Header resize events set a flag that stops header presses from selecting or sorting
 * while a column is being resized.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.event.MouseEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.header.HeaderSelection;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;

/**
   Scroll box holding a table whose columns can be sorted by clicking the header
   */

public class OiifdScrollableTable extends TableScrollBox
  implements TableColSelectListener,
                 TableRowSelectListener,
                 GridRowSelectListener,
                 HeaderResizeListener,
                 HeaderItemInputHandler
{

  SpreadTable m_table     = null;
  Grid        m_grid      = null;
  EwtContainer  m_panel     = null;
  /**
   * -1 means no column has been sorted yet, so the first sort of any column starts ascending.
   */
  int         m_sortColumn    = -1;
  TwoDDataSource m_2Dds       = null;
  OneDDataSource m_1Dds1      = null;
  OneDDataSource m_1Dds2      = null;
  /**
   * True between itemResizing and itemResized; mousePressed ignores presses while it is set.
   */
  boolean     m_resizing      = false;
  boolean m_sortAscending = true;
  /**
   * False until enableSorting(true); sortDataForColumn does nothing while it is false.
   */
  boolean m_bSortable = false;
  Header        m_colHeader     = null;

  /**
   * Does not build the table, so getTable and getGrid return null unless doConstruct is run later.
   */
  public OiifdScrollableTable() {
  }
  
  public OiifdScrollableTable(TwoDDataSource _2Dds,
                                    OneDDataSource _1Dds1,
                                    OneDDataSource _1Dds2,
                                    EwtContainer panel)
  {
    m_2Dds = _2Dds;
    m_1Dds1 = _1Dds1;
    m_1Dds2 = _1Dds2;
    m_panel = panel;
    doConstruct();
  }

  /**
   * The data source fields must be set before this runs. The grid allows one selected row, its
   * cells take no input by default, and the row header is hidden; the header handlers are attached
   * only when the table supplies a column header.
   */
  void doConstruct()
  {
    m_table = new SpreadTable(m_2Dds, m_1Dds1, m_1Dds2);
    m_table.addColSelectListener(this);
    m_table.addRowSelectListener(this);
    m_grid  = m_table.getGrid();
    m_grid.setHorizontalSeparatorsVisible(false);
    m_grid.setVerticalSeparatorsVisible(false);
    m_grid.setDefaultPainter(new TextPainter());
    m_grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
    m_grid.setGridSelection(new SingleRowSelection());
    m_grid.addRowSelectListener(this);

    m_colHeader  = (Header)m_table.getColumnHeader();
    if (m_colHeader != null)
    {
      m_colHeader.setItemInputHandler(this);
      m_colHeader.addResizeListener(this);
    }    

    setContent(m_table);
    m_table.setRowHeaderVisible(false);
  }

  
  /**
   * With column 2 sorted ascending, another call for 2 sorts it descending, while a call for 3
   * sorts column 3 ascending. An empty grid returns before any sort state changes.
   */
  void sortDataForColumn(int col)
  {
    //if there is no rows, then there's nothing to sort
    if (m_grid.getRowCount() == 0)
      return;
      
    // only sort if we have a re-orderable two dimensional datasource
    if ((m_bSortable) && (m_2Dds instanceof Sortable) )
    {
      // sort the data
      if (m_sortColumn != col)
      {
        m_sortColumn = col;
        m_sortAscending = true;
      }
      else
      {
        m_sortAscending = !m_sortAscending;
      }

      System.out.println("HI1: " + col);
      ((Sortable)m_2Dds).sort(col, m_sortAscending);
     // deselect all rows so they are unselected after reorder
      m_grid.getGridSelection().deselectAll();
      // Selection is cleared and the view is moved back to the first row because the rows have
      // been reordered.
      m_table.setFirstRowOnScreen(0);
      // repaint immediately
      paintImmediateInterior();      
    }
  }
  
  public SpreadTable getTable()
  {
    return m_table;
  }
  
  public Grid getGrid()
  {
    return m_grid;
  }

  /**
   * Grid and header widths are set together so the header stays aligned with its column;
   * m_colHeader must be non-null here.
   */
  public void setColumnWidth( int col, int width) {
    m_grid.setColumnWidth( col, width );
    m_colHeader.setItemSize( col, width );
  }
  
  public void setGridColumnCellInputHandler(int col, CellInputHandler cih)
  {
      m_grid.setColumnCellInputHandler(col, cih);
  }  

  public void setGridDefaultInputHandler(CellInputHandler cih)
  {
     m_grid.setDefaultInputHandler(cih);
  }
  
  public void enableSorting(boolean b)
  {
    m_bSortable = b;
  }

  public void columnDeselected(TableEvent event)
  {
  }
  
  public void columnDeselecting(TableEvent event)
  {
  }
  
  public void columnSelected(TableEvent event)
  {
    // A column selected through the table takes the same path as a repeated header press.
    sortDataForColumn(event.getColumn()); 
  }
  
  public void columnSelecting(TableEvent event)
  {
  }
  
  public void rowDeselected(TableEvent event)
  {
  }
  
  public void rowDeselecting(TableEvent event)
  {
  }
  
  public void rowSelected(TableEvent event)
  {
  }
  
  public void rowSelecting(TableEvent event)
  {
  }
  
  public void rowDeselected(GridEvent event)
  {
  }
  
  public void rowDeselecting(GridEvent event)
  {
  }
  
  public void rowSelected(GridEvent event)
  {
  }
  
  public void rowSelecting(GridEvent event)
  {
  }
  
  public void itemResizing(HeaderEvent event)
  {
    m_resizing = true;
  }
  
  public void itemResized(HeaderEvent event)
  {
    m_resizing = false;
  }

  public void mouseClicked(MouseEvent event, Header header, int i)
  {
  }
  
  public void mousePressed(MouseEvent event, Header header, int i)
  {
   // Presses with Shift or Control held, and presses during a column resize, neither select nor
   // sort.
   if (( ! event.isShiftDown()) && (! event.isControlDown()) && (! m_resizing ))
    {
       // get the header selection object
       HeaderSelection hsel = header.getHeaderSelection();

       // see if it is already selected
       if (! hsel.isItemSelected( i ))
       {
         // An unselected header item is only selected on this press; sorting happens on a later
         // press of the same item.
         hsel.deselectAll();
         hsel.setItemSelected(i, true);
       }
       else
       {
        sortDataForColumn(i);
       }
    }
  }
  
  public void mouseDragged(MouseEvent event, Header header, int i)
  {
  }
  
  public void mouseReleased(MouseEvent event, Header header, int i)
  {
  }
  
  public void mouseEntered(MouseEvent event, Header header, int i)
  {
  }
  
  public void mouseExited(MouseEvent event, Header header, int i)
   {
  }

  public void mouseMoved(MouseEvent event, Header header, int i)
  {
  }
  
}
