/*
 * Maps a group element whose data lives in three attributes, sync, name and type, all in the empty
 * namespace, and which declares no child elements. Each setter turns its value into text with the
 * converter and stores it with setJaxbAttr. Each getter reads the attribute of the same name and
 * parses it back.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB type GroupType
 */
public class GroupTypeImpl extends JaxbNode implements GroupType{
	public GroupTypeImpl (){}
    public GroupTypeImpl (XMLDocument ownerDoc)
    {
        super ("group", "", ownerDoc);
    }
    public GroupTypeImpl (String name, String namespace, XMLDocument ownerDoc)
    {
        super (name, namespace, ownerDoc);
    }
    public GroupTypeImpl (XMLElement node)
    {
        super (node);
    }
    public void setSync (boolean value)
    {
        // printBoolean turns the boolean into its lexical form, and isSync reverses this with
        // parseBoolean, so setSync(true) followed by isSync() returns true.
        String lexval = JaxbDatatypeConverter.printBoolean (value);
        super.setJaxbAttr ("sync", "", lexval);
    }
    public boolean isSync ()
    {
        String lexval = super.getJaxbAttr ("sync", "");
        return JaxbDatatypeConverter.parseBoolean (lexval);
    }
    public void setName (String value)
    {
        String lexval = JaxbDatatypeConverter.printString (value);
        super.setJaxbAttr ("name", "", lexval);
    }
    public String getName ()
    {
        String lexval = super.getJaxbAttr ("name", "");
        return JaxbDatatypeConverter.parseString (lexval);
    }
    public void setType (String value)
    {
        String lexval = JaxbDatatypeConverter.printString (value);
        super.setJaxbAttr ("type", "", lexval);
    }
    public String getType ()
    {
        String lexval = super.getJaxbAttr ("type", "");
        return JaxbDatatypeConverter.parseString (lexval);
    }
    /**
     * No child name is matched, so the loop registers nothing and the inherited populateNodeArray
     * handles the node; the empty _GroupType reflects that this type has no child slots.
     */
    public void populateNodeArray (XMLNode node)
    {
        XMLNode n = (XMLNode) node.getFirstChild ();
        int i = 0;
        while (n != null)
        {
            String name = n.getLocalName ();
            String namespace = n.getNamespaceURI ();
            if (name == null)
            {
                n = (XMLNode) n.getNextSibling ();
                i++;
                continue;
            }
            if (namespace == null)
            {
                namespace = "";
            }
            n = (XMLNode) n.getNextSibling ();
            i++;
        }
        super.populateNodeArray (node);
    }

    protected static final Object[] _GroupType = new Object[]
    {};
    protected Object[] getSchemaObject ()
    {
        return _GroupType;
    }

}
