/*
 * Builds a keyword index tree from an XML document whose top element is index, holding indexitem
 * elements that may nest further indexitem and indexentry elements. createDataObject parses the
 * reader, then _handleIndex walks the top element's children while _handleIndexItem recurses. Each
 * item becomes a KeywordTopicTreeNode added as a child of its parent, and each entry is added to
 * its item with addEntry. Any unexpected tag throws XMLParseException, which ends the whole parse.
 */
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.library.Book;

public class XMLIndexEngine extends DataEngine
{
	/**
	 * Book of the view being parsed, set at the start of each reader-based createDataObject call
	 * and read by the handlers when they build topics.
	 */
	private Book	_book;

	private static final String		TAG_INDEX				= "index";
	private static final String		TAG_INDEXITEM			= "indexitem";
	private static final String		TAG_INDEXENTRY			= "indexentry";
	private static final String		PROP_ID					= "target";
	private static final String		PROP_TEXT				= "text";

	private void _handleIndex(XMLNode me, TopicTreeNode ttn)
		throws XMLParseException
	{
		if (me == null)
		{
			throw new XMLParseException("No toplevel tag");
		}

		if (!me.getTokenValue().equalsIgnoreCase(TAG_INDEX))
		{
			throw new XMLParseException("Toplevel tag is not Index: " + me.getTokenValue());
		}
		
		// Every child of index must be an indexitem; anything else makes _handleIndexItem throw.
		for (XMLNode n = me.getFirstChild(); n != null; n = n.getNextSibling())
		{
			_handleIndexItem(n, ttn, false);
		}
	}

	private void _handleIndexEntry(XMLNode me, KeywordTopicTreeNode ktn)
		throws XMLParseException
	{
		if (!me.getTokenValue().equalsIgnoreCase(TAG_INDEXENTRY))
		{
			throw new XMLParseException("Tag is not Indexentry: " + me.getTokenValue());
		}

		// The text attribute gives the label, and the optional target attribute gives an id that
		// is wrapped in an IndirectTarget; without it the entry has no target.
		String target = me.getTokenProperty(PROP_ID);
		SimpleTopic st = new SimpleTopic(me.getTokenProperty(PROP_TEXT), _book);

		if (target != null)
		{
			st.setTarget(new IndirectTarget(_book, target));
		}
 		ktn.addEntry(new KeywordTopicTreeNode(st));
	}
	
	private void _handleIndexItem(XMLNode me, TopicTreeNode ttn, boolean canParentHoldEntry)
		throws XMLParseException
	{
		if (!me.getTokenValue().equalsIgnoreCase(TAG_INDEXITEM))
		{
			throw new XMLParseException("Tag is not Indexitem: " + me.getTokenValue());
		}

		String target = me.getTokenProperty(PROP_ID);
		SimpleTopic st = new SimpleTopic(me.getTokenProperty(PROP_TEXT), _book);
		if (target != null)
		{
			st.setTarget(new IndirectTarget(_book, target));
		}

		KeywordTopicTreeNode result = new KeywordTopicTreeNode(st);

		ttn.addChild(result);
		
		for (XMLNode n = me.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n.getTokenValue().equalsIgnoreCase(TAG_INDEXITEM))
			{
				_handleIndexItem(n, result, true);
			}
			else if (n.getTokenValue().equalsIgnoreCase(TAG_INDEXENTRY))
			{
				_handleIndexEntry(n, result);
			}
			else
			{
				throw new XMLParseException("Unknown node in indexitem: " + n.getTokenValue());
			}
		}
	}

	public Object createDataObject(View v, String source, BufferedReader fractReader)
		throws	IOException
	{
		_book = null;
		if(v != null)
		{
			_book = v.getBook();
		}
			
		Object topTree = null;

		TopicTree tree	= new TopicTree(_book, source);

		TopicTreeNode ttn = tree.getRoot();

		topTree = tree;

		XMLParser xp = new XMLParser(fractReader);

		XMLNode rootnode = xp.getRoot();

		// The top element is taken as the first child of the parser's root node; if there is none,
		// _handleIndex throws.
		_handleIndex(rootnode.getFirstChild(), ttn);
		
		return topTree;
	}

	public Object createDataObject(
		View	v,
		String	source, 
		URL		src,
		String	charset)
		throws IOException
	{
		if (src == null)
		{
			throw new IllegalArgumentException("Null parameter passed to DataEngine constructor");
		}

		BufferedReader reader = _getBufferedReader(src, charset);
		try
		{
			return createDataObject(v, source, reader);
		}
		finally
		{
			// The null check above means _getBufferedReader returns a reader here, so there is
			// always one to close.
			reader.close();
		}
	}
} // End Class XMLIndexEngine
