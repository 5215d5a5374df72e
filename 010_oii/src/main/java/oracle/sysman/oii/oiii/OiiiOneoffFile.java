package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Representation of a file patched by a oneoff. It can
 * represent both simple and composite files.
 *  
 */
public class OiiiOneoffFile implements OixsXMLizable
{

    /**
     * Parent file path
     */
    private String m_parentPath;
    
    /**
     * Child file path- set only for composite files. Path of the
     * file inside parent (jar or zip)
     */
    private String m_childFile;
    
    /**
     * Composite file indicator- TRUE for composite files while FALSE for
     * Simple files.
     */
    private boolean m_bComposite;

    /**
     * Unknown XML element read from the inventory, kept so that it can be
     * written back.
     */
    private XMLElement m_unknownXMLElement;

    /**
     * Constructor- constructs a simple oneoff file
     */
    public OiiiOneoffFile(String strParentPath)
    {
        // A simple file: no child path, and the composite flag stays false.
        m_parentPath = strParentPath;
    }

    /**
     * Constructor- constructs a composite oneoff file
     */
    public OiiiOneoffFile(String strParentPath, String strChildPath)
    {
        this(strParentPath);
        m_childFile = strChildPath;
        // Only a non-null, non-empty child makes the file composite, so ("a.zip", "") is a simple
        // file.
        if (m_childFile != null && !m_childFile.equals(""))
            m_bComposite = true;
    }

    /**
     * returns parent file path
     * 
     * @return String
     */
    public String getParentPath()
    {
        return m_parentPath;
    }

    /**
     * Returns child file path
     * 
     * @return String
     */
    public String getChildFile()
    {
        return m_childFile;
    }

    /**
     * Indicates if it is file represents a composite file or not.
     * 
     * @return TRUE for composite files and FALSE for simple files.
     */
    public boolean isCompositeFile()
    {
        return (m_bComposite);
    }

    /**
     * Set the memento (unknown XML element) so that it can be written in the
     * inventory.
     * 
     * @param elem
     */
    void setUnknownXMLElement(XMLElement elem)
    {
        m_unknownXMLElement = elem;
    }

    /**
     * Creates a DOM representation of this oneoff file record.
     * returns root node representing this record.
     */
    public XMLElement toXML()
    {
        return buildDOMTree();
    }

    /**
     * Generates the XML required according to the inventory data.
     * 
     *  
     */
    public void writeXML(PrintWriter out) throws java.io.IOException
    {

        XMLNode root = (XMLNode) buildDOMTree();
        root.print(out);
    }
    
    private XMLElement buildDOMTree()
    {
    	 // When unknown XML was read, a deep clone is used. This keeps that content on output and
    	 // leaves the stored element untouched by the attribute changes below.
    	 XMLElement oneoffFileElem;
         // First create the element representing this file, reusing the unknown element if any.
         if (m_unknownXMLElement == null)
             // Create the FILE element
             oneoffFileElem = new XMLElement("FILE");
         else
             oneoffFileElem = (XMLElement) m_unknownXMLElement.cloneNode(true);
        
         // PARENT_PATH is always set from the current value, overwriting any value in the cloned
         // element.
         oneoffFileElem.setAttribute("PARENT_PATH", getParentPath());
  
         if (isCompositeFile())
         {
        	 oneoffFileElem.setAttribute("CHILD_PATH", getChildFile());
         }
         return oneoffFileElem;
    }
    
    /*
     * This method checks whether the invoking object is equal 
     * to the object passed as parameter. Checking is done on the
     * file member variables.
     */
    public boolean equals(OiiiOneoffFile objOneoffFile)
    {
    	// A null argument throws NullPointerException. Null and empty child paths count as the
    	// same, so ("a.jar", null) equals ("a.jar", ""), while ("a.jar", "x.class") equals
    	// neither. Two files with null parents are never equal.
    	boolean bEqual = false;
        String strParentPath = objOneoffFile.getParentPath();
        String strChildPath = objOneoffFile.getChildFile();
    	//for equality, both objects should have same parent.
    	if( strParentPath != null && m_parentPath != null && m_parentPath.equals(strParentPath))
    	{
    		if(strChildPath == null || strChildPath.equals(""))
    		{
    			//both parent are simple files.
    			//Equality is based on parent equality
    			if(m_childFile == null || m_childFile.equals(""))
    				bEqual = true;
    		}
    		else{
    			//both parent are complex files
    			bEqual = (m_childFile == null || m_childFile.equals(""))? false: m_childFile.equals(strChildPath);
    		}
    	} 
    	return bEqual;
   }
    
    /**
     * Overriding Equals method for OiiiOneoffFile objects.
     * Returns false if this oneoff file object is not equal to the supplied object
     */
    public boolean equals(Object objOneoffFile)
    {
    	if(null == objOneoffFile)
    		return false;
    	// Anything that is not a oneoff file is unequal; null is rejected before the type check.
    	if(objOneoffFile instanceof OiiiOneoffFile)
    	{
    		return equals((OiiiOneoffFile)objOneoffFile);
    	}
    	return false;
    }

    /**
     * Hash code consistent with equals: null and empty child paths hash alike.
     */
    public int hashCode()
    {
    	int hash = (m_parentPath == null) ? 0 : m_parentPath.hashCode();
    	if (m_childFile != null && !m_childFile.equals(""))
    		hash = 31 * hash + m_childFile.hashCode();
    	return hash;
    }
}
