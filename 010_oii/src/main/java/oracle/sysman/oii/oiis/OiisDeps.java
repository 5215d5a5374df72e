package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * The dependencies of a component, kept in the component jar as a serialized object (the
 * dependencyObj of properties.ci): its dependency rules (OiisDepRule) and its dependency
 * modes, the install types (OiisDepMode).
 */
public class OiisDeps implements Serializable
{
    /**
     * Keep this fixed: changing it stops the dependencyObj already stored in component jars from
     * being read.
     */
    static final long serialVersionUID = 6620378845126318529L;

    private Vector m_depRules;
    private Vector m_depModes;
    /**
     * This is transient, so it is false after deserialization, and the bundle has to be set again
     * after each load.
     */
    private transient boolean m_bResBundleSet = false;

    public OiisDeps(Vector depRules, Vector depModes)
    {
        // Null lists become empty, so the loops and lookups never see null.
        m_depRules = (depRules != null) ? depRules : new Vector();
        m_depModes = (depModes != null) ? depModes : new Vector();
    }

    public Vector getDepRules()
    {
        return m_depRules;
    }

    /**
     * Returns the rule of the given internal name, or null.
     */
    public OiisDepRule getDepRule(String sInternalName)
    {
        for (int i = 0; i < m_depRules.size(); i++)
        {
            OiisDepRule rule = (OiisDepRule) m_depRules.elementAt(i);
            // Names are compared case-sensitively, and the first match wins.
            if (rule.getInternalName().equals(sInternalName))
                return rule;
        }
        return null;
    }

    public Vector getDepModes()
    {
        return m_depModes;
    }

    /**
     * Returns the ids of the components named in any rule, each once.
     */
    public Vector getAllDependees()
    {
        Vector all = new Vector();
        for (int i = 0; i < m_depRules.size(); i++)
            OiixVectorOps.unionInPlace(all, ((OiisDepRule) m_depRules.elementAt(i)).getDepCompIds());
        return all;
    }

    public void setResourceBundle(OiixJarResourceBundle rb)
    {
        for (int i = 0; i < m_depRules.size(); i++)
            ((OiisDepRule) m_depRules.elementAt(i)).setResourceBundle(rb);
        for (int i = 0; i < m_depModes.size(); i++)
            ((OiisDepMode) m_depModes.elementAt(i)).setResourceBundle(rb);
        // The flag is set only after every rule and mode took the bundle; an exception in between
        // leaves it false.
        m_bResBundleSet = true;
    }

    public boolean isResourceBundleSet()
    {
        return m_bResBundleSet;
    }

    public void optimizePlatList()
    {
        for (int i = 0; i < m_depRules.size(); i++)
            ((OiisDepRule) m_depRules.elementAt(i)).optimizePlatList();
        for (int i = 0; i < m_depModes.size(); i++)
            ((OiisDepMode) m_depModes.elementAt(i)).optimizePlatList();
    }

    public void optimizeSizeVector()
    {
        for (int i = 0; i < m_depModes.size(); i++)
            ((OiisDepMode) m_depModes.elementAt(i)).optimizeSizeVector();
    }
}
