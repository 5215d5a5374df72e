/*
 * Reads sitemap keyword files into a tree of keyword nodes. HHCEngine's tokenizing loop and its
 * sub-tree tracking are reused unchanged; only readObject is replaced, so each sitemap object that
 * loop reaches becomes a KeywordTopicTreeNode holding a main topic plus entries instead of a plain
 * topic node. Each object's param tags are read as name=/value= pairs, and the pair's name decides
 * whether it starts the node, adds an entry or sets a target.
 */
package oracle.help.engine;

import java.io.IOException;
import java.net.URL;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

public class HHKEngine extends HHCEngine
{

	/**
	 * Adds no behaviour: the reader-based createDataObject inherited from HHCEngine drives the
	 * parse and, by dynamic dispatch, calls this class's readObject for every object tag.
	 */
	public Object createDataObject(View v, String source, URL src, 
		String encoding) throws IOException
	{
		return super.createDataObject(v, source, src, encoding);
	}

	/**
	 * Read an object into a TopicTree
	 */
	protected void readObject(TopicTreeNode topicTree) throws IOException
	{
		String token 					= null;
		SimpleTopic neededTopic			= null;
		SimpleURLTarget neededTarget	= null;
		// The most recent entry added to kNode; a later local param attaches its target here
		// rather than to the main topic.
		SimpleTopic neededKeyword	    = null;
		KeywordTopicTreeNode kNode      = null;
		while(true)
		{
			token = readToken(); // Get first object
			if(token.equals(HHC_TOKEN_END)) 
			{
				while(true)
				{
					token = readToken();
					if(token.equals(HHC_TOKEN_START))	// Start of another tag. Check for it
					{
						token = readToken();
						if(token.equalsIgnoreCase(HHC_TOKEN_ENDOBJECT))	// end of object
						{
							if(kNode != null)
								topicTree.addChild(kNode);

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
							// For <param name="Local" value="a.htm"> the tokens after param are
							// name=, Local, value=, a.htm and >, since = counts as a word
							// character and quoted text arrives as one token.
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
								paramToken = readToken();
							}
							
							// Process parameters
							if(paramName != null && paramValue != null)
							{
								if(paramName.equalsIgnoreCase(HHC_PARAM_NAME))
								{
									// Only the first name param of an object names the node
									// itself; each later one becomes an extra entry of that node.
									if(neededTopic == null){
										// Create a new topic node.
										neededTopic = new SimpleTopic(paramValue, _book);
										kNode = new KeywordTopicTreeNode(neededTopic);
									}else{
										neededKeyword =
											new SimpleTopic(paramValue, _book);
										kNode.addEntry(neededKeyword);
									}
								}
								else if(paramName.equalsIgnoreCase(HHC_PARAM_LOCAL))
								{
									neededTarget = new SimpleURLTarget(_view, 
										paramValue);
									if(neededKeyword != null)
										neededKeyword.setTarget(neededTarget);
									else
									if(neededTopic != null)
										neededTopic.setTarget(neededTarget);
								}else
								if(paramName.equalsIgnoreCase(HHC_PARAM_KEYWORD)){
									neededKeyword = new SimpleTopic(paramValue, _book);
									kNode.addEntry(neededKeyword);
								}else
								if(paramName.equalsIgnoreCase(HHC_PARAM_SECTION)){
									neededKeyword = new SimpleTopic(paramValue, _book);
									kNode.addEntry(neededKeyword);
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


} // End Class HHKEngine
