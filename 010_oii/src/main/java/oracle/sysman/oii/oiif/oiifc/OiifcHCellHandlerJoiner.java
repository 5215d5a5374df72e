package oracle.sysman.oii.oiif.oiifc;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Class that let's you combine two CellHandler's into one, so that
 * they are displayed in the same cell. A gap will be put betwen them.
 * The main painter will be drawn left from the second painter.
 **/
public class OiifcHCellHandlerJoiner extends ProxyInputHandler implements Painter
{

  /**
   * Pixels between the two painters; paint() also pads the second painter's stored width by four
   * times this, 8 pixels.
   */
  static private final int HGAP = 2;
  protected static final boolean MAIN_PAINTER = true;
  protected static final boolean SECOND_PAINTER = false;
  protected Painter m_secondPainter;
  protected Painter m_mainPainter;
  protected CellInputHandler m_mainInput;

  protected Grid m_grid;

  /**
     * Standard Constructor
     **/
  public OiifcHCellHandlerJoiner
    (
        Painter mainPainter,
        CellInputHandler mainInput,
        Painter secondPainter,
        CellInputHandler secondInput
    )
  {
    // first: callBack to our superclass
    super( secondInput );
    // Nulls are replaced by null painters and handlers so the methods below never need null
    // checks.
    if( mainPainter == null )
    {
      m_mainPainter = NullPainter.getPainter();
    }
    else
    {
      m_mainPainter = mainPainter;
    }

    if( mainInput == null )
    {
      m_mainInput = NullInputHandler.getCellInputHandler();
    }
    else
    {
      m_mainInput = mainInput ;
    }

    if( secondPainter == null )
    {
      m_secondPainter = NullPainter.getPainter();
    }
    else
    {
      m_secondPainter = secondPainter;
    }

  }

  /**
     * Handles a mouse press on the cell. This is called at the point
     * where the mouse event occurred. Hits the nested MasterHandler if
     * mouse hit master Painter
     **/
  public void mousePressed( MouseEvent trans,
                            Grid grid,
                            int   column,
                            int   row )
  {
    boolean handled = false;
    // Let the main handler process the press if the cell is enabled
    if( displayEnabled( grid, column, row, OiifcHCellHandlerJoiner.MAIN_PAINTER) && !trans.isConsumed() )
    {
      handled = processMousePressed(trans, grid, column, row) ;
    }
    // if not handled and not consumed callBack to superclass
    //
    if( !trans.isConsumed() && !handled)
      super.mousePressed( trans, grid, column, row ) ;
  }

  /**
     * Informs the handler of the receipt of a key typed event, forwards to
     * main cellHandler
     **/
  public void keyTyped( KeyEvent key,
                        Grid     grid,
                        int      column,
                        int      row )
  {
    // Give the sub-CellHandler a chance to handle the event, only if the
    // sub cell is currently enabled
    if( displayEnabled( grid, column, row, OiifcHCellHandlerJoiner.MAIN_PAINTER) )
      m_mainInput.keyTyped( key, grid, column, row );

    // If the event was consumed by the sub-handler don't pass on to the
    // super-class
    if( !key.isConsumed() )
      super.keyTyped( key, grid, column, row );
  }


  /**
     * Returns the editing control bounds (where an editing control is placed).
     * The bounds here are different from getEditControl since we need to
     * constrain the editing control to the paint bounds of the combined
     * cell handler, etc.
     * @param grid grid
     * @param column int column coordinate of cell requesting edit cntrol bounds
     * @param row int row coordinate of cell requesting edit control bounds
     * @returns Rectangle
     */
  public Rectangle getEditControlBounds( Grid grid, int column, int row )
  {
    Rectangle bounds = super.getEditControlBounds( grid, column, row );

    // Default fallback implementation, get the cell size
    if( bounds == null )
    {
      int rowHeight    = grid.getRowHeight( row );
      int columnWidth  = grid.getColumnWidth( column );
      bounds = new Rectangle( 0, 0, columnWidth, rowHeight );
    }

    // Constrain the bounds and return;
    OiifcPaintBounds masterBounds = (OiifcPaintBounds)getPaintBounds( grid, column, row );

    // Force side by side display...
    int w = grid.getColumnWidth( column ) - masterBounds.x;

    bounds.x = masterBounds.x;
    bounds.width = Math.min( masterBounds.width, w);

    return bounds;
  }

  /**
     * A notice that editing on the table has begun.
     * @param grid grid
     * @param column int column which is entering edit mode
     * @param row int row which is entering edit mode
     * @param data Object data value associated with cell being edited
     */
  public void startEdit( Grid grid, int column, int row, Object data )
  {
    // Replace data with the sub-value of the HDataObject
    if( data instanceof HDataObject )
      data = ((HDataObject)data).getData();

    super.startEdit( grid, column, row, data );
  }

  protected void translateMouseEvent( MouseEvent event,
                                      Grid       grid,
                                      int        column,
                                      int        row,
                                      boolean    forward )
  {
    // Translate the point back by the sub-painters left location on
    // forward, translate forward on !forward
    int translate = getPaintBounds( grid, column, row ).x;

    if( forward )
      translate = -translate;

    event.translatePoint( translate, 0 );
  }


  // *********************************************************************
  // Painter Interface implementation
  // *********************************************************************

  /**
     * Gets the painted size of the painter. This area should surround the
     * area painted by the painter.
     * @param context the paint context to use during the paints
     * @return Dimension representing the size of the painter's area
     */
  public Dimension getSize( PaintContext context, int w, int h )
  {
    // Preferred size is clipped to the space offered, never grown.
    Dimension size = getPreferredSize( context );

    if( size.width > w ) size.width = w;
    if( size.height > h ) size.height = h;

    return size;
  }

  /**
     * Gets the preferred size of the painter. This area should surround the
     * area painted by the painter.
     * @param context the paint context to use during the paints
     * @return Dimension representing the size of the painter's area
     */
  public Dimension getPreferredSize( PaintContext context )
  {
    Dimension size1 = m_mainPainter.getPreferredSize(context );
    Dimension size2 = m_secondPainter.getPreferredSize(context );

    return new Dimension( size1.width  + size2.width +
                          OiifcHCellHandlerJoiner.HGAP,
                          Math.max( size1.height, size2.height ) );
  }

  /**
     * Gets the minimum size of the painter. This area should surround the
     * area painted by the painter.
     * @param context the paint context to use during the paints
     * @return Dimension representing the size of the painter's area
     */
  public Dimension getMinimumSize( PaintContext context )
  {
    // Summing the two sizes plus the gap; the order of the two painters does not matter here.
    Dimension size1 = m_secondPainter.getMinimumSize(context );
    Dimension size2 = m_mainPainter.getMinimumSize(context );

    return new Dimension( size1.width + size2.width +
                          OiifcHCellHandlerJoiner.HGAP,
                          Math.max( size1.height, size2.height ) );
  }

  /**
     * Gets the maximum size of the painter. This area should surround the
     * area painted by the painter.
     * @param context the paint context to use during the paints
     * @return Dimension representing the size of the painter's area
     */
  public Dimension getMaximumSize( PaintContext context )
  {
    Dimension size1 = m_secondPainter.getMaximumSize(context );
    Dimension size2 = m_mainPainter.getMaximumSize(context );

    return new Dimension( size1.width + size2.width +
                          OiifcHCellHandlerJoiner.HGAP,
                          Math.max( size1.height, size2.height ) );
  }

  /**
     * Paints the component represented by the painter in the specified
     * location. It should paint from x to x + w and y to y + h. The width
     * and height should be equal to or between the minimum, preferred, and
     * maximum sizes.
     * @param context the paint context to use during the paints
     * @param g Graphics context to paint into.
     * @param x x coordinate of the left of the clipping rect
     * @param y y coordinate of the top of the clipping rect
     * @param w width of the clipping rect
     * @param h height of the clipping rect
     */
  public void paint( PaintContext context, Graphics g, int x, int y,
                     int w, int h )
  {

    // first: create a new context for the first Painter

    OiifcCTPaintContext m = new OiifcCTPaintContext(context);

    boolean enabled = displayEnabled( context, MAIN_PAINTER );
    // Enable / disable the paint context
    m.setDisabled( !enabled  );
    // Each painter is centred vertically; e.g. h 20 and height 16 gives my = y + 2.
    Dimension mainSize = m_mainPainter.getPreferredSize(context);

    // master Column start at startX
    int mx = x;

    // master column differentiate from avaliable height
    int my = y + (h - mainSize.height) / 2;

    // MasterColumn does consume what it needs
    int mw = mainSize.width ;

    // Now Paint
    m_mainPainter.paint( m, g, mx, my, mw, mainSize.height );

    // secondPainter ...
    OiifcCTPaintContext n = new OiifcCTPaintContext(context);

    enabled = displayEnabled( context, SECOND_PAINTER );
    // Enable / disable the paint context
    n.setDisabled( !enabled  );
    Dimension secondSize = m_secondPainter.getPreferredSize(context);

    // second column starts right of the main column
    int sx = x + mainSize.width + OiifcHCellHandlerJoiner.HGAP;

    // second column differentiate from avaliable height
    int sy = y + (h - secondSize.height) / 2;

    // second column gets the remaining width
    int sw = w - mainSize.width - OiifcHCellHandlerJoiner.HGAP;

    // Now Paint
    int shouldW = secondSize.width; //Compute the space needed...
    m_secondPainter.paint( n, g, sx, sy, sw, secondSize.height );

    // Offset some..
    int offset = OiifcHCellHandlerJoiner.HGAP * 4;
    // These bounds are written during painting and read by hit-testing and edit placement, so a
    // cell must be painted before clicks split correctly.
    OiifcPaintBounds psb = (OiifcPaintBounds)getPaintBounds( context );

    // x is relative to the cell, not to the x argument, matching the cell-relative mouse
    // coordinates; e.g. main width 16 gives split 18.
    psb.x = mainSize.width + OiifcHCellHandlerJoiner.HGAP;
    // Width is the second painter's need plus 8, capped by the width it was given, then offset by
    // x.
    psb.width = x + Math.min( shouldW + offset, sw );
  }

  /**
     * Tests if a point is contained in the painted region of the painter.
     * This call also passed the paint size in case the painter is performing
     * some calculation based on the area it is painting in.
     * @param context the paint context to use during the paints
     * @param w width of the painter area
     * @param h height of the painter area
     * @param x x coordinate of the point to test
     * @param y y coordinate of the point to test
     * @return true if the the point is contained in the painted area
     */
  public boolean contains( PaintContext context, int w, int h, int x,
                           int y )
  {
    return ( getPainterAt( context, w, h, x, y, null) != null );
  }

  /**
     * Returns this painter if the given coordinate lies within the
     * painted area.
     * @param context the paint context to use during the paints
     * @param w width of the area being painted
     * @param h height of the area being painted
     * @param x x location in the painted area
     * @param y y location in the painted area
     * @param lastPainter the last painter at this position if this change
     *   notification was sent by a sub-painter
     */
  public Painter getPainterAt( PaintContext context, int w, int h,
                               int x, int y, Painter lastPainter )
  {
    if( ( x >=0 )&&( y >= 0 )&&( x < w )&&( y < h ) )
      return this;
    else return null;
  }

  /**
     * Returns true if the painter is totally transparent and does not paint
     * any of the painted area (e.g., a WrapPainter wrapping a NullPainter).
     * @param context the paint context to use during the paints
     */
  public boolean isTransparent( PaintContext context )
  {
    // Always reported transparent, so the grid keeps painting what lies beneath.
    return true;
  }

  /**
     * Returns the repaint flags of the second painter.
     */
  public int getRepaintFlags( PaintContext context )
  {
    return m_secondPainter.getRepaintFlags(context);
  }

  /**
     * Returns the invalidate flags of the second painter.
     * @param context the paint context to use during the paints
     */
  public int getInvalidateFlags( PaintContext context )
  {
    return m_secondPainter.getInvalidateFlags(context) ;
  }

  /**
     * processMouseEvent forwards to masterHandler is the mouse hits the
     * masterPainter
     **/
  protected boolean processMousePressed( MouseEvent trans, Grid grid,
                                         int   column, int row )
  {
    Object data = OiifcCTUtils.getDataFromHGrid(grid, column, row);
    if(  data == null )
      return false;
    int h = grid.getRowHeight(row);
    int w = grid.getColumnWidth(column);

    // Paint bounds of the second painter; anything left of them
    // belongs to the main painter
    Rectangle reference = getPaintBounds( grid, column, row );
    //
    if( trans.getX() <= reference.x )
    {
      m_mainInput.mousePressed(trans,grid,column,row);
      return true;
    }
    else
      return false;
  }

  protected boolean displayEnabled( PaintContext context, boolean wich )
  {
    return displayEnabled( context.getPaintData( null ), wich );
  }

  protected boolean displayEnabled( Grid grid, int column, int row, boolean wich )
  {
    return displayEnabled( OiifcCTUtils.getCTObjectFromHGrid(grid, column, row),wich);
  }

  /**
   * Both painters share the row's single enabled flag; the which argument is not used.
   */
  protected boolean displayEnabled(Object called, boolean mainPainter)
  {
    // we do not know how to display what we are comming from ?
    // better to see any display than no display,
    // it is not the handlers fault.
    if( !( called instanceof OiifcCompTreeObject) )
      return true;

    return ((OiifcCompTreeObject)called).isEnabled();
  }

  protected OiifcPaintBounds getPaintBounds( PaintContext context )
  {
    return getPaintBounds( context.getPaintData( null ) );
  }

  protected OiifcPaintBounds getPaintBounds( Grid grid, int column, int row )
  {
    return getPaintBounds( OiifcCTUtils.getCTObjectFromHGrid(grid, column, row));
  }

  /**
   * Each joiner keeps one bounds entry per tree object, found by identity against this; the first
   * lookup adds an entry with x and width 0.
   */
  protected OiifcPaintBounds getPaintBounds( Object called )
  {
    if( !(called instanceof OiifcCompTreeObject ) )
      return null;

    // Otherwise, lets look for the paint bounds in the
    // rectangle vector within the OiifcCompTreeObject
    OiifcCompTreeObject compObject = (OiifcCompTreeObject)called;
    Vector paintData = compObject.getPaintDataVector();

    if( paintData == null ) return null;

    // Lets see if there's already an entry, if so then use it..
    int len = paintData.size();

    for( int i = 0; i < len; ++i )
    {
      OiifcPaintBounds bounds = (OiifcPaintBounds)
                                          paintData.elementAt( i );

      if( bounds.painter != this ) continue;

      // Whomsever was found, needs to be returned
      return bounds;
    }

    // Lets create a new bounds, so that it can be returned
    OiifcPaintBounds pb =
          new OiifcPaintBounds( this, this, 0, 0);

    paintData.addElement( pb );

    return pb;
  }

  /**
   * Rectangle tagged with the painter that owns it, so several joiners can share one paint-data
   * vector.
   */
  private static class OiifcPaintBounds extends Rectangle
  {
    public Painter painter;

    public OiifcPaintBounds( OiifcHCellHandlerJoiner owner, Painter mPainter,
                             int splitPos , int colItem )
    {
      painter = mPainter;
      x = splitPos;
      width = colItem;
    }
  }
}
