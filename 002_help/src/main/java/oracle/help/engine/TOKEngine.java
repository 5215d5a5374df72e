/*
 * Builds a keyword index tree from the same line format the table-of-contents engine reads,
 * level|type|field|label|target, but makes KeywordTopicTreeNodes and keeps only two depths: level
 * 1 lines become nodes, and deeper leaf lines become entries of the latest level 1 node. Labels
 * keep their spaces, and a leading space on a level 1 label marks it as fake-indented, which
 * places it under the previous unindented level 1 node. The parse helpers report that mark through
 * the _foundFakeIndenting field, which parseTOK reads right after each call, and they use the book
 * and view that parseTOK stores.
 */
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.Book;

/**
* TOK Engine
* Handles flat files containing index info.
* Since index files are a simple format the engine parses
* the file line by line instead of using a StreamTokenizer.
*/
public class TOKEngine extends DataEngine
{
  private static final String TOK_LINE_BRANCH  = "BRANCH";
  private static final String TOK_LINE_LEAF    = "LEAF";
  private Book                _book            = null;
  private View                _view            = null;
  /**
   * Set by _parseBranch and _parseLeaf from the label of the line they just parsed; a line that
   * fails before its label is read leaves it unchanged, but that line is also dropped.
   */
  private boolean			  _foundFakeIndenting = false;

  public TOKEngine()
  {
	  _foundFakeIndenting = false;
  }

  //=========================================================================================

  private KeywordTopicTreeNode _parseBranch(StringTokenizer st, int level)
  {
    String          label = null;
    String          target = null;
    SimpleTopic     neededTopic = null;
    // Skips the field after the type as the table-of-contents engine does: either the field is
    // empty, so the first token is |, or the second token must be |.
    if ( 
       !st.nextToken().trim().equals("|")
    && !st.nextToken().trim().equals("|")
    )
    { 
       return null; 
    }
    // The label is not trimmed: a leading space marks fake indenting
    label = st.nextToken();
    if(label != null){
      neededTopic = new SimpleTopic(label, _book);
      if(label.startsWith(" "))
        _foundFakeIndenting = true;
      else
        _foundFakeIndenting = false;
    }
    if ( (st.hasMoreTokens()) && (st.nextToken().trim().equals("|")) && (st.hasMoreTokens()) )
    {
      target = st.nextToken().trim();
      neededTopic.setTarget(new SimpleURLTarget(_view, target));
    }
    KeywordTopicTreeNode tNode = new KeywordTopicTreeNode(neededTopic);
    return tNode;
  }
  
  //=========================================================================================
  private KeywordTopicTreeNode _parseLeaf(StringTokenizer st, int level)
  {
    String          label       = null;
    String          target      = "";
    String          tooltip     = "";
    SimpleTopic     neededTopic = null;
    if ( 
       !st.nextToken().trim().equals("|")
    && !st.nextToken().trim().equals("|")
    ) 
    { 
      return null; 
    }
    label = st.nextToken();
    if ( !st.nextToken().trim().equals("|") ) 
    { 
      return null; 
    }
    // A missing target throws here, before the label is checked for a leading space, and
    // _parseLine turns that into null.
    target = st.nextToken().trim();
    if(label != null){
      neededTopic = new SimpleTopic(label, _book);
      if(label.startsWith(" "))
        _foundFakeIndenting = true;
      else
        _foundFakeIndenting = false;
    }
    neededTopic.setTarget(new SimpleURLTarget(_view, target));
    KeywordTopicTreeNode tNode = new KeywordTopicTreeNode(neededTopic);
    return tNode;
  }
  
  //=========================================================================================
  private KeywordTopicTreeNode _parseLine(StringTokenizer st, int level)
  {
    KeywordTopicTreeNode   tNode       = null;
    try
    {
      String  type = st.nextToken().trim();
      if (!st.nextToken().trim().equals("|")) 
      { 
	return null; 
      }
      if (type.equals(TOK_LINE_BRANCH))
      {
	tNode = _parseBranch(st, level);
	if (tNode == null)
	{
	  return null;
	}
      }
      else if (type.equals(TOK_LINE_LEAF))
      {
	tNode = _parseLeaf(st, level);
	if (tNode == null)
	{
	  return null;
	}
      }
    }
    catch (Exception e)
    {
      // Exceptions, such as a line with too few fields, are printed and the line is dropped.
      e.printStackTrace();
      tNode = null;
    }
    return tNode;
  }
  
  //=========================================================================================
  public Object createDataObject(View v, String source, BufferedReader fractReader)
  throws IOException
  {
    Object topTree = null;
    Book book = null;
    if(v != null)
      book = v.getBook();
    TopicTree tree = new TopicTree(book, source);
    TopicTreeNode node = tree.getRoot();
    topTree = tree;

    parseTOK(book, v, fractReader, node);
    return topTree;
  }

  //=========================================================================================

  public Object createDataObject(View v, String source, URL src, String encoding) throws IOException
  {
    if (src == null)
      { 
	throw new IllegalArgumentException("Null parameter passed to DataEngine constructor"); 
      }
    BufferedReader reader = _getBufferedReader(src, encoding);
    try
    {
      return createDataObject(v, source, reader);
    }
    finally
    {
      reader.close();
    }
  }
  
  //=========================================================================================
  protected void parseTOK(
			  Book b,
			  View v,
			  BufferedReader fract,
			  TopicTreeNode tNode)
  {
    String			name = "";
    int				level		= 0;
    
    _book = b;
    _view = v;
    KeywordTopicTreeNode  keywordNode = null;
    KeywordTopicTreeNode  tempNode  = null;
    KeywordTopicTreeNode  topNode   = null;
    while (true)
      {
	// A read failure is printed and ends the parse as if the input had ended.
	try { name = fract.readLine(); } catch (IOException e) { e.printStackTrace(); name = null; }
	if (name == null)
	  { 
	    break; 
	  }
	if ( (name.equals("")) || (name.charAt(0) == '#'))
	  { 
	    continue; 
	  }
	StringTokenizer st = new StringTokenizer(name, "|", true);
	try
	  {
	    level = Integer.parseInt(st.nextToken().trim());
	    if (!st.nextToken().trim().equals("|")) 
	      { 
		continue; 
	      }
	  }
	catch (Exception e)
	  { 
	    continue; 
	  }
	// A node at a level below 1, a deeper node whose isBranch() is true, or a deeper node seen
	// before any level 1 node is parsed but never added.
	tempNode = _parseLine(st, level);
	if (tempNode == null)
	  { 
	    continue; 
	  }
	// Add top-level nodes separately
	if(level == 1){
	  // A fake-indented label goes below the last real top-level node
	  if(_foundFakeIndenting && (topNode != null)){
	    topNode.addChild(tempNode);
	    keywordNode = tempNode;
	  }
	  else{
	    // add as a new top-level node
	    tNode.addChild(tempNode);
	    keywordNode = tempNode;
	    // Only unindented level 1 nodes become topNode, so several fake-indented lines in a row
	    // all attach to the same node.
	    topNode = tempNode;
	  }
	}
	// If not a top-level node, check if branch or not
	if((level > 1) && (tempNode.isBranch() == false) && (keywordNode != null)) // Leaf node
	  keywordNode.addEntry(tempNode);
      }
  }
}
