/*
 * Keeps a Vector of dependee objects and turns it into and back from its version-independent form.
 * getVerIndRep stores the vector under a single name. The constructor taking that form reads the
 * vector back and marks the object as read from storage, and wasCreatedInThisSession reports the
 * opposite of that mark.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * The dependees of a patch (OiisPatchDepObj), kept in the stage inventory as the
 * "patchDeps" value of the patch entry, and in its jar as the patchDepObj of properties.ci.
 */
public class OiisPatchDeps implements Serializable, OiivVerIndCapable
{
    static final long serialVersionUID = -4823010965538431772L;

    private static final String DEPOBJS = "depObjs";

    private Vector m_depObjs;
    /**
     * Being transient, this flag reads false after Java deserialization, so a deserialized object
     * counts as made in this session.
     */
    private transient boolean m_bStoredInInv = false;

    public OiisPatchDeps()
    {
        m_depObjs = new Vector();
    }

    public OiisPatchDeps(OiivVerIndObjectRep vrf)
    {
        Vector v = (Vector) vrf.getObjectForName(DEPOBJS);
        // A form without the entry gives an empty vector, so m_depObjs is never null and later
        // size calls need no null check.
        m_depObjs = (v != null) ? v : new Vector();
        m_bStoredInInv = true;
    }

    public OiivVerIndObjectRep getVerIndRep()
    {
        OiivVerIndObjectRep RV = new OiivVerIndObjectRep();
        RV.setClassName(this.getClass().getName());
        // The vector itself goes into the form, not a copy, and its elements are not converted to
        // their own forms.
        RV.addNVPair(DEPOBJS, m_depObjs);
        return RV;
    }

    public boolean compareKeyValue(String key, Object value)
    {
        // Only the "depObjs" key can match, and the vectors are then compared element by element
        // through Vector.equals.
        return key.equals(DEPOBJS) && m_depObjs.equals(value);
    }

    public boolean wasCreatedInThisSession()
    {
        return !m_bStoredInInv;
    }

    public Vector getDepObjs()
    {
        return m_depObjs;
    }

    /**
     * Returns the ids the dependees currently resolve to.
     */
    public Vector getDependeeIDs()
    {
        Vector ids = new Vector(m_depObjs.size());
        for (int i = 0; i < m_depObjs.size(); i++)
            ids.addElement(((OiisPatchDepObj) m_depObjs.elementAt(i)).getCurDepId());
        return ids;
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof OiisPatchDeps) && m_depObjs.equals(((OiisPatchDeps) obj).m_depObjs);
    }

    public int hashCode()
    {
        return m_depObjs.hashCode();
    }
}
