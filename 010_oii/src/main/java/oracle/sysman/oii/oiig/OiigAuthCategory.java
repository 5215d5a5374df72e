/*
 * Holds one authentication category (a numeric id, a name, a description and a jar name) and moves
 * it between memory and a single XML element. An instance is built either from explicit values or
 * from a parsed element's Id, Name, Description and JarName attributes. writeXmlForm writes those
 * same four attributes back as a Category element.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * Authentication category.
 */
public class OiigAuthCategory implements OixwIXmlWriter
{
    private long   m_id;
    /**
     * Both constructors assign every field, so these initial values are always replaced at
     * construction, and a null argument leaves its field null.
     */
    private String m_name        = "";
    private String m_description = "";
    private String m_jarName     = " ";

    public static final String CATEGORY_TAG = "Category";

    private static final String ID_ATTR = "Id";
    private static final String NAME_ATTR = "Name";
    private static final String DESC_ATTR = "Description";
    private static final String JARNAME_ATTR = "JarName";

    public OiigAuthCategory(long p_id, String p_name, String p_desc,
                            String p_jarname)
    {
        m_id = p_id;
        m_name = p_name;
        m_description = p_desc;
        m_jarName = p_jarname;
    }

    public OiigAuthCategory(OixpIElement p_elem)
    {
        // The Id attribute must be decimal text that fits in a long, otherwise Long.parseLong
        // throws NumberFormatException before any field is set.
        this(Long.parseLong(p_elem.getAttribValue(ID_ATTR)),
             p_elem.getAttribValue(NAME_ATTR),
             p_elem.getAttribValue(DESC_ATTR),
             p_elem.getAttribValue(JARNAME_ATTR));
    }

    public long getId()
    {
        return m_id;
    }

    public void setId(long val)
    {
        m_id = val;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String val)
    {
        m_name = val;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String val)
    {
        m_description = val;
    }

    public String getJarName()
    {
        return m_jarName;
    }

    public void setJarName(String val)
    {
        m_jarName = val;
    }

    public String toString()
    {
        // Returns only the fixed class name, not any field values.
        return new String("OiigAuthCategory");
    }

    /**
     * Takes an OiigAuthCategory rather than Object, so it overloads Object.equals instead of
     * overriding it, and Vector.contains and similar lookups still compare by identity. Only id
     * and name are compared; description and jar name are ignored.
     */
    public boolean equals(OiigAuthCategory other)
    {
        return (m_id == other.getId() && m_name.equals(other.getName()));
    }

    public void writeXmlForm(PrintWriter pw) throws IOException
    {
        // The start and end tag are written together on one line. The string values pass through
        // encodeSplChars, while the numeric id is written as is, e.g. id 3 gives Id="3".
        pw.println("<" + CATEGORY_TAG + " " + ID_ATTR + "=\""
                   + m_id + "\" " + NAME_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_name) + "\" "
                   + DESC_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_description) + "\" "
                   + JARNAME_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_jarName) + "\">"
                   + "</" + CATEGORY_TAG + ">");
    }
}
