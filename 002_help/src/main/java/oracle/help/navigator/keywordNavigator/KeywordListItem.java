/*
 * Represents one entry in the keyword list. It holds a display label, a sorting label, its
 * collation form and an indent flag, plus one node-and-view record for each place the keyword
 * occurs. KeywordDataSource adds a record when a duplicate keyword merges into this item. It
 * removes the item once removeNodeInfosForView leaves no records.
 */
package oracle.help.navigator.keywordNavigator;

import java.util.Vector;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

class KeywordListItem
{
  public boolean indented = false;
  public String displayLabel = null;
  public String sortingLabel = null;
  public String convertedLabel = null;
  private Vector _keywordNodeInfos = null;

  public KeywordListItem (String display,
                          String sorting,
                          String toConvert,
                          boolean indent)
  {
    displayLabel = display;
    sortingLabel = sorting;
    convertedLabel = toConvert;
    indented = indent;
    _keywordNodeInfos = new Vector(1);
  }

  public void addNodeInfo (TopicTreeNode keywordNode,
                           View view)
  {
    _keywordNodeInfos.addElement(new KeywordNodeInfo(keywordNode, view));
  }

  public KeywordNodeInfo getNodeInfoByIndex (int index)
  {
    KeywordNodeInfo nodeInfo = null;
    // An index past the end returns null, but a negative index reaches elementAt and throws.
    if (index < _keywordNodeInfos.size())
    {
      nodeInfo = (KeywordNodeInfo)_keywordNodeInfos.elementAt(index);
    }
    return (nodeInfo);
  }

  public int getNodeInfoCount ()
  {
    return (_keywordNodeInfos.size());
  }

  public void removeNodeInfosForView (View view)
  {
    // Iterates backwards, so each removal shifts only indices that have already been visited.
    for (int i = _keywordNodeInfos.size() - 1; i >= 0; i--)
    {
      KeywordNodeInfo nextInfo = (KeywordNodeInfo)_keywordNodeInfos.elementAt(i);
      // Matches views by reference, not by equals.
      if (nextInfo.view == view)
      {
        _keywordNodeInfos.removeElementAt(i);
      }
    }
  }
}
