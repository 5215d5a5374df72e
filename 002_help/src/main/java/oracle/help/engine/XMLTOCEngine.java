/*
 * Builds a TopicTree from an XML table of contents. createDataObject parses the reader and passes
 * the first child of the parse root to _handleToc, which requires a toc tag and hands each child
 * to _handleTocItem. _handleTocItem turns each tocitem into a SimpleTopic inside a TopicTreeNode
 * and recurses into its children. The URL overload opens a reader with the inherited helper,
 * delegates to the reader overload and closes the reader. _book is set at the start of each call
 * and read by both handlers.
 */
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.library.Book;

public class XMLTOCEngine extends DataEngine
{
    /**
     * Book of the current parse, null when no view is given; every topic and IndirectTarget built
     * refers to it.
     */
    private Book _book; 
    private String _basePath;
   
    private static final String TAG_TOC     = "toc";
    private static final String TAG_TOCITEM = "tocitem";
    private static final String PROP_ID     = "target";
    private static final String PROP_TEXT   = "text";
    private static final String PROP_IMAGE  = "image";

    public XMLTOCEngine()
    {
        super();
    }

    private void _handleToc( XMLNode node, TopicTreeNode parent )
        throws XMLParseException
    {
        // A null node means the parse root had no children.
        if (node == null)
        {
            throw( new XMLParseException("No toplevel tag"));
        }
        // The tag name is compared case-insensitively, so TOC or Toc pass too.
        if (!node.getTokenValue().equalsIgnoreCase( TAG_TOC))
        {
            throw( new XMLParseException("Toplevel tag is not TOC: "+
                                         node.getTokenValue()));
        }
        XMLNode c = node.getFirstChild();
        while (c != null)
        {
            // Every child of toc must be a tocitem, or the whole parse fails.
            _handleTocItem( c, parent);
            c = c.getNextSibling();
        }
    }

    private void _handleTocItem( XMLNode node, TopicTreeNode parent )
        throws XMLParseException
    {
        // Callers verify that node != null
        if (!node.getTokenValue().equalsIgnoreCase( TAG_TOCITEM))
        {
            throw( new XMLParseException("Tag is not tocitem: "+
                                         node.getTokenValue()));
        }

        // Any of these attributes may be absent; the icon and target are set only when present.
        String title  = node.getTokenProperty(PROP_TEXT);
        String image  = node.getTokenProperty(PROP_IMAGE);
        String target = node.getTokenProperty(PROP_ID);
        SimpleTopic st = new SimpleTopic( title, _book);
        if (image != null)
        {
            st.setDefaultIcon( new IndirectTarget(_book, image));
        }
        if (target != null)
        {
            st.setTarget( new IndirectTarget(_book, target));
        }
        
        TopicTreeNode ttn = new TopicTreeNode( st);
        // The node is added before recursing, so <toc><tocitem text="A"><tocitem
        // text="B"/></tocitem></toc> yields root, then A, then B under A.
        parent.addChild( ttn);

        XMLNode c = node.getFirstChild();
        while (c != null)
        {
            _handleTocItem( c, ttn);
            c = c.getNextSibling();
        }
    }

 
    public Object createDataObject( View view, String basePath, BufferedReader input)
        throws IOException
    {
        // Reset each call so a null view cannot reuse the previous book.
        _book = null;
        _basePath = basePath;
        if( view != null) 
        {
            _book = view.getBook();
        }

        TopicTree ttree = new TopicTree(_book,basePath);
        TopicTreeNode ttreeroot = ttree.getRoot();

        XMLParser xp = new XMLParser(input);
        XMLNode root = xp.getRoot();
        // Only the first top-level element is read; later siblings are ignored.
        XMLNode firstItem = root.getFirstChild();
        _handleToc(firstItem, ttreeroot);

        return ttree;
    }
    
    // data engine contract
    public Object createDataObject( View view, String basePath, URL source, String inCharEnc)
        throws IOException
    {
    	if (source == null)
        {
            throw new IllegalArgumentException("Null parameter passed to DataEngine constructor");
        }
        BufferedReader reader = _getBufferedReader(source, inCharEnc);
        try
        {
            return createDataObject(view, basePath, reader);
        }
        finally
        {
            // Closed even when parsing throws.
            reader.close();
        }
    }
}
