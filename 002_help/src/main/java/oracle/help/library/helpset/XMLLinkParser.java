package oracle.help.library.helpset;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.Vector;

import oracle.help.common.AssociativeLink;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.library.Book;

/**
 * This parser parses an XML-syntax link file. A link file may consist
 * of any number of &lt;linkitem&gt;&lt;/linkitem&gt; links.
 **/
public class XMLLinkParser
{

    public static final String TAG_LINK = "link";
    public static final String TAG_LINKITEM = "linkitem";
    public static final String TAG_LINKENTRY = "linkentry";

    public static final String PROP_TOPIC = "topic";
    public static final String PROP_TARGET = "target";
    public static final String PROP_TEXT = "text";

    private Vector _links;

    private void _handleLinkEntry(XMLNode linkEntry, AssociativeLink link, Book book)
        throws XMLParseException
    {
        if (!linkEntry.tokenEquals(TAG_LINKENTRY))
            throw new XMLParseException("Expecting linkentry, got: " + linkEntry.getTokenValue());
        String target = linkEntry.getTokenProperty(PROP_TARGET);
        // An empty attribute is rejected the same as a missing one, for both target and text.
        if (target == null || target.equals(""))
            throw new XMLParseException("Found null target in linkentry");
        String title = linkEntry.getTokenProperty(PROP_TEXT);
        if (title == null || title.equals(""))
            throw new XMLParseException("Found null title in linkentry");
        // The target is kept as an indirect reference to the book and is not checked for existence
        // here.
        IndirectTarget itarget = new IndirectTarget(book, target);
        SimpleTopic simpleTopic = new SimpleTopic(title, itarget, book);
        link.addTopic(simpleTopic);
    }

    private void _handleLinkItem(XMLNode linkItem, Book book)
        throws XMLParseException
    {
        if (!linkItem.tokenEquals(TAG_LINKITEM))
            throw new XMLParseException("Expecting linkitem, got: " + linkItem.getTokenValue());
        //get the topic name
        String topicName = linkItem.getTokenProperty(PROP_TOPIC);
        if (topicName == null || topicName.equals(""))
            throw new XMLParseException("Found null topic in linkitem");
        // One AssociativeLink is built per linkitem, keyed by its topic name.
        AssociativeLink link = new AssociativeLink(topicName);
        //get a list of associative topics
        XMLNode linkEntry = linkItem.getFirstChild();
        while (linkEntry != null)
        {
            _handleLinkEntry(linkEntry, link, book);
            linkEntry = linkEntry.getNextSibling();
        }
        //add
        if (link.getTopicCount() > 0)
            _links.addElement(link);
    }

    private void _handleLinks(XMLNode root, Book book)
        throws XMLParseException
    {
        if (root == null)
            throw new XMLParseException("No toplevel tag");
        if (!root.tokenEquals(TAG_LINK))
            throw new XMLParseException("Toplevel tag is not link: "
                                        + root.getTokenValue());
        // Every child of the root must be a linkitem, since _handleLinkItem throws on any other
        // tag.
        XMLNode linkItem = root.getFirstChild();
        while (linkItem != null)
        {
            _handleLinkItem(linkItem, book);
            linkItem = linkItem.getNextSibling();
        }
    }

    /**
    * This method parses an XML-syntax link file. A link file may
    * consist of any number of &lt;linkitem&gt;&lt;/linkitem&gt; links.
    *
    * @return the parsed links, or null if there are none
    * @throws XMLParseException
    */
    public AssociativeLink[] parseLinkFile(Reader reader, Book book)
        throws XMLParseException
    {
        AssociativeLink[] aLinks = null;
        //parse the reader
        XMLParser parser = new XMLParser(reader);
        XMLNode root = parser.getRoot();
        // Reset on each parse, so one parser instance can be reused but not shared across threads.
        _links = new Vector();
        // getRoot appears to return a wrapper node; the real top-level element is its first child,
        // which may be null and is rejected then.
        _handleLinks(root.getFirstChild(), book);
        // An empty result gives null, not an empty array, so callers must check for null.
        if (_links.size() > 0)
        {
            aLinks = new AssociativeLink[_links.size()];
            _links.copyInto(aLinks);
        }
        return aLinks;
    }

    /**
    * This method parses an XML-syntax link file. A link file may
    * consist of any number of &lt;linkitem&gt;&lt;/linkitem&gt; links.
    *
    * @return the parsed links, or null if there are none
    * @throws IOException
    * @throws XMLParseException
    */
    public AssociativeLink[] parseLinkFile(URL linkURL, String encoding, Book book)
        throws IOException, XMLParseException
    {
	// The reader opened here is never closed by this method.
	return parseLinkFile(LocaleUtils.createInputStreamReader(linkURL.openStream(), encoding), book);   
    }
}
