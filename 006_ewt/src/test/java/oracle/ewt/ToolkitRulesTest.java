/*
 * Exercises the toolkit's data-source events, deferred tree expansion, grid and header behaviour,
 * splitter layout, listener notification and popup closing. Each test builds its own components,
 * and most record listener callbacks into a list that is compared with an exact expected sequence.
 * The painting test runs two threads against the data source's lock and the AWT tree lock, bounded
 * by joins and the class-wide 20 second timeout.
 */
package oracle.ewt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import oracle.ewt.color.ColorChoice;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferredChild;
import oracle.ewt.dTree.DTreeDeferredParent;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeDeferringRoot;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSourceAdapter;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuListener;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.splitter.Splitter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The rules the help navigators and the installer pages rest on: data
 * source events, lazy tree expansion, grid row selection.
 */
@Timeout(20)
public class ToolkitRulesTest
{
  @Test
  public void dataSourceTellsListenersWhichItemsChanged()
  {
    ArrayOneDDataSource ds = new ArrayOneDDataSource(new Object[] { "a", "d" });
    final List<String> seen = new ArrayList<String>();
    ds.addDataSourceListener(new OneDDataSourceListener()
    {
      public void itemsAdded(OneDDataSourceEvent e)
      {
        seen.add("added " + e.getStartIndex() + "+" + e.getItemCount());
      }

      public void itemsRemoved(OneDDataSourceEvent e)
      {
        seen.add("removed " + e.getStartIndex() + "+" + e.getItemCount());
      }

      public void invalidateItems(OneDDataSourceEvent e)
      {
        seen.add("changed " + e.getStartIndex());
      }
    });
    // Data goes from [a, d] to [a, b, c, d] here, then [b, c, d] after the removal and [b, c, e]
    // after setData; each step yields one event.
    ds.addItems(1, new Object[] { "b", "c" });
    ds.removeItems(0, 1);
    ds.setData(2, "e");
    assertEquals(List.of("added 1+2", "removed 0+1", "changed 2"), seen);
    assertEquals("b", ds.getData(0));
    assertEquals("e", ds.getData(2));
  }

  @Test
  public void deferredTreeCreatesChildrenWhenExpandedAndFollowsItsData()
  {
    // One top-level item whose tree item, built by the factory, is a deferred parent over the
    // two-item books source.
    final ArrayOneDDataSource top = new ArrayOneDDataSource(new Object[] { "books" });
    final ArrayOneDDataSource books = new ArrayOneDDataSource(new Object[] { "guide", "ref" });
    DTreeItemFactory factory = new DTreeItemFactory()
    {
      public DTreeItem createItem(DTreeDeferringParent parent, int index)
      {
        // Children of the root's source become deferred parents over books; children of books
        // become leaves.
        if (parent.getDataSource() == top)
          return new DTreeDeferredParent(books);
        return new DTreeDeferredChild();
      }
    };
    DTree tree = new DTree();
    tree.setRoot(new DTreeDeferringRoot(null, null, top, factory));
    final List<String> events = new ArrayList<String>();
    tree.addExpansionListener(new DTreeExpansionListener()
    {
      public void dTreeItemExpanding(DTreeItemEvent e) { events.add("expanding"); }
      public void dTreeItemExpanded(DTreeItemEvent e) { events.add("expanded"); }
      public void dTreeItemCollapsing(DTreeItemEvent e) { events.add("collapsing"); }
      public void dTreeItemCollapsed(DTreeItemEvent e) { events.add("collapsed"); }
    });
    // Rows are located by y: y 0 is the first row and y equal to the row height is the second.
    int row = tree.getRowHeight();
    DTreeItem branch = tree.getItemAt(0, 0);
    assertNull(tree.getItemAt(0, row), "children stay hidden until expanded");

    branch.setExpanded(true);
    assertEquals(List.of("expanding", "expanded"), events);
    DTreeItem guide = tree.getItemAt(0, row);
    assertSame(guide, branch.getItem(0));
    assertEquals(0, ((DTreeDeferredChild)guide).getIndex());

    // Books now holds only "ref", so the second row shows that item and a third row no longer
    // exists.
    books.removeItems(0, 1);
    assertSame(branch.getItem(0), tree.getItemAt(0, row), "removed data removes its item");
    assertNull(tree.getItemAt(0, 2 * row));

    branch.setExpanded(false);
    assertNull(tree.getItemAt(0, row));
    assertEquals("collapsed", events.get(events.size() - 1));
  }

  @Test
  public void gridSelectsTheRowPressedAndKeepsItWhenRowsMove()
  {
    // Two columns by four rows; each press lands one pixel inside the target row.
    ArrayTwoDDataSource data = new ArrayTwoDDataSource(2, 4);
    Grid grid = new Grid(data);
    final List<String> events = new ArrayList<String>();
    grid.addRowSelectListener(new GridRowSelectListener()
    {
      public void rowSelecting(GridEvent e) {}
      public void rowSelected(GridEvent e) { events.add("selected " + e.getRow()); }
      public void rowDeselecting(GridEvent e) {}
      public void rowDeselected(GridEvent e) { events.add("deselected " + e.getRow()); }
    });
    int y = grid.getRowPosition(2) + 1;
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0,
                                      MouseEvent.BUTTON1_DOWN_MASK, 5, y, 1, false,
                                      MouseEvent.BUTTON1));
    y = grid.getRowPosition(1) + 1;
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0,
                                      MouseEvent.BUTTON1_DOWN_MASK, 5, y, 1, false,
                                      MouseEvent.BUTTON1));
    // A second press replaces the selection rather than adding to it, so row 2 is deselected
    // before row 1 is selected.
    assertEquals(List.of("selected 2", "deselected 2", "selected 1"), events);

    // Two rows inserted at the top shift the selected row 1 to 3; removing rows 2 and 3 then takes
    // it away.
    data.addRows(0, 2);
    assertTrue(grid.getGridSelection().isRowSelected(3), "selection moves with its row");
    data.removeRows(2, 2);
    assertEquals(0, grid.getGridSelection().getSelectedRows().length,
                 "removing the selected row drops the selection");
  }

  @Test
  public void gridPaintsRowsOnceTheThreadFillingThemHasFilledThem() throws Exception
  {
    // as the help's search fills its results: rows added, then filled, under the data source's
    // lock, while a listener (the search tab's) takes the AWT tree lock, which painting holds
    final ArrayTwoDDataSource data = new ArrayTwoDDataSource(1, 0)
    {
      // If a cell still holds null this throws a NullPointerException, so painting a row before it
      // is filled shows up in failed.
      public Object getData(int column, int row)
      {
        return super.getData(column, row).toString();
      }
    };
    final Grid grid = new Grid(data);
    grid.setSize(100, 100);
    final List<String> told = new ArrayList<String>();
    data.addDataSourceListener(new TwoDDataSourceAdapter()
    {
      public void invalidateCells(TwoDDataSourceEvent e)
      {
        // Taking the tree lock makes a notification sent on the filler thread, which still holds
        // the data lock, wait for the painter, which holds the tree lock; the final assertion
        // expects delivery on the event thread instead.
        synchronized (grid.getTreeLock())
        {
          // Each entry records whether delivery was on the event dispatch thread and the value the
          // row holds at that moment.
          told.add(EventQueue.isDispatchThread() + " " + data.getData(0, e.getRowStartIndex()));
        }
      }
    });
    // Released once the rows exist, so painting starts while the filler still holds the data lock
    // and the rows are empty.
    final CountDownLatch added = new CountDownLatch(1);
    Thread filler = new Thread(() -> {
      synchronized (data)
      {
        data.addRows(0, 3);
        added.countDown();
        try
        {
          // Keeps the data lock held long enough that the painter starts while the rows are still
          // unfilled.
          Thread.sleep(300);
        }
        catch (InterruptedException e)
        {
        }
        for (int i = 0; i < 3; i++)
          data.setData(0, i, "row " + i);
      }
    });
    final List<Throwable> failed = new ArrayList<Throwable>();
    Thread painter = new Thread(() -> {
      synchronized (grid.getTreeLock())
      {
        try
        {
          grid.paintInterior(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
        }
        catch (RuntimeException e)
        {
          failed.add(e);
        }
      }
    });
    // Daemon threads cannot keep the JVM alive if they end up blocked on each other.
    painter.setDaemon(true);
    filler.setDaemon(true);
    filler.start();
    added.await();
    painter.start();
    // Waits at most five seconds; a painter still alive then fails the next assertion instead of
    // hanging the run.
    painter.join(5000);
    assertFalse(painter.isAlive(), "painting waits only until the rows are filled");
    assertEquals(List.of(), failed);
    // Event-thread deliveries are asynchronous, so this polls up to 50 times at 100 ms, five
    // seconds in all, for the three notifications.
    for (int i = 0; i < 50 && told.size() < 3; i++)
      Thread.sleep(100);
    assertEquals(List.of("true row 0", "true row 1", "true row 2"), told,
                 "the listeners hear of the changes on the event thread once the lock is let go");
  }

  @Test
  public void hierarchicalGridShowsChildrenOnlyUnderExpandedRows()
  {
    // Two columns; the two root rows become expanded rows 0 and 3 once two children are added
    // under root 0 at expanded rows 1 and 2.
    HArrayTwoDDataSource ds = new HArrayTwoDDataSource(2, 0);
    ds.addRootRows(0, 2);
    ds.addChildrenRows(0, 2);
    ds.setExpandedData(0, 0, "product");
    ds.setExpandedData(0, 1, "part 1");
    ds.setExpandedData(0, 3, "other");
    // Four rows exist in expanded form, but while root 0 is collapsed only the two roots are
    // visible, so visible row 1 is the second root.
    assertEquals(4, ds.getExpandedRowCount());
    assertEquals(2, ds.getRowCount());
    assertEquals("other", ((HDataObject)ds.getData(0, 1)).getData());
    assertTrue(((HDataObject)ds.getData(0, 0)).isExpandable());

    ((HDataObject)ds.getData(0, 0)).setExpanded(true);
    // Expanding root 0 shows its children at visible rows 1 and 2, both with parent row 0.
    assertEquals(4, ds.getRowCount());
    assertEquals("part 1", ((HDataObject)ds.getData(0, 1)).getData());
    assertEquals(0, ds.getParentRow(2));
    assertEquals(2, ds.getDescendantCount(0));
  }

  @Test
  public void headerKeepsHiddenItemsHiddenWhenItemsAreInserted()
  {
    // Inserting "new" at 0 shifts b from index 1 to 2; the hidden flag must follow b, leaving a
    // visible at 1.
    ArrayOneDDataSource ds = new ArrayOneDDataSource(new Object[] { "a", "b", "c" });
    Header header = new Header(ds, true);
    header.setItemVisible(1, false);
    ds.addItems(0, new Object[] { "new" });
    assertTrue(header.isItemVisible(1));
    assertFalse(header.isItemVisible(2), "the hidden item moves with its data");
  }

  @Test
  public void splitterOfZeroSizeLaysOutItsChildren()
  {
    // No assertion: the test passes as long as laying out two children in a 0 by 0 splitter throws
    // nothing.
    Splitter splitter = new Splitter();
    splitter.add(new LWComponent());
    splitter.add(new LWComponent());
    splitter.setSize(0, 0);
    splitter.doLayout();
  }

  @Test
  public void textAndColorChoicesTellTheirListeners()
  {
    final List<String> events = new ArrayList<String>();
    NumberTextField number = new NumberTextField();
    number.addTextListener(e -> events.add("text"));
    // Exactly one text event and one item event are expected, the latter carrying Color.red as its
    // item.
    number.setText("12");
    ColorChoice color = new ColorChoice();
    color.addItemListener(e -> events.add("color " + (e.getItem() == Color.red)));
    color.setSelectedColor(Color.red);
    assertEquals(List.of("text", "color true"), events);
  }

  @Test
  public void popupMenuClosesOnce() throws Exception
  {
    final List<String> events = new ArrayList<String>();
    // Creating a Frame throws HeadlessException in a headless environment, so this test needs a
    // display.
    final Frame frame = new Frame();
    final LWPopupMenu menu = new LWPopupMenu();
    menu.add(new LWMenuItem("item"));
    menu.addPopupMenuListener(new LWPopupMenuListener()
    {
      public void menuPoppingUp(LWPopupMenuEvent e) {}
      public void menuPoppedUp(LWPopupMenuEvent e) {}
      public void menuPoppedDown(LWPopupMenuEvent e) { events.add("down"); }
    });
    try
    {
      // Showing the frame and popping the menu up and down all happen on the event dispatch
      // thread; invokeAndWait returns only after they finish.
      EventQueue.invokeAndWait(() ->
      {
        frame.setSize(200, 200);
        frame.setVisible(true);
        menu.popup(frame, 10, 10);
        menu.popdown();
      });
      assertFalse(menu.isPoppedUp());
      // One popped-down event, not two, for the single popdown.
      assertEquals(List.of("down"), events);
    }
    finally
    {
      frame.dispose();
    }
  }
}
