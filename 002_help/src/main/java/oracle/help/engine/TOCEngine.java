/*
 * Builds a topic tree from a line-based table of contents in which each line reads
 * level|type|field|label|target, with the level a number, the type BRANCH or LEAF, and the field
 * after the type skipped (it may be empty). parseTOC reads the lines and takes off the level, then
 * hands the rest to _parseLine, which picks _parseBranch or _parseLeaf by type. parseTOC then
 * places the returned node by comparing its level with the previous line's. The helpers read the
 * book and view that parseTOC stores in fields, so they depend on parseTOC setting them first.
 */
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.Book;

/**
* TOC Engine 
* Handles flat files containing table of contents info.
* Since TOC files are a simple format the TOC engine parses
* the file line by line instead of using a StreamTokenizer.
*/
public class TOCEngine extends DataEngine
{

	private static final String   TOC_LINE_BRANCH  = "BRANCH";
    private static final String   TOC_LINE_LEAF    = "LEAF";
    private Book                  _book            = null;
    private View                  _view            = null;

	//=========================================================================================

    private TopicTreeNode _parseBranch(StringTokenizer st, int level)
    {
	    String          label       = null;
		String			target		= null;
        SimpleTopic 	neededTopic = null;

		// The tokenizer returns each | as its own token, so this reads past the field after the
		// type: if that field is empty the first token is already the separator, otherwise the
		// second must be. In 1|BRANCH|x|Intro, x is skipped and Intro becomes the label.
		if (
			!st.nextToken().trim().equals("|")
		&&	!st.nextToken().trim().equals("|")
		)
		{
			return null;
		}

		label = st.nextToken().trim();

		neededTopic = new SimpleTopic(label, _book);
		// A branch's target is optional; a line ending after the label, or with a trailing | and
		// nothing after it, yields a topic without a target.
		if ( (st.hasMoreTokens()) && (st.nextToken().trim().equals("|")) && (st.hasMoreTokens()) )
		{
			target = st.nextToken().trim();

			neededTopic.setTarget(new SimpleURLTarget(_view, target));
		}

        TopicTreeNode tNode = new TopicTreeNode(neededTopic);
        return tNode;
    }

	//=========================================================================================

    private TopicTreeNode _parseLeaf(StringTokenizer st, int level)
    {
	    String          label       = null;
		String			target		= "";
		String			tooltip		= "";
		SimpleTopic 	neededTopic = null;

		if (
			!st.nextToken().trim().equals("|")
		&&	!st.nextToken().trim().equals("|")
		)
		{
			return null;
		}

		label = st.nextToken().trim();

		// A leaf needs a target; if the line ends here, nextToken throws and the catch in
		// _parseLine turns that into null.
		if (!st.nextToken().trim().equals("|"))
		{
			return null;
		}

		target = st.nextToken().trim();

		neededTopic = new SimpleTopic(label, _book);
		neededTopic.setTarget(new SimpleURLTarget(_view, target));

        TopicTreeNode tNode = new TopicTreeNode(neededTopic);
        return tNode;
    }

	//=========================================================================================

    private TopicTreeNode _parseLine(StringTokenizer st, int level)
    {
	    TopicTreeNode   tNode       = null;

        try
        {
	        String  type        = st.nextToken().trim();

	        if (!st.nextToken().trim().equals("|"))
	        {
		        return null;
	        }

			// A type other than BRANCH or LEAF leaves tNode null, so the line is dropped.
			if (type.equals(TOC_LINE_BRANCH))
			{
				tNode = _parseBranch(st, level);
				if (tNode == null)
				{
					return null;
				}
			}
			else if (type.equals(TOC_LINE_LEAF))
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
	        // Any exception, such as NoSuchElementException from a line with too few fields, is
	        // printed and the line yields no node.
	        e.printStackTrace();
            tNode = null;
        }

        return tNode;
    }

	//=========================================================================================

    public Object createDataObject(View v, String source, BufferedReader fractReader)
	    throws	IOException
    {
        Object topTree = null;
        Book book = null;
        if(v != null)
            book = v.getBook();

        TopicTree tree = new TopicTree(book, source);
        TopicTreeNode node = tree.getRoot();
        topTree = tree;
        
    	parseTOC(book, v, fractReader, node);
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
    protected void parseTOC(Book book, View v, BufferedReader fract, TopicTreeNode tNode)
    {
	    String			name		= "";
      int				level		= 0;
      int				prevLevel	= 0;
      TopicTreeNode	subNode		= null;
                    
		_book = book;
      _view = v;
      while (true)
      {
          // A read failure is printed and treated like end of input, so the tree keeps the lines
          // read so far.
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

          subNode = _parseLine(st, level);
          if (subNode == null)
          {
	          continue;
          }
                        
          // If this is the case then this is the first node for this level
          if ( (prevLevel == 0) && (level != 1) )
          {
	          prevLevel = level;
          }
                        
          // Levels 1, 2, 2, 1 give A under the root, B and C under A (the step to 2 moves tNode to
          // A, the last child), and D back under the root after climbing one parent.
          if (level == prevLevel)
          {
	          tNode.addChild(subNode);
          }
          else if (level == (prevLevel+1) )
          {
	          // We're going down a level in the tree.  The previous node should be the
	          // parent of this node - therefore go to the last child and set this
	          // to be the parent for this node
	          if (tNode.getNumChildren() > 0)
	          {
				tNode = tNode.getChildByIndex(tNode.getNumChildren() - 1);
	          }
              tNode.addChild(subNode);
          }
          else if (level < prevLevel)
          {
	          // We're going up a level or more in the tree
	          for (int curLevel = prevLevel;curLevel > level;curLevel--)
	          {
				// Climbs one parent per level of difference, so going from level 3 to level 1
				// climbs twice.
				tNode = tNode.getParent();
	          }

              tNode.addChild(subNode);
          }
          else
          {
	          // "Invalid TOC.  A node was added more than 1 level below a valid level."
	          continue;
          }
              
          // Skipped lines, including those more than one level deeper, leave prevLevel unchanged.
          prevLevel = level;
      }
    }
}
