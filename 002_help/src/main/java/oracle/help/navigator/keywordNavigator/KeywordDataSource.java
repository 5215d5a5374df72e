package oracle.help.navigator.keywordNavigator;

import java.text.Collator;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.Topic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;

/**
 * Sorted, merged keyword list built from the topic trees of several views. Views are loaded and
 * unloaded on a background scheduler, and listeners get add and remove events coalesced into
 * contiguous ranges.
 */
public class KeywordDataSource implements OneDDataSource
{
  private final static String GENERIC_RESOURCE_BUNDLE =
                                String.valueOf("oracle.help.resource.Generic");
  private final static String WORD_LIST_SEPARATOR =
                                String.valueOf("navigator.keywordNavigator.wordListSeparator");
  private final static String SUB_ITEM_INDENT = String.valueOf("    ");
  private OneDDataSourceEvent _currentEvent;
  private Vector _keyViews;
  private Vector _listItems;
  private int _itemCount;
  private ListenerManager _listeners;
  /**
   * Static, so every instance shares one background thread and its tasks run one at a time in
   * scheduling order.
   */
  private static TaskScheduler _scheduler;
  private Collator _localColl;
  /**
   * Side result of _findInsertionPoint: the last collator comparison, where 0 means an exact match
   * was found.
   */
  private int _insertionCompareValue = -1;
  private boolean _leftToRight;
  private String _subItemSeparator;

  /**
   *  Constructs a new instance of the KeywordDataSource that contains
   *  data found in all associated views.
   */
  public KeywordDataSource (View[] views)
  {
    // Initialize the list used to keep track of all views and the list
    // which keeps the display elements
    _keyViews = new Vector();
    _listItems = new Vector();
    _itemCount = 0;
    // Create a list manager to handle the list listeners
    _listeners = new ListenerManager();
    // Must use the same locale as the labels being sorted, since _findInsertionPoint relies on
    // this ordering.
    _localColl = Collator.getInstance(LocaleUtils.getLocale());
    // Initialize the task scheduler as a daemon single thread
    if (_scheduler == null)
    {
      _scheduler = new TaskScheduler();
      _scheduler.setPriority(Thread.MIN_PRIORITY + 3);
      _scheduler.setDaemon(true);
      _scheduler.setName("KeywordDataSource Background Merge");
    }
    // Initialize the data event to null so we can start collecting events
    _currentEvent = null;
    ResourceBundle res = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                                  LocaleUtils.getLocale());
    int readingDir = oracle.ewt.util.LocaleUtils.getReadingDirectionForLocale(LocaleUtils.getLocale());
    _subItemSeparator = res.getString(WORD_LIST_SEPARATOR);
    // A reading direction of 1 is treated as left to right; any other value is right to left,
    // which reverses where prefixes and separators go.
    if (readingDir == 1)
    {
      _leftToRight = true;
    }
    else
    {
      _leftToRight = false;
    }
    // Cycle through any initial views and add them to the vector
    // which contains all keyword views for good housekeeping
    if (views != null)
    {
      for (int viewIndex = 0; viewIndex < views.length; viewIndex++)
      {
        // Duplicate views are kept only once.
        if (_keyViews.contains(views[viewIndex]) == false)
        {
          _keyViews.addElement(views[viewIndex]);
        }
      }
    }
    // Start the queued task of loading these views
    if (_keyViews.size() > 0)
    {
      // The tasks get a copy of the array, so later addView or removeView calls do not change what
      // this task loads.
      View[] viewList = new View[_keyViews.size()];
      _keyViews.copyInto(viewList);
      _scheduler.schedule(new KeywordMergeTask(viewList, true), 0);
    }
  }

  /**
   * Inserts node at its sorted position, then recurses into its children. A non-null nodePrefix
   * marks a sub-node, whose sorting label is prefix + separator + " " + label, reversed for right
   * to left, so sub-items sort directly below their parent.
   */
  private void _addNodeItems (TopicTreeNode node,
                              View view,
                              String nodePrefix)
  {
    // Check to see if this node might actually have several sub-nodes
    // in it that should really be listed on their own.
    _fixNodeWithSeparators(node);
    // Go ahead and get the topic's label
    String nodeLabel = node.getTopic().getLabel();
    // Check the node prefix to see if this is a sub-node
    boolean indented = false;
    String sortingLabel = nodeLabel;
    if (nodePrefix != null)
    {
      // This is a sub-node, so indent the label
      indented = true;
      if (_leftToRight)
      {
        sortingLabel = new StringBuffer(nodePrefix)
                               .append(_subItemSeparator)
                               .append(" ")
                               .append(sortingLabel)
                               .toString();
      }
      else
      {
        sortingLabel = new StringBuffer(sortingLabel)
                               .append(" ")
                               .append(_subItemSeparator)
                               .append(nodePrefix)
                               .toString();
      }
    }
    String convertedSortingLabel = _convertForCollate(sortingLabel);
    // _findInsertionPoint returns the match or the last smaller item, so +1 gives the slot after
    // it; for an empty list, -1 + 1 = 0.
    int insertionPoint = _findInsertionPoint(convertedSortingLabel) + 1;
    // Any nonzero comparison, or an empty list, where the compare value is stale, creates a new
    // item; an exact match merges into the existing one.
    if ((_insertionCompareValue != 0) || (_listItems.size() <= 0))
    {
      KeywordListItem newItem = new KeywordListItem(nodeLabel,
                                                    sortingLabel,
                                                    convertedSortingLabel,
                                                    indented);
      newItem.addNodeInfo(node, view);
      _listItems.insertElementAt(newItem, insertionPoint);
      _handleDataEvent(new OneDDataSourceEvent(this,
                                               OneDDataSourceEvent.ITEMS_ADDED,
                                               insertionPoint, 1));
    }
    else
    {
      // We already have the topic in our displayed list, there is no
      // need to make a duplicate entry, just remember the new node,
      // topic and view to add into the entry data source
      ((KeywordListItem)_listItems.elementAt(insertionPoint - 1)).addNodeInfo(node, view);
    }
    // Now loop back through the children of this node and add them
    Vector childNodes = node.getChildren();
    if (childNodes != null)
    {
      for (int i = 0; i < childNodes.size(); i++)
      {
        // Determine which node prefix to use to recurse
        if (nodePrefix == null)
        {
          // This is a parent node, use whatever we were using before
          // as the prefix
          _addNodeItems((TopicTreeNode)childNodes.elementAt(i), view,
                        sortingLabel);
        }
        else
        {
          // This is a deeper level, keep using the parent prefix
          // that we already had
          _addNodeItems((TopicTreeNode)childNodes.elementAt(i), view,
                        nodePrefix);
        }
      }
    }
  }

  private void _addViewItems (View view)
  {
    if (view != null)
    {
      // Retrieve the keyword entries from the view data
      TopicTree topicTree = _getTopicTree(view);
      if (topicTree != null)
      {
        Vector rootNodes = topicTree.getRoot().getChildren();
        if (rootNodes != null)
        {
          // Add each root node along with its sub-nodes
          for (int i = 0; i < rootNodes.size(); i++)
          {
            _addNodeItems((TopicTreeNode)rootNodes.elementAt(i), view, null);
          }
        }
      }
      // Flush the event
      _fireCurrentDataEvent();
    }
  }

  /**
   * Example: "a b" becomes "a' 'b" followed by the separator, or preceded by it for right to left.
   * A label therefore sorts before its "label, sub" children.
   */
  private String _convertForCollate (String rawString)
  {
    int rawLength = rawString.length();
    // Each whitespace character is wrapped in single quotes so that the
    // collator takes it into account when comparing.
    char  quoteMarks[] = {'\'', ' ', '\''};
    // Initial capacity only; the buffer grows for the quotes and separator.
    StringBuffer sbCopy = new StringBuffer(rawLength + 1);
    for (int i = 0; i < rawLength; i++)
    {
      char c = rawString.charAt(i);
      if (Character.isWhitespace(c))
      {
        quoteMarks[1] = c;
        sbCopy.append(quoteMarks);
      }
      else
      {
        sbCopy.append(c);
      }
    }
    // Also add on the separator string.  This way, all of the partial
    // matches sort at the top of their group.
    if (_leftToRight)
    {
      sbCopy.append(_subItemSeparator);
    }
    else
    {
      sbCopy.insert(0, _subItemSeparator);
    }
    return (sbCopy.toString());
  }

  /**
   * Returns the index of an equal item, or the index of the last item that sorts before newString,
   * which is -1 when it sorts before everything. The list must already be sorted by convertedLabel
   * under _localColl.
   */
  private int _findInsertionPoint (String newString)
  {
    if (newString == null)
    {
      return -1;
    }
    // Binary search; returns the matching index or the index of the
    // last item sorting before the string
    int highIndex = _listItems.size() - 1;
    int lowIndex = 0;
    int probeIndex;
    KeywordListItem probeItem;
    while (lowIndex <= highIndex)
    {
      probeIndex = (lowIndex + highIndex) / 2;
      probeItem = (KeywordListItem)_listItems.elementAt(probeIndex);
      _insertionCompareValue = _localColl.compare(newString, probeItem.convertedLabel);
      if (_insertionCompareValue == 0)
      {
        return (probeIndex);
      }
      else if (_insertionCompareValue < 0)
      {
        highIndex = probeIndex - 1;
      }
      else
      {
        lowIndex = probeIndex + 1;
      }
    }
    // After the loop highIndex = lowIndex - 1, which is the last smaller item.
    return (highIndex);
  }

  /**
   * Fires the pending event and then clears it.
   */
  private void _fireCurrentDataEvent ()
  {
    if (_currentEvent != null)
    {
      Enumeration listenerList = _listeners.getListeners();
      if (listenerList != null)
      {
        while (listenerList.hasMoreElements())
        {
          OneDDataSourceListener nextListener = (OneDDataSourceListener)listenerList.nextElement();
          // Anything but items added is reported as removed.
          if (_currentEvent.getID() == OneDDataSourceEvent.ITEMS_ADDED)
            nextListener.itemsAdded(_currentEvent);
          else
            nextListener.itemsRemoved(_currentEvent);
        }
      }
      _currentEvent = null;
    }
  }

  /**
   * Splits a label such as "parent<sep>child" in place: the node keeps the parent half without a
   * target, and a new child node takes the other half, the original target and any entries. Left
   * to right splits at the first separator, right to left at the last. The text after the
   * separator index begins just one character later, which assumes a one-character separator.
   */
  private void _fixNodeWithSeparators (TopicTreeNode node)
  {
    Topic nodeTopic = node.getTopic();
    Target nodeTarget = nodeTopic.getTarget();
    String nodeLabel = nodeTopic.getLabel();
    // Parse the label to see if it contains sub-components
    int separatorIndex = nodeLabel.indexOf(_subItemSeparator);
    if (separatorIndex != -1)
    {
      // The label contains information which really belongs on more than
      // on node, so separate out those parts and construct a new structure
      // for the keywords nodes
      String label1 = null;
      String label2 = null;
      Topic topic1 = null;
      Topic topic2 = null;
      KeywordTopicTreeNode newNode = null;
      if (_leftToRight)
      {
        // Node structure should be:  label1 is parent node, label2
        // is child node which we create
        label1 = nodeLabel.substring(0, separatorIndex);
        label2 = nodeLabel.substring(separatorIndex + 1);
        topic1 = new SimpleTopic(label1, nodeTopic.getParentBook());
        topic2 = new SimpleTopic(label2, nodeTarget, nodeTopic.getParentBook());
        node.setTopic(topic1);
        newNode = new KeywordTopicTreeNode(topic2, node);
      }
      else
      {
        // Node structure should be:  label1 is child node which we create,
        // label2 is the parent node
        separatorIndex = nodeLabel.lastIndexOf(_subItemSeparator);
        label1 = nodeLabel.substring(separatorIndex + 1);
        label2 = nodeLabel.substring(0, separatorIndex);
        topic1 = new SimpleTopic(label1, nodeTopic.getParentBook());
        topic2 = new SimpleTopic(label2, nodeTarget, nodeTopic.getParentBook());
        node.setTopic(topic1);
        newNode = new KeywordTopicTreeNode(topic2, node);
      }
      // Special code for our own unique kind of topic tree node which
      // handles instances of entries
      if (node instanceof KeywordTopicTreeNode)
      {
        KeywordTopicTreeNode keywordNode = (KeywordTopicTreeNode)node;
        // Move any entries from the current node to the new node
        Vector oldEntries = keywordNode.getEntries();
        if (oldEntries != null)
        {
          // Move any existing entries to the new node
          for (int i = 0; i < oldEntries.size() ; i++)
          {
            // Entries are re-added to the new node before they are cleared from the original node.
            newNode.addEntry((KeywordTopicTreeNode)oldEntries.elementAt(i));
          }
          // Clear the entries on the current node
          keywordNode.removeAllEntries();
        }
      }
      // Add the new node
      node.addChild(newNode);
    }
  }

  /**
   *  Convenience method for getting topic tree data from a view. Attempts
   *  to cast the data to a TopicTree.
   */
  private TopicTree _getTopicTree (View view)
  {
    TopicTree topicTree = null;
    if (view != null)
    {
      try
      {
        topicTree = (TopicTree)view.getViewData();
      }
      catch (Exception castException)
      {
        // A view whose data is not a TopicTree is reported and skipped; its items are not added.
        System.err.println("View passed to KeywordDataSource does not contain data " +
                           "in TopicTree format.");
        castException.printStackTrace();
        topicTree = null;
      }
    }
    return (topicTree);
  }

  /**
   *  Handles the establishment of data events for this data source.
   *  Initially you do not start with any events.
   */
  private void _handleDataEvent (OneDDataSourceEvent dataEvent)
  {
    boolean merged = false;
    // Merge this event with the current one if possible
    if (dataEvent != null)
    {
      if (_currentEvent != null)
      {
        if (_currentEvent.getID() == dataEvent.getID())
        {
          int existingFirst = _currentEvent.getStartIndex();
          int existingCount = _currentEvent.getItemCount();
          int newFirst = dataEvent.getStartIndex();
          int newCount = dataEvent.getItemCount();
          // Attempt to merge the new row ids witht the old ones
          if (newFirst == (existingFirst + existingCount))
          {
            merged = true;
            _currentEvent = new OneDDataSourceEvent(this, _currentEvent.getID(),
                                                    existingFirst, existingCount + newCount);
          }
          else if (existingFirst == (newFirst + newCount))
          {
            merged = true;
            _currentEvent = new OneDDataSourceEvent(this, _currentEvent.getID(),
                                                    newFirst, newCount + existingCount);
          }
        }
        // If this event was not combined with the current one it's time
        // to go ahead an fire the current event for notification
        if (merged == false)
        {
          _fireCurrentDataEvent();
          _currentEvent = dataEvent;
        }
      }
      else
      {
        // The current event is null so we can just set it directly
        // without fear of merging it
        _currentEvent = dataEvent;
      }
    }
  }

  private void _removeViewItems (View view)
  {
    int removeCount = 0;
    if (view != null)
    {
      // Iterates backward so removals do not shift the indices still to be visited. Each removal
      // at i is adjacent to the previous one at i+1, so the events merge.
      for (int i = _listItems.size() - 1; i >= 0; i--)
      {
        KeywordListItem currentItem = (KeywordListItem)_listItems.elementAt(i);
        // Remove any nodes in this keyword which came from the current view
        currentItem.removeNodeInfosForView(view);
        if (currentItem.getNodeInfoCount() == 0)
        {
          _listItems.removeElementAt(i);
          _handleDataEvent(new OneDDataSourceEvent(this,
                                                   OneDDataSourceEvent.ITEMS_REMOVED, i,
                                                   1));
        }
      }
      // Flush the event
      _fireCurrentDataEvent();
    }
  }

  /**
   *  See OneDDataSource.addDataSourceListener for details.
   */
  public void addDataSourceListener (OneDDataSourceListener listener)
  {
    _listeners.addListener(listener);
  }

  public void addView (View view)
  {
    if (view != null)
    {
      if (_keyViews.contains(view) == false)
      {
        _keyViews.addElement(view);
        // Loading happens asynchronously; items appear only after the task runs.
        _scheduler.schedule(new KeywordMergeTask(new View[] {view}, true), 0);
      }
    }
  }

  /**
   * Returns the index to select for typed text: -1 if the list is empty, 0 if the text sorts
   * before everything. Otherwise it returns the preceding item, advanced by one when the next
   * item's sorting label starts with the text (ends with it for right to left).
   */
  public int findClosestListItem (String matchString)
  {
    if (_listItems.size() == 0)
    {
      return (-1);
    }
    String convertTarget = _convertForCollate(matchString);
    int foundPosition = _findInsertionPoint(convertTarget);
    if (foundPosition == -1)
    {
      foundPosition = 0;
    }
    else
    {
      // If the insertion point doesn't exactly match the target, then
      // we may have to bump the return by one if the string passed in
      // is itself a leading substring of the next label (i.e. it just
      // goes alphabetically before it).  This is done to keep the
      // repeating backward search operation simple.  Consider if we
      // typed in "Alpha" and there were two subitems, "alphabet" and
      // "algorithm", we always want to stay with the search center on
      // "Alpha", rather than jump back down to "algorithm".
      KeywordListItem matchItem = (KeywordListItem)_listItems.elementAt(foundPosition);
      int compareValue = _localColl.compare(matchItem.convertedLabel.toLowerCase(),
                                                 convertTarget.toLowerCase());
      if ((compareValue != 0) && ((foundPosition + 1) < _listItems.size()))
      {
        KeywordListItem nextItem = (KeywordListItem)_listItems.elementAt(foundPosition + 1);
        // If the string passed in is a direct leading substring
        // of the next label, then bump the found position
        if (_leftToRight)
        {
          if (nextItem.sortingLabel.toLowerCase().startsWith(matchString.toLowerCase()))
          {
            foundPosition++;
          }
        }
        else
        {
          if (nextItem.sortingLabel.toLowerCase().endsWith(matchString.toLowerCase()))
          {
            foundPosition++;
          }
        }
      }
    }
    return (foundPosition);
  }

  /**
   *  See OneDDataSource.getData for details.
   */
  public Object getData (int index)
  {
    String labelName = null;
    // Only an upper bound is checked, so a negative index throws.
    if (index < _listItems.size())
    {
      KeywordListItem listItem = (KeywordListItem)_listItems.elementAt(index);
      if (listItem != null)
      {
        labelName = listItem.displayLabel;
        if (listItem.indented)
        {
          // Sub-items are padded with SUB_ITEM_INDENT on the leading side for the reading
          // direction.
          if (_leftToRight)
          {
            labelName = new StringBuffer(SUB_ITEM_INDENT)
                                .append(labelName)
                                .toString();
          }
          else
          {
            labelName = new StringBuffer(String.valueOf(labelName))
                                .append(SUB_ITEM_INDENT)
                                .toString();
          }
        }
      }
    }
    return (labelName);
  }

  /**
   *  See OneDDataSource.getItemCount for details.
   */
  public int getItemCount ()
  {
    return (_listItems.size());
  }

  public KeywordListItem getKeywordListItemForIndex (int index)
  {
    KeywordListItem listItem = null;
    if (index < _listItems.size())
    {
      listItem = (KeywordListItem)_listItems.elementAt(index);
    }
    return (listItem);
  }

  public String getSortingLabelForIndex (int index)
  {
    String labelString = null;
    if (index < _listItems.size())
    {
      labelString = ((KeywordListItem)_listItems.elementAt(index)).sortingLabel;
    }
    return (labelString);
  }

  /**
   *  See OneDDataSource.removeDataSourceListener for details.
   */
  public void removeDataSourceListener (OneDDataSourceListener listener)
  {
    _listeners.removeListener(listener);
  }

  public void removeView (View view)
  {
    if (view != null)
    {
      if (_keyViews.contains(view) == true)
      {
        _keyViews.removeElement(view);
        // The removal runs on the scheduler after any pending loads of the same view.
        _scheduler.schedule(new KeywordMergeTask(new View[] {view}, false), 0);
      }
    }
  }

  /**
   *  See OneDDataSource.setData for details.
   */
  public void setData (int index,
                       Object data)
  {
    // Noop
  }

  private class KeywordMergeTask implements Task
  {
    private View[] _views;
    private boolean _add;

    public KeywordMergeTask (View[] views,
                             boolean addFlag)
    {
      _views = views;
      _add = addFlag;
    }

    /**
     * Runs on the shared scheduler thread; list changes and listener callbacks happen there, not
     * on the caller's thread.
     */
    public void runTask (TaskEvent event)
    {
      if (_views != null)
      {
        for (int i = 0; i < _views.length; i++)
        {
          if (_add)
          {
            _addViewItems(_views[i]);
          }
          else
          {
            _removeViewItems(_views[i]);
          }
        }
      }
    }
  }
}
