package oracle.sysman.oii.oiii;

import oracle.xml.parser.v2.XMLElement;

/**
 * The clone variables of one component, written as a COMP element under COMP_VAR_INFO in
 * clone.xml. It is equal to its component's install id.
 */
public class OiiiCompCloneVars extends OiiiCloneVars
{
    private OiiiCompInstallID m_compID;

    public OiiiCompCloneVars(OiiiCompInstallID compID)
    {
        super();
        m_compID = compID;
    }

    public OiiiCompInstallID getCompID()
    {
        return m_compID;
    }

    protected XMLElement getVarOwnerElement()
    {
        XMLElement compEl = new XMLElement("COMP");
        compEl.setAttribute("NAME", m_compID.getName());
        // Only the name and version are written; the other parts of the id are not.
        compEl.setAttribute("VER", m_compID.getVersion().getVerString());
        return compEl;
    }

    /**
     * Also equal to a bare OiiiCompInstallID, so lists of these can be searched by id.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof OiiiCompCloneVars)
            return m_compID.equals(((OiiiCompCloneVars) obj).m_compID);
        if (obj instanceof OiiiCompInstallID)
            return m_compID.equals(obj);
        return false;
    }

    public int hashCode()
    {
        // Uses the id's hash, so equal objects agree and also match the hash of a bare id.
        return m_compID.hashCode();
    }
}
