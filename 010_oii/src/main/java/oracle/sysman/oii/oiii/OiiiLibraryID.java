package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilXMLHelper;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.xml.parser.v2.XMLElement;

/** 
 * 
 * Represents the ID for a library
 *  from client code, libraries are normally created by the relevant loader, see OiisLibraryLoader.
 * 
 * Name is the name of the library, version is the version (E.g. 10.1.0.1.0, 10.5.1.0.0),
 * replaceVer is the lowest library version that this library itself is
 * compatible with, without requiring reinstall of the component, platforms is a
 * vector of integers of platform id's, as in
 * oracle.sysman.oii.oiix.OiixPlatform.
 * 
 * Note: as this class is serialised, the serialVer has been added. The
 * serialVer tag cannot be changed.
 *  
 */
public class OiiiLibraryID implements Serializable, OiiiVersioned
{

    private static final boolean s_debug = false;

    private static final int s_debugCategory = 4096;

    /**
     * Fixed serial id: changing it makes streams written with this value fail to deserialize with
     * an InvalidClassException.
     */
    static final long serialVersionUID = 5016176111182551360L;

    private String m_name;

    /**
     * Both versions are dereferenced by equals, replaces and toString, so they must be non-null
     * before any of those is called.
     */
    private OiiiVersion m_version, m_replaceVer;

    /**
     * Holds Integer platform ids; toString casts every element to Integer, so other element types
     * throw ClassCastException there.
     */
    private Vector m_platforms;

    // Optional minimum install version
    private OiiiVersion m_InstVer;

    // Static variable denoting whether the platform list of the library ids
    // should be optimized
    private static transient boolean s_bShouldOptimize = false;

    /**
     * Create a new OiiiLibraryID
     *  
     */
    public OiiiLibraryID()
    {

    }

    /**
     * Create a new OiiiLibraryID
     * 
     * @param name
     *            The library name.
     * @param version
     *            The library version.
     * @param platform
     *            Vector of integers of evaluations of
     *            oracle.sysman.oii.oiix.OiixPlatform.
     * @param replaceVer
     *            The lowest version of this library which this library is
     *            compatible with without the need for component re-install
     *  
     */

    public OiiiLibraryID(String name, OiiiVersion version, Vector platform,
            OiiiVersion replaceVer)
    {

        m_name = name;
        m_version = version;
        m_platforms = platform;
        m_replaceVer = replaceVer;

    }

    /**
     * @return Returns the minimum install version of the library, or
     *         1.5.0.0.0 if none is set.
     */
    public OiiiVersion getInstVer()
    {
        // A fresh default instance is returned on every call while no value is set; the field
        // itself stays null.
        if (m_InstVer != null)
            return m_InstVer;
        return new OiiiVersion("1.5.0.0.0");
    }

    /**
     * @param instVer
     *            The instVer to set.
     */
    public void setInstVer(OiiiVersion instVer)
    {
        m_InstVer = instVer;
    }

    /**
     * @param instVer
     *            The instVer to set.
     */
    public void setInstVer(String instVer)
    {
        m_InstVer = new OiiiVersion(instVer);
    }

    /**
     * Get the library name attribute of the OiiiLibraryID object
     * 
     * @return The name value.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Get the Version attribute of the OiiiLibraryID object
     * 
     * @return The Version value.
     */
    public OiiiVersion getVersion()
    {
        return m_version;
    }

    /**
     * Get the ReplaceVersion attribute of the OiiiLibraryID object
     * 
     * @return The ReplaceVersion value.
     */
    public OiiiVersion getReplaceVersion()
    {
        return m_replaceVer;
    }

    /**
     * Get Platforms vector
     * 
     * @return Vector of Integers representing jvm evaluations of the platform
     *         this library is for
     */
    public Vector getPlatforms()
    {
        return m_platforms;
    }

    /**
     * returns whether or not the library is for the given platform specified by
     * oracle.sysman.oii.oiix.OiixPlatform
     * 
     * @param nPlat
     *            The platform
     * @return boolean
     */
    public boolean forPlatform(String nPlat)
    {
        // The vector holds Integer ids, so the platform name is looked up as its id first.
        return (m_platforms.contains(new Integer(OiixPlatform.getPlatformID(nPlat))));
    }

    /**
     * returns whether or not the library is for the given platform specified by
     * oracle.sysman.oii.oiix.OiixPlatform
     * 
     * @param nPlat
     *            The platform
     * @return boolean
     */
    public boolean forPlatform(Integer nPlat)
    {
        return (m_platforms.contains(nPlat));
    }

    /**
     * returns whether or not the library is for the given platform specified by
     * oracle.sysman.oii.oiix.OiixPlatform
     * 
     * @param nPlat
     *            The platform id, as specified by oracle.sysman.oii.oiix.OiixPlatform
     * @return boolean
     */
    public boolean forPlatform(int nPlat)
    {
        // Boxed so that Vector.contains matches the stored Integer elements by value.
        return (forPlatform(new Integer(nPlat)));
    }

    /**
     * This functions tells whether the current OiiiLibraryID replaces the
     * OiiiLibraryID specified in the param or not
     * 
     * @param libToCompare
     *            LibraryID to be compared to
     * @return boolean True if the current OiiiLibraryID replaces libToCompare
     *         false otherwise
     *  
     */
    public boolean replaces(OiiiLibraryID libToCompare)
    {
        if (libToCompare != null)
        {
            // For example, a library at 10.2.0.1.0 with replaceVer 10.1.0.1.0 replaces the
            // same-named 10.1.0.3.0, because that version lies between the two. It does not
            // replace 10.0.0.1.0, because the replace version is later than that. An identical id
            // is never "replaced"; isCompatible covers that case.
            return (
            //They are not the same
            !this.equals(libToCompare)
                    //The names are identical
                    && m_name.equals(libToCompare.getName())
                    //The replace version specified by the current library is
                    // earlier or the same
                    // as the libToCompare
                    && !m_replaceVer.laterThan(libToCompare.getVersion())
                    // The version number of the lib to compare is <= the
                    // version number of the current library
                    && !libToCompare.getVersion().laterThan(this.getVersion())
                    // the platform list of libToCompare is a subset of the
                    // platform list of the current library
                    && OiixVectorOps.vectorSubset(libToCompare.getPlatforms(),
                            m_platforms));
        }
        return false;
    }

    /**
     * Compares LibraryIDs to see if they are equal or not
     * 
     * @param libToCompare
     *            LibraryID to be compared to
     * @return boolean True if they contain the same values false otherwise
     *  
     */
    public boolean equals(OiiiLibraryID libToCompare)
    {
        if (libToCompare != null)
        {
            // The minimum install version is not compared, so ids differing only in it are equal.
            return (m_name.equals(libToCompare.getName())
                    && m_version.equals(libToCompare.getVersion())
                    && m_replaceVer.equals(libToCompare.getReplaceVersion()) && OiixVectorOps
                    .vectorsEqual(m_platforms, libToCompare.getPlatforms()));
        }
        return false;
    }

    /**
     * Compares LibraryIDs to see if they are equal or not. Unlike the "equals"
     * method this method only requires the platform list of libToCompare to be
     * a subset of, or the same set as, that of the current library.
     * 
     * @param libToCompare
     *            LibraryID to be compared to
     * @return boolean True if they contain the same values false otherwise
     *  
     */
    public boolean equalsWithMinPlatSet(OiiiLibraryID libToCompare)
    {
        if (libToCompare != null)
        {
            return (m_name.equals(libToCompare.getName())
                    && m_version.equals(libToCompare.getVersion())
                    && m_replaceVer.equals(libToCompare.getReplaceVersion()) && OiixVectorOps
                    .vectorSubset(libToCompare.getPlatforms(), m_platforms));
        }
        return false;
    }

    /**
     * Compares the library name with the given string
     * 
     * @param libToCompare
     *            Library name to be compared to
     * @return boolean True if the names are the same false otherwise
     *  
     */
    public boolean equals(String libToCompare)
    {

        // A String argument matches on the library name alone; versions and platforms are ignored.
        return (m_name.equals(libToCompare));

    }

    /**
     * Compares LibraryIDs to see if they are equal or not
     * 
     * @param libToCompare
     *            LibraryID to be compared to
     * @return boolean True if they contain the same values false otherwise
     *  
     */
    public boolean equals(Object libToCompare)
    {
        if (libToCompare != null)
        {
            // Dispatch on the runtime type so that equals(Object) reaches the typed overloads, as
            // collections and the pool's set require.
            if (libToCompare instanceof OiiiLibraryID)
                return this.equals((OiiiLibraryID) libToCompare);
            else if (libToCompare instanceof String)
                return this.equals((String) libToCompare);
            else
                return super.equals(libToCompare);

        }
        return false;
    }

    /**
     * 
     * @return String representation of the current library id
     */
    public String toString()
    {

        StringBuffer buf = new StringBuffer();

        Enumeration enumerator = m_platforms.elements();
        while (enumerator.hasMoreElements())
        {
            buf.append((Integer) enumerator.nextElement() + " ");
        }

        // Gives "name, version, >replaceVer, [ p1 p2 ]". hashCode is built from this text, so it
        // must contain the same fields that equals compares.
        return m_name + ", " + m_version.toString() + ", >"
                + m_replaceVer.toString() + ", [ " + buf + "]";
    }

    /**
     * 
     * @return Hashcode representation of the current library id
     */
    public int hashCode()
    {
        // Consistent with equals because both use name, versions and platforms and both omit the
        // install version.
        return toString().hashCode();
    }

    /**
     * This functions tells whether the given library id is compatible with the
     * current libID or not. In other words it tells whether the current libID
     * replaces it or is the same as it.
     * 
     * @param otherLibID
     *            - The library that needs to be checked for compatibility.
     * 
     * @return boolean
     */
    public boolean isCompatible(OiiiLibraryID otherLibID)
    {

        return (this.equals(otherLibID) || this.replaces(otherLibID));
    }

    /**
     * Method to optimize the platform list.
     */
    public void optimizePlatList()
    {
        // Optimizing changes the platform list and so changes equals and hashCode. It must
        // therefore happen before the id is pooled or compared.
        if (s_bShouldOptimize)
            m_platforms = OiixPlatform.getOptimizedPlatformVector(this
                    .getPlatforms());
    }

    /**
     * Sets the static variable denoting whether the platform list should be
     * optimized or not.
     * 
     * @see OiiiLibraryID#s_bShouldOptimize
     */
    public static void setShouldOptimize(boolean val)
    {
        s_bShouldOptimize = val;
    }

    /**
     * Deserializes the object. A missing minimum install version is replaced
     * with the default value.
     * 
     * @param in
     *            ObjectInputStream
     * @throws ClassNotFoundException
     * @throws IOException
     */
    private void readObject(ObjectInputStream in)
            throws ClassNotFoundException, IOException
    {
        // A stream that carries no install version leaves the field null. It is filled with the
        // same default getInstVer uses, so it is never null afterwards.
        in.defaultReadObject();

        if (m_InstVer == null)
            m_InstVer = new OiiiVersion("1.5.0.0.0");
    }

    public XMLElement createXMLElement(String strLibType)
    {
        XMLElement objLibElem = new XMLElement("LIBRARY");
        objLibElem.setAttribute("NAME", m_name);
        objLibElem.setAttribute("XMLFORMAT_VER", "1.0");
        objLibElem.setAttribute("TYPE", strLibType);
        objLibElem.setAttribute("VER", getVersion().getVerString());
        objLibElem.setAttribute("REPL_VER", getReplaceVersion().getVerString());
        objLibElem.setAttribute("MIN_INST_VER", getInstVer().getVerString());
        // PLAT is written only when the list is non-empty and differs from the full set of known
        // platforms. The null check must come before arePlatsSame uses the array.
        int[] platArr = OiixVectorOps.vect2IntArr(m_platforms);
        // set the platform attribute only if the list is not empty and
        // differs from the full list of known platforms
        if (platArr != null
                && !OiilXMLHelper.arePlatsSame(platArr, OiixPlatform
                        .getPlatforms()) && platArr.length != 0)
            objLibElem.setAttribute("PLAT", OiilXMLHelper
                    .platArrToString(platArr));

        return objLibElem;
    }
}
