/*
 * Holds the login settings used for authentication (anonymous or registered, user name, password,
 * selected category and the supported categories) and converts them to and from one AuthDetails
 * XML element. The element constructor turns the LoginType attribute into a flag and splits the
 * SuppCats attribute on commas into an array. writeXmlForm joins that array with commas and writes
 * every attribute back. checkCategory tests whether the selected category appears among the
 * supported ones.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * Authentication details.
 */

public class OiigAuthDetails implements OixwIXmlWriter
{
    private boolean m_bAnonLogin;   // true for anonymous login, else registered user
    private String  m_username;
    private String  m_password;
    private String  m_category;
    /**
     * In XML this array is one attribute joined and split on ",", so a category name that itself
     * contains a comma would not keep its form.
     */
    private String[] m_supCategories;

    public static final String AUTHDETS_TAG = "AuthDetails";

    private static final String LOGINTYPE_ATTR = "LoginType";
    private static final String ANON_LOGIN     = "Anonymous";
    private static final String REG_LOGIN      = "Registered";
    private static final String USERNAME_ATTR  = "Username";
    private static final String PASSWORD_ATTR  = "Password";
    private static final String CATEGORY_ATTR  = "Category";
    private static final String SUPPCAT_ATTR   = "SuppCats";


    public OiigAuthDetails(boolean anon, String un, String pw, String cat,
                           String[] supCats)
    {
        m_bAnonLogin = anon;
        m_username = un;
        m_password = pw;
        m_category = cat;
        m_supCategories = supCats;
    }

    public OiigAuthDetails(OixpIElement elem)
    {
        // Only "Anonymous" in any letter case gives an anonymous login. Any other LoginType value,
        // including null, gives a registered login, because equalsIgnoreCase(null) returns false.
        this(ANON_LOGIN.equalsIgnoreCase(elem.getAttribValue(
                LOGINTYPE_ATTR)),
             elem.getAttribValue(USERNAME_ATTR),
             elem.getAttribValue(PASSWORD_ATTR),
             elem.getAttribValue(CATEGORY_ATTR),
             OiixVectorOps.parseStringArrFromString(
                     elem.getAttribValue(SUPPCAT_ATTR), ","));
    }

    public OiigAuthDetails()
    {
        // The default is the anonymous user "anonymous" with an empty password, and "internal" is
        // both the selected category and the only supported one, so checkCategory is true for a
        // fresh default instance.
        this(true, "anonymous", "", "internal", new String[] { "internal" });
    }

    public boolean isAnonLogin()
    {
        return m_bAnonLogin;
    }

    public void setAnonLogin(boolean val)
    {
        m_bAnonLogin = val;
    }

    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String val)
    {
        m_username = val;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String val)
    {
        m_password = val;
    }

    public String getCategory()
    {
        return m_category;
    }

    public void setCategory(String val)
    {
        m_category = val;
    }

    public String[] getSupCategories()
    {
        return m_supCategories;
    }

    public void setSupCategories(String[] val)
    {
        m_supCategories = val;
    }

    // Return true if the selected category is in the list of supported categories
    public boolean checkCategory()
    {
        boolean bRet = false;
        // The array is put into a Vector so that contains can be used. contains matches with
        // equals, so the test is case-sensitive, e.g. category "Internal" against {"internal"}
        // gives false.
        Vector supCats = OiixVectorOps.strArr2Vect(m_supCategories);
        // check category
        bRet = supCats.contains(m_category);
        return bRet;
    }

    public String toString()
    {
        return "[AuthDets : "
                + (m_bAnonLogin ? ANON_LOGIN : REG_LOGIN) + ", " + m_username
                + ", " + m_password + ", " + m_category + ", "
                + OiixVectorOps.objToString(m_supCategories) + "] ";
    }

    /**
     * Overloads rather than overrides Object.equals. It compares login type, user name, password
     * and category but not the supported categories, and throws NullPointerException if this
     * object's user name, password or category is null.
     */
    public boolean equals(OiigAuthDetails other)
    {
        return (m_bAnonLogin == other.isAnonLogin())
                && (m_username.equals(other.getUsername()))
                && (m_password.equals(other.getPassword()))
                && (m_category.equals(other.getCategory()));
    }

    public void writeXmlForm(PrintWriter pw) throws IOException
    {
        // The categories are joined before escaping, so {"internal","ext"} becomes the single
        // attribute value "internal,ext".
        String suppCats = OiixVectorOps.composeStringArrayIntoString(
                m_supCategories, ",");
        // Written as one self-closing element with no children.
        pw.println("<" + AUTHDETS_TAG + " " + LOGINTYPE_ATTR + "=\""
                   + (m_bAnonLogin ? ANON_LOGIN : REG_LOGIN) + "\" "
                   + USERNAME_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_username) + "\" "
                   + PASSWORD_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_password) + "\" "
                   + CATEGORY_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(m_category) + "\" "
                   + SUPPCAT_ATTR + "=\""
                   + OixwXmlWriterOps.encodeSplChars(suppCats) + "\" />");
    }
}
