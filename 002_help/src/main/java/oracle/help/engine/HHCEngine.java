package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.URL;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.Book;

/**
 * Parses a sitemap file of object, param and ul tags into a TopicTree, one node per sitemap
 * object.
 */
public class HHCEngine extends DataEngine
{
	protected StreamTokenizer	_st				= null;
	protected View				_view			= null;
	protected Book				_book			= null;

	protected static final String HHC_TOKEN_START        = "<";
	protected static final String HHC_TOKEN_END          = ">";
	protected static final String HHC_TOKEN_OBJECT       = "object";
	protected static final String HHC_TOKEN_ENDOBJECT    = "/object";
	protected static final String HHC_TOKEN_SUBTREE      = "ul";
	protected static final String HHC_TOKEN_ENDSUBTREE    = "/ul";
	protected static final String HHC_TOKEN_SITEMAP      = "text/sitemap";
	protected static final String HHC_TOKEN_PARAM        = "param";
	protected static final String HHC_TOKEN_PARAMNAME    = "name=";
	protected static final String HHC_TOKEN_PARAMVALUE   = "value=";
	protected static final String HHC_TOKEN_OBJTYPE      = "type=";
	protected static final String HHC_PARAM_NAME         = "name";
	protected static final String HHC_PARAM_LOCAL        = "local";
	protected static final String HHC_PARAM_KEYWORD      = "keyword";
	protected static final String HHC_PARAM_SECTION      = "section title";
	protected static final String HHC_PARAM_TYPE	     = "type";

	public Object createDataObject(View v, String source, BufferedReader fractReader)
		throws	IOException
	{
		Object topTree = null;
		
		_view = v;
		if(_view != null)
			_book = _view.getBook();
			
		// Use a Stream Tokenizer
		// Then add the topics and targets
		HHCReader hhcReader = new HHCReader(
			this,
			fractReader);
		// The tokenizer reads through HHCReader, so every backslash in the input reaches it twice.
		_st = new StreamTokenizer(hhcReader);
		// Slash, equals and digits join word tokens, so "/object", "name=" and "value=" each come
		// back as one token.
		_st.wordChars('/', '/');		//Add '/' as alphabetic
       	_st.wordChars('=', '=');		//Add '=' as alphabetic 
		_st.wordChars('0', '9');		//Add digits as alphabetic
       	// Double-quoted text comes back as one token, which lets param values hold spaces and
       	// angle brackets.
       	_st.quoteChar('\"');			//Use double quotes to quote texts
		// Single quotes are not quote characters here, so an apostrophe in unquoted text cannot
		// swallow the rest of the file.
		_st.ordinaryChar('\'');

		TopicTree tree	= new TopicTree(_book, source);
		TopicTreeNode node	= tree.getRoot();
		topTree = tree;

		// Start reading
		while(true)
		{
			// A null token means end of input and is the only way out of this loop.
			String	token = readToken();			// Read next token
			if(token == null) 
			{
				break;								// EOF reached
			}
			else
			{
				if(token.equals(HHC_TOKEN_START))	// We may be beginning an object
				{
					// A "<" at the very end of the input gives a null token here, and the
					// equalsIgnoreCase call then throws.
					token = readToken(); 			// Check which tag this is
					if(token.equalsIgnoreCase(HHC_TOKEN_OBJECT))
					{
						readObject(node);	// Reading only sitemaps
					}
					else if(token.equalsIgnoreCase(HHC_TOKEN_SUBTREE))	// Beginning a sub-tree
					{
						// Go to the last child 
						if(node.getNumChildren() > 0)
							node = node.getChildByIndex(node.getNumChildren() - 1);
					}
					else if(token.equalsIgnoreCase(HHC_TOKEN_ENDSUBTREE))
					{
						// End of sub-tree. Go to the parent
						TopicTreeNode tempNode = node.getParent();
						// At the root getParent gives null, so a surplus "/ul" leaves node where
						// it is.
						if(tempNode != null)
							node = tempNode;
					}
				}
			}
		}
		
		return topTree;
	}

	public Object createDataObject(
		View	v,
		String	source, 
		URL		src,
		String  encoding)
		throws IOException
	{
		// A null URL is rejected here instead of being handed to _getBufferedReader, which would
		// return a null reader.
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
			if (reader != null)
				reader.close();
		}
	}

	/**
	 * Read an object into a TopicTree
	 */
	protected void readObject(TopicTreeNode topicTree) throws IOException
	{
		String token;
		TopicTreeNode node				= null;
		SimpleTopic neededTopic			= null;
		SimpleURLTarget neededTarget	= null;
		while(true)
		{
			token = readToken(); // Get first object
			// Before the tag's closing ">", only a type= whose value is not text/sitemap changes
			// anything.
			if(token.equals(HHC_TOKEN_END)) 
			{
				while(true)
				{
					token = readToken();
					// Text between tags is skipped; only tokens just after a "<" are checked.
					if(token.equals(HHC_TOKEN_START))	// Start of another tag. Check for it
					{
						token = readToken();
						if(token.equalsIgnoreCase(HHC_TOKEN_ENDOBJECT))	// end of object
						{
							// An object that had no name param gives no node.
							if(node != null)
								topicTree.addChild(node);
							return;
						}
						else if(token.equalsIgnoreCase(HHC_TOKEN_PARAM))	// Parameter tag begins
						{
							// Unfortunately, no way to do this in a nicer loop
							// Should probabaly recode this
							String paramToken = null;
							String paramName = null;
							String paramValue = null;
							
							// Read the parameter tokens
							paramToken = readToken();
							// Reads every name= and value= pair up to ">"; if one repeats, the
							// last one wins.
							while(true)
							{
								if(paramToken.equals(HHC_TOKEN_END))
									break;
								if(paramToken.equalsIgnoreCase(HHC_TOKEN_PARAMNAME))
								{
									paramToken = readToken();
									paramName = paramToken;
									paramToken = readToken();
									continue;
								}
								if(paramToken.equalsIgnoreCase(HHC_TOKEN_PARAMVALUE))
								{
									paramToken = readToken();
									paramValue = paramToken;
									paramToken = readToken();
									continue;
								}
								// Any other attribute token is skipped. Reaching end of input
								// before ">" throws a NullPointerException.
								paramToken = readToken();
							}
							
							// Process parameters
							if(paramName != null && paramValue != null)
							{
								if(paramName.equalsIgnoreCase(HHC_PARAM_NAME))
								{
									// Create a new topic node.
									neededTopic = new SimpleTopic(paramValue, _book);
									node = new TopicTreeNode(neededTopic);
								}
								else if(paramName.equalsIgnoreCase(HHC_PARAM_LOCAL))
								{
									neededTarget = new SimpleURLTarget(_view, paramValue);
									// A local given before the name has no topic to go on and is
									// dropped.
									if(neededTopic != null)
										neededTopic.setTarget(neededTarget);
								}
							}
						}
					}
				}
			}
			else
			{
				if(token.equals(HHC_TOKEN_OBJTYPE))
				{
					token = readToken();
					if(!token.equalsIgnoreCase(HHC_TOKEN_SITEMAP))	// Not a sitemap
						return;
				}
			}
		}						
	}

	/**
	 * Read next token from reader
	 */
	protected String readToken() throws IOException
	{
		// The default case turns single symbols such as "<" and ">" into one-character strings.
		int eType = _st.nextToken();
		switch(eType)
		{
			case StreamTokenizer.TT_WORD:
			case '\"':
				return _st.sval;
				
			case StreamTokenizer.TT_EOF:
				return null;
				
			default:
				// A tokenizer number token, whose type is TT_NUMBER, would come back as a symbol
				// string here.
				return new Character((char)eType).toString();
		}
	}

	/**
	 * For handling embedded \ characters in the stream
	 */
	private static class HHCReader extends Reader
	{
		Reader 		_realReader;
		boolean 	_wasBackSlash;
		
		public HHCReader(HHCEngine eng, Reader realReader)
		{
			super();
			_wasBackSlash = false;
			_realReader = realReader;
		}
		
		public void close() throws IOException
		{_realReader.close();}

		public void mark(int readAheadLimit) throws IOException
		{_realReader.mark(readAheadLimit);}
		
		public boolean markSupported()
		{return _realReader.markSupported();}

		/** If there was a backslash previously, return that.
		 *  Otherwise read the next character.
		 *  If the character was a backslash, save it.
		 */
		public int read() throws IOException
		{
			int ret;
			// The second copy of a backslash comes from this flag, with no new read from the real
			// reader.
			if(_wasBackSlash) 
			{
				ret = '\\';
				_wasBackSlash = false;
			}
			else
			{
				ret = _realReader.read();
				// At end of input ret is -1, and its char cast is not a backslash, so end of input
				// is never doubled.
				if((char)ret == '\\')
					_wasBackSlash = true;
			}
			
			return ret;
		}
		
		public int read(char[] cbuf) throws IOException
		{return read(cbuf, 0, cbuf.length);}

		public int read(char[] cbuf, int off, int len) throws IOException
		{
			int i = off;
			int len_read = 0;
			int b = 0;
			// Also stops at the end of cbuf, so an off or len too large for the buffer gives a
			// short count and no exception.
			for(; len_read < len && len_read + i < cbuf.length; len_read++)
			{
				b = read();
				if(b == -1)
					break;
				else
				{
					cbuf[i+len_read] = (char)b;
				}
			}
			
			// -1 comes only when no character was stored; a short count ends a block that ran into
			// end of input.
			if(len_read == 0 && b == -1) return -1;
			
			return len_read;
		}

		public boolean ready() throws IOException
		{return _realReader.ready();}
		
		public void reset() throws IOException
		{
			// Drops a pending doubled backslash so the stream starts over at the mark.
			_wasBackSlash = false;
			_realReader.reset();
		}
		
		/**
		 * The base skip reads through read(char[],int,int), so skipped backslashes are counted
		 * twice too.
		 */
		public long skip(long n) throws IOException
		{return super.skip(n);}
	}
	
} // End Class HHCEngine
