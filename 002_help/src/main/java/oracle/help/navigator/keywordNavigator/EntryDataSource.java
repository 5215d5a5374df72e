/*
 * Provides a two-column, sortable table of the entries for one keyword list item.
 * populateDataSource clears the rows, then walks each node the item holds and appends one row per
 * topic that has a target. Column 0 stores the Topic and column 1 stores the View it came from.
 * getData turns these into label and title strings for display, while getTopicForRow returns the
 * stored Topic. Header clicks sort by the clicked column, and repeated clicks on the same column
 * flip the direction.
 */
package oracle.help.navigator.keywordNavigator;

import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

public class EntryDataSource extends SortableTwoDDataSource
         implements HeaderItemInputHandler
{
  public static final int COLUMN_TITLE = 0;
  public static final int COLUMN_SOURCE = 1;
  private KeywordListItem _listItem;
  /**
   * Starts at -1 so the first click on any column counts as a new column and sorts with true.
   */
  private int lastColumnClicked = -1;
  private boolean invertSort = false;

  public EntryDataSource ()
  {
    // Each column gets its own comparator, and both comparators cast their arguments to the object
    // stored in that column.
    super(2, 0);
    setColumnComparator(COLUMN_TITLE, new EntryTitleComparator());
    setColumnComparator(COLUMN_SOURCE, new EntryViewComparator());
    _listItem = null;
  }

  /**
   * Walks the tree depth-first: the node itself, then its keyword entries, then its children. For
   * example, node A with entry E and child C yields rows A, E, C, minus any topic without a
   * target. A null node adds nothing.
   */
  private void _addNodeEntries (TopicTreeNode node,
                                View view)
  {
    if (node != null)
    {
      // Add this node
      _addTopic(node.getTopic(), view);
      // Add any of this node's entries
      if (node instanceof KeywordTopicTreeNode)
      {
        Vector nodeEntries = ((KeywordTopicTreeNode)node).getEntries();
        if (nodeEntries != null)
        {
          for (int i = 0; i < nodeEntries.size(); i++)
          {
            _addNodeEntries((TopicTreeNode)nodeEntries.elementAt(i), view);
          }
        }
      }
      // Add this node's children
      Vector children = node.getChildren();
      if (children != null)
      {
        for (int i = 0; i < children.size(); i++)
        {
          _addNodeEntries((TopicTreeNode)children.elementAt(i), view);
        }
      }
    }
  }

  private void _addTopic (Topic topic,
                          View view)
  {
    // Only topics that have a target become entries
    if ((topic != null) && topic.hasTarget())
    {
      // The row index is taken before addRows, so the setData calls fill the row that was just
      // appended at the end.
      int insertRow = getRowCount();
      addRows(getRowCount(), 1);
      setData(COLUMN_TITLE, insertRow, topic);
      setData(COLUMN_SOURCE, insertRow, view);
    }
  }

  /**
   *  Implementation of TwoDDataSource.getData method.
   *
   *  <p>Retrieves the data represented by the table entry at the
   *     passed-in coordinates.
   */
  public Object getData (int col,
                         int row)
  {
    if (col == COLUMN_TITLE)
    {
      // Returns the label, not the stored Topic; callers that need the Topic use getTopicForRow.
      return (((Topic)super.getData(col, row)).getLabel());
    }
    else if (col == COLUMN_SOURCE)
    {
      String viewTitle = ((View)super.getData(col, row)).getTitle();
      // A null view title becomes an empty string, so this column never returns null.
      if (viewTitle == null)
        viewTitle = new String("");
      return (viewTitle);
    }
    else
    {
      return (null);
    }
  }

  public KeywordListItem getListItem ()
  {
    return (_listItem);
  }

  public Topic getTopicForRow (int row)
  {
    return ((Topic)super.getData(COLUMN_TITLE, row));
  }

  /**
   *  Implementation of the HeaderItemInputHandler.mouseClicked method.
   *
   *  <p>Toggles the order of a sort on the column.
   */
  public void mouseClicked(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
    // Clicking the same column again flips the direction, while a different column resets it. For
    // example, clicks on 0, 0, 1 call sort with true, false, true.
    if (columnNumber == lastColumnClicked)
    {
      invertSort = !invertSort;
    }
    else
    {
      invertSort = false;
    }
    lastColumnClicked = columnNumber;
    sort(columnNumber, !invertSort);
  }

  public void mouseDragged(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void mouseEntered(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void mouseExited(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void mouseMoved(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void mousePressed(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void mouseReleased(MouseEvent mouseEvent, Header header,
                           int columnNumber)
  {
  }

  public void populateDataSource (KeywordListItem item)
  {
    // The old rows are cleared before the new item is stored. A null item leaves the table empty
    // and _listItem null.
    resetDataSource();
    _listItem = item;
    if (item != null)
    {
      for (int nodeIndex = 0;
               nodeIndex < item.getNodeInfoCount();
               nodeIndex++)
      {
        KeywordNodeInfo nodeInfo = item.getNodeInfoByIndex(nodeIndex);
        _addNodeEntries(nodeInfo.node, nodeInfo.view);
      }
    }
  }

  public synchronized void resetDataSource ()
  {
    if (getRowCount() > 0)
    {
      removeRows(0, getRowCount());
    }
  }
}
