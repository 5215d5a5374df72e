package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * Says which cell the focus moves to from a cell for each navigation key.
 */
public interface GridKeyNavigator
{
  public Cell up(Grid grid, Cell cell, KeyEvent e);

  public Cell down(Grid grid, Cell cell, KeyEvent e);

  public Cell left(Grid grid, Cell cell, KeyEvent e);

  public Cell right(Grid grid, Cell cell, KeyEvent e);

  public Cell home(Grid grid, Cell cell, KeyEvent e);

  public Cell end(Grid grid, Cell cell, KeyEvent e);

  public Cell pageUp(Grid grid, Cell cell, KeyEvent e);

  public Cell pageDown(Grid grid, Cell cell, KeyEvent e);

  /**
   * The key event is passed so an implementation can read its modifiers; forward tells the two
   * directions of Tab or Enter apart.
   */
  public Cell tab(Grid grid, Cell cell, KeyEvent e, boolean forward);

  public Cell enter(Grid grid, Cell cell, KeyEvent e, boolean forward);
}
